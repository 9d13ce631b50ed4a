/*
 * First guide screen, shown with the activity_guide layout. It calls StatusBarUtil.statusBarHide
 * in initView. A tap on guideNext passes Guide2Activity to toActivityFinish, which leads to the
 * second guide screen.
 */
package com.lordelia.tlhongdou.ui.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.utils.StatusBarUtil;
import com.tuoluo.weibu.R;

public class GuideActivity extends BaseActivity {


    @BindView(R.id.guide_next)
    ImageView guideNext;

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
        return R.layout.activity_guide;
    }


    @OnClick(R.id.guide_next)
    public void onViewClicked() {
        toActivityFinish(Guide2Activity.class);
    }
}
