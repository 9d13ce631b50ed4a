/*
 * Binds the fragment's recycler, refresh layout and empty view by id when constructed; unbind sets
 * those fields and the target back to null.
 */
package com.lordelia.tlhongdou.ui.userinfo.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuoluo.weibu.R;

public class CollectCenterFragment_ViewBinding implements Unbinder {
  private CollectCenterFragment target;

  @UiThread
  public CollectCenterFragment_ViewBinding(CollectCenterFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the view is missing from the layout or has a
    // different type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.Ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectCenterFragment target = this.target;
    // A second call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartRefresh = null;
    target.llEmpty = null;
  }
}
