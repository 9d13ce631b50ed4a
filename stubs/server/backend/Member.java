package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** A member of the app: its account, profile, referral tie, real-name state, wallets and payout accounts. */
public class Member {
    /** The number the /api side calls uid and the app shows as ID. */
    public int uid;
    /** The key the /QT side calls MemberOID. */
    public String oid;
    public String tel, password, secPassword;
    public String niName, headIcon, signature = "";
    /** The member's own referral code, and the oid of whoever referred it (null when none). */
    public String referrCode, recommender;
    public boolean isRz;
    public String actualName = "", identityCard = "";
    public int grade;
    public String registerTime;
    /** Balances by wallet key: HD 红豆, SDHD 锁定红豆, HYD 活跃度, ZS 钻石. */
    public Map<String, Double> wallets = new LinkedHashMap<>();
    public String bankName = "", subBranchBank = "", cardNumber = "", cardName = "", alipay = "", alipayName = "";

    public double balance(String key) {
        Double value = wallets.get(key);
        return value == null ? 0 : value;
    }
}
