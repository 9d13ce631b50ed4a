/*
 * Second guide screen. It takes its layout from getlayoutId and calls StatusBarUtil.statusBarHide
 * in initView. Tapping the bound guide2Next image passes MainActivity to toActivityFinish.
 */
package com.lordelia.tlhongdou.ui.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.utils.StatusBarUtil;
import com.tuoluo.weibu.R;

public class Guide2Activity extends BaseActivity {


    @BindView(R.id.guide2_next)
    ImageView guide2Next;

    @Override
    protected void initView() {
        StatusBarUtil.statusBarHide(this);
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_guide2;
    }


    @OnClick(R.id.guide2_next)
    public void onViewClicked() {
        // Last step of the sequence that GuideActivity starts by passing this class to
        // toActivityFinish.
        toActivityFinish(MainActivity.class);
    }
}
