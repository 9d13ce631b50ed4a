/*
 * Robolectric tests of the task screens' refusals and edge cases, each run against the in-process
 * backend that setUp takes from TestApp.server() before every test. Most tests sign in a seeded
 * member, build a screen, and call TestApp.settle() after each action so the assertions see the
 * settled screen. exchange() drives the store's tap-then-confirm flow, and store() builds the
 * scroll store. The assertions read both the UI (toasts, row icons, visibilities, adapter counts)
 * and the backend state (balances, Tasks.Book entries) to show that a refused action left nothing
 * behind.
 */
package com.lordelia.tlhongdou.ui.task;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.ui.task.activity.ScrollStoreActivity;
import com.lordelia.tlhongdou.ui.task.activity.TribeActivity;
import com.lordelia.tlhongdou.ui.task.fragment.EndFragment;
import com.lordelia.tlhongdou.ui.task.fragment.IngFragment;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Member;
import backend.Tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The refusals and edges the task screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class TaskRulesTest {

    /**
     * Kept so tests can check server-side state after UI actions, such as the Tasks.Book invests
     * and the member balances.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
    }

    /** Taps the row's exchange icon and, when the confirm dialog comes, answers 是. */
    private static void exchange(ScrollStoreActivity store, int position) {
        // ShadowDialog.getLatestDialog keeps returning the old dialog when nothing new is shown,
        // so comparing against this snapshot tells whether the tap raised a confirm dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        Screens.rows((RecyclerView) store.findViewById(R.id.recycler)).get(position).findViewById(R.id.iv_get).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a new dialog is confirmed. When the app refuses without asking, as for a scroll
        // already taken, the tap ends here and the caller checks the toast instead.
        if (dialog != before) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Settles after the click so the exchange's answer and its toast are in place before the
        // caller asserts.
        TestApp.settle();
    }

    private static ScrollStoreActivity store() {
        ScrollStoreActivity store = Robolectric.buildActivity(ScrollStoreActivity.class).setup().get();
        // Settling after setup() lets the store's list load, so the rows that exchange() reads
        // exist.
        TestApp.settle();
        return store;
    }

    @Test
    public void aShortBalanceShowsTheServersRefusal() {
        // Member 13800000003 holds 5 HD, as the balance assert shows, which is short of the 100
        // the two-star scroll in row 2 costs.
        Member me = TestApp.loginAs(TestApp.seeded("13800000003"));
        exchange(store(), 2);
        assertEquals("红豆不足，兑换二星卷轴需要100颗红豆", TestApp.lastToast());
        // A balance still at 5 and no invest recorded show that the refusal came before any
        // charge.
        assertEquals(5.0, me.balance("HD"), 0);
        assertEquals(0, backend.state.part(Tasks.Book.class).invests.size());
    }

    @Test
    public void theFreeScrollIsTakenOnce() {
        Member me = TestApp.loginAs(TestApp.seeded("13800000001"));
        ScrollStoreActivity store = store();
        exchange(store, 0);
        assertEquals("领取成功", TestApp.lastToast());
        // Once taken, row 0's icon becomes icon_get; the shadow's creating resource id identifies
        // which drawable is shown.
        View free = Screens.rows((RecyclerView) store.findViewById(R.id.recycler)).get(0);
        assertEquals(R.mipmap.icon_get,
                shadowOf(((ImageView) free.findViewById(R.id.iv_get)).getDrawable()).getCreatedFromResId());

        // The second tap must raise no new dialog: the repeat is refused before confirmation with
        // the toast 不能重复领取~ (cannot claim again).
        Dialog before = ShadowDialog.getLatestDialog();
        exchange(store, 0);
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals("不能重复领取~", TestApp.lastToast());
        // One book entry and a balance of 120 show that the second tap changed nothing on the
        // server.
        assertEquals(1, backend.state.part(Tasks.Book.class).of(me).size());
        assertEquals(120.0, me.balance("HD"), 0);
    }

    @Test
    public void emptyListsShowTheEmptyView() {
        TestApp.loginAs(TestApp.seeded("13800000003"));
        // Member 13800000003 has no tasks, so both the in-progress and the finished tabs hide the
        // refresh layout and show tv_empty.
        for (Fragment list : new Fragment[]{Screens.taskTab("进行中", IngFragment.class), Screens.taskTab("已完成", EndFragment.class)}) {
            assertEquals(View.GONE, list.getView().findViewById(R.id.smart_refresh).getVisibility());
            assertEquals(View.VISIBLE, list.getView().findViewById(R.id.tv_empty).getVisibility());
        }

        TribeActivity tribe = Robolectric.buildActivity(TribeActivity.class).setup().get();
        TestApp.settle();
        // The tribe header still fills in with no members: the masked phone keeps three leading
        // and four trailing digits, and tv_next is 0.
        assertEquals("138****0001", ((TextView) tribe.findViewById(R.id.tv_king)).getText().toString());
        assertEquals("0", ((TextView) tribe.findViewById(R.id.tv_next)).getText().toString());
        for (Fragment list : tribe.getSupportFragmentManager().getFragments()) {
            assertEquals(View.VISIBLE, list.getView().findViewById(R.id.tv_empty).getVisibility());
        }
    }

    /** Lists whose first answer was refused (no one signed in) answer a pull up with no more data. */
    @Test
    public void aPullUpAfterARefusedAnswerFindsNoMoreData() {
        // No one signs in here, so the first request of every list is refused.
        IngFragment ing = Screens.taskTab("进行中", IngFragment.class);
        List<Fragment> lists = new ArrayList<>(ing.getParentFragment().getChildFragmentManager().getFragments());
        TribeActivity tribe = Robolectric.buildActivity(TribeActivity.class).setup().get();
        TestApp.settle();
        lists.addAll(tribe.getSupportFragmentManager().getFragments());
        // Four lists in all: the children of the task tabs' parent plus the tribe's two member
        // fragments.
        assertEquals(4, lists.size());
        for (Fragment list : lists) {
            // Toasts are reset for each list, so lastToast can only be this list's answer.
            ShadowToast.reset();
            Screens.pullUp(list.getView().findViewById(R.id.smart_refresh));
            TestApp.settle();
            // IngFragment words it 没有更多数据~ while the others say 无更多数据~; both mean "no more data".
            assertEquals(list instanceof IngFragment ? "没有更多数据~" : "无更多数据~", TestApp.lastToast());
        }
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilTheLast() {
        Member me = TestApp.loginAs(TestApp.seeded("13800000001"));
        // 25 invests give a first page of 20, as the next assert shows, and a second page of 5.
        for (int i = 0; i < 25; i++) {
            Screens.invest(backend, me, "S1", 1);
        }
        IngFragment ing = Screens.taskTab("进行中", IngFragment.class);
        RecyclerView recycler = ing.getView().findViewById(R.id.recycler);
        View refresh = ing.getView().findViewById(R.id.smart_refresh);
        assertEquals(20, recycler.getAdapter().getItemCount());

        // The list is scrolled to its last loaded row (index 19 of 20) and laid out before the
        // pull up, the way a user reaches the end.
        recycler.scrollToPosition(19);
        Screens.rows(recycler);
        Screens.pullUp(refresh);
        TestApp.settle();
        assertEquals(25, recycler.getAdapter().getItemCount());

        // After 25 rows a third pull finds nothing further: the no-more toast appears and the
        // count stays at 25.
        recycler.scrollToPosition(24);
        Screens.rows(recycler);
        Screens.pullUp(refresh);
        TestApp.settle();
        assertEquals("没有更多数据~", TestApp.lastToast());
        assertEquals(25, recycler.getAdapter().getItemCount());
    }
}
