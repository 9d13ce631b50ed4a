/*
 * Fills IngFragment's recycler, smartRefresh and tvEmpty from source when constructed, and empties
 * them in unbind.
 */
package com.lordelia.tlhongdou.ui.task.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuoluo.weibu.R;

public class IngFragment_ViewBinding implements Unbinder {
  private IngFragment target;

  /**
   * Marked for the UI thread; the target is kept only until unbind.
   */
  @UiThread
  public IngFragment_ViewBinding(IngFragment target, View source) {
    this.target = target;

    // Throws if any required view is absent or of another type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IngFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.recycler = null;
    target.smartRefresh = null;
    target.tvEmpty = null;
  }
}
