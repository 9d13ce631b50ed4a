/*
 * Answers the message-centre lists for the authenticated caller; each list is paged by State.page
 * with Social.PAGE and sent through call.lzy. received collects the comments or likes that other
 * members left on the caller's own videos, and sorts them by the string form of their time,
 * descending. It drops rows whose member byUid no longer finds after paging, so a page can hold
 * fewer rows. The fans, follows and friends lists share row() and differ only in their source list
 * and the mutual flag.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The message centre's lists: comments and likes others gave the caller's videos, fans, follows and friends. */
final class Messages {

    static void register(Backend backend) {
        backend.route("/api/message/talk", call -> received(call, true));
        backend.route("/api/message/like", call -> received(call, false));
        backend.route("/api/user/getFansList", Messages::fans);
        backend.route("/api/user/getFollowsList", Messages::follows);
        backend.route("/api/user/getFriendsList", Messages::friends);
    }

    /**
     * Comments (or likes) others left on the caller's videos, newest first, p counts pages from 1:
     * {userinfo, stat, is_attention, content (comments only), addtime, video:[video], videothumb}.
     */
    static void received(Call call, boolean comments) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        List<Object[]> found = new ArrayList<>();
        for (State.Video video : call.state.videos) {
            if (video.uid != me.uid) {
                continue;
            }
            if (comments) {
                for (State.Comment comment : video.comments) {
                    if (comment.uid != me.uid) {
                        found.add(new Object[]{video, comment.uid, comment.datetime, comment.content});
                    }
                }
            } else {
                for (Map.Entry<Integer, String> like : video.likes.entrySet()) {
                    if (like.getKey() != me.uid) {
                        found.add(new Object[]{video, like.getKey(), like.getValue(), null});
                    }
                }
            }
        }
        found.sort((a, b) -> String.valueOf(b[2]).compareTo(String.valueOf(a[2])));
        List<Object> rows = new ArrayList<>();
        for (Object[] item : State.page(found, call.intParam("p", 1), Social.PAGE)) {
            State.Video video = (State.Video) item[0];
            Member from = call.state.byUid((Integer) item[1]);
            if (from == null) {
                continue;
            }
            List<Object> videos = new ArrayList<>();
            videos.add(Social.video(call, video, me));
            Map<String, Object> row = Call.obj("userinfo", Social.userinfo(call, from), "stat", Social.stat(call.state, from),
                    "is_attention", call.state.follows(me, from) ? "1" : "0");
            if (comments) {
                row.put("content", item[3]);
            }
            row.put("addtime", item[2]);
            row.put("video", videos);
            row.put("videothumb", video.thumb);
            rows.add(row);
        }
        call.lzy(rows);
    }

    /** Who follows the caller; status "1" when the caller follows back, else "0". */
    static void fans(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        List<Object> rows = new ArrayList<>();
        for (Member fan : State.page(call.state.fans(me), call.intParam("p", 1), Social.PAGE)) {
            rows.add(row(call, fan, call.state.follows(me, fan)));
        }
        call.lzy(rows);
    }

    /** Whom the caller follows; status "1" when they follow the caller too, else "0". */
    static void follows(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        List<Object> rows = new ArrayList<>();
        for (Member followed : State.page(call.state.following(me), call.intParam("p", 1), Social.PAGE)) {
            rows.add(row(call, followed, call.state.follows(followed, me)));
        }
        call.lzy(rows);
    }

    /** The caller's mutual follows, p counts pages from 1; status "1". */
    static void friends(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        List<Object> rows = new ArrayList<>();
        for (Member friend : State.page(call.state.friends(me), call.intParam("p", 1), Social.PAGE)) {
            rows.add(row(call, friend, true));
        }
        call.lzy(rows);
    }

    /** {HeadIcon, NiName, ID, PopularizeLink, stat, uid, status} of a member in a fans/follows/friends list. */
    private static Map<String, Object> row(Call call, Member member, boolean mutual) {
        Map<String, Object> info = Social.userinfo(call, member);
        return Call.obj("HeadIcon", info.get("HeadIcon"), "NiName", info.get("NiName"), "ID", member.uid,
                "PopularizeLink", info.get("PopularizeLink"), "stat", Social.stat(call.state, member),
                "uid", member.uid, "status", mutual ? "1" : "0");
    }
}
