/*
 * Shows a bottom-anchored dialog with two ways to add a video: record a new one or pick an
 * existing one. onCreate inflates the layout, positions the window at the bottom and attaches a
 * click handler to each option. Each handler starts its screen from the host activity without
 * dismissing the dialog. Recording first requires a login token, while picking does not check for
 * one.
 */
package com.lordelia.tlhongdou.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.loginbusiness.LoginActivity;
import com.lordelia.tlhongdou.utils.DownloadUtils;
import com.tencent.liteav.demo.videoediter.TCVideoPickerActivity;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;
import com.tuoluo.weibu.R;

public class UpVideoTypeBottomDialog extends Dialog {

    private Activity activity;
    private String Url;

    public SelectListener listener;
    private DownloadManager downloadManager;
    private long reference;
    private DownloadUtils mDownLoad;

    /**
     * Leaves Url unset, so it stays null.
     */
    public UpVideoTypeBottomDialog(@NonNull Activity activity) {
        super(activity, R.style.msg_bottom_dialog);
        this.activity = activity;
    }


    public UpVideoTypeBottomDialog(@NonNull Activity activity, String url) {
        super(activity, R.style.msg_bottom_dialog);
        this.activity = activity;
        this.Url = url;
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
        setContentView(R.layout.dialog_up_video);
        setViewLocation();
        // Tapping outside the dialog dismisses it.
        this.setCanceledOnTouchOutside(true);

        findViewById(R.id.ll_start_live).setOnClickListener(view -> {
            // A null or empty token sends the user to login and finishes the host activity. The
            // return stops the recorder from also being launched.
            if (Constants.TOKEN == null || Constants.TOKEN.isEmpty()) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            // These extras configure the recorder, and their keys must match what
            // TCVideoRecordActivity reads. The durations are passed as 5 * 1000 = 5000 and 20 *
            // 1000 = 20000.
            Intent intent = new Intent(activity, TCVideoRecordActivity.class);
            intent.putExtra("record_config_min_duration", 5 * 1000);
            intent.putExtra("record_config_max_duration", 20 * 1000);
            intent.putExtra("record_config_aspect_ratio", 0);
            intent.putExtra("record_config_recommend_quality", 1);
            intent.putExtra("record_config_home_orientation", 1);
            intent.putExtra("record_config_touch_focus", true);
            // Sets the go-editor flag to true.
            intent.putExtra("record_config_go_editer", true);
            activity.startActivity(intent);
        });

        // Opens the picker with no token check, unlike recording.
        findViewById(R.id.ll_start_video).setOnClickListener(view -> {
            Intent intent = new Intent(activity, TCVideoPickerActivity.class);
            activity.startActivity(intent);
        });
    }

    /**
     * Applies the same placement as ShareBottomDialog: x is 0, y is the screen height, the width
     * fills the screen and the height wraps the content.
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
