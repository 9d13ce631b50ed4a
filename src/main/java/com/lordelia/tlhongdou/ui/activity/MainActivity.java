/*
 * Runs the four-tab main screen: a pager that can't be swiped, switched by a radio group, plus a
 * button that opens a bottom dialog for uploading video. On start a covering layout and a progress
 * dialog stay up until HomeFragment.isShow turns true. A version check runs after the permission
 * request on each resume. The chosen tab index lives in a static field that getFragmentPageindex
 * exposes. Tab changes, and each onStart away from home, post a SendMessagesEvent with "1" for
 * home and "0" for any other tab. Two back presses within two seconds end the process.
 */
package com.lordelia.tlhongdou.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.open.hule.library.entity.AppUpdate;
import com.open.hule.library.utils.UpdateManager;
import com.lordelia.tlhongdou.adapter.MainFragmentAdapter;
import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.http.model.SendMessagesEvent;
import com.lordelia.tlhongdou.ui.activity.bean.UpdateVersion;
import com.lordelia.tlhongdou.ui.activity.listener.UpdateVersionListener;
import com.lordelia.tlhongdou.ui.activity.modle.SearchImpl;
import com.lordelia.tlhongdou.ui.activity.modle.SearchModle;
import com.lordelia.tlhongdou.ui.fragment.HomeFragment;
import com.lordelia.tlhongdou.utils.ActivityCollector;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.lordelia.tlhongdou.utils.DownloadUtils;
import com.lordelia.tlhongdou.utils.SPUtil;
import com.lordelia.tlhongdou.utils.StatusBarUtil;
import com.lordelia.tlhongdou.view.CustomProgressDialog;
import com.lordelia.tlhongdou.view.NoScrollViewPager;
import com.lordelia.tlhongdou.view.UpVideoTypeBottomDialog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tuoluo.weibu.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements UpdateVersionListener{

    private String TAG = "MainActivity====";

    /**
     * Pager page indexes, in the order the radio listener maps the four buttons; the same values
     * are stored in position.
     */
    public static final int HOME = 0;
    public static final int STORE = 1;
    public static final int TASK = 2;
    public static final int MINE = 3;
    /**
     * Static, so the last chosen tab outlives this instance and can be read through
     * getFragmentPageindex; it starts at HOME (0) and only the radio listener changes it.
     */
    private static int position;

    @BindView(R.id.no_viewpager)
    NoScrollViewPager noViewpager;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_store)
    RadioButton rbStore;
    @BindView(R.id.rb_task)
    RadioButton rbTask;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.img_up_video)
    ImageView imgUpVideo;


    /**
     * Created on the first click of the upload image and reused for every later click.
     */
    private UpVideoTypeBottomDialog dialog = null;


    private SearchModle modle;
    private String appName = "微步.apk";


    public static int getFragmentPageindex() {
        return MainActivity.position;
    }
    private DownloadUtils downloadUtils;

    @Override
    protected void initView() {
        // 无标题栏，透明状态栏
        StatusBarUtil.statusBarHide(this);
        // appName is replaced by the current date in year-month-day form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        appName = sdf.format(new Date(System.currentTimeMillis()));

        // llBody consumes every touch delivered to it by returning true; the polling task in
        // initData hides it once the home fragment is showing.
        llBody.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    @Override
    protected void initEvent() {
        // The home page is selected and its button checked before the change listener is attached
        // at the end of this block, so this first check posts no SendMessagesEvent.
        noViewpager.setCurrentItem(HOME);
        rgGroup.check(R.id.rb_home);

        // versionUpdate calls into modle, so it must be set before onResume reaches versionUpdate.
        modle = new SearchImpl();

        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager());
        noViewpager.setAdapter(adapter);
        rgGroup.setOnCheckedChangeListener(new MainRadioGroupChangeListener());
        // With tab indexes 0 to 3, no page is more than three away from another, so a limit of 4
        // keeps the pages for all four tabs alive while switching.
        noViewpager.setOffscreenPageLimit(4);
        if (downloadUtils == null) {
            downloadUtils = new DownloadUtils(this);

        }

    }

    private CustomProgressDialog dialog1;

    @Override
    protected void initData() {

        // Shown at once and not cancelable by an outside touch; only the polling task below
        // dismisses it.
        dialog1 = new CustomProgressDialog(MainActivity.this, "请求中...");
        dialog1.setCanceledOnTouchOutside(false);
        if (dialog1 != null&&!dialog1.isShowing()) {
            dialog1.show();
        }

        // Polls every 200 ms until HomeFragment.isShow is true, then hides the covering layout and
        // dismisses the progress dialog; the null and isShowing checks cover the case where a view
        // or the dialog is already gone.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (HomeFragment.isShow){
                    if (llBody != null){
                        llBody.setVisibility(View.GONE);
                    }

                    if (dialog1 != null&&dialog1.isShowing()) {
                        dialog1.dismiss();
                    }
                }else {
                    // Re-posts this same Runnable. For example, if isShow turns true at 700 ms,
                    // the checks at 200, 400 and 600 ms re-post, and the check at 800 ms hides the
                    // cover.
                    new Handler().postDelayed(this, 200);
                }

            }
        }, 200);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission request runs on every resume. The version check starts only when the
        // subscriber receives true, so on a denial no update is looked up.
        RxPermissions.getInstance(MainActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        versionUpdate();
                    }
                });
    }


    /**
     * Passes this activity as both the context and the listener, so the result comes back in
     * UpdateVersionSuccess.
     */
    private void versionUpdate() {
        modle.handlerVersion(this, this);

    }


    private AlertDialog mUpdateDialog;//弹出窗口
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast, because the current time is far more than 2000 ms past zero.
     */
    private long exitTime = 0;


    @OnClick(R.id.img_up_video)
    public void onViewClicked() {
        if (dialog == null) {
            dialog = new UpVideoTypeBottomDialog(MainActivity.this);
        }
        dialog.show();
    }


    /**
     * Offers an update only when the server response succeeds, its version string is not empty,
     * and its versionDate is greater than the installed version code. For example, versionDate 12
     * against an installed code 11 starts UpdateManager; 11 against 11 only logs.
     */
    @Override
    public void UpdateVersionSuccess(EvcResponse<UpdateVersion> data) {
        if (data.IsSuccess) {
            long appVersionCode = getAppVersionCode(this);
            if (TextUtils.isEmpty(data.getData().getAndroidModel().getVersion())) {
                Log.e("GetAndroidUrlBean", "未配置版本信息");
            } else if (data.getData().getAndroidModel().getVersionDate() > appVersionCode) {
                AppUpdate info = new AppUpdate.Builder()
                        .newVersionUrl(data.getData().getAndroidModel().getAndroidUrl())
                        .updateInfo(data.getData().getAndroidModel().getUpdateSummary())
                        .isSilentMode(false)
                        .forceUpdate(data.getData().getAndroidModel().getSwitch())
                        .build();
                new UpdateManager().startUpdate(MainActivity.this, info);
            } else {
                Log.e("GetAndroidUrlBean", "当前已是最新版本");
            }
        }else return;
    }



    /**
     * Reads the installed version code of this package. It returns 0 when the package lookup
     * throws NameNotFoundException, and 0 can never be greater than a positive versionDate check
     * failing the other way.
     */
    public static long getAppVersionCode(Context context) {
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // Android P and later expose the long version code; older releases only have the int
            // field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionCode = packageInfo.getLongVersionCode();
            } else {
                appVersionCode = packageInfo.versionCode;
            }


        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }

        return appVersionCode;


    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Attaches the annotated view fields and the click handler to this activity's window;
        // those fields are null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A press more than 2000 ms after the last toast shows the toast again. For example,
            // presses at 10000 and 11500 ms are 1500 ms apart, so the second one exits.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                CommonUtil.showToast(getResources().getString(R.string.login_out));
                exitTime = System.currentTimeMillis();
            } else {

                // Finishes every activity ActivityCollector tracks, then this one, then ends the
                // process.
                ActivityCollector.finishAll();
                finish();
                System.exit(0);


            }

            // Consumes the back press either way, so the default back handling never runs for it.
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Coming back to the screen while a tab other than home is selected posts "0" again, the
        // same value the tab change posted.
        if (position!=HOME){
            EventBus.getDefault().post(new SendMessagesEvent("0"));
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPUtil.removeUser(this);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences preferences = getSharedPreferences("my", MODE_PRIVATE);
        preferences.getBoolean("update", false);
    }


    /**
     * Radio 改变事件
     */
    private class MainRadioGroupChangeListener implements RadioGroup.OnCheckedChangeListener {

        /**
         * Keeps position, the pager page and the posted event in step for each button. Only home
         * sends "1"; the other three send "0". Any other id is ignored.
         */
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            switch (checkedId) {
                case R.id.rb_home:

                    position = HOME;
                    noViewpager.setCurrentItem(MainActivity.HOME);
                    EventBus.getDefault().post(new SendMessagesEvent("1"));

                    break;
                case R.id.rb_store:
                    position = STORE;
                    noViewpager.setCurrentItem(MainActivity.STORE);
                    EventBus.getDefault().post(new SendMessagesEvent("0"));


                    break;
                case R.id.rb_task:
                    position = TASK;
                    noViewpager.setCurrentItem(MainActivity.TASK);
                    EventBus.getDefault().post(new SendMessagesEvent("0"));


                    break;
                case R.id.rb_mine:
                    position = MINE;
                    noViewpager.setCurrentItem(MainActivity.MINE);
                    EventBus.getDefault().post(new SendMessagesEvent("0"));

                    break;
                default:
                    break;
            }

        }
    }


    @BindView(R.id.ll_body)
    LinearLayout llBody;
}
