/*
 * Connects UserMessageActivity's annotated fields and click method to views, in the ButterKnife
 * style. The constructor looks up five views into the activity's fields and attaches onViewClicked
 * to four clickable views. unbind reverses both steps and may run only once.
 */
package com.lordelia.tlhongdou.ui.userinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuoluo.weibu.R;

public class UserMessageActivity_ViewBinding implements Unbinder {
    private UserMessageActivity target;

    /**
     * Keeps the four clickable views so unbind can detach their listeners.
     */
    private View view17df, view17ec, view17e7, view17e5;

    @UiThread
    public UserMessageActivity_ViewBinding(UserMessageActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserMessageActivity_ViewBinding(final UserMessageActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
        target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onViewClicked'");
        view17df = view;
        // The debouncing wrapper stops one rapid burst of taps from firing onViewClicked several
        // times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zan, "method 'onViewClicked'");
        view17ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
        view17e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fannum, "method 'onViewClicked'");
        view17e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserMessageActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these is what the null checks in GetNoticeListSuccess guard against.
        target.tvTitleInclude = null;
        target.tlToolbarInclude = null;
        target.recycler = null;
        target.smartRefresh = null;
        target.tvEmpty = null;

        // Removing each listener lets the views stop referring to the activity through target.
        view17df.setOnClickListener(null);
        view17df = null;
        view17ec.setOnClickListener(null);
        view17ec = null;
        view17e7.setOnClickListener(null);
        view17e7 = null;
        view17e5.setOnClickListener(null);
        view17e5 = null;
    }
}
