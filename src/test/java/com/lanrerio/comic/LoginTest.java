/*
 * Drives the app's sign-in screens end to end under Robolectric: each test starts at the guide
 * screen, walks through real screens as a user would, then checks toasts, values stored in Hawk
 * and what the test server from server() recorded. The helpers chain into each other: quickLogin
 * leads to phonePage, which leads to passwordLogin. Every screen is built through open, which
 * records its controller so closeScreens can destroy it after the test. RouteLog hooks into
 * ARouter's warehouse so each navigation's Postcard can be inspected, and it must be installed
 * before the first navigation. requestCode taps for an SMS code, answers the captcha page through
 * its JavaScript bridge and reads the sent code back from the server.
 */
package com.lanrerio.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.lanrerio.comic.ui.activity.GuideActivity;
import com.lanrerio.comic.ui.activity.login.ForgetActivity;
import com.lanrerio.comic.ui.activity.login.LoginActivity;
import com.lanrerio.comic.ui.activity.login.PhoneActivity;
import com.lanrerio.comic.ui.activity.login.QuickLoginActivity;
import com.lanrerio.comic.ui.activity.login.RegisterActivity;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The guide's ways in, SMS-code login, the phone page, password login, registration, reset. */
public class LoginTest extends AppTestBase {
    /**
     * A number with no account until SMS login or registration creates one; registration asserts
     * hasUser is false before it signs up.
     */
    private static final String NEW_PHONE = "13912345678";
    /**
     * A number treated as already registered: the phone page routes it to password login, and
     * "password1" signs it in.
     */
    private static final String SEED_PHONE = "13800000001";

    /**
     * Every controller built by open, in start order, so closeScreens can tear each one down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Stays open beneath later screens; tests assert it finishes once a login elsewhere succeeds.
     */
    private GuideActivity guide;

    @Before
    public void startAtGuide() throws Exception {
        // Reset first so that assertions on requests(), such as the empty check in the guide test,
        // see only this test's calls.
        server().reset();
        // Installed before the guide opens, because the guide's own clicks already navigate and
        // RouteLog.last() must see them.
        RouteLog.install();
        guide = open(GuideActivity.class, new Intent());
    }

