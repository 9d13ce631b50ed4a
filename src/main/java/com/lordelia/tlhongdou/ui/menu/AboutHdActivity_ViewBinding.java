/*
 * Assigns AboutHdActivity's annotated fields to views found by id under a root view, and routes
 * taps on the update image to onViewClicked. unbind reverses both steps. The one-argument
 * constructor uses the window's decor view as the root.
 */
package com.lordelia.tlhongdou.ui.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tuoluo.weibu.R;

public class AboutHdActivity_ViewBinding implements Unbinder {
  private AboutHdActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view7f0901bd;

  @UiThread
  public AboutHdActivity_ViewBinding(AboutHdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutHdActivity_ViewBinding(final AboutHdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tvMenuInclude = Utils.findRequiredViewAsType(source, R.id.tv_menu_include, "field 'tvMenuInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // Fetched as a plain View first because the same view is cast into imgUpdate and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.img_update, "field 'imgUpdate' and method 'onViewClicked'");
    target.imgUpdate = Utils.castView(view, R.id.img_update, "field 'imgUpdate'", ImageView.class);
    view7f0901bd = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that follows the previous one too
    // closely, so a quick double tap starts one version check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutHdActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleInclude = null;
    target.tvMenuInclude = null;
    target.tlToolbarInclude = null;
    target.tvVersion = null;
    target.imgUpdate = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
  }
}
