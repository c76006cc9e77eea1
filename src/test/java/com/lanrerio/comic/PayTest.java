/*
 * Drives the app's wallet, purchase, NFT shop and web-page flows end to end under Robolectric
 * against the server from server(), which freshServer resets before each test. The helpers build
 * on each other: openMe logs in and opens the me tab, open taps an entry and builds the activity
 * from the intent nextStarted reports, and openWallet, tapPackage, buyNft and payWithAlipay reach
 * the pay chooser from there. Each Alipay answer is set per call with
 * PayTask.answerNextPayV2ForTest, and WeChat answers arrive as PayResp bundles. Server-side
 * settlement only happens when a test calls settlePayment, so balances and orders can be checked
 * before and after it. Campaign and announcement pages are reached through the splash ad, which
 * tapSplashAd seeds through the server and Hawk.
 */
package com.lanrerio.comic;

import static com.lanrerio.comic.MainTest.PHONE;
import static com.lanrerio.comic.MainTest.click;
import static com.lanrerio.comic.MainTest.openMain;
import static com.lanrerio.comic.MainTest.routed;
import static com.lanrerio.comic.MainTest.row;
import static com.lanrerio.comic.MainTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lanrerio.comic.ui.activity.ComicReaderVerticalActivity;
import com.lanrerio.comic.ui.activity.MainActivity;
import com.lanrerio.comic.ui.activity.NoticeInfoWebActivity;
import com.lanrerio.comic.ui.activity.SplashActivity;
import com.lanrerio.comic.ui.activity.SplashWebActivity;
import com.lanrerio.comic.ui.activity.bridge.JsBridge;
import com.lanrerio.comic.ui.activity.nft.NftActivity;
import com.lanrerio.comic.ui.activity.nft.NftCollectDetailActivity;
import com.lanrerio.comic.ui.activity.nft.NftCollectListActivity;
import com.lanrerio.comic.ui.activity.nft.NftDetailActivity;
import com.lanrerio.comic.ui.activity.nft.NftOrderDetailActivity;
import com.lanrerio.comic.ui.activity.nft.NftOrderListActivity;
import com.lanrerio.comic.ui.activity.wallet.BuyListActivity;
import com.lanrerio.comic.ui.activity.wallet.DealListActivity;
import com.lanrerio.comic.ui.activity.wallet.WalletActivity;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.wxapi.WXPayEntryActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Wallet, purchases, WeChat Pay result, NFT shop, campaign and announcement pages. */
public class PayTest extends AppTestBase {

    @Before
    public void freshServer() {
        // Tests assert exact balances and order states (100 coins, then 160; WAITING, then
        // CLOSED), so trades, coins and orders left by an earlier test must not carry over.
        server().reset();
    }

    /** Logs in and opens the me tab, as the user does before every wallet or NFT entry. */
    private static MainActivity openMe() {
        MainTest.logIn();
        MainActivity main = openMain();
        main.findViewById(R.id.layout_user).performClick();
        // The user name only reads 读者一号 once the logged-in profile has loaded, so entries tapped
        // after this act for that account.
        waitFor(() -> "读者一号".equals(((TextView) main.findViewById(R.id.user_name)).getText().toString()));
        return main;
    }

