// Replacement server for the app's backend (which can't be had), for the tests and the start command:
// comments (lists by target, counts, posting, replies, deleting, likes) and reports of content.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.Req.flag;
import static stubserver.Req.obj;
import static stubserver.Req.s;

/**
 * Comments belong to a target: mapping_type 1 comic, 2 appreciation, 3 chapter, 4 post, with its id
 * as mapping_id. A top-level comment is hot once it has {@link #HOT_FINGERS} likes; hot lists are
 * ordered by likes, new lists by time, newest first. Replies form one thread under their top-level
 * comment, oldest first; a deleted reply stays in its thread, marked, while a deleted top-level
 * comment leaves the lists with its thread.
 */
class CommentRoutes {
    static final int HOT_FINGERS = 3;
    static final int MAX_LENGTH = 300;
    /** The replies a list entry carries: two are shown, the third tells the app that more exist. */
    static final int PREVIEW_REPLIES = 3;

    static void register(Map<String, Req.Handler> routes) {
        routes.put("api/comment/getcommentcount", CommentRoutes::count);
        routes.put("api/comment/commentlists", CommentRoutes::list);
        routes.put("api/comment/infoByCommentId", CommentRoutes::thread);
        routes.put("api/comment/pub", CommentRoutes::publish);
        routes.put("api/comment/delete", CommentRoutes::delete);
        routes.put("api/complaint/add", CommentRoutes::complain);
        // Likes of comments (mapping_type 3) come through the same endpoint as likes of posts and
        // appreciations, which the community routes answer.
        Req.Handler others = routes.get("api/finger/index");
        routes.put("api/finger/index", r -> "3".equals(r.p("mapping_type")) || others == null ? like(r) : others.handle(r));
    }

    // ---- reading ----

    /** GetCommentBean: type TOTAL counts every comment and reply on the target, HOT its hot comments. */
    static Req.Reply count(Req r) {
        String type = r.p("type").toUpperCase(Locale.ROOT);
        int n;
        if ("TOTAL".equals(type)) {
            n = total(r.store, r.p("mapping_type"), r.p("mapping_id"));
        } else if ("HOT".equals(type)) {
            n = tops(r, "HOT").size();
        } else {
            throw new Req.ApiError(4001, "type 参数错误");
        }
        return Req.Reply.ok(obj("comment_count", s(n)));
    }

    /** CommentListBeanTwo: one page of the target's top-level comments, type HOT or NEW. */
    static Req.Reply list(Req r) {
        Store.User viewer = r.userOrNull();
        String type = r.p("type").toUpperCase(Locale.ROOT);
        if (!"HOT".equals(type) && !"NEW".equals(type)) {
            throw new Req.ApiError(4001, "type 参数错误");
        }
        Req.Page<Store.Comment> page = Req.page(tops(r, type), r.intP("page", 1), r.intP("pagesize", 20));
        List<Object> list = new ArrayList<>();
        for (Store.Comment c : page.items) {
            List<Store.Comment> replies = replies(r.store, c);
            list.add(entry(r, c, viewer, replies.subList(0, Math.min(PREVIEW_REPLIES, replies.size())), replies.size()));
        }
        return Req.Reply.ok(obj("maxPage", page.maxPage, "list", list));
    }

    /** CommentDetail: a top-level comment with one page of its thread (top_id may name any comment in it). */
    static Req.Reply thread(Req r) {
        Store.User viewer = r.userOrNull();
        Store.Comment c = existing(r.store, r.p("top_id"));
        if (!c.isTop()) {
            c = existing(r.store, c.topId);
        }
        List<Store.Comment> replies = replies(r.store, c);
        Req.Page<Store.Comment> page = Req.page(replies, r.intP("page", 1), r.intP("pagesize", 20));
        return Req.Reply.ok(obj("info", entry(r, c, viewer, page.items, replies.size())));
    }

    // ---- writing ----

