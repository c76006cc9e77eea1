// Replacement server for the app's backend (which can't be had), for the tests and the start command:
// an HTTP server (JDK HttpServer + Gson) that answers the app's api2/ComicApi calls.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's backend, rebuilt: real logic over in-memory state seeded from seed.json. Every answer is
 * the envelope {"code": int, "msg": text, "data": payload}; code 200 is success, any other code an
 * error whose msg the app shows; an unknown or missing user_token where one is needed gets 3001.
 * Parameters are read from the query string (and from a form body, if any), for GET and POST alike.
 * Paths match api2/ComicApi's, with or without the leading slash. Unknown paths answer HTTP 404 with
 * an envelope. Placeholder images are served under img/.
 *
 * <p>The seed is read from the system property "stubserver.seed" (a file), else from
 * stubs/server/seed.json under the working directory, else from a class-path resource "seed.json".
 */
public class ApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final int requestedPort;
    private final String seedJson;
    private final Map<String, Req.Handler> routes = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private Store store;
    private HttpServer server;
    private ExecutorService executor;

    public ApiServer(int port) {
        this(port, readSeed());
    }

    /** A server on the port (0: any free port) with the given seed JSON. */
    public ApiServer(int port, String seedJson) {
        this.requestedPort = port;
        this.seedJson = seedJson;
        this.store = new Store(seedJson);
        AccountRoutes.register(routes);
        ComicRoutes.register(routes);
        ShelfRoutes.register(routes);
        CommunityRoutes.register(routes);
        AppreciationRoutes.register(routes);
        ReaderRoutes.register(routes);
        DetailRoutes.register(routes);
        CommentRoutes.register(routes);
        // after CommentRoutes: the comments on posts (mapping_type 4) are the journal routes'
        JournalsRoutes.register(routes);
        PayRoutes.register(routes);
        SocialRoutes.register(routes);
        ProfileRoutes.register(routes);
        OlderRoutes.register(routes);
        // the app's usage logs (JSON bodies): kept in requests(), nothing else to do with them
        routes.put("log", r -> Req.Reply.done("ok"));
        EntryRoutes.register(routes);
    }

    static String readSeed() {
        try {
            String prop = System.getProperty("stubserver.seed");
            if (prop != null && !prop.isEmpty()) {
                return new String(Files.readAllBytes(Paths.get(prop)), StandardCharsets.UTF_8);
            }
            Path local = Paths.get("stubs", "server", "seed.json");
            if (Files.exists(local)) {
                return new String(Files.readAllBytes(local), StandardCharsets.UTF_8);
            }
            try (InputStream in = ApiServer.class.getClassLoader().getResourceAsStream("seed.json")) {
                if (in != null) {
                    return new String(readAll(in), StandardCharsets.UTF_8);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        throw new IllegalStateException("seed.json not found (set -Dstubserver.seed=PATH)");
    }

    public synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(requestedPort), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on port " + requestedPort, e);
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        System.out.println("[stubserver] listening on " + baseUrl());
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            System.out.println("[stubserver] stopped");
        }
    }

    /** The port listened on (the chosen one when constructed with 0 and started). */
    public int port() {
        return server != null ? server.getAddress().getPort() : requestedPort;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            // Taken from the raw request target, so that "//api/..." is not read as a host name.
            String target = ex.getRequestURI().toString();
            int q = target.indexOf('?');
            String path = decode(q < 0 ? target : target.substring(0, q));
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("img/") && path.endsWith(".png")) {
                byte[] png = Images.png(path.substring(4, path.length() - 4));
                requests.add(ex.getRequestMethod() + " " + path);
                send(ex, png == null ? 404 : 200, png == null ? "text/plain" : "image/png",
                        png == null ? "no such image".getBytes(StandardCharsets.UTF_8) : png);
                return;
            }
            if (path.startsWith("upload/")) {
                byte[] image = uploadFor(path.substring(7));
                send(ex, image == null ? 404 : 200, image == null ? "text/plain" : "image/jpeg",
                        image == null ? "no such image".getBytes(StandardCharsets.UTF_8) : image);
                return;
            }
            if (path.startsWith("download/")) {
                // The update package the version check offers: only the latest version's is there.
                byte[] apk = downloadFor(path);
                requests.add(ex.getRequestMethod() + " " + path);
                send(ex, apk == null ? 404 : 200, apk == null ? "text/plain" : "application/vnd.android.package-archive",
                        apk == null ? "no such package".getBytes(StandardCharsets.UTF_8) : apk);
                return;
            }
            if (path.startsWith("media/")) {
                // NFT audio tracks
                byte[] wav;
                synchronized (this) {
                    wav = PayRoutes.media(store, path.substring(6));
                }
                send(ex, wav == null ? 404 : 200, wav == null ? "text/plain" : "audio/wav",
                        wav == null ? "no such media".getBytes(StandardCharsets.UTF_8) : wav);
                return;
            }
            if (path.startsWith("share/")) {
                String html = "<html><head><meta charset=\"utf-8\"></head><body><p>" + path + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(q < 0 ? null : target.substring(q + 1), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                SocialRoutes.multipart(type, body, params);
            }
            List<Multipart.Part> files = new ArrayList<>();
            if (type != null && type.startsWith("multipart/form-data")) {
                Multipart.parse(type, body, params, files);
            }
            Req.Handler handler = routes.get(path);
            requests.add(ex.getRequestMethod() + " " + path);
            if (handler == null) {
                System.out.println("[stubserver] " + ex.getRequestMethod() + " /" + path + " -> 404");
                sendJson(ex, 404, envelope(404, "接口不存在: /" + path, null));
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host) + "/";
            String clientIp = ex.getRemoteAddress().getAddress().getHostAddress();
            Map<String, Object> answer;
            synchronized (this) {
                Req req = new Req(ex.getRequestMethod(), path, params, base, clientIp, store);
                req.files = files;
                req.body = body;
                req.contentType = type == null ? "" : type;
                try {
                    Req.Reply reply = handler.handle(req);
                    answer = envelope(reply.code, reply.msg, reply.data);
                } catch (Req.ApiError e) {
                    answer = envelope(e.code, e.getMessage(), null);
                }
            }
            System.out.println("[stubserver] " + ex.getRequestMethod() + " /" + path + " -> " + answer.get("code"));
            sendJson(ex, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, envelope(500, "服务器错误: " + e, null));
        } finally {
            ex.close();
        }
    }

    /** The package body for "download/app-VERSION.apk" when VERSION is the latest one, else null. */
    private synchronized byte[] downloadFor(String path) {
        if (!path.equals("download/app-" + store.config.latestVersion + ".apk")) {
            return null;
        }
        // No installable package can be built here: a placeholder body that names the version.
        return ("comic app package " + store.config.latestVersion).getBytes(StandardCharsets.UTF_8);
    }

    /** An uploaded image by id, or null. */
    private synchronized byte[] uploadFor(String id) {
        return store.uploads.get(id);
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    private static void sendJson(HttpExchange ex, int status, Object json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                into.put(name, value);
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- test hooks (all synchronized with the request handling) ----

    /** The last SMS code sent to the phone and not yet used, or null. */
    public synchronized String lastSmsCode(String phone) {
        Store.SmsCode c = store.smsCodes.get(phone);
        return c == null ? null : c.code;
    }

    /** Sets the latest app version that api/version/index reports (seed: "3.3.0"). */
    public synchronized void setLatestVersion(String version) {
        store.config.latestVersion = version;
    }

    public synchronized String latestVersion() {
        return store.config.latestVersion;
    }

    /** Whether an offered update is forced. */
    public synchronized void setForceUpdate(boolean force) {
        store.config.forceUpdate = force;
    }

    /** Splash settings handed out with the version check (type 1..6 as SplashActivity reads them). */
    public synchronized void setSplash(String type, String mappingStr, String cartoonId, String cartoonType) {
        store.config.splash.type = type;
        store.config.splash.mappingStr = mappingStr;
        store.config.splash.cartoonId = cartoonId;
        store.config.splash.cartoonType = cartoonType;
    }

    /** Logs the user in as the app would and returns the new user_token; null for an unknown phone. */
    public synchronized String loginToken(String phone) {
        Store.User u = store.userByPhone(phone);
        return u == null ? null : store.issueToken(u);
    }

    /** Whether a user_token is currently valid. */
    public synchronized boolean isTokenValid(String token) {
        return token != null && store.userByToken(token) != null;
    }

    /** Whether an account exists for the phone. */
    public synchronized boolean hasUser(String phone) {
        return store.userByPhone(phone) != null;
    }

    /** Whether the phone's account has this password. */
    public synchronized boolean checkPassword(String phone, String password) {
        Store.User u = store.userByPhone(phone);
        return u != null && !u.password.isEmpty() && u.password.equals(password);
    }

    public synchronized String nickName(String phone) {
        Store.User u = store.userByPhone(phone);
        return u == null ? null : u.nick;
    }

    /** The coin balance of the phone's account (-1 when there is none). */
    public synchronized int coins(String phone) {
        Store.User u = store.userByPhone(phone);
        return u == null ? -1 : u.coins;
    }

    public synchronized void setCoins(String phone, int coins) {
        Store.User u = store.userByPhone(phone);
        if (u != null) {
            u.coins = coins;
        }
    }

    /** Comic ids on the phone's bookshelf, last shelved first. */
    public synchronized List<String> bookshelf(String phone) {
        List<String> ids = new ArrayList<>();
        Store.User u = store.userByPhone(phone);
        if (u != null) {
            List<Store.Favourite> favs = new ArrayList<>(u.favourites);
            favs.sort((a, b) -> Long.compare(b.addedAt, a.addedAt));
            for (Store.Favourite f : favs) {
                ids.add(f.comicId);
            }
        }
        return ids;
    }

    /** The chapter id the phone's user last read in the comic, or null. */
    public synchronized String lastReadChapter(String phone, String comicId) {
        Store.User u = store.userByPhone(phone);
        Store.History h = u == null ? null : u.historyOf(comicId);
        return h == null ? null : h.chapterId;
    }

    /** Publishes a new chapter of a comic now (it lights the bookshelf red dot); returns its id. */
    public synchronized String addChapter(String comicId, String title, int pages) {
        Store.Comic c = store.comic(comicId);
        if (c == null) {
            throw new IllegalArgumentException("no comic " + comicId);
        }
        Store.Chapter ch = new Store.Chapter();
        ch.id = store.newId();
        ch.title = title;
        ch.pages = pages;
        ch.comic = c;
        ch.onlineAt = System.currentTimeMillis() + 1;
        Store.Chapter newest = c.newest();
        ch.volume = newest == null ? 1 : newest.volume;
        c.chapters.add(ch);
        return ch.id;
    }

    /** Like count of a post ("moment"). */
    public synchronized int momentLikes(String momentId) {
        Store.Moment m = store.moment(momentId);
        return m == null ? -1 : m.fingers();
    }

    /** Whether the phone's user likes the post. */
    public synchronized boolean likesMoment(String phone, String momentId) {
        Store.User u = store.userByPhone(phone);
        Store.Moment m = store.moment(momentId);
        return u != null && m != null && m.likers.contains(u.id);
    }

    /** Adds an announcement dated now; it becomes the latest one. Returns its id. */
    public synchronized String addNotice(String title, String content) {
        Store.Notice n = new Store.Notice();
        n.id = store.newId();
        n.title = title;
        n.content = content;
        n.onlineAt = System.currentTimeMillis();
        store.notices.add(n);
        return n.id;
    }

    /** The user of phone starts following the user of targetPhone (who gets a new-fan message). */
    public synchronized void follow(String phone, String targetPhone) {
        SocialRoutes.follow(store, store.userByPhone(phone), store.userByPhone(targetPhone), System.currentTimeMillis());
    }

    /** Nick names of the users that the user of phone follows. */
    public synchronized List<String> follows(String phone) {
        List<String> out = new ArrayList<>();
        for (Store.Follow f : store.followList) {
            if (f.userId.equals(store.userByPhone(phone).id)) {
                out.add(store.user(f.toUid).nick);
            }
        }
        return out;
    }

    /**
     * A message to the user of toPhone, as the reply ("1") and like ("2") endpoints record one for the
     * comment's author and the operators send a system notice ("100"): from the user of fromPhone
     * (none for "100"), about the comment content under title, replyText the reply's text.
     */
    public synchronized void sendMessage(String toPhone, String type, String fromPhone, String title, String content,
                                         String replyText) {
        SocialRoutes.notify(store, store.userByPhone(toPhone), type, store.userByPhone(fromPhone), title, content,
                replyText, System.currentTimeMillis());
    }

    /** The feedback received, each as "type|content|contact|file names". */
    public synchronized List<String> feedback() {
        List<String> out = new ArrayList<>();
        for (Store.Feedback f : store.feedbacks) {
            out.add(f.type + "|" + f.content + "|" + f.contact + "|" + String.join(",", f.files));
        }
        return out;
    }

    /** The behaviour logs received (log1), oldest first, each as the JSON object the app posted. */
    public synchronized List<Map<String, Object>> logs() {
        return new ArrayList<>(store.logs);
    }

    /** Coins spent so far on the comic's help-unlock campaign (-1 when it has none). */
    public synchronized int assistCoins(String comicId) {
        Store.Assist a = store.assistOf(comicId);
        if (a == null) {
            return -1;
        }
        int sum = 0;
        for (Store.AssistStep st : a.steps) {
            sum += st.reached;
        }
        return sum;
    }

    /** Times api/share/addshare counted a share of this comic (type "1") or appreciation ("2"). */
    public synchronized int shares(String type, String id) {
        return store.shares.getOrDefault(type + ":" + id, 0);
    }

    /** Publishes an appreciation of the comic by the phone's user, the newest one; returns its id. */
    public synchronized String addAppreciation(String comicId, String phone, String title, String content) {
        Store.Appreciation a = new Store.Appreciation();
        a.id = store.newId();
        a.comicId = comicId;
        a.userId = store.userByPhone(phone).id;
        a.title = title;
        a.content = content;
        a.createdAt = System.currentTimeMillis();
        for (Store.Appreciation other : store.appreciations) {
            a.createdAt = Math.max(a.createdAt, other.createdAt + 1);
        }
        store.appreciations.add(a);
        return a.id;
    }

    /** Sets the comic's journal status ("0" gathering sign-ups, "1" open, "2" paused). */
    public synchronized void setJournalStatus(String comicId, String status) {
        store.journal(comicId).status = status;
    }

    /** The live comments and replies on a target (mapping_type, mapping_id), oldest first, as "nick：content". */
    public synchronized List<String> comments(String mappingType, String mappingId) {
        List<Store.Comment> found = new ArrayList<>();
        for (Store.Comment c : store.comments) {
            if (!c.deleted && CommentRoutes.onTarget(c, mappingType, mappingId)) {
                found.add(c);
            }
        }
        found.sort((a, b) -> Long.compare(a.createdAt, b.createdAt));
        List<String> out = new ArrayList<>();
        for (Store.Comment c : found) {
            Store.User u = store.user(c.userId);
            out.add((u == null ? "" : u.nick) + "：" + c.content);
        }
        return out;
    }

    /** Like count of a comment (-1 when there is none). */
    public synchronized int commentLikes(String commentId) {
        Store.Comment c = store.comment(commentId);
        return c == null ? -1 : c.fingers();
    }

    /** Reports made so far, oldest first, as "mapping_type/mapping_id：reason". */
    public synchronized List<String> complaints() {
        List<String> out = new ArrayList<>();
        for (Store.Complaint c : store.complaints) {
            out.add(c.mappingType + "/" + c.mappingId + "：" + c.content);
        }
        return out;
    }

    // ---- wallet and NFT shop (PayRoutes) ----

    /** Trade number of the phone's latest payment order (api/paygate/app), or null. */
    public synchronized String lastTradeNo(String phone) {
        Store.User u = store.userByPhone(phone);
        String tradeNo = null;
        for (PayState.PayOrder o : store.pay.payOrders) {
            if (u != null && o.userId.equals(u.id)) {
                tradeNo = o.tradeNo;
            }
        }
        return tradeNo;
    }

    /**
     * The payment provider's notice that the order was paid, which no provider can send here: coins
     * of a recharge go up, an NFT order succeeds. False when no unpaid order has this trade number.
     */
    public synchronized boolean settlePayment(String tradeNo) {
        return PayRoutes.settle(store, tradeNo);
    }

    /** Takes a comic offline ("0") or back online ("1"). */
    public synchronized void setComicStatus(String comicId, String status) {
        store.comic(comicId).status = status;
    }

    /** Status of the phone's latest NFT order (WAITING, SUCCESS, CLOSED or PENDING), or null. */
    public synchronized String lastNftOrderStatus(String phone) {
        Store.User u = store.userByPhone(phone);
        List<PayState.NftOrder> orders = u == null ? new ArrayList<>() : store.pay.nftOrdersOf(u.id);
        return orders.isEmpty() ? null : orders.get(0).status;
    }

    /** Ids of the NFTs the phone's user holds, newest first. */
    public synchronized List<String> heldNfts(String phone) {
        List<String> ids = new ArrayList<>();
        Store.User u = store.userByPhone(phone);
        if (u != null) {
            for (PayState.Holding h : store.pay.holdingsOf(u.id)) {
                ids.add(h.nftId);
            }
        }
        return ids;
    }

    /** The phone's user's vote ("up", "down", "") on a target (type 1: a comic). */
    public synchronized String voteOf(String phone, String type, String id) {
        return ReaderRoutes.myVote(store, store.userByPhone(phone), type, id);
    }

    /** Whether the phone's user likes the comment. */
    public synchronized boolean likesComment(String phone, String commentId) {
        Store.User u = store.userByPhone(phone);
        Store.Comment c = store.comment(commentId);
        return u != null && c != null && c.likers.contains(u.id);
    }

    /** Whether the phone's user may read the chapter (free, bought, or its comic bought whole). */
    public synchronized boolean paidFor(String phone, String chapterId) {
        Store.Chapter ch = store.chapter(chapterId);
        return ch != null && ComicRoutes.paidFor(store.userByPhone(phone), ch);
    }

    /**
     * The phone's account as the profile screens change it: nick, sex, birth, province, city, avatar,
     * decorate (the worn pendant's name) and third (the bound sites, comma-separated); null when
     * there is no such account.
     */
    public synchronized Map<String, String> profile(String phone) {
        Store.User u = store.userByPhone(phone);
        if (u == null) {
            return null;
        }
        Map<String, String> m = new LinkedHashMap<>();
        m.put("nick", u.nick);
        m.put("sex", u.sex);
        m.put("birth", u.birth);
        m.put("province", u.province);
        m.put("city", u.city);
        m.put("avatar", u.avatar);
        m.put("decorate", u.decorateName);
        m.put("third", String.join(",", u.third.keySet()));
        return m;
    }

    /** "METHOD path" of every API call so far (images excluded), oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    // ---- journals, posts and comments ----

    /** Adds a comment by the phone's user on a target (mapping_type 4: a post), liked by likedBy; returns its id. */
    public synchronized String addComment(String phone, String mappingType, String mappingId, String content, String... likedBy) {
        Store.Comment c = new Store.Comment();
        c.id = store.newId();
        c.mappingType = mappingType;
        c.mappingId = mappingId;
        c.userId = store.userByPhone(phone).id;
        c.content = content;
        c.createdAt = System.currentTimeMillis();
        for (String liker : likedBy) {
            c.likers.add(store.userByPhone(liker).id);
        }
        store.comments.add(c);
        Store.Moment m = "4".equals(mappingType) ? store.moment(mappingId) : null;
        if (m != null) {
            m.commentCount++;
        }
        return c.id;
    }

    /** Ids of the phone's user's posts, newest first. */
    public synchronized List<String> momentsOf(String phone) {
        Store.User u = store.userByPhone(phone);
        List<Store.Moment> mine = new ArrayList<>();
        for (Store.Moment m : store.moments) {
            if (u != null && m.userId.equals(u.id)) {
                mine.add(m);
            }
        }
        mine.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        List<String> ids = new ArrayList<>();
        for (Store.Moment m : mine) {
            ids.add(m.id);
        }
        return ids;
    }

    /** "journal id|text|pictures" of a post, or null when there is none. */
    public synchronized String moment(String id) {
        Store.Moment m = store.moment(id);
        return m == null ? null : m.journalId + "|" + m.content + "|" + m.images;
    }

    // ---- appreciations ----

    /**
     * The editors' review of an appreciation: passed ones are published, refused ones go back to
     * their writer with the reason.
     */
    public synchronized void reviewAppreciation(String id, boolean pass, String reason) {
        Store.Appreciation a = store.appreciation(id);
        if (a == null) {
            throw new IllegalArgumentException("no appreciation " + id);
        }
        a.status = pass ? "1" : "2";
        a.reason = pass ? "" : reason;
    }

    /** The phone's user's appreciations, newest first, as "status|title|comic id|cover|content". */
    public synchronized List<String> appreciationsOf(String phone) {
        Store.User u = store.userByPhone(phone);
        List<Store.Appreciation> mine = new ArrayList<>();
        for (Store.Appreciation a : store.appreciations) {
            if (u != null && a.userId.equals(u.id)) {
                mine.add(a);
            }
        }
        mine.sort((x, y) -> Long.compare(AppreciationRoutes.updated(y), AppreciationRoutes.updated(x)));
        List<String> out = new ArrayList<>();
        for (Store.Appreciation a : mine) {
            out.add(a.status + "|" + a.title + "|" + a.comicId + "|" + a.focusImg + "|" + a.content);
        }
        return out;
    }

    /** Adds a comic of this title with its journal ("TITLE内刊"), both the newest; returns the comic's id. */
    public synchronized String addComicWithJournal(String title) {
        Store.Comic c = new Store.Comic();
        c.id = store.newId();
        c.title = title;
        c.createdAt = System.currentTimeMillis();
        for (Store.Journal other : store.journals) {
            c.createdAt = Math.max(c.createdAt, other.createdAt + 1);
        }
        store.comics.add(c);
        Store.Journal j = new Store.Journal();
        j.comicId = c.id;
        j.name = title + "内刊";
        j.fanName = "读者";
        j.createdAt = c.createdAt;
        store.journals.add(j);
        return c.id;
    }

    /** Adds a draft of the phone's user, saved now; returns its id. */
    public synchronized String addDraft(String phone, String title, String content) {
        Store.Draft d = new Store.Draft();
        d.id = store.newId();
        d.userId = store.userByPhone(phone).id;
        d.title = title;
        d.content = content;
        d.createdAt = System.currentTimeMillis();
        d.updatedAt = d.createdAt;
        store.drafts.add(d);
        return d.id;
    }

    /** The phone's user's drafts, newest first, as "title|content". */
    public synchronized List<String> draftsOf(String phone) {
        Store.User u = store.userByPhone(phone);
        List<Store.Draft> mine = new ArrayList<>();
        for (Store.Draft d : store.drafts) {
            if (u != null && d.userId.equals(u.id)) {
                mine.add(d);
            }
        }
        mine.sort((x, y) -> Long.compare(y.updatedAt, x.updatedAt));
        List<String> out = new ArrayList<>();
        for (Store.Draft d : mine) {
            out.add(d.title + "|" + d.content);
        }
        return out;
    }

    /** Forgets all changes: state back to the seed, tokens and SMS codes dropped, request log cleared. */
    public synchronized void reset() {
        store = new Store(seedJson);
        requests.clear();
    }

    /** Starts on the port given (default 18080) and runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        ApiServer server = new ApiServer(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        server.start();
        Thread.currentThread().join();
    }
}