    /** Taps the entry and starts the screen its route opens. */
    private static <T extends Activity> ActivityController<T> open(Class<T> screen, View entry) {
        click(entry);
        // nextStarted yields the intent the tap just started; a null here means the tap routed
        // nowhere, and the class check catches a route to the wrong screen.
        Intent intent = nextStarted();
        assertNotNull("nothing opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so the returned screen has
        // already begun its own loading.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static ActivityController<WalletActivity> openWallet() {
        // 100 is the starting balance of the PHONE account after a reset.
        return openWallet("100");
    }

    private static ActivityController<WalletActivity> openWallet(String balance) {
        ActivityController<WalletActivity> wallet = open(WalletActivity.class, openMe().findViewById(R.id.ll_account));
        ViewGroup list = wallet.get().findViewById(R.id.money_recycler);
        // Three package rows plus the expected balance mean both the package list and the account
        // have loaded. dealsListRechargesGiftsAndCoinsSpent passes 90 after a 10-coin chapter
        // purchase.
        waitFor(() -> list.getChildCount() == 3 && balance.equals(text(wallet.get(), R.id.money)));
        return wallet;
    }

    private static Dialog tapPackage(WalletActivity wallet, String coins) {
        // row picks the package row whose coin label equals the given text; its buy button opens
        // the pay chooser as the latest dialog.
        click(row(wallet.findViewById(R.id.money_recycler), R.id.coin, coins).findViewById(R.id.buy));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rechargeWithAlipayStaysUnpaidUntilTheProviderSettlesIt() {
        // false marks the recharge agreement as already accepted, so the buy tap goes straight to
        // the pay chooser (firstRechargeAsksToAgreeBeforeThePayChooser shows the agreement step
        // this skips).
        Hawk.put("recharge_agreement", false);
        ActivityController<WalletActivity> controller = openWallet();
        WalletActivity wallet = controller.get();
        // The 60-coin package is priced at 6 yuan, which the chooser repeats below as ¥ 6.00.
        assertEquals("6元", text(row(wallet.findViewById(R.id.money_recycler), R.id.coin, "60正经点"), R.id.money));

        Dialog pay = tapPackage(wallet, "60正经点");
        assertEquals("支付 ¥ 6.00", text(pay.getWindow().getDecorView(), R.id.pay_title));
        assertEquals("购买60正经点", text(pay.getWindow().getDecorView(), R.id.icon_desc));
        // Alipay is picked explicitly; without this, ok takes the default method, which
        // weChatPayNeedsWeChatAndCreatesNoOrderWithoutIt shows ends in the WeChat check.
        click(pay.findViewById(R.id.zfb_layout));
        click(pay.findViewById(R.id.ok));
        // Alipay's stand-in answers that the cashier was left without paying
        waitFor(() -> "您取消了支付".equals(toastText()));
        // Even a cancelled payment leaves a trade number on the server, while the balance stays at
        // 100 and the chooser stays open for another try.
        String unpaid = server().lastTradeNo(PHONE);
        assertNotNull(unpaid);
        assertTrue(pay.isShowing());
        assertEquals(100, server().coins(PHONE));

        // This makes the next Alipay call answer with status 9000, which the app treats as paid:
        // the success toast shows and the chooser closes.
        PayTask.answerNextPayV2ForTest(Collections.singletonMap("resultStatus", "9000"));
        click(pay.findViewById(R.id.ok));
        waitFor(() -> "支付成功".equals(toastText()));
        assertFalse(pay.isShowing());
        String paid = server().lastTradeNo(PHONE);
        // The client reporting success does not credit coins; the balance changes only when the
        // server settles the trade.
        assertEquals(100, server().coins(PHONE));
        assertTrue(server().settlePayment(paid));
        // Settling the 60-coin trade moves the balance from 100 to 160.
        assertEquals(160, server().coins(PHONE));
        // back from the cashier, the wallet reloads the balance
        controller.pause().resume();
        waitFor(() -> "160".equals(text(wallet, R.id.money)));
        // A second settlement of the same trade returns false, so a trade credits coins only once.
        assertFalse(server().settlePayment(paid));
    }

    @Test
    public void firstRechargeAsksToAgreeBeforeThePayChooser() {
        // No agreement flag is set here, so the buy tap shows the agree view in the wallet's
        // window before any chooser.
        WalletActivity wallet = openWallet().get();
        click(row(wallet.findViewById(R.id.money_recycler), R.id.coin, "300正经点").findViewById(R.id.buy));
        View agree = wallet.getWindow().getDecorView().findViewById(R.id.agree);
        assertNotNull(agree);
        click(agree);
        // Agreeing stores false under recharge_agreement, which is the same value other tests
        // preset to skip this step.
        assertFalse(Hawk.get("recharge_agreement", true));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        // The 300-coin package costs ¥ 30.00.
        assertEquals("支付 ¥ 30.00", text(pay.getWindow().getDecorView(), R.id.pay_title));
    }

    @Test
    public void weChatPayNeedsWeChatAndCreatesNoOrderWithoutIt() {
        Hawk.put("recharge_agreement", false);
        WalletActivity wallet = openWallet().get();
        Dialog pay = tapPackage(wallet, "680正经点");
        click(pay.findViewById(R.id.ok));
        // The test environment has no WeChat, so the default pay method stops at this toast.
        assertEquals("请先安装微信", toastText());
        // No paygate request reached the server, which means no order was created for the failed
        // WeChat attempt.
        assertFalse(server().requests().contains("GET api/paygate/app"));
    }

    /**
     * What WeChat sends back after a payment: the pay answer in the SDK's own message format (its
     * checksum included) to the app's WXPayEntryActivity.
     */
    private static WXPayEntryActivity deliverPayResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx1";
        Bundle bundle = new Bundle();
        // toBundle writes errCode, prepayId and the SDK's other response fields into the bundle
        // the entry activity reads.
        resp.toBundle(bundle);
        return fromWeChatSdk(bundle, WXPayEntryActivity.class, "weixin://sendresp?appid=YOUR_WECHAT_APP_ID");
    }

    @Test
    public void weChatPayResultScreenShowsEachAnswerAndClosesThePayChooserOnSuccess() {
        Hawk.put("recharge_agreement", false);
        Dialog pay = tapPackage(openWallet().get(), "60正经点");
        // errCode -2 gives 取消支付, -1 gives 支付失败 and 0 gives 支付成功; each delivery finishes the entry
        // activity.
        WXPayEntryActivity cancelled = deliverPayResp(-2);
        assertEquals("取消支付", toastText());
        assertTrue(cancelled.isFinishing());
        deliverPayResp(-1);
        assertEquals("支付失败", toastText());
        // A cancelled or failed WeChat answer leaves the pay chooser open.
        assertTrue(pay.isShowing());

        WXPayEntryActivity paid = deliverPayResp(0);
        assertEquals("支付成功", toastText());
        assertTrue(paid.isFinishing());
        // Only the success answer, errCode 0, closes the chooser that the wallet opened before the
        // answers arrived.
        assertFalse(pay.isShowing());
    }

    /** Buys in the vertical reader of 雾城侦探's paid chapter: the chapter (word) or the whole comic (copy). */
    private static void buyInReader(int choice) {
        MainTest.logIn();
        ComicReaderVerticalActivity reader = ReaderTest.loaded(ReaderTest.vertical("104", "10403"));
        // The reader shows the 100-coin balance before buying; the buy step waits on it so the
        // price check uses the loaded balance.
        waitFor(() -> "100".equals(text(reader, R.id.show_change_money)));
        // word_money_layout buys the single chapter for 10 coins and copy_money_layout buys the
        // whole comic for 30, as the later balances of 90 and 70 show.
        click(reader.findViewById(choice));
        click(reader.findViewById(R.id.buy_button));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        waitFor(() -> "购买成功".equals(toastText()));
    }

    @Test
    public void dealsListRechargesGiftsAndCoinsSpent() {
        buyInReader(R.id.word_money_layout);
        // The wallet opens with 90 coins, which is 100 minus the 10-coin chapter.
        DealListActivity deals = open(DealListActivity.class, openWallet("90").get().findViewById(R.id.deal)).get();
        assertEquals("交易记录", text(deals, R.id.title));
        ViewGroup list = deals.findViewById(R.id.deal_recycler);
        // Three rows: the chapter purchase, the 60-coin recharge and the 40-coin new-user gift; 60
        // + 40 is the 100 starting coins, and 100 − 10 gives the 90 shown.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("-10", text(row(list, R.id.title, "购买《雾城侦探》第3话 密室"), R.id.money));
        assertEquals("+60", text(row(list, R.id.title, "充值60正经点"), R.id.money));
        assertEquals("+40", text(row(list, R.id.title, "新用户礼包[赠送]"), R.id.money));
    }

    @Test
    public void boughtComicsOpenTheirCatalogAndAnOfflineOneExplainsWhy() {
        buyInReader(R.id.copy_money_layout);
        // Buying the whole comic takes 30 coins: 100 − 30 = 70.
        assertEquals(70, server().coins(PHONE));
        MainActivity main = openMe();
        BuyListActivity bought = open(BuyListActivity.class, main.findViewById(R.id.tv_purchased_comics)).get();
        ViewGroup list = bought.findViewById(R.id.buy_recycler);
        waitFor(() -> row(list, R.id.title, "雾城侦探") != null);
        View comic = row(list, R.id.title, "雾城侦探");
        // A whole-comic purchase is labelled 畅读卡 rather than a chapter count.
        assertEquals("畅读卡", text(comic, R.id.buy_number));
        assertEquals("未看过", text(comic, R.id.history));
        assertEquals(View.GONE, comic.findViewById(R.id.offline_layout).getVisibility());
        // Tapping a comic that is online routes to its catalogue with the comic id.
        assertEquals("104", routed("/ui/catalog", comic::performClick).getStringExtra("id"));

        // Status "0" takes comic 104 offline on the server, so the reopened list marks it with the
        // offline layout.
        server().setComicStatus("104", "0");
        BuyListActivity again = open(BuyListActivity.class, main.findViewById(R.id.tv_purchased_comics)).get();
        ViewGroup list2 = again.findViewById(R.id.buy_recycler);
        waitFor(() -> row(list2, R.id.title, "雾城侦探") != null);
        View offline = row(list2, R.id.title, "雾城侦探");
        assertEquals(View.VISIBLE, offline.findViewById(R.id.offline_layout).getVisibility());
        click(offline);
        // Tapping an offline comic starts nothing and shows the offline explanation instead.
        assertNull(nextStarted());
        assertTrue(text(again, R.id.offline_text).startsWith("感谢您对《雾城侦探》的支持"));
    }

    // ---- NFT shop ----

    private static NftActivity openNftMarket() {
        return open(NftActivity.class, openMe().findViewById(R.id.go_nft_button)).get();
    }

    private static View nftRow(Activity screen, String title) {
        ViewGroup list = screen.findViewById(R.id.recycler_home);
        waitFor(() -> row(list, R.id.title, title) != null);
        // row is called again after the wait because the list may rebind rows while loading, so
        // the view the wait found can be stale.
        return row(list, R.id.title, title);
    }

    /** The NFT's detail, opened as the market list opens it, once its data has arrived. */
    private static NftDetailActivity openNftDetail(String id, String title) {
        // Routes as the market list does, then builds the detail from the intent that route
        // started.
        RouteNavigator.openSpecialById("/ui/nftDetail", id);
        NftDetailActivity detail = Robolectric.buildActivity(NftDetailActivity.class, nextStarted()).setup().get();
        waitFor(() -> title.equals(text(detail, R.id.nft_name)));
        return detail;
    }

    /** Taps buy on the detail: the server holds an unpaid order and the pay chooser shows. */
    private static View buyNft(NftDetailActivity detail) {
        click(detail.findViewById(R.id.button_buy));
        // The pay panel is looked for in the detail's decor view, not in a Dialog, so the wait
        // checks there for need_pay.
        View decor = detail.getWindow().getDecorView();
        waitFor(() -> decor.findViewById(R.id.need_pay) != null);
        return decor;
    }

    private static void payWithAlipay(View decor) {
        // Alipay has to be picked before button_pay; otherwise the panel's default choice is used.
        click(decor.findViewById(R.id.zfb_choose));
        click(decor.findViewById(R.id.button_pay));
    }

    @Test
    public void nftMarketListsEachNftWithItsSaleStateAndOpensItsDetail() {
        NftActivity market = openNftMarket();
        assertEquals("列表", text(market, R.id.title));
        // Sale states: 购买中 while on sale, 即将开售 with a countdown (here starting 04:) before the
        // sale, and 敬请期待 when no sale is set.
        assertEquals("购买中", text(nftRow(market, "星海旅人·启航"), R.id.buy_type));
        assertEquals("￥19.90", text(nftRow(market, "星海旅人·启航"), R.id.price));
        assertTrue(text(nftRow(market, "樱之日记·纪念卡"), R.id.buy_type).startsWith("即将开售 04:"));
        assertTrue(text(nftRow(market, "雾城侦探·线索卡"), R.id.buy_type).startsWith("敬请期待 "));
        click(nftRow(market, "长街物语·主题曲"));
        Intent detail = nextStarted();
        assertEquals(NftDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is told which NFT to show only through the "id" extra; 长街物语·主题曲 is id 2.
        assertEquals("2", detail.getStringExtra("id"));
    }

    @Test
    public void myNftAreaShowsTheUserAndOpensOrdersAndCollection() {
        NftActivity market = openNftMarket();
        // The user tab swaps the market title to 我的 and shows fm_user, whose name comes from the
        // logged-in profile.
        click(market.findViewById(R.id.layout_user));
        assertEquals("我的", text(market, R.id.title));
        assertEquals("读者一号", text(market.getSupportFragmentManager().findFragmentById(R.id.fm_user).getView(), R.id.name));
        NftOrderListActivity orders = open(NftOrderListActivity.class, market.findViewById(R.id.order_layout)).get();
        // With no orders or collection, each list shows its empty layout with its own message
        // rather than rows.
        waitFor(() -> orders.findViewById(R.id.nft_no_data_layout).getVisibility() == View.VISIBLE);
        assertEquals("暂时没有订单", text(orders, R.id.msg));
        NftCollectListActivity collection = open(NftCollectListActivity.class, market.findViewById(R.id.collect_layout)).get();
        waitFor(() -> collection.findViewById(R.id.nft_no_data_layout).getVisibility() == View.VISIBLE);
        assertEquals("暂时没有藏品记录", text(collection, R.id.msg));
    }

    @Test
    public void nftDetailPlaysItsAudioAndBuyingLeavesAnUnpaidOrderThatBlocksAnother() {
        // Registers the audio URL with a 125000 ms duration, so the detail shows 125 s as 02:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server().baseUrl() + "media/nft2.wav"),
                new ShadowMediaPlayer.MediaInfo(125_000, 0));
        openMe();
        NftDetailActivity detail = openNftDetail("2", "长街物语·主题曲");
        assertEquals("¥ 9.90", text(detail, R.id.buy_price));
        assertEquals("购买", text(detail, R.id.button_buy));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.music_layout).getVisibility());
        assertEquals("02:05", text(detail, R.id.time));
        click(detail.findViewById(R.id.play_button));
        // Two seconds of main-looper time let the player's progress updates run, moving now_time
        // past 00:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals("00:00", text(detail, R.id.now_time));

