/*
 * Drives the app's account screens through Robolectric, each reached from the me tab of a freshly
 * routed main screen, against the stub server that AppTestBase starts and that each test resets
 * first. Each next screen is found by taking the intent the app last started and building that
 * activity with it. Every controller is kept in started, so later steps can re-run a screen's
 * lifecycle and teardown can destroy it. Taps go through click, which lets the main looper run,
 * and results are awaited with waitFor. Checks cover what the screens show, the server's records
 * and the Hawk store.
 */
package com.lanrerio.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.lanrerio.comic.ui.activity.AvatarPendantActivity;
import com.lanrerio.comic.ui.activity.CancelAccountActivity;
import com.lanrerio.comic.ui.activity.ChangeNewPhoneActivity;
import com.lanrerio.comic.ui.activity.ChangePhoneActivity;
import com.lanrerio.comic.ui.activity.ChangePhoneDoneActivity;
import com.lanrerio.comic.ui.activity.EditInfoActivity;
import com.lanrerio.comic.ui.activity.H5Activity;
import com.lanrerio.comic.ui.activity.MainActivity;
import com.lanrerio.comic.ui.activity.NickNameActivity;
import com.lanrerio.comic.ui.activity.SettingActivity;
import com.lanrerio.comic.ui.activity.SystemPermissionActivity;
import com.lanrerio.comic.ui.activity.ThreeLoginSettingActivity;
import com.lanrerio.comic.ui.activity.login.AccountConflictActivity;
import com.lanrerio.comic.ui.activity.login.AccountResultActivity;
import com.lanrerio.comic.ui.activity.login.PhoneBindActivity;
import com.lanrerio.comic.ui.activity.login.QuickLoginActivity;
import com.lanrerio.comic.ui.layout.SlideButton;
import com.lanrerio.comic.utils.RouteNavigator;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in from the me tab, the profile screens, account security and
 * settings, each reached from the me tab as the app reaches it.
 */
public class AccountTest extends AppTestBase {
    /**
     * The signed-in reader's number, shared with MainTest; it is shown masked as 138****0001
     * (first three and last four digits kept).
     */
    private static final String PHONE = MainTest.PHONE;
    /**
     * Masked the same way it shows as 139****5678.
     */
    private static final String NEW_PHONE = "13912345678";

