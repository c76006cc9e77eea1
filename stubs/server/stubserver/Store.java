// Replacement server for the app's backend (which can't be had), for the tests and the start command:
// its in-memory state, seeded from seed.json and changed by the app's calls.
package stubserver;

import com.google.gson.Gson;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Everything the server knows. Seed entries give their times as "daysAgo" (days before today), so
 * the data stays recent whenever the server starts. Callers synchronize on the store.
 */
public class Store {
    static final long DAY = 24L * 60 * 60 * 1000;

    // ---- model (field names are the seed's keys) ----

    static class Config {
        String latestVersion = "3.3.0";
        boolean forceUpdate;
        String updateContent = "";
        Splash splash = new Splash();
    }

    static class Splash {
        String type = "1";
        String mappingStr = "";
        String cartoonId = "";
        String cartoonType = "";
        String displayTime = "3";
        String image = "";
    }

    static class Category {
        String id;
        String title;
    }

    static class Chapter {
        String id;
        String title;
        int pages = 3;
        int daysAgo;
        boolean free = true;
        int price;
        int volume = 1;
        transient long onlineAt;
        transient Comic comic;
    }

    static class Comic {
        String id;
        String title;
        String author = "";
        String information = "";
        String type = "1";
        List<String> categories = new ArrayList<>();
        List<String> tags = new ArrayList<>();
        String isEnd = "0";
        String isPay = "0";
        String solo = "0";
        String recommendRate = "8.0";
        String updateDay = "";
        String status = "1";
        int hot;
        int price;
        int daysAgo;
        List<Chapter> chapters = new ArrayList<>();
        transient long createdAt;

        Chapter newest() {
            return chapters.isEmpty() ? null : chapters.get(chapters.size() - 1);
        }

        long updatedAt() {
            Chapter c = newest();
            return c == null ? createdAt : c.onlineAt;
        }
    }

    static class Favourite {
        String comicId;
        int daysAgo;
        transient long addedAt;
    }

    static class History {
        String comicId;
        String chapterId;
        int pic = 1;
        int daysAgo;
        transient long at;
    }

    static class User {
        String id;
        String phone = "";
        String password = "";
        String nick = "";
        String avatar = "";
        int coins;
        String sex = "";
        String birth = "";
        String province = "";
        String city = "";
        String decorateImg = "";
        String decorateName = "";
        String inviteCode = "";
        String regChannel = "";
        String umengId = "";
        Map<String, String> third = new LinkedHashMap<>();
        List<Favourite> favourites = new ArrayList<>();
        List<History> history = new ArrayList<>();
        Set<String> readChapters = new LinkedHashSet<>();
        Set<String> boughtChapters = new LinkedHashSet<>();
        /** Comics bought whole: their chapters, later ones too, are paid for. */
        Set<String> boughtComics = new LinkedHashSet<>();
        int fingerUnread;
        int replyUnread;
        int fansUnread;
        int systemUnread;
        transient long shelfSeenAt;

        Favourite favourite(String comicId) {
            for (Favourite f : favourites) {
                if (f.comicId.equals(comicId)) {
                    return f;
                }
            }
            return null;
        }

        History historyOf(String comicId) {
            for (History h : history) {
                if (h.comicId.equals(comicId)) {
                    return h;
                }
            }
            return null;
        }
    }

    static class Banner {
        String id;
        String mappingType = "1";
        String mappingId = "";
        String mappingUrl = "";
        String cartoonVid = "";
        String chapterCartoonId = "";
        String image;
    }

    static class Notice {
        String id;
        String title;
        String subTitle = "";
        String content = "";
        String webUrl = "";
        int daysAgo;
        transient long onlineAt;
    }

    static class TodayRecommend {
        String title;
        String information = "";
        List<String> comics = new ArrayList<>();
        String chapterTitle = "";
        String chapterComicId;
        String chapterId;
        List<String> comments = new ArrayList<>();
        String indexComicId;
        String indexSubTitle = "";
        String colorCode = "";
    }

    /** A comic's community; its id is the comic's id (the app opens journals by comic id). */
    static class Journal {
        String comicId;
        String name;
        String fanName = "";
        String gratefulMessage = "";
        String status = "1";
        int applyNumber;
        /** Readers signed up so far for a journal being created (status "0"). */
        int applyAlready;
        int daysAgo;
        transient long createdAt;
    }

