/*
 * Centered popup that lets the user choose how many coins to give to a comic chapter and then
 * submits that amount. The amount lives in coinCount as a string. It is kept in step by the
 * input's text watcher and by the plus and minus buttons, which write their new value back into
 * the input and so pass through the watcher again. loadCoinBalance and donateCoins use the api
 * created in onCreate, so they only work after the popup has been created. The submit result is
 * read in the error callback, where a "200" code closes the popup and posts the amount on
 * EventBus.
 */
package com.lanrerio.comic.ui.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lanrerio.comic.R;
import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.data.entity.UserCoinBean;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import com.orhanobut.hawk.Hawk;

public class ComicHelpDialog extends CenterPopupView implements View.OnClickListener{

    private Context context;
    private ComicApiClient api;

    private String userCookie;
    private String comicId;
    private String chapterId;
    private String comicTitle;
    /**
     * Starts at one coin and becomes empty when the input is cleared, which also disables the help
     * button.
     */
    private String coinCount = "1";
    /**
     * Sent unchanged as the platform argument of every donation request.
     */
    private String platform = "android";

    private ImageView backButton;
    private ImageView reduceButton;
    private ImageView plusButton;
    private EditText coinInput;
    private TextView myCoinText;
    private TextView titleText;
    private Button helpButton;

    /**
     * Filled from the parts of a failed donation message and read only inside donateCoins.
     */
    private String resultCode = "";
    private String resultMessage = "";

