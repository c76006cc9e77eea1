// Replacement server for the app's backend (which can't be had), for the tests and the start command:
// appreciations (articles on a comic): reading, writing with drafts, review states, and the authors'
// pages (with whether the caller follows them).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Req.flag;
import static stubserver.Req.obj;
import static stubserver.Req.s;

/**
 * An appreciation's status: "0" waiting for review, "1" published, "2" refused (with a reason).
 * Publishing or editing one puts it back to "0"; only a review (ApiServer.reviewAppreciation, the
 * editors' part) changes that. Drafts belong to their writer and are kept until published or deleted.
 */
class AppreciationRoutes {
    static final int TITLE_MAX = 30;

    static void register(Map<String, Req.Handler> routes) {
        routes.put("api/appreciate/info", AppreciationRoutes::info);
        routes.put("api/appreciate/releaseList", AppreciationRoutes::releaseList);
        routes.put("api/appreciate/releaseInfo", r -> Req.Reply.ok(draftInfo(r, own(r, r.p("id")))));
        routes.put("api/appreciate/releaseOperate", AppreciationRoutes::releaseOperate);
        routes.put("api/appreciate/getDraftCount", r -> {
            Store.User u = r.user();
            int n = 0;
            for (Store.Draft d : r.store.drafts) {
                if (d.userId.equals(u.id)) {
                    n++;
                }
            }
            return Req.Reply.ok(obj("total", s(n)));
        });
        routes.put("api/appreciate/draftList", AppreciationRoutes::draftList);
        routes.put("api/appreciate/draftInfo", r -> Req.Reply.ok(draftInfo(r, ownDraft(r, r.p("id")))));
        routes.put("api/appreciate/draftOperate", AppreciationRoutes::draftOperate);
        routes.put("api/appreciate/good", AppreciationRoutes::good);
        routes.put("api/user/getappreciate", AppreciationRoutes::author);
        // follows are the social routes' list (api/fans/upfans); shares and uploads are kept by
        // DetailRoutes/PayRoutes and ProfileRoutes
        routes.put("api/fans/isfans", r -> {
            Store.User u = r.user();
            return Req.Reply.ok(obj("is_fans", flag(SocialRoutes.follow(r.store, u.id, r.p("to_uid")) != null)));
        });
    }

    // ---- reading ----

    /**
     * ArticleBean: the page the article screen shows. id_type "1" is an appreciation, "2" a draft;
     * view_type "1" is the public page (published ones only; any other answers 200 without data,
     * which the app shows as gone), "2" the writer's preview, "3" the writer's preview of the fields
     * sent with the request (an edit not yet saved).
     */
    static Req.Reply info(Req r) {
        String id = r.p("id");
        String viewType = r.p("view_type");
        if ("2".equals(r.p("id_type"))) {
            Store.Draft d = ownDraft(r, id);
            return Req.Reply.ok(article(r, d.id, d.userId, d.comicId, focus(r, d.focusImg, ""), d.title, d.content, false, null));
        }
        Store.Appreciation a = r.store.appreciation(id);
        if ("1".equals(viewType) || viewType.isEmpty()) {
            Store.User viewer = r.userOrNull();
            if (a == null || !"1".equals(a.status) || r.store.comic(a.comicId) == null) {
                return Req.Reply.done("该鉴赏已删除");
            }
            return Req.Reply.ok(article(r, a.id, a.userId, a.comicId, focus(r, a), a.title, a.content, true, viewer));
        }
        a = own(r, id);
        if ("3".equals(viewType)) {
            return Req.Reply.ok(article(r, a.id, a.userId, r.p("cartoonid"), r.p("focusimg"), r.p("title"), r.params.getOrDefault("content", ""),
                    false, null));
        }
        return Req.Reply.ok(article(r, a.id, a.userId, a.comicId, focus(r, a), a.title, a.content, false, null));
    }

