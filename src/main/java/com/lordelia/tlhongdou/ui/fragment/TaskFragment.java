/*
 * Shows two tabs in a ViewPager linked to an XTabLayout, with IngFragment and EndFragment as the
 * pages, and opens one of five task screens from the header views. initView builds the tab titles
 * and fragments and hands them together to TabVpAdapter with the child fragment manager. initData,
 * setUserVisibleHint and onHiddenChanged add nothing beyond the superclass.
 */
package com.lordelia.tlhongdou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.lordelia.tlhongdou.adapter.TabVpAdapter;
import com.lordelia.tlhongdou.base.BaseFragment;
import com.lordelia.tlhongdou.ui.task.activity.CompletenessActivity;
import com.lordelia.tlhongdou.ui.task.activity.HDClassActivity;
import com.lordelia.tlhongdou.ui.task.activity.RuleActivity;
import com.lordelia.tlhongdou.ui.task.activity.ScrollStoreActivity;
import com.lordelia.tlhongdou.ui.task.activity.TribeActivity;
import com.lordelia.tlhongdou.ui.task.fragment.EndFragment;
import com.lordelia.tlhongdou.ui.task.fragment.IngFragment;
import com.tuoluo.weibu.R;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends BaseFragment {
    @BindView(R.id.xtabs)
    XTabLayout xtabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private String TAG = "TaskFragment====";
    /**
     * Filled in the same order as the fragment list passed beside it, so the same index gives a
     * title and its page.
     */
    private ArrayList<String> stringList;

    @Override
    protected int getLayout() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initView(View v) {
        stringList = new ArrayList<>();
        stringList.add("进行中");
        stringList.add("已完成");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new IngFragment());
        fragments.add(new EndFragment());
        // Uses the child fragment manager because the pages are nested inside this fragment.
        TabVpAdapter tabVpAdapter = new TabVpAdapter(getChildFragmentManager(), stringList, fragments);
        viewpager.setAdapter(tabVpAdapter);
        // Called after setAdapter, so the tab layout links to a pager that already has its pages.
        xtabs.setupWithViewPager(viewpager);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    /**
     * Each of the five ids opens its own screen; a click from any other view never reaches this
     * switch.
     */
    @OnClick({R.id.tv_rule, R.id.img_tribe, R.id.img_completeness, R.id.img_market, R.id.img_classroom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                //任务规则
                toActivity(RuleActivity.class);
                break;
            case R.id.img_tribe:
                //部落
                toActivity(TribeActivity.class);
                break;
            case R.id.img_completeness:
                //完善资料
                toActivity(CompletenessActivity.class);

                break;
            case R.id.img_market:

                //积分兑换
                toActivity(ScrollStoreActivity.class);
                break;
            case R.id.img_classroom:
                //洪豆教室
                toActivity(HDClassActivity.class);
                break;
        }
    }
}
