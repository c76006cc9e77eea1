// Replacement server for the app's backend (which can't be had), for the tests and the start command:
// community: journals, their feed of posts and appreciations, likes, and announcements.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubserver.Req.flag;
import static stubserver.Req.obj;
import static stubserver.Req.s;

class CommunityRoutes {

    static void register(Map<String, Req.Handler> routes) {
        routes.put("api/journal/list", r -> {
            r.userOrNull();
            List<Store.Journal> journals = new ArrayList<>();
            for (Store.Journal j : r.store.journals) {
                if (r.store.comic(j.comicId) != null) {
                    journals.add(j);
                }
            }
            journals.sort((a, b) -> Long.compare(lastActivity(r.store, b), lastActivity(r.store, a)));
            Req.Page<Store.Journal> page = Req.page(journals, r.intP("page", 1), r.intP("pagesize", 20));
            List<Object> list = new ArrayList<>();
            for (Store.Journal j : page.items) {
                list.add(journalEntry(r, j));
            }
            return Req.Reply.ok(obj("total", page.total, "max_page", page.maxPage, "list", list));
        });
        routes.put("api/journal/info", r -> {
            Store.Journal j = r.store.journal(r.p("mapping_id"));
            if (j == null || r.store.comic(j.comicId) == null) {
                throw new Req.ApiError(4004, "该漫画还没有内刊");
            }
            return Req.Reply.ok(journalInfo(r, j));
        });
        routes.put("api/journalfeed/list", CommunityRoutes::journalFeed);
        routes.put("api/finger/index", CommunityRoutes::finger);
        routes.put("api/appreciate/index", r -> {
            String type = r.p("type").toUpperCase(Locale.ROOT);
            String id = r.p("mapping_id");
            List<Store.Appreciation> found = new ArrayList<>();
            for (Store.Appreciation a : newestAppreciations(r.store)) {
                boolean match;
                switch (type) {
                    case "COMIC":
                    case "JOURNAL":
                        match = a.comicId.equals(id);
                        break;
                    case "LIST":
                        match = a.userId.equals(id);
                        break;
                    default:
                        match = true;
                }
                if (match) {
                    found.add(a);
                }
            }
            Req.Page<Store.Appreciation> page = Req.page(found, r.intP("page", 1), r.intP("pagesize", 20));
            List<Object> list = new ArrayList<>();
            for (Store.Appreciation a : page.items) {
                list.add(appreciation(r, a));
            }
            return Req.Reply.ok(obj("maxPage", page.maxPage, "list", list));
        });
        routes.put("api/message/announce", r -> {
            List<Store.Notice> notices = new ArrayList<>(r.store.notices);
            notices.removeIf(n -> n.onlineAt > System.currentTimeMillis());
            notices.sort((a, b) -> Long.compare(b.onlineAt, a.onlineAt));
            Req.Page<Store.Notice> page = Req.page(notices, r.intP("page", 1), r.intP("pagesize", 20));
            List<Object> list = new ArrayList<>();
            for (Store.Notice n : page.items) {
                list.add(obj("id", n.id, "online_time", Store.time(n.onlineAt), "title", n.title, "sub_title", n.subTitle,
                        "pc_img", r.img("banner/notice" + n.id), "app_img", r.img("banner/notice" + n.id), "web_url", n.webUrl));
            }
            return Req.Reply.ok(obj("total", page.total, "maxPage", page.maxPage, "list", list));
        });
        routes.put("api/announce/info", r -> {
            Store.Notice n = r.store.notice(r.p("id"));
            if (n == null) {
                throw new Req.ApiError(4004, "公告不存在");
            }
            return Req.Reply.ok(obj("content", n.content));
        });
    }

    static List<Store.Appreciation> newestAppreciations(Store st) {
        List<Store.Appreciation> list = new ArrayList<>();
        for (Store.Appreciation a : st.appreciations) {
            if ("1".equals(a.status) && st.comic(a.comicId) != null) {
                list.add(a);
            }
        }
        list.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        return list;
    }

