/*
 * Binds BandFragment's four form fields to their layout views. Clicks on the bank-name row and the
 * save button both go to onViewClicked, which tells them apart by view id. The constructor throws
 * if an id is missing. unbind nulls the fields, detaches both click listeners, and throws if
 * called again.
 */
package com.lordelia.tlhongdou.ui.menu.payfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tuoluo.weibu.R;

public class BandFragment_ViewBinding implements Unbinder {
  private BandFragment target;

  /**
   * Held only so unbind can detach its listener. Unlike the form fields, the row is never given to
   * the fragment.
   */
  private View relativeBankNameView;

  private View btnSaveView;

  @UiThread
  public BandFragment_ViewBinding(final BandFragment target, View source) {
    this.target = target;

    View view;
    target.nickName = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'nickName'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'bankName'", TextView.class);
    target.etZBank = Utils.findRequiredViewAsType(source, R.id.et_z_bank, "field 'etZBank'", EditText.class);
    target.etBankId = Utils.findRequiredViewAsType(source, R.id.et_bank_id, "field 'etBankId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.relative_bank_name, "method 'onViewClicked'");
    relativeBankNameView = view;
    // The clicked view p0 is passed on so onViewClicked can switch on its id. Debouncing keeps a
    // quick double tap from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    // Same handler as the bank-name row. Debouncing here keeps one burst of taps from sending the
    // edit request twice.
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
    BandFragment target = this.target;
    // Guards against a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickName = null;
    target.bankName = null;
    target.etZBank = null;
    target.etBankId = null;

    relativeBankNameView.setOnClickListener(null);
    relativeBankNameView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
