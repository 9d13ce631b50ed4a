package com.lordelia.tlhongdou.ui.task;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.ui.activity.MainActivity;
import com.lordelia.tlhongdou.ui.fragment.TaskFragment;
import com.tuoluo.weibu.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import backend.Backend;
import backend.Member;
import backend.Tasks;

/** What the task-area tests share: invests on the server, the task tab through MainActivity, rows, a pull-up. */
public final class Screens {

    private Screens() {
    }

    /** Records an invest of the scroll for the member, bought the given number of days ago. */
    static Tasks.Invest invest(Backend backend, Member member, String scrollOid, int daysAgo) {
        Tasks.Book book = backend.state.part(Tasks.Book.class);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - daysAgo * 24L * 3600 * 1000 - 60000));
        return book.record(member, book.scroll(scrollOid), time);
    }

    /**
     * The task tab (TaskFragment) of MainActivity, reached through its rb_task button, on the tab
     * with the given title; the page of that tab (IngFragment or EndFragment) once its answers are in.
     */
    static <F extends Fragment> F taskTab(String title, Class<F> page) {
        TaskFragment task = TestApp.tab(R.id.rb_task, TaskFragment.class);
        XTabLayout tabs = task.getView().findViewById(R.id.xtabs);
        // Selects every tab whose text matches, and does not stop at the first match.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        TestApp.settle();
        for (Fragment fragment : task.getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return page.cast(fragment);
            }
        }
        // Reached when no child fragment of the requested class exists after settling.
        throw new AssertionError("no tab " + title);
    }

    /** The rows the list shows now. */
    static List<View> rows(RecyclerView recycler) {
        // Measuring and laying out at 1080×1920 makes the RecyclerView create its child views.
        // Only the rows that fit in that height are returned.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(recycler.getChildAt(i));
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger drawn upwards over the view (the pull that loads the next page). */
    public static void pullUp(View view) {
        // All three events share one down time and are 0, 50 and 100 ms later. The finger moves up
        // 500 px, from y 600 to y 100, in view coordinates.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 100, 0));
    }
}
