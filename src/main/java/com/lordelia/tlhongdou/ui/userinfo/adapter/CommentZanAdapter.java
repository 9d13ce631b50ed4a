/*
 * A RecyclerView adapter for like entries that keeps the caller's list itself, not a copy. It
 * inflates item_comment_zan for each row and fills the name, time, head icon and video thumbnail.
 * add appends items with a ranged insert notice, while refresh replaces everything. A head-icon
 * tap reports the position to an optional listener.
 */
package com.lordelia.tlhongdou.ui.userinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lordelia.tlhongdou.ui.userinfo.bean.CommentZanDateBean;
import com.tuoluo.weibu.R;

import java.util.List;

public class CommentZanAdapter extends RecyclerView.Adapter<CommentZanAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the same list object the caller passed in, so add and refresh also change the
     * caller's list.
     */
    private List<CommentZanDateBean> mDate;
    public OnItemClickListener onItemClickListener;

    public CommentZanAdapter(Context context, List<CommentZanDateBean> dateBeans){
        this.context = context;
        this.mDate = dateBeans;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_zan,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvUserName.setText(mDate.get(position).getUserinfo().getNiName());
        // The type label is hidden on every row, and the comment text view is not filled in here.
        holder.textType.setVisibility(View.GONE);
        holder.tvTime.setText(mDate.get(position).getAddtime());
        Glide.with(context).load(mDate.get(position).getUserinfo().getHeadIcon()).into(holder.imgHead);

        // A load that fails shows the logo icon; with no video a recycled row's thumbnail is cleared.
        if (mDate.get(position).getVideo().size() != 0){
            Glide.with(context).load(mDate.get(position).getVideothumb()).error(R.mipmap.logo_icon).into(holder.videoThumb);
        } else {
            Glide.with(context).clear(holder.videoThumb);
        }
        holder.imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    // position is fixed at bind time; rows moved by a later insert keep the old
                    // index until they are bound again.
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDate.size();
    }

    /**
     * Appends at the end and announces only the new range; for example, with 20 rows and 5 new
     * items, positions 20 to 24 are inserted.
     */
    public void add(List<CommentZanDateBean> dateBeans) {
        int position = this.mDate.size();
        this.mDate.addAll(position, dateBeans);
        notifyItemRangeInserted(position, dateBeans.size());
    }

    /**
     * The held list is cleared before copying, so dateBeans must be a different list; passing the
     * held list itself would leave it empty.
     */
    public void refresh(List<CommentZanDateBean> dateBeans) {
        mDate.clear();
        mDate.addAll(dateBeans);
        notifyDataSetChanged();
    }

    /**
     * Finds each child view once per holder, so binding does not search the row again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvUserName;
        private TextView tvComment;
        private TextView textType;
        private TextView tvTime;
        private ImageView imgHead;
        private RoundedImageView videoThumb;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvUserName = (TextView) itemView.findViewById(R.id.tv_username);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
            textType = (TextView) itemView.findViewById(R.id.tv_comment_type);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            imgHead = (ImageView) itemView.findViewById(R.id.civ_head);
            videoThumb = (RoundedImageView) itemView.findViewById(R.id.round_img);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v,int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
