/*
 * Puts the views of a MineFragment's layout into its fields and sends clicks from nine views to
 * its one onViewClicked(View) handler, then undoes all of this in unbind. The constructor looks up
 * each view in the given source root by resource id. If a view is missing or has the wrong type,
 * the lookup throws, and the quoted description in the message names the field or method involved.
 * Views that only carry a listener are kept in private fields here so that unbind can detach them.
 * unbind must come after the constructor and may run only once.
 */
package com.lordelia.tlhongdou.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.navigation.NavigationView;
import com.liji.circleimageview.CircleImageView;
import com.tuoluo.weibu.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and a null value marks the binding as already
   * cleared.
   */
  private MineFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners. The views for
   * user_head_layout, img_msg, img_menu and friend_num_linear have no fragment field, so these are
   * the only references to them.
   */
  private View userHeadLayoutView;

  private View fanNumLinearView;

  private View focusNumLinearView;

  private View friendNumLinearView;

  private View userNameView;

  private View tvSignView;

  private View imgRzView;

  private View imgMsgView;

  private View imgMenuView;

  /**
   * Must run on the main thread once the fragment's view hierarchy exists, because it reads views
   * from source and installs listeners on them. Every lookup is required, so a layout without any
   * of these ids fails here instead of leaving a null field to fail later.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is first found untyped, then cast into the fragment
    // field if there is one, stored for unbind, and given a listener.
    View view;
    target.xtabs = Utils.findRequiredViewAsType(source, R.id.xtabs, "field 'xtabs'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawable, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigationView'", NavigationView.class);
    // The description names both the field and the method, so an error message points to both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.fan_num_linear, "field 'fanNumLinear' and method 'onViewClicked'");
    target.fanNumLinear = Utils.castView(view, R.id.fan_num_linear, "field 'fanNumLinear'", LinearLayout.class);
    fanNumLinearView = view;
    // The debouncing listener passes the click to doClick. All nine listeners call the same
    // onViewClicked, which must tell the views apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.focus_num_linear, "field 'focusNumLinear' and method 'onViewClicked'");
    target.focusNumLinear = Utils.castView(view, R.id.focus_num_linear, "field 'focusNumLinear'", LinearLayout.class);
    focusNumLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fans = Utils.findRequiredViewAsType(source, R.id.tv_user_fans, "field 'fans'", TextView.class);
    target.focus = Utils.findRequiredViewAsType(source, R.id.tv_user_focus, "field 'focus'", TextView.class);
    target.friends = Utils.findRequiredViewAsType(source, R.id.tv_user_friends, "field 'friends'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'head'", CircleImageView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'userId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onViewClicked'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfo = Utils.findRequiredViewAsType(source, R.id.img_user_info, "field 'userInfo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_rz, "field 'imgRz' and method 'onViewClicked'");
    target.imgRz = Utils.castView(view, R.id.img_rz, "field 'imgRz'", ImageView.class);
    imgRzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserStatus = Utils.findRequiredViewAsType(source, R.id.tv_user_status, "field 'tvUserStatus'", TextView.class);
    target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", ImageView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_Refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // img_msg has no fragment field, so the view is only found and never cast, and its description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.img_msg, "method 'onViewClicked'");
    imgMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_menu, "method 'onViewClicked'");
    imgMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_head_layout, "method 'onViewClicked'");
    userHeadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_num_linear, "method 'onViewClicked'");
    friendNumLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call it. It clears every bound field on the fragment and
   * detaches each listener, so the views stop calling into the fragment. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is nulled, so the fragment's fields below can still be
    // cleared through it.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtabs = null;
    target.viewpager = null;
    target.drawerLayout = null;
    target.navigationView = null;
    target.fanNumLinear = null;
    target.focusNumLinear = null;
    target.fans = null;
    target.focus = null;
    target.friends = null;
    target.head = null;
    target.userId = null;
    target.userName = null;
    target.tvSign = null;
    target.userInfo = null;
    target.imgRz = null;
    target.tvUserStatus = null;
    target.ivRole = null;
    target.ivGrade = null;
    target.tvGrade = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed through the stored views, not the fragment fields, because four of
    // these views have no field and the fields were nulled just above.
    fanNumLinearView.setOnClickListener(null);
    fanNumLinearView = null;
    focusNumLinearView.setOnClickListener(null);
    focusNumLinearView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    imgRzView.setOnClickListener(null);
    imgRzView = null;
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
    imgMenuView.setOnClickListener(null);
    imgMenuView = null;
    userHeadLayoutView.setOnClickListener(null);
    userHeadLayoutView = null;
    friendNumLinearView.setOnClickListener(null);
    friendNumLinearView = null;
  }
}
