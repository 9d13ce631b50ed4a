/*
 * Binds each AuthenticationBean entry to a row that shows the avatar, nickname, registration time
 * and three counts: self performance, team performance and team number. Taps on the row's call
 * icon go to an optional listener with the row position. What the tap then does is up to that
 * listener.
 */
package com.lordelia.tlhongdou.ui.task.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.liji.circleimageview.CircleImageView;
import com.lordelia.tlhongdou.adapter.RecyclerAdapter;
import com.lordelia.tlhongdou.adapter.RecyclerHolder;
import com.lordelia.tlhongdou.ui.task.bean.AuthenticationBean;
import com.tuoluo.weibu.R;

import java.util.List;

public class RZAdapter extends RecyclerAdapter<AuthenticationBean.ListBean> {
    /**
     * Null until setOnItemClickListener is called, so taps on the call icon do nothing before
     * then.
     */
    public OnItemClickListener onItemClickListener;

    public RZAdapter(Context context, List<AuthenticationBean.ListBean> dataList) {
        super(context, dataList, R.layout.item_authentica);
    }

    @Override
    public void onBindView(RecyclerHolder holder, AuthenticationBean.ListBean itemData, final int position) {
        CircleImageView iv_head_icon = (CircleImageView) holder.getView(R.id.iv_head_icon);
        TextView tv_user_name = holder.getTextView(R.id.tv_user_name);
        TextView tv_date = holder.getTextView(R.id.tv_date);
        ImageView iv_call = holder.getImageView(R.id.iv_call);
        TextView tv_activate_num = holder.getTextView(R.id.tv_activate_num);
        TextView tv_tribe_activate_num = holder.getTextView(R.id.tv_tribe_activate_num);
        TextView tv_valid_num = holder.getTextView(R.id.tv_valid_num);
        // Glide loads the head icon value into the circular view without blocking the bind and
        // shows the app logo if the load fails. Unlike UnRZAdapter, the value is used as given,
        // with no server prefix.
        Glide
                .with(context)
                .load(itemData.getHeadIcon())
                .error(R.mipmap.logo_logo)
                .into(iv_head_icon);
        tv_user_name.setText(itemData.getNiName());
        tv_date.setText(itemData.getRegisterTime());
        // Each number is turned into text first; if these getters return int, passing one straight
        // to setText would be read as a string resource id.
        tv_activate_num.setText(itemData.getSelfPerformance()+"");
        tv_tribe_activate_num.setText(itemData.getTeamPerformance()+"");
        tv_valid_num.setText(itemData.getTeamNumber()+"");

        // Unlike UnRZAdapter, this icon does not dial anything itself.
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
