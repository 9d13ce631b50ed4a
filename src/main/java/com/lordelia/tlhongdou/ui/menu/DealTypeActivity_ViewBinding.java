/*
 * Assigns DealTypeActivity's title, toolbar, tab layout and pager fields to views found by id
 * under a root view, and unbind clears them again. That clearing is why the activity null-checks
 * the pager and tab layout in its callback. The one-argument constructor uses the window's decor
 * view as the root.
 */
package com.lordelia.tlhongdou.ui.menu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.tuoluo.weibu.R;

public class DealTypeActivity_ViewBinding implements Unbinder {
  private DealTypeActivity target;

  @UiThread
  public DealTypeActivity_ViewBinding(DealTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealTypeActivity_ViewBinding(DealTypeActivity target, View source) {
    this.target = target;

    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    // XTabLayout is checked by type just like the built-in views, so a view of another type at
    // this id throws here.
    target.dealTypeTab = Utils.findRequiredViewAsType(source, R.id.deal_type_tab, "field 'dealTypeTab'", XTabLayout.class);
    target.dealTypePager = Utils.findRequiredViewAsType(source, R.id.deal_type_pager, "field 'dealTypePager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealTypeActivity target = this.target;
    // Throws on a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleInclude = null;
    target.tlToolbarInclude = null;
    target.dealTypeTab = null;
    target.dealTypePager = null;
  }
}
