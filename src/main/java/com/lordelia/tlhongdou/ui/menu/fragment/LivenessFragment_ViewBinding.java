/*
 * Binds LivenessFragment's six view fields (three liveness text views, the record list, the
 * refresh layout and the empty message) to the views with matching IDs in the inflated layout. The
 * lookup fails if any view is missing or of another type. unbind clears the target and all six
 * fields, so the fragment's null checks guard against callbacks that arrive afterwards.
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

public class LivenessFragment_ViewBinding implements Unbinder {
    private LivenessFragment target;

    @UiThread
    public LivenessFragment_ViewBinding(LivenessFragment target, View source) {
        this.target = target;

        target.tvMineLiveness = Utils.findRequiredViewAsType(source, R.id.tv_mine_liveness, "field 'tvMineLiveness'", TextView.class);
        target.tvBaseLiveness = Utils.findRequiredViewAsType(source, R.id.tv_base_liveness, "field 'tvBaseLiveness'", TextView.class);
        target.tvAdditionLiveness = Utils.findRequiredViewAsType(source, R.id.tv_addition_liveness, "field 'tvAdditionLiveness'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared first, so a second unbind finds
        // null and throws instead of clearing the fields twice.
        LivenessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMineLiveness = null;
        target.tvBaseLiveness = null;
        target.tvAdditionLiveness = null;
        target.recycler = null;
        target.smartRefresh = null;
        target.tvEmpty = null;
    }
}
