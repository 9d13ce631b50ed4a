/*
 * Covers the menu's wallet screens: payout accounts on DealTypeActivity, recharge on
 * ChongZhiWDActivity and the diamond ledger on MasonryActivity. Tests change the signed-in
 * member's fields or the backend's Menu.Store before building a screen. They read results from
 * views, toasts, the member and the store's orders. tab finds a fragment's view by class, and
 * payoutScreen waits until both payout fragments exist. Each recharge test submits a count and
 * then checks for either a refusal toast or an unpaid order.
 */
package com.lordelia.tlhongdou.ui.menu;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.ui.fragment.MineTab;
import com.lordelia.tlhongdou.ui.menu.payfragment.AlipayFragment;
import com.lordelia.tlhongdou.ui.menu.payfragment.BandFragment;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.Member;
import backend.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Payout accounts, recharge and the diamond ledger. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private Backend backend;
    private Member me;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
        // Reset before each test; the recharge tests then wait for the cancelled-payment toast.
        PayTask.testResultStatus = null;
        me = MenuTesting.session("13800000001");
    }

    /**
     * Returns the view of the first attached fragment of the given class, and fails the test when
     * there is none.
     */
    private View tab(DealTypeActivity screen, Class<? extends Fragment> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private DealTypeActivity payoutScreen() {
        DealTypeActivity screen = Robolectric.buildActivity(DealTypeActivity.class).setup().get();
        // Waits for both payout fragments, bank and Alipay, so tab can find either.
        TestApp.waitUntil(() -> screen.getSupportFragmentManager().getFragments().size() == 2);
        TestApp.settle();
        return screen;
    }

    @Test
    public void payoutAccountsPrefillPickABankAndSave() {
        // Bank details set on the member before the screen opens must show up already filled in.
        me.cardName = "李红";
        me.bankName = "招商银行";
        me.subBranchBank = "深圳南山支行";
        me.cardNumber = "6225880000001111";
        DealTypeActivity screen = payoutScreen();
        View bank = tab(screen, BandFragment.class);
        assertEquals("李红", text(bank, R.id.et_nickname));
        assertEquals("招商银行", text(bank, R.id.tv_bank_name));
        assertEquals("深圳南山支行", text(bank, R.id.et_z_bank));
        assertEquals("6225880000001111", text(bank, R.id.et_bank_id));

        bank.findViewById(R.id.relative_bank_name).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = picker.findViewById(R.id.listView);
        // The picker lists every bank in the store; tapping position 2 picks 中国银行 and closes the
        // picker.
        assertEquals(backend.state.part(Menu.Store.class).banks.size(), list.getAdapter().getCount());
        list.performItemClick(null, 2, 2);
        assertEquals("中国银行", text(bank, R.id.tv_bank_name));
        assertFalse(picker.isShowing());
        TestApp.settle();
        ((EditText) bank.findViewById(R.id.et_bank_id)).setText("6217000000002222");
        // Save sends the chosen bank and the new card number, and both end up on the member.
        bank.findViewById(R.id.btn_save).performClick();
        TestApp.settle();
        assertEquals("保存成功", TestApp.lastToast());
        assertEquals("中国银行", me.bankName);
        assertEquals("6217000000002222", me.cardNumber);

        View alipay = tab(screen, AlipayFragment.class);
        ((EditText) alipay.findViewById(R.id.et_nickname)).setText("李红");
        ((EditText) alipay.findViewById(R.id.et_ali_id)).setText("lihong@example.com");
        // The Alipay tab saves name and account with its own button, onto alipayName and alipay.
        alipay.findViewById(R.id.ti_bt_select).performClick();
        TestApp.settle();
        assertEquals("保存成功", TestApp.lastToast());
        assertEquals("lihong@example.com", me.alipay);
        assertEquals("李红", me.alipayName);
    }

    @Test
    public void payoutAccountsRefuseAnEmptyField() {
        View bank = tab(payoutScreen(), BandFragment.class);
        ((EditText) bank.findViewById(R.id.et_nickname)).setText("李红");
        ((EditText) bank.findViewById(R.id.et_z_bank)).setText("深圳南山支行");
        // With the card number left empty, the form is refused with its toast and nothing is
        // saved, so cardName stays empty.
        bank.findViewById(R.id.btn_save).performClick();
        TestApp.settle();
        assertEquals("请输入银行卡号", TestApp.lastToast());
        assertEquals("", me.cardName);
    }

    private ChongZhiWDActivity rechargeScreen() {
        ChongZhiWDActivity screen = Robolectric.buildActivity(ChongZhiWDActivity.class).setup().get();
        TestApp.settle();
        return screen;
    }

    /**
     * Types the count into the recharge field, whose id is edit_phone, then taps submit and
     * settles.
     */
    private static void submit(ChongZhiWDActivity screen, String count) {
        ((EditText) screen.findViewById(R.id.edit_phone)).setText(count);
        screen.findViewById(R.id.tv_submit).performClick();
        TestApp.settle();
    }

    @Test
    public void rechargeSubmitsAnOrderThatStaysUnpaid() {
        ChongZhiWDActivity screen = rechargeScreen();
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("100");
        // Typing 100 updates the amount due at once, to ¥ 100.0, so the default unit price is 1.
        assertEquals("需付款：¥ 100.0", text(screen.getWindow().getDecorView(), R.id.tv_money));
        submit(screen, "100");
        TestApp.waitUntil(() -> "已取消支付".equals(TestApp.lastToast()));

        // The order is of kind ZS with count 100 and stays unpaid, so the diamond balance stays at
        // 500.
        Menu.Order order = backend.state.part(Menu.Store.class).orders.get(0);
        assertEquals("ZS", order.kind);
        assertEquals(100, order.count, 0);
        assertFalse(order.paid);
        assertEquals(500, me.balance("ZS"), 0);
        assertNotEquals("支付成功！", TestApp.lastToast());
    }

    @Test
    public void rechargeChecksTheCountAgainstTheSettings() {
        ChongZhiWDActivity screen = rechargeScreen();
        submit(screen, "");
        // The refusals follow the order of the checks: empty, 25 (not a multiple of 10), 6000
        // (above the maximum 5000), then 10 (a multiple but below the minimum 20); none of them
        // creates an order.
        assertEquals("请输入充值数量", TestApp.lastToast());
        submit(screen, "25");
        assertEquals("充值金额必须是 10.0 的倍数", TestApp.lastToast());
        submit(screen, "6000");
        assertEquals("超过最大可充值金额 5000.0", TestApp.lastToast());
        submit(screen, "10");
        assertEquals("超过最小可充值金额 20.0", TestApp.lastToast());
        assertTrue(backend.state.part(Menu.Store.class).orders.isEmpty());
    }

    /** 100 at 1.1 each is 110.00000000000001 in doubles: still a multiple of 10 to the cent. */
    @Test
    public void rechargeTakesAMultipleReachedWithAFractionalPrice() {
        // Only the unit price changes; a count of 100 still passes the checks and the order keeps
        // count 100.
        backend.state.part(Menu.Store.class).recharge.UnitPrice = 1.1;
        submit(rechargeScreen(), "100");
        TestApp.waitUntil(() -> "已取消支付".equals(TestApp.lastToast()));
        assertEquals(100, backend.state.part(Menu.Store.class).orders.get(0).count, 0);
    }

    @Test
    public void diamondsShowTheBalanceAndTheLedgerOrTheEmptyView() throws Exception {
        // Starting from 500, adding 100 and taking 30 gives 570.0; the ledger shows two rows with
        // the newest first, so row 0 is the -30 gift entry.
        backend.state.credit(me, "ZS", 100, "充值", "充值钻石");
        backend.state.credit(me, "ZS", -30, "送礼", "送出礼物");
        MasonryActivity screen = Robolectric.buildActivity(MasonryActivity.class).setup().get();
        TestApp.settle();
        View root = screen.getWindow().getDecorView();
        assertEquals("570.0", text(root, R.id.tv_masonry_num));
        RecyclerView recycler = screen.findViewById(R.id.recycler);
        assertEquals(2, recycler.getAdapter().getItemCount());
        // Measuring and laying out the RecyclerView gives it a size, so getChildAt returns real
        // rows.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        assertEquals("送礼", text(recycler.getChildAt(0), R.id.tv_get_type));
        assertEquals("-30", text(recycler.getChildAt(0), R.id.tv_add_property));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_empty).getVisibility());

        // Twenty-three more entries bring the ledger to 25; after pullUp and settling, the adapter
        // holds all 25, and a 600-pixel layout shows the list scrolled past row 0.
        for (int i = 0; i < 23; i++) {
            backend.state.credit(me, "ZS", 1, "签到", "");
        }
        MasonryActivity paged = Robolectric.buildActivity(MasonryActivity.class).setup().get();
        TestApp.settle();
        RecyclerView list = paged.findViewById(R.id.recycler);
        MineTab.pullUp(list);
        TestApp.settle();
        list.layout(0, 0, 1080, 600);
        assertEquals(25, list.getAdapter().getItemCount());
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);

        // Switching to a member with no ledger entries shows the empty view and hides the refresh
        // layout.
        MenuTesting.session("13800000003");
        MasonryActivity empty = Robolectric.buildActivity(MasonryActivity.class).setup().get();
        TestApp.settle();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.smart_refresh).getVisibility());
    }
}
