/*
 * Binds each AuthenticationBean entry to a simpler row than RZAdapter: avatar, nickname and
 * registration time. Its call icon opens the phone dialer with the entry's number itself instead
 * of handing the tap to a listener.
 */
package com.lordelia.tlhongdou.ui.task.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

public class UnRZAdapter extends RecyclerAdapter<AuthenticationBean.ListBean> {
    public UnRZAdapter(Context context, List<AuthenticationBean.ListBean> dataList) {
        super(context, dataList, R.layout.item_unauthentica);
    }

    @Override
    public void onBindView(RecyclerHolder holder, final AuthenticationBean.ListBean itemData, int position) {
        CircleImageView iv_head_icon = (CircleImageView) holder.getView(R.id.iv_head_icon);
        TextView tv_name = holder.getTextView(R.id.tv_name);
        TextView tv_data = holder.getTextView(R.id.tv_data);
        ImageView iv_call = holder.getImageView(R.id.iv_call);
        // The head icon value is appended to a fixed server prefix, so it is expected to be a
        // relative path. The app logo is shown if the load fails.
        Glide
                .with(context)
                .load("http://203.0.113.10/" + itemData.getHeadIcon())
                .error(R.mipmap.logo_logo)
                .into(iv_head_icon);

        tv_name.setText(itemData.getNiName());
        tv_data.setText(itemData.getRegisterTime());
        // itemData is final in the signature so this click handler can read the row's own phone
        // number when tapped.
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer with the tel: number and leaves placing the
                // call to the user, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + itemData.getTel()));
                // NEW_TASK lets startActivity work when context is not an Activity, such as an
                // application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
}