    /**
     * The article as a page: title, author (tapping opens the author: WebViewJavascriptBridge.send),
     * a follow button (getUserToken) that the app sets with refreshOrderState("login,token,is_fans"),
     * the cover, the text and the comic (send). The page tells the app its author (sendUid).
     * Previews have no buttons.
     */
    static Object article(Req r, String id, String authorId, String comicId, String focusImg, String title, String content,
                          boolean live, Store.User viewer) {
        Store.User author = r.store.user(authorId);
        Store.Comic comic = r.store.comic(comicId);
        String nick = author == null ? "" : author.nick;
        StringBuilder html = new StringBuilder();
        html.append("<h2 class=\"title\">").append(escape(title)).append("</h2>");
        html.append("<div class=\"author\"");
        if (live) {
            html.append(" onclick=\"WebViewJavascriptBridge.send(JSON.stringify({type:'author',id:'").append(authorId).append("'}))\"");
        }
        html.append("><img class=\"avatar\" src=\"").append(author == null ? "" : AccountRoutes.avatar(r, author))
                .append("\"> <span class=\"nick\">").append(escape(nick)).append("</span></div>");
        if (live && (viewer == null || !viewer.id.equals(authorId))) {
            html.append("<button id=\"follow\" onclick=\"WebViewJavascriptBridge.getUserToken('").append(authorId)
                    .append("')\">关注</button>");
        }
        if (!focusImg.isEmpty()) {
            html.append("<img class=\"cover\" src=\"").append(focusImg).append("\">");
        }
        html.append("<div class=\"content\">").append(content).append("</div>");
        if (comic != null) {
            html.append("<div class=\"comic\"");
            if (live) {
                html.append(" onclick=\"WebViewJavascriptBridge.send(JSON.stringify({type:'comic',id:'").append(comic.id).append("'}))\"");
            }
            html.append(">《").append(escape(comic.title)).append("》</div>");
        }
        if (live) {
            html.append("<script>function refreshOrderState(s){var p=s.split(',');var b=document.getElementById('follow');")
                    .append("if(b){b.innerText=p[2]=='1'?'已关注':'关注';}}")
                    .append("WebViewJavascriptBridge.sendUid('").append(authorId).append("');</script>");
        }
        String excerpt = content.replaceAll("<[^>]*>", "");
        return obj("content", html.toString(),
                "share", obj("title", title, "img", focusImg, "url", r.url("share/appreciate/" + id),
                        "content", excerpt.length() > 60 ? excerpt.substring(0, 60) : excerpt));
    }

    // ---- the writer's own appreciations ----

    /** UserAppreciateListBean: the caller's appreciations, newest first; status "-1" lists every status. */
    static Req.Reply releaseList(Req r) {
        Store.User u = r.user();
        String status = r.p("status");
        List<Store.Appreciation> mine = new ArrayList<>();
        for (Store.Appreciation a : r.store.appreciations) {
            if (a.userId.equals(u.id) && ("-1".equals(status) || status.isEmpty() || status.equals(a.status))) {
                mine.add(a);
            }
        }
        mine.sort((x, y) -> Long.compare(updated(y), updated(x)));
        int page = r.intP("page", 1);
        Req.Page<Store.Appreciation> p = Req.page(mine, page, r.intP("pagesize", 20));
        List<Object> list = new ArrayList<>();
        for (Store.Appreciation a : p.items) {
            list.add(obj("id", a.id, "title", a.title, "content", a.content, "focus_img", focus(r, a), "status", a.status,
                    "is_online", flag("1".equals(a.status)), "reason", a.reason, "comment_count", s(CommentRoutes.total(r.store, "2", a.id)),
                    "share_count", s(a.shareTotal), "create_time", Store.time(a.createdAt),
                    "online_time", "1".equals(a.status) ? Store.time(updated(a)) : ""));
        }
        return Req.Reply.ok(obj("curPage", s(Math.max(page, 1)), "total", p.total, "maxPage", p.maxPage, "list", list));
    }

    /**
     * type "add" publishes (from a draft when appreciate_tmp_id names one: the draft goes), "edit"
     * replaces a published one's fields (appreciate_tmp_id names it), "del" deletes one (id). Both
     * new and edited ones wait for review.
     */
    static Req.Reply releaseOperate(Req r) {
        Store.User u = r.user();
        String type = r.p("type");
        long now = System.currentTimeMillis();
        if ("del".equals(type)) {
            Store.Appreciation a = own(r, r.p("id"));
            r.store.appreciations.remove(a);
            return Req.Reply.ok(obj("id", a.id, "update_time", Store.fmt("yyyy-MM-dd HH:mm:ss", now)));
        }
        if (u.phone.isEmpty()) {
            throw new Req.ApiError(4003, "请先绑定手机号");
        }
        String comicId = r.p("cartoonid");
        String title = r.p("title");
        String content = r.params.getOrDefault("content", "");
        String focusImg = r.p("focusimg");
        checkTitle(title);
        if (content.replaceAll("<[^>]*>", "").trim().isEmpty() && !content.contains("<img")) {
            throw new Req.ApiError(4001, "请输入正文");
        }
        if (r.store.comic(comicId) == null) {
            throw new Req.ApiError(4001, "请选择漫画");
        }
        if (focusImg.isEmpty()) {
            throw new Req.ApiError(4001, "请上传封面");
        }
        Store.Appreciation a;
        if ("edit".equals(type)) {
            a = own(r, r.p("appreciate_tmp_id"));
        } else if ("add".equals(type)) {
            a = new Store.Appreciation();
            a.id = r.store.newId();
            a.userId = u.id;
            a.createdAt = now;
            r.store.appreciations.add(a);
            Store.Draft from = r.store.draft(r.p("appreciate_tmp_id"));
            if (from != null && from.userId.equals(u.id)) {
                r.store.drafts.remove(from);
            }
        } else {
            throw new Req.ApiError(4001, "未知操作");
        }
        a.comicId = comicId;
        a.title = title;
        a.content = content;
        a.focusImg = focusImg;
        a.status = "0";
        a.reason = "";
        a.updatedAt = now;
        return Req.Reply.ok(obj("id", a.id, "update_time", Store.fmt("yyyy-MM-dd HH:mm:ss", now)));
    }

