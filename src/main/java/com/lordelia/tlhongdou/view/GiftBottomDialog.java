/*
 * Shows a dialog at the bottom of the screen with a horizontal list of gifts loaded from the
 * server, and sends the gift the user taps. onCreate sets the layout and window position and then
 * starts the gift request; a successful reply fills the RecyclerView with a GiftAdapter. Tapping
 * an item calls giveRewardGift, which posts that gift's id with oid as the video id. The dialog
 * closes only when the server returns code 0, and the server's message is shown either way. All
 * requests send the shared token and this device's id as headers.
 */
package com.lordelia.tlhongdou.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lordelia.tlhongdou.adapter.RecyclerAdapter;
import com.lordelia.tlhongdou.adapter.RecyclerHolder;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.fan.bean.EmptyDateBean;
import com.lordelia.tlhongdou.ui.menu.MasonryActivity;
import com.lordelia.tlhongdou.ui.video.model.bean.GiftDateBean;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.lordelia.tlhongdou.utils.DeviceUtils;
import com.tuoluo.weibu.R;

import java.util.List;

public class GiftBottomDialog extends Dialog {
    private Activity activity;
    public SelectListener listener;
    private RecyclerView giftList;
    private List<GiftDateBean> info;

    private int pSize = 1;
    /**
     * Sent as the video_id parameter; the one-argument constructor leaves it at 0.
     */
    private int oid;

    public GiftBottomDialog(@NonNull Activity context) {
        super(context, R.style.msg_bottom_dialog);
        this.activity = context;
    }

    public GiftBottomDialog(@NonNull Activity context, int oid) {
        super(context, R.style.msg_bottom_dialog);
        this.activity = context;
        this.oid = oid;
    }

    public void setOnListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_reward);
        setViewLocation();
        // A tap outside the dialog dismisses it, the same as the cancel button.
        setCanceledOnTouchOutside(true);

        // The request starts before giftList is looked up, so the success callback depends on
        // giftList being assigned by the time the reply arrives.
        getGiftDate();

        giftList = findViewById(R.id.recycler_gift);
        giftList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Opens MasonryActivity from the host activity while this dialog stays open.
        findViewById(R.id.img_add).setOnClickListener(view -> {
            Intent intent = new Intent(activity, MasonryActivity.class);
            activity.startActivity(intent);
        });

    }

    /**
     * Posts the gift with the stored oid. A code of 0 dismisses the dialog; any other code leaves
     * it open. The response message is toasted in both cases.
     */
    private void giveRewardGift(int giftId) {
        OkGo.<LzyResponse<EmptyDateBean>>post("http://203.0.113.1/api/gift/give")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("gift_id", giftId)
                .params("video_id", oid)
                .execute(new JsonCallback<LzyResponse<EmptyDateBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<EmptyDateBean>> response) {
                        if (response.body().code == 0) {
                            dismiss();
                        }
                        CommonUtil.showToast(response.body().msg);
                    }
                });
    }

    /**
     * Fetches the gift catalogue. On code 0 a new adapter wraps the returned info list and
     * replaces any earlier adapter; on any other code only the server message is toasted.
     */
    private void getGiftDate() {

        OkGo.<GiftDateBean>post("http://203.0.113.1/api/gift")
                .headers("token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .execute(new JsonCallback<GiftDateBean>() {
                    @Override
                    public void onSuccess(Response<GiftDateBean> response) {
                        if (response.body().getCode() == 0) {
                            GiftAdapter adapter = new GiftAdapter(activity, response.body().getInfo());
                            giftList.setAdapter(adapter);
                        } else {
                            CommonUtil.showToast(response.body().getMsg());
                        }
                    }
                });

    }

    /**
     * Sets y to the full display height in pixels (for example y=1920 on a 1920-pixel-tall
     * screen), full width and content-fitting height, which keeps the dialog at the bottom edge.
     * Then it applies the updated attributes to the window.
     */
    private void setViewLocation() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int hight = metrics.heightPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = hight;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.onWindowAttributesChanged(params);
    }

    public interface SelectListener {
        public void resultActivity(String data);
    }

    /**
     * An inner class rather than a static one, so that item binding can reach the dialog's
     * activity for Glide and call giveRewardGift.
     */
    class GiftAdapter extends RecyclerAdapter<GiftDateBean.InfoBean> {

        public GiftAdapter(Context context, List<GiftDateBean.InfoBean> data) {
            super(context, data, R.layout.item_dialog_gift);
        }

        @Override
        public void onBindView(RecyclerHolder holder, GiftDateBean.InfoBean item, int position) {
            ImageView imgGift = holder.getImageView(R.id.img_gift);
            TextView tvGiftName = holder.getTextView(R.id.tv_gift_name);
            TextView tvGiftMoney = holder.getTextView(R.id.tv_gift_money);


            Glide.with(activity).load(item.getGifticon()).into(imgGift);
            tvGiftName.setText(item.getGiftname());
            // Appends a fixed unit label to the coin cost, so needcoin 10 shows as "10钻石".
            tvGiftMoney.setText(item.getNeedcoin() + "钻石");
            // The whole item row is the tap target, and each tap sends a separate give request for
            // that item's id.
            holder.getView(R.id.gift_ll).setOnClickListener(view -> {
                giveRewardGift(item.getId());
            });

        }

    }


}