    /**
     * Filled only by open, in start order; controller searches it and closeScreens walks it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void freshServer() {
        // Each test starts from the server's initial accounts, codes and tokens, so earlier binds,
        // renames or deletions do not carry over.
        server().reset();
    }

    @After
    public void closeScreens() {
        // Destroyed so that their EventBus subscriptions end with the test.
        for (ActivityController<?> c : started) {
            // Screens the test already destroyed are skipped, since the controller cannot be
            // destroyed twice.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    @Test
    public void meTabWeChatSignInNeedsTheAgreementThenSignsIn() {
        MainActivity main = me();
        // No agreement has been stored yet, so the tap is refused with a toast and the quick-login
        // screen is started instead.
        click(main, R.id.iv_login_wx);
        assertEquals("请先同意我们的服务协议", toast());
        assertEquals(QuickLoginActivity.class.getName(), waitForStart().getComponent().getClassName());

        // With the agreement stored, a second main screen is opened so the me tab reads it afresh.
        Hawk.put("agree_checkbox", true);
        MainActivity again = me();
        // WeChat "installed" (after the main screen has registered with it, which checks signatures)
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // The shadow package manager now reports the WeChat package as present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        // Queued before the tap so the sign-in request that the tap makes gets this openid back.
        answerSignIn("wx-me-tab");
        click(again, R.id.iv_login_wx);
        // The new account's name starts with the WeChat-user prefix once the server has answered
        // and the tab has refreshed.
        waitFor(() -> text(again, R.id.user_name).startsWith("微信用户"));
        assertTrue(server().isTokenValid(Hawk.get("user_cookie", "")));
        assertEquals("WX", Hawk.get("", ""));
    }

    @Test
    public void editProfileChangesSexBirthdayCityAndAvatar() throws Exception {
        EditInfoActivity edit = editProfile("读者一号");
        assertEquals("UID:1", text(edit, R.id.uid_msg));
        assertEquals("1995-04-12", text(edit, R.id.birthday));

        click(edit, R.id.sex_layout);
        topPopup(edit).findViewById(R.id.woman).performClick();
        waitFor(() -> "女".equals(text(edit, R.id.sex)));

        click(edit, R.id.birthday_layout);
        List<NumberPicker> wheels = wheels(edit);
        assertEquals(3, wheels.size());
        // The expected 2000-05-20 shows how the wheels map: the year wheel holds year minus 1900
        // (100), the month wheel is zero-based (4 for May) and the day wheel too (19 for the
        // 20th).
        wheels.get(0).setValue(2000 - 1900);
        wheels.get(1).setValue(4);
        wheels.get(2).setValue(19);
        click(edit, R.id.btnSubmit);
        waitFor(() -> "2000-05-20".equals(text(edit, R.id.birthday)));

        // The province list loads from the asset on first tap, then the picker opens on its own.
        click(edit, R.id.location_layout);
        // Two wheels (province and city) appear only after the asset has loaded and the picker
        // opened.
        waitFor(() -> wheels(edit).size() == 2);
        assertEquals("北京市", wheels(edit).get(0).getDisplayedValues()[0]);
        click(edit, R.id.btnSubmit);
        waitFor(() -> "北京市".equals(text(edit, R.id.location)));
        Map<String, String> profile = server().profile(PHONE);
        assertEquals("女", profile.get("sex"));
        assertEquals("2000-05-20", profile.get("birth"));
        assertEquals("北京市", profile.get("province"));
        assertEquals("北京市", profile.get("city"));

        click(edit, R.id.header_layout);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // The profile screen starts the picker for a result with request code 3; the result below
        // is sent back through the same intent.
        assertEquals(3, pick.requestCode);
        // PictureSelector's answer: the picked image, cropped.
        File cropped = new File(edit.getCacheDir(), "crop.jpg");
        // A small file in the cache dir for the crop path to point at; the upload sends whatever
        // it holds.
        Files.write(cropped.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setCut(true);
        media.setCutPath(cropped.getPath());
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Upload success is seen on the server first, then as the toast.
        waitFor(() -> server().profile(PHONE).get("avatar").contains("/upload/"));
        waitFor(() -> "头像上传成功".equals(toast()));
    }

    @Test
    public void birthdayInTheFutureIsRefused() {
        EditInfoActivity edit = editProfile("读者一号");
        click(edit, R.id.birthday_layout);
        // 2099 - 1900 = 199 puts the year after today; the month and day wheels keep their values.
        wheels(edit).get(0).setValue(2099 - 1900);
        click(edit, R.id.btnSubmit);
        waitFor(() -> "生日不正确".equals(toast()));
        // The refused date never reached the server, so the birthday loaded at start remains.
        assertEquals("1995-04-12", server().profile(PHONE).get("birth"));
    }

    @Test
    public void nicknameRefusesANameInUseThenSaves() {
        EditInfoActivity edit = editProfile("读者一号");
        click(edit, R.id.nickname_layout);
        NickNameActivity nick = next();
        assertEquals("读者一号", text(nick, R.id.edit_nickname));
        // The confirm button stays hidden until the text differs from the loaded name.
        assertEquals(View.GONE, nick.findViewById(R.id.ok).getVisibility());

        setText(nick, R.id.edit_nickname, "读者二号");
        assertEquals(View.VISIBLE, nick.findViewById(R.id.ok).getVisibility());
        click(nick, R.id.ok);
        // The server refuses this name as taken; the screen stays open so another can be tried.
        waitFor(() -> "该昵称已被使用".equals(toast()));
        assertFalse(nick.isFinishing());

        setText(nick, R.id.edit_nickname, "星海读者");
        click(nick, R.id.ok);
        waitFor(nick::isFinishing);
        assertEquals("星海读者", server().nickName(PHONE));
        // Pausing and resuming makes the profile screen reload, as it would on return from the
        // nickname screen.
        controller(edit).pause().resume();
        waitFor(() -> "星海读者".equals(text(edit, R.id.nickname)));
    }

    @Test
    public void pendantWearsAnOwnedFrameAndTakesItOff() {
        EditInfoActivity edit = editProfile("读者一号");
        assertEquals("无", text(edit, R.id.pendant));
        click(edit, R.id.pendant_layout);
        assertEquals(View.GONE, edit.findViewById(R.id.pendant_new).getVisibility());
        AvatarPendantActivity pendant = next();
        RecyclerView list = pendant.findViewById(R.id.recyclerView);
        // At least three frames must be laid out before children by index can be tapped.
        waitFor(() -> list.getChildCount() >= 3);
        assertEquals("未佩戴挂件", text(pendant, R.id.tv_frame_name));

        // The third frame is one the stub account does not own, so the button reads not-owned and
        // is disabled.
        list.getChildAt(2).findViewById(R.id.rl_frame_layout).performClick();
        assertEquals("未拥有", text(pendant, R.id.btn_ok));
        assertFalse(pendant.findViewById(R.id.btn_ok).isEnabled());

        // The first frame is owned; selecting it shows its name and enables wearing it.
        list.getChildAt(0).findViewById(R.id.rl_frame_layout).performClick();
        assertEquals("星海徽章", text(pendant, R.id.tv_frame_name));
        click(pendant, R.id.btn_ok);
        waitFor(() -> "取消佩戴".equals(text(pendant, R.id.btn_ok)));
        assertEquals("星海徽章", server().profile(PHONE).get("decorate"));

        // A second tap on the same button now takes the frame off and clears decorate on the
        // server.
        click(pendant, R.id.btn_ok);
        waitFor(() -> "佩戴".equals(text(pendant, R.id.btn_ok)));
        assertEquals("", server().profile(PHONE).get("decorate"));
    }

    @Test
    public void bindsWeChatUnlessTakenThenUnbindsAfterConfirming() throws Exception {
        EditInfoActivity edit = editProfile("读者一号");
        click(edit, R.id.three_login_layout);
        ThreeLoginSettingActivity third = next();
        assertEquals("绑定", text(third, R.id.btn_bind_wx));

        // Another account signs in with this openid first, so binding it here must fail.
        signInOnServer("wx-taken");
        answerSignIn("wx-taken");
        click(third, R.id.btn_bind_wx);
        waitFor(() -> "该微信已绑定其他账号".equals(toast()));
        assertEquals("绑定", text(third, R.id.btn_bind_wx));

        // A fresh openid, queued for the next tap, binds this time.
        answerSignIn("wx-reader-1");
        click(third, R.id.btn_bind_wx);
        waitFor(() -> "解绑".equals(text(third, R.id.btn_bind_wx)));
        assertEquals("WX", server().profile(PHONE).get("third"));
        // The bind is also recorded locally in Hawk.
        assertTrue(Hawk.get("user_bind_three_wx", false));

        click(third, R.id.btn_bind_wx);
        // Unbinding asks first; the dialog's view is the last one added over the content.
        View dialog = topPopup(third);
        assertEquals("确定解除绑定微信吗？", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.agree).performClick();
        waitFor(() -> "绑定".equals(text(third, R.id.btn_bind_wx)));
        assertEquals("", server().profile(PHONE).get("third"));
    }

    @Test
    public void changePhoneVerifiesTheOldNumberThenMovesToTheNewOne() {
        EditInfoActivity edit = editProfile("读者一号");
        assertEquals("138****0001", text(edit, R.id.phone));
        click(edit, R.id.phone_layout);
        ChangePhoneActivity old = next();
        assertEquals("138****0001", text(old, R.id.phone_number));
        String code = requestCode(old, R.id.btn_code, PHONE);

        // A code guaranteed wrong: if the real code were 000000 it uses 111111, otherwise 000000,
        // so this first attempt always fails.
        setText(old, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        click(old, R.id.btn_reset);
        waitFor(() -> "验证失败".equals(toast()));
        setText(old, R.id.edit_code, code);
        click(old, R.id.btn_reset);
        // The right code moves on to the new-number screen.
        ChangeNewPhoneActivity fresh = next();

        setText(fresh, R.id.phone_number, NEW_PHONE);
        setText(fresh, R.id.edit_code, requestCode(fresh, R.id.btn_code, NEW_PHONE));
        click(fresh, R.id.btn_reset);
        ChangePhoneDoneActivity done = next();
        assertEquals("138****0001", text(done, R.id.old_phone_number));
        assertEquals("139****5678", text(done, R.id.new_phone_number));
        // The account moves to the new number: the server knows the new one and no longer the old.
        assertTrue(server().hasUser(NEW_PHONE));
        assertFalse(server().hasUser(PHONE));

        // Finishing the done screen closes the whole change-phone chain behind it.
        click(done, R.id.btn_reset);
        assertTrue(done.isFinishing());
        assertTrue(old.isFinishing());
        assertTrue(fresh.isFinishing());
        assertEquals(NEW_PHONE, Hawk.get("is_bind_phone", ""));
    }

    @Test
    public void bindingAnotherAccountsPhoneMergesTheTwoAccounts() throws Exception {
        // A WeChat-only account is signed in directly, so editProfile is called with null and
        // skips the usual phone login.
        Hawk.put("user_cookie", signInOnServer("wx-no-phone"));
        EditInfoActivity edit = editProfile(null);
        String wxNick = text(edit, R.id.nickname);
        // No phone is bound yet, so the phone row opens the bind screen.
        assertEquals("未关联", text(edit, R.id.phone));
        click(edit, R.id.phone_layout);
        PhoneBindActivity bind = next();
        setText(bind, R.id.edit_phone_bind, PHONE);
        setText(bind, R.id.edit_code_bind, requestCode(bind, R.id.btn_code_bind, PHONE));
        click(bind, R.id.btn_login_bind);

        // The number already belongs to the phone account, so the app shows the conflict between
        // the two.
        AccountConflictActivity conflict = next();
        assertEquals(wxNick, text(conflict, R.id.current_name));
        assertEquals("读者一号", text(conflict, R.id.conflict_name));
        assertEquals("100", text(conflict, R.id.conflict_balance));
        assertEquals("手机号 13800000001\n", text(conflict, R.id.conflict_type));

        click(conflict, R.id.conflict_destroy);
        View popup = topPopup(conflict);
        // Confirming without ticking the agreement box is refused with a toast.
        popup.findViewById(R.id.tv_ok).performClick();
        assertEquals("请先阅读并同意账号注销协议", toast());
        ((CheckBox) popup.findViewById(R.id.check_box)).setChecked(true);
        popup.findViewById(R.id.tv_ok).performClick();

        // With the box ticked, the phone account is deleted and its number joins the WeChat
        // account.
        AccountResultActivity result = next();
        assertEquals("账号“读者一号”已注销。\n账号“" + wxNick + "”可以用以下几种方式登录。", text(result, R.id.tv_tittle_tips));
        assertEquals("手机号13800000001\n微信 登录\n", text(result, R.id.current_type));
        waitFor(conflict::isFinishing);
        assertTrue(bind.isFinishing());
        // The surviving account keeps the WeChat name but now owns the phone number.
        assertEquals(wxNick, server().nickName(PHONE));
        assertTrue(server().isTokenValid(Hawk.get("user_cookie", "")));
        assertEquals(PHONE, Hawk.get("is_bind_phone", ""));
    }

    @Test
    public void settingsSwitchesClearTheCacheAndOpenTheDocuments() throws Exception {
        // A 4096-byte file gives the cache a non-zero size before the settings screen reads it.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pages/1.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity setting = settings();
        // Without a signed-in user, the logout and delete-account rows are hidden.
        assertEquals(View.GONE, setting.findViewById(R.id.exit).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.delete).getVisibility());
        RecyclerView rows = setting.findViewById(R.id.recycler_setting);

        SlideButton push = row(rows, 0).findViewById(R.id.setting_switch);
        assertTrue(push.isChecked());
        // Each tap flips the push switch and writes it to Hawk at once, so two taps restore it.
        push.performClick();
        assertFalse(Hawk.get("push_switch", true));
        push.performClick();
        assertTrue(Hawk.get("push_switch", false));
        row(rows, 1).findViewById(R.id.setting_switch).performClick();
        assertFalse(Hawk.get("flow_switch", true));

        // The cache row shows something other than the empty value because of the file written
        // above.
        assertFalse("0.0Byte".equals(text(row(rows, 3), R.id.cache_num)));
        row(rows, 3).findViewById(R.id.cache_layout).performClick();
        assertEquals("已清除缓存", toast());
        assertFalse(cached.exists());
        // After clearing, the row's size text becomes 0K once it is recomputed.
        waitFor(() -> "0K".equals(text(row(rows, 3), R.id.cache_num)));

        String[] documents = {"privacy", "agreement", "about"};
        // Rows 4, 5 and 6 open the web page screen with privacy, agreement and about as its type
        // extra, in that order.
        for (int i = 0; i < documents.length; i++) {
            row(rows, 4 + i).findViewById(R.id.h5_layout).performClick();
            Intent page = waitForStart();
            assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
            assertEquals(documents[i], page.getStringExtra("type"));
        }
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndHere() {
        // Signs in first, so the logout row is shown.
        MainTest.logIn();
        String token = Hawk.get("user_cookie");
        SettingActivity setting = settings();
        // the me tab's own requests end first, as a user's would long before
        settle();
        click(setting, R.id.exit);
        // The confirm dialog is the latest one shown; its ok button sends the logout request.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // The server forgets the token first; the screen then finishes and the stored login is
        // cleared.
        waitFor(() -> !server().isTokenValid(token));
        // the app forgets the login when the answer comes
        waitFor(() -> setting.isFinishing() && "".equals(Hawk.get("user_info", "")));
        assertEquals("", Hawk.get("user_cookie", ""));
    }

    @Test
    public void cancelAccountGoesThroughTermsAndReasonThenRemovesTheAccount() {
        MainTest.logIn();
        SettingActivity setting = settings();
        click(setting, R.id.delete);
        // The delete row shows a popup whose button leads on to the cancel-account screen.
        topPopup(setting).findViewById(R.id.exit).performClick();
        CancelAccountActivity cancel = next();
        // The first step's button is enabled only once the account details have loaded.
        waitFor(() -> cancel.findViewById(R.id.next_one).isEnabled());
        assertEquals("读者一号", text(cancel, R.id.nickname));
        assertEquals("正经点余额：100", text(cancel, R.id.coin));
        assertEquals("手机号 13800000001", text(cancel, R.id.login));
        assertEquals("无", text(cancel, R.id.buy_list));

        click(cancel, R.id.next_one);
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.clear_terms_layout).getVisibility());
        // The terms step cannot be passed until the agreement box is ticked.
        assertFalse(cancel.findViewById(R.id.next_two).isEnabled());
        ((CheckBox) cancel.findViewById(R.id.agree_radio)).setChecked(true);
        assertTrue(cancel.findViewById(R.id.next_two).isEnabled());
        click(cancel, R.id.next_two);
        // Submission is disabled until a reason is entered.
        assertFalse(cancel.findViewById(R.id.confirm_submission).isEnabled());
        setText(cancel, R.id.reasons_for_cancellation_edit, "不再看漫画了");
        click(cancel, R.id.confirm_submission);
        // A final confirm popup sends the cancellation.
        topPopup(cancel).findViewById(R.id.agree).performClick();

        waitFor(cancel::isFinishing);
        assertFalse(server().hasUser(PHONE));
        assertEquals("", Hawk.get("user_cookie", ""));
        // The settings screen below also finishes, as the account is gone.
        assertTrue(setting.isFinishing());
    }

    @Test
    public void permissionPageShowsStorageStateAndOpensTheAppSettings() {
        SettingActivity setting = settings();
        RecyclerView rows = setting.findViewById(R.id.recycler_setting);
        // Row 2 opens the system-permission page.
        row(rows, 2).findViewById(R.id.h5_layout).performClick();
        SystemPermissionActivity permission = next();
        assertEquals("去设置", text(permission, R.id.camera2_setting_msg));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The page reads the permission state on resume, so granting alone does not update it.
        controller(permission).pause().resume();
        assertEquals("已开启", text(permission, R.id.camera2_setting_msg));

        click(permission, R.id.camera2_layout);
        Intent details = waitForStart();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The app-details settings intent carries the app's own package as a package: URI.
        assertEquals("package:" + permission.getPackageName(), details.getData().toString());
    }

    // --- the ways in, as the app goes ---

    private MainActivity me() {
        // Routes to the main screen as the app does, then builds the activity that routing
        // started.
        RouteNavigator.openRoute("/ui/main");
        MainActivity main = open(nextStarted());
        // Switches to the me tab.
        click(main, R.id.layout_user);
        return main;
    }

    /** Me tab -> name -> profile; nick null: whatever the signed-in account is called. */
    private EditInfoActivity editProfile(String nick) {
        // Any named account is taken to be the phone reader, who is signed in first; null keeps
        // whoever is signed in already.
        if (nick != null) MainTest.logIn();
        MainActivity main = me();
        // With null, any non-empty name means the tab has loaded; otherwise it waits for the given
        // name.
        waitFor(() -> nick == null ? !text(main, R.id.user_name).isEmpty() : nick.equals(text(main, R.id.user_name)));
        click(main, R.id.user_name);
        EditInfoActivity edit = next();
        // the profile has come (a sex or "请选择")
        waitFor(() -> !text(edit, R.id.sex).isEmpty());
        return edit;
    }

