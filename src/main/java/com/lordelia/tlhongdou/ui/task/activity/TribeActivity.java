/*
 * Shows the user's team figures above two tabs of fragments. initView builds the tabs and creates
 * the model, and initData then requests the team info with this activity as the listener.
 * GetTeamInfoSuccess writes the returned figures into the text views. initEvent is empty, so
 * initView must run before initData, or the model is still null.
 */
package com.lordelia.tlhongdou.ui.task.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.lordelia.tlhongdou.adapter.TabVpAdapter;
import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.task.bean.TeamInfoBean;
import com.lordelia.tlhongdou.ui.task.fragment.AuthenticationFragment;
import com.lordelia.tlhongdou.ui.task.fragment.AuthenticationNoFragment;
import com.lordelia.tlhongdou.ui.task.listener.GetTeamInfoListener;
import com.lordelia.tlhongdou.ui.task.model.TaskListImpl;
import com.lordelia.tlhongdou.ui.task.model.TaskListModel;
import com.tuoluo.weibu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的部落
 */

public class TribeActivity extends BaseActivity implements GetTeamInfoListener{
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.tv_tribe_liveness)
    TextView tvTribeLiveness;
    @BindView(R.id.tv_alliance_liveness)
    TextView tvAllianceLiveness;
    @BindView(R.id.tv_hero_liveness)
    TextView tvHeroLiveness;
    @BindView(R.id.tv_king)
    TextView tvKing;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.xtabs)
    XTabLayout xtabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ArrayList<String> stringList;
    private TaskListModel model;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_tribe;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("我的部落");
        // Titles and fragments are paired by index: "已认证" goes with AuthenticationFragment and
        // "未认证" with AuthenticationNoFragment.
        stringList = new ArrayList<>();
        stringList.add("已认证");
        stringList.add("未认证");
        List<Fragment> list = new ArrayList<>();
        list.add(new AuthenticationFragment());
        list.add(new AuthenticationNoFragment());
        viewpager.setAdapter(new TabVpAdapter(getSupportFragmentManager() , stringList , list));
        // Links the tab strip to the pager, so choosing a tab and swiping the pager stay in step.
        xtabs.setupWithViewPager(viewpager);

        model = new TaskListImpl();
    }

    @Override
    protected void initData() {
        model.handlerTeamInfo(this , this);
    }

    @Override
    public void GetTeamInfoSuccess(EvcResponse<TeamInfoBean> result) {
        // A failed reply or null data leaves every view showing its layout default.
        if (result.IsSuccess) {
            TeamInfoBean data = result.getData();
            if (data != null) {
                // Joining with "" turns each figure into its string form before it is set.
                tvTribeLiveness.setText("" + data.getTotalPerformance());
                tvAllianceLiveness.setText("" + data.getMinPerformance());
                tvHeroLiveness.setText("" + data.getMaxPerformance());
                String name = data.getRecommendName();
                // "root" is shown unmasked. Any other name is masked, and it must not be null or
                // equals throws.
                if (name.equals("root")){
                    tvKing.setText(data.getRecommendName());
                }else {
                    // The first 3 characters are kept, then "****", then everything from index 7
                    // on. For example, "13812345678" becomes "138" + "****" + "5678". A name
                    // shorter than 7 characters throws StringIndexOutOfBoundsException here.
                    String maskedName = name.substring(0, 3) + "****" + name.substring(7, name.length());
                    tvKing.setText(maskedName);
                }
                // The team count goes into tvNext the same way.
                tvNext.setText("" + data.getTeamCount());
            }
        }
    }
}
