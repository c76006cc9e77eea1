// Replacement server for the app's backend (which can't be had), for the tests and the start command:
// journals' posts ("moments": list, info, publish with pictures, delete), picture uploads, and comments
// on posts and other targets (count, hot and new lists, publish, delete, like).
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.Req.flag;
import static stubserver.Req.obj;
import static stubserver.Req.s;

class JournalsRoutes {
    /** Pictures one post may carry. */
    static final int MAX_PICTURES = 9;
    /** Longest post text and comment text. */
    static final int MAX_POST = 500;
    static final int MAX_COMMENT = 300;
    /** Likes that make a top-level comment "hot". */
    static final int HOT_LIKES = 1;

    static void register(Map<String, Req.Handler> routes) {
        routes.put("api/moments/list", JournalsRoutes::momentList);
        routes.put("api/moments/info", r -> {
            Store.User viewer = r.userOrNull();
            return Req.Reply.ok(momentInfo(r, existingMoment(r), viewer));
        });
        routes.put("api/moments/add", JournalsRoutes::publish);
        routes.put("api/moments/delete", r -> {
            Store.User u = r.user();
            Store.Moment m = existingMoment(r);
            if (!m.userId.equals(u.id)) {
                throw new Req.ApiError(4003, "只能删除自己的动态");
            }
            r.store.moments.remove(m);
            r.store.comments.removeIf(c -> "4".equals(c.mappingType) && c.mappingId.equals(m.id));
            return Req.Reply.done("删除成功");
        });
        routes.put("api/upload/uploadimg", r -> {
            r.user();
            if (r.files.isEmpty() || r.files.get(0).bytes.length == 0) {
                throw new Req.ApiError(4002, "请选择图片");
            }
            String key = "upload/" + r.store.newId();
            Images.store(key, r.files.get(0).bytes);
            return Req.Reply.ok(obj("img", r.img(key)));
        });
        forPosts(routes, "api/comment/getcommentcount", r -> {
            boolean hot = "HOT".equals(r.p("type").toUpperCase(Locale.ROOT));
            int n = 0;
            for (Store.Comment c : r.store.comments) {
                if (on(c, r.p("mapping_type"), r.p("mapping_id")) && (!hot || isHot(c))) {
                    n++;
                }
            }
            return Req.Reply.ok(obj("comment_count", s(n)));
        });
        forPosts(routes, "api/comment/commentlists", JournalsRoutes::commentList);
        forPosts(routes, "api/comment/pub", JournalsRoutes::publishComment);
        Req.Handler otherDelete = routes.get("api/comment/delete");
        routes.put("api/comment/delete", r -> {
            Store.Comment target = r.store.comment(r.p("id"));
            if (otherDelete != null && (target == null || !"4".equals(target.mappingType))) {
                return otherDelete.handle(r);
            }
            Store.User u = r.user();
            Store.Comment c = r.store.comment(r.p("id"));
            if (c == null) {
                throw new Req.ApiError(4004, "评论不存在");
            }
            if (!c.userId.equals(u.id)) {
                throw new Req.ApiError(4003, "只能删除自己的评论");
            }
            // a top-level comment goes with its replies
            List<Store.Comment> gone = new ArrayList<>();
            for (Store.Comment x : r.store.comments) {
                if (x == c || x.topId.equals(c.id)) {
                    gone.add(x);
                }
            }
            r.store.comments.removeAll(gone);
            Store.Moment m = "4".equals(c.mappingType) ? r.store.moment(c.mappingId) : null;
            if (m != null) {
                m.commentCount = Math.max(0, m.commentCount - gone.size());
            }
            return Req.Reply.done("删除成功");
        });
        // Likes on the comments on posts (mapping_type 3 naming such a comment); the rest as before.
        Req.Handler otherFinger = routes.get("api/finger/index");
        routes.put("api/finger/index", r -> {
            Store.Comment target = "3".equals(r.p("mapping_type")) ? r.store.comment(r.p("mapping_id")) : null;
            return target != null && "4".equals(target.mappingType) ? likeComment(r) : otherFinger.handle(r);
        });
    }

    /** Registers posts' handler for a comment path: mapping_type 4 comes here, other targets go on as before. */
    static void forPosts(Map<String, Req.Handler> routes, String path, Req.Handler posts) {
        Req.Handler others = routes.get(path);
        routes.put(path, r -> others == null || "4".equals(r.p("mapping_type")) ? posts.handle(r) : others.handle(r));
    }

    // ---- posts ----

    static Store.Moment existingMoment(Req r) {
        Store.Moment m = r.store.moment(r.p("id"));
        if (m == null) {
            throw new Req.ApiError(4001, "该动态已被删除");
        }
        return m;
    }

