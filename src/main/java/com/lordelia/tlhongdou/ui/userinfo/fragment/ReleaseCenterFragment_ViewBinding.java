/*
 * Binds only the refresh layout and the empty view into ReleaseCenterFragment. The fragment finds
 * the recycler itself, so unbind clears just these two fields.
 */
package com.lordelia.tlhongdou.ui.userinfo.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuoluo.weibu.R;

public class ReleaseCenterFragment_ViewBinding implements Unbinder {
  private ReleaseCenterFragment target;

  @UiThread
  public ReleaseCenterFragment_ViewBinding(ReleaseCenterFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing from the layout or names a view of
    // another type.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.Ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseCenterFragment target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.llEmpty = null;
  }
}
