/*
 * Opens older screens through their own ARouter routes and checks each against the test server:
 * releases, the collection shelf, a reply's detail, the pay screen and the NFT web page. Each test
 * resets the server, logs in through MainTest.logIn where it needs an account, then starts the
 * screen with open, which runs the navigation and builds the activity it started. Taps go through
 * MainTest.click so the main looper runs after each one, and waits poll the view tree or the
 * server until the expected state shows.
 */
package com.lanrerio.comic;

import static com.lanrerio.comic.MainTest.PHONE;
import static com.lanrerio.comic.MainTest.click;
import static com.lanrerio.comic.MainTest.routed;
import static com.lanrerio.comic.MainTest.row;
import static com.lanrerio.comic.MainTest.toastText;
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

import com.lanrerio.comic.ui.activity.CollectionActivity;
import com.lanrerio.comic.ui.activity.MyReleaseActivity;
import com.lanrerio.comic.ui.activity.issue.MyPostActivity;
import com.lanrerio.comic.ui.activity.message.ReplyDetailActivity;
import com.lanrerio.comic.ui.activity.nft.NftWebViewActivity;
import com.lanrerio.comic.ui.activity.wallet.PayActivity;
import com.lanrerio.comic.utils.RouteNavigator;
import com.orhanobut.hawk.Hawk;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The older screens that keep their own routes, opened by those routes. */
public class OlderScreensTest extends AppTestBase {

    @Before
    public void freshServer() {
        server().reset();
    }

