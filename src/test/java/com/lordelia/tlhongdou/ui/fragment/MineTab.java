package com.lordelia.tlhongdou.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.adapter.TabVpAdapter;
import com.lordelia.tlhongdou.ui.activity.MainActivity;
import com.lordelia.tlhongdou.ui.task.Screens;
import com.tuoluo.weibu.R;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity opened on tab 3, the Mine tab, as the signed-in user reaches it. */
public final class MineTab {

    public final MainActivity activity;
    public final View view;

    private MineTab(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public static MineTab open() {
        MineFragment mine = TestApp.tab(R.id.rb_mine, MineFragment.class);
        assertTrue(mine.getView().isShown());
        return new MineTab((MainActivity) mine.getActivity(), mine.getView());
    }

    /** The next screen started, past the permission requests MainActivity makes on resume; null when none. */
    public Intent started() {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    /** Taps a view and answers the class name of the screen it started (null when none). */
    public String tap(View target) {
        target.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = started();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Shows the list's last row (the list laid out 1080 x 600) and draws a finger upwards over the
     * refresh layout around it: the pull that loads the next page.
     */
    public static void pullUp(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        Screens.pullUp((View) list.getParent());
    }

    /** Selects the tab with this title and answers its page, laid out at full size. */
    public View page(String title) {
        XTabLayout tabs = view.findViewById(R.id.xtabs);
        ViewPager pager = view.findViewById(R.id.viewpager);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                TestApp.settle();
                View page = ((TabVpAdapter) pager.getAdapter()).getItem(i).getView();
                page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                page.layout(0, 0, 1080, 1920);
                return page;
            }
        }
        throw new AssertionError("no tab " + title);
    }
}
