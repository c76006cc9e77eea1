// Replacement server for the app's backend (which can't be had), for the tests and the start command:
// the comic detail page's help-unlock campaign ("助力", paid in coins) and share counting.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Req.obj;
import static stubserver.Req.s;

class DetailRoutes {

    static void register(Map<String, Req.Handler> routes) {
        routes.put("Api/Assist/info", r -> Req.Reply.ok(assistInfo(r, assistOr404(r))));
        routes.put("Api/User/userAssist", DetailRoutes::userAssist);
        routes.put("api/share/addshare", DetailRoutes::addShare);
    }

    static Store.Assist assistOr404(Req r) {
        Store.Assist a = r.store.assistOf(r.p("cartoon_id"));
        if (a == null || r.store.comic(a.comicId) == null) {
            throw new Req.ApiError(4004, "该漫画暂无助力活动");
        }
        return a;
    }

    /** ComicHelpBean: the campaign, its steps with their progress, and the step now open. */
    static Object assistInfo(Req r, Store.Assist a) {
        long now = System.currentTimeMillis();
        Store.AssistStep online = a.onlineStep();
        List<Object> steps = new ArrayList<>();
        int reachedTotal = 0;
        for (Store.AssistStep st : a.steps) {
            steps.add(step(st, online));
            reachedTotal += st.reached;
        }
        return obj("id", a.id, "cartoon_id", a.comicId,
                "offline_time", Store.time(a.startAt), "end_time", Store.time(a.endAt),
                "start_end_flag", a.startEndFlag(now), "is_all_finish", a.allFinished() ? "1" : "0",
                "online_step", online == null ? obj() : step(online, online),
                "total_price_reach", s(reachedTotal), "step_list", steps);
    }

    /** finish_status: "1" finished, "2" the step now open, "0" not yet open. */
    static Object step(Store.AssistStep st, Store.AssistStep online) {
        String status = st.reached >= st.totalPrice ? "1" : st == online ? "2" : "0";
        return obj("assist_id", st.id, "title", st.title, "total_price", s(st.totalPrice),
                "remind_content", st.remindContent, "finish_status", status,
                "price_reach", s(Math.min(st.reached, st.totalPrice)));
    }

    /**
     * Spends coin_num of the caller's coins on the open step (assist_id must name it). Coins past
     * what the step still needs go on to the next steps; past the last step they stay with it.
     */
    static Req.Reply userAssist(Req r) {
        Store.User u = r.user();
        Store.Assist a = assistOr404(r);
        if (!"1".equals(a.startEndFlag(System.currentTimeMillis()))) {
            throw new Req.ApiError(4008, "助力未开始或已结束");
        }
        if (a.allFinished()) {
            throw new Req.ApiError(4008, "助力已完成，感谢您的支持");
        }
        Store.AssistStep online = a.onlineStep();
        if (!online.id.equals(r.p("assist_id"))) {
            throw new Req.ApiError(4009, "该阶段助力已结束，请刷新后再试");
        }
        int coins = r.intP("coin_num", 0);
        if (coins < 1 || coins > 1000000) {
            throw new Req.ApiError(4010, "助力数量应在1到1000000之间");
        }
        if (u.coins < coins) {
            throw new Req.ApiError(4011, "正经点不足，请先充值");
        }
        u.coins -= coins;
        Store.AssistGift gift = new Store.AssistGift();
        gift.userId = u.id;
        gift.assistId = a.id;
        gift.stepId = online.id;
        gift.coins = coins;
        gift.at = System.currentTimeMillis();
        r.store.assistGifts.add(gift);
        int left = coins;
        for (int i = a.steps.indexOf(online); i < a.steps.size() && left > 0; i++) {
            Store.AssistStep st = a.steps.get(i);
            boolean last = i == a.steps.size() - 1;
            int put = last ? left : Math.min(left, st.totalPrice - st.reached);
            st.reached += put;
            left -= put;
        }
        return Req.Reply.done("助力成功");
    }

    /** Counts one share of a comic (type 1) or an appreciation (type 2, also its share_total). */
    static Req.Reply addShare(Req r) {
        String type = r.p("type");
        String id = r.p("id");
        if ("1".equals(type)) {
            ComicRoutes.comicOr404(r.store, id);
        } else if ("2".equals(type)) {
            Store.Appreciation a = r.store.appreciation(id);
            if (a == null) {
                throw new Req.ApiError(4004, "画评不存在");
            }
            a.shareTotal++;
        } else {
            throw new Req.ApiError(4004, "内容不存在");
        }
        r.store.shares.merge(type + ":" + id, 1, Integer::sum);
        return Req.Reply.done("分享成功");
    }
}
