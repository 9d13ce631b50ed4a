/*
 * Binds LoginOutDialog's hint text view and attaches debounced click listeners that send the ok
 * and cancel views to the dialog's handler methods. unbind undoes all of this and may be called
 * only once.
 */
package com.lordelia.tlhongdou.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tuoluo.weibu.R;

public class LoginOutDialog_ViewBinding implements Unbinder {
  private LoginOutDialog target;

  /**
   * These views are kept only so that unbind can remove the listeners attached to them.
   */
  private View view7f0901ca;

  private View view7f0901c9;

  @UiThread
  public LoginOutDialog_ViewBinding(LoginOutDialog target) {
    // Uses the dialog window's decor view as the root for lookups, so the window must already
    // exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginOutDialog_ViewBinding(final LoginOutDialog target, View source) {
    this.target = target;

    View view;
    target.tvHintMessage = Utils.findRequiredViewAsType(source, R.id.tv_hint_message, "field 'tvHintMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.internal_alert_ok, "method 'internal_alert_ok'");
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.internal_alert_ok(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.internal_alert_cancel, "method 'internal_alert_cancel'");
    view7f0901c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.internal_alert_cancel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginOutDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHintMessage = null;

    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
  }
}
