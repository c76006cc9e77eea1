// Replacement server for the app's backend (which can't be had), for the tests and the start command:
// the profile and account-security calls: profile edits (nickname, sex, birthday, city, avatar
// upload), avatar pendants, third-party binding, phone change and binding, account merge and
// account cancellation.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.Req.obj;
import static stubserver.Req.s;

class ProfileRoutes {
    static final int NICK_MAX = 16;

    static void register(Map<String, Req.Handler> routes) {
        routes.put("api/user/upnickname", ProfileRoutes::updateNickName);
        routes.put("api/user/updateUser", ProfileRoutes::updateUser);
        routes.put("api/upload/uploadimg", ProfileRoutes::uploadImage);
        routes.put("api/user/decorateList", ProfileRoutes::decorateList);
        routes.put("api/user/setDecorate", ProfileRoutes::setDecorate);
        routes.put("api/user/bindthird", ProfileRoutes::bindThird);
        routes.put("api/user/unbindthird", ProfileRoutes::unbindThird);
        routes.put("api/smscode/verify", ProfileRoutes::verifyPhone);
        routes.put("api/user/changephone", ProfileRoutes::changePhone);
        routes.put("api/user/bindPhone", ProfileRoutes::bindPhone);
        routes.put("api/user/mergeUser", ProfileRoutes::mergeUser);
        routes.put("api/user/cancel", ProfileRoutes::cancel);
    }

    static Req.Reply updateNickName(Req r) {
        Store.User u = r.user();
        String nick = r.p("nick_name");
        if (nick.isEmpty()) {
            throw new Req.ApiError(4001, "昵称不能为空");
        }
        if (nick.length() > NICK_MAX) {
            throw new Req.ApiError(4001, "昵称不能超过" + NICK_MAX + "个字");
        }
        for (Store.User other : r.store.users) {
            if (other != u && nick.equals(other.nick)) {
                throw new Req.ApiError(4006, "该昵称已被使用");
            }
        }
        u.nick = nick;
        return Req.Reply.done("修改成功");
    }

    /** Changes the fields sent non-empty; birth comes as yyyyMMdd and is kept as yyyy-MM-dd. */
    static Req.Reply updateUser(Req r) {
        Store.User u = r.user();
        String sex = r.p("sex");
        String birth = r.p("birth");
        if (!sex.isEmpty() && !sex.equals("男") && !sex.equals("女")) {
            throw new Req.ApiError(4001, "性别不正确");
        }
        String day = null;
        if (!birth.isEmpty()) {
            SimpleDateFormat in = new SimpleDateFormat("yyyyMMdd", Locale.US);
            in.setLenient(false);
            try {
                Date d = in.parse(birth);
                if (birth.length() != 8 || d.after(new Date())) {
                    throw new ParseException(birth, 0);
                }
                day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(d);
            } catch (ParseException e) {
                throw new Req.ApiError(4001, "生日不正确");
            }
        }
        if (!r.p("city").isEmpty() && r.p("province").isEmpty()) {
            throw new Req.ApiError(4001, "请选择省份");
        }
        if (!sex.isEmpty()) {
            u.sex = sex;
        }
        if (day != null) {
            u.birth = day;
        }
        if (!r.p("province").isEmpty()) {
            u.province = r.p("province");
            u.city = r.p("city");
        }
        return Req.Reply.done("修改成功");
    }

    /**
     * Multipart "file": kept and served under upload/ID. fromtype "avatar" makes it the caller's
     * avatar (answered without data); any other upload answers {"img": url}.
     */
    static Req.Reply uploadImage(Req r) {
        Store.User u = r.user();
        byte[] file = multipartFile(r, "file");
        if (file == null || file.length == 0) {
            throw new Req.ApiError(4001, "请选择图片");
        }
        String id = r.store.newId();
        r.store.uploads.put(id, file);
        String url = r.url("upload/" + id);
        if ("avatar".equals(r.p("fromtype"))) {
            u.avatar = url;
            return Req.Reply.done("头像上传成功");
        }
        return Req.Reply.ok(obj("img", url));
    }

