/*
 * Binds FanListDateBean rows into the item_fan layout, showing each user's nickname, avatar and a
 * follow button whose label and background depend on the row's status. A status of "0" shows the
 * plain follow label with the red background, and any other value shows the mutual label. Tapping
 * the button calls focusOperation, which posts the target uid with the Token header. On a response
 * code of 0, it flips the status between "0" and "1" and restyles the tapped view. Tapping the
 * avatar is forwarded to onItemClickListener with the bound position.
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

public class FanListAdapter extends RecyclerAdapter<FanListDateBean>{


    /**
     * These hold the views of the row bound most recently; every onBindView call overwrites them,
     * so they do not belong to any single row.
     */
    private TextView user;
    private TextView isFocus;
    private String focus;

    public FanListAdapter(Context context, List<FanListDateBean> datas) {
        super(context, datas, R.layout.item_fan);
    }

    /**
     * Runs once per visible row and again for each recycled row, so each call resets both the
     * label and the background from the bean's current status.
     */
    @Override
    public void onBindView(RecyclerHolder holder, final FanListDateBean dateBean, final int position) {

        user = holder.getTextView(R.id.tv_user);
        isFocus = holder.getView(R.id.tv_is_focus);
        final ImageView image = holder.getImageView(R.id.circle_head);

        user.setText(dateBean.getNiName());
        // The status must be non-null, or equals throws; only the exact string "0" selects the
        // not-followed style.
        if(dateBean.getStatus().equals("0")){
            isFocus.setText("关注");
            isFocus.setBackgroundResource(R.drawable.shape_red_point);
        }else{
            isFocus.setText("相互关注");
            isFocus.setBackgroundResource(R.drawable.shape_focus_bg);
        }
        focus = dateBean.getStatus();
        // The tapped view is passed on so the asynchronous callback can restyle that exact button
        // once the server answers.
        isFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusOperation(dateBean, (TextView) v);
                // The request is still in flight here, so this redraw uses the old status; the
                // toggled state appears only after onSuccess updates the bean and view.
                notifyDataSetChanged();

            }
        });
        // Glide loads the avatar URL asynchronously into the row's image, using the adapter's
        // context.
        Glide.with(context).load(dateBean.getHeadIcon()).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar taps are ignored until setOnItemClickListener has supplied a listener.
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * 关注操作
     */
    private void focusOperation(final FanListDateBean dateBean, final TextView isFocus) {

        // The same endpoint is posted whether the user follows or unfollows; the server decides,
        // and the client only mirrors the result.
        OkGo.<LzyResponse<EmptyDateBean>>post("http://203.0.113.10/api/user/SetAttent")
                .headers("Token", Constants.TOKEN)
                .params("touid", dateBean.getUid())
                .execute(new JsonCallback<LzyResponse<EmptyDateBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<EmptyDateBean>> response) {
                        LzyResponse<EmptyDateBean> lzyResponse = response.body();
                        // Any non-zero code leaves the bean and view unchanged and shows no
                        // message.
                        if(lzyResponse.code == 0){
                            if(dateBean.getStatus().equals("0")){
                                isFocus.setText("已关注");
                                isFocus.setBackgroundResource(R.drawable.shape_focus_bg);
                                dateBean.setStatus("1");
                            }else{
                                isFocus.setText("关注");
                                isFocus.setBackgroundResource(R.drawable.shape_red_point);
                                dateBean.setStatus("0");
                            }
                               // The toast is shown only on code 0, with the server's message
                               // text.
                               CommonUtil.showToast(lzyResponse.msg);
                        }
                    }
                });
    }


    public interface OnItemClickListener{
        void onItemClick(View view, int position);

    }

    /**
     * This stays null until setOnItemClickListener is called; the avatar click handler checks for
     * that before using it.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
