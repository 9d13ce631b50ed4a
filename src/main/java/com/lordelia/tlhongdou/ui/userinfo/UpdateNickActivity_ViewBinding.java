/*
 * Connects UpdateNickActivity's annotated view fields to views in its layout and routes clicks on
 * the save view to onViewClicked. unbind undoes both. Every lookup is required, so a layout
 * without one of these ids fails while the binding is built.
 */
package com.lordelia.tlhongdou.ui.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tuoluo.weibu.R;

public class UpdateNickActivity_ViewBinding implements Unbinder {
  private UpdateNickActivity target;

  private View tvRightSaveView;

  @UiThread
  public UpdateNickActivity_ViewBinding(UpdateNickActivity target) {
    // Uses the activity's window decor view as the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNickActivity_ViewBinding(final UpdateNickActivity target, View source) {
    this.target = target;

    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    View view;
    // The save view is both a field and a click target. It is found once, cast for the field, and
    // kept in tvRightSaveView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_right_save, "field 'tvRightSave' and method 'onViewClicked'");
    target.tvRightSave = Utils.castView(view, R.id.tv_right_save, "field 'tvRightSave'", TextView.class);
    tvRightSaveView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // sends one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    target.etNewName = Utils.findRequiredViewAsType(source, R.id.et_new_name, "field 'etNewName'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNickActivity target = this.target;
    // A null target marks the binding as already released, so a second unbind throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleInclude = null;
    target.tvRightSave = null;
    target.tlToolbarInclude = null;
    target.etNewName = null;
    target.tvInputNum = null;

    tvRightSaveView.setOnClickListener(null);
    tvRightSaveView = null;
  }
}