    /** The bytes of the named part of a multipart/form-data body, or null. */
    static byte[] multipartFile(Req r, String name) {
        int b = r.contentType.indexOf("boundary=");
        if (!r.contentType.startsWith("multipart/") || b < 0) {
            return null;
        }
        String boundary = "--" + r.contentType.substring(b + 9).replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so indexes in the text are indexes in the bytes.
        String text = new String(r.body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", at);
            int next = text.indexOf("\r\n" + boundary, headersEnd < 0 ? at : headersEnd);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = text.substring(at, headersEnd);
            if (headers.contains("name=\"" + name + "\"")) {
                return text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            }
            at = next + 2;
        }
        return null;
    }

    static Req.Reply decorateList(Req r) {
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        Store.Decorate worn = null;
        for (Store.Decorate d : r.store.decorates) {
            boolean wearing = d.img.equals(u.decorateImg);
            if (wearing) {
                worn = d;
            }
            list.add(obj("id", d.id, "decorate_img", r.img(d.img), "decorate_name", d.name, "remark", d.remark,
                    "is_have", Req.flag(d.owners.contains(u.id)), "is_wear", Req.flag(wearing)));
        }
        Object user = obj("avatar", AccountRoutes.avatar(r, u),
                "decorate_img", worn == null ? "" : r.img(worn.img),
                "decorate_name", worn == null ? "" : worn.name,
                "remark", worn == null ? "" : worn.remark);
        return Req.Reply.ok(obj("list", list, "user", user));
    }

    /** type "add" wears an owned pendant (one at a time); "del" takes off the one worn. */
    static Req.Reply setDecorate(Req r) {
        Store.User u = r.user();
        Store.Decorate d = r.store.decorate(r.p("decorate_id"));
        if (d == null) {
            throw new Req.ApiError(4001, "挂件不存在");
        }
        if ("add".equals(r.p("type"))) {
            if (!d.owners.contains(u.id)) {
                throw new Req.ApiError(4007, "未拥有该挂件");
            }
            u.decorateImg = d.img;
            u.decorateName = d.name;
            return Req.Reply.done("佩戴成功");
        }
        if ("del".equals(r.p("type"))) {
            if (!d.img.equals(u.decorateImg)) {
                throw new Req.ApiError(4007, "未佩戴该挂件");
            }
            u.decorateImg = "";
            u.decorateName = "";
            return Req.Reply.done("已取消佩戴");
        }
        throw new Req.ApiError(4001, "操作类型不正确");
    }

    static String site(Req r) {
        String site = r.p("site");
        if (!"WX".equals(site) && !"QQ".equals(site)) {
            throw new Req.ApiError(4001, "不支持的登录方式");
        }
        return site;
    }

    static String siteName(String site) {
        return "QQ".equals(site) ? "QQ" : "微信";
    }

    static Req.Reply bindThird(Req r) {
        Store.User u = r.user();
        String site = site(r);
        String openid = r.p("openid");
        if (openid.isEmpty()) {
            throw new Req.ApiError(4001, "授权信息不完整");
        }
        if (u.third.containsKey(site)) {
            throw new Req.ApiError(4008, "已绑定" + siteName(site));
        }
        Store.User other = r.store.userByThird(site, openid);
        if (other != null) {
            throw new Req.ApiError(4008, "该" + siteName(site) + "已绑定其他账号");
        }
        u.third.put(site, openid);
        return Req.Reply.done("绑定成功");
    }

    /** Refused when it is the account's last way to log in (no phone, no other site). */
    static Req.Reply unbindThird(Req r) {
        Store.User u = r.user();
        String site = site(r);
        if (!u.third.containsKey(site)) {
            throw new Req.ApiError(4008, "未绑定" + siteName(site));
        }
        if (u.phone.isEmpty() && u.third.size() == 1) {
            throw new Req.ApiError(4009, "解绑后将无法登录，请先绑定手机号");
        }
        u.third.remove(site);
        return Req.Reply.done("解绑成功");
    }

    /** act "change": the caller proves the bound phone with its code, which allows changephone. */
    static Req.Reply verifyPhone(Req r) {
        Store.User u = r.user();
        String phone = r.p("phone");
        if (phone.isEmpty() || !phone.equals(u.phone)) {
            throw new Req.ApiError(4010, "手机号与账号不符");
        }
        AccountRoutes.useSmsCode(r.store, phone, r.p("smscode"));
        r.store.phoneVerifiedAt.put(u.id, System.currentTimeMillis());
        // An empty msg: the screen counts exactly "200@" (code@msg) as verified.
        return Req.Reply.done("");
    }

