/*
 * Shows the app's current version and, when the update image is tapped, asks SearchImpl for the
 * server's version record, which comes back through UpdateVersionSuccess. The click handler and
 * the callback both rely on modle and downloadUtils, which are set in initEvent. When the server
 * record's switch is 0, an update dialog appears only if the server's version number is above the
 * local version code. Any other switch value starts the download at once, with no dialog.
 */
package com.lordelia.tlhongdou.ui.menu;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.activity.bean.UpdateVersion;
import com.lordelia.tlhongdou.ui.activity.listener.UpdateVersionListener;
import com.lordelia.tlhongdou.ui.activity.modle.SearchImpl;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.lordelia.tlhongdou.utils.DownloadUtils;
import com.lordelia.tlhongdou.utils.Utils;
import com.tuoluo.weibu.R;

public class AboutHdActivity extends BaseActivity implements UpdateVersionListener {
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.img_update)
    ImageView imgUpdate;
    /**
     * Created in initEvent. Its handlerVersion reports back to this activity, acting as the
     * UpdateVersionListener.
     */
    private SearchImpl modle;
    /**
     * Kept in a field so the OK and cancel listeners, which are built before either button is
     * pressed, can dismiss the dialog later.
     */
    private AlertDialog mUpdateDialog;
    /**
     * The null check in initEvent keeps an existing instance if initEvent runs again. Both the
     * dialog path and the forced path download through it.
     */
    private DownloadUtils downloadUtils;
    private String TAG = "AboutHdActivity===";
    @Override
    protected int getlayoutId() {
        return R.layout.activity_about_hd;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("关于微步短视频");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        modle = new SearchImpl();
        if (downloadUtils == null) {
            downloadUtils = new DownloadUtils(AboutHdActivity.this);
        }
        String version = Utils.getVersionName();
        // indexOf finds the first hyphen, so "1.2-rc-1" is shown as "1.2". A name without a hyphen
        // is shown unchanged.
        if (version.contains("-")) {//例如1.0.8-dev，应去除-后面
            version = version.substring(0, version.indexOf("-"));
        }
        tvVersion.setText("当前版本：" + version);
    }

    @OnClick(R.id.img_update)
    public void onViewClicked() {
        // Passes this activity both as the context and as the listener, so the result arrives in
        // UpdateVersionSuccess.
        modle.handlerVersion(this,this);
    }

    @Override
    public void UpdateVersionSuccess(EvcResponse<UpdateVersion> response) {
        // A response that is not successful is ignored, with no toast.
        if (response.IsSuccess) {
            Log.e(TAG,"本地版本号："+Utils.getVersionCode()+"系统版本号："+response.getData().getAndroidModel().getVersionDate());
            UpdateVersion.AndroidModelBean androidModel = response.getData().getAndroidModel();
            // Switch 0 lets the user choose in a dialog. Every other value takes the else branch
            // below, which downloads without asking.
            if (androidModel.getSwitch()==0) {
                // Both values are compared as plain numbers. For example, a server value of 12
                // against a local code of 11 shows the dialog, while 11 against 11 shows the
                // "already latest" toast.
                if (androidModel.getVersionDate()>Utils.getVersionCode()) {//当前版本小于系统版本
                    View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_version_update, null);
                    TextView mTvVersionName = (TextView) contentView.findViewById(R.id.tv_version_name);
                    TextView mTvNewVersion = (TextView) contentView.findViewById(R.id.tv_new_version);
                    TextView mTvUpdateMsg = (TextView) contentView.findViewById(R.id.tv_update_msg);
                    TextView mTvOk = (TextView) contentView.findViewById(R.id.tv_ok);
                    TextView mTvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.VersionUpdateDialog);
                    builder.setView(contentView);
                    // Not cancelable, so the back key and taps outside leave it open. Only the two
                    // buttons dismiss it.
                    builder.setCancelable(false);
                    mUpdateDialog = builder.create();
                    // Shown before its texts are filled. The text views belong to contentView, so
                    // setting them afterwards still updates the visible dialog.
                    mUpdateDialog.show();
                    mTvVersionName.setText("V" + androidModel.getVersion());
                    mTvUpdateMsg.setText(androidModel.getUpdateSummary());
                    mTvUpdateMsg.setText(androidModel.getUpdateSummary());
                    mTvOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With a null URL the dialog stays open and only a toast appears.
                            if (androidModel.getAndroidUrl()!= null) {
                                //链接下载
                                downloadUtils.downloadVideo(androidModel.getAndroidUrl().toString(), "hongdou.apk");
                                mUpdateDialog.dismiss();
                            } else {
                                CommonUtil.showToast("地址不存在~");
                            }
                        }
                    });
                    mTvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mUpdateDialog.dismiss();
                        }
                    });
                }else {
                    CommonUtil.showToast("已是最新版本！");
                }
            }else {
                // 强制更新
                if (androidModel.getAndroidUrl() != null&&androidModel.getVersionDate()>Utils.getVersionCode()) {
                    // The download starts straight away, with no dialog or confirmation.
                    downloadUtils.downloadVideo(androidModel.getAndroidUrl().toString(), "hongdou.apk");
                }else {
                    // Reached both when the URL is null and when the local version is already
                    // current, so both cases show the same toast.
                    CommonUtil.showToast("地址不存在！");
                }
            }
        }
    }
}