    static class Moment {
        String id;
        String journalId;
        String userId;
        String content = "";
        int images;
        int baseFingers;
        int commentCount;
        int daysAgo;
        Set<String> likers = new LinkedHashSet<>();
        transient long createdAt;

        int fingers() {
            return baseFingers + likers.size();
        }
    }

    static class Appreciation {
        String id;
        String comicId;
        String userId;
        String title;
        String content = "";
        String status = "1";
        int hot;
        int shareTotal;
        int baseFingers;
        int daysAgo;
        Set<String> likers = new LinkedHashSet<>();
        transient long createdAt;
        /** The uploaded cover ("" for a seeded one: the server draws it). */
        transient String focusImg = "";
        /** Why the review refused it (status "2"). */
        transient String reason = "";
        transient long updatedAt;
    }

    static class Seed {
        Config config = new Config();
        List<Category> categories = new ArrayList<>();
        List<Comic> comics = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        TodayRecommend todayRecommend = new TodayRecommend();
        List<String> searchHints = new ArrayList<>();
        List<Journal> journals = new ArrayList<>();
        List<Moment> moments = new ArrayList<>();
        List<Appreciation> appreciations = new ArrayList<>();
        List<Assist> assists = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Decorate> decorates = new ArrayList<>();
    }

    /** One SMS code sent to a phone. */
    static class SmsCode {
        final String code;
        final String act;
        final long sentAt;

        SmsCode(String code, String act, long sentAt) {
            this.code = code;
            this.act = act;
            this.sentAt = sentAt;
        }
    }

    // ---- state ----

    Config config;
    List<Category> categories;
    List<Comic> comics;
    List<User> users;
    List<Banner> banners;
    List<Notice> notices;
    TodayRecommend todayRecommend;
    List<String> searchHints;
    List<Journal> journals;
    List<Moment> moments;
    List<Appreciation> appreciations;
    List<Decorate> decorates;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    Store(String seedJson) {
        Seed seed = new Gson().fromJson(seedJson, Seed.class);
        long today = startOfToday();
        config = seed.config;
        categories = seed.categories;
        comics = seed.comics;
        users = seed.users;
        banners = seed.banners;
        notices = seed.notices;
        todayRecommend = seed.todayRecommend;
        searchHints = seed.searchHints;
        journals = seed.journals;
        moments = seed.moments;
        appreciations = seed.appreciations;
        initAssists(seed.assists, today);
        decorates = seed.decorates;
        for (Comic c : comics) {
            c.createdAt = at(today, c.daysAgo);
            for (Chapter ch : c.chapters) {
                ch.comic = c;
                ch.onlineAt = at(today, ch.daysAgo);
            }
        }
        for (User u : users) {
            for (Favourite f : u.favourites) {
                f.addedAt = at(today, f.daysAgo) - 60 * 60 * 1000;
            }
            for (History h : u.history) {
                h.at = at(today, h.daysAgo);
                Comic c = comic(h.comicId);
                if (c != null) {
                    for (Chapter ch : c.chapters) {
                        u.readChapters.add(ch.id);
                        if (ch.id.equals(h.chapterId)) {
                            break;
                        }
                    }
                }
            }
        }
        for (Notice n : notices) {
            n.onlineAt = at(today, n.daysAgo);
        }
        for (Journal j : journals) {
            j.createdAt = at(today, j.daysAgo);
        }
        for (Moment m : moments) {
            m.createdAt = at(today, m.daysAgo) - Integer.parseInt(m.id) * 60 * 1000L;
        }
        for (Appreciation a : appreciations) {
            a.createdAt = at(today, a.daysAgo) - Integer.parseInt(a.id) * 60 * 1000L;
        }
        comments = seed.comments;
        for (Comment c : comments) {
            c.createdAt = at(today, c.daysAgo) + Integer.parseInt(c.id) * 60 * 1000L;
        }
        pay = new PayState(seedJson);
    }

    private static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** 08:00 on the day daysAgo days before today, kept a little in the past when run before 08:00. */
    private static long at(long today, int daysAgo) {
        long eight = Math.min(System.currentTimeMillis() - 10 * 60 * 1000L, today + 8 * 60 * 60 * 1000L);
        return eight - daysAgo * DAY;
    }

