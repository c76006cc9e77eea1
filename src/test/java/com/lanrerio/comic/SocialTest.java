/*
 * Exercises the screens reached from the me tab: the follow list, the message centre with its
 * reply, like, fan and system lists, announcements, feedback with a screenshot, and customer
 * service. All run against a test server that is reset before each test. A tap does not start the
 * next screen in the test; open performs it, idles the main looper, checks the recorded intent's
 * class, and then builds that activity from the same intent. Each test seeds follows, messages or
 * notices first and logs in where needed. It then waits for rows found by their text and checks
 * views, toasts and the server's recorded state.
 */
package com.lanrerio.comic;

import static com.lanrerio.comic.MainTest.click;
import static com.lanrerio.comic.MainTest.openMain;
import static com.lanrerio.comic.MainTest.routed;
import static com.lanrerio.comic.MainTest.toastText;
import static com.lanrerio.comic.MainTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrerio.comic.ui.activity.CustomerServiceActivity;
import com.lanrerio.comic.ui.activity.FeedBackActivity;
import com.lanrerio.comic.ui.activity.FollowActivity;
import com.lanrerio.comic.ui.activity.MainActivity;
import com.lanrerio.comic.ui.activity.MessageActivity;
import com.lanrerio.comic.ui.activity.NoticeActivity;
import com.lanrerio.comic.ui.activity.NoticeInfoWebActivity;
import com.lanrerio.comic.ui.activity.message.FansListActivity;
import com.lanrerio.comic.ui.activity.message.FingerListActivity;
import com.lanrerio.comic.ui.activity.message.ReplyListActivity;
import com.lanrerio.comic.ui.activity.message.SystemListActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.orhanobut.hawk.Hawk;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


/** Follows, the message centre and its lists, announcements, feedback, customer service. */
public class SocialTest extends AppTestBase {
    /**
     * A second account that serves as followee, follower and message sender opposite
     * MainTest.PHONE.
     */
    private static final String PHONE2 = "13800000002";

    @Before
    public void freshServer() {
        server().reset();
    }

    /** Taps the me tab's entry and starts the screen it opens. */
    private static <T extends Activity> T fromMe(int entry, Class<T> screen) {
        // A new MainActivity is built on every call, so a second call gives a message centre that
        // loads its counts again.
        MainActivity main = openMain();
        main.findViewById(R.id.layout_user).performClick();
        return open(() -> main.findViewById(entry).performClick(), screen);
    }