    /**
     * A top-level comment on mapping_type/mapping_id, or, with father_id, a reply to that comment in
     * its thread (the target is the thread's). Answers the new comment.
     */
    static Req.Reply publish(Req r) {
        Store.User u = r.user();
        String content = r.p("content");
        if (content.isEmpty()) {
            throw new Req.ApiError(4001, "评论内容不能为空");
        }
        if (content.length() > MAX_LENGTH) {
            throw new Req.ApiError(4001, "评论不能超过" + MAX_LENGTH + "字");
        }
        Store.Comment c = new Store.Comment();
        String fatherId = r.p("father_id");
        Store.Comment father = null;
        if (fatherId.isEmpty()) {
            c.mappingType = r.p("mapping_type");
            c.mappingId = r.p("mapping_id");
            if (!targetExists(r.store, c.mappingType, c.mappingId)) {
                throw new Req.ApiError(4004, "评论的内容不存在");
            }
        } else {
            father = existing(r.store, fatherId);
            c.mappingType = father.mappingType;
            c.mappingId = father.mappingId;
            c.fatherId = father.id;
            c.topId = father.isTop() ? father.id : father.topId;
        }
        c.id = r.store.newId();
        c.userId = u.id;
        c.content = content;
        c.createdAt = System.currentTimeMillis();
        r.store.comments.add(c);
        if (father != null && !father.userId.equals(u.id)) {
            Store.User to = r.store.user(father.userId);
            if (to != null) {
                to.replyUnread++;
            }
        }
        return new Req.Reply(200, "评论成功", entry(r, c, u, new ArrayList<>(), 0));
    }

    /** Deletes one of the caller's own comments. */
    static Req.Reply delete(Req r) {
        Store.User u = r.user();
        Store.Comment c = existing(r.store, r.p("id"));
        if (!c.userId.equals(u.id)) {
            throw new Req.ApiError(4003, "只能删除自己的评论");
        }
        c.deleted = true;
        return Req.Reply.done("删除成功");
    }

    /** Like ("add") or unlike ("del") a comment. */
    static Req.Reply like(Req r) {
        Store.User u = r.user();
        Store.Comment c = existing(r.store, r.p("mapping_id"));
        if ("del".equals(r.p("type"))) {
            if (!c.likers.remove(u.id)) {
                throw new Req.ApiError(4007, "还没有点赞");
            }
            return Req.Reply.done("取消点赞成功");
        }
        if (!c.likers.add(u.id)) {
            throw new Req.ApiError(4007, "已经点过赞了");
        }
        Store.User owner = r.store.user(c.userId);
        if (owner != null && owner != u) {
            owner.fingerUnread++;
        }
        return Req.Reply.done("点赞成功");
    }

    /** A report of a post (mapping_type 1) or a comment (2) with its reason; once per user and item. */
    static Req.Reply complain(Req r) {
        Store.User u = r.user();
        String type = r.p("mapping_type");
        String id = r.p("mapping_id");
        if ("1".equals(type)) {
            if (r.store.moment(id) == null) {
                throw new Req.ApiError(4004, "动态不存在");
            }
        } else if ("2".equals(type)) {
            existing(r.store, id);
        } else {
            throw new Req.ApiError(4001, "举报类型错误");
        }
        String reason = r.p("content");
        if (reason.isEmpty()) {
            throw new Req.ApiError(4001, "请选择举报原因");
        }
        for (Store.Complaint c : r.store.complaints) {
            if (c.userId.equals(u.id) && c.mappingType.equals(type) && c.mappingId.equals(id)) {
                throw new Req.ApiError(4009, "你已经举报过了");
            }
        }
        Store.Complaint c = new Store.Complaint();
        c.userId = u.id;
        c.mappingType = type;
        c.mappingId = id;
        c.content = reason;
        c.at = System.currentTimeMillis();
        r.store.complaints.add(c);
        return Req.Reply.done("举报成功");
    }

    // ---- helpers ----

    static boolean onTarget(Store.Comment c, String mappingType, String mappingId) {
        return c.mappingType.equals(mappingType) && c.mappingId.equals(mappingId);
    }

    /** Every live comment and reply on the target. */
    static int total(Store st, String mappingType, String mappingId) {
        int n = 0;
        for (Store.Comment c : st.comments) {
            if (!c.deleted && onTarget(c, mappingType, mappingId)) {
                n++;
            }
        }
        return n;
    }

