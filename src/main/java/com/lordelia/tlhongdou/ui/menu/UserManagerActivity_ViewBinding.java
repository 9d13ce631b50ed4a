/*
 * Binds UserManagerActivity's four view fields and sends clicks on the login-password row, the
 * transaction-password row and the authentication row to its onViewClicked. The three clickable
 * views are not fields of the activity, so they are kept here only so unbind can remove their
 * listeners. unbind also sets the view fields to null and throws if it is called twice.
 */
package com.lordelia.tlhongdou.ui.menu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tuoluo.weibu.R;

public class UserManagerActivity_ViewBinding implements Unbinder {
  private UserManagerActivity target;

  /**
   * Holds the tv_update_login_psd view for unbind; the next two fields do the same for
   * tv_update_deal_psd and rl_Authentication.
   */
  private View view2131297561;

  private View view2131297560;

  private View view2131297014;

  @UiThread
  public UserManagerActivity_ViewBinding(UserManagerActivity target) {
    // Searches from the window's decor view, so a missing id makes the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserManagerActivity_ViewBinding(final UserManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvYz = Utils.findRequiredViewAsType(source, R.id.tv_yz, "field 'tvYz'", TextView.class);
    // This view is only a click source, so there is no cast or field assignment.
    view = Utils.findRequiredView(source, R.id.tv_update_login_psd, "method 'onViewClicked'");
    view2131297561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_deal_psd, "method 'onViewClicked'");
    view2131297560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Authentication, "method 'onViewClicked'");
    view2131297014 = view;
    // All three listeners call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserManagerActivity target = this.target;
    // target is set to null just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleInclude = null;
    target.tlToolbarInclude = null;
    target.tvPhone = null;
    target.tvYz = null;

    // Detaching each listener drops its reference to the activity before the stored view is
    // cleared.
    view2131297561.setOnClickListener(null);
    view2131297561 = null;
    view2131297560.setOnClickListener(null);
    view2131297560 = null;
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
  }
}
