package com.lanrerio.comic;

import static com.lanrerio.comic.MainTest.PHONE;
import static com.lanrerio.comic.MainTest.click;
import static com.lanrerio.comic.MainTest.openMain;
import static com.lanrerio.comic.MainTest.row;
import static com.lanrerio.comic.MainTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lanrerio.comic.ui.activity.MainActivity;
import com.lanrerio.comic.ui.activity.wallet.WalletActivity;
import com.orhanobut.hawk.Hawk;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** K1-K5, L1-L5, M1, M2: wallet, purchases, WeChat Pay result, NFT shop, campaign and announcement pages. */
public class PayTest extends AppTestBase {

    @Before
    public void freshServer() {
        server().reset();
    }

    /** Logs in and opens the me tab, as the user does before every wallet or NFT entry. */
    private static MainActivity openMe() {
        MainTest.logIn();
        MainActivity main = openMain();
        main.findViewById(R.id.layout_user).performClick();
        waitFor(() -> "读者一号".equals(((TextView) main.findViewById(R.id.user_name)).getText().toString()));
        return main;
    }

    /** Taps the entry and starts the screen its route opens. */
    private static <T extends Activity> ActivityController<T> open(Class<T> screen, View entry) {
        click(entry);
        Intent intent = nextStarted();
        assertNotNull("nothing opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static ActivityController<WalletActivity> openWallet() {
        ActivityController<WalletActivity> wallet = open(WalletActivity.class, openMe().findViewById(R.id.ll_account));
        ViewGroup list = wallet.get().findViewById(R.id.money_recycler);
        waitFor(() -> list.getChildCount() == 3 && "100".equals(text(wallet.get(), R.id.money)));
        return wallet;
    }

    private static Dialog tapPackage(WalletActivity wallet, String coins) {
        click(row(wallet.findViewById(R.id.money_recycler), R.id.coin, coins).findViewById(R.id.buy));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rechargeWithAlipayStaysUnpaidUntilTheProviderSettlesIt() {
        Hawk.put("recharge_agreement", false);
        ActivityController<WalletActivity> controller = openWallet();
        WalletActivity wallet = controller.get();
        assertEquals("6元", text(row(wallet.findViewById(R.id.money_recycler), R.id.coin, "60正经点"), R.id.money));

        Dialog pay = tapPackage(wallet, "60正经点");
        assertEquals("支付 ¥ 6.00", text(pay.getWindow().getDecorView(), R.id.pay_title));
        assertEquals("购买60正经点", text(pay.getWindow().getDecorView(), R.id.icon_desc));
        click(pay.findViewById(R.id.zfb_layout));
        click(pay.findViewById(R.id.ok));
        // Alipay's stand-in answers that the cashier was left without paying
        waitFor(() -> "您取消了支付".equals(toastText()));
        String unpaid = server().lastTradeNo(PHONE);
        assertNotNull(unpaid);
        assertTrue(pay.isShowing());
        assertEquals(100, server().coins(PHONE));

        PayTask.answerNextPayV2ForTest(Collections.singletonMap("resultStatus", "9000"));
        click(pay.findViewById(R.id.ok));
        waitFor(() -> "支付成功".equals(toastText()));
        assertFalse(pay.isShowing());
        String paid = server().lastTradeNo(PHONE);
        assertEquals(100, server().coins(PHONE));
        assertTrue(server().settlePayment(paid));
        assertEquals(160, server().coins(PHONE));
        // back from the cashier, the wallet reloads the balance
        controller.pause().resume();
        waitFor(() -> "160".equals(text(wallet, R.id.money)));
        assertFalse(server().settlePayment(paid));
    }

    @Test
    public void firstRechargeAsksToAgreeBeforeThePayChooser() {
        WalletActivity wallet = openWallet().get();
        click(row(wallet.findViewById(R.id.money_recycler), R.id.coin, "300正经点").findViewById(R.id.buy));
        View agree = wallet.getWindow().getDecorView().findViewById(R.id.agree);
        assertNotNull(agree);
        click(agree);
        assertFalse(Hawk.get("recharge_agreement", true));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        assertEquals("支付 ¥ 30.00", text(pay.getWindow().getDecorView(), R.id.pay_title));
    }

    @Test
    public void weChatPayNeedsWeChatAndCreatesNoOrderWithoutIt() {
        Hawk.put("recharge_agreement", false);
        WalletActivity wallet = openWallet().get();
        Dialog pay = tapPackage(wallet, "680正经点");
        click(pay.findViewById(R.id.ok));
        assertEquals("请先安装微信", toastText());
        assertFalse(server().requests().contains("GET api/paygate/app"));
    }
}