    static long lastActivity(Store st, Store.Journal j) {
        long last = j.createdAt;
        for (Store.Moment m : st.moments) {
            if (m.journalId.equals(j.comicId)) {
                last = Math.max(last, m.createdAt);
            }
        }
        for (Store.Appreciation a : st.appreciations) {
            if (a.comicId.equals(j.comicId)) {
                last = Math.max(last, a.createdAt);
            }
        }
        return last;
    }

    /** NewAppreciateListBean entry: a journal, with how many posts and people it has. */
    static Object journalEntry(Req r, Store.Journal j) {
        Store.Comic c = r.store.comic(j.comicId);
        int talks = 0;
        Set<String> people = new LinkedHashSet<>();
        for (Store.Moment m : r.store.moments) {
            if (m.journalId.equals(j.comicId)) {
                talks++;
                people.add(m.userId);
            }
        }
        for (Store.Appreciation a : r.store.appreciations) {
            if (a.comicId.equals(j.comicId)) {
                talks++;
                people.add(a.userId);
            }
        }
        return obj("id", j.comicId, "mapping_type", "1", "mapping_id", c.id, "h_cover", r.img("journal/" + c.id),
                "pc_h_cover", r.img("journal/" + c.id), "author", c.author, "author_img", r.img("avatar/author" + c.id),
                "name", j.name, "fan_name", j.fanName, "apply_number", s(j.applyNumber), "talk_count", s(talks),
                "talk_people", s(people.size()), "grateful_message", j.gratefulMessage, "share_get_coin", "0",
                "share_award_number", "0", "grateful_img", r.img("journal/grateful" + c.id), "status", j.status,
                "create_time", Store.time(j.createdAt), "update_time", Store.time(lastActivity(r.store, j)));
    }

    /** JournalInfoBean. */
    static Object journalInfo(Req r, Store.Journal j) {
        Store.Comic c = r.store.comic(j.comicId);
        return obj("id", j.comicId, "status", j.status, "name", j.name, "author", c.author,
                "author_img", r.img("avatar/author" + c.id), "pc_h_cover", r.img("journal/" + c.id), "h_cover", r.img("journal/" + c.id),
                "cartoon_favs", s(r.store.favouriteCount(c.id)), "grateful_message", j.gratefulMessage,
                "grateful_img", r.img("journal/grateful" + c.id), "apply_number", s(j.applyNumber),
                "apply_already", s(j.applyAlready), "fan_name", j.fanName, "create_time", Store.time(j.createdAt));
    }

    /** Shared by the feed and api/appreciate/index (AppreciateBean.ListBean). */
    static Map<String, Object> appreciation(Req r, Store.Appreciation a) {
        Store.Comic c = r.store.comic(a.comicId);
        Store.User author = r.store.user(a.userId);
        String excerpt = a.content.replaceAll("<[^>]*>", "");
        return obj("id", a.id, "title", a.title, "user_id", a.userId,
                "user_nick_name", author == null ? "" : author.nick,
                "user_avatar", author == null ? "" : AccountRoutes.avatar(r, author),
                "decorate_img", author == null || author.decorateImg.isEmpty() ? "" : r.img(author.decorateImg),
                "user_fans", "0", "cartoon_id", c.id, "cartoon_title", c.title, "content", excerpt,
                "focus_img", AppreciationRoutes.focus(r, a), "share_total", s(a.shareTotal), "hot_total", s(a.hot + a.likers.size()),
                "comment_count", s(CommentRoutes.total(r.store, "2", a.id)), "create_time", Store.time(a.createdAt),
                "share", obj("title", a.title, "img", AppreciationRoutes.focus(r, a), "url", r.url("share/appreciate/" + a.id),
                        "content", excerpt));
    }

