/*
 * Butter Knife binding for ScrollStoreActivity: the constructor finds each annotated view by id
 * and writes it into the activity's fields. unbind later clears those fields, and it can run once
 * only.
 */
package com.lordelia.tlhongdou.ui.task.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tuoluo.weibu.R;

public class ScrollStoreActivity_ViewBinding implements Unbinder {
  private ScrollStoreActivity target;

  @UiThread
  public ScrollStoreActivity_ViewBinding(ScrollStoreActivity target) {
    // With no view given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScrollStoreActivity_ViewBinding(ScrollStoreActivity target, View source) {
    this.target = target;

    // The view is required, so a missing id or a wrong view type fails here; the quoted field name
    // goes into that error.
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tvMenuInclude = Utils.findRequiredViewAsType(source, R.id.tv_menu_include, "field 'tvMenuInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollStoreActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleInclude = null;
    target.tvMenuInclude = null;
    target.tlToolbarInclude = null;
    target.recycler = null;
  }
}
