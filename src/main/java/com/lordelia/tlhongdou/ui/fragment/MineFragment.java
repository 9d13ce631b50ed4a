/*
 * Shows the signed-in user's profile, follower counts and a side menu, with six tabbed pages
 * below, and keeps them in step with the server. loadUser sends the profile request and the counts
 * request together: on the first data load, on pull-to-refresh and whenever the page becomes
 * visible. Each answer arrives at its own listener method, which first checks that the view still
 * exists. The first good profile answer also builds the tabs, because three of the pages need the
 * loaded member; later answers rebuild two of them. Clicks and menu items only open other screens,
 * and an EventBus subscription updates the signature text.
 */
package com.lordelia.tlhongdou.ui.fragment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.liji.circleimageview.CircleImageView;
import com.lordelia.common.utils.SpUtil;
import com.lordelia.tlhongdou.adapter.TabVpAdapter;
import com.lordelia.tlhongdou.base.BaseFragment;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.ui.fan.FansActivity;
import com.lordelia.tlhongdou.ui.fan.FocusListActivity;
import com.lordelia.tlhongdou.ui.fan.FriendListActivity;
import com.lordelia.tlhongdou.ui.fragment.listener.GetUserInfoListener;
import com.lordelia.tlhongdou.ui.fragment.listener.GetUserStatListener;
import com.lordelia.tlhongdou.ui.fragment.model.UserModel;
import com.lordelia.tlhongdou.ui.fragment.model.bean.UpSignBean;
import com.lordelia.tlhongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.lordelia.tlhongdou.ui.fragment.model.bean.UserStatDateBean;
import com.lordelia.tlhongdou.ui.fragment.model.impl.UserImpl;
import com.lordelia.tlhongdou.ui.menu.AboutHdActivity;
import com.lordelia.tlhongdou.ui.menu.ChongZhiWDActivity;
import com.lordelia.tlhongdou.ui.menu.DealTypeActivity;
import com.lordelia.tlhongdou.ui.menu.IdentityAuthenticationActivity;
import com.lordelia.tlhongdou.ui.menu.PartnerActivity;
import com.lordelia.tlhongdou.ui.menu.ServiceActivity;
import com.lordelia.tlhongdou.ui.menu.UserManagerActivity;
import com.lordelia.tlhongdou.ui.menu.fragment.GradeFragment;
import com.lordelia.tlhongdou.ui.menu.fragment.HongDouFragment;
import com.lordelia.tlhongdou.ui.menu.fragment.LivenessFragment;
import com.lordelia.tlhongdou.ui.menu.fragment.StarLevelFragment;
import com.lordelia.tlhongdou.ui.minefragment.VideoCollectFragment;
import com.lordelia.tlhongdou.ui.minefragment.VideoListFragment;
import com.lordelia.tlhongdou.ui.userinfo.StartGradeActivity;
import com.lordelia.tlhongdou.ui.userinfo.UpdateSignActivity;
import com.lordelia.tlhongdou.ui.userinfo.UserInfoActivity;
import com.lordelia.tlhongdou.ui.userinfo.UserMessageActivity;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.lordelia.tlhongdou.utils.SPUtil;
import com.lordelia.tlhongdou.view.LoginOutDialog;
import com.tuoluo.weibu.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的：个人信息、粉丝/关注/好友数量、侧滑菜单，下面是作品、收藏和资产标签页
 */
public class MineFragment extends BaseFragment implements GetUserInfoListener, GetUserStatListener {

