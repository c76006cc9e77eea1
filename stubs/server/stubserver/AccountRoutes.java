// Replacement server for the app's backend (which can't be had), for the tests and the start command:
// accounts: SMS codes, registration, password and SMS login, third-party login, reset, user info.
package stubserver;

import java.util.ArrayList;
import java.util.Map;

import static stubserver.Req.obj;
import static stubserver.Req.s;

class AccountRoutes {
    /** SMS codes stay valid this long. */
    static final long SMS_VALID_MILLIS = 10 * 60 * 1000L;

    static void register(Map<String, Req.Handler> routes) {
        routes.put("api/smscode/get", AccountRoutes::sendSms);
        routes.put("api/user/isreg", r -> {
            String phone = checkPhone(r.p("phone"));
            if (r.store.userByPhone(phone) != null) {
                // The phone page opens password login on 3001 and registration on 200.
                throw new Req.ApiError(3001, "该手机号已注册");
            }
            return Req.Reply.done("该手机号未注册");
        });
        routes.put("api/user/login", AccountRoutes::login);
        routes.put("api/user/reg", AccountRoutes::registerUser);
        routes.put("api/user/reset", r -> {
            String phone = checkPhone(r.p("phone"));
            Store.User u = r.store.userByPhone(phone);
            if (u == null) {
                throw new Req.ApiError(3003, "该手机号未注册");
            }
            checkPassword(r.p("password"));
            useSmsCode(r.store, phone, r.p("smscode"));
            u.password = r.p("password");
            return Req.Reply.ok(loginBean(r, u));
        });
        routes.put("api/user/loginByOpenid", r -> {
            String site = r.p("site");
            String openid = r.p("openid");
            if (site.isEmpty() || openid.isEmpty()) {
                throw new Req.ApiError(4001, "授权信息不完整");
            }
            Store.User u = r.store.userByThird(site, openid);
            if (u == null) {
                u = r.store.newUser(null, null);
                u.nick = ("QQ".equals(site) ? "QQ用户" : "微信用户") + u.id;
                u.third.put(site, openid);
            }
            if (!r.p("umeng_id").isEmpty()) {
                u.umengId = r.p("umeng_id");
            }
            return Req.Reply.ok(loginBean(r, u));
        });
        routes.put("api/user/info", r -> Req.Reply.ok(userInfo(r, r.user())));
        routes.put("api/user/usercoin", r -> Req.Reply.ok(obj("coin", s(r.user().coins))));
        routes.put("api/user/logout", r -> {
            r.user();
            r.store.tokens.remove(r.p("user_token"));
            return Req.Reply.done("已退出登录");
        });
    }

