// Replacement server for the app's backend (which can't be had), for the tests and the start command:
// what the readers' end page and buy panel call: votes, comments (count, lists, likes, posting) and
// buying chapters or whole comics with coins.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Req.flag;
import static stubserver.Req.obj;
import static stubserver.Req.s;

class ReaderRoutes {
    /** A top-level comment with at least this many likes is "hot". */
    static final int HOT_LIKES = 10;
    static final int MAX_COMMENT = 300;

    /** Registered after CommunityRoutes: likes of comments (mapping_type 3) join api/finger/index. */
    static void register(Map<String, Req.Handler> routes) {
        routes.put("api/updown/index", ReaderRoutes::vote);
        routes.put("api/updown/getmy", r -> Req.Reply.ok(obj("up_down", myVote(r.store, r.user(), r.p("type"), r.p("id")))));
        routes.put("api/comment/getcommentcount", r -> Req.Reply.ok(obj("comment_count",
                s(commentsOn(r.store, r.p("mapping_type"), r.p("mapping_id")).size()))));
        routes.put("api/comment/commentlists", ReaderRoutes::commentList);
        routes.put("api/comment/pub", ReaderRoutes::publish);
        Req.Handler fingers = routes.get("api/finger/index");
        routes.put("api/finger/index", r -> "3".equals(r.p("mapping_type")) ? likeComment(r) : fingers.handle(r));
        routes.put("api/userbuy/index", ReaderRoutes::buy);
    }

    /** The user's vote on a target ("up", "down"), "" when none or when there is no user. */
    static String myVote(Store st, Store.User u, String type, String id) {
        if (u == null) {
            return "";
        }
        String v = st.votes.get(u.id + "|" + type + "|" + id);
        return v == null ? "" : v;
    }

    /** One vote per user and target (type 1: a comic), up or down, not changed afterwards. */
    static Req.Reply vote(Req r) {
        Store.User u = r.user();
        String updown = r.p("updown");
        if (!"up".equals(updown) && !"down".equals(updown)) {
            throw new Req.ApiError(4001, "参数错误");
        }
        if ("1".equals(r.p("type"))) {
            ComicRoutes.comicOr404(r.store, r.p("id"));
        }
        String key = u.id + "|" + r.p("type") + "|" + r.p("id");
        if (r.store.votes.containsKey(key)) {
            throw new Req.ApiError(4008, "已经投过票了");
        }
        r.store.votes.put(key, updown);
        return Req.Reply.done("up".equals(updown) ? "推荐成功" : "感谢反馈");
    }

    /** All comments on the target, replies included, oldest first. */
    static List<Store.Comment> commentsOn(Store st, String mappingType, String mappingId) {
        List<Store.Comment> list = new ArrayList<>();
        for (Store.Comment c : st.comments) {
            if (c.mappingType.equals(mappingType) && c.mappingId.equals(mappingId)) {
                list.add(c);
            }
        }
        return list;
    }

    /**
     * CommentListBeanTwo: the target's top-level comments with their replies, type "HOT" those with
     * at least HOT_LIKES likes, most liked first; any other type all of them, newest first.
     */
    static Req.Reply commentList(Req r) {
        Store.User viewer = r.userOrNull();
        List<Store.Comment> all = commentsOn(r.store, r.p("mapping_type"), r.p("mapping_id"));
        List<Store.Comment> tops = new ArrayList<>();
        for (Store.Comment c : all) {
            if (c.isTop()) {
                tops.add(c);
            }
        }
        if ("HOT".equalsIgnoreCase(r.p("type"))) {
            tops.removeIf(c -> c.fingers() < HOT_LIKES);
            tops.sort((a, b) -> b.fingers() != a.fingers() ? Integer.compare(b.fingers(), a.fingers())
                    : Long.compare(b.createdAt, a.createdAt));
        } else {
            tops.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        }
        Req.Page<Store.Comment> page = Req.page(tops, r.intP("page", 1), r.intP("pagesize", 20));
        List<Object> list = new ArrayList<>();
        for (Store.Comment c : page.items) {
            Map<String, Object> entry = comment(r, c, viewer);
            List<Object> children = new ArrayList<>();
            for (Store.Comment reply : all) {
                if (c.id.equals(reply.topId)) {
                    Map<String, Object> child = comment(r, reply, viewer);
                    Store.Comment father = r.store.comment(reply.fatherId);
                    Store.User fatherUser = father == null || father == c ? null : r.store.user(father.userId);
                    child.put("father_nick_name", fatherUser == null ? "" : fatherUser.nick);
                    children.add(child);
                }
            }
            entry.put("is_hot", flag(c.fingers() >= HOT_LIKES));
            entry.put("children_count", s(children.size()));
            entry.put("children", children);
            list.add(entry);
        }
        return Req.Reply.ok(obj("maxPage", page.maxPage, "list", list));
    }

