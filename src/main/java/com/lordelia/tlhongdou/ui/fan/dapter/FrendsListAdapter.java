/*
 * Binds FanListDateBean rows into the item_friends layout, showing the nickname, avatar and a
 * follow button styled from the row's status. Tapping the button posts the target uid with the
 * Token header through focusOperation. On response code 0, it flips the bean's status between "0"
 * and "1" and redraws that row by position. The label is always derived in onBindView, so a status
 * change takes effect only when the row is rebound. Avatar taps are not handled here.
 */
package com.lordelia.tlhongdou.ui.fan.dapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lordelia.tlhongdou.adapter.RecyclerAdapter;
import com.lordelia.tlhongdou.adapter.RecyclerHolder;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.fan.bean.EmptyDateBean;
import com.lordelia.tlhongdou.ui.fan.bean.FanListDateBean;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.tuoluo.weibu.R;

import java.util.List;

public class FrendsListAdapter extends RecyclerAdapter<FanListDateBean>{


    private TextView user;
    private TextView isFocus;
    private String focus;

    public FrendsListAdapter(Context context, List<FanListDateBean> datas) {
        super(context, datas, R.layout.item_friends);
    }

    @Override
    public void onBindView(RecyclerHolder holder, final FanListDateBean dateBean, final int position) {

        user = holder.getTextView(R.id.tv_user);
        isFocus = holder.getView(R.id.tv_is_focus);
        final ImageView image = holder.getImageView(R.id.circle_head);

        user.setText(dateBean.getNiName());
        /**
         * 都是相互关注；取消关注成功后显示关注
         */

        isFocus.setText(dateBean.getStatus().equals("0") ? "关注" : "相互关注");
        // The status is read twice, for the label and the background, and must be non-null. For
        // example, "0" gives the plain label on red, and "1" gives the mutual label on the focus
        // background.
        isFocus.setBackgroundResource(dateBean.getStatus().equals("0") ? R.drawable.shape_red_point : R.drawable.shape_focus_bg);

        focus = dateBean.getStatus();
        isFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is used both for the immediate redraw and for
                // the redraw after the response.
                focusOperation(dateBean, position);
                // This rebind runs before the response, so it shows the unchanged status; the
                // later redraw in onSuccess shows the toggled one.
                notifyItemChanged(position);

            }
        });
        Glide.with(context).load(dateBean.getHeadIcon()).into(image);
    }

    /**
     * 关注操作
     */
    private void focusOperation(final FanListDateBean dateBean, final int position) {

        // The same endpoint serves both follow and unfollow; the client flips its local status
        // only when the server accepts.
        OkGo.<LzyResponse<EmptyDateBean>>post("http://203.0.113.10/api/user/SetAttent")
                .headers("Token", Constants.TOKEN)
                .params("touid", dateBean.getUid())
                .execute(new JsonCallback<LzyResponse<EmptyDateBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<EmptyDateBean>> response) {
                        LzyResponse<EmptyDateBean> lzyResponse = response.body();
                        if(lzyResponse.code == 0){
                            // Updating the bean and then notifying the row lets onBindView restyle
                            // the button; a non-zero code leaves both untouched.
                            dateBean.setStatus(dateBean.getStatus().equals("0") ? "1" : "0");
                            notifyItemChanged(position);
                               CommonUtil.showToast(lzyResponse.msg);
                        }
                    }
                });
    }

}
