/*
 * Binds notice items into the item_notice row layout through the project's RecyclerAdapter base,
 * showing each item's title and creation time. A tap anywhere on the row's relative_layout reports
 * the position to the listener. UserMessageActivity uses that position to open a notice's detail
 * screen.
 */
package com.lordelia.tlhongdou.ui.userinfo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordelia.tlhongdou.adapter.RecyclerAdapter;
import com.lordelia.tlhongdou.adapter.RecyclerHolder;
import com.lordelia.tlhongdou.ui.userinfo.bean.NoticeListBean;
import com.tuoluo.weibu.R;

import java.util.List;

public class NoticeAdapter extends RecyclerAdapter<NoticeListBean.ListBean> {

    public OnItemClickListener onItemClickListener;

    public NoticeAdapter(Context context, List<NoticeListBean.ListBean> data) {
        super(context, data, R.layout.item_notice);
    }

    @Override
    public void onBindView(RecyclerHolder holder, NoticeListBean.ListBean item, int position) {
        TextView tvTime = holder.getTextView(R.id.tv_time);

        holder.getTextView(R.id.tv_content);
        // The whole row container is the tap target, not only the title or time text.
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.relative_layout);
        holder.getView(R.id.relative_layout);
        holder.getTextView(R.id.tv_item_title).setText(item.getTitle());
        tvTime.setText(item.getCreateTime());

        // position is captured at bind time; with no listener set, taps are ignored.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