    static Map<String, Object> comment(Req r, Store.Comment c, Store.User viewer) {
        Store.User author = r.store.user(c.userId);
        String time = Store.time(c.createdAt);
        return obj("id", c.id, "user_id", c.userId, "mapping_id", c.mappingId, "mapping_type", c.mappingType,
                "father_comment_id", c.fatherId, "top_comment_id", c.topId, "content", c.content,
                "create_time", time, "pub_time", time, "status", "1", "is_delete", "0",
                "fingers", s(c.fingers()), "hot_total", s(c.fingers()),
                "is_finger", flag(viewer != null && c.likers.contains(viewer.id)),
                "user", obj("nick_name", author == null ? "" : author.nick,
                        "avatar", author == null ? "" : AccountRoutes.avatar(r, author),
                        "decorate_img", author == null || author.decorateImg.isEmpty() ? "" : r.img(author.decorateImg)));
    }

    /** A comment on a target, or a reply (father_id, top_id). Needs a bound phone, 1..300 characters. */
    static Req.Reply publish(Req r) {
        Store.User u = r.user();
        if (u.phone.isEmpty()) {
            throw new Req.ApiError(4009, "请先绑定手机号");
        }
        String content = r.p("content");
        if (content.isEmpty()) {
            throw new Req.ApiError(4009, "评论内容不能为空");
        }
        if (content.length() > MAX_COMMENT) {
            throw new Req.ApiError(4009, "评论不能超过" + MAX_COMMENT + "字");
        }
        String mappingType = r.p("mapping_type");
        String mappingId = r.p("mapping_id");
        if ("3".equals(mappingType) && r.store.chapter(mappingId) == null) {
            throw new Req.ApiError(4004, "章节不存在");
        }
        Store.Comment c = new Store.Comment();
        String fatherId = r.p("father_id");
        if (!fatherId.isEmpty() && !"0".equals(fatherId)) {
            Store.Comment father = r.store.comment(fatherId);
            if (father == null) {
                throw new Req.ApiError(4004, "评论不存在");
            }
            if (father.userId.equals(u.id)) {
                throw new Req.ApiError(4009, "不能回复自己");
            }
            c.fatherId = father.id;
            c.topId = father.isTop() ? father.id : father.topId;
            mappingType = father.mappingType;
            mappingId = father.mappingId;
        }
        c.id = r.store.newId();
        c.mappingType = mappingType;
        c.mappingId = mappingId;
        c.userId = u.id;
        c.content = content;
        c.createdAt = System.currentTimeMillis();
        r.store.comments.add(c);
        return Req.Reply.ok(obj("id", c.id));
    }

    /** Like ("add") or unlike ("del") a comment. */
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
        Store.User owner = r.store.user(c.userId);
        if (owner != null && owner != u) {
            owner.fingerUnread++;
        }
        return Req.Reply.done("点赞成功");
    }

    /**
     * Buys one paid chapter (chapter_id) or the whole comic (chapter_id "0": its price; every chapter,
     * later ones too, is then paid for) with the user's coins.
     */
    static Req.Reply buy(Req r) {
        Store.User u = r.user();
        Store.Comic c = ComicRoutes.comicOr404(r.store, r.p("commic_id"));
        String chapterId = r.p("chapter_id");
        int price;
        Store.Chapter ch = null;
        if (chapterId.isEmpty() || "0".equals(chapterId)) {
            if (c.price <= 0) {
                throw new Req.ApiError(4012, "本漫画不支持整本购买");
            }
            if (u.boughtComics.contains(c.id)) {
                throw new Req.ApiError(4011, "已购买");
            }
            price = c.price;
        } else {
            ch = r.store.chapter(chapterId);
            if (ch == null || ch.comic != c) {
                throw new Req.ApiError(4004, "章节不存在");
            }
            if (ComicRoutes.paidFor(u, ch)) {
                throw new Req.ApiError(4011, "已购买");
            }
            price = ch.price;
        }
        if (u.coins < price) {
            throw new Req.ApiError(4010, "正经点不足，请充值");
        }
        u.coins -= price;
        if (ch == null) {
            u.boughtComics.add(c.id);
        } else {
            u.boughtChapters.add(ch.id);
        }
        return Req.Reply.done("购买成功");
    }
}