    // ---- look-ups ----

    String newId() {
        return String.valueOf(++nextId);
    }

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    String newSmsCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    String issueToken(User u) {
        String t = newToken();
        tokens.put(t, u.id);
        return t;
    }

    User userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : user(id);
    }

    User user(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return null;
        }
        for (User u : users) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User userByThird(String site, String openid) {
        for (User u : users) {
            if (openid.equals(u.third.get(site))) {
                return u;
            }
        }
        return null;
    }

    User newUser(String phone, String password) {
        User u = new User();
        u.id = newId();
        u.phone = phone == null ? "" : phone;
        u.password = password == null ? "" : password;
        u.nick = phone != null && phone.length() >= 4 ? "用户" + phone.substring(phone.length() - 4) : "用户" + u.id;
        users.add(u);
        return u;
    }

    /** A comic by id (the app uses the same value as vid). */
    Comic comic(String id) {
        if (id == null) {
            return null;
        }
        for (Comic c : comics) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    Chapter chapter(String id) {
        for (Comic c : comics) {
            for (Chapter ch : c.chapters) {
                if (ch.id.equals(id)) {
                    return ch;
                }
            }
        }
        return null;
    }

    Category category(String id) {
        for (Category c : categories) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    Journal journal(String id) {
        for (Journal j : journals) {
            if (j.comicId.equals(id)) {
                return j;
            }
        }
        return null;
    }

    Moment moment(String id) {
        for (Moment m : moments) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    Appreciation appreciation(String id) {
        for (Appreciation a : appreciations) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    Notice notice(String id) {
        for (Notice n : notices) {
            if (n.id.equals(id)) {
                return n;
            }
        }
        return null;
    }

    int favouriteCount(String comicId) {
        int n = 0;
        for (User u : users) {
            if (u.favourite(comicId) != null) {
                n++;
            }
        }
        return n;
    }

    // ---- formatting shared by the routes ----

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }

    static String fmt(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    static String constellation(String birth) {
        if (birth == null || birth.length() < 10) {
            return "";
        }
        int m;
        int d;
        try {
            m = Integer.parseInt(birth.substring(5, 7));
            d = Integer.parseInt(birth.substring(8, 10));
        } catch (NumberFormatException e) {
            return "";
        }
        String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座",
                "射手座", "摩羯座"};
        int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        return d < starts[m - 1] ? names[m - 1] : names[m];
    }

    // ---- comic detail: help-unlock campaigns ("助力") and share counts ----

    /**
     * A comic's help-unlock campaign: readers spend coins on its steps, one step at a time, each
     * unlocking what its remindContent tells. It runs from startDaysAgo (negative: not yet begun)
     * to endsInDays from today.
     */
    static class Assist {
        String id;
        String comicId;
        int startDaysAgo;
        int endsInDays = 7;
        List<AssistStep> steps = new ArrayList<>();
        transient long startAt;
        transient long endAt;

        /** "0" not started, "1" running, "2" ended (as Api/Assist/info's start_end_flag). */
        String startEndFlag(long now) {
            return now < startAt ? "0" : now <= endAt ? "1" : "2";
        }

        boolean allFinished() {
            for (AssistStep st : steps) {
                if (st.reached < st.totalPrice) {
                    return false;
                }
            }
            return true;
        }

        /** The first unfinished step; the last one when all are finished. */
        AssistStep onlineStep() {
            for (AssistStep st : steps) {
                if (st.reached < st.totalPrice) {
                    return st;
                }
            }
            return steps.isEmpty() ? null : steps.get(steps.size() - 1);
        }
    }

    static class AssistStep {
        String id;
        String title;
        int totalPrice;
        String remindContent = "";
        int reached;
    }

    /** One user's coins spent on a campaign. */
    static class AssistGift {
        String userId;
        String assistId;
        String stepId;
        int coins;
        long at;
    }

    List<Assist> assists = new ArrayList<>();
    final List<AssistGift> assistGifts = new ArrayList<>();
    /** Shares counted by api/share/addshare, keyed "type:id" (type 1 comic, 2 appreciation). */
    final Map<String, Integer> shares = new HashMap<>();

    private void initAssists(List<Assist> seeded, long today) {
        assists = seeded == null ? new ArrayList<>() : seeded;
        for (Assist a : assists) {
            a.startAt = at(today, a.startDaysAgo);
            a.endAt = at(today, -a.endsInDays) + 16 * 60 * 60 * 1000L;
        }
    }

    Assist assistOf(String comicId) {
        for (Assist a : assists) {
            if (a.comicId.equals(comicId)) {
                return a;
            }
        }
        return null;
    }

    // ---- profile: avatar pendants, uploaded images, phone checks, cancelled accounts ----

    /** An avatar pendant (frame); img is a placeholder image key; owners are user ids. */
    static class Decorate {
        String id;
        String name;
        String img;
        String remark = "";
        List<String> owners = new ArrayList<>();
    }

    /** Uploaded images by id, served under upload/ID. */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** User id to the time the user last verified the bound phone with an SMS code (act "change"). */
    final Map<String, Long> phoneVerifiedAt = new HashMap<>();
    /** Accounts cancelled by their owners: user id to the reason given. */
    final Map<String, String> cancellations = new LinkedHashMap<>();

    Decorate decorate(String id) {
        for (Decorate d : decorates) {
            if (d.id.equals(id)) {
                return d;
            }
        }
        return null;
    }

    // ---- comments and reports ----

    /**
     * A comment on a comic (mapping_type 1), an appreciation (2), a chapter (3) or a post (4). A reply
     * names the comment it answers (fatherId) and the top-level comment of its thread (topId); both
     * are "" for a top-level comment. A deleted one stays in its thread, marked.
     */
    static class Comment {
        String id;
        String mappingType;
        String mappingId;
        String userId;
        String content = "";
        String fatherId = "";
        String topId = "";
        int baseFingers;
        int daysAgo;
        boolean deleted;
        Set<String> likers = new LinkedHashSet<>();
        transient long createdAt;

        int fingers() {
            return baseFingers + likers.size();
        }

        boolean isTop() {
            return topId.isEmpty() || "0".equals(topId);
        }
    }

    /** "userId|type|id" to "up" or "down": each user's one vote on a target. */
    final Map<String, String> votes = new HashMap<>();

    /** A user's report of a post (mapping_type 1) or a comment (2), with the reason given. */
    static class Complaint {
        String userId;
        String mappingType;
        String mappingId;
        String content;
        long at;
    }

    List<Comment> comments;
    final List<Complaint> complaints = new ArrayList<>();

    Comment comment(String id) {
        for (Comment c : comments) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    // ---- wallet, purchases and NFT shop (PayRoutes) ----

    PayState pay;

    // ---- follows, messages to a user, feedback (SocialRoutes) ----

    /** userId follows toUid. */
    static class Follow {
        String userId;
        String toUid;
        long at;
    }

    /** A message to a user: type "1" reply, "2" like, "3" new fan, "100" system; fields as the list shows them. */
    static class Message {
        String toUserId;
        String type;
        long at;
        Map<String, Object> fields = new LinkedHashMap<>();
    }

    static class Feedback {
        String userId;
        String type;
        String content;
        String contact;
        List<String> files = new ArrayList<>();
        long at;
    }

    final List<Follow> followList = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Feedback> feedbacks = new ArrayList<>();
    /** The behaviour logs posted to log1, each the JSON object the app sent. */
    final List<Map<String, Object>> logs = new ArrayList<>();

    /** Removes the user and every token of theirs. */
    void removeUser(User u) {
        users.remove(u);
        tokens.values().removeIf(id -> id.equals(u.id));
        phoneVerifiedAt.remove(u.id);
    }

    // ---- appreciations: drafts (AppreciationRoutes) ----

    /** An unpublished appreciation of a user; any field may still be empty. */
    static class Draft {
        String id;
        String userId;
        String comicId = "";
        String focusImg = "";
        String title = "";
        String content = "";
        long createdAt;
        long updatedAt;
    }

    final List<Draft> drafts = new ArrayList<>();

    Draft draft(String id) {
        for (Draft d : drafts) {
            if (d.id.equals(id)) {
                return d;
            }
        }
        return null;
    }
}
