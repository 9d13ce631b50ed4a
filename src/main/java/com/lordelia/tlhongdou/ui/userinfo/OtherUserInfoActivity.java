/*
 * Shows another user's profile: avatar, name, id, counts, a follow toggle, and two tabs of that
 * user's content. Everything shown comes from a Bundle in the intent, and only the follow button
 * sends a request. initView builds the tab titles, initEvent reads the bundle and wires the pager,
 * and initData fills the header and paints the button from status. A click posts a follow request
 * and flips status on success.
 */
package com.lordelia.tlhongdou.ui.userinfo;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.liji.circleimageview.CircleImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lordelia.common.utils.SpUtil;
import com.lordelia.tlhongdou.adapter.TabVpAdapter;
import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.base.SendDoubleMessage;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.http.model.SendMessagesEvent;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.fan.bean.FocusStatusDateBean;
import com.lordelia.tlhongdou.ui.userinfo.fragment.CollectCenterFragment;
import com.lordelia.tlhongdou.ui.userinfo.fragment.ReleaseCenterFragment;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.lordelia.tlhongdou.utils.DeviceUtils;
import com.tuoluo.weibu.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherUserInfoActivity extends BaseActivity {

    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_user_signature)
    TextView tvUserSignature;
    @BindView(R.id.tv_is_focus)
    TextView tvIsFocus;
    @BindView(R.id.tv_user_fans)
    TextView tvUserFans;
    @BindView(R.id.tv_user_focus)
    TextView tvUserFocus;
    @BindView(R.id.tv_user_friends)
    TextView tvUserFriends;
    @BindView(R.id.xtabs)
    XTabLayout xtabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.user_head_layout)
    LinearLayout userHeadLayout;
    @BindView(R.id.fan_num_linear)
    LinearLayout fanNumLinear;
    @BindView(R.id.focus_num_linear)
    LinearLayout focusNumLinear;
    @BindView(R.id.friend_num_linear)
    LinearLayout friendNumLinear;
    @BindView(R.id.good_friends_layout)
    LinearLayout goodFriendsLayout;

    /**
     * Tab pages, added in initEvent in the same order as the titles in stringList.
     */
    private List<Fragment> fragmentList;
    private ArrayList<String> stringList;
    private String avatar;
    private String niname;
    private String id;
    private String fanNum;
    private String focusNum;
    private String friends;
    /**
     * Passed to both tab fragments; it stays 0 when the intent carries no bundle.
     */
    private int uid;
    private String oid;//用此判断是不是自己
    /**
     * Follow state as text: "1" means followed, and any other value is drawn as not followed.
     * onViewClicked flips it between "1" and "0" after a successful request.
     */
    private String status;
    /**
     * Carried unchanged in every SendDoubleMessage this screen posts.
     */
    private int position;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_other_user_info;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        // Titles are added here and their pages in initEvent in the same order, so index 0 and
        // index 1 must stay in step.
        stringList = new ArrayList<>();
        stringList.add("发布");
        stringList.add("收藏");

        fragmentList = new ArrayList<>();
    }

    @Override
    protected void initEvent() {
        // Without the bundle every field keeps its default (null strings, 0 ints), and the tabs
        // still load with uid 0.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            avatar = bundle.getString("avatar");
            niname = bundle.getString("niname");
            id = bundle.getString("id");
            fanNum = bundle.getString("fanNum");
            focusNum = bundle.getString("focusNum");
            friends = bundle.getString("friends");
            status = bundle.getString("status");
            oid = bundle.getString("oid");
            uid = bundle.getInt("uid");
            position = bundle.getInt("position");
        }
        //发布
        fragmentList.add(ReleaseCenterFragment.getInstance(uid));
        //收藏
        fragmentList.add(CollectCenterFragment.getInstance(uid));
        // This needs stringList and fragmentList from initView, so initView has to run before
        // initEvent.
        viewpager.setAdapter(new TabVpAdapter(getSupportFragmentManager(), stringList, fragmentList));
        xtabs.setupWithViewPager(viewpager);
        if (tvTitleInclude != null) {
            tvTitleInclude.setText(niname);
        }

    }


    /**
     * Also called directly from initData to paint the first state. Any content other than "1"
     * gives the unfollowed text and colour.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendMessagesEvent sendMessagesEvent) {
        if (sendMessagesEvent.getSendContent().equals("1")) {
            tvIsFocus.setText("已关注");
            tvIsFocus.setBackgroundColor(getResources().getColor(R.color.color_3B3E48));
        } else {
            tvIsFocus.setText("关注");
            tvIsFocus.setBackgroundColor(getResources().getColor(R.color.color_FF2951));
        }
    }

    @Override
    protected void initData() {
        if (imgHead != null) {
            Glide.with(this).load(avatar).error(R.mipmap.logo_logo).into(imgHead);
        }
        userName.setText(niname);
        tvUserId.setText("微豆ID：" + id);
        tvUserFans.setText("" + fanNum);
        tvUserFocus.setText("" + focusNum);
        tvUserFriends.setText("" + friends);
        // Reuses the event handler, so the first button look matches the passed status with the
        // same text and colours a later event would set.
        onEvent(new SendMessagesEvent(status));
    }

    @OnClick(R.id.tv_is_focus)
    public void onViewClicked() {
        // Blocks following oneself by comparing the bundle's oid with the MemberOID kept in
        // preferences. A null or empty oid skips this check.
        if (oid != null && !oid.equals("") && oid.equals(SpUtil.getInstance().getStringValue("MemberOID"))) {
            CommonUtil.showToast("不能关注自己~");
            return;
        }
        // Sends the shown user's id as touid, with the shared token and the device number as
        // headers. The same request serves both follow and unfollow, and the local status decides
        // which way the button flips.
        PostRequest focus = OkGo.<LzyResponse<FocusStatusDateBean>>post
                ("http://203.0.113.20/api/user/SetAttent")
                .headers("token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(this))
                .params("touid", id);
        focus.execute(new JsonCallback<LzyResponse<FocusStatusDateBean>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<FocusStatusDateBean>> response) {
                // Only code 0 flips the button and status; the server's message is toasted
                // whatever the code.
                if (response.body().code == 0) {
                    if (status.equals("1")) {
                        tvIsFocus.setText("关注");
                        tvIsFocus.setBackgroundColor(OtherUserInfoActivity.this.getResources().getColor(R.color.color_FF2951));
                        status = "0";
                        // Posts the new state together with the position received in the bundle.
                        EventBus.getDefault().post(new SendDoubleMessage("0", position));
                    } else {
                        tvIsFocus.setText("已关注");
                        tvIsFocus.setBackgroundColor(OtherUserInfoActivity.this.getResources().getColor(R.color.color_3B3E48));
                        status = "1";
                        EventBus.getDefault().post(new SendDoubleMessage("1", position));
                    }
                }
                CommonUtil.showToast(response.body().msg);
            }
        });
    }
}
