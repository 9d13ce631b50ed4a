/*
 * Connects AlipayFragment's annotated fields to views in its layout and routes clicks on the
 * select button to onViewClicked. unbind undoes all of this. The Utils.findRequired calls throw if
 * an id is missing from source. unbind clears the fragment's fields and the click listener, and it
 * may run only once.
 */
package com.lordelia.tlhongdou.ui.menu.payfragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tuoluo.weibu.R;

public class AlipayFragment_ViewBinding implements Unbinder {
  private AlipayFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View tiBtSelectView;

  @UiThread
  public AlipayFragment_ViewBinding(final AlipayFragment target, View source) {
    this.target = target;

    View view;
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.relativeNiName = Utils.findRequiredViewAsType(source, R.id.relative_ni_name, "field 'relativeNiName'", RelativeLayout.class);
    target.etAliId = Utils.findRequiredViewAsType(source, R.id.et_ali_id, "field 'etAliId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ti_bt_select, "field 'tiBtSelect' and method 'onViewClicked'");
    target.tiBtSelect = Utils.castView(view, R.id.ti_bt_select, "field 'tiBtSelect'", Button.class);
    tiBtSelectView = view;
    // Debouncing makes a rapid double tap call onViewClicked once instead of sending two requests.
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
    AlipayFragment target = this.target;
    // A second unbind throws rather than doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
    target.relativeNiName = null;
    target.etAliId = null;
    target.tiBtSelect = null;

    tiBtSelectView.setOnClickListener(null);
    tiBtSelectView = null;
  }
}
