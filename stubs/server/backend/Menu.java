/*
 * Routes the account and wallet screens to handlers that each call call.auth() first and return
 * silently when it gives null; version is the one handler that answers without a caller. Settings
 * and orders live in the Store that call.state.part gives for this class, and that Store is seeded
 * from menu.json through Seed. order() appends each RZ or ZS order to that Store's list and
 * numbers it from the kind, the current time in milliseconds and the order count plus one padded
 * to four digits, so the third order ends in 0003. rechargeSubmit compares amounts in hundredths:
 * Count 3 at UnitPrice 10 gives 3000, and Radix 100 gives 10000, so the amount fails the multiple
 * test before Max and Min are checked. verifiedSubmit writes the name and card onto the member
 * before it creates the fee's order. referralLink draws the link as a ZXing QR code, black modules
 * on white, and stores it in call.state.files under a path keyed by the referral code, so a repeat
 * call replaces the earlier image.
 */
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The account and wallet screens: password changes by SMS code, the real-name check's order,
 * payout accounts, diamond recharge orders, service contacts, version info and the referral link.
 * Payments are never confirmed here: orders stay unpaid, so nothing is credited or verified.
 */
public final class Menu {

    public static class Bank {
        public String Code, Name;
    }

    public static class Recharge {
        public String CoinOID, CoinName;
        public double UnitPrice, Min, Max, Radix;
        public boolean Switch;
        public List<Double> GoldList = new ArrayList<>();
    }

    public static class Service {
        public String OID, QQ, WeChat, Phone;
        public boolean IsCheckEnable, IsEncrypt;
        public int SFZCount;
    }

    /** What GetAndroidUrl answers as AndroidModel; VersionDate is compared with the app's versionCode. */
    public static class Version {
        public String Version, AndroidUrl, UpdateSummary;
        public int VersionDate, Switch;
    }

    /** An order waiting for a payment (kind "RZ": the real-name check's fee, "ZS": a diamond recharge). */
    public static class Order {
        public String no, kind, postForm, time;
        public int uid;
        public double count, money;
        public boolean paid;
    }

    static class Seed {
        List<Bank> banks = new ArrayList<>();
        Recharge recharge = new Recharge();
        Service service = new Service();
        Version version = new Version();
        double verifiedMoney;
    }

    /** This area's part of the state: the seed settings (a test may change them) and the orders. */
    public static class Store {
        public final List<Bank> banks;
        public final Recharge recharge;
        public final Service service;
        public final Version version;
        public double verifiedMoney;
        public final List<Order> orders = new ArrayList<>();

        public Store() throws IOException {
            Seed seed = State.load("menu.json", Seed.class, new Seed());
            banks = seed.banks;
            recharge = seed.recharge;
            service = seed.service;
            version = seed.version;
            verifiedMoney = seed.verifiedMoney;
        }
    }

    private Menu() {
    }

    static void register(Backend backend) {
        backend.route("/QT/MemberF/SendEditPwdCode", Menu::sendCode);
        backend.route("/QT/MemberF/SendEditSecPwdCode", Menu::sendCode);
        backend.route("/QT/MemberF/EditMemberLoginPwd", call -> editPassword(call, false));
        backend.route("/QT/MemberF/EditMemberSecondPwd", call -> editPassword(call, true));
        backend.route("/QT/MemberF/VerifiedSubmit", Menu::verifiedSubmit);
        backend.route("/QT/MemberF/EditMemberView", Menu::editMemberView);
        backend.route("/QT/MemberF/EditBank", Menu::editBank);
        backend.route("/QT/MemberF/EditAlipay", Menu::editAlipay);
        backend.route("/QT/common/GetBankList", Menu::bankList);
        backend.route("/QT/FinanceF/GetRechargeOnlineConfig", Menu::rechargeConfig);
        backend.route("/QT/FinanceF/GetRechargeOnlineConfig2", Menu::rechargeConfig);
        backend.route("/QT/FinanceF/RechargeOnlineSubmit", Menu::rechargeSubmit);
        backend.route("/QT/DefaultF/GetKF", Menu::service);
        backend.route("/QT/common/GetAndroidUrl", Menu::version);
        backend.route("/QT/MemberF/GetReferralLink", Menu::referralLink);
    }

