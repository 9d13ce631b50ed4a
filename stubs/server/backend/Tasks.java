package backend;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The task tab: the invest-scroll catalogue (data/scrolls.json), scrolls bought with red beans (HD)
 * and how far each has produced, the caller's team (the members it referred), today's watch tasks.
 * A member's performance is the red beans it has spent on scrolls; its team performance is the sum
 * of its referred members' performances.
 */
public final class Tasks {

    private static final long DAY = 24L * 60 * 60 * 1000;

    /** A scroll of the catalogue: price and yield in red beans, cycle in days, how many one may hold at once. */
    public static class Scroll {
        public String oid, name, maxCycle;
        public int grade, cycle, maxBuy;
        public double price, yield, contribution;
    }

    /** A scroll a member bought: it produces one share of its yield a day for its cycle, then it has ended. */
    public static class Invest {
        public String oid, memberOid, investTime;
        public Scroll scroll;

        Date start() {
            try {
                return format().parse(investTime);
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Days produced so far, at most the cycle. */
        public int already() {
            long days = (System.currentTimeMillis() - start().getTime()) / DAY;
            return (int) Math.max(0, Math.min(scroll.cycle, days));
        }

        public boolean ended() {
            return already() >= scroll.cycle;
        }

        public String refundTime() {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(start());
            calendar.add(Calendar.DAY_OF_MONTH, scroll.cycle);
            return format().format(calendar.getTime());
        }
    }

    /** The area's part of the state: the catalogue and every invest bought. */
    public static class Book {
        public final List<Scroll> scrolls;
        public final List<Invest> invests = new ArrayList<>();

        public Book() throws IOException {
            scrolls = State.load("scrolls.json", new TypeToken<List<Scroll>>() { }.getType(), new ArrayList<Scroll>());
        }

        public Scroll scroll(String oid) {
            for (Scroll scroll : scrolls) {
                if (scroll.oid.equals(oid)) {
                    return scroll;
                }
            }
            return null;
        }

        public Scroll grade(int grade) {
            for (Scroll scroll : scrolls) {
                if (scroll.grade == grade) {
                    return scroll;
                }
            }
            return null;
        }

        /** Records an invest of the scroll by the member, bought at the time given ("yyyy-MM-dd HH:mm:ss"). */
        public Invest record(Member member, Scroll scroll, String investTime) {
            Invest invest = new Invest();
            invest.oid = "I" + (invests.size() + 1);
            invest.memberOid = member.oid;
            invest.scroll = scroll;
            invest.investTime = investTime;
            invests.add(invest);
            return invest;
        }

        public List<Invest> of(Member member) {
            List<Invest> list = new ArrayList<>();
            for (Invest invest : invests) {
                if (invest.memberOid.equals(member.oid)) {
                    list.add(invest);
                }
            }
            return list;
        }

        /** True once the member has taken the free grade-0 scroll. */
        public boolean received(Member member) {
            for (Invest invest : of(member)) {
                if (invest.scroll.grade == 0) {
                    return true;
                }
            }
            return false;
        }
    }

    static void register(Backend backend) {
        backend.route("/QT/InvestF/GetsysInvestList", Tasks::catalogue);
        backend.route("/QT/InvestF/BuyInvest", Tasks::buy);
        backend.route("/QT/InvestF/GetMyInvestRecordList", Tasks::records);
        backend.route("/QT/MemberF/MyTeamInfo", Tasks::teamInfo);
        backend.route("/QT/MemberF/MyNewsTeamList", Tasks::teamList);
        backend.route("/QT/InvestF/GetTaskH5", Tasks::taskH5);
    }

    static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /** The red beans the member has spent on scrolls. */
    public static double performance(State state, Member member) {
        double sum = 0;
        for (Invest invest : state.part(Book.class).of(member)) {
            sum += invest.scroll.price;
        }
        return sum;
    }

    /** The members the member referred. */
    static List<Member> team(State state, Member member) {
        List<Member> team = new ArrayList<>();
        for (Member other : state.members) {
            if (member.oid.equals(other.recommender)) {
                team.add(other);
            }
        }
        return team;
    }

    /** The sum of the performances of the members the member referred. */
    public static double teamPerformance(State state, Member member) {
        double sum = 0;
        for (Member other : team(state, member)) {
            sum += performance(state, other);
        }
        return sum;
    }

    /** → {IsReceive, List[{OID, InvestName, Grade, InvestCount, TotalCount, Contribution, InvestCycle, MaxInvestCycle, MaxBuyCount ...}]}. */
    static void catalogue(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        Book book = call.state.part(Book.class);
        List<Object> rows = new ArrayList<>();
        for (Scroll s : book.scrolls) {
            rows.add(Call.obj("OID", s.oid, "InvestName", s.name, "Grade", s.grade, "InvestCount", s.price,
                    "TotalCount", s.yield, "DayCount", s.yield / s.cycle, "Contribution", s.contribution,
                    "InvestCycle", s.cycle, "MaxInvestCycle", s.maxCycle, "MaxBuyCount", s.maxBuy, "IsOpen", 1));
        }
        call.evc(Call.obj("IsReceive", book.received(me) ? 1 : 0, "List", rows));
    }

    /** InvestOID → pays the price from the HD wallet and records an invest in progress. */
    static void buy(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        Book book = call.state.part(Book.class);
        Scroll scroll = book.scroll(call.param("InvestOID", ""));
        if (scroll == null) {
            call.fail("卷轴不存在");
            return;
        }
        if (scroll.grade == 0 && book.received(me)) {
            call.fail("不能重复领取~");
            return;
        }
        int holding = 0;
        for (Invest invest : book.of(me)) {
            if (invest.scroll == scroll && !invest.ended()) {
                holding++;
            }
        }
        if (holding >= scroll.maxBuy) {
            call.fail(scroll.name + "最多同时持有" + scroll.maxBuy + "个");
            return;
        }
        if (me.balance("HD") < scroll.price) {
            call.fail("红豆不足，兑换" + scroll.name + "需要" + Members.money(scroll.price) + "颗红豆");
            return;
        }
        if (scroll.price > 0) {
            call.state.credit(me, "HD", -scroll.price, "兑换卷轴", scroll.name);
        }
        book.record(me, scroll, State.now());
        call.evc(true, null, scroll.grade == 0 ? "领取成功" : "兑换成功");
    }

    /** Status (0 in progress, 1 ended), pageIndex, pageSize → the caller's invests, newest first. */
    static void records(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        boolean ended = call.intParam("Status", 0) == 1;
        List<Invest> found = new ArrayList<>();
        for (Invest invest : call.state.part(Book.class).of(me)) {
            if (invest.ended() == ended) {
                found.add(0, invest);
            }
        }
        int size = Math.max(1, call.intParam("pageSize", 20));
        int index = Math.max(1, call.intParam("pageIndex", 1));
        List<Object> rows = new ArrayList<>();
        for (Invest invest : State.page(found, index, size)) {
            Scroll s = invest.scroll;
            rows.add(Call.obj("OID", invest.oid, "InvestOID", s.oid, "InvestName", s.name, "InvestGrade", s.grade,
                    "MemberOID", me.oid, "MemberName", me.niName, "GoldName", "红豆", "InvestAmount", s.price,
                    "RebateRatio", s.contribution, "RebateAmountOne", s.yield / s.cycle, "RebateAmountTotal", s.yield,
                    "RebateCountTotal", s.cycle, "RebateCountAlready", invest.already(),
                    "InvestTime", invest.investTime, "RefundTime", invest.refundTime(), "CreateTime", invest.investTime,
                    "Status", ended ? 1 : 0, "StatusName", ended ? "已完成" : "进行中"));
        }
        call.evc(Call.obj("CurrentPageIndex", index, "TotalPageCount", (found.size() + size - 1) / size,
                "TotalItemCount", found.size(), "PageSize", size, "List", rows));
    }

    /** → totals over the members the caller referred, and who referred the caller ("root" when none). */
    static void teamInfo(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        List<Member> team = team(call.state, me);
        double min = 0, max = 0;
        for (int i = 0; i < team.size(); i++) {
            double performance = performance(call.state, team.get(i));
            min = i == 0 ? performance : Math.min(min, performance);
            max = i == 0 ? performance : Math.max(max, performance);
        }
        Member referrer = me.recommender == null ? null : call.state.byOid(me.recommender);
        call.evc(Call.obj("TotalPerformance", (long) teamPerformance(call.state, me), "MinPerformance", (long) min,
                "MaxPerformance", (long) max, "TeamCount", team.size(),
                "RecommendName", referrer == null ? "root" : referrer.tel));
    }

    /** IsRz ("true"/"false"), pageIndex, pageSize → the caller's referred members, verified or not, newest first. */
    static void teamList(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        boolean rz = "true".equalsIgnoreCase(call.param("IsRz"));
        List<Member> found = new ArrayList<>();
        for (Member other : team(call.state, me)) {
            if (other.isRz == rz) {
                found.add(other);
            }
        }
        found.sort((a, b) -> b.registerTime.compareTo(a.registerTime));
        int size = Math.max(1, call.intParam("pageSize", 20));
        int index = Math.max(1, call.intParam("pageIndex", 1));
        List<Object> rows = new ArrayList<>();
        for (Member m : State.page(found, index, size)) {
            // The verified list shows the head icon as given, the other one after "http://203.0.113.10/".
            rows.add(Call.obj("HeadIcon", rz ? fullUrl(call, m.headIcon) : path(m.headIcon), "IsRZ", String.valueOf(m.isRz),
                    "Name", m.actualName, "NiName", m.niName, "RegisterTime", m.registerTime, "Tel", m.tel,
                    "SelfPerformance", (long) performance(call.state, m),
                    "TeamPerformance", (long) teamPerformance(call.state, m),
                    "TeamNumber", Members.referred(call.state, m), "RecommendNumber", Members.referred(call.state, m)));
        }
        call.evc(Call.obj("CurrentPageIndex", index, "TotalPageCount", (found.size() + size - 1) / size,
                "TotalItemCount", found.size(), "PageSize", size, "List", rows));
    }

    static String fullUrl(Call call, String icon) {
        if (icon == null || icon.isEmpty() || icon.startsWith("http")) {
            return icon;
        }
        return call.base() + (icon.startsWith("/") ? "" : "/") + icon;
    }

    /** The icon's path without scheme, host and leading slash. */
    static String path(String icon) {
        if (icon == null) {
            return "";
        }
        String path = icon.replaceFirst("^https?://[^/]*", "");
        return path.startsWith("/") ? path.substring(1) : path;
    }

    /** → Info{myBrowsevideoCount, BrowsevideoCount, TotalGold} for today and today's watch records. */
    static void taskH5(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        List<State.Watch> today = call.state.watchesToday(me);
        double gold = 0;
        List<Object> rows = new ArrayList<>();
        for (State.Watch watch : today) {
            gold += watch.gold;
            rows.add(Call.obj("OID", "W" + call.state.watches.indexOf(watch), "MemberOID", me.oid,
                    "MemberName", me.niName, "Second", watch.second, "CreateTime", watch.createTime));
        }
        call.evc(Call.obj("Info", Call.obj("myBrowsevideoCount", today.size(), "BrowsevideoCount", State.DAILY_WATCHES,
                "TotalGold", gold), "List", rows));
    }
}