    static Map<String, Object> moment(Req r, Store.Moment m, Store.User viewer) {
        Store.User author = r.store.user(m.userId);
        List<String> thumbs = new ArrayList<>();
        for (int i = 1; i <= m.images; i++) {
            thumbs.add(r.img("moment/" + m.id + "/" + i));
        }
        return obj("id", m.id, "user_id", m.userId,
                "avatar", author == null ? "" : AccountRoutes.avatar(r, author),
                "nick_name", author == null ? "" : author.nick,
                "decorate_img", author == null || author.decorateImg.isEmpty() ? "" : r.img(author.decorateImg),
                "content", m.content, "comment_count", s(m.commentCount), "fingers", s(m.fingers()),
                "create_time", Store.time(m.createdAt), "img_count", s(m.images),
                "imgs", obj("list", thumbs, "info", new ArrayList<>(thumbs)),
                "is_self", flag(viewer != null && viewer.id.equals(m.userId)),
                "is_finger", flag(viewer != null && m.likers.contains(viewer.id)),
                "urls", new ArrayList<>(thumbs));
    }

    /**
     * JournalAllListBean: posts ("moments", mapping_type 4) and appreciations (mapping_type 2) of one
     * journal, newest first. Every entry carries both objects; the unused one is empty, which is how
     * the app tells them apart.
     */
    static Req.Reply journalFeed(Req r) {
        Store.User viewer = r.userOrNull();
        Store st = r.store;
        String journalId = r.p("journal_id");
        if (st.journal(journalId) == null) {
            throw new Req.ApiError(4004, "内刊不存在");
        }
        List<Object[]> entries = new ArrayList<>();
        for (Store.Moment m : st.moments) {
            if (m.journalId.equals(journalId)) {
                entries.add(new Object[]{m.createdAt, m});
            }
        }
        for (Store.Appreciation a : newestAppreciations(st)) {
            if (a.comicId.equals(journalId)) {
                entries.add(new Object[]{a.createdAt, a});
            }
        }
        entries.sort((x, y) -> Long.compare((Long) y[0], (Long) x[0]));
        Req.Page<Object[]> page = Req.page(entries, r.intP("page", 1), r.intP("pagesize", 20));
        List<Object> list = new ArrayList<>();
        for (Object[] e : page.items) {
            if (e[1] instanceof Store.Moment) {
                Store.Moment m = (Store.Moment) e[1];
                list.add(obj("id", "m" + m.id, "mapping_type", "4", "mapping_id", m.id,
                        "moments", moment(r, m, viewer), "appreciate", obj()));
            } else {
                Store.Appreciation a = (Store.Appreciation) e[1];
                list.add(obj("id", "a" + a.id, "mapping_type", "2", "mapping_id", a.id,
                        "moments", obj(), "appreciate", appreciation(r, a)));
            }
        }
        return Req.Reply.ok(obj("maxPage", page.maxPage, "total", page.total, "list", list));
    }

    /** Like ("add") or unlike ("del") a post (mapping_type 4) or an appreciation (2). */
    static Req.Reply finger(Req r) {
        Store.User u = r.user();
        String type = r.p("mapping_type");
        String id = r.p("mapping_id");
        Set<String> likers;
        String owner;
        if ("4".equals(type)) {
            Store.Moment m = r.store.moment(id);
            if (m == null) {
                throw new Req.ApiError(4004, "动态不存在");
            }
            likers = m.likers;
            owner = m.userId;
        } else if ("2".equals(type) || "1".equals(type)) {
            Store.Appreciation a = r.store.appreciation(id);
            if (a == null) {
                throw new Req.ApiError(4004, "画评不存在");
            }
            likers = a.likers;
            owner = a.userId;
        } else {
            throw new Req.ApiError(4004, "内容不存在");
        }
        if ("del".equals(r.p("type"))) {
            if (!likers.remove(u.id)) {
                throw new Req.ApiError(4007, "还没有点赞");
            }
            return Req.Reply.done("取消点赞成功");
        }
        if (!likers.add(u.id)) {
            throw new Req.ApiError(4007, "已经点过赞了");
        }
        Store.User ownerUser = r.store.user(owner);
        if (ownerUser != null && ownerUser != u) {
            ownerUser.fingerUnread++;
        }
        return Req.Reply.done("点赞成功");
    }
}
