/*
 * Checks the task tab on MainActivity's rb_task: its two pager tabs and its five shortcut buttons.
 * Tab 1 is selected first and then tab 0, and after each the test checks the pager position, the
 * page's fragment type and that the fragment is added and visible. Each button is then clicked and
 * the started screen compared with its entry in screens.
 */
package com.lordelia.tlhongdou.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.adapter.TabVpAdapter;
import com.lordelia.tlhongdou.ui.activity.MainActivity;
import com.lordelia.tlhongdou.ui.task.activity.CompletenessActivity;
import com.lordelia.tlhongdou.ui.task.activity.HDClassActivity;
import com.lordelia.tlhongdou.ui.task.activity.RuleActivity;
import com.lordelia.tlhongdou.ui.task.activity.ScrollStoreActivity;
import com.lordelia.tlhongdou.ui.task.activity.TribeActivity;
import com.lordelia.tlhongdou.ui.task.fragment.EndFragment;
import com.lordelia.tlhongdou.ui.task.fragment.IngFragment;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task tab as MainActivity's tab 2 (rb_task): its two list tabs and its buttons (job 1). */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {

    @Before
    public void setUp() throws Exception {
        // The server must be running and the member logged in before MainActivity opens.
        TestApp.server();
        TestApp.loginAs(TestApp.seeded("13800000001"));
    }

    @Test
    public void itsTabsShowTheListsAndItsButtonsOpenTheTaskScreens() {
        TaskFragment task = TestApp.tab(R.id.rb_task, TaskFragment.class);
        MainActivity main = (MainActivity) task.getActivity();
        View tab = task.getView();

        XTabLayout tabs = tab.findViewById(R.id.xtabs);
        ViewPager pager = tab.findViewById(R.id.viewpager);
        TabVpAdapter pages = (TabVpAdapter) pager.getAdapter();
        // titles and lists are indexed by tab position, and the loop below reads both by that
        // index.
        String[] titles = {"进行中", "已完成"};
        Class<?>[] lists = {IngFragment.class, EndFragment.class};
        assertEquals(2, tabs.getTabCount());
        // Selecting tab 1 and then tab 0 makes the second selection a real move back from the
        // first.
        for (int i : new int[]{1, 0}) {
            assertEquals(titles[i], String.valueOf(tabs.getTabAt(i).getText()));
            tabs.getTabAt(i).select();
            TestApp.settle();
            assertEquals(i, pager.getCurrentItem());
            Fragment shown = pages.getItem(i);
            assertTrue(lists[i].isInstance(shown));
            assertTrue(shown.isAdded() && shown.getUserVisibleHint());
        }

        // buttons and screens are paired by index, so a new button needs its screen at the same
        // position.
        int[] buttons = {R.id.tv_rule, R.id.img_tribe, R.id.img_completeness, R.id.img_market, R.id.img_classroom};
        Class<?>[] screens = {RuleActivity.class, TribeActivity.class, CompletenessActivity.class,
                ScrollStoreActivity.class, HDClassActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tab.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // settle runs pending work before the next click.
            TestApp.settle();
        }
    }
}
