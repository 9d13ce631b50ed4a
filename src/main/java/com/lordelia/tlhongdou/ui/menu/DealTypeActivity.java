/*
 * Shows two tabs, bank card and Alipay, in a ViewPager once bank info arrives. initData sets the
 * tab titles and starts the request through PropertyImpl, so model must already be set by
 * initEvent. GetBankInfoSuccess builds one fragment per title from the same data and attaches the
 * adapter, and the tab layout then takes its tabs from the pager.
 */
package com.lordelia.tlhongdou.ui.menu;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.lordelia.tlhongdou.adapter.TabVpAdapter;
import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.menu.listener.GetBankInfoListener;
import com.lordelia.tlhongdou.ui.menu.model.bean.BankInfoDateBean;
import com.lordelia.tlhongdou.ui.menu.model.impl.PropertyImpl;
import com.lordelia.tlhongdou.ui.menu.payfragment.AlipayFragment;
import com.lordelia.tlhongdou.ui.menu.payfragment.BandFragment;
import com.tuoluo.weibu.R;

import java.util.ArrayList;
import java.util.List;

public class DealTypeActivity extends BaseActivity implements GetBankInfoListener {
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.deal_type_tab)
    XTabLayout dealTypeTab;
    @BindView(R.id.deal_type_pager)
    ViewPager dealTypePager;
    /**
     * Filled only in the success callback, in the same order as stringList, so index i of both
     * lists describes one tab.
     */
    private List<Fragment> fragmentList;
    private ArrayList<String> stringList;
    private PropertyImpl model;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_deal_type;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("交易方式");
    }

    @Override
    protected void initEvent() {
        model = new PropertyImpl();

    }

    @Override
    protected void initData() {
        stringList = new ArrayList<>();
        stringList.add("银行卡");
        stringList.add("支付宝");
        model.handlerBankInfo(this, this);
        fragmentList = new ArrayList<>();
    }


    @Override
    public void GetBankInfoSuccess(EvcResponse<BankInfoDateBean> response) {
        // On failure no adapter is set and the pager stays empty.
        if (response.IsSuccess) {
            BankInfoDateBean data = response.getData();
            fragmentList.add(new BandFragment().getInstance(data));
            fragmentList.add(new AlipayFragment().getInstance(data));


            // The binding's unbind sets these fields to null, so the checks skip view work for a
            // callback that arrives after unbinding.
            if(dealTypePager!=null){
                dealTypePager.setAdapter(new TabVpAdapter(getSupportFragmentManager(), stringList, fragmentList));
            }
            if (dealTypeTab != null) {
                // Called after setAdapter so the tabs are built from the adapter's titles.
                dealTypeTab.setupWithViewPager(dealTypePager);
            }
        }

    }
}
