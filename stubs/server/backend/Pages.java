package backend;

import java.util.ArrayList;
import java.util.List;

/** Notices (公告, 微豆课堂 ...) and the pages the app shows in a web view. */
final class Pages {

    static void register(Backend backend) {
        backend.route("/QT/NoticeF/GetNewsList", Pages::list);
        backend.route("/QT/NoticeF/GetNewsDetail", Pages::detail);
        backend.route("/QT/DefaultF/GetNewsDetail", Pages::detail);
    }

    /** NewsType, pageIndex, pageSize → {CurrentPageIndex, TotalPageCount, List[{OID, Title, CreateTime}]}, newest first. */
    static void list(Call call) throws Exception {
        List<State.Notice> found = new ArrayList<>();
        for (State.Notice notice : call.state.notices) {
            if (notice.type.equals(call.param("NewsType"))) {
                found.add(0, notice);
            }
        }
        found.sort((a, b) -> b.createTime.compareTo(a.createTime));
        int size = Math.max(1, call.intParam("pageSize", 20));
        int index = Math.max(1, call.intParam("pageIndex", 1));
        List<Object> rows = new ArrayList<>();
        for (State.Notice notice : State.page(found, index, size)) {
            rows.add(Call.obj("OID", notice.oid, "Title", notice.title, "CreateTime", notice.createTime));
        }
        int pages = (found.size() + size - 1) / size;
        call.evc(Call.obj("CurrentPageIndex", index, "TotalPageCount", pages, "TotalItemCount", found.size(), "List", rows));
    }

    /** The HTML of the notice or page named by oid (its OID or its title). */
    static void detail(Call call) throws Exception {
        State.Notice notice = call.state.notice(call.param("oid"));
        if (notice == null) {
            call.send(404, "text/html;charset=utf-8", "<html><body>页面不存在</body></html>".getBytes("UTF-8"));
        } else {
            call.html(notice.html);
        }
    }
}
