// Replacement server for the app's backend (which can't be had), for the tests and the start command:
// what the readers' end page and buy panel call besides comments (CommentRoutes): votes and buying
// chapters or whole comics with coins.
package stubserver;

import java.util.Map;

import static stubserver.Req.obj;

class ReaderRoutes {
    static void register(Map<String, Req.Handler> routes) {
        routes.put("api/updown/index", ReaderRoutes::vote);
        routes.put("api/updown/getmy", r -> Req.Reply.ok(obj("up_down", myVote(r.store, r.user(), r.p("type"), r.p("id")))));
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

    /**
     * Buys one paid chapter (chapter_id) or the whole comic (chapter_id "0": its price; every chapter,
     * later ones too, is then paid for) with the user's coins; the deals list keeps the coins spent.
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
            r.store.pay.addDeal(u.id, "4", -price, "购买《" + c.title + "》全本", c.id, "");
        } else {
            u.boughtChapters.add(ch.id);
            r.store.pay.addDeal(u.id, "3", -price, "购买《" + c.title + "》" + ch.title, c.id, ch.id);
        }
        return Req.Reply.done("购买成功");
    }
}
