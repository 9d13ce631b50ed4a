/*
 * Wires MainActivity to its layout: it looks up each required view by id, casts it, and stores it
 * in the activity's fields. It attaches a debounced click listener on the upload image that calls
 * onViewClicked. unbind undoes all of this.
 */
package com.lordelia.tlhongdou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordelia.tlhongdou.view.NoScrollViewPager;
import com.tuoluo.weibu.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewImgUpVideo;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so every id below is searched in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.noViewpager = Utils.findRequiredViewAsType(source, R.id.no_viewpager, "field 'noViewpager'", NoScrollViewPager.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbStore = Utils.findRequiredViewAsType(source, R.id.rb_store, "field 'rbStore'", RadioButton.class);
    target.rbTask = Utils.findRequiredViewAsType(source, R.id.rb_task, "field 'rbTask'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    // This view backs both a field and a click method, so it is fetched once as a plain View, then
    // cast, then kept in viewImgUpVideo so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.img_up_video, "field 'imgUpVideo' and method 'onViewClicked'");
    target.imgUpVideo = Utils.castView(view, R.id.img_up_video, "field 'imgUpVideo'", ImageView.class);
    viewImgUpVideo = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after the previous one, so a
    // fast double tap opens the bottom dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
  }

  /**
   * Nulls every bound field and removes the click listener. Clearing target first makes a second
   * call throw IllegalStateException instead of running on stale state.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noViewpager = null;
    target.rbHome = null;
    target.rbStore = null;
    target.rbTask = null;
    target.rbMine = null;
    target.rgGroup = null;
    target.imgUpVideo = null;
    target.llBody = null;

    viewImgUpVideo.setOnClickListener(null);
    viewImgUpVideo = null;
  }
}
