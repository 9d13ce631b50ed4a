/*
 * Connects GradeFragment's two text view fields to the views with matching IDs in the inflated
 * layout, and unbind sets them back to null. findRequiredViewAsType looks up and casts each view,
 * failing with a message that names the field if the view is missing.
 */
package com.lordelia.tlhongdou.ui.menu.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tuoluo.weibu.R;

public class GradeFragment_ViewBinding implements Unbinder {
    private GradeFragment target;

    @UiThread
    public GradeFragment_ViewBinding(GradeFragment target, View source) {
        this.target = target;

        target.tvMineLiveness = Utils.findRequiredViewAsType(source, R.id.tv_mine_liveness, "field 'tvMineLiveness'", TextView.class);
        target.tvTuiNum = Utils.findRequiredViewAsType(source, R.id.tv_tui_num, "field 'tvTuiNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GradeFragment target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMineLiveness = null;
        target.tvTuiNum = null;
    }
}
