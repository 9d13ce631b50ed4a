/*
 * Binds GuideActivity's guide_next view to its guideNext field and routes taps to onViewClicked.
 * The one-argument constructor uses the activity's window decor view as the root to search. unbind
 * reverses the binding.
 */
package com.lordelia.tlhongdou.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tuoluo.weibu.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View nextView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.guide_next, "field 'guideNext' and method 'onViewClicked'");
    target.guideNext = Utils.castView(view, R.id.guide_next, "field 'guideNext'", ImageView.class);
    nextView = view;
    // The debouncing listener drops repeat clicks until it re-enables itself on the main thread,
    // so one burst of taps starts the next screen only once.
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
    GuideActivity target = this.target;
    // Fails on a second call, since the first call cleared target before releasing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideNext = null;

    // Removing the listener stops the view from keeping the anonymous listener, and through it the
    // activity, reachable.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
