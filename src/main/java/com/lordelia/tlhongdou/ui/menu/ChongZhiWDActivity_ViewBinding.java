/*
 * Looks up ChongZhiWDActivity's annotated views by id under a root view and assigns them to its
 * fields; unbind sets them back to null. No click handlers are wired here, because the activity
 * attaches its own listeners in initView. The one-argument constructor uses the window's decor
 * view as the root.
 */
package com.lordelia.tlhongdou.ui.menu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tuoluo.weibu.R;

public class ChongZhiWDActivity_ViewBinding implements Unbinder {
  private ChongZhiWDActivity target;

  @UiThread
  public ChongZhiWDActivity_ViewBinding(ChongZhiWDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongZhiWDActivity_ViewBinding(ChongZhiWDActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time rather than at first use.
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tvMenuInclude = Utils.findRequiredViewAsType(source, R.id.tv_menu_include, "field 'tvMenuInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChongZhiWDActivity target = this.target;
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleInclude = null;
    target.tvMenuInclude = null;
    target.tlToolbarInclude = null;
    target.editPhone = null;
    target.tvSubmit = null;
    target.tvMoney = null;
  }
}
