/*
 * Butter Knife binding for TribeActivity: the constructor looks up ten views by id under a root
 * view and assigns them to the activity's fields, including the tab strip and the pager. unbind
 * nulls the same ten fields and drops its own reference, so each binding can be cleared only once.
 * Lookups and clearing cover the same fields, so a field added to one list must be added to the
 * other.
 */
package com.lordelia.tlhongdou.ui.task.activity;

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

public class TribeActivity_ViewBinding implements Unbinder {
  private TribeActivity target;

  @UiThread
  public TribeActivity_ViewBinding(TribeActivity target) {
    // With no view given, the window's decor view is used, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TribeActivity_ViewBinding(TribeActivity target, View source) {
    // The target is kept only so that unbind can reach the fields later.
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails, with the quoted field
    // name in the message.
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tvMenuInclude = Utils.findRequiredViewAsType(source, R.id.tv_menu_include, "field 'tvMenuInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    target.tvTribeLiveness = Utils.findRequiredViewAsType(source, R.id.tv_tribe_liveness, "field 'tvTribeLiveness'", TextView.class);
    target.tvAllianceLiveness = Utils.findRequiredViewAsType(source, R.id.tv_alliance_liveness, "field 'tvAllianceLiveness'", TextView.class);
    target.tvHeroLiveness = Utils.findRequiredViewAsType(source, R.id.tv_hero_liveness, "field 'tvHeroLiveness'", TextView.class);
    target.tvKing = Utils.findRequiredViewAsType(source, R.id.tv_king, "field 'tvKing'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    // The tab strip and pager bound here are what the activity's initView links together.
    target.xtabs = Utils.findRequiredViewAsType(source, R.id.xtabs, "field 'xtabs'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views so they are not held after the activity is done with
    // them.
    target.tvTitleInclude = null;
    target.tvMenuInclude = null;
    target.tlToolbarInclude = null;
    target.tvTribeLiveness = null;
    target.tvAllianceLiveness = null;
    target.tvHeroLiveness = null;
    target.tvKing = null;
    target.tvNext = null;
    target.xtabs = null;
    target.viewpager = null;
  }
}
