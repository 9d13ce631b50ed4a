/*
 * Connects Guide2Activity's guide2_next view to its field and click method, and undoes both in
 * unbind. The one-argument constructor searches the activity's window decor view. The view is also
 * kept in nextView, so unbind can detach its listener after the target reference is dropped.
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

public class Guide2Activity_ViewBinding implements Unbinder {
  private Guide2Activity target;

  private View nextView;

  @UiThread
  public Guide2Activity_ViewBinding(Guide2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Guide2Activity_ViewBinding(final Guide2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.guide2_next, "field 'guide2Next' and method 'onViewClicked'");
    target.guide2Next = Utils.castView(view, R.id.guide2_next, "field 'guide2Next'", ImageView.class);
    nextView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread. A fast double tap therefore reaches onViewClicked only once.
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
    Guide2Activity target = this.target;
    // A second unbind call throws here, because the first call cleared target before releasing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guide2Next = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
