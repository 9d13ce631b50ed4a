/*
 * Connects VideoCollectFragment's three view fields to the views in its layout and later clears
 * them. The constructor looks up each view by id in source and assigns it to the fragment, failing
 * if an id is missing or the view has another type. unbind drops the fragment reference first and
 * then nulls the fields, so a second unbind throws IllegalStateException.
 */
package com.lordelia.tlhongdou.ui.minefragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuoluo.weibu.R;

public class VideoCollectFragment_ViewBinding implements Unbinder {
  private VideoCollectFragment target;

  @UiThread
  public VideoCollectFragment_ViewBinding(VideoCollectFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.LlEmpty = Utils.findRequiredViewAsType(source, R.id.Ll_empty, "field 'LlEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartRefresh = null;
    target.LlEmpty = null;
  }
}
