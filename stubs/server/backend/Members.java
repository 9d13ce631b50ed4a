/*
 * Registers two routes that answer the authenticated caller's member record and wallet history.
 * memberView builds the member object with one wallet entry per WALLETS key. billflow keeps the
 * caller's bills for one goldKey, reverses their stored order, raises pageSize below 1 to 1,
 * clamps pageIndex into 1..pages, and renders that page.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The caller's own member record and the flow of its wallets. */
final class Members {

    static final String[][] WALLETS = {{"HD", "红豆"}, {"SDHD", "锁定红豆"}, {"HYD", "活跃度"}, {"ZS", "钻石"}};

    static void register(Backend backend) {
        backend.route("/QT/MemberF/MemberView", Members::memberView);
        backend.route("/QT/FinanceF/GetBillflowList", Members::billflow);
    }

    static String walletName(String key) {
        for (String[] wallet : WALLETS) {
            if (wallet[0].equals(key)) {
                return wallet[1];
            }
        }
        return key;
    }

    /** How many members registered with this member's referral code. */
    static int referred(State state, Member member) {
        int count = 0;
        for (Member other : state.members) {
            if (member.oid.equals(other.recommender)) {
                count++;
            }
        }
        return count;
    }

    /** {member: {...}} as MemberView answers it. */
    static Map<String, Object> member(State state, Member m) {
        List<Object> wallets = new ArrayList<>();
        for (String[] wallet : WALLETS) {
            wallets.add(Call.obj("WalletName", wallet[1], "Balance", money(m.balance(wallet[0])), "MapKey", wallet[0]));
        }
        return Call.obj("member", Call.obj("IsRZ", m.isRz, "Role", m.isRz ? "1" : "0",
                "Name", m.actualName, "NiName", m.niName, "RoleName", m.isRz ? "认证会员" : "普通会员",
                "GradeName", "V" + m.grade, "Grade2Name", m.grade + "星", "Tel", m.tel, "HeadIcon", m.headIcon,
                "Grade", m.grade, "note", m.signature, "TeamPerformance", money(Tasks.teamPerformance(state, m)), "ReferrCode", m.referrCode,
                "RecommandNumber", referred(state, m), "WalletList", wallets));
    }

    static String money(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    static void memberView(Call call) throws Exception {
        Member me = call.auth();
        if (me != null) {
            call.evc(member(call.state, me));
        }
    }

    /** goldKey, pageIndex, pageSize → the caller's changes of that wallet, newest first. */
    static void billflow(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        String key = call.param("goldKey", "");
        List<State.Bill> found = new ArrayList<>();
        for (State.Bill bill : call.state.bills) {
            if (bill.uid == me.uid && bill.goldKey.equals(key)) {
                found.add(0, bill);
            }
        }
        int size = Math.max(1, call.intParam("pageSize", 20));
        int pages = Math.max(1, (found.size() + size - 1) / size);
        int index = Math.min(Math.max(1, call.intParam("pageIndex", 1)), pages);
        List<Object> rows = new ArrayList<>();
        for (State.Bill bill : State.page(found, index, size)) {
            rows.add(Call.obj("OrderDetialOID", "B" + call.state.bills.indexOf(bill), "OrderType", bill.orderType,
                    "ChangeTime", bill.time, "ChangMoney", (bill.change > 0 ? "+" : "") + money(bill.change),
                    "AfterMoney", money(bill.after), "GoldName", walletName(key), "Remark", bill.remark));
        }
        call.evc(Call.obj("TotalItemCount", found.size(), "TotalPageCount", pages, "CurrentPageIndex", index,
                "PageSize", String.valueOf(size), "List", rows));
    }
}
