/*
 * Looks up HomeFragment's views inside a given root view, stores them in the fragment's fields,
 * and sends clicks on five of them to the fragment's single onViewClicked method. The constructor
 * does all the binding at once and keeps a second reference to each clickable view in this class.
 * Unbind later clears the fragment's fields and removes the listeners through those kept
 * references. One instance serves one bind and unbind cycle: unbind leaves target null, and a
 * second call throws.
 */
package com.lordelia.tlhongdou.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordelia.tlhongdou.view.CircleProgressbar;
import com.tuoluo.weibu.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects that it
   * has already run.
   */
  private HomeFragment target;

  /**
   * Each of these five holds a view that got a click listener, so unbind can detach it after the
   * fragment's own field has been cleared.
   */
  private View viewImgLQJL;

  private View viewTvTui;

  private View viewTvFocus;

  private View viewImgLive;

  private View viewImgSearch;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, naming the quoted field in its message, when the id is
    // missing from source or the view has another type.
    target.verticalPager = Utils.findRequiredViewAsType(source, R.id.vertical_pager, "field 'verticalPager'", VerticalViewPager.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", ProgressBar.class);
    target.mVideoRefresh = Utils.findRequiredViewAsType(source, R.id.video_refresh, "field 'mVideoRefresh'", SwipeRefreshLayout.class);
    target.circleProgressbar = Utils.findRequiredViewAsType(source, R.id.circle_progressbar, "field 'circleProgressbar'", CircleProgressbar.class);
    view = Utils.findRequiredView(source, R.id.img_LQJL, "field 'imgLQJL' and method 'onViewClicked'");
    target.imgLQJL = Utils.castView(view, R.id.img_LQJL, "field 'imgLQJL'", ImageView.class);
    viewImgLQJL = view;
    // All five listeners call the same onViewClicked and pass the clicked view, so the fragment
    // tells them apart by id. The debouncing base skips clicks that follow too quickly after one
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tui, "field 'tvTui' and method 'onViewClicked'");
    target.tvTui = Utils.castView(view, R.id.tv_tui, "field 'tvTui'", TextView.class);
    viewTvTui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    viewTvFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_live, "field 'imgLive' and method 'onViewClicked'");
    target.imgLive = Utils.castView(view, R.id.img_live, "field 'imgLive'", ImageView.class);
    viewImgLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    viewImgSearch = view;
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
    HomeFragment target = this.target;
    // A second unbind throws here instead of running on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verticalPager = null;
    target.bottomBar = null;
    target.mVideoRefresh = null;
    target.circleProgressbar = null;
    target.imgLQJL = null;
    target.tvTui = null;
    target.tvFocus = null;
    target.imgLive = null;
    target.imgSearch = null;

    // Listeners are removed last, after the fragment fields, and each kept view is then nulled so
    // this object holds no views once unbound.
    viewImgLQJL.setOnClickListener(null);
    viewImgLQJL = null;
    viewTvTui.setOnClickListener(null);
    viewTvTui = null;
    viewTvFocus.setOnClickListener(null);
    viewTvFocus = null;
    viewImgLive.setOnClickListener(null);
    viewImgLive = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
  }
}