    public ComicHelpDialog(@NonNull Context context, String comicId, String chapterId, String comicTitle) {
        super(context);
        this.context = context;
        this.comicId = comicId;
        this.chapterId = chapterId;
        this.comicTitle = comicTitle;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate() {
        super.onCreate();
        api = new ComicApiClient();
        // Falls back to an empty string when no cookie is stored; it is passed as-is to both the
        // balance and the donation requests.
        userCookie = Hawk.get("user_cookie", "");
        coinInput = findViewById(R.id.edit_coin);
        backButton = findViewById(R.id.back);
        reduceButton = findViewById(R.id.button_reduce);
        plusButton = findViewById(R.id.button_plus);
        myCoinText = findViewById(R.id.my_coin);
        titleText = findViewById(R.id.title);
        helpButton = findViewById(R.id.button_help);
        titleText.setText("为《" + comicTitle + "》加游");
        coinInput.setText(coinCount);
        // Putting the cursor at the end after each programmatic setText keeps further typing
        // appended to the number.
        coinInput.setSelection(coinCount.length());

        coinInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Values above the cap are replaced by the cap, e.g. typing 1234567 gives
                    // 1000000. The setText call re-enters this watcher, which now sees exactly
                    // 1000000, takes the else branch and stops.
                    if (Integer.parseInt(s.toString()) > 1000000) {
                        coinCount = "1000000";
                        coinInput.setText(coinCount);
                        coinInput.setSelection(coinCount.length());
                    } else {
                        coinCount = s.toString();
                    }
                    // Any non-empty amount enables the button and gives it the clickable colors;
                    // an empty input greys it out in the branch below.
                    helpButton.setClickable(true);
                    helpButton.setEnabled(true);
                    helpButton.setTextColor(context.getColor(R.color.themeColor));
                    helpButton.setBackground(context.getDrawable(R.drawable.button_clickable_shape_bg));
                } else {
                    coinCount = "";
                    helpButton.setClickable(false);
                    helpButton.setEnabled(false);
                    helpButton.setTextColor(context.getColor(R.color.FourthTextColor));
                    helpButton.setBackground(context.getDrawable(R.drawable.button_unclickable_shape_bg));
                }
            }
        });

        backButton.setOnClickListener(this);
        reduceButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);

        loadCoinBalance(userCookie);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_comic_help;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.back:
                dismiss();
                break;
            case R.id.button_help:
                // A network type of -1 is treated as no connection, and in that case only a toast
                // is shown and no request is sent.
                if(NetworkUtils.getNetworkType(context) != -1){
                    // The input is read again at submit time, trimmed, rather than relying only on
                    // the watcher's copy.
                    coinCount = coinInput.getText().toString().trim();
                    donateCoins(comicId, chapterId, userCookie, coinCount, platform);
                }else{
                    ToastUtil.showToast(context, "无网络");
                }
                break;
            case R.id.button_reduce:
                // An empty amount resets to 1 instead of being decremented. At 1 the value stays
                // put and a toast explains the floor, so minus never goes below 1. Example: 5
                // becomes 4, and the setText call also runs the watcher.
                if(TextUtils.isEmpty(coinCount)){
                    coinCount = "1";
                    coinInput.setText("1");
                    coinInput.setSelection(coinCount.length());
                }else{
                    if(coinCount.equals("1")){
                        ToastUtil.showToast(context, "哈哈，不能再少啦~");
                    }else{
                        coinCount = String.valueOf(Integer.parseInt(coinCount) - 1);
                        coinInput.setText(coinCount);
                        coinInput.setSelection(coinCount.length());
                    }
                }
                break;
            case R.id.button_plus:
                // Mirrors the minus case at the 1000000 cap: empty resets to 1, the cap shows a
                // toast, and any other value is incremented, e.g. 999999 becomes 1000000.
                if(TextUtils.isEmpty(coinCount)){
                    coinCount = "1";
                    coinInput.setText("1");
                    coinInput.setSelection(coinCount.length());
                }else{
                    if(coinCount.equals("1000000")){
                        ToastUtil.showToast(context, "已达到单次最大助力额度哦~");
                    }else{
                        coinCount = String.valueOf(Integer.parseInt(coinCount) + 1);
                        coinInput.setText(coinCount);
                        coinInput.setSelection(coinCount.length());
                    }
                }
                break;
        }
    }

    /**
     * Shows the balance line: an empty coin value is shown as 0, and a failed request shows a dash
     * instead of a number.
     */
    public void loadCoinBalance(String userCookie) {
        api.fetchUserCoin(userCookie, new ProgressSubscriber<UserCoinBean>(context, false) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void _onNext(UserCoinBean response) {
                if (TextUtils.isEmpty(response.getCoin())) {
                    myCoinText.setText("我的正经点：0");
                } else {
                    myCoinText.setText("我的正经点：" + response.getCoin());
                }
            }

            @Override
            protected void _onError(String message) {
                myCoinText.setText("我的正经点：—");
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    public void donateCoins(String comicId, String chapterId, String cookie, String count, String platform) {
        // _onNext does nothing, so the user only gets feedback when the request ends in _onError
        // with a message.
        api.comicHelpAssist(comicId, chapterId, cookie, count, platform, new ProgressSubscriber<NoDataBean>(context, false) {
            @Override
            protected void _onNext(NoDataBean response) { }

            @Override
            protected void _onError(String message) {
                // A message with only one part clears resultCode.
                if (CommonUtils.splitByAt(message).size() == 1) {
                    resultCode = "";
                    resultMessage = CommonUtils.splitByAt(message).get(0);
                } else {
                    resultCode = CommonUtils.splitByAt(message).get(0);
                    resultMessage = CommonUtils.splitByAt(message).get(1);
                }
                // Only a "200" code counts as success: the toast shows, the popup closes and the
                // chosen coinCount is posted through MessageWrap on the default EventBus. Any
                // other code, including the empty code of a one-part message, shows the text and
                // leaves the popup open.
                if(resultCode.equals("200")){
                    ToastUtil.showToast(context, resultMessage);
                    ComicHelpDialog.this.dismiss();
                    EventBus.getDefault().post(MessageWrap.getInstance(coinCount));
                }else{
                    ToastUtil.showToast(context, resultMessage);
                }
            }

            @Override
            protected void _onComplete() {

            }
        });
    }
}