    /** A comment that is there and not deleted; else 4004. */
    static Store.Comment existing(Store st, String id) {
        Store.Comment c = st.comment(id);
        if (c == null || c.deleted) {
            throw new Req.ApiError(4004, "评论不存在或已被删除");
        }
        return c;
    }

    static boolean isHot(Store.Comment c) {
        return c.isTop() && c.fingers() >= HOT_FINGERS;
    }

    /** The target's live top-level comments: HOT the hot ones by likes, else all, newest first. */
    static List<Store.Comment> tops(Req r, String type) {
        List<Store.Comment> tops = new ArrayList<>();
        for (Store.Comment c : r.store.comments) {
            if (c.isTop() && !c.deleted && onTarget(c, r.p("mapping_type"), r.p("mapping_id"))
                    && (!"HOT".equals(type) || isHot(c))) {
                tops.add(c);
            }
        }
        tops.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        if ("HOT".equals(type)) {
            tops.sort((a, b) -> Integer.compare(b.fingers(), a.fingers()));
        }
        return tops;
    }

    /** The thread under a top-level comment, oldest first, deleted replies included. */
    static List<Store.Comment> replies(Store st, Store.Comment top) {
        List<Store.Comment> list = new ArrayList<>();
        for (Store.Comment c : st.comments) {
            if (top.id.equals(c.topId)) {
                list.add(c);
            }
        }
        list.sort((a, b) -> Long.compare(a.createdAt, b.createdAt));
        return list;
    }

    /** Whether the commented thing exists: 1 comic, 2 appreciation, 3 chapter, 4 post. */
    static boolean targetExists(Store st, String type, String id) {
        switch (type) {
            case "1":
                return st.comic(id) != null;
            case "2":
                return st.appreciation(id) != null;
            case "3":
                return st.chapter(id) != null;
            case "4":
                return st.moment(id) != null;
            default:
                return false;
        }
    }

    /** A comment as ChildrenBean reads it. */
    static Map<String, Object> item(Req r, Store.Comment c, Store.User viewer) {
        Store.User author = r.store.user(c.userId);
        Store.Comment father = c.fatherId.isEmpty() ? null : r.store.comment(c.fatherId);
        Store.User fatherAuthor = father == null ? null : r.store.user(father.userId);
        String time = Store.time(c.createdAt);
        Map<String, Object> m = obj("id", c.id, "user_id", c.userId, "mapping_id", c.mappingId, "mapping_type", c.mappingType,
                "father_comment_id", c.fatherId, "top_comment_id", c.topId, "father_str", c.fatherId,
                "content", c.deleted ? "该内容已被删除" : c.content, "create_time", time, "pub_time", time,
                "status", c.deleted ? "2" : "1", "is_delete", flag(c.deleted), "ip", "",
                "hot_total", s(c.fingers()), "fingers", s(c.fingers()),
                "is_finger", flag(viewer != null && c.likers.contains(viewer.id)),
                // a reply to a reply names whom it answers; a reply to the thread's top does not
                "father_nick_name", father == null || father.isTop() || fatherAuthor == null ? "" : fatherAuthor.nick,
                "user", user(r, author));
        if (father != null) {
            // the quote a reply row shows; a deleted father shows none (both empty)
            m.put("father", obj("nick_name", father.deleted || fatherAuthor == null ? "" : fatherAuthor.nick,
                    "content", father.deleted ? "" : father.content));
        }
        return m;
    }

    /** A top-level comment as CommentListNewBean reads it, with the given replies. */
    static Map<String, Object> entry(Req r, Store.Comment c, Store.User viewer, List<Store.Comment> replies, int replyCount) {
        Map<String, Object> m = item(r, c, viewer);
        m.put("is_hot", flag(isHot(c)));
        m.put("children_count", s(replyCount));
        List<Object> children = new ArrayList<>();
        for (Store.Comment reply : replies) {
            children.add(item(r, reply, viewer));
        }
        m.put("children", children);
        return m;
    }

    static Map<String, Object> user(Req r, Store.User u) {
        if (u == null) {
            return obj("avatar", "", "decorate_img", "", "nick_name", "");
        }
        return obj("avatar", AccountRoutes.avatar(r, u),
                "decorate_img", u.decorateImg.isEmpty() ? "" : r.img(u.decorateImg), "nick_name", u.nick);
    }
}
