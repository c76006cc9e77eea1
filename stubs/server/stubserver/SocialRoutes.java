// Replacement server for the app's backend (which can't be had), for the tests and the start command:
// follows between users, the messages a user receives (replies, likes, new fans, system notices)
// with their unread counts, and feedback.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Req.obj;
import static stubserver.Req.s;

class SocialRoutes {

    static void register(Map<String, Req.Handler> routes) {
        // the users the caller follows, newest first
        routes.put("api/fans/getmy", r -> {
            Req.Page<Store.Follow> page = Req.page(following(r.store, r.user().id), r.intP("page", 1), r.intP("pagesize", 30));
            List<Object> list = new ArrayList<>();
            for (Store.Follow f : page.items) {
                Store.User to = r.store.user(f.toUid);
                list.add(obj("to_uid", to.id, "user_nick_name", to.nick, "identify_name", "",
                        "decorate_img", to.decorateImg.isEmpty() ? "" : r.img(to.decorateImg),
                        "appreciate_count", s(appreciations(r.store, to.id)), "user_avatar", AccountRoutes.avatar(r, to),
                        "user_fans", s(fans(r.store, to.id)), "isAdd", true));
            }
            return Req.Reply.ok(obj("total", page.total, "maxPage", page.maxPage, "list", list));
        });
        // type "add" follows to_uid (who gets a new-fan message), "del" stops following
        routes.put("api/fans/upfans", r -> {
            Store.User u = r.user();
            Store.User to = r.store.user(r.p("to_uid"));
            if (to == null) {
                throw new Req.ApiError(4004, "用户不存在");
            }
            Store.Follow existing = follow(r.store, u.id, to.id);
            if ("add".equals(r.p("type"))) {
                if (to.id.equals(u.id)) {
                    throw new Req.ApiError(4001, "不能订阅自己");
                }
                if (existing != null) {
                    throw new Req.ApiError(4001, "已经订阅过了");
                }
                follow(r.store, u, to, System.currentTimeMillis());
                return Req.Reply.done("订阅成功");
            }
            if ("del".equals(r.p("type"))) {
                if (existing == null) {
                    throw new Req.ApiError(4001, "尚未订阅");
                }
                r.store.followList.remove(existing);
                return Req.Reply.done("已取消订阅");
            }
            throw new Req.ApiError(4001, "参数错误");
        });
        // the caller's messages of one type, newest first; reading the first page clears that unread count
        routes.put("api/message/message", r -> {
            Store.User u = r.user();
            String type = r.p("type");
            if (!type.equals("1") && !type.equals("2") && !type.equals("3") && !type.equals("100")) {
                throw new Req.ApiError(4001, "参数错误");
            }
            List<Store.Message> mine = new ArrayList<>();
            for (Store.Message m : r.store.messages) {
                if (m.toUserId.equals(u.id) && m.type.equals(type)) {
                    mine.add(m);
                }
            }
            mine.sort((a, b) -> Long.compare(b.at, a.at));
            int pageNo = r.intP("page", 1);
            Req.Page<Store.Message> page = Req.page(mine, pageNo, r.intP("pagesize", 20));
            List<Object> list = new ArrayList<>();
            for (Store.Message m : page.items) {
                Map<String, Object> item = obj("create_time", Store.time(m.at));
                item.putAll(m.fields);
                list.add(item);
            }
            if (pageNo <= 1) {
                setUnread(u, type, 0);
            }
            return Req.Reply.ok(obj("total", page.total, "maxPage", page.maxPage, "list", list));
        });
        // feedback with its type "0".."4", text, contact and screenshots (multipart files[])
        routes.put("api/feedback/add", r -> {
            Store.User u = r.userOrNull();
            if (r.p("content").isEmpty()) {
                throw new Req.ApiError(4001, "请填写反馈内容");
            }
            if (!r.p("feed_type").matches("[0-4]")) {
                throw new Req.ApiError(4001, "请选择反馈类型");
            }
            Store.Feedback f = new Store.Feedback();
            f.userId = u == null ? "" : u.id;
            f.type = r.p("feed_type");
            f.content = r.p("content");
            f.contact = r.p("contact");
            if (!r.p("files[]").isEmpty()) {
                for (String name : r.p("files[]").split(",")) {
                    f.files.add(name);
                }
            }
            f.at = System.currentTimeMillis();
            r.store.feedbacks.add(f);
            return Req.Reply.done("感谢您的反馈");
        });
    }