    private SettingActivity settings() {
        MainActivity main = me();
        // The settings entry on the me tab.
        click(main, R.id.setting_more);
        return next();
    }

    /** Taps "get code", answers the slider-captcha page's call as the page would, returns the SMS code. */
    private String requestCode(Activity screen, int button, String phone) {
        click(screen, button);
        // The code button shows a dialog holding the captcha page; the first WebView inside it is
        // taken.
        WebView page = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class);
        // The object the screen registered under testInterface on that WebView is the bridge to
        // call.
        Object bridge = shadowOf(page).getJavascriptInterface("testInterface");
        // Calls the bridge's getSlideData from a non-main thread, as the page's script would.
        slideCheckPassed(bridge, "nc_message");
        // Waits both for the server to have issued a code to this number and for the sent toast,
        // so the code read next is the fresh one.
        waitFor(() -> server().lastSmsCode(phone) != null && "发送成功".equals(toast()));
        return server().lastSmsCode(phone);
    }

    /** The sign-in stand-in answers the next request as the platform would. */
    private static void answerSignIn(String openid) {
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", openid);
        profile.put("access_token", "token-" + openid);
        // Queues this openid and a token built from it as the answer to the next platform-info
        // request.
        UMShareAPI.answerNextPlatformInfoForTest(profile);
    }

    /** Someone signs in with WeChat on the server (another device); returns the new token. */
    private static String signInOnServer(String openid) throws Exception {
        // Calls the server's openid login directly over HTTP, outside the app, so the openid gets
        // an account of its own.
        URL url = new URL(server().baseUrl() + "api/user/loginByOpenid?site=WX&token=t&openid=" + openid);
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            // The token is read from data.user_token of the JSON answer.
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data").get("user_token").getAsString();
        }
    }

    // --- helpers ---

    /** The screen the last tap started through its route. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T next() {
        // waitForStart takes the next started intent; open builds the activity it names.
        return (T) open(waitForStart());
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        try {
            // The activity class is taken from the intent's component, so the cast to T is only as
            // right as the caller's expectation.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // Built with the started intent so its extras reach the screen; setup runs create,
            // start and resume.
            ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
            started.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            // An unknown class fails the test rather than returning null.
            throw new AssertionError(e);
        }
    }

    /**
     * Finds a screen's controller by identity; only screens built through open are found.
     */
    private ActivityController<?> controller(Activity activity) {
        for (ActivityController<?> c : started) {
            if (c.get() == activity) return c;
        }
        // A screen not built through open has no controller here, and the test fails.
        throw new AssertionError("not opened here: " + activity);
    }

    private static Intent waitForStart() {
        // One-element array because the lambda cannot assign a local; each nextStarted call takes
        // an intent off the queue, so the one found is kept.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // ButterKnife's debouncing listener accepts the next click once the main looper has run.
        waitFor(() -> true);
    }

    /** The settings row at position, scrolled into view. */
    private static View row(RecyclerView rows, int position) {
        // RecyclerView creates views only for rows in view, so the row is scrolled to and laid out
        // before it is looked up.
        rows.scrollToPosition(position);
        waitFor(() -> rows.getLayoutManager().findViewByPosition(position) != null);
        return rows.getLayoutManager().findViewByPosition(position);
    }

    private static String toast() {
        // Null until some toast has been shown; the text itself is read by MainTest.
        return ShadowToast.getLatestToast() == null ? null : MainTest.toastText();
    }

    /**
     * Set directly, as typing would, so the screen's text watchers see the change.
     */
    private static void setText(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * For views outside an activity, such as a settings row or a popup.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The popup shown last over the screen's content. */
    private static View topPopup(Activity screen) {
        // Takes the last child of the content frame, which is the popup only when its view was
        // added there after the screen's own layout.
        ViewGroup content = screen.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** The wheels of the picker shown over the screen. */
    private static List<NumberPicker> wheels(Activity screen) {
        List<NumberPicker> out = new ArrayList<>();
        // Searches the whole window depth-first, so wheels come in layout order, year first.
        collect(screen.getWindow().getDecorView(), NumberPicker.class, out);
        return out;
    }

    private static <V extends View> V find(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        collect(root, type, out);
        // Fails with the type's name as message when nothing matches; otherwise the first in
        // depth-first order is returned.
        assertNotNull(type.getSimpleName(), out.isEmpty() ? null : out.get(0));
        return out.get(0);
    }

    private static <V extends View> void collect(View v, Class<V> type, List<V> out) {
        // The root itself is checked before its children, depth-first.
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }
}