    // ---- drafts ----

    static Req.Reply draftList(Req r) {
        Store.User u = r.user();
        List<Store.Draft> mine = new ArrayList<>();
        for (Store.Draft d : r.store.drafts) {
            if (d.userId.equals(u.id)) {
                mine.add(d);
            }
        }
        mine.sort((x, y) -> Long.compare(y.updatedAt, x.updatedAt));
        Req.Page<Store.Draft> p = Req.page(mine, r.intP("page", 1), r.intP("pagesize", 20));
        List<Object> list = new ArrayList<>();
        for (Store.Draft d : p.items) {
            list.add(obj("id", d.id, "title", d.title, "content", d.content,
                    "update_time", Store.fmt("yyyy-MM-dd HH:mm", d.updatedAt)));
        }
        return Req.Reply.ok(obj("maxPage", p.maxPage, "list", list));
    }

    /**
     * Saving (POST): type "add" makes a new draft, "edit" overwrites the draft id names; the answer
     * gives its id and the time saved. Deleting (GET, type "del"): id is one or more draft ids,
     * comma-separated.
     */
    static Req.Reply draftOperate(Req r) {
        Store.User u = r.user();
        String type = r.p("type");
        long now = System.currentTimeMillis();
        if ("del".equals(type)) {
            List<Store.Draft> gone = new ArrayList<>();
            for (String id : r.p("id").split(",")) {
                Store.Draft d = ownDraft(r, id.trim());
                if (!gone.contains(d)) {
                    gone.add(d);
                }
            }
            r.store.drafts.removeAll(gone);
            return Req.Reply.done("删除成功");
        }
        String title = r.p("title");
        String content = r.params.getOrDefault("content", "");
        checkTitle(title);
        Store.Draft d;
        if ("edit".equals(type)) {
            d = ownDraft(r, r.p("id"));
        } else if ("add".equals(type)) {
            if (title.isEmpty() && content.isEmpty() && r.p("cartoonid").isEmpty() && r.p("focusimg").isEmpty()) {
                throw new Req.ApiError(4001, "草稿内容为空");
            }
            d = new Store.Draft();
            d.id = r.store.newId();
            d.userId = u.id;
            d.createdAt = now;
            r.store.drafts.add(d);
        } else {
            throw new Req.ApiError(4001, "未知操作");
        }
        d.title = title;
        d.content = content;
        d.comicId = r.p("cartoonid");
        d.focusImg = r.p("focusimg");
        d.updatedAt = now;
        return Req.Reply.ok(obj("id", d.id, "update_time", Store.fmt("yyyy-MM-dd HH:mm:ss", now)));
    }

    /** DraftInfoBean of a draft. */
    static Object draftInfo(Req r, Store.Draft d) {
        return draftInfo(r, d.id, d.comicId, d.focusImg, d.title, d.content, d.createdAt, d.updatedAt);
    }

    /** DraftInfoBean of a published (or reviewed) appreciation, for editing it. */
    static Object draftInfo(Req r, Store.Appreciation a) {
        return draftInfo(r, a.id, a.comicId, focus(r, a), a.title, a.content, a.createdAt, updated(a));
    }

    static Object draftInfo(Req r, String id, String comicId, String focusImg, String title, String content, long created,
                            long updated) {
        Store.Comic c = r.store.comic(comicId);
        return obj("id", id, "title", title, "content", content, "focus_img", focusImg,
                "cartoon_id", c == null ? "" : c.id, "cartoon_title", c == null ? "" : c.title,
                "pc_v_cover", c == null ? "" : r.img("cover/" + c.id), "recommend_rate", c == null ? "" : c.recommendRate,
                "cartoon_tags", c == null ? new ArrayList<>() : new ArrayList<>(c.tags),
                "create_time", Store.fmt("yyyy-MM-dd HH:mm", created), "update_time", Store.fmt("yyyy-MM-dd HH:mm", updated));
    }