    /** ChangePhoneBean: needs the bound phone verified in the last 10 minutes and a free new number. */
    static Req.Reply changePhone(Req r) {
        Store.User u = r.user();
        Long verified = r.store.phoneVerifiedAt.get(u.id);
        if (verified == null || System.currentTimeMillis() - verified > AccountRoutes.SMS_VALID_MILLIS) {
            throw new Req.ApiError(4011, "请先验证原手机号");
        }
        String phone = AccountRoutes.checkPhone(r.p("phone"));
        if (phone.equals(u.phone)) {
            throw new Req.ApiError(4012, "新手机号不能与原手机号相同");
        }
        if (r.store.userByPhone(phone) != null) {
            throw new Req.ApiError(3002, "该手机号已注册");
        }
        AccountRoutes.useSmsCode(r.store, phone, r.p("smscode"));
        String old = u.phone;
        u.phone = phone;
        r.store.phoneVerifiedAt.remove(u.id);
        return Req.Reply.ok(obj("phone_old", old, "phone_new", phone));
    }

    /**
     * BindPhoneBean: a free number is bound at once; one that belongs to another account answers
     * is_conflict "1" with both accounts and a token for each, for mergeUser.
     */
    static Req.Reply bindPhone(Req r) {
        Store.User u = r.user();
        if (!u.phone.isEmpty()) {
            throw new Req.ApiError(4013, "已绑定手机号");
        }
        String phone = AccountRoutes.checkPhone(r.p("phone"));
        AccountRoutes.useSmsCode(r.store, phone, r.p("smscode"));
        Store.User other = r.store.userByPhone(phone);
        if (other == null) {
            u.phone = phone;
            return Req.Reply.ok(obj("is_conflict", "0"));
        }
        Map<String, Object> current = summary(r, u);
        current.put("token", r.p("user_token"));
        Map<String, Object> conflict = summary(r, other);
        conflict.put("token", r.store.issueToken(other));
        return Req.Reply.ok(obj("is_conflict", "1", "current_user", current, "conflict_user", conflict));
    }

    /**
     * MergeUserBean: the cancelled account is removed; the kept one takes over its phone (when it has
     * none) and its third-party logins, and gets a new token.
     */
    @SuppressWarnings("unchecked")
    static Req.Reply mergeUser(Req r) {
        Store.User retain = r.store.userByToken(r.p("retain_token"));
        Store.User cancel = r.store.userByToken(r.p("cancel_token"));
        if (retain == null || cancel == null) {
            throw new Req.ApiError(3001, "登录已失效，请重新登录");
        }
        if (retain == cancel) {
            throw new Req.ApiError(4014, "不能合并同一个账号");
        }
        Map<String, Object> cancelled = summary(r, cancel);
        r.store.removeUser(cancel);
        if (retain.phone.isEmpty()) {
            retain.phone = cancel.phone;
        }
        for (Map.Entry<String, String> t : cancel.third.entrySet()) {
            retain.third.putIfAbsent(t.getKey(), t.getValue());
        }
        Object login = AccountRoutes.loginBean(r, retain);
        Map<String, Object> bean = obj("retain_user", summary(r, retain), "cancel_user", cancelled);
        bean.putAll((Map<String, Object>) login);
        return Req.Reply.ok(bean);
    }

    /** One account as the conflict and result screens show it. */
    static Map<String, Object> summary(Req r, Store.User u) {
        List<String> regType = new ArrayList<>();
        if (!u.phone.isEmpty()) {
            regType.add("PHONE");
        }
        regType.addAll(u.third.keySet());
        List<String> titles = new ArrayList<>();
        for (String chapterId : u.boughtChapters) {
            Store.Chapter ch = r.store.chapter(chapterId);
            if (ch != null && !titles.contains("《" + ch.comic.title + "》")) {
                titles.add("《" + ch.comic.title + "》");
            }
        }
        return obj("nick_name", u.nick, "phone", u.phone, "avatar", AccountRoutes.avatar(r, u),
                "coin", s(u.coins), "buy_cartoon", titles.isEmpty() ? "无" : String.join("、", titles),
                "reg_type", regType);
    }

    static Req.Reply cancel(Req r) {
        Store.User u = r.user();
        String reason = r.p("reason");
        if (reason.isEmpty()) {
            throw new Req.ApiError(4001, "请填写注销原因");
        }
        r.store.cancellations.put(u.id, reason);
        r.store.removeUser(u);
        return Req.Reply.done("注销申请已提交");
    }
}
