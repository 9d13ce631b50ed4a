/*
 * Binds HongDouFragment's five view fields (the two balance text views, the record list, the
 * refresh layout and the empty message) to the views with matching IDs in the inflated layout.
 * unbind nulls all five, which is why the fragment's callbacks check views for null before using
 * them. unbind throws if it is called a second time.
 */
package com.lordelia.tlhongdou.ui.menu.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuoluo.weibu.R;

public class HongDouFragment_ViewBinding implements Unbinder {
    private HongDouFragment target;

    @UiThread
    public HongDouFragment_ViewBinding(HongDouFragment target, View source) {
        this.target = target;

        target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
        target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // The refresh layout is looked up as SmartRefreshLayout, so the layout's smart_refresh
        // view must be of that type.
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HongDouFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProperty = null;
        target.tvLock = null;
        target.recycler = null;
        target.smartRefresh = null;
        target.tvEmpty = null;
    }
}
