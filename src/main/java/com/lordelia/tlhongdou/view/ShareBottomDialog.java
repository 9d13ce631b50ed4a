/*
 * Shows a bottom-anchored dialog with sharing actions for one video: send the link to one of two
 * WeChat targets through ShareSDK, download the video file, or open the invitation screen for
 * verified users. The constructors store the host activity, the URL and the title, and onCreate
 * inflates the layout, positions the window and routes the button clicks to onClick. onClick picks
 * the action by view id. The one-argument constructor keeps the empty URL and title, so a share
 * from it carries no link and the download gets an empty address.
 */
package com.lordelia.tlhongdou.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lordelia.tlhongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.lordelia.tlhongdou.ui.menu.InviteCodeActivity;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.lordelia.tlhongdou.utils.DownloadUtils;
import com.lordelia.tlhongdou.utils.SPUtil;
import com.tuoluo.weibu.R;

import java.util.HashMap;

public class ShareBottomDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    /**
     * Empty by default. shareWechat treats the empty string as "no link", and only the
     * three-argument constructor replaces it.
     */
    private String Url = "";
    private String TAG = "ShareBottomDialog====";
    public SelectListener listener;
    private DownloadManager downloadManager;
    private long reference;
    private DownloadUtils mDownLoad;
    /**
     * Passed as the share title. It stays empty unless the three-argument constructor sets it.
     */
    private String title = "";

    /**
     * Leaves Url and title at their empty defaults.
     */
    public ShareBottomDialog(@NonNull Activity activity) {
        super(activity, R.style.msg_bottom_dialog);
        this.activity = activity;
    }


    public ShareBottomDialog(@NonNull Activity activity, String url, String title) {
        super(activity, R.style.msg_bottom_dialog);
        this.activity = activity;
        this.Url = url;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by the clicked view id. tv_cancel never reaches here because onCreate gives
        // it its own listener, and any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_share_wechat:
                Log.e("wechat", "微信分享");
                shareWechat(Wechat.NAME);
                break;
            case R.id.tv_share_chat:
                Log.e("wechat", "朋友圈分享");
                shareWechat(WechatMoments.NAME);
                break;
            case R.id.tv_share_location:
                saveVideo();
                break;
            case R.id.tv_share_invacode:
                shareCode();
                break;
        }
    }

    /**
     * 邀请分享
     */
    private void shareCode() {
        // A null stored user is treated like an unverified one and gets the toast instead of the
        // invitation screen.
        UserInfoDateBean.MemberBean user = SPUtil.getUser(activity);
        if (user != null && user.isIsRZ()) {
            Intent intent = new Intent(activity, InviteCodeActivity.class);
            activity.startActivity(intent);
        } else {
            CommonUtil.showToast("未认证！");
        }
    }

    /**
     * 下载视频
     */
    private void saveVideo() {
        // Created on the first download tap and reused on later taps while the dialog lives.
        if (mDownLoad == null) {
            mDownLoad = new DownloadUtils(activity);
        }
        // Every download passes the same fixed file name, whatever the URL.
        mDownLoad.downloadVideo(Url, "/hongdou.mp4");
    }

    public void setOnListener(SelectListener listener) {
        this.listener = listener;
    }

    public interface SelectListener {
        void resultActivity(String type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find no views.
        setContentView(R.layout.dialog_share_video);
        setViewLocation();
        // Tapping outside the dialog dismisses it.
        this.setCanceledOnTouchOutside(true);

        findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        findViewById(R.id.tv_share_chat).setOnClickListener(this);
        findViewById(R.id.tv_share_location).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_share_invacode).setOnClickListener(this);
    }

    /**
     * 分享微信
     */
    private void shareWechat(String type) {
        // Takes a platform name, either Wechat.NAME or WechatMoments.NAME from onClick, and looks
        // up the matching ShareSDK platform.
        Platform wechat = ShareSDK.getPlatform(type);
        Platform.ShareParams params = new Platform.ShareParams();

        params.setText("视频分享");
        params.setTitle(title);
        // The link is attached only when a URL was supplied. Title and text are always set.
        if (!Url.equals("")) {
            params.setUrl(Url);
        }
        params.setShareType(4);
        params.setScence(1);
        //设置回调监听
        wechat.setPlatformActionListener(new PlatformActionListener() {
            //取消分享后的回调
            @Override
            public void onCancel(Platform platform, int action) {
                CommonUtil.showToast("取消分享！");
            }

            //分享完成后的回调
            @Override
            public void onComplete(Platform platform, int action, HashMap result) {
                CommonUtil.showToast("分享成功！");
            }

            //分享失败后的回调
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                CommonUtil.showToast("分享失败！");
            }

        });
        // 执行分享
        wechat.share(params);
    }


    /**
     * Sets x to 0 and y to the screen height, and makes the window full width and as tall as its
     * content. For example, on a 1920-pixel-tall screen y becomes 1920. The change is applied
     * through onWindowAttributesChanged.
     */
    private void setViewLocation() {
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕宽高
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int ScreenHeight = dm.heightPixels;
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.x = 0;
        attributes.y = ScreenHeight;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(attributes);
    }
}
