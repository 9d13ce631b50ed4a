/*
 * Fragment that only supplies its layout, fragment_start_level. initView and initData do nothing,
 * so it shows only the layout's static content.
 */
package com.lordelia.tlhongdou.ui.menu.fragment;

import android.os.Bundle;
import android.view.View;

import com.lordelia.tlhongdou.base.BaseFragment;
import com.tuoluo.weibu.R;

/**
 * 星级fragment
 */
public class StarLevelFragment extends BaseFragment {
    @Override
    protected void initView(View view) {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_start_level;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
