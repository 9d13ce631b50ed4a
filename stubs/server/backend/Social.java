package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Members and videos as the /api side shows them: follows, the video lists of a member, deleting a video. */
final class Social {

    static final int PAGE = 20;

    static void register(Backend backend) {
        backend.route("/api/user/SetAttent", Social::setAttent);
        backend.route("/api/user/getHomeMyVideo", call -> videos(call, false, true));
        backend.route("/api/user/getHomeLikeVideos", call -> videos(call, true, true));
        backend.route("/api/user/getMyVideo", call -> videos(call, false, false));
        backend.route("/api/user/getLikeVideos", call -> videos(call, true, false));
        backend.route("/api/video/del", Social::delete);
    }

    /** {HeadIcon, OID, NiName, ID, PopularizeLink} of a member. */
    static Map<String, Object> userinfo(Call call, Member member) {
        return Call.obj("HeadIcon", member.headIcon, "OID", member.oid, "NiName", member.niName, "ID", member.uid,
                "PopularizeLink", call.base() + "/QT/DefaultF/Register?code=" + member.referrCode);
    }

    /** {fans_count, focus_count, friends_count} of a member. */
    static Map<String, Object> stat(State state, Member member) {
        return Call.obj("fans_count", state.fans(member).size(), "focus_count", state.following(member).size(),
                "friends_count", state.friends(member).size());
    }

    /** A video as the feed and the video lists show it, seen by the viewer (who may be null). */
    static Map<String, Object> video(Call call, State.Video video, Member viewer) {
        Member author = call.state.byUid(video.uid);
        boolean likes = viewer != null && video.likes.containsKey(viewer.uid);
        boolean follows = viewer != null && author != null && call.state.follows(viewer, author);
        Map<String, Object> json = Call.obj("id", video.id, "uid", video.uid, "title", video.title, "href", video.href,
                "thumb", video.thumb, "likes", String.valueOf(video.likes.size()),
                "comments", String.valueOf(video.comments.size()), "islike", likes ? "1" : "0",
                "isattent", follows ? "1" : "0", "addtime", video.createTime);
        if (author != null) {
            json.put("userinfo", userinfo(call, author));
            json.put("stat", stat(call.state, author));
        }
        return json;
    }

    /** Toggles following touid (the member's uid); following yourself is refused. */
    static void setAttent(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        Member to = call.state.byUid(call.intParam("touid", 0));
        if (to == null) {
            call.fail("用户不存在");
        } else if (to == me) {
            call.fail("不能关注自己~");
        } else {
            boolean follows = call.state.toggleFollow(me, to);
            call.lzy(0, follows ? "关注成功" : "取消关注成功", new ArrayList<>());
        }
    }

    /** A member's released or liked videos, newest first, by uid or for the caller; p counts pages from 1. */
    static void videos(Call call, boolean liked, boolean byUid) throws Exception {
        Member me = call.member();
        Member owner = byUid ? call.state.byUid(call.intParam("uid", 0)) : me;
        if (owner == null) {
            if (byUid) {
                call.fail("用户不存在");
            } else {
                call.auth();
            }
            return;
        }
        List<State.Video> found = new ArrayList<>();
        for (State.Video video : call.state.videos) {
            if (liked ? video.likes.containsKey(owner.uid) : video.uid == owner.uid) {
                found.add(0, video);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (State.Video video : State.page(found, call.intParam("p", 1), PAGE)) {
            rows.add(video(call, video, me));
        }
        call.lzy(rows);
    }

    /** Deletes a video of the caller's own. */
    static void delete(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        State.Video video = call.state.video(call.intParam("videoid", 0));
        if (video == null) {
            call.fail("视频不存在");
        } else if (video.uid != me.uid) {
            call.fail("只能删除自己的视频");
        } else {
            call.state.videos.remove(video);
            call.lzy(0, "删除成功", new ArrayList<>());
        }
    }
}