    private static <T extends Activity> T open(Runnable tap, Class<T> screen) {
        tap.run();
        // The click may post its work to the main looper before the activity is started; without
        // idling, nextStarted could still be null.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = nextStarted();
        assertNotNull(intent);
        // A tap that opens the wrong screen fails here, not in a later lookup. The activity is
        // then built from this exact intent so that its extras reach it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Same tap-idle-fetch steps as open, but nothing is built; used for a screen from another
     * library that the test checks only by class.
     */
    private static Intent nextStartedAfter(Runnable tap) {
        tap.run();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = nextStarted();
        assertNotNull(intent);
        return intent;
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void followListUnfollowsAfterConfirming() {
        // Seeded before logging in, so the first load of the follow list already contains it.
        server().follow(MainTest.PHONE, PHONE2);
        MainTest.logIn();
        FollowActivity follow = fromMe(R.id.ll_subscribe, FollowActivity.class);
        View root = follow.getWindow().getDecorView();
        waitFor(() -> withText(root, R.id.name, "读者二号") != null);
        assertNotNull(withText(root, R.id.follow_num, "1人订阅"));
        // This one button view is used for both taps, and each wait reads its text.
        TextView button = withText(root, R.id.follow_button, "已订阅");

        click(button);
        // Unfollowing asks for confirmation; following again below is a single tap with no dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.ok));
        waitFor(() -> "订阅".equals(button.getText().toString()));
        assertTrue(server().follows(MainTest.PHONE).isEmpty());

        // following again from the same row
        click(button);
        waitFor(() -> "已订阅".equals(button.getText().toString()));
        assertEquals("订阅成功", toastText());
        assertEquals("[读者二号]", server().follows(MainTest.PHONE).toString());
    }

    @Test
    public void messageCentreShowsUnreadCountsAndOpensTheLists() {
        // One type "1" message from PHONE2 and twelve type "100" messages with no sender. So the
        // system count reads "12" and the reply count reads "1" with its dot shown, while likes
        // and fans have no messages and their dots stay gone. The wait on the system count also
        // marks that the counts have loaded.
        server().sendMessage(MainTest.PHONE, "1", PHONE2, "第一话", "画得真好", "同意");
        for (int i = 0; i < 12; i++) {
            server().sendMessage(MainTest.PHONE, "100", null, "通知" + i, "", "");
        }
        MainTest.logIn();
        MessageActivity message = fromMe(R.id.rl_msg, MessageActivity.class);
        waitFor(() -> "12".equals(text(message, R.id.system_number)));
        assertEquals("1", text(message, R.id.reply_number));
        assertEquals(View.VISIBLE, message.findViewById(R.id.reply_point_layout).getVisibility());
        assertEquals(View.GONE, message.findViewById(R.id.finger_point_layout).getVisibility());
        assertEquals(View.GONE, message.findViewById(R.id.fans_point_layout).getVisibility());

        // Each routed call checks only the path the tap routes to; none of these screens is built.
        routed("/ui/reply", () -> message.findViewById(R.id.reply_layout).performClick());
        routed("/ui/finger", () -> message.findViewById(R.id.finger_layout).performClick());
        routed("/ui/fans", () -> message.findViewById(R.id.fans_layout).performClick());
        routed("/ui/system", () -> message.findViewById(R.id.system_layout).performClick());
    }

    private static MessageActivity messages() {
        MainTest.logIn();
        return fromMe(R.id.rl_msg, MessageActivity.class);
    }

    @Test
    public void repliesToMeListTheReplyAndClearTheCount() {
        server().sendMessage(MainTest.PHONE, "1", PHONE2, "第一话", "画得真好", "同意");
        MessageActivity message = messages();
        ReplyListActivity replies = open(() -> message.findViewById(R.id.reply_layout).performClick(), ReplyListActivity.class);
        View root = replies.getWindow().getDecorView();
        waitFor(() -> withText(root, R.id.name, "读者二号") != null);
        // The row shows the original comment after a fixed prefix, and the reply text on its own.
        assertNotNull(withText(root, R.id.content, "@我的评论：画得真好"));
        assertNotNull(withText(root, R.id.reply_content, "同意"));
        // "回复" opens the input bar addressed to the replier
        click(withText(root, R.id.btn_reply, "回复"));
        assertEquals(View.VISIBLE, replies.findViewById(R.id.reply_bottom_layout).getVisibility());
        assertEquals("读者二号", text(replies, R.id.nickname));

        // opened again, the message centre shows the other counts but no longer the replies
        server().follow(PHONE2, MainTest.PHONE);
        MessageActivity again = fromMe(R.id.rl_msg, MessageActivity.class);
        waitFor(() -> "1".equals(text(again, R.id.fans_number)));
        assertEquals(View.GONE, again.findViewById(R.id.reply_point_layout).getVisibility());
    }

    @Test
    public void aRejectedTokenOffersRetryOnTheReplies() {
        MessageActivity message = messages();
        // The cookie is replaced after the centre has loaded, so the request made by the reply
        // list is the one rejected. It must end on the retry layout with the loading view hidden.
        Hawk.put("user_cookie", "not-a-token");
        ReplyListActivity replies = open(() -> message.findViewById(R.id.reply_layout).performClick(), ReplyListActivity.class);
        waitFor(() -> replies.findViewById(R.id.retry_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, replies.findViewById(R.id.rl_loading).getVisibility());
    }

    @Test
    public void likesReceivedAreListed() {
        // A type "2" message with an empty reply is listed as a like of the given comment.
        server().sendMessage(MainTest.PHONE, "2", PHONE2, "第一话", "画得真好", "");
        MessageActivity message = messages();
        FingerListActivity likes = open(() -> message.findViewById(R.id.finger_layout).performClick(), FingerListActivity.class);
        View root = likes.getWindow().getDecorView();
        waitFor(() -> withText(root, R.id.name, "读者二号") != null);
        assertNotNull(withText(root, R.id.content, "画得真好"));
        assertNotNull(withText(root, R.id.finger_text, "赞了你的评论"));
    }

    @Test
    public void newFansAreListed() {
        server().follow(PHONE2, MainTest.PHONE);
        MessageActivity message = messages();
        // Waits for the centre to load the fan count before opening the list.
        waitFor(() -> "1".equals(text(message, R.id.fans_number)));
        FansListActivity fans = open(() -> message.findViewById(R.id.fans_layout).performClick(), FansListActivity.class);
        View root = fans.getWindow().getDecorView();
        waitFor(() -> withText(root, R.id.name, "读者二号") != null);
    }

    @Test
    public void systemNotificationsAreListedAndAnEmptyListSaysSo() {
        MessageActivity message = messages();
        // Opened before any message exists, so the list's empty state shows its message.
        SystemListActivity empty = open(() -> message.findViewById(R.id.system_layout).performClick(), SystemListActivity.class);
        waitFor(() -> empty.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        assertEquals("暂无系统通知", text(empty, R.id.no_data_msg));

        server().sendMessage(MainTest.PHONE, "100", null, "<b>系统维护</b>通知", "", "");
        // Opened again from the same message centre after a message is sent; the list fetches
        // again. The markup in the message title is not part of the row's text.
        SystemListActivity system = open(() -> message.findViewById(R.id.system_layout).performClick(), SystemListActivity.class);
        waitFor(() -> withText(system.getWindow().getDecorView(), R.id.title, "系统维护通知") != null);
    }

    @Test
    public void announcementOpensItsContent() {
        String id = server().addNotice("春季活动公告", "<p>活动开始</p>");
        // No logIn: announcements load while logged out.
        NoticeActivity notices = fromMe(R.id.ll_announcement, NoticeActivity.class);
        View root = notices.getWindow().getDecorView();
        waitFor(() -> withText(root, R.id.title, "春季活动公告") != null);
        // The tappable row is two levels above the title view in the row layout.
        View row = (View) withText(root, R.id.title, "春季活动公告").getParent().getParent();

        NoticeInfoWebActivity web = open(row::performClick, NoticeInfoWebActivity.class);
        // The web view is added to layout_scroll only after the notice loads, so the test waits
        // for a child.
        waitFor(() -> ((ViewGroup) web.findViewById(R.id.layout_scroll)).getChildCount() > 0);
        assertEquals(View.VISIBLE, web.findViewById(R.id.scroll_layout).getVisibility());
        WebView page = webView(web.findViewById(R.id.layout_scroll));
        // The page is loaded with the notice body exactly as stored, and the server log shows it
        // was fetched from the info endpoint.
        assertEquals("<p>活动开始</p>", shadowOf(page).getLastLoadData().data);
        assertTrue(server().requests().contains("GET api/announce/info"));
        assertFalse(id.isEmpty());
    }

    private static WebView webView(View v) {
        // Depth-first search that returns the first WebView found, or null if the tree has none.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void feedbackIsSentWithTypeTextContactAndScreenshot() throws Exception {
        MainTest.logIn();
        FeedBackActivity feedback = fromMe(R.id.feedback_layout, FeedBackActivity.class);
        TextView submit = feedback.findViewById(R.id.ok);
        ((EditText) feedback.findViewById(R.id.feedback_desc)).setText("翻页时卡住");
        // A description alone is not enough to submit; the button becomes clickable only once a
        // type is chosen.
        assertFalse(submit.isClickable());

        click(feedback.findViewById(R.id.feed_type_layout));
        click(feedback.findViewById(R.id.reader));
        assertEquals("漫画阅读", text(feedback, R.id.feed_type));
        assertTrue(submit.isClickable());
        ((EditText) feedback.findViewById(R.id.phone_layout)).setText("qq 10001");

        // a screenshot through the picker: its page opens, and the pick comes back as the picker hands it
        RecyclerView images = feedback.findViewById(R.id.image_recycler);
        // The first cell of the image list opens the picture picker.
        Intent picker = nextStartedAfter(() -> click(images.getChildAt(0)));
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        File shot = new File(feedback.getCacheDir(), "shot1.jpg");
        // The file is written first, so the path handed back exists with three bytes when the
        // upload reads it.
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(shot.getPath());
        media.setCompressPath(shot.getPath());
        // The picker activity is never run; its result is delivered through the library's static
        // listener, the same way a finished pick would be.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        shadowOf(Looper.getMainLooper()).idle();
        // Two items after a single pick: the picked image and the entry that was tapped.
        assertEquals(2, images.getAdapter().getItemCount());

        click(submit);
        waitFor(() -> !server().feedback().isEmpty());
        // The server records one entry per submission: type 2 from the reader choice, then the
        // description, the contact text, and the screenshot's file name.
        assertEquals("[2|翻页时卡住|qq 10001|shot1.jpg]", server().feedback().toString());
    }

    @Test
    public void customerServicePageShows() {
        // No logIn: the page opens while logged out, and its body text comes from a string
        // resource.
        CustomerServiceActivity customer = fromMe(R.id.customer_layout, CustomerServiceActivity.class);
        assertEquals("联系客服", text(customer, R.id.title));
        assertTrue(texts(customer).contains(customer.getString(R.string.customer_service_text)));
    }
}