    // ---- an author's page ----

    /** ConnoisseurInfoBean: the user's profile, fans, published count, whether it is the caller. */
    static Req.Reply author(Req r) {
        Store.User viewer = r.userOrNull();
        Store.User u = r.store.user(r.p("user_id"));
        if (u == null) {
            throw new Req.ApiError(4004, "用户不存在");
        }
        int published = 0;
        for (Store.Appreciation a : CommunityRoutes.newestAppreciations(r.store)) {
            if (a.userId.equals(u.id)) {
                published++;
            }
        }
        return Req.Reply.ok(obj("nick_name", u.nick, "avatar", AccountRoutes.avatar(r, u),
                "decorate_img", u.decorateImg.isEmpty() ? "" : r.img(u.decorateImg), "identify_name", "",
                "appreciate_bg", r.img("focus/user" + u.id), "fans_count", s(SocialRoutes.fans(r.store, u.id)),
                "appreciate_count", s(published), "is_self", flag(viewer != null && viewer.id.equals(u.id)),
                "share", obj("title", u.nick + "的鉴赏集", "img", AccountRoutes.avatar(r, u),
                        "url", r.url("share/connoisseur/" + u.id), "content", u.nick + "的鉴赏集")));
    }

    /**
     * ConnoisseurBean of a user's published appreciations: "good" the most liked and shared ones (up
     * to three with any likes or shares), "new" the newest of the rest (up to three).
     */
    static Req.Reply good(Req r) {
        String userId = r.p("user_id");
        List<Store.Appreciation> theirs = new ArrayList<>();
        for (Store.Appreciation a : CommunityRoutes.newestAppreciations(r.store)) {
            if (a.userId.equals(userId)) {
                theirs.add(a);
            }
        }
        List<Store.Appreciation> byScore = new ArrayList<>(theirs);
        byScore.sort((x, y) -> Integer.compare(score(y), score(x)));
        List<Object> good = new ArrayList<>();
        List<Store.Appreciation> picked = new ArrayList<>();
        for (Store.Appreciation a : byScore) {
            if (good.size() < 3 && score(a) > 0) {
                good.add(authorItem(r, a));
                picked.add(a);
            }
        }
        List<Object> newest = new ArrayList<>();
        for (Store.Appreciation a : theirs) {
            if (newest.size() < 3 && !picked.contains(a)) {
                newest.add(authorItem(r, a));
            }
        }
        return Req.Reply.ok(obj("good", good, "new", newest));
    }

    static int score(Store.Appreciation a) {
        return a.hot + a.likers.size() + a.shareTotal;
    }

    static Map<String, Object> authorItem(Req r, Store.Appreciation a) {
        Map<String, Object> m = CommunityRoutes.appreciation(r, a);
        m.put("information", m.get("content"));
        m.put("user_fans", s(SocialRoutes.fans(r.store, a.userId)));
        m.put("status", a.status);
        m.put("is_delete", "0");
        return m;
    }

    // ---- shared ----

    /** The caller's own appreciation; 4004 when it is not there or not theirs. */
    static Store.Appreciation own(Req r, String id) {
        Store.User u = r.user();
        Store.Appreciation a = r.store.appreciation(id);
        if (a == null || !a.userId.equals(u.id)) {
            throw new Req.ApiError(4004, "鉴赏不存在");
        }
        return a;
    }

    static Store.Draft ownDraft(Req r, String id) {
        Store.User u = r.user();
        Store.Draft d = r.store.draft(id);
        if (d == null || !d.userId.equals(u.id)) {
            throw new Req.ApiError(4004, "草稿不存在");
        }
        return d;
    }

    static void checkTitle(String title) {
        if (title.length() > TITLE_MAX) {
            throw new Req.ApiError(4001, "标题不能超过" + TITLE_MAX + "字");
        }
    }

    static long updated(Store.Appreciation a) {
        return Math.max(a.createdAt, a.updatedAt);
    }

    /** The cover's address: the uploaded one, else the server's drawn one. */
    static String focus(Req r, Store.Appreciation a) {
        return focus(r, a.focusImg, "focus/" + a.id);
    }

    static String focus(Req r, String uploaded, String drawn) {
        return uploaded == null || uploaded.isEmpty() ? r.img(drawn) : uploaded;
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
