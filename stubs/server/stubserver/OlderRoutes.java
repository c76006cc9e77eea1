// Replacement server for the app's backend (which can't be had), for the tests and the start command:
// the routes that only the older screens with their own routes call (a reply's detail).
package stubserver;

import java.util.Map;

import static stubserver.Req.flag;
import static stubserver.Req.obj;
import static stubserver.Req.s;

class OlderRoutes {

    static void register(Map<String, Req.Handler> routes) {
        routes.put("api/comment/info", OlderRoutes::replyInfo);
    }

    /** ReplyDetailBean: one comment with its author, its likes and the text of the comment it answers. */
    static Req.Reply replyInfo(Req r) {
        Store.User viewer = r.userOrNull();
        Store.Comment c = CommentRoutes.existing(r.store, r.p("id"));
        Store.Comment father = c.fatherId.isEmpty() ? null : r.store.comment(c.fatherId);
        Map<String, Object> author = CommentRoutes.user(r, r.store.user(c.userId));
        return Req.Reply.ok(obj("info", obj("id", c.id, "avatar", author.get("avatar"),
                "nick_name", author.get("nick_name"), "content", c.content,
                "father_content", father == null ? "" : father.deleted ? "该内容已被删除" : father.content,
                "fingers", s(c.fingers()), "is_finger", flag(viewer != null && c.likers.contains(viewer.id)),
                "mapping_id", c.mappingId, "pub_time", Store.time(c.createdAt))));
    }
}