    static Store.Follow follow(Store st, String userId, String toUid) {
        for (Store.Follow f : st.followList) {
            if (f.userId.equals(userId) && f.toUid.equals(toUid)) {
                return f;
            }
        }
        return null;
    }

    /** u starts following to; to gets a new-fan message. */
    static void follow(Store st, Store.User u, Store.User to, long at) {
        Store.Follow f = new Store.Follow();
        f.userId = u.id;
        f.toUid = to.id;
        f.at = at;
        st.followList.add(f);
        notify(st, to, "3", u, "", "", "", at);
    }

    /**
     * Records a message for to and counts it unread: "1" a reply by from to to's comment content
     * (replyText the reply), "2" a like by from of to's comment content, "3" from now follows to,
     * "100" a system notice titled title.
     */
    static void notify(Store st, Store.User to, String type, Store.User from, String title, String content,
                       String replyText, long at) {
        Store.Message m = new Store.Message();
        m.toUserId = to.id;
        m.type = type;
        m.at = at;
        if (from != null) {
            m.fields.put("from_nick_name", from.nick);
            m.fields.put("from_avatar", "");
            m.fields.put("from_decorate_img", "");
            m.fields.put("decorate_img", "");
        }
        if (type.equals("1") || type.equals("2")) {
            String commentId = st.newId();
            m.fields.put("title", title);
            m.fields.put("content", content);
            m.fields.put("content_type", "1");
            m.fields.put("reply_content", replyText);
            // a like's type: "2" on a comment
            m.fields.put("type", "2");
            m.fields.put("is_img", "0");
            m.fields.put("jump_type", "1");
            m.fields.put("comment_id", commentId);
            m.fields.put("top_comment_id", commentId);
            m.fields.put("mapping_id", "");
            m.fields.put("comment_mapping_id", "");
            m.fields.put("comment_mapping_type", "1");
            m.fields.put("journal_id", "");
            m.fields.put("from_cartoon_id", "");
            m.fields.put("from_chapter_id", "");
        } else if (type.equals("100")) {
            m.fields.put("title", title);
        }
        st.messages.add(m);
        setUnread(to, type, unread(to, type) + 1);
    }

    static int unread(Store.User u, String type) {
        switch (type) {
            case "1":
                return u.replyUnread;
            case "2":
                return u.fingerUnread;
            case "3":
                return u.fansUnread;
            default:
                return u.systemUnread;
        }
    }

    static void setUnread(Store.User u, String type, int n) {
        switch (type) {
            case "1":
                u.replyUnread = n;
                break;
            case "2":
                u.fingerUnread = n;
                break;
            case "3":
                u.fansUnread = n;
                break;
            default:
                u.systemUnread = n;
        }
    }

    /** The user's follows of users that exist, newest first. */
    static List<Store.Follow> following(Store st, String userId) {
        List<Store.Follow> mine = new ArrayList<>();
        for (Store.Follow f : st.followList) {
            if (f.userId.equals(userId) && st.user(f.toUid) != null) {
                mine.add(f);
            }
        }
        mine.sort((a, b) -> Long.compare(b.at, a.at));
        return mine;
    }

    static int fans(Store st, String userId) {
        int n = 0;
        for (Store.Follow f : st.followList) {
            if (f.toUid.equals(userId)) {
                n++;
            }
        }
        return n;
    }

    static int appreciations(Store st, String userId) {
        int n = 0;
        for (Store.Appreciation a : st.appreciations) {
            if (a.userId.equals(userId)) {
                n++;
            }
        }
        return n;
    }

    /**
     * A multipart/form-data body: text parts go into params; the file names of file parts go in
     * under their part name, joined by commas.
     */
    static void multipart(String contentType, byte[] body, Map<String, String> params) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so binary file parts pass through unharmed
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String headers = part.substring(0, end);
            String name = attribute(headers, "name");
            if (name == null || name.isEmpty()) {
                continue;
            }
            String file = attribute(headers, "filename");
            if (file != null) {
                String before = params.get(name);
                params.put(name, before == null || before.isEmpty() ? file : before + "," + file);
            } else {
                String value = part.substring(end + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