    @BindView(R.id.xtabs)
    XTabLayout xtabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.drawable)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigation)
    NavigationView navigationView;
    @BindView(R.id.fan_num_linear)
    LinearLayout fanNumLinear;
    @BindView(R.id.focus_num_linear)
    LinearLayout focusNumLinear;
    @BindView(R.id.tv_user_fans)
    TextView fans;
    @BindView(R.id.tv_user_focus)
    TextView focus;
    @BindView(R.id.tv_user_friends)
    TextView friends;
    @BindView(R.id.img_head)
    CircleImageView head;
    @BindView(R.id.tv_user_id)
    TextView userId;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.img_user_info)
    ImageView userInfo;
    @BindView(R.id.img_rz)
    ImageView imgRz;
    @BindView(R.id.tv_user_status)
    TextView tvUserStatus;
    @BindView(R.id.iv_role)
    ImageView ivRole;
    @BindView(R.id.iv_grade)
    ImageView ivGrade;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.swipe_Refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private UserModel model;
    /**
     * Null until the first successful profile answer; the real-name click checks it before use.
     */
    private UserInfoDateBean.MemberBean member;
    private TabVpAdapter tabVpAdapter;
    /**
     * Kept in a fixed order that matches the tab titles, because GetUserInfoSuccess replaces
     * entries by index 2 and 3.
     */
    private List<Fragment> fragments;

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        // Paired with the unregister in onDestroyView. EventBus rejects registering the same
        // subscriber twice, so the two calls must stay at these matching lifecycle points.
        EventBus.getDefault().register(this);
        model = new UserImpl();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadUser();
            }
        });
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The drawer closes before the chosen screen opens, so it is already shut when the
                // user comes back.
                drawerLayout.closeDrawer(navigationView);
                onMenuSelected(item.getItemId());
                return true;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadUser();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view is bound; the null check skips the load then, and
        // initData covers the first load. Each later switch to this page reloads both requests.
        if (isVisibleToUser && swipeRefreshLayout != null) {
            loadUser();
        }
    }

    private void loadUser() {
        // The two requests are independent and can answer in either order; only the profile answer
        // builds or rebuilds the tabs.
        model.handlerUserInfo(getActivity(), this);
        model.handlerUserStat(getActivity(), this);
    }

    @Override
    public void GetUserInfoSuccess(EvcResponse<UserInfoDateBean> response) {
        // The answer can arrive after the view is gone, when the bound fields are null, so it is
        // dropped.
        if (swipeRefreshLayout == null) {
            return;
        }
        // The spinner is stopped before the success check, so a failed refresh does not leave it
        // running.
        swipeRefreshLayout.setRefreshing(false);
        // A missing Data or Member also counts as failure, so the code below reads member without
        // further null checks on the response.
        if (!response.IsSuccess || response.getData() == null || response.getData().getMember() == null) {
            CommonUtil.showToast(response.ErrorMsg);
            return;
        }
        member = response.getData().getMember();
        SPUtil.saveUser(getActivity(), member);

        // The app logo is shown if the head image fails to load.
        Glide.with(this).load(member.getHeadIcon()).error(R.mipmap.logo_logo).into(head);
        userName.setText(member.getNiName());
        userId.setText("微豆ID：" + member.getReferrCode());
        tvSign.setText(member.getNote());
        tvUserStatus.setText(member.getRoleName());
        // Role "0" hides the role icon, and any other value, including null, shows it. A grade of
        // 0 or below hides the grade icon, so grade 2 shows it.
        ivRole.setVisibility("0".equals(member.getRole()) ? View.GONE : View.VISIBLE);
        tvGrade.setText(member.getGradeName());
        ivGrade.setVisibility(member.getGrade() > 0 ? View.VISIBLE : View.GONE);
        imgRz.setImageResource(member.isIsRZ() ? R.drawable.mine_rz_yes : R.drawable.mine_rz_no);

        // Tabs are built only once, from the first member; a non-null adapter marks that this has
        // happened.
        if (tabVpAdapter == null) {
            initTabs();
        } else {
            // 红豆、活跃度页换成用重新加载的用户信息新建的页面
            int tab = viewpager.getCurrentItem();
            // The adapter is detached first so the pager lets go of its pages, and commitNow
            // finishes the removal before the adapter is set again. The saved tab is then restored
            // without animation, so a user on the fifth tab (index 4) stays there.
            viewpager.setAdapter(null);
            getChildFragmentManager().beginTransaction().remove(fragments.get(2)).remove(fragments.get(3)).commitNow();
            // Only the pages at indices 2 and 3 are replaced; the grade page at index 4 keeps the
            // member it was built with.
            fragments.set(2, HongDouFragment.getInstance(member));
            fragments.set(3, LivenessFragment.getInstance(member));
            viewpager.setAdapter(tabVpAdapter);
            viewpager.setCurrentItem(tab, false);
        }
    }

    /**
     * 标签页：作品、收藏，以及红豆、活跃度、等级（需要当前用户）和星级
     */
    private void initTabs() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("发布");
        titles.add("收藏");
        titles.add("红豆");
        titles.add("活跃度");
        titles.add("等级");
        titles.add("星级");
        fragments = new ArrayList<>();
        // The works page is keyed by the MemberOID string stored in SpUtil, not by the loaded
        // member.
        fragments.add(VideoListFragment.getInstance(SpUtil.getInstance().getStringValue("MemberOID")));
        fragments.add(new VideoCollectFragment());
        fragments.add(HongDouFragment.getInstance(member));
        fragments.add(LivenessFragment.getInstance(member));
        fragments.add(GradeFragment.getInstance(member));
        fragments.add(new StarLevelFragment());
        tabVpAdapter = new TabVpAdapter(getChildFragmentManager(), titles, fragments);
        // The limit equals the page count, six, so no page is destroyed when the user scrolls away
        // from it.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(tabVpAdapter);
        xtabs.setupWithViewPager(viewpager);
    }

    @Override
    public void GetUserStatSuccess(LzyResponse<UserStatDateBean> response) {
        // A null fans field means the view is gone, so the answer is dropped.
        if (fans == null) {
            return;
        }
        // Success needs code 0 and at least one entry, and only the first entry is read.
        if (response.code == 0 && response.info != null && response.info.size() > 0) {
            UserStatDateBean stat = response.info.get(0);
            // Appending "" turns the count into text. setText with a bare int would instead look
            // the number up as a string resource id. A count of 12 shows "12".
            fans.setText(stat.getFans_count() + "");
            focus.setText(stat.getFocus_count() + "");
            friends.setText(stat.getFriends_count() + "");
        } else {
            CommonUtil.showToast(response.msg);
        }
    }

    @OnClick({R.id.fan_num_linear, R.id.focus_num_linear, R.id.friend_num_linear, R.id.user_head_layout,
            R.id.user_name, R.id.tv_sign, R.id.img_msg, R.id.img_rz, R.id.img_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fan_num_linear:
                //粉丝
                toActivity(FansActivity.class);
                break;
            case R.id.focus_num_linear:
                //关注
                toActivity(FocusListActivity.class);
                break;
            case R.id.friend_num_linear:
                //好友
                toActivity(FriendListActivity.class);
                break;
            case R.id.user_head_layout:
            case R.id.user_name:
                //个人信息
                toActivity(UserInfoActivity.class);
                break;
            case R.id.tv_sign:
                //修改签名
                toActivity(UpdateSignActivity.class);
                break;
            case R.id.img_msg:
                //消息
                toActivity(UserMessageActivity.class);
                break;
            // Opens verification only after the profile has loaded and shows the user as not
            // verified; otherwise the click does nothing.
            case R.id.img_rz:
                //实名认证
                if (member != null && !member.isIsRZ()) {
                    toActivity(IdentityAuthenticationActivity.class);
                }
                break;
            case R.id.img_menu:
                drawerLayout.openDrawer(navigationView);
                break;
        }
    }

    /**
     * Maps each side-menu item to its screen, while logout shows a dialog instead. Unknown ids
     * fall through and do nothing.
     */
    private void onMenuSelected(int itemId) {
        switch (itemId) {
            case R.id.menu_user_manager:
                //账号管理
                toActivity(UserManagerActivity.class);
                break;
            case R.id.menu_deal_type:
                //交易方式
                toActivity(DealTypeActivity.class);
                break;
            case R.id.menu_recharge:
                //充值
                toActivity(ChongZhiWDActivity.class);
                break;
            case R.id.menu_service:
                //联系客服
                toActivity(ServiceActivity.class);
                break;
            case R.id.menu_partner:
                //合伙人
                toActivity(PartnerActivity.class);
                break;
            case R.id.menu_about:
                //关于
                toActivity(AboutHdActivity.class);
                break;
            case R.id.menu_start_grade:
                //星级
                toActivity(StartGradeActivity.class);
                break;
            case R.id.menu_login_out:
                //退出登录
                new LoginOutDialog(getActivity()).show();
                break;
        }
    }

    /**
     * Runs on the main thread when an UpSignBean is posted; the null check drops it if the view is
     * gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpSignBean bean) {
        if (tvSign != null) {
            tvSign.setText(bean.getNewSign());
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
