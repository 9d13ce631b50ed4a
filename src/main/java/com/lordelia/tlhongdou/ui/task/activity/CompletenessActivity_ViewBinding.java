/*
 * Connects CompletenessActivity's view fields to the views in its layout and releases them again.
 * The one-argument constructor searches the window's decor view. The two-argument constructor
 * searches the given root and assigns each field by id, failing if a view is absent or of the
 * wrong type. unbind nulls every field and may run only once per binding.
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

import com.lordelia.tlhongdou.view.CircleProgress;
import com.tuoluo.weibu.R;

public class CompletenessActivity_ViewBinding implements Unbinder {
  private CompletenessActivity target;

  @UiThread
  public CompletenessActivity_ViewBinding(CompletenessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompletenessActivity_ViewBinding(CompletenessActivity target, View source) {
    this.target = target;

    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tvMenuInclude = Utils.findRequiredViewAsType(source, R.id.tv_menu_include, "field 'tvMenuInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgress.class);
    target.tvPro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tvPro'", TextView.class);
    target.tvAccounts = Utils.findRequiredViewAsType(source, R.id.tv_accounts, "field 'tvAccounts'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletenessActivity target = this.target;
    // A second unbind call finds target already null and throws, which makes the binding
    // single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a repeated call fail instead of running
    // twice.
    this.target = null;

    target.tvTitleInclude = null;
    target.tvMenuInclude = null;
    target.tlToolbarInclude = null;
    target.progress = null;
    target.tvPro = null;
    target.tvAccounts = null;
    target.recycler = null;
  }
}