    static String checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new Req.ApiError(4001, "请输入正确的手机号");
        }
        return phone;
    }

    /** 8 to 20 characters with letters and digits, as the app's hint says. */
    static void checkPassword(String password) {
        if (!password.matches("[A-Za-z0-9]{8,20}") || !password.matches(".*[A-Za-z].*") || !password.matches(".*\\d.*")) {
            throw new Req.ApiError(4002, "密码需为8~20位字母和数字组合");
        }
    }

    /**
     * Sends a random 6-digit code: it is written to the server's log and kept for the phone. act
     * "register" needs an unregistered phone; "reset" a registered one. "change" serves both the
     * bound number and the new one, and "bind" any number: the endpoints that use those codes check
     * the number.
     */
    static Req.Reply sendSms(Req r) {
        String phone = checkPhone(r.p("phone"));
        String act = r.p("act");
        boolean registered = r.store.userByPhone(phone) != null;
        if ("register".equals(act) && registered) {
            throw new Req.ApiError(3002, "该手机号已注册");
        }
        if ("reset".equals(act) && !registered) {
            throw new Req.ApiError(3003, "该手机号未注册");
        }
        String code = r.store.newSmsCode();
        r.store.smsCodes.put(phone, new Store.SmsCode(code, act, System.currentTimeMillis()));
        System.out.println("[stubserver] SMS code for " + phone + " (" + act + "): " + code);
        // An empty msg: the SMS screens count exactly "200@" (code@msg) as sent.
        return Req.Reply.done("");
    }

    /** Checks and uses up the last code sent to the phone. */
    static void useSmsCode(Store store, String phone, String code) {
        Store.SmsCode sent = store.smsCodes.get(phone);
        if (sent == null || System.currentTimeMillis() - sent.sentAt > SMS_VALID_MILLIS) {
            throw new Req.ApiError(4003, "验证码已失效，请重新获取");
        }
        if (!sent.code.equals(code)) {
            throw new Req.ApiError(4004, "验证码错误");
        }
        store.smsCodes.remove(phone);
    }

    /**
     * type "nopwd": phone + SMS code, registering the phone on first use; otherwise loginname +
     * password.
     */
    static Req.Reply login(Req r) {
        String phone = r.p("loginname");
        Store.User u;
        if ("nopwd".equals(r.p("type"))) {
            checkPhone(phone);
            useSmsCode(r.store, phone, r.p("smscode"));
            u = r.store.userByPhone(phone);
            if (u == null) {
                u = r.store.newUser(phone, "");
                u.inviteCode = r.p("invite_code");
                u.regChannel = r.p("reg_channel");
            }
        } else {
            u = r.store.userByPhone(phone);
            if (u == null || u.password.isEmpty() || !u.password.equals(r.p("password"))) {
                throw new Req.ApiError(4005, "手机号或密码错误");
            }
        }
        if (!r.p("umeng_id").isEmpty()) {
            u.umengId = r.p("umeng_id");
        }
        return Req.Reply.ok(loginBean(r, u));
    }

    static Req.Reply registerUser(Req r) {
        String phone = checkPhone(r.p("phone"));
        if (r.store.userByPhone(phone) != null) {
            throw new Req.ApiError(3002, "该手机号已注册");
        }
        checkPassword(r.p("password"));
        useSmsCode(r.store, phone, r.p("smscode"));
        Store.User u = r.store.newUser(phone, r.p("password"));
        u.inviteCode = r.p("invite_code");
        u.regChannel = r.p("reg_channel");
        u.umengId = r.p("umeng_id");
        return Req.Reply.ok(loginBean(r, u));
    }

    /** LoginBean / RegisterBean / ForgetBean: a new token for the user. */
    static Object loginBean(Req r, Store.User u) {
        String token = r.store.issueToken(u);
        long expire = System.currentTimeMillis() + 180 * Store.DAY;
        return obj("user_token", token, "client_ip", r.clientIp, "expire_time", Store.fmt("yyyy-MM-dd HH:mm:ss", expire));
    }

    /** UserInfoBean: profile, counts (follows, posts, appreciations, unread messages) and coins. */
    static Object userInfo(Req r, Store.User u) {
        Store st = r.store;
        int moments = 0;
        for (Store.Moment m : st.moments) {
            if (m.userId.equals(u.id)) {
                moments++;
            }
        }
        int appreciations = 0;
        for (Store.Appreciation a : st.appreciations) {
            if (a.userId.equals(u.id)) {
                appreciations++;
            }
        }
        return obj(
                "id", u.id,
                "user_name", "u" + u.id,
                "nick_name", u.nick,
                "avatar", avatar(r, u),
                "phone", u.phone,
                "sex", u.sex,
                "birth", u.birth,
                "constellation", Store.constellation(u.birth),
                "province", u.province,
                "city", u.city,
                "coin", s(u.coins),
                "decorate_img", u.decorateImg.isEmpty() ? "" : r.img(u.decorateImg),
                "decorate_name", u.decorateName,
                "follow_count", s(SocialRoutes.following(st, u.id).size()),
                "moments_count", s(moments),
                "appreciate_count", s(appreciations),
                "reply_count", s(u.replyUnread),
                "finger_count", s(u.fingerUnread),
                "fans_count", s(u.fansUnread),
                "system_count", s(u.systemUnread),
                "msg", s(u.replyUnread + u.fingerUnread + u.fansUnread + u.systemUnread),
                "identify", "0",
                "status", "1",
                "type", "1",
                "third", new ArrayList<>(u.third.keySet()));
    }

    static String avatar(Req r, Store.User u) {
        return u.avatar.isEmpty() ? r.img("avatar/" + u.id) : u.avatar;
    }
}