    /** MomentInfoBean: the post as the journal feed shows it, plus the journal it belongs to. */
    static Map<String, Object> momentInfo(Req r, Store.Moment m, Store.User viewer) {
        Map<String, Object> info = CommunityRoutes.moment(r, m, viewer);
        Store.Journal j = r.store.journal(m.journalId);
        info.put("journal_id", m.journalId);
        info.put("cartoon_id", m.journalId);
        info.put("from_cartoon_id", m.journalId);
        info.put("journal_name", j == null ? "" : j.name);
        return info;
    }

    /**
     * MomentBean: the posts of one journal ("HOT": most liked and discussed first, else newest
     * first), or with type "MY" the caller's own posts in every journal, newest first.
     */
    static Req.Reply momentList(Req r) {
        Store st = r.store;
        Store.User viewer;
        List<Store.Moment> found = new ArrayList<>();
        if ("MY".equalsIgnoreCase(r.p("type"))) {
            viewer = r.user();
            for (Store.Moment m : st.moments) {
                if (m.userId.equals(viewer.id)) {
                    found.add(m);
                }
            }
        } else {
            viewer = r.userOrNull();
            if (st.journal(r.p("journal_id")) == null) {
                throw new Req.ApiError(4004, "内刊不存在");
            }
            for (Store.Moment m : st.moments) {
                if (m.journalId.equals(r.p("journal_id"))) {
                    found.add(m);
                }
            }
        }
        Comparator<Store.Moment> newest = (a, b) -> Long.compare(b.createdAt, a.createdAt);
        if ("HOT".equalsIgnoreCase(r.p("order")) && !"MY".equalsIgnoreCase(r.p("type"))) {
            Comparator<Store.Moment> hot = (a, b) -> Integer.compare(b.fingers() + b.commentCount, a.fingers() + a.commentCount);
            found.sort(hot.thenComparing(newest));
        } else {
            found.sort(newest);
        }
        Req.Page<Store.Moment> page = Req.page(found, r.intP("page", 1), r.intP("pagesize", 20));
        List<Object> list = new ArrayList<>();
        for (Store.Moment m : page.items) {
            list.add(momentInfo(r, m, viewer));
        }
        return Req.Reply.ok(obj("maxPage", page.maxPage, "total", page.total, "list", list));
    }

    /** A new post in a journal: its text (query) and its pictures (the multipart body's files). */
    static Req.Reply publish(Req r) {
        Store.User u = r.user();
        if (r.store.journal(r.p("journal_id")) == null) {
            throw new Req.ApiError(4004, "内刊不存在");
        }
        List<Multipart.Part> pictures = new ArrayList<>();
        for (Multipart.Part p : r.files) {
            if (p.bytes.length > 0) {
                pictures.add(p);
            }
        }
        String content = r.p("content");
        if (content.isEmpty() && pictures.isEmpty()) {
            throw new Req.ApiError(4002, "请输入内容或添加图片");
        }
        if (content.length() > MAX_POST) {
            throw new Req.ApiError(4002, "内容不能超过" + MAX_POST + "字");
        }
        if (pictures.size() > MAX_PICTURES) {
            throw new Req.ApiError(4002, "最多上传" + MAX_PICTURES + "张图片");
        }
        Store.Moment m = new Store.Moment();
        m.id = r.store.newId();
        m.journalId = r.p("journal_id");
        m.userId = u.id;
        m.content = content;
        m.images = pictures.size();
        m.createdAt = System.currentTimeMillis();
        for (int i = 0; i < pictures.size(); i++) {
            Images.store("moment/" + m.id + "/" + (i + 1), pictures.get(i).bytes);
        }
        r.store.moments.add(m);
        return Req.Reply.done("发布成功");
    }

    // ---- comments ----

    static boolean on(Store.Comment c, String mappingType, String mappingId) {
        return c.mappingType.equals(mappingType) && c.mappingId.equals(mappingId);
    }

    static boolean isHot(Store.Comment c) {
        return c.fatherId.isEmpty() && c.likers.size() >= HOT_LIKES;
    }

    /** ChildrenBean: one comment, with its author. */
    static Map<String, Object> comment(Req r, Store.Comment c, Store.User viewer) {
        Store.User author = r.store.user(c.userId);
        Store.Comment father = c.fatherId.isEmpty() ? null : r.store.comment(c.fatherId);
        // a reply to a reply names whom it answers; a reply to the top comment does not
        Store.User fatherAuthor = father == null || father.fatherId.isEmpty() ? null : r.store.user(father.userId);
        return obj("id", c.id, "user_id", c.userId, "mapping_id", c.mappingId, "mapping_type", c.mappingType,
                "father_comment_id", c.fatherId.isEmpty() ? "0" : c.fatherId,
                "top_comment_id", c.topId.isEmpty() ? "0" : c.topId,
                "content", c.content, "create_time", Store.time(c.createdAt), "pub_time", Store.time(c.createdAt),
                "status", "1", "is_delete", "0",
                "user", obj("avatar", author == null ? "" : AccountRoutes.avatar(r, author),
                        "nick_name", author == null ? "" : author.nick,
                        "decorate_img", author == null || author.decorateImg.isEmpty() ? "" : r.img(author.decorateImg)),
                "fingers", s(c.likers.size()), "is_finger", flag(viewer != null && c.likers.contains(viewer.id)),
                "father_nick_name", fatherAuthor == null ? "" : fatherAuthor.nick);
    }

