package backend;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The feed and what is done on a video: the video lists, likes, comments, gifts (diamonds move from
 * the giver to the author), the daily watch rewards, and the member search.
 */
final class Video {

    static final int PAGE = 20;

    /** The area's own state: the gifts (seed data/gifts.json). */
    public static class Gifts {
        public final List<Gift> gifts;

        public Gifts() throws IOException {
            gifts = State.load("gifts.json", new TypeToken<List<Gift>>() { }.getType(), new ArrayList<Gift>());
        }

        Gift gift(int id) {
            for (Gift gift : gifts) {
                if (gift.id == id) {
                    return gift;
                }
            }
            return null;
        }
    }

    public static class Gift {
        public int id, needcoin;
        public String giftname, gifticon;
    }

    static void register(Backend backend) {
        backend.route("/api/video/getVideoList", call -> feed(call, false));
        backend.route("/api/video/getAttentionVideo", call -> feed(call, true));
        backend.route("/api/video/addLike", Video::addLike);
        backend.route("/api/video/getComments", Video::comments);
        backend.route("/api/video/SetComment", Video::setComment);
        backend.route("/api/gift", Video::gifts);
        backend.route("/api/gift/give", Video::give);
        backend.route("/QT/InvestF/GetTask", Video::task);
        backend.route("/QT/InvestF/BrowseVideo", Video::browse);
        backend.route("/api/user/search", Video::search);
    }

    /** Videos newest first, pages of 20 (p from 1), seen by the caller; only followed authors' when attention. */
    static void feed(Call call, boolean attention) throws Exception {
        Member me = attention ? call.auth() : call.member();
        if (attention && me == null) {
            return;
        }
        List<State.Video> found = new ArrayList<>();
        for (State.Video video : call.state.videos) {
            Member author = call.state.byUid(video.uid);
            if (!attention || (author != null && call.state.follows(me, author))) {
                found.add(video);
            }
        }
        found.sort((a, b) -> b.createTime.compareTo(a.createTime) != 0 ? b.createTime.compareTo(a.createTime) : b.id - a.id);
        List<Object> rows = new ArrayList<>();
        for (State.Video video : State.page(found, call.intParam("p", 1), PAGE)) {
            rows.add(Social.video(call, video, me));
        }
        call.lzy(rows);
    }

    /** Toggles the caller's like of videoid; your own video can't be liked. */
    static void addLike(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        State.Video video = call.state.video(call.intParam("videoid", 0));
        if (video == null) {
            call.fail("视频不存在");
        } else if (video.uid == me.uid) {
            call.fail("不能给自己点赞~");
        } else {
            boolean likes = video.likes.remove(me.uid) == null;
            if (likes) {
                video.likes.put(me.uid, State.now());
            }
            List<Object> info = new ArrayList<>();
            info.add(Call.obj("likes", video.likes.size(), "islike", likes ? "1" : "0"));
            call.lzy(0, likes ? "点赞成功" : "取消点赞", info);
        }
    }

    /** A video's comments, newest first, pages of 20; info is an object {commentlist:[...]}. */
    static void comments(Call call) throws Exception {
        State.Video video = call.state.video(call.intParam("videoid", 0));
        List<Object> rows = new ArrayList<>();
        if (video != null) {
            List<State.Comment> newest = new ArrayList<>(video.comments);
            java.util.Collections.reverse(newest);
            for (State.Comment comment : State.page(newest, call.intParam("p", 1), PAGE)) {
                Member author = call.state.byUid(comment.uid);
                rows.add(Call.obj("content", comment.content, "datetime", comment.datetime, "userinfo",
                        Call.obj("HeadIcon", author == null ? "" : author.headIcon, "NiName", author == null ? "" : author.niName)));
            }
        }
        call.json(Call.obj("code", video == null ? 1 : 0, "msg", video == null ? "视频不存在" : "成功",
                "info", Call.obj("commentlist", rows)));
    }

