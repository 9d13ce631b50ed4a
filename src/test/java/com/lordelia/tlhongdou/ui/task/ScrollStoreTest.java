/*
 * Walks through the scroll store. The 进行中 task list starts empty, the store lists scrolls with
 * their names, costs and artwork, and the detail dialog shows one scroll's terms. Exchanging a
 * scroll costs 红豆 and adds an invest to 进行中. The IngFragment is fetched before the store opens and
 * read again after the exchange, so the test also checks that the task list updates without being
 * reopened. Images are compared by the resource id their drawable came from, not by image content.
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
import com.lordelia.tlhongdou.ui.task.fragment.IngFragment;
import com.lordelia.tlhongdou.view.LookScrollDetailDialog;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;
import backend.Member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScrollStoreTest {

    private Backend backend;
    private Member me;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
        me = TestApp.loginAs(TestApp.seeded("13800000001"));
    }

    /**
     * Reads, through the Robolectric shadow, which resource the image's drawable was created from.
     */
    private static int art(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsTheScrollsShowsDetailsAndExchangesOne() {
        IngFragment ing = Screens.taskTab("进行中", IngFragment.class);
        // The seeded member has no running invest yet.
        assertEquals(View.VISIBLE, ing.getView().findViewById(R.id.tv_empty).getVisibility());

        ScrollStoreActivity store = Robolectric.buildActivity(ScrollStoreActivity.class).setup().get();
        TestApp.settle();
        RecyclerView recycler = store.findViewById(R.id.recycler);
        List<View> rows = Screens.rows(recycler);
        assertEquals("快乐卷轴", Screens.text(rows.get(0), R.id.tv_start_scroll_name));
        // The first and third rows carry different button art: icon_no_get here and
        // icon_conversion on the third row.
        assertEquals(R.mipmap.icon_no_get, art(rows.get(0), R.id.iv_get));
        assertEquals(R.mipmap.bg_happy_scroll, art(rows.get(0), R.id.iv_scroll_bg));
        assertEquals("二星卷轴", Screens.text(rows.get(2), R.id.tv_start_scroll_name));
        // The store shows the cost and the total return as decimals followed by "颗".
        assertEquals("100.0颗", Screens.text(rows.get(2), R.id.tv_hd_need_num));
        assertEquals("125.0颗", Screens.text(rows.get(2), R.id.tv_complete_hd_num));
        assertEquals(R.mipmap.icon_conversion, art(rows.get(2), R.id.iv_get));
        assertEquals(R.mipmap.bg_2start_scroll, art(rows.get(2), R.id.iv_scroll_bg));

        rows.get(2).findViewById(R.id.tv_scroll_detail).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail instanceof LookScrollDetailDialog);
        assertEquals("二星卷轴", ((TextView) detail.findViewById(R.id.tv_scroll_grade)).getText().toString());
        // The dialog shows the same figures with other units: "个" for the cost and "%" for the
        // return.
        assertEquals("100.0个", ((TextView) detail.findViewById(R.id.tv_hd_num)).getText().toString());
        assertEquals("125.0%", ((TextView) detail.findViewById(R.id.tv_proportion)).getText().toString());
        assertEquals("30天", ((TextView) detail.findViewById(R.id.tv_effective_time)).getText().toString());
        // Closes the detail dialog so the next latest dialog is the exchange confirmation.
        detail.findViewById(R.id.img_close).performClick();

        // Exchanges the second row, which the invest checked below shows to be 一星卷轴.
        rows.get(1).findViewById(R.id.iv_get).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否要兑换卷轴？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();

        assertEquals("兑换成功", TestApp.lastToast());
        // The delta of 0 makes this an exact compare, so the balance after paying for the scroll
        // must be exactly 110.
        assertEquals(110.0, me.balance("HD"), 0);
        // This IngFragment is the one fetched before the store opened.
        List<View> invests = Screens.rows((RecyclerView) ing.getView().findViewById(R.id.recycler));
        assertEquals(1, invests.size());
        assertEquals("一星卷轴", Screens.text(invests.get(0), R.id.tv_scroll_name));
        assertEquals(View.GONE, ing.getView().findViewById(R.id.tv_empty).getVisibility());
    }
}