    /**
     * CommentListBeanTwo: top-level comments of a target with their replies (oldest first); type
     * "HOT" gives the liked ones, most liked first, any other type all of them, newest first.
     */
    static Req.Reply commentList(Req r) {
        Store.User viewer = r.userOrNull();
        boolean hot = "HOT".equals(r.p("type").toUpperCase(Locale.ROOT));
        List<Store.Comment> tops = new ArrayList<>();
        for (Store.Comment c : r.store.comments) {
            if (on(c, r.p("mapping_type"), r.p("mapping_id")) && c.fatherId.isEmpty() && (!hot || isHot(c))) {
                tops.add(c);
            }
        }
        // newest first; of two made in the same millisecond, the later id
        Comparator<Store.Comment> newest = (a, b) -> a.createdAt != b.createdAt
                ? Long.compare(b.createdAt, a.createdAt) : Integer.compare(Integer.parseInt(b.id), Integer.parseInt(a.id));
        if (hot) {
            Comparator<Store.Comment> liked = (a, b) -> Integer.compare(b.likers.size(), a.likers.size());
            tops.sort(liked.thenComparing(newest));
        } else {
            tops.sort(newest);
        }
        Req.Page<Store.Comment> page = Req.page(tops, r.intP("page", 1), r.intP("pagesize", 20));
        List<Object> list = new ArrayList<>();
        for (Store.Comment c : page.items) {
            List<Object> children = new ArrayList<>();
            for (Store.Comment x : r.store.comments) {
                if (x.topId.equals(c.id)) {
                    children.add(comment(r, x, viewer));
                }
            }
            Map<String, Object> entry = comment(r, c, viewer);
            entry.put("is_hot", flag(isHot(c)));
            entry.put("children_count", s(children.size()));
            entry.put("children", children);
            list.add(entry);
        }
        return Req.Reply.ok(obj("maxPage", page.maxPage, "list", list));
    }

    /** A comment on a target, or with father_id a reply to one of its comments. */
    static Req.Reply publishComment(Req r) {
        Store.User u = r.user();
        String mappingType = r.p("mapping_type");
        String mappingId = r.p("mapping_id");
        String content = r.p("content");
        if (content.isEmpty()) {
            throw new Req.ApiError(4002, "请输入评论内容");
        }
        if (content.length() > MAX_COMMENT) {
            throw new Req.ApiError(4002, "评论不能超过" + MAX_COMMENT + "字");
        }
        if (!CommentRoutes.targetExists(r.store, mappingType, mappingId)) {
            throw new Req.ApiError(4004, "评论对象不存在");
        }
        Store.Comment c = new Store.Comment();
        String fatherId = r.p("father_id");
        if (!fatherId.isEmpty() && !"0".equals(fatherId)) {
            Store.Comment father = r.store.comment(fatherId);
            if (father == null || !on(father, mappingType, mappingId)) {
                throw new Req.ApiError(4004, "回复的评论不存在");
            }
            c.fatherId = father.id;
            c.topId = father.topId.isEmpty() ? father.id : father.topId;
            Store.User fatherAuthor = r.store.user(father.userId);
            if (fatherAuthor != null && fatherAuthor != u) {
                fatherAuthor.replyUnread++;
            }
        }
        c.id = r.store.newId();
        c.mappingType = mappingType;
        c.mappingId = mappingId;
        c.userId = u.id;
        c.content = content;
        c.createdAt = System.currentTimeMillis();
        r.store.comments.add(c);
        if ("4".equals(mappingType)) {
            r.store.moment(mappingId).commentCount++;
        }
        return Req.Reply.ok(obj("id", c.id));
    }

    static Req.Reply likeComment(Req r) {
        Store.User u = r.user();
        Store.Comment c = r.store.comment(r.p("mapping_id"));
        if (c == null) {
            throw new Req.ApiError(4004, "评论不存在");
        }
        if ("del".equals(r.p("type"))) {
            if (!c.likers.remove(u.id)) {
                throw new Req.ApiError(4007, "还没有点赞");
            }
            return Req.Reply.done("取消点赞成功");
        }
        if (!c.likers.add(u.id)) {
            throw new Req.ApiError(4007, "已经点过赞了");
        }
        Store.User author = r.store.user(c.userId);
        if (author != null && author != u) {
            author.fingerUnread++;
        }
        return Req.Reply.done("点赞成功");
    }
}
