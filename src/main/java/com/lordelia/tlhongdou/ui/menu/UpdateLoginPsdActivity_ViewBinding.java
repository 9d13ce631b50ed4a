/*
 * Connects UpdateLoginPsdActivity's annotated view fields to views found under a root view, and
 * sends clicks on the code button and the save button to its onViewClicked. The one-argument
 * constructor uses the window's decor view as that root. unbind clears every field and both
 * listeners and may run only once.
 */
package com.lordelia.tlhongdou.ui.menu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tuoluo.weibu.R;

public class UpdateLoginPsdActivity_ViewBinding implements Unbinder {
  private UpdateLoginPsdActivity target;

  /**
   * Holds the tv_code view so unbind can remove its click listener.
   */
  private View view2131297431;

  /**
   * Holds the btn_save view so unbind can remove its click listener.
   */
  private View view2131296487;

  @UiThread
  public UpdateLoginPsdActivity_ViewBinding(UpdateLoginPsdActivity target) {
    // Utils.findRequiredView throws if an id is missing, so every id below must exist in the
    // activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateLoginPsdActivity_ViewBinding(final UpdateLoginPsdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tvMenuInclude = Utils.findRequiredViewAsType(source, R.id.tv_menu_include, "field 'tvMenuInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    // tv_code is both a bound field and a click source, so the view is looked up once, cast for
    // the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131297431 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one tap triggers one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLoginPsd = Utils.findRequiredViewAsType(source, R.id.et_login_psd, "field 'etLoginPsd'", EditText.class);
    target.etLoginPsdOk = Utils.findRequiredViewAsType(source, R.id.et_login_psd_ok, "field 'etLoginPsdOk'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131296487 = view;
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
    UpdateLoginPsdActivity target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleInclude = null;
    target.tvMenuInclude = null;
    target.tlToolbarInclude = null;
    target.tvPhone = null;
    target.etPhoneCode = null;
    target.tvCode = null;
    target.etLoginPsd = null;
    target.etLoginPsdOk = null;
    target.btnSave = null;

    // Removing the listeners drops their references to the activity.
    view2131297431.setOnClickListener(null);
    view2131297431 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
