package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/** Everything the server knows. Handlers run one at a time (Call locks it). */
public class State {

    /** A video: who posted it, what it shows, who liked it when, its comments. */
    public static class Video {
        public int id, uid;
        public String title, href, thumb, createTime;
        public Map<Integer, String> likes = new LinkedHashMap<>();
        public List<Comment> comments = new ArrayList<>();
    }

    public static class Comment {
        public int uid;
        public String content, datetime;
    }

    /** A notice (公告, 微豆课堂 ...) or a page looked up by its title (用户协议, 规则说明 ...). */
    public static class Notice {
        public String oid, type, title, html, createTime;
    }

    /** One change of a wallet. */
    public static class Bill {
        public int uid;
        public String goldKey, orderType, time, remark;
        public double change, after;
    }

    /** A watch reward claimed (BrowseVideo): who, how long, when, the gold it earned. */
    public static class Watch {
        public int uid, second;
        public String createTime;
        public double gold;
    }

    public static class StoredFile {
        public String type;
        public byte[] data;
    }

    public final List<Member> members = new ArrayList<>();
    public final Map<String, Member> tokens = new HashMap<>();
    /** Captcha codes by EnCode, and SMS codes by phone. */
    public final Map<String, String> captchas = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public volatile String lastCaptcha;
    public final Map<String, StoredFile> files = new HashMap<>();
    public final List<Video> videos = new ArrayList<>();
    /** Follows as "fromUid>toUid". */
    public final Set<String> follows = new LinkedHashSet<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Bill> bills = new ArrayList<>();
    public final List<Watch> watches = new ArrayList<>();
    /** Watch rewards a member may claim a day. */
    public static final int DAILY_WATCHES = 5;
    private final Map<Class<?>, Object> parts = new HashMap<>();
    final Random random = new Random();
    private int nextUid = 10001, nextVideoId = 1;

    static final String DATA = System.getProperty("backend.data", "stubs/server/data");

    static State seeded() throws IOException {
        State state = new State();
        for (Member member : load("members.json", new TypeToken<List<Member>>() { }.getType(), new ArrayList<Member>())) {
            state.add(member);
        }
        for (Video video : load("videos.json", new TypeToken<List<Video>>() { }.getType(), new ArrayList<Video>())) {
            state.videos.add(video);
            state.nextVideoId = Math.max(state.nextVideoId, video.id + 1);
        }
        state.notices.addAll(load("notices.json", new TypeToken<List<Notice>>() { }.getType(), new ArrayList<Notice>()));
        return state;
    }

    /** Reads stubs/server/data/&lt;name&gt; as the given type; the fallback when the file is missing. */
    public static <T> T load(String name, Type type, T fallback) throws IOException {
        File file = new File(DATA, name);
        if (!file.exists()) {
            return fallback;
        }
        try (Reader reader = java.nio.file.Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        }
    }

    /**
     * An area's own part of the state (its public no-argument constructor loads its seed data),
     * made the first time it is asked for, so it starts afresh with the state.
     */
    public <T> T part(Class<T> type) {
        return type.cast(parts.computeIfAbsent(type, key -> {
            try {
                return key.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }));
    }

    // ---- members ----

    /** Adds a member, giving it the next uid, an oid and a referral code when it has none. */
    public Member add(Member member) {
        if (member.uid == 0) {
            member.uid = nextUid;
        }
        nextUid = Math.max(nextUid, member.uid + 1);
        if (member.oid == null) {
            member.oid = "M" + member.uid;
        }
        if (member.referrCode == null) {
            member.referrCode = "WD" + member.uid;
        }
        if (member.registerTime == null) {
            member.registerTime = now();
        }
        if (member.niName == null) {
            member.niName = member.tel;
        }
        members.add(member);
        return member;
    }

    public Member byTel(String tel) {
        for (Member member : members) {
            if (member.tel != null && member.tel.equals(tel)) {
                return member;
            }
        }
        return null;
    }

    public Member byUid(int uid) {
        for (Member member : members) {
            if (member.uid == uid) {
                return member;
            }
        }
        return null;
    }

    public Member byOid(String oid) {
        for (Member member : members) {
            if (member.oid.equals(oid)) {
                return member;
            }
        }
        return null;
    }

    public Member byReferrCode(String code) {
        for (Member member : members) {
            if (member.referrCode.equalsIgnoreCase(code)) {
                return member;
            }
        }
        return null;
    }

    /** A new session token for the member. */
    public String login(Member member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, member);
        return token;
    }

    /** Ends every session of the member. */
    public void logout(Member member) {
        tokens.values().removeIf(m -> m == member);
    }

    // ---- codes ----

    public String newCode(int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    /** Makes an SMS code for the phone; there is no phone here, so it is printed. */
    public String sendSms(String phone) {
        String code = newCode(6);
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    /** True once when the code matches the last one sent to the phone. */
    public boolean checkSms(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    // ---- follows ----

    public boolean follows(Member from, Member to) {
        return follows.contains(from.uid + ">" + to.uid);
    }

    /** Follows or unfollows; true when the member follows after the call. */
    public boolean toggleFollow(Member from, Member to) {
        String key = from.uid + ">" + to.uid;
        if (follows.remove(key)) {
            return false;
        }
        follows.add(key);
        return true;
    }

    public List<Member> following(Member member) {
        List<Member> list = new ArrayList<>();
        for (Member other : members) {
            if (follows(member, other)) {
                list.add(other);
            }
        }
        return list;
    }

    public List<Member> fans(Member member) {
        List<Member> list = new ArrayList<>();
        for (Member other : members) {
            if (follows(other, member)) {
                list.add(other);
            }
        }
        return list;
    }

    public List<Member> friends(Member member) {
        List<Member> list = new ArrayList<>();
        for (Member other : members) {
            if (follows(member, other) && follows(other, member)) {
                list.add(other);
            }
        }
        return list;
    }

    // ---- videos ----

    public Video video(int id) {
        for (Video video : videos) {
            if (video.id == id) {
                return video;
            }
        }
        return null;
    }

    public Video addVideo(Video video) {
        video.id = nextVideoId++;
        if (video.createTime == null) {
            video.createTime = now();
        }
        videos.add(video);
        return video;
    }

    // ---- notices and pages ----

    /** The notice whose oid or title is the given key. */
    public Notice notice(String key) {
        for (Notice notice : notices) {
            if (key != null && (key.equals(notice.oid) || key.equals(notice.title))) {
                return notice;
            }
        }
        return null;
    }

    // ---- wallets ----

    /** Changes a wallet by the amount and records the change in the bill flow. */
    public void credit(Member member, String goldKey, double amount, String orderType, String remark) {
        double after = member.balance(goldKey) + amount;
        member.wallets.put(goldKey, after);
        Bill bill = new Bill();
        bill.uid = member.uid;
        bill.goldKey = goldKey;
        bill.orderType = orderType;
        bill.remark = remark;
        bill.change = amount;
        bill.after = after;
        bill.time = now();
        bills.add(bill);
    }

    /** The member's watch rewards claimed today. */
    public List<Watch> watchesToday(Member member) {
        String today = now().substring(0, 10);
        List<Watch> list = new ArrayList<>();
        for (Watch watch : watches) {
            if (watch.uid == member.uid && watch.createTime.startsWith(today)) {
                list.add(watch);
            }
        }
        return list;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** One page of a list (pages count from 1). */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
