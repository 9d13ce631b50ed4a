/*
 * Puts TaskFragment's tab layout and pager into its fields and attaches click listeners to five
 * views that have no field in the fragment, all calling onViewClicked. unbind clears the two
 * fields and detaches the five listeners through the references kept here, and a second call
 * throws IllegalStateException. Every lookup is required, so the layout must contain each id used
 * here.
 */
package com.lordelia.tlhongdou.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.tuoluo.weibu.R;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  /**
   * These are the only references to the five clickable views, kept so unbind can remove their
   * listeners.
   */
  private View tvRuleView;

  private View imgTribeView;

  private View imgCompletenessView;

  private View imgMarketView;

  private View imgClassroomView;

  /**
   * Runs on the main thread; a missing id or a wrong type for xtabs or viewpager throws here.
   */
  @UiThread
  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    target.xtabs = Utils.findRequiredViewAsType(source, R.id.xtabs, "field 'xtabs'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // No fragment field takes this view, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    tvRuleView = view;
    // The listener passes on the clicked view, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tribe, "method 'onViewClicked'");
    imgTribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_completeness, "method 'onViewClicked'");
    imgCompletenessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_market, "method 'onViewClicked'");
    imgMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_classroom, "method 'onViewClicked'");
    imgClassroomView = view;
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
    // Read into a local before the field is cleared, so a second unbind finds null and throws.
    TaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtabs = null;
    target.viewpager = null;

    // Detached so the views no longer call into the fragment after its bindings are cleared.
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    imgTribeView.setOnClickListener(null);
    imgTribeView = null;
    imgCompletenessView.setOnClickListener(null);
    imgCompletenessView = null;
    imgMarketView.setOnClickListener(null);
    imgMarketView = null;
    imgClassroomView.setOnClickListener(null);
    imgClassroomView = null;
  }
}
