/*
 * Shows one NFT's details, plays its audio with AliPlayer and runs the purchase flow. initView
 * injects the route id and asks the presenter for details, and showNftDetail then fills the views,
 * sets up the sale state and prepares the player. A purchase goes from toBuyNft through the
 * presenter to showPayInfo, which opens the pay dialog; the chosen method leads to showWxPayInfo
 * or showZfbPayInfo. Alipay results come back through payHandler, and a sticky EventBus message
 * can also close the dialog. Playback handlers share playState, isPlaying and one Handler that
 * hides the music controls after a delay.
 */
package com.lanrerio.comic.ui.activity.nft;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AliPayResult;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.NftDetailBean;
import com.lanrerio.comic.data.entity.NftPayInfoBean;
import com.lanrerio.comic.data.entity.WXPayInfoBean;
import com.lanrerio.comic.data.entity.ZFBPayInfoBean;
import com.lanrerio.comic.presenter.NftPayPresenter;
import com.lanrerio.comic.view.NftPayView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.NftDetailListAdapter;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.ui.layout.GridSpacingItemDecoration;
import com.lanrerio.comic.ui.layout.PayNftDialog;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.CountdownViewTimer;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.DeviceUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.SignUtils;
import com.lanrerio.comic.utils.NetworkUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.orhanobut.hawk.Hawk;
import com.lxj.xpopup.XPopup;

@Route(path = "/ui/nftDetail")
public class NftDetailActivity extends BaseActivity<NftPayPresenter> implements NftPayView< NftDetailBean > {
    /**
     * Delay in milliseconds before musicLayout hides after playback starts or a seek ends.
     */
    private static final int HIDE_DELAY_MILLIS = 3000;
    /**
     * 支付宝支付结果消息
     */
    private static final int ALIPAY_WHAT = 1;
    /**
     * 微信支付方式
     */
    private static final String WEIXIN_BANK_CODE = "MOBILE_WEIXIN";
    /**
     * 支付宝支付方式
     */
    private static final String ZFB_BANK_CODE = "MOBILE_ZFB";
    /**
     * NFT 购买
     */
    private static final String PAY_TYPE_BUY = "3";
    /**
     * Pay type for the WeChat and Alipay requests made from the pay dialog; PAY_TYPE_BUY goes with
     * the first pay-info request in toBuyNft.
     */
    private static final String PAY_TYPE_ORDER = "4";
    /**
     * Filled by ARouter.inject in initView; loadNftDetail reads it right after that call.
     */
    @Autowired(name = "id")
    String nftId;
    @BindView( R.id. scroll )
    NestedScrollView mScrollView;
    @BindView( R.id. detail_recycler )
    RecyclerView mDetailRecycler;
    @BindView( R.id. progress_seek )
    SeekBar mSeekBar;
    @BindView( R.id. play_button )
    AppCompatImageView mPlayButton;
    @BindView( R.id. top_layout )
    RelativeLayout mTopLayout;
    @BindView( R.id. title_layout )
    RelativeLayout mTitleLayout;
    @BindView( R.id. seek_bar_layout )
    RelativeLayout mSeekBarLayout;
    @BindView( R.id. nft_image )
    AppCompatImageView mNftImage;
    @BindView( R.id. nft_name )
    AppCompatTextView mNftName;
    @BindView( R.id. name )
    AppCompatTextView mUpName;
    @BindView( R.id. introduction )
    AppCompatTextView mUpIntroduction;
    @BindView( R.id. num )
    AppCompatTextView mNftNum;
    @BindView( R.id. price )
    AppCompatTextView mNftPrice;
    @BindView( R.id. buy_price )
    AppCompatTextView mNftBuyPrice;
    @BindView( R.id. begin )
    AppCompatTextView mBegin;
    @BindView( R.id. count_down )
    AppCompatTextView mCountDown;
    @BindView( R.id. explain_layout )
    LinearLayout mExplainLayout;
    @BindView( R.id. detail )
    AppCompatTextView mNftDetail;
    @BindView( R.id. notice )
    AppCompatTextView mNftNotice;
    @BindView( R.id. notice_msg )
    AppCompatTextView mNoticeMsg;
    @BindView( R.id. button_buy )
    AppCompatTextView mButtonBuy;
    @BindView( R.id. now_time )
    AppCompatTextView nowTime;
    @BindView(R.id.count_down_layout)
    RelativeLayout mCountDownLayout;
    @BindView(R.id.time)
    AppCompatTextView mTime;
    @BindView(R.id.music_layout)
    ConstraintLayout musicLayout;
    /**
     * 保存用户授权
     */
    private String userCookie;
    private NftDetailListAdapter detailAdapter;
    /**
     * price and goodsId are set only in showNftDetail. price feeds the pay dialog and goodsId the
     * pay-info request.
     */
    private String price;
    private AliPlayer aliPlayer;
    /**
     * playState ("pause" or "start") and isPlaying change together in every playback handler.
     * toPlayOrPause branches on playState, while showPlayLayout reads isPlaying.
     */
    private String playState = "pause";
    private boolean isPlaying = false;
    private String[] subTitles;
    /**
     * Overwritten when an error carries a code part. An order error with a message only clears
     * it; the other error paths keep the previous code.
     */
    private String resultCode = "";
    private String resultMessage = "";
    private CountdownViewTimer countDownTimer = null;
    private String goodsId;
    private IWXAPI wxApi;
    /**
     * Holds the third part of an order error, a JSON string that showOrderError parses for the
     * order id.
     */
    private String orderId = "";
    /**
     * Runs the delayed hides of musicLayout; removeCallbacksAndMessages(null) on it cancels all of
     * them at once.
     */
    private Handler handler;