    /** Starts the screen that the route navigation (run on ARouter's pool thread) opens. */
    private static <T extends Activity> T open(Class<T> screen, Runnable navigation) {
        // The navigation runs first; its intent may appear only after ARouter's pool thread is
        // done, hence the wait.
        navigation.run();
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = nextStarted()) != null);
        // Fails at once if the route opened a different screen than expected.
        assertEquals(screen.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent[0]).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void myReleasesOpensMyAppreciationsAndMyPosts() {
        MyReleaseActivity release = open(MyReleaseActivity.class, () -> RouteNavigator.openRoute("/ui/release"));
        assertEquals("我的发布", text(release, R.id.title));
        // My appreciations opens a route whose screen is absent here, so routed checks only that
        // the tap starts it.
        routed("/ui/userAppreciateList", () -> release.findViewById(R.id.my_appreciate).performClick());
        release.findViewById(R.id.my_release).performClick();
        Intent[] posts = new Intent[1];
        waitFor(() -> (posts[0] = nextStarted()) != null);
        assertEquals(MyPostActivity.class.getName(), posts[0].getComponent().getClassName());
    }

    @Test
    public void collectionEditModeRemovesSeveral() {
        MainTest.logIn();
        CollectionActivity shelf = open(CollectionActivity.class, () -> RouteNavigator.openRoute("/ui/collection"));
        ViewGroup list = shelf.findViewById(R.id.recycler_collection);
        // Both seeded titles must be listed before edit mode starts, or select-all could miss
        // rows.
        waitFor(() -> row(list, R.id.title, "樱之日记") != null && row(list, R.id.title, "星海旅人") != null);

        // ok enters edit mode, all_layout selects every row, delete asks for confirmation, and the
        // dialog's ok removes them.
        click(shelf.findViewById(R.id.ok));
        click(shelf.findViewById(R.id.all_layout));
        click(shelf.findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        waitFor(() -> shelf.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        assertEquals("取消成功", toastText());
        // The account's shelf on the server is empty, not only the list on screen.
        assertTrue(server().bookshelf(PHONE).isEmpty());
    }

    @Test
    public void collectionWithoutLoginShowsTheRetryPage() {
        CollectionActivity shelf = open(CollectionActivity.class, () -> RouteNavigator.openRoute("/ui/collection"));
        // Without a token the shelf request fails, so the retry page replaces the loading view.
        waitFor(() -> shelf.findViewById(R.id.retry_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, shelf.findViewById(R.id.rl_loading).getVisibility());
    }

    @Test
    public void replyDetailLikesAndAnswersTheReply() {
        MainTest.logIn();
        ReplyDetailActivity detail = open(ReplyDetailActivity.class,
                () -> RouteNavigator.openItemById("/ui/replyDetail", "9"));
        waitFor(() -> "读者二号".equals(text(detail, R.id.name)));
        assertEquals("哈哈一起", text(detail, R.id.reply_content));
        assertEquals("@我的评论：同感，截图当壁纸了", text(detail, R.id.content));

        click(detail.findViewById(R.id.zan_layout));
        waitFor(() -> "1".equals(text(detail, R.id.zan_num)));
        assertEquals(1, server().commentLikes("9"));

        click(detail.findViewById(R.id.bottom_edit_layout));
        ((EditText) detail.findViewById(R.id.add_comment)).setText("   ");
        click(detail.findViewById(R.id.send));
        settle();
        assertFalse(server().requests().toString().contains("api/comment/pub"));

        ((EditText) detail.findViewById(R.id.add_comment)).setText("是吧");
        click(detail.findViewById(R.id.send));
        waitFor(() -> "评论成功".equals(toastText()));
        // The new comment is stored on the server as the author's name followed by the text.
        assertTrue(server().comments("3", "10105").contains("读者一号：是吧"));
    }

    @Test
    public void payScreenOrdersWithAlipayAndStaysUnpaid() {
        MainTest.logIn();
        Hawk.put("recharge_agreement", false);
        PayActivity pay = open(PayActivity.class, () -> RouteNavigator.openRoute("/ui/pay"));
        ViewGroup list = pay.findViewById(R.id.money_recycler);
        // Three price rows and the balance of 100 must have loaded before a row is picked.
        waitFor(() -> list.getChildCount() == 3 && "我的正经点：100".equals(text(pay, R.id.my_money)));

        // Picking the 60 row shows its price, 6.00.
        click(row(list, R.id.coin, "60正经点"));
        assertEquals("6.00元", text(pay, R.id.show_money));
        click(pay.findViewById(R.id.recharge_button));
        Dialog chooser = ShadowDialog.getLatestDialog();
        // Choosing Alipay and confirming places an order; leaving the cashier unpaid keeps the
        // chooser open and the balance unchanged.
        click(chooser.findViewById(R.id.zfb_layout));
        click(chooser.findViewById(R.id.ok));
        // Alipay's stand-in answers that the cashier was left without paying
        waitFor(() -> "您取消了支付".equals(toastText()));
        assertNotNull(server().lastTradeNo(PHONE));
        assertTrue(chooser.isShowing());
        assertEquals(100, server().coins(PHONE));
    }

    @Test
    public void payScreenWeChatOrderNeedsWeChat() {
        MainTest.logIn();
        Hawk.put("recharge_agreement", false);
        PayActivity pay = open(PayActivity.class, () -> RouteNavigator.openRoute("/ui/pay"));
        ViewGroup list = pay.findViewById(R.id.money_recycler);
        waitFor(() -> list.getChildCount() == 3);
        // Without choosing Alipay, the chooser's ok goes the WeChat way, which stops at the
        // install prompt before any order request.
        click(pay.findViewById(R.id.recharge_button));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertEquals("请先安装微信", toastText());
        assertFalse(server().requests().contains("GET api/paygate/app"));
    }

    @Test
    public void nftWebShowsTheGivenPageOnceLoaded() {
        String page = "https://app.comics.example/nft/notice";
        NftWebViewActivity web = open(NftWebViewActivity.class,
                () -> RouteNavigator.openWebTitle("/ui/nftWeb", "公告", page));
        ViewGroup layout = web.findViewById(R.id.layout);
        // The WebView is the first child of the layout's first child.
        WebView view = (WebView) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        // The layout stays hidden until the page reports that it finished loading.
        assertEquals(View.GONE, layout.getVisibility());
        shadowOf(view).getWebViewClient().onPageFinished(view, page);
        // 100 ms of looper time lets the post-load step make the layout visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, layout.getVisibility());
        // a page that finishes after its screen is gone changes nothing
        ActivityController<NftWebViewActivity> gone = Robolectric.buildActivity(NftWebViewActivity.class, web.getIntent()).setup();
        WebView goneView = (WebView) ((ViewGroup) ((ViewGroup) gone.get().findViewById(R.id.layout)).getChildAt(0)).getChildAt(0);
        // Destroyed before the late onPageFinished call; that part passes as long as the call
        // throws nothing.
        gone.destroy();
        shadowOf(goneView).getWebViewClient().onPageFinished(goneView, page);
    }
}