    static Store store(Call call) {
        return call.state.part(Store.class);
    }

    static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    // ---- passwords ----

    /** An SMS code for the caller's own phone. */
    static void sendCode(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        call.state.sendSms(me.tel);
        call.evc(true, Call.obj(), "验证码已发送");
    }

    /** NewPassword, ConNewPassword, VerificationCode: both entries match and the code is the one sent. */
    static void editPassword(Call call, boolean second) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        String password = call.param("NewPassword");
        String code = call.param("VerificationCode");
        if (empty(password) || empty(code)) {
            call.fail("请填写完整信息");
        } else if (!password.equals(call.param("ConNewPassword"))) {
            call.fail("两次输入的密码不一致");
        } else if (!call.state.checkSms(me.tel, code)) {
            call.fail("验证码错误");
        } else {
            if (second) {
                me.secPassword = password;
            } else {
                me.password = password;
            }
            call.evc(true, Call.obj(), "修改成功");
        }
    }

    // ---- real-name check ----

    /** ActualName, IdentityCard: stores them and answers the fee's order; only a confirmed payment would verify. */
    static void verifiedSubmit(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        String name = call.param("ActualName");
        String card = call.param("IdentityCard");
        if (empty(name) || empty(card)) {
            call.fail("请填写姓名和身份证号");
            return;
        }
        me.actualName = name.trim();
        me.identityCard = card.trim();
        Store store = store(call);
        Order order = order(call, me, "RZ", 1, store.verifiedMoney, "实名认证");
        call.evc(Call.obj("PostForm", order.postForm, "VerifiedToken", order.no, "Money", order.money));
    }

    static Order order(Call call, Member me, String kind, double count, double money, String subject) throws IOException {
        Store store = store(call);
        Order order = new Order();
        order.no = kind + System.currentTimeMillis() + String.format(Locale.ROOT, "%04d", store.orders.size() + 1);
        order.kind = kind;
        order.uid = me.uid;
        order.count = count;
        order.money = money;
        order.time = State.now();
        order.postForm = "out_trade_no=" + order.no + "&subject=" + URLEncoder.encode(subject, "UTF-8")
                + "&total_amount=" + String.format(Locale.ROOT, "%.2f", money)
                + "&timestamp=" + URLEncoder.encode(order.time, "UTF-8");
        store.orders.add(order);
        return order;
    }

    // ---- payout accounts ----

    static void editMemberView(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        call.evc(Call.obj("member", Call.obj("OID", me.oid, "Name", me.actualName, "NiName", me.niName, "Tel", me.tel,
                "BankName", me.bankName, "SubBranchBank", me.subBranchBank, "CardNumber", me.cardNumber,
                "CardName", me.cardName, "Alipay", me.alipay, "AlipayName", me.alipayName,
                "WeChat", "", "QQ", "", "Phone", me.tel)));
    }

    /** BankName (one of the bank list), SubBranchBank, CardNumber, CardName. */
    static void editBank(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        String bank = call.param("BankName");
        String branch = call.param("SubBranchBank");
        String number = call.param("CardNumber");
        String holder = call.param("CardName");
        if (empty(bank) || empty(branch) || empty(number) || empty(holder)) {
            call.fail("请填写完整的银行卡信息");
            return;
        }
        boolean known = false;
        for (Bank each : store(call).banks) {
            known |= each.Name.equals(bank);
        }
        if (!known) {
            call.fail("请选择开户银行");
            return;
        }
        me.bankName = bank;
        me.subBranchBank = branch.trim();
        me.cardNumber = number.trim();
        me.cardName = holder.trim();
        call.evc(true, Call.obj(), "保存成功");
    }

    /** Alipay (the account), AlipayName. */
    static void editAlipay(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        String account = call.param("Alipay");
        String name = call.param("AlipayName");
        if (empty(account) || empty(name)) {
            call.fail("请填写完整的支付宝信息");
            return;
        }
        me.alipay = account.trim();
        me.alipayName = name.trim();
        call.evc(true, Call.obj(), "保存成功");
    }

    static void bankList(Call call) throws Exception {
        if (call.auth() != null) {
            call.evc(Call.obj("List", store(call).banks));
        }
    }

    // ---- recharge ----

    /** The recharge settings and the caller's diamond balance. */
    static void rechargeConfig(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        Recharge r = store(call).recharge;
        List<Object> golds = new ArrayList<>();
        for (Double gold : r.GoldList) {
            golds.add(Call.obj("Gold", gold));
        }
        call.evc(Call.obj("RechargeCoins", Call.obj("CoinOID", r.CoinOID, "CoinName", r.CoinName,
                        "UnitPrice", r.UnitPrice, "Switch", r.Switch, "Min", r.Min, "Max", r.Max, "Radix", r.Radix),
                "ShowCoins", Call.obj("CoinName", Members.walletName("ZS"), "Balance", me.balance("ZS")),
                "GoldList", golds, "CoinName", r.CoinName));
    }

    /** CoinOID, Count: the amount (Count × UnitPrice) must be a multiple of Radix within Min..Max; stores an unpaid order. */
    static void rechargeSubmit(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        Recharge r = store(call).recharge;
        double count = call.doubleParam("Count", -1);
        double money = count * r.UnitPrice;
        if (!r.CoinOID.equals(call.param("CoinOID"))) {
            call.fail("充值币种不存在");
        } else if (!r.Switch) {
            call.fail("暂不可充值");
        } else if (count <= 0) {
            call.fail("请输入充值数量");
        } else if (Math.round(money * 100) % Math.round(r.Radix * 100) != 0) {
            call.fail("充值金额必须是 " + r.Radix + " 的倍数");
        } else if (money > r.Max) {
            call.fail("超过最大可充值金额 " + r.Max);
        } else if (money < r.Min) {
            call.fail("超过最小可充值金额 " + r.Min);
        } else {
            Order order = order(call, me, "ZS", count, money, r.CoinName + " x" + Members.money(count));
            call.evc(Call.obj("PostForm", order.postForm, "VerifiedToken", order.no, "Money", order.money));
        }
    }

    // ---- service, version, referral ----

    static void service(Call call) throws Exception {
        if (call.auth() != null) {
            call.evc(Call.obj("Info", store(call).service));
        }
    }

    static void version(Call call) throws Exception {
        Version v = store(call).version;
        String url = v.AndroidUrl != null && v.AndroidUrl.startsWith("/") ? call.base() + v.AndroidUrl : v.AndroidUrl;
        call.evc(Call.obj("AndroidModel", Call.obj("Version", v.Version, "VersionDate", v.VersionDate,
                "AndroidUrl", url, "UpdateSummary", v.UpdateSummary, "Switch", v.Switch)));
    }

    /** The caller's referral code, its registration link and a PNG of the link's QR code (stored and served). */
    static void referralLink(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        String link = call.base() + "/QT/DefaultF/Register?ReferrCode=" + me.referrCode;
        String path = Files.PREFIX + "qr/" + me.referrCode + ".png";
        State.StoredFile file = new State.StoredFile();
        file.type = "image/png";
        file.data = qrPng(link, 240);
        call.state.files.put(path, file);
        call.evc(Call.obj("ReferrCode", me.referrCode, "ReferralLink", link, "qRCodeUrl", call.base() + path));
    }

    static byte[] qrPng(String text, int size) throws Exception {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
