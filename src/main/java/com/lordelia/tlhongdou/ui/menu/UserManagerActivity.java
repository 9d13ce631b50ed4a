/*
 * Shows the stored member's phone and role on an account screen and opens either the password
 * editor or identity authentication from it. The member is read again from SPUtil in onResume, so
 * the fields show changes made on screens opened from here. The click handler passes type 1 or 2
 * to UpdateLoginPsdActivity and uses the cached user for the authentication check.
 */
package com.lordelia.tlhongdou.ui.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.lordelia.tlhongdou.utils.SPUtil;
import com.tuoluo.weibu.R;

public class UserManagerActivity extends BaseActivity {
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_yz)
    TextView tvYz;

    /**
     * Null until onResume finds a stored user; while it is null, clicks on the authentication row
     * do nothing.
     */
    private UserInfoDateBean.MemberBean user;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_user_manager;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("账号管理");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        user = SPUtil.getUser(UserManagerActivity.this);
        if (user != null) {
            tvPhone.setText(user.getTel());
            tvYz.setText(user.getRoleName());
        }
    }

    @OnClick({R.id.tv_update_login_psd, R.id.tv_update_deal_psd,R.id.rl_Authentication})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_update_login_psd:
                // 1 selects the login-password mode in UpdateLoginPsdActivity, and 2 falls into
                // its else branch, the transaction password.
                bundle.putInt("type", 1);
                toActivity(UpdateLoginPsdActivity.class, bundle);
                break;
            case R.id.tv_update_deal_psd:
                bundle.putInt("type", 2);
                toActivity(UpdateLoginPsdActivity.class, bundle);
                break;
            case R.id.rl_Authentication:
                // Opens authentication only for a loaded user whose isIsRZ returns false.
                if (user != null && !user.isIsRZ())
                toActivity(IdentityAuthenticationActivity.class);
                break;
            default:
                break;
        }
    }
}