    /** Stores the caller's comment on videoid; info[0].comments is the new count. */
    static void setComment(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        State.Video video = call.state.video(call.intParam("videoid", 0));
        String content = call.param("content", "").trim();
        if (video == null) {
            call.fail("视频不存在");
        } else if (content.isEmpty()) {
            call.fail("评论内容不能为空");
        } else {
            State.Comment comment = new State.Comment();
            comment.uid = me.uid;
            comment.content = content;
            comment.datetime = State.now();
            video.comments.add(comment);
            List<Object> info = new ArrayList<>();
            info.add(Call.obj("comments", String.valueOf(video.comments.size())));
            call.lzy(0, "评论成功", info);
        }
    }

    static void gifts(Call call) throws Exception {
        List<Object> rows = new ArrayList<>();
        for (Gift gift : call.state.part(Gifts.class).gifts) {
            rows.add(Call.obj("id", gift.id, "giftname", gift.giftname, "gifticon", gift.gifticon, "needcoin", gift.needcoin));
        }
        call.lzy(rows);
    }

    /** Gives gift_id on video_id: its needcoin diamonds (ZS) go from the caller to the video's author. */
    static void give(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        Gift gift = call.state.part(Gifts.class).gift(call.intParam("gift_id", 0));
        State.Video video = call.state.video(call.intParam("video_id", 0));
        Member author = video == null ? null : call.state.byUid(video.uid);
        if (gift == null) {
            call.fail("礼物不存在");
        } else if (author == null) {
            call.fail("视频不存在");
        } else if (me.balance("ZS") < gift.needcoin) {
            call.fail("钻石余额不足，请先充值");
        } else {
            String remark = gift.giftname + " · 视频" + video.id;
            call.state.credit(me, "ZS", -gift.needcoin, "打赏礼物", remark);
            call.state.credit(author, "ZS", gift.needcoin, "收到礼物", remark);
            call.lzy(0, "打赏成功", new ArrayList<>());
        }
    }

    static int laveCount(Call call, Member me) {
        return Math.max(0, State.DAILY_WATCHES - call.state.watchesToday(me).size());
    }

    /** The caller's watch rewards left today: Data.Info.LaveCount. */
    static void task(Call call) throws Exception {
        Member me = call.auth();
        if (me != null) {
            call.evc(Call.obj("Info", Call.obj("LaveCount", laveCount(call, me))));
        }
    }

    /** Claims one watch reward (Second = seconds watched): records the watch and credits 1 红豆. */
    static void browse(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        if (laveCount(call, me) <= 0) {
            call.fail("今日观看奖励已领完，明天再来吧");
            return;
        }
        State.Watch watch = new State.Watch();
        watch.uid = me.uid;
        watch.second = call.intParam("Second", 0);
        watch.createTime = State.now();
        watch.gold = 1;
        call.state.watches.add(watch);
        call.state.credit(me, "HD", watch.gold, "观看视频", "观看视频奖励");
        call.evc(true, null, "领取成功，获得1红豆");
    }

    /** Members whose NiName or ID contains the keyword, pages of 20, with is_focus for the caller. */
    static void search(Call call) throws Exception {
        Member me = call.member();
        String keyword = call.param("keyword", "").trim();
        List<Member> found = new ArrayList<>();
        for (Member member : call.state.members) {
            if ((member.niName != null && member.niName.contains(keyword)) || String.valueOf(member.uid).contains(keyword)) {
                found.add(member);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Member member : State.page(found, call.intParam("p", 1), PAGE)) {
            rows.add(Call.obj("HeadIcon", member.headIcon, "NiName", member.niName, "ID", member.uid, "uid", member.uid,
                    "OID", member.oid, "is_focus", me != null && call.state.follows(me, member) ? "1" : "0",
                    "stat", Social.stat(call.state, member)));
        }
        call.lzy(rows);
    }
}
