// Replacement server for the app's backend (which can't be had), for the tests and the start command:
// comics: home feeds, lists, categories, rankings, search, comic info, catalogue, chapter pages, history.
package stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.Req.flag;
import static stubserver.Req.obj;
import static stubserver.Req.s;

class ComicRoutes {

    static void register(Map<String, Req.Handler> routes) {
        routes.put("api/version/index", ComicRoutes::version);
        routes.put("api/index/recent", ComicRoutes::recent);
        routes.put("api/recommend/today", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Banner b : r.store.banners) {
                list.add(obj("img", r.img(b.image), "new_img", r.img(b.image), "mapping_type", b.mappingType,
                        "mapping_id", b.mappingId, "mapping_url", b.mappingUrl, "cartoon_vid", b.cartoonVid,
                        "chapter_cartoon_id", b.chapterCartoonId));
            }
            return Req.Reply.ok(obj("list", list));
        });
        routes.put("api/cartoon/todayRecommend", ComicRoutes::todayRecommend);
        routes.put("api/cartoon/list", ComicRoutes::comicList);
        routes.put("api/cartoon/getCartoonCategory", r -> {
            List<Object> list = new ArrayList<>();
            if ("1".equals(r.p("is_whole"))) {
                list.add(obj("id", "0", "title", "全部", "img_url", "", "img_url_without_color", ""));
            }
            for (Store.Category c : r.store.categories) {
                list.add(obj("id", c.id, "title", c.title, "img_url", r.img("category/" + c.id),
                        "img_url_without_color", r.img("categorygrey/" + c.id)));
            }
            return Req.Reply.ok(obj("list", list));
        });
        routes.put("api/ranking/list", r -> {
            // the rank screen's tabs: 6 hot works (by hot alone), 4 worth seeing (hot and shelf counts,
            // as the home rank), 7 reader recommendations (by recommend rate, which that tab shows)
            String order = r.p("order");
            List<Store.Comic> comics = sorted(r.store, r.store.comics, "7".equals(order) ? "0" : order);
            if ("6".equals(order)) {
                comics.sort(Comparator.comparingInt((Store.Comic c) -> c.hot).reversed());
            }
            List<Object> list = new ArrayList<>();
            for (Store.Comic c : Req.page(comics, r.intP("page", 1), r.intP("pagesize", 10)).items) {
                list.add(obj("id", c.id, "title", c.title, "author", c.author, "information", c.information,
                        "recommend_rate", c.recommendRate, "h_cover", r.img("hcover/" + c.id), "v_cover", r.img("cover/" + c.id),
                        "cartoon_vid", c.id, "cartoon_tags", c.tags));
            }
            return Req.Reply.ok(obj("list", list));
        });
        routes.put("api/cartoon/info", ComicRoutes::comicInfo);
        routes.put("api/cartoon/dir", ComicRoutes::catalogue);
        routes.put("api/chapter/index", ComicRoutes::chapter);
        routes.put("api/history/add", r -> {
            Store.User u = r.user();
            Store.Chapter ch = r.store.chapter(r.p("chapter_id"));
            if (ch == null) {
                throw new Req.ApiError(4004, "章节不存在");
            }
            Store.History h = u.historyOf(ch.comic.id);
            if (h == null) {
                h = new Store.History();
                h.comicId = ch.comic.id;
                u.history.add(h);
            }
            h.chapterId = ch.id;
            h.pic = Math.max(1, r.intP("pic_number", 1));
            h.at = System.currentTimeMillis();
            u.readChapters.add(ch.id);
            return Req.Reply.done("已记录");
        });
        routes.put("api/history/getbycartoon", r -> {
            Store.User u = r.user();
            Store.Comic c = comicOr404(r.store, r.p("cartoon_id"));
            return Req.Reply.ok(historyBean(r.store, c, u.historyOf(c.id)));
        });
        routes.put("api/cartoon/searchlist", r -> {
            String keyword = r.p("keyword");
            List<Object> list = new ArrayList<>();
            for (Store.Comic c : Req.page(search(r.store, keyword), r.intP("page", 1), r.intP("pagesize", 6)).items) {
                list.add(obj("title", c.title, "keyword", keyword));
            }
            return Req.Reply.ok(obj("list", list));
        });
        routes.put("api/cartoon/searchResult", r -> {
            String keyword = r.p("keyword");
            Req.Page<Store.Comic> page = Req.page(search(r.store, keyword), r.intP("page", 1), r.intP("pagesize", 20));
            List<Object> list = new ArrayList<>();
            for (Store.Comic c : page.items) {
                list.add(obj("vid", c.id, "title", c.title, "v_cover", r.img("cover/" + c.id), "author", c.author,
                        "keyword", keyword, "cartoon_tags", c.tags));
            }
            return Req.Reply.ok(obj("maxPage", page.maxPage, "list", list));
        });
        routes.put("api/cartoon/searchCopywriting", r -> {
            List<Object> list = new ArrayList<>();
            for (String hint : r.store.searchHints) {
                list.add(obj("title", hint));
            }
            return Req.Reply.ok(obj("list", list));
        });
    }

    static Store.Comic comicOr404(Store store, String id) {
        Store.Comic c = store.comic(id);
        if (c == null || !"1".equals(c.status)) {
            throw new Req.ApiError(4001, "漫画不存在或已下架");
        }
        return c;
    }

    /** Compares dotted version names numerically: "3.10.0" is newer than "3.9.1". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseLeadingInt(x[i]) : 0;
            int q = i < y.length ? parseLeadingInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parseLeadingInt(String s) {
        int n = 0;
        for (char ch : s.toCharArray()) {
            if (!Character.isDigit(ch)) {
                break;
            }
            n = n * 10 + (ch - '0');
        }
        return n;
    }

    /**
     * UpdateVerBean: update "1" when the configured latest version is newer than the version the
     * client sends in "vr" (added to every call by the app's HeaderInterceptor); a client that sends
     * none is not told to update. Also carries the splash-screen settings.
     */
    static Req.Reply version(Req r) {
        Store.Config cfg = r.store.config;
        String clientVersion = r.p("vr");
        boolean update = !clientVersion.isEmpty() && compareVersions(cfg.latestVersion, clientVersion) > 0;
        Store.Splash sp = cfg.splash;
        String splashImg = r.img(sp.image);
        return Req.Reply.ok(obj(
                "update", flag(update),
                "force", flag(update && cfg.forceUpdate),
                "newversion", cfg.latestVersion,
                "content", cfg.updateContent,
                "downloadurl", r.url("download/app-" + cfg.latestVersion + ".apk"),
                "type", sp.type,
                "mapping_str", sp.mappingStr,
                "chapter_cartoon_id", sp.cartoonId,
                "chapter_cartoon_type", sp.cartoonType,
                "display_time", sp.displayTime,
                "android_loading", splashImg,
                "ios_loading", splashImg,
                "ios_loading_x", splashImg));
    }

    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /** The latest chapter releases (one entry each, at most 7), newest first unless order is "asc". */
    static Req.Reply recent(Req r) {
        long now = System.currentTimeMillis();
        List<Store.Chapter> released = new ArrayList<>();
        for (Store.Comic c : r.store.comics) {
            if (!"1".equals(c.status)) {
                continue;
            }
            for (Store.Chapter ch : c.chapters) {
                if (ch.onlineAt <= now) {
                    released.add(ch);
                }
            }
        }
        released.sort(Comparator.comparingLong((Store.Chapter ch) -> ch.onlineAt).reversed());
        if (released.size() > 7) {
            released = new ArrayList<>(released.subList(0, 7));
        }
        if ("asc".equals(r.p("order"))) {
            Collections.reverse(released);
        }
        List<Object> list = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        for (Store.Chapter ch : released) {
            Store.Comic c = ch.comic;
            cal.setTimeInMillis(ch.onlineAt);
            list.add(obj(
                    "cartoon_id", c.id,
                    "cartoon_vid", c.id,
                    "chapter_id", ch.id,
                    "title", c.title,
                    "sub_title", ch.title,
                    "img", r.img("hcover/" + c.id),
                    "new_img", r.img("newimg/" + ch.id),
                    "date", Store.fmt("MM.dd", ch.onlineAt),
                    "year", s(cal.get(Calendar.YEAR)),
                    "month", MONTHS[cal.get(Calendar.MONTH)],
                    "day", String.format(Locale.US, "%02d", cal.get(Calendar.DAY_OF_MONTH)),
                    "countdown", "0",
                    "pay", flag(!ch.free),
                    "solo", c.solo,
                    "status", c.status,
                    "type", c.type,
                    "cartoon_tags", c.tags));
        }
        return Req.Reply.ok(obj("list", list));
    }

    /** TodayRecommendBean for the date ("yyyy-M-d"; today when absent or unreadable). */
    static Req.Reply todayRecommend(Req r) {
        Store st = r.store;
        Store.TodayRecommend t = st.todayRecommend;
        String[] date = r.p("date").split("-");
        Calendar cal = Calendar.getInstance();
        String year = s(cal.get(Calendar.YEAR));
        String month = s(cal.get(Calendar.MONTH) + 1);
        String day = s(cal.get(Calendar.DAY_OF_MONTH));
        if (date.length == 3) {
            year = date[0];
            month = date[1];
            day = date[2];
        }
        List<Object> picks = new ArrayList<>();
        for (String id : t.comics) {
            Store.Comic c = st.comic(id);
            if (c != null && "1".equals(c.status)) {
                picks.add(obj("cartoon_info", c.information, "cartoon_vid", c.id, "img_url", r.img("hcover/" + c.id),
                        "title", c.title, "cartoon_tags", c.tags));
            }
        }
        Object chapterRecommend = obj();
        Store.Chapter ch = t.chapterId == null ? null : st.chapter(t.chapterId);
        if (ch != null) {
            chapterRecommend = obj("cartoon_id", ch.comic.id, "cartoon_vid", ch.comic.id, "img_url", r.img("newimg/" + ch.id),
                    "title", t.chapterTitle, "cartoon_title", ch.comic.title, "cartoon_type", ch.comic.type,
                    "type", ch.comic.type, "chapter_id", ch.id, "chapter_title", ch.title, "comment", t.comments);
        }
        Object indexRecommend = obj();
        Store.Comic ic = t.indexComicId == null ? null : st.comic(t.indexComicId);
        if (ic != null) {
            indexRecommend = obj("cartoon_id", ic.id, "cartoon_vid", ic.id, "new_img", r.img("hcover/" + ic.id),
                    "sub_title", t.indexSubTitle, "color_code", t.colorCode, "online_time", Store.time(ic.updatedAt()));
        }
        Object today = picks.isEmpty() ? obj("list", picks) : obj("title", t.title, "information", t.information, "list", picks);
        return Req.Reply.ok(obj("year", year, "month", month, "day", day, "today_recommend", today,
                "chapter_recommend", chapterRecommend, "index_recommend", indexRecommend));
    }

    /**
     * Comics in one order: "2" newest first, "3" latest update first, "6" newest, "4" and others
     * by popularity (seed "hot" plus 10 per shelf), "0" and "5" by recommend rate.
     */
    static List<Store.Comic> sorted(Store st, List<Store.Comic> comics, String order) {
        List<Store.Comic> list = new ArrayList<>();
        for (Store.Comic c : comics) {
            if ("1".equals(c.status)) {
                list.add(c);
            }
        }
        Comparator<Store.Comic> cmp;
        switch (order) {
            case "2":
            case "6":
                cmp = Comparator.comparingLong((Store.Comic c) -> c.createdAt).reversed();
                break;
            case "3":
                cmp = Comparator.comparingLong(Store.Comic::updatedAt).reversed();
                break;
            case "0":
            case "5":
                cmp = Comparator.comparingDouble((Store.Comic c) -> Double.parseDouble(c.recommendRate)).reversed();
                break;
            default:
                cmp = Comparator.comparingInt((Store.Comic c) -> c.hot + 10 * st.favouriteCount(c.id)).reversed();
                break;
        }
        list.sort(cmp);
        return list;
    }

    /**
     * AllComicListBean: filters "0"/absent mean all; is_pay 1 free, 2 paid; is_end 1 ongoing, 2 finished.
     * Each item's is_end is "1" while the comic still runs (the list then shows "更新至"), the reverse of
     * the seed's isEnd.
     */
    static Req.Reply comicList(Req r) {
        String category = r.p("cartoon_category_id");
        String isPay = r.p("is_pay");
        String isEnd = r.p("is_end");
        List<Store.Comic> list = sorted(r.store, r.store.comics, r.p("order"));
        list.removeIf(c -> !category.isEmpty() && !"0".equals(category) && !c.categories.contains(category));
        list.removeIf(c -> "1".equals(isPay) && "1".equals(c.isPay) || "2".equals(isPay) && !"1".equals(c.isPay));
        list.removeIf(c -> "1".equals(isEnd) && "1".equals(c.isEnd) || "2".equals(isEnd) && !"1".equals(c.isEnd));
        Req.Page<Store.Comic> page = Req.page(list, r.intP("page", 1), r.intP("pagesize", 15));
        List<Object> items = new ArrayList<>();
        for (Store.Comic c : page.items) {
            Store.Chapter newest = c.newest();
            items.add(obj("vid", c.id, "title", c.title, "v_cover", r.img("cover/" + c.id), "is_end", flag(!"1".equals(c.isEnd)),
                    "newest_chapter_number", s(c.chapters.size()),
                    "newest_volume_number", newest == null ? "1" : s(newest.volume)));
        }
        return Req.Reply.ok(obj("maxPage", page.maxPage, "list", items));
    }

    static List<Store.Comic> search(Store st, String keyword) {
        List<Store.Comic> found = new ArrayList<>();
        if (keyword.isEmpty()) {
            return found;
        }
        String k = keyword.toLowerCase(Locale.ROOT);
        for (Store.Comic c : sorted(st, st.comics, "4")) {
            boolean tag = false;
            for (String t : c.tags) {
                tag |= t.toLowerCase(Locale.ROOT).contains(k);
            }
            if (tag || c.title.toLowerCase(Locale.ROOT).contains(k) || c.author.toLowerCase(Locale.ROOT).contains(k)) {
                found.add(c);
            }
        }
        return found;
    }

    static Object historyBean(Store st, Store.Comic c, Store.History h) {
        Store.Chapter ch = h == null ? null : st.chapter(h.chapterId);
        if (ch == null) {
            return obj("cartoon_id", c.id, "chapter_id", "", "pic_number", "", "chapter_number", "", "volume_id", "");
        }
        return obj("cartoon_id", c.id, "chapter_id", ch.id, "pic_number", s(h.pic),
                "chapter_number", s(c.chapters.indexOf(ch) + 1), "volume_id", s(ch.volume));
    }

    static Object share(Req r, Store.Comic c) {
        return obj("title", c.title, "img", r.img("cover/" + c.id), "url", r.url("share/cartoon/" + c.id), "content", c.information);
    }

    static boolean paidFor(Store.User u, Store.Chapter ch) {
        return ch.free || u != null && (u.boughtChapters.contains(ch.id) || u.boughtComics.contains(ch.comic.id));
    }

    /**
     * ComicInfoBean: details, the caller's history, and the chapters grouped by volume. Here is_end
     * "1" means still running (the detail page then shows the update day, and the volume holding
     * the newest chapter reads "更新至" it), the reverse of the seed's isEnd; is_pay is "1" free, "2"
     * paid (the seed's isPay "1").
     */
    static Req.Reply comicInfo(Req r) {
        Store.User u = r.userOrNull();
        Store.Comic c = comicOr404(r.store, r.p("id"));
        Store.History h = u == null ? null : u.historyOf(c.id);
        Store.Chapter newest = c.newest();
        List<Object> volumes = new ArrayList<>();
        for (List<Store.Chapter> vol : volumes(c)) {
            List<Object> chapters = new ArrayList<>();
            for (Store.Chapter ch : vol) {
                chapters.add(obj("id", ch.id, "title", ch.title, "current_number", s(c.chapters.indexOf(ch) + 1),
                        "is_free", flag(paidFor(u, ch)), "is_newest", flag(ch == newest)));
            }
            Store.Chapter last = vol.get(vol.size() - 1);
            volumes.add(obj("title", "第" + last.volume + "卷", "v_cover", r.img("cover/" + c.id), "volume_number", s(last.volume),
                    "is_end", flag(!"1".equals(c.isEnd) && last == newest), "newest_title", last.title, "chapters", chapters));
        }
        return Req.Reply.ok(obj(
                "id", c.id,
                "title", c.title,
                "author", c.author,
                "information", c.information,
                "h_cover", r.img("hcover/" + c.id),
                "is_end", flag(!"1".equals(c.isEnd)),
                "is_pay", "1".equals(c.isPay) ? "2" : "1",
                "solo", c.solo,
                "type", c.type,
                "recommend_rate", c.recommendRate,
                "update_day", c.updateDay,
                "volumes_count", s(volumes.size()),
                "cartoon_tags", c.tags,
                "history", historyBean(r.store, c, h),
                "share", share(r, c),
                "volumes", volumes));
    }

    static List<List<Store.Chapter>> volumes(Store.Comic c) {
        List<List<Store.Chapter>> vols = new ArrayList<>();
        List<Store.Chapter> current = null;
        for (Store.Chapter ch : c.chapters) {
            if (current == null || current.get(0).volume != ch.volume) {
                current = new ArrayList<>();
                vols.add(current);
            }
            current.add(ch);
        }
        return vols;
    }

    /** ReaderNewCatalogBean: volumes with chapters (reversed for order "desc"), read marks for the caller. */
    static Req.Reply catalogue(Req r) {
        Store.User u = r.userOrNull();
        Store.Comic c = comicOr404(r.store, r.p("id"));
        Store.Chapter newest = c.newest();
        boolean desc = "desc".equals(r.p("order")) || "2".equals(r.p("order"));
        List<Object> volumes = new ArrayList<>();
        for (List<Store.Chapter> vol : volumes(c)) {
            List<Object> chapters = new ArrayList<>();
            for (Store.Chapter ch : vol) {
                chapters.add(obj("id", ch.id, "chapter_id", ch.id, "cartoon_id", c.id, "title", ch.title,
                        "current_number", s(c.chapters.indexOf(ch) + 1), "imgs_count", s(ch.pages),
                        "is_free", flag(paidFor(u, ch)), "is_newest", flag(ch == newest),
                        "is_read", flag(u != null && u.readChapters.contains(ch.id)), "online_time", Store.time(ch.onlineAt)));
            }
            if (desc) {
                Collections.reverse(chapters);
            }
            Store.Chapter last = vol.get(vol.size() - 1);
            volumes.add(obj("id", c.id + "-" + last.volume, "title", "第" + last.volume + "卷", "volume_number", s(last.volume),
                    "count", vol.size(), "is_end", flag("1".equals(c.isEnd) || last != newest), "newest_title", last.title,
                    "h_cover", r.img("hcover/" + c.id), "pc_h_cover", r.img("hcover/" + c.id),
                    "v_cover", r.img("cover/" + c.id), "pc_v_cover", r.img("cover/" + c.id), "chapters", chapters));
        }
        if (desc) {
            Collections.reverse(volumes);
        }
        return Req.Reply.ok(obj("chapters_count", s(c.chapters.size()), "volumes_count", s(volumes.size()), "volumes", volumes));
    }

    /**
     * ReaderBean of one chapter (chapter_id "0" or empty: the first). Page images are the server's
     * own placeholders. A paid chapter the caller has not bought shows only its first page with
     * is_free "0" and the prices. The sign parameter is not checked.
     */
    static Req.Reply chapter(Req r) {
        Store.User u = r.userOrNull();
        Store.Comic c = comicOr404(r.store, r.p("cartoon_id"));
        if (c.chapters.isEmpty()) {
            throw new Req.ApiError(4001, "暂无章节");
        }
        String chapterId = r.p("chapter_id");
        Store.Chapter ch = chapterId.isEmpty() || "0".equals(chapterId) ? c.chapters.get(0) : r.store.chapter(chapterId);
        if (ch == null || ch.comic != c) {
            throw new Req.ApiError(4001, "章节不存在");
        }
        int index = c.chapters.indexOf(ch);
        Store.Chapter prev = index > 0 ? c.chapters.get(index - 1) : null;
        Store.Chapter next = index + 1 < c.chapters.size() ? c.chapters.get(index + 1) : null;
        boolean readable = paidFor(u, ch);
        int[] wh = Images.size("page");
        List<Object> pages = new ArrayList<>();
        for (int i = 1; i <= (readable ? ch.pages : 1); i++) {
            pages.add(obj("img", r.img("page/" + ch.id + "/" + i), "width", s(wh[0]), "height", s(wh[1])));
        }
        Object share = obj("title", c.title + " " + ch.title, "img", r.img("cover/" + c.id),
                "url", r.url("share/chapter/" + ch.id), "content", c.information);
        return Req.Reply.ok(obj(
                "share", share,
                "type", c.type,
                "title", ch.title,
                "cartoon_title", c.title,
                "cartoon_number", s(index + 1),
                "cartoon_vid", c.id,
                "chapter_id", ch.id,
                "chapters_pre", prev == null ? "" : prev.id,
                "chapters_next", next == null ? "" : next.id,
                "chapter_next_title", next == null ? "" : next.title,
                "chapter_next_volume_title", next == null ? "" : "第" + next.volume + "卷",
                "up_down", ReaderRoutes.myVote(r.store, u, "1", c.id),
                "is_end", c.isEnd,
                "is_free", flag(readable),
                "price", s(c.price),
                "chapter_price", s(ch.price),
                "isShowBuyCommic", flag(c.price > 0),
                "show_buy_type", c.price > 0 ? "3" : "2",
                "number", s(index + 1),
                "count", s(readable ? ch.pages : 1),
                "is_short", flag(c.chapters.size() == 1),
                "list", pages,
                "japan_list", pages));
    }
}