    @After
    public void closeScreens() {
        // Destroyed so that their EventBus subscriptions end with the test.
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void guideNeedsAgreementThenGoesHomeOrSignsInWithWeChat() {
        // With the agreement box unchecked, this click only shows a toast and nothing reaches the
        // server.
        click(guide, R.id.login_wx);
        assertEquals("请先同意我们的服务协议", toast());
        assertTrue(server().requests().isEmpty());

        // Going home needs no agreement; it routes to /ui/main, finishes the guide and stores the
        // welcome flag as true.
        click(guide, R.id.go_home_layout);
        assertEquals("/ui/main", RouteLog.last().getPath());
        assertTrue(guide.isFinishing());
        assertTrue(Hawk.get("welcome", false));

        // WeChat "installed", and the sign-in stand-in told to answer as the platform would.
        GuideActivity again = open(GuideActivity.class, new Intent());
        // Registering a package with this name makes the package manager report the app as
        // installed.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "wx-openid-1");
        profile.put("access_token", "wx-token");
        // openid and access_token are queued as the answer to the next platform-info request.
        UMShareAPI.answerNextPlatformInfoForTest(profile);
        // Agreeing first lets the login_wx click get past the check seen at the start of this
        // test.
        click(again, R.id.agree_checkbox);
        click(again, R.id.login_wx);
        // Sign-in completes asynchronously, so Hawk is read only after the screen finishes.
        waitFor(again::isFinishing);
        assertTrue(server().isTokenValid(Hawk.get("user_cookie", "")));
        assertTrue(Hawk.get("user_info", "").contains("微信用户"));
        assertEquals("/ui/main", RouteLog.last().getPath());
    }

    @Test
    public void smsCodeLoginRefusesAWrongCodeThenLogsIn() {
        QuickLoginActivity quick = quickLogin();
        setText(quick, R.id.edit_phone_quick, NEW_PHONE);
        click(quick, R.id.agree_checkbox);
        String code = requestCode(quick, QuickLoginActivity.class);

        // wrong(code) yields a six-digit code that always differs from the real one.
        setText(quick, R.id.edit_code, wrong(code));
        click(quick, R.id.btn_login);
        waitFor(() -> "验证码错误".equals(toast()));
        // A refused code leaves the screen open, so the same screen can retry.
        assertFalse(quick.isFinishing());

        setText(quick, R.id.edit_code, code);
        click(quick, R.id.btn_login);
        waitFor(quick::isFinishing);
        String token = Hawk.get("user_cookie", "");
        assertTrue(server().isTokenValid(token));
        assertTrue(server().hasUser(NEW_PHONE));
        // user_info is stored as a comma-joined record beginning with the token.
        assertTrue(Hawk.get("user_info", "").startsWith(token + ","));
        assertFalse(Hawk.get("user_id", "").isEmpty());
        // The default of 0 makes this fail if token_exit was never stored.
        assertTrue(Hawk.get("token_exit", 0L) > 0);
        // login_success reached the guide below, which went on to the main screen.
        assertTrue(guide.isFinishing());
        assertEquals("/ui/main", RouteLog.last().getPath());
    }

    @Test
    public void phonePageSendsRegisteredNumbersToPasswordLoginAndNewOnesToRegistration() {
        PhoneActivity phone = phonePage(SEED_PHONE);
        click(phone, R.id.btn_next);
        assertEquals("请先同意我们的服务协议", toast());

        click(phone, R.id.agree_checkbox);
        click(phone, R.id.btn_next);
        // waitForStart only returns the started Intent; this test checks its target and extras
        // without opening it.
        Intent login = waitForStart();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(SEED_PHONE, login.getStringExtra("phone"));

        // The same page is reused with the box still checked, so this tap goes straight to the
        // number check.
        setText(phone, R.id.edit_phone, NEW_PHONE);
        click(phone, R.id.btn_next);
        Intent register = waitForStart();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals(NEW_PHONE, register.getStringExtra("phone"));
    }

    @Test
    public void passwordLoginShowsTheServersRefusalThenLogsIn() {
        LoginActivity login = passwordLogin();
        setText(login, R.id.edit_password, "wrong1234");
        click(login, R.id.btn_login);
        waitFor(() -> "手机号或密码错误".equals(toast()));

        setText(login, R.id.edit_password, "password1");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        String token = Hawk.get("user_cookie", "");
        assertTrue(server().isTokenValid(token));
        assertTrue(Hawk.get("user_info", "").startsWith(token + ",读者一号,"));
        // the password goes in the request's body, not in its address
        assertTrue(server().requests().contains("POST api/user/login"));
        assertTrue(guide.isFinishing());
        assertEquals("/ui/main", RouteLog.last().getPath());
    }

    @Test
    public void registrationChecksThePasswordThenCreatesTheUser() {
        PhoneActivity phone = phonePage(NEW_PHONE);
        click(phone, R.id.agree_checkbox);
        click(phone, R.id.btn_next);
        RegisterActivity register = open(waitForStart());
        String code = requestCode(register, RegisterActivity.class);
        setText(register, R.id.edit_code, code);

        // Eight digits with no letter, so the screen rejects it before any request and no user is
        // created.
        setText(register, R.id.edit_password, "12345678");
        click(register, R.id.btn_register);
        assertEquals("格式错误，密码需要由8~20位（字母+数字）构成，请重新输入", toast());
        assertFalse(server().hasUser(NEW_PHONE));

        // Eight characters mixing letters and digits, which passes the format check.
        setText(register, R.id.edit_password, "abcd1234");
        click(register, R.id.btn_register);
        waitFor(register::isFinishing);
        assertTrue(server().checkPassword(NEW_PHONE, "abcd1234"));
        assertTrue(server().requests().contains("POST api/user/reg"));
        assertTrue(server().isTokenValid(Hawk.get("user_cookie", "")));
        assertEquals("注册成功", toast());
    }

    @Test
    public void resetNeedsTheRightCodeThenTheNewPasswordWorks() {
        // Starting from password login means ForgetActivity receives SEED_PHONE as its "phone"
        // extra.
        LoginActivity login = passwordLogin();
        click(login, R.id.btn_forget);
        Intent intent = waitForStart();
        assertEquals(SEED_PHONE, intent.getStringExtra("phone"));
        ForgetActivity forget = open(intent);
        String code = requestCode(forget, ForgetActivity.class);

        // The valid new password is set first, so the refusal below can only come from the wrong
        // code, and the old password must still work.
        setText(forget, R.id.edit_password, "newpass99");
        setText(forget, R.id.edit_code, wrong(code));
        click(forget, R.id.btn_reset);
        waitFor(() -> "验证码错误".equals(toast()));
        assertTrue(server().checkPassword(SEED_PHONE, "password1"));

        setText(forget, R.id.edit_code, code);
        click(forget, R.id.btn_reset);
        waitFor(forget::isFinishing);
        assertEquals("重置密码成功", toast());
        assertTrue(server().checkPassword(SEED_PHONE, "newpass99"));
        assertTrue(server().requests().contains("POST api/user/reset"));
        assertFalse(server().checkPassword(SEED_PHONE, "password1"));
        assertTrue(server().isTokenValid(Hawk.get("user_cookie", "")));
    }

    // --- the way in, as the app goes: guide -> "phone login" -> "password login" -> "next" ---

    private QuickLoginActivity quickLogin() {
        // ARouter routes this to /ui/quickLogin; RouteLog records the Postcard, and the resulting
        // Activity start is then picked up by waitForStart.
        click(guide, R.id.login_phone);
        assertEquals("/ui/quickLogin", RouteLog.last().getPath());
        return open(waitForStart());
    }

    private PhoneActivity phonePage(String number) {
        QuickLoginActivity quick = quickLogin();
        setText(quick, R.id.edit_phone_quick, number);
        // Tapping this passes the typed number on as the "phone" extra, which the next line
        // checks.
        click(quick, R.id.phone_layout);
        Intent intent = waitForStart();
        assertEquals(number, intent.getStringExtra("phone"));
        return open(intent);
    }

    private LoginActivity passwordLogin() {
        // SEED_PHONE is registered, so "next" leads to LoginActivity instead of registration.
        PhoneActivity phone = phonePage(SEED_PHONE);
        click(phone, R.id.agree_checkbox);
        click(phone, R.id.btn_next);
        return open(waitForStart());
    }

    /** Taps "get code", answers the slider-captcha page's call as the page would, returns the SMS code. */
    private String requestCode(Activity screen, Class<?> screenClass) {
        // Only the quick-login screen holds the number in its field; the register and forget
        // screens got it as the "phone" extra. It is needed to look up the code by number.
        String phone = screen instanceof QuickLoginActivity
                ? ((TextView) screen.findViewById(R.id.edit_phone_quick)).getText().toString()
                : screen.getIntent().getStringExtra("phone");
        click(screen, R.id.btn_code);
        // The captcha is a WebView inside the latest dialog; find searches its decor view for it.
        WebView page = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class);
        assertNotNull(page);
        // slideCheckPassed receives the object the page registered as "testInterface" and calls it
        // with "nc_login", as the page's script would.
        Object bridge = shadowOf(page).getJavascriptInterface("testInterface");
        slideCheckPassed(bridge, "nc_login");
        // Waiting for both the stored code and the success toast ties the code to this request's
        // completed send.
        waitFor(() -> server().lastSmsCode(phone) != null && "发送成功".equals(toast()));
        return server().lastSmsCode(phone);
    }

