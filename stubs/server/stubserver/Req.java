// Replacement server for the app's backend (which can't be had), for the tests and the start command:
// one request as the handlers see it, their answers, and the helpers they share.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One API call: its parameters (query and form body), the caller's base URL and the store. */
public class Req {
    final String method;
    final String path;
    final Map<String, String> params;
    /** Base URL as the client addressed the server, e.g. "http://localhost:18080/". */
    final String base;
    final String clientIp;
    final Store store;
    /** The request body as sent, and its Content-Type ("" when none). */
    byte[] body = new byte[0];
    String contentType = "";

    Req(String method, String path, Map<String, String> params, String base, String clientIp, Store store) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.base = base;
        this.clientIp = clientIp;
        this.store = store;
    }

    /** The parameter's value, trimmed; "" when absent. */
    String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    int intP(String name, int def) {
        try {
            return Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The caller's user; code 3001 when user_token is missing or unknown. */
    Store.User user() {
        String token = p("user_token");
        Store.User u = token.isEmpty() ? null : store.userByToken(token);
        if (u == null) {
            throw new ApiError(3001, "登录已失效，请重新登录");
        }
        return u;
    }

    /** The caller's user, or null when no user_token was sent; an unknown token is still 3001. */
    Store.User userOrNull() {
        return p("user_token").isEmpty() ? null : user();
    }

    /** Absolute URL of one of the server's own placeholder images, e.g. img("cover/101"). */
    String img(String key) {
        return key == null || key.isEmpty() ? "" : base + "img/" + key + ".png";
    }

    String url(String relative) {
        return base + relative;
    }

    // ---- answers ----

    /** An error answer: {"code": code, "msg": msg}, shown by the app as the reason. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success answer. Without data the app's RxHelper reports "200@msg", which callers treat as done. */
    static class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        static Reply ok(Object data) {
            return new Reply(200, "成功", data);
        }

        static Reply done(String msg) {
            return new Reply(200, msg, null);
        }
    }

    interface Handler {
        Reply handle(Req r);
    }

    // ---- JSON building ----

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    static String s(int n) {
        return String.valueOf(n);
    }

    static String flag(boolean b) {
        return b ? "1" : "0";
    }

    /** One page of a list: its items, and "maxPage" (at least 1) and "total" as strings. */
    static <T> Page<T> page(List<T> all, int page, int size) {
        if (size <= 0) {
            size = 20;
        }
        if (page <= 0) {
            page = 1;
        }
        int from = Math.min((page - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        int max = Math.max(1, (all.size() + size - 1) / size);
        return new Page<>(new ArrayList<>(all.subList(from, to)), String.valueOf(max), String.valueOf(all.size()));
    }

    static class Page<T> {
        final List<T> items;
        final String maxPage;
        final String total;

        Page(List<T> items, String maxPage, String total) {
            this.items = items;
            this.maxPage = maxPage;
            this.total = total;
        }
    }
}
