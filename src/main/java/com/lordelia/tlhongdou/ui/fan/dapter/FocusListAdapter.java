/*
 * Binds FanListDateBean rows into the item_focus layout with nickname, avatar and a follow-state
 * label. This adapter sends no request itself. Both avatar and button taps go to
 * onItemClickListener with the bound position, so the listener's owner decides what a tap does.
 */
package com.lordelia.tlhongdou.ui.fan.dapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordelia.tlhongdou.adapter.RecyclerAdapter;
import com.lordelia.tlhongdou.adapter.RecyclerHolder;
import com.lordelia.tlhongdou.ui.fan.bean.FanListDateBean;
import com.tuoluo.weibu.R;

import java.util.List;

public class FocusListAdapter extends RecyclerAdapter<FanListDateBean> {


    private TextView user;
    private TextView isFocus;

    public FocusListAdapter(Context context, List<FanListDateBean> datas) {
        super(context, datas, R.layout.item_focus);
    }

    @Override
    public void onBindView(RecyclerHolder holder, final FanListDateBean bean, final int position) {
        user = holder.getTextView(R.id.tv_user);
        isFocus = holder.getView(R.id.tv_is_focus);
        final ImageView image = holder.getImageView(R.id.circle_head);

        user.setText(bean.getNiName());

        // A status of "0" shows the followed label on the focus background; the status must be
        // non-null for equals.
        if(bean.getStatus().equals("0")){
            isFocus.setText("已关注");
            isFocus.setBackgroundResource(R.drawable.shape_focus_bg);
        }else{
            // This branch sets only the text, so the background stays whatever the view last held.
            isFocus.setText("互相关注");

        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener !=  null){
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });
        // Only when a listener is set does the button switch its own label and red background
        // after forwarding the tap. Without a listener, taps do nothing.
        isFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener !=  null){
                    onItemClickListener.onItemClick(v,position);
                    ((TextView) v).setText("取消关注");
                    ((TextView) v).setBackgroundResource(R.drawable.shape_red_btn);
                }
            }
        });
        // Avatar loading happens after the listeners are attached and does not depend on them.
        Glide.with(context).load(bean.getHeadIcon()).into(image);
    }


    public interface OnItemClickListener{
        void onItemClick(View view, int position);

    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
