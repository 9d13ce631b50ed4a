/*
 * Sets up the toolbar and a fixed title over the activity_start_grade layout, while its event and
 * data hooks do nothing.
 */
package com.lordelia.tlhongdou.ui.userinfo;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lordelia.tlhongdou.base.BaseActivity;
import com.tuoluo.weibu.R;

public class StartGradeActivity extends BaseActivity {

    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_start_grade;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("星级");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }
}