    /**
     * Built on the main thread with the activity, so the Alipay result sent from the pay thread in
     * showZfbPayInfo is handled on the main thread.
     */
    private Handler payHandler = new Handler() {
        @SuppressWarnings("unused")
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            String resultInfo;
            int what = msg.what;
            switch (what) {
                case ALIPAY_WHAT:
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map< String, String > ) msg.obj);
                    resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (payDialog != null) {
                            payDialog.dismiss();
                        }
                        ToastUtil.showToast(NftDetailActivity.this, "支付成功");
                    } else if ("6001".equals(resultStatus)) {
                        ToastUtil.showToast(NftDetailActivity.this, "您取消了支付");
                    } else {
                        ToastUtil.showToast(NftDetailActivity.this, "支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private PayNftDialog payDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_nft_detail;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new NftPayPresenter(this, this);
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void initView() {
        // Created before the listeners below, which post to it.
        handler = new Handler();

        // Must come before loadNftDetail, which sends the injected nftId.
        ARouter.getInstance().inject(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        mPresenter.loadNftDetail(nftId);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");


        // EventBus throws on a second registration of the same subscriber, so the check guards
        // against it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(this, 1);
        mDetailRecycler.addItemDecoration(new GridSpacingItemDecoration(1, 40, false));
        mDetailRecycler.setLayoutManager(layoutManager);
        detailAdapter = new NftDetailListAdapter(R.layout.item_nft_detail_list);
        mDetailRecycler.setAdapter(detailAdapter);
        // The cast selects the View listener overload. Above 50 dp of scroll the top bar shows
        // with the info color; below that it is hidden and the title bar is transparent.
        mScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY < DisplayUtil.dip2px(this, 50)) {
                mTopLayout.setVisibility(View.INVISIBLE);
                mTitleLayout.setBackgroundColor(getColor(R.color.colorTrans));
            } else {
                mTopLayout.setVisibility(View.VISIBLE);
                mTitleLayout.setBackgroundColor(getColor(R.color.nftInfoColor));
            }
        });

        // Empty when no login cookie is stored; toBuyNft reads it again before buying.
        userCookie = Hawk.get("user_cookie", "");
        aliPlayer = AliPlayerFactory.createAliPlayer(this);
        aliPlayer.setLoop(false);
        aliPlayer.setTraceId(DeviceUtil.getImei());
        // On error the UI returns to the play icon and playState to "pause".
        aliPlayer.setOnErrorListener(errorInfo -> {
            isPlaying = false;
            playState = "pause";
            aliPlayer.stop();
            mPlayButton.setImageResource(R.drawable.icon_nft_music_play);
        });
        // On completion the player is stopped, reset, rewound and prepared again, and the UI goes
        // back to 00:00 with the play icon. Pending hides are cancelled so the controls stay
        // visible.
        aliPlayer.setOnCompletionListener(() -> {
            isPlaying = false;
            aliPlayer.stop();
            aliPlayer.reset();
            mPlayButton.setImageResource(R.drawable.icon_nft_music_play);
            mSeekBar.setProgress(0);
            aliPlayer.seekTo(0);
            nowTime.setText("00:00");
            playState = "pause";
            aliPlayer.prepare();
            handler.removeCallbacksAndMessages( null );
            musicLayout.setVisibility(View.VISIBLE);
        });
        aliPlayer.setOnInfoListener(infoBean -> {
            // The position arrives in milliseconds and the seek bar counts seconds, so 65400 ms
            // shows as progress 65.
            if (infoBean.getCode().equals(InfoCode.CurrentPosition)) {
                nowTime.setText(CommonUtils.formatMmSs(infoBean.getExtraValue()));
                mSeekBar.setProgress(((int) infoBean.getExtraValue()) / 1000);
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cancels pending hides so the controls stay up while the user drags.
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isPlaying = true;
                // Progress is in seconds, so releasing at 30 seeks to 30000 ms. Playback then
                // starts whatever the state was before.
                aliPlayer.seekTo( seekBar.getProgress()*1000 );
                aliPlayer.start();
                playState = "start";
                mPlayButton.setImageResource( R.drawable.icon_nft_music_pause );
                handler.postDelayed(() -> {
                    musicLayout.setVisibility( View.GONE );
                }, HIDE_DELAY_MILLIS );
            }
        });

        // 扩大进度条的触摸区域，把触摸事件转给进度条
        mSeekBarLayout.setOnTouchListener((v, event) -> {
            Rect rect = new Rect();
            mSeekBar.getHitRect(rect);
            // Takes only touches within 500 px above or below the bar's hit rect; other touches
            // return false and are not consumed.
            if (event.getY() >= (rect.top - 500) && event.getY() <= (rect.bottom + 500)) {
                // The forwarded event sits at the bar's vertical middle, and its x is made
                // relative to the bar and clamped to its width. With left 40 and width 600, a
                // touch at x 20 becomes 0 and one at 700 becomes 600.
                float y = rect.top + rect.height() / 2;
                float x = event.getX() - rect.left;
                if (x < 0) {
                    x = 0;
                } else if (x > rect.width()) {
                    x = rect.width();
                }
                MotionEvent event2 = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                return mSeekBar.onTouchEvent(event2);
            }
            return false;
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown started in showNftDetail, if there is one, before the rest of
        // teardown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Releases the player created in initView.
        if (aliPlayer != null) {
            aliPlayer.stop();
            aliPlayer.release();
            aliPlayer = null;
        }
        handler = null;
    }

    /**
     * Sticky, so a success message posted before this activity registered is still delivered. It
     * is removed only when a pay dialog exists to dismiss.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(final MessageWrap messageWraps) {
        String message = messageWraps.message;
        if (message.equals("nft_pay_success")) {
            if (payDialog != null) {
                payDialog.dismiss();
                EventBus.getDefault().removeStickyEvent(messageWraps);
            }
        }
    }

    @Override
    public void ShowToast(String s) {

    }

    @Override
    public void showPayError(String error) {
        // 切割error字符串
        if (CommonUtils.splitByAt(error).size() == 1) {
            resultMessage = CommonUtils.splitByAt(error).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(error).get(0);
            resultMessage = CommonUtils.splitByAt(error).get(1);
        }

        // Only code 3005 shows the message and closes the pay dialog; other codes show nothing.
        if (resultCode.equals("3005")) {
            ToastUtil.showToast(this, resultMessage);
            if (payDialog != null) {
                payDialog.dismiss();
            }
        }
    }

    @Override
    public void showPayStatusError(String error) {
        // 切割error字符串
        if (CommonUtils.splitByAt(error).size() == 1) {
            resultMessage = CommonUtils.splitByAt(error).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(error).get(0);
            resultMessage = CommonUtils.splitByAt(error).get(1);
        }

        if (resultCode.equals("3005")) {
            ToastUtil.showToast(this, resultMessage);
            if (payDialog != null) {
                payDialog.dismiss();
            }
        }
    }

    @Override
    public void showLoadError(String error) {

    }

    @Override
    public void showOrderError(String error) {
        // 切割error字符串
        if (CommonUtils.splitByAt(error).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(error).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(error).get(0);
            resultMessage = CommonUtils.splitByAt(error).get(1);
        }

        // For code 3005 the error has a third part, a JSON order parsed as NftPayInfoBean, whose
        // order id opens the order-detail route. The message toast below shows for every order
        // error.
        if (resultCode.equals("3005")) {
            orderId = CommonUtils.splitByAt(error).get(2);
            RouteNavigator.openOrderDetail("/ui/nftOrderDetail",
                    CommonUtils.fromJson(orderId, NftPayInfoBean.class)
                            .getOrder_id());
        }
        ToastUtil.showToast(this, resultMessage);
    }

    @Override
    public void getDataFinish() {

    }

    /**
     * Inflates one tag view per subtitle with no parent, so addView gives it the container's
     * default layout params.
     */
    public void addTag(String subTitle) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_nft_list_tag, null);
        AppCompatTextView tag = inflate.findViewById(R.id.tag);
        tag.setText(subTitle);
        mExplainLayout.addView(inflate);
    }

    /**
     * 返回
     *
     * @param view
     */
    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    /**
     * 出现音乐播放器页面并计时消失
     */
    @OnClick(R.id.nft_image)
    public void showPlayLayout() {
        // The hide is scheduled only while playing, so paused controls stay on screen. Hides
        // already pending are not cancelled here.
        musicLayout.setVisibility( View.VISIBLE );
        if (isPlaying) {
            handler.postDelayed( () -> {
                musicLayout.setVisibility( View.GONE );
            }, HIDE_DELAY_MILLIS );
        }
    }

    /**
     * 播放或暂停音乐
     */
    @OnClick(R.id.play_button)
    public void toPlayOrPause() {
        // Starting posts a delayed hide of the controls; pausing cancels every pending hide so
        // they stay visible.
        if ("pause".equals(playState)) {
            isPlaying = true;
            aliPlayer.start();
            playState = "start";
            mPlayButton.setImageResource(R.drawable.icon_nft_music_pause);
            handler.postDelayed( () -> {
                musicLayout.setVisibility( View.GONE );
            }, HIDE_DELAY_MILLIS );
        } else {
            isPlaying = false;
            aliPlayer.pause();
            playState = "pause";
            mPlayButton.setImageResource(R.drawable.icon_nft_music_play);
            handler.removeCallbacksAndMessages( null );
        }
    }

    /**
     * 切换详情页面到详情界面并改变字体颜色
     * @param view
     */
    @OnClick(R.id.detail)
    public void toDetail(View view) {
        mDetailRecycler.setVisibility( View.VISIBLE );
        mNoticeMsg.setVisibility( View.GONE );
        mNftDetail.setTextColor( getColor( R.color.nftPriceColor ) );
        mNftNotice.setTextColor( getColor( R.color.nftInfoExplainTextColor ) );
    }

    /**
     * 切换详情页面到购买须知
     * @param view
     */
    @OnClick(R.id.notice)
    public void toNotice(View view) {
        mDetailRecycler.setVisibility( View.GONE );
        mNoticeMsg.setVisibility( View.VISIBLE );
        mNftNotice.setTextColor( getColor( R.color.nftPriceColor ) );
        mNftDetail.setTextColor( getColor( R.color.nftInfoExplainTextColor ) );
    }

    /**
     * 购买 NFT，未登录时跳转登录
     */
    @OnClick(R.id.button_buy)
    public void toBuyNft() {
        // Re-read because a login may have happened since initView; with no cookie the user goes
        // to quick login instead.
        userCookie = Hawk.get( "user_cookie", "" );
        if (TextUtils.isEmpty( userCookie )) {
            RouteNavigator.openRoute( "/ui/quickLogin" );
        } else {
            // The presenter answers through showPayInfo.
            mPresenter.getNftPayInfo( userCookie, goodsId, PAY_TYPE_BUY );
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showNftDetail(NftDetailBean nftDetailBean) {
        ImageLoader.loadUserHeader(this, nftDetailBean.getApp_cover(), mNftImage);
        mUpName.setText(nftDetailBean.getAuthor());
        mUpIntroduction.setText(nftDetailBean.getRelease());
        mNftName.setText(nftDetailBean.getTitle());
        // sub_title is comma-separated, so "a,b" gives two tags. Old tags are removed first so a
        // repeat call does not add duplicates.
        subTitles = nftDetailBean.getSub_title().split(",");
        mExplainLayout.removeAllViews();
        for (String subTitle : subTitles) {
            addTag( subTitle );
        }
        // Only the type "音频" shows the music controls at first.
        if ("音频".equals(nftDetailBean.getType())) {
            musicLayout.setVisibility(View.VISIBLE);
        } else {
            musicLayout.setVisibility(View.GONE);
        }
        mNftNum.setText(nftDetailBean.getCount());
        mNftPrice.setText(nftDetailBean.getPrice());
        mNftBuyPrice.setText("¥ " + nftDetailBean.getPrice());
        mNoticeMsg.setText(nftDetailBean.getBuy_tips());
        price = nftDetailBean.getPrice();
        goodsId = nftDetailBean.getId();
        detailAdapter.replaceData( nftDetailBean.getDescription() );
        switch (nftDetailBean.getSale_status()) {
            case "0":
                // 即将开售  隐藏购买  开始倒计时
                mButtonBuy.setVisibility( View.GONE );
                mCountDownLayout.setVisibility( View.VISIBLE );
                mButtonBuy.setClickable( false );
                mButtonBuy.setTextColor( getColor( R.color.nftPriceColor ) );
                mBegin.setText( "即将开售" );
                mBegin.setTextColor( getColor( R.color.nftInfoAuthorNameColor ) );
                // sale_time_diff is read as seconds, so "90" gives a 90000 ms countdown ticking
                // every 1000 ms. A non-numeric value makes parseLong throw NumberFormatException.
                countDownTimer = new CountdownViewTimer( mCountDownLayout, mCountDown, mButtonBuy, Long.parseLong( nftDetailBean.getSale_time_diff() ) * 1000, 1000 );
                countDownTimer.start();
                break;
            case "1":
                // 显示购买  隐藏倒计时
                mButtonBuy.setVisibility( View.VISIBLE );
                mCountDownLayout.setVisibility( View.GONE );
                mButtonBuy.setClickable( true );
                mButtonBuy.setText( "购买" );
                mButtonBuy.setTextColor( getColor( R.color.nftPriceColor ) );
                mBegin.setText( "即将开售" );
                mBegin.setTextColor( getColor( R.color.nftInfoAuthorNameColor ) );
                break;
            case "2":
                // 已售罄   显示 已售罄
                mButtonBuy.setVisibility( View.VISIBLE );
                mCountDownLayout.setVisibility( View.GONE );
                mButtonBuy.setClickable( false );
                mButtonBuy.setText( "已售罄" );
                mButtonBuy.setTextColor( getColor( R.color.nftInfoExplainTextColor ) );
                mBegin.setText( "即将开售" );
                mBegin.setTextColor( getColor( R.color.nftInfoAuthorNameColor ) );
                break;
            case "3":
                // 敬请期待  显示开售时间
                mButtonBuy.setVisibility( View.GONE );
                mCountDownLayout.setVisibility( View.VISIBLE );
                mButtonBuy.setClickable( false );
                mBegin.setText( "敬请期待" );
                mBegin.setTextColor( getColor( R.color.nftInfoAuthorNameColor ) );
                mCountDown.setText( nftDetailBean.getSale_time_format() );
                mCountDown.setTextColor( getColor( R.color.nftInfoAuthorNameColor ) );
            // Case "3" falls through to here, and this only breaks.
            default:
                break;
        }
        // The resource is serialized with fastjson and parsed back as ResourceEntity. Its URL
        // becomes the data source and is prepared so the play button can start it.
        NftDetailBean.ResourceEntity resourceEntity = CommonUtils.fromJson(JSON.toJSONString(nftDetailBean.getResource()),
                NftDetailBean.ResourceEntity.class);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(resourceEntity.getResource());
        aliPlayer.setDataSource(urlSource);
        aliPlayer.prepare();
        // duration is in seconds: it becomes the seek bar's maximum, and "125" shows as the time
        // for 125000 ms.
        mSeekBar.setMax(Integer.parseInt(resourceEntity.getDuration()));
        mTime.setText(CommonUtils.formatMmSs(Long.parseLong(resourceEntity.getDuration()) * 1000));
    }

    @Override
    public void showZfbPayInfo(ZFBPayInfoBean zfbPayInfoBean) {
        // payV2 blocks until Alipay returns, so it runs on a new thread and sends the result map
        // to payHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(NftDetailActivity.this);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(zfbPayInfoBean.getPaydata(), true);

            Message msg = new Message();
            msg.what = ALIPAY_WHAT;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void showWxPayInfo(WXPayInfoBean wxPayInfoBean) {
        // Copies the server's pay data field by field into a PayReq and sends it through wxApi,
        // registered in initView.
        Runnable payRunnable = () -> {
            PayReq payReq = new PayReq();
            payReq.appId = wxPayInfoBean.getPaydata().getAppid();
            payReq.partnerId = wxPayInfoBean.getPaydata().getPartnerid();
            payReq.prepayId = wxPayInfoBean.getPaydata().getPrepayid();
            payReq.packageValue = wxPayInfoBean.getPaydata().getPackageX();
            payReq.nonceStr = wxPayInfoBean.getPaydata().getNoncestr();
            payReq.timeStamp = wxPayInfoBean.getPaydata().getTimestamp();
            payReq.sign = wxPayInfoBean.getPaydata().getSign();
            wxApi.sendReq( payReq );
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void showPayInfo(NftPayInfoBean nftPayInfoBean) {
        // A new dialog replaces any earlier one in payDialog, which the success paths later
        // dismiss.
        payDialog = new PayNftDialog(this, price);
        new XPopup.Builder(this)
                .asCustom(payDialog)
                .show();
        payDialog.setOnBottomListener(type -> {
            // "wx" selects WeChat and any other type selects Alipay. Both need a network type
            // other than -1.
            if ("wx".equals(type)) {
                if (NetworkUtils.getNetworkType(NftDetailActivity.this) != -1) {
                    //是否安装了微信。false，则为没有安装
                    if (wxApi.isWXAppInstalled()) {
                        // Signs "bank_code=MOBILE_WEIXIN&user_token=<cookie>&id=<goods>" and sends
                        // it with PAY_TYPE_ORDER and this pay info's trade number; the presenter
                        // answers through showWxPayInfo.
                        mPresenter.getWxPayInfo(userCookie, WEIXIN_BANK_CODE,
                                nftPayInfoBean.getGoods(), SignUtils.sign("bank_code=" + WEIXIN_BANK_CODE + "&user_token=" +
                                        userCookie + "&id=" + nftPayInfoBean.getGoods()), PAY_TYPE_ORDER, nftPayInfoBean.getOut_trade_no());
                        ToastUtil.showToast(NftDetailActivity.this, "正在唤起微信支付，请稍后...");
                    } else {
                        ToastUtil.showToast(NftDetailActivity.this, getString(R.string.weixin_no_avilible));
                    }
                } else {
                    ToastUtil.showToast(NftDetailActivity.this, "无网络");
                }
            } else {
                if (NetworkUtils.getNetworkType(NftDetailActivity.this) != -1) {
                    // Same request with the Alipay bank code; the presenter answers through
                    // showZfbPayInfo.
                    mPresenter.getZfbPayInfo(userCookie, ZFB_BANK_CODE,
                            nftPayInfoBean.getGoods(), SignUtils.sign("bank_code=" + ZFB_BANK_CODE + "&user_token=" +
                                    userCookie + "&id=" + nftPayInfoBean.getGoods()), PAY_TYPE_ORDER, nftPayInfoBean.getOut_trade_no());
                    ToastUtil.showToast(NftDetailActivity.this, "正在唤起支付宝支付，请稍后...");
                } else {
                    ToastUtil.showToast(NftDetailActivity.this, "无网络");
                }
            }
        });
    }
}
