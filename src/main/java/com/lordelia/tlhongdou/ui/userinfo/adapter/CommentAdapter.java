/*
 * Binds comment items into the item_comment row layout through the project's RecyclerAdapter base.
 * Each row gets the user's nickname, the comment text, the time, the head icon and, when the item
 * has a video, its thumbnail. A tap on the head icon reports the row's position to an optional
 * listener.
 */
package com.lordelia.tlhongdou.ui.userinfo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordelia.tlhongdou.adapter.RecyclerAdapter;
import com.lordelia.tlhongdou.adapter.RecyclerHolder;
import com.lordelia.tlhongdou.ui.userinfo.bean.CommentDateBean;
import com.tuoluo.weibu.R;

import java.util.List;

public class CommentAdapter extends RecyclerAdapter<CommentDateBean> {

    public OnItemClickListener onItemClickListener;

    public CommentAdapter(Context context, List<CommentDateBean> data) {
        super(context, data, R.layout.item_comment);
    }

    @Override
    public void onBindView(RecyclerHolder holder, CommentDateBean item, int position) {
        TextView tvUserName = holder.getTextView(R.id.tv_username);
        TextView tvComment = holder.getTextView(R.id.tv_comment);
        TextView tvTime = holder.getTextView(R.id.tv_time);
        // imgHead is used only for the click listener; the image load below looks the same view up
        // again by id.
        ImageView imgHead = holder.getImageView(R.id.civ_head);

        tvUserName.setText(item.getUserinfo().getNiName());
        tvComment.setText(item.getContent());
        tvTime.setText(item.getAddtime());
        Glide.with(context).load(item.getUserinfo().getHeadIcon()).into(holder.getImageView(R.id.civ_head));

        // The thumbnail is loaded only when the video list is non-empty; otherwise a reused row's
        // older thumbnail is cleared.
        if (item.getVideo().size() != 0) {
            Glide.with(context).load(item.getVideothumb()).into(holder.getImageView(R.id.round_img));
        } else {
            Glide.with(context).clear(holder.getImageView(R.id.round_img));
        }
        // position is captured when the row is bound, so the listener gets the index as it was at
        // bind time. If no listener is set, taps are ignored.
        imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
