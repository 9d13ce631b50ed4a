/*
 * Binds each found user's name, ID, follow label and avatar into item_search. Taps on the avatar
 * or the follow button go to a FocusListAdapter.OnItemClickListener together with the row
 * position, and the listener tells the two apart by the clicked view's id.
 */
package com.lordelia.tlhongdou.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordelia.tlhongdou.base.SearchBean;
import com.lordelia.tlhongdou.ui.fan.dapter.FocusListAdapter;
import com.tuoluo.weibu.R;

import java.util.List;

/**
 * 搜索到的用户：点头像或关注按钮时交给 OnItemClickListener（按 view 的 id 区分）
 */
public class SearchAdapter extends RecyclerAdapter<SearchBean> {

    private FocusListAdapter.OnItemClickListener onItemClickListener;

    public SearchAdapter(Context context, List<SearchBean> data) {
        super(context, data, R.layout.item_search);
    }

    public void setOnItemClickListener(FocusListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindView(RecyclerHolder holder, SearchBean bean, final int position) {
        ImageView head = holder.getImageView(R.id.circle_head);
        TextView isFocus = holder.getTextView(R.id.tv_is_focus);
        holder.getTextView(R.id.tv_user_name).setText(bean.getNiName());
        holder.getTextView(R.id.tv_user_id).setText("ID：" + bean.getID());
        // An is_focus equal to "1" shows the followed label. Any other value, including null,
        // shows the follow prompt.
        isFocus.setText("1".equals(bean.getIs_focus()) ? "已关注" : "关注");
        // Glide shows the logo image when loading the avatar fails.
        Glide.with(context).load(bean.getHeadIcon()).error(R.mipmap.logo_icon).into(head);

        // position is captured at bind time, and one listener instance serves both views.
        View.OnClickListener click = v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        };
        head.setOnClickListener(click);
        isFocus.setOnClickListener(click);
    }
}