        View decor = buyNft(detail);
        assertEquals("您需支付 ￥9.90", text(decor, R.id.need_pay));
        // Tapping buy already creates the order on the server in state WAITING, before any
        // payment.
        assertEquals("WAITING", server().lastNftOrderStatus(PHONE));
        payWithAlipay(decor);
        waitFor(() -> "您取消了支付".equals(toastText()));
        // A cancelled Alipay payment leaves the order WAITING, not closed.
        assertEquals("WAITING", server().lastNftOrderStatus(PHONE));

        // a second order while one is unpaid: the app opens the unpaid one instead
        click(decor.findViewById(R.id.cha));
        click(detail.findViewById(R.id.button_buy));
        // While an order is unpaid, a second buy shows this toast and opens that order's detail
        // (with its order_id) instead of creating one.
        waitFor(() -> "您有未支付的订单，请先完成支付".equals(toastText()));
        Intent pending = nextStarted();
        assertEquals(NftOrderDetailActivity.class.getName(), pending.getComponent().getClassName());
        assertNotNull(pending.getStringExtra("order_id"));
    }

    @Test
    public void nftOrderIsCancelledFromItsDetail() {
        MainActivity main = openMe();
        // Leaves a WAITING order for NFT 1; the rest of the test reaches it only through the
        // market's order list.
        buyNft(openNftDetail("1", "星海旅人·启航"));
        NftActivity market = open(NftActivity.class, main.findViewById(R.id.go_nft_button)).get();
        click(market.findViewById(R.id.layout_user));
        NftOrderListActivity orders = open(NftOrderListActivity.class, market.findViewById(R.id.order_layout)).get();
        ViewGroup list = orders.findViewById(R.id.recycler_order);
        waitFor(() -> row(list, R.id.title, "星海旅人·启航") != null);
        View order = row(list, R.id.title, "星海旅人·启航");
        // An unpaid order reads 去支付 in the list.
        assertEquals("去支付", text(order, R.id.style));

        NftOrderDetailActivity detail = open(NftOrderDetailActivity.class, order).get();
        waitFor(() -> "待支付".equals(text(detail, R.id.pay_state)));
        // A pending order shows a remaining-pay-time countdown, here starting with 1.
        assertTrue(text(detail, R.id.count_down_time).startsWith("剩余支付时间 1"));
        click(detail.findViewById(R.id.cancel_button));
        // The confirm view is found through the detail's decor view, where the cancel confirmation
        // is shown.
        click(detail.getWindow().getDecorView().findViewById(R.id.ok));
        waitFor(() -> "已取消".equals(text(detail, R.id.pay_state)));
        assertEquals("订单已取消", toastText());
        // After the confirm, the order is CLOSED on the server and the detail hides its action
        // buttons.
        assertEquals("CLOSED", server().lastNftOrderStatus(PHONE));
        assertEquals(View.GONE, detail.findViewById(R.id.button_layout).getVisibility());
    }

    @Test
    public void paidNftOrderPutsTheNftInTheCollection() {
        MainActivity main = openMe();
        buyNft(openNftDetail("1", "星海旅人·启航"));
        NftActivity market = open(NftActivity.class, main.findViewById(R.id.go_nft_button)).get();
        click(market.findViewById(R.id.layout_user));
        NftOrderListActivity orders = open(NftOrderListActivity.class, market.findViewById(R.id.order_layout)).get();
        ViewGroup list = orders.findViewById(R.id.recycler_order);
        waitFor(() -> row(list, R.id.title, "星海旅人·启航") != null);
        NftOrderDetailActivity detail = open(NftOrderDetailActivity.class, row(list, R.id.title, "星海旅人·启航")).get();
        waitFor(() -> "待支付".equals(text(detail, R.id.pay_state)));

        // The next Alipay call answers 9000, so the order detail reports success.
        PayTask.answerNextPayV2ForTest(Collections.singletonMap("resultStatus", "9000"));
        // pay_button reopens the pay panel on the order detail, where payWithAlipay picks Alipay
        // and pays.
        click(detail.findViewById(R.id.pay_button));
        payWithAlipay(detail.getWindow().getDecorView());
        waitFor(() -> "支付成功".equals(toastText()));
        // A client-side success puts nothing in the collection; only settlement does.
        assertTrue(server().heldNfts(PHONE).isEmpty());
        assertTrue(server().settlePayment(server().lastTradeNo(PHONE)));
        // After settlement the account holds exactly NFT 1.
        assertEquals(Collections.singletonList("1"), server().heldNfts(PHONE));

        NftCollectListActivity collection = open(NftCollectListActivity.class, market.findViewById(R.id.collect_layout)).get();
        ViewGroup items = collection.findViewById(R.id.recycler_collect);
        waitFor(() -> row(items, R.id.title, "星海旅人·启航") != null);
        View item = row(items, R.id.title, "星海旅人·启航");
        assertEquals("已发放", text(item, R.id.state));
        // The collection shows the item's serial against the edition size, here #0001/100.
        assertEquals("#0001/100", text(item, R.id.notice));
        String hash = text(item, R.id.hash);
        assertEquals(64, hash.length());
        NftCollectDetailActivity held = open(NftCollectDetailActivity.class, item).get();
        waitFor(() -> "星海旅人·启航".equals(text(held, R.id.nft_name)));
        // The collection detail shows the same 64-character hash as the list row, plus the owner's
        // name.
        assertEquals(hash, text(held, R.id.hash));
        assertEquals("读者一号", text(held, R.id.name));
    }

    // ---- web pages ----

    /** Sets the server's splash ad, lets the version check store it, then taps it on the next start. */
    private static void tapSplashAd(String type, String mapping) {
        // The splash ad is configured on the server; the app only learns of it through the version
        // check that openMain triggers.
        server().setSplash(type, mapping, "", "");
        openMain();
        // The version check has stored the ad once splash_type in Hawk matches the configured
        // type.
        waitFor(() -> type.equals(Hawk.get("splash_type", "")));
        Hawk.put("first_main_dialog", false);
        Hawk.put("is_version_330", true);
        // These three flags are set before SplashActivity is built; the ad tap below relies on
        // them to reach the ad image.
        Hawk.put("welcome", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(splash.findViewById(R.id.image));
    }

    /** The ad's page, started over main (the latest start comes first). */
    private static Intent adTarget() {
        Intent target = nextStarted();
        // nextStarted returns the latest start first, so the ad's page comes before MainActivity,
        // which was started under it.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        return target;
    }

    private static ActivityController<SplashWebActivity> openCampaign(String page) {
        // Ad type 5 opens SplashWebActivity with the mapping as its "address" extra; type 4 opens
        // an announcement by id.
        tapSplashAd("5", page);
        Intent intent = adTarget();
        assertEquals(page, intent.getStringExtra("address"));
        ActivityController<SplashWebActivity> web = Robolectric.buildActivity(SplashWebActivity.class, intent).setup();
        WebView view = web.get().findViewById(R.id.webView);
        // the WebView reports the page it starts loading
        shadowOf(view).getWebViewClient().onPageStarted(view, page, null);
        return web;
    }

    private static JsBridge bridge(SplashWebActivity web) {
        // The activity registers its bridge under the JavaScript name JsBridge; tests call
        // postMessage on it directly as page script would.
        return (JsBridge) shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("JsBridge");
    }

    @Test
    public void campaignPageFromTheSplashAdGetsTheTokenAndItsPurchaseStaysUnpaidUntilSettled() {
        String page = "https://app.comics.example/campaign/1";
        MainTest.logIn();
        // user_cookie holds the login token that the campaign page receives as user_token.
        String token = Hawk.get("user_cookie");
        SplashWebActivity web = openCampaign(page).get();
        WebView view = web.findViewById(R.id.webView);
        assertEquals(page + "?user_token=" + token, shadowOf(view).getLastLoadedUrl());

        // A buy message names onPay as its callback; the bridge first calls onPay with the token,
        // then opens the pay chooser.
        bridge(web).postMessage("{\"objective\":\"buy\",\"data\":{\"activity_id\":\"1\"}}", "onPay");
        assertEquals("onPay(\"" + token + "\")", shadowOf(view).getLastEvaluatedJavascript());
        Dialog pay = ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.zfb_layout));
        click(pay.findViewById(R.id.ok));
        waitFor(() -> "您取消了支付".equals(toastText()));
        assertTrue(pay.isShowing());

        PayTask.answerNextPayV2ForTest(Collections.singletonMap("resultStatus", "9000"));
        click(pay.findViewById(R.id.ok));
        // On a paid answer the bridge reports back to the page by evaluating script containing
        // isSuccess.
        waitFor(() -> shadowOf(view).getLastEvaluatedJavascript().contains("isSuccess"));
        assertFalse(pay.isShowing());
        assertEquals(100, server().coins(PHONE));
        assertTrue(server().settlePayment(server().lastTradeNo(PHONE)));
        // Settling the campaign purchase takes the balance from 100 to 220, so this purchase is
        // worth 120 coins.
        assertEquals(220, server().coins(PHONE));
    }

    @Test
    public void campaignPageActionsLogInShowTheShareButtonAndOpenAComic() {
        SplashWebActivity web = openCampaign("https://app.comics.example/campaign/2").get();
        // A login message while logged out routes to the quick-login screen.
        routed("/ui/quickLogin", () -> bridge(web).postMessage("{\"objective\":\"login\"}", "onLogin"));
        assertEquals(View.GONE, web.findViewById(R.id.top_share).getVisibility());
        bridge(web).postMessage("{\"objective\":\"needShare\",\"data\":{\"title\":\"春季活动\",\"img\":\"\","
                + "\"url\":\"https://app.comics.example/campaign/2\",\"desc\":\"\"}}", "");
        // The share button only turns visible after the main looper runs, so the bridge's update
        // is posted to the UI thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, web.findViewById(R.id.top_share).getVisibility());
        // a share without a link still shares, and a refused share says so
        bridge(web).postMessage("{\"objective\":\"needShare\",\"data\":{\"title\":\"春季活动\",\"img\":\"\","
                + "\"url\":\"\",\"desc\":\"\"}}", "");
        shadowOf(Looper.getMainLooper()).idle();
        click(web.findViewById(R.id.top_share));
        click(web.getWindow().getDecorView().findViewById(R.id.share_weibo));
        // Picking Weibo ends in the share-failed toast.
        waitFor(() -> "分享失败".equals(toastText()));
        Intent comic = routed("/ui/catalog", () -> bridge(web).postMessage(
                "{\"objective\":\"goToDetail\",\"data\":{\"cartoon_vid\":\"101\"}}", ""));
        assertEquals("101", comic.getStringExtra("id"));
    }

    @Test
    public void announcementFromTheSplashAdShowsItsContent() {
        // addNotice returns the new announcement's id, which the type-4 splash ad carries as its
        // mapping.
        String id = server().addNotice("春季活动公告", "<p>活动开始</p>");
        tapSplashAd("4", id);
        Intent intent = adTarget();
        assertEquals(id, intent.getStringExtra("id"));
        NoticeInfoWebActivity notice = Robolectric.buildActivity(NoticeInfoWebActivity.class, intent).setup().get();
        ViewGroup content = notice.findViewById(R.id.layout_scroll);
        // The content area stays empty until the announcement has loaded, and then it holds the
        // WebView.
        waitFor(() -> content.getChildCount() > 0);
        assertEquals(View.VISIBLE, notice.findViewById(R.id.scroll_layout).getVisibility());
        // The announcement body is handed to the WebView as data, unchanged from what the server
        // stored.
        assertEquals("<p>活动开始</p>", shadowOf(webView(content)).getLastLoadData().data);
    }

    private static WebView webView(View root) {
        // Depth-first search: returns the first WebView found in child order, or null when the
        // tree holds none.
        if (root instanceof WebView) return (WebView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
