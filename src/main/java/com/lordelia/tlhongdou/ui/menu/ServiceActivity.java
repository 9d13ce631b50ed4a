/*
 * Shows customer-service contact values fetched by PropertyImpl.handlerService, which reports back
 * to GetServiceSuccess on this activity. initView sets the toolbar, initData starts the request,
 * and the callback fills the three contact TextViews. Those three views are also wired to
 * onViewClicked through their bindings.
 */
package com.lordelia.tlhongdou.ui.menu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.menu.listener.GetServiceListener;
import com.lordelia.tlhongdou.ui.menu.model.bean.ServiceDateBean;
import com.lordelia.tlhongdou.ui.menu.model.impl.PropertyImpl;
import com.tuoluo.weibu.R;

public class ServiceActivity extends BaseActivity implements GetServiceListener {

    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_service;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("联系客服");

    }

    @Override
    protected void initEvent() {

    }


    @Override
    protected void initData() {
        // A new PropertyImpl is made for this one request, with the activity passed as the
        // listener.
        new PropertyImpl().handlerService(this,this);

    }

    @OnClick({R.id.tv_qq, R.id.tv_wechat, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qq:

                break;
            case R.id.tv_wechat:
                break;
            case R.id.tv_phone:
                break;
        }
    }

    @Override
    public void GetServiceSuccess(EvcResponse<ServiceDateBean> data) {

        if (data.IsSuccess)
        {
            // All three values must be non-empty: if any equals "", the method returns before any
            // text is set. For example, QQ and phone present but WeChat empty leaves all three
            // views showing what they had.
            if (data.getData().getInfo().getQQ().equals(""))
            {
                return;
            }
            if (data.getData().getInfo().getWeChat().equals(""))
            {
                return;
            }
            if (data.getData().getInfo().getPhone().equals(""))
            {
                return;
            }
            tvQq.setText(data.getData().getInfo().getQQ());
            tvWechat.setText(data.getData().getInfo().getWeChat());
            tvPhone.setText(data.getData().getInfo().getPhone());
        }

    }


}
