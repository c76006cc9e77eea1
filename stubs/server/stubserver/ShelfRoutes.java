// Replacement server for the app's backend (which can't be had), for the tests and the start command:
// the bookshelf (favourites) and its "new chapters" red dot.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Req.flag;
import static stubserver.Req.obj;
import static stubserver.Req.s;

class ShelfRoutes {

    static void register(Map<String, Req.Handler> routes) {
        routes.put("api/fav/favlist", ShelfRoutes::favList);
        routes.put("api/fav/add", r -> {
            Store.User u = r.user();
            Store.Comic c = ComicRoutes.comicOr404(r.store, r.p("mapping_id"));
            if (u.favourite(c.id) == null) {
                Store.Favourite f = new Store.Favourite();
                f.comicId = c.id;
                f.addedAt = System.currentTimeMillis();
                u.favourites.add(f);
            }
            return Req.Reply.done("已加入书架");
        });
        routes.put("api/fav/isfav", r -> {
            Store.User u = r.user();
            if (u.favourite(r.p("mapping_id")) == null) {
                throw new Req.ApiError(4006, "未加入书架");
            }
            return Req.Reply.done("已在书架");
        });
        // list: "id:type,id:type", e.g. "101:1,103:1"
        routes.put("api/fav/delfav", r -> {
            Store.User u = r.user();
            int removed = 0;
            for (String item : r.p("list").split(",")) {
                String id = item.split(":")[0].trim();
                Store.Favourite f = u.favourite(id);
                if (f != null) {
                    u.favourites.remove(f);
                    removed++;
                }
            }
            if (removed == 0) {
                throw new Req.ApiError(4006, "书架中没有这些漫画");
            }
            return Req.Reply.done("取消成功");
        });
        routes.put("api/fav/renew", r -> {
            Store.User u = r.user();
            return Req.Reply.ok(obj("update_tip", hasNewChapters(u, r.store) ? "1" : ""));
        });
    }

    /** True when a shelved comic got a chapter after it was shelved and after the shelf was last opened. */
    static boolean hasNewChapters(Store.User u, Store st) {
        for (Store.Favourite f : u.favourites) {
            Store.Comic c = st.comic(f.comicId);
            if (c != null && c.updatedAt() > Math.max(f.addedAt, u.shelfSeenAt)) {
                return true;
            }
        }
        return false;
    }

    /** CollectionBean: the caller's shelf, last shelved first. Opening page 1 clears the red dot. */
    static Req.Reply favList(Req r) {
        Store.User u = r.user();
        Store st = r.store;
        List<Store.Favourite> favs = new ArrayList<>(u.favourites);
        favs.removeIf(f -> st.comic(f.comicId) == null);
        favs.sort((a, b) -> Long.compare(b.addedAt, a.addedAt));
        int pageNo = r.intP("page", 1);
        Req.Page<Store.Favourite> page = Req.page(favs, pageNo, r.intP("pagesize", 15));
        List<Object> list = new ArrayList<>();
        for (Store.Favourite f : page.items) {
            Store.Comic c = st.comic(f.comicId);
            Store.History h = u.historyOf(c.id);
            Store.Chapter newest = c.newest();
            int unread = 0;
            for (Store.Chapter ch : c.chapters) {
                if (!u.readChapters.contains(ch.id)) {
                    unread++;
                }
            }
            String readType;
            if (h == null) {
                readType = "0";
            } else if (unread > 0) {
                readType = "1";
            } else {
                readType = "1".equals(c.isEnd) ? "3" : "2";
            }
            boolean updated = newest != null && newest.onlineAt > f.addedAt && !u.readChapters.contains(newest.id);
            int bought = 0;
            for (Store.Chapter ch : c.chapters) {
                if (u.boughtChapters.contains(ch.id)) {
                    bought++;
                }
            }
            Object cartoon = obj("id", c.id, "type", c.type, "title", c.title, "is_end", c.isEnd,
                    "chapter_count", s(c.chapters.size()), "isSelected", "0", "v_cover", r.img("cover/" + c.id),
                    "newest_chapter_number", s(c.chapters.size()), "newest_volume_number", newest == null ? "1" : s(newest.volume),
                    "buy_type", bought > 0 ? "1" : "0", "buy_count", s(bought),
                    "read_type", readType, "read_count", s(unread), "status", c.status, "is_update", flag(updated));
            Store.Chapter hc = h == null ? null : st.chapter(h.chapterId);
            Object history = hc == null
                    ? obj("id", "", "cartoon_id", c.id, "volume_id", "", "chapter_id", "", "pic_number", "",
                    "chapter_number", "", "volume_number", "")
                    : obj("id", c.id + "-" + u.id, "cartoon_id", c.id, "volume_id", s(hc.volume), "chapter_id", hc.id,
                    "pic_number", s(h.pic), "chapter_number", s(c.chapters.indexOf(hc) + 1), "volume_number", s(hc.volume));
            list.add(obj("id", u.id + "-" + c.id, "user_id", u.id, "mapping_id", c.id, "mapping_type", "1",
                    "mapping_vid", c.id, "create_time", Store.time(f.addedAt), "cartoon", cartoon, "history", history));
        }
        if (pageNo <= 1) {
            u.shelfSeenAt = System.currentTimeMillis();
        }
        return Req.Reply.ok(obj("total", page.total, "maxPage", page.maxPage, "list", list));
    }
}