    private static String wrong(String code) {
        // "000000" gives "111111", and any other code gives "000000", so the result is six digits
        // and never equals the input.
        return code.equals("000000") ? "111111" : "000000";
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        try {
            // The class comes from the Intent's component; the cast is unchecked, so a caller
            // assigning the wrong screen type fails with ClassCastException where it assigns.
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            // A component whose class cannot be loaded becomes a test failure.
            throw new AssertionError(e);
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    private static Intent waitForStart() {
        // A one-element array lets the lambda store the Intent, since captured locals must be
        // effectively final.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // ButterKnife's debouncing listener accepts the next click once the main looper has run.
        waitFor(() -> true);
    }

    private static void setText(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String toast() {
        if (ShadowToast.getLatestToast() == null) return null;
        // The app's toasts use a custom view whose text sits in tv_content.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content);
        return text.getText().toString();
    }

    private static <V extends View> V find(View v, Class<V> type) {
        // Depth-first: the view itself is checked before its children, and the first match in
        // child order wins.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        // Null when no view of that type exists under v.
        return null;
    }

    /**
     * Records every ARouter navigation (its path and extras), also to routes not in the build yet
     * (/ui/main): ARouter asks its PretreatmentService first on each navigation. Registered in
     * ARouter's provider tables as its route processor would register an @Route provider.
     */
    public static class RouteLog implements PretreatmentService {
        /**
         * Cleared by install, so last() sees only the current test's navigations.
         */
        private static final List<Postcard> opened = Collections.synchronizedList(new ArrayList<>());

        static void install() throws Exception {
            opened.clear();
            // PROVIDER makes ARouter instantiate the class as a service registered under
            // /test/routeLog in group "test".
            RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, RouteLog.class, "/test/routeLog", "test", null, -1, Integer.MIN_VALUE);
            Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
            // providersIndex is keyed by interface name, which is how ARouter finds a
            // PretreatmentService by type.
            table(warehouse, "providersIndex").put(PretreatmentService.class.getName(), meta);
            table(warehouse, "routes").put(meta.getPath(), meta);
        }

        @SuppressWarnings("unchecked")
        private static Map<String, RouteMeta> table(Class<?> warehouse, String name) throws Exception {
            Field f = warehouse.getDeclaredField(name);
            f.setAccessible(true);
            // The warehouse tables are static fields, so they are read with a null instance.
            return (Map<String, RouteMeta>) f.get(null);
        }

        static Postcard last() {
            // Null until the first navigation has been recorded.
            return opened.isEmpty() ? null : opened.get(opened.size() - 1);
        }

        @Override
        public boolean onPretreatment(Context context, Postcard postcard) {
            // Paths under /arouter/ are ARouter's own services, so they are not recorded.
            if (!postcard.getPath().startsWith("/arouter/")) {
                // ARouter's own services (inject) aside
                opened.add(postcard);
            }
            // Returning true lets every navigation carry on; returning false would stop it here.
            return true;
        }

        @Override
        public void init(Context context) {
        }
    }
}
