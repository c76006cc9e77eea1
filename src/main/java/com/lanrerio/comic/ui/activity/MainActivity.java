/*
 * Main tab screen: it shows one of four fragments declared in the layout under a custom bottom
 * bar. On creation it starts the update check and the new-point check, whose results come back
 * through fillData and fillNewPointData. It also routes deep-link intents and push-notification
 * clicks to other screens, shows a one-time guide overlay, logs the app start at most once per
 * date, and clears stored login data once the stored token_exit time is far enough in the past.
 * The bottom bar and the fragment switching share isCheckPosition: resetBottomBtn restores the tab
 * that field names, so it must run before the field is set to the new tab.
 */
package com.lanrerio.comic.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebStorage;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;


import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.UMShareAPI;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.NewPointBean;
import com.lanrerio.comic.data.entity.UpdateVerBean;
import com.lanrerio.comic.presenter.AppUpdatePresenter;
import com.lanrerio.comic.view.NewPointView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.layout.UpdateDialog;
import com.lanrerio.comic.utils.ActivityUtil;
import com.lanrerio.comic.utils.CacheManager;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.FileUtils;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.orhanobut.hawk.Hawk;

@Route(path = "/ui/main")
public class MainActivity extends BaseActivity<AppUpdatePresenter> implements NewPointView<UpdateVerBean,NewPointBean> ,View.OnClickListener {

    ImageView mHome;

    ImageView mAppreciate;

    ImageView mBookshelf;

    ImageView mUser;

    ImageView mNewPoint;


    TextView mHomeTitle;

    TextView mAppreciateTitle;

    TextView mBookshelfTitle;

    TextView mUserTitle;


    RelativeLayout mHomeLayout;

    RelativeLayout mAppreciateLayout;

    RelativeLayout mBookshelfLayout;

    RelativeLayout mUserLayout;


    LottieAnimationView mHomeLottie;

    LottieAnimationView mAppreciateLottie;

    LottieAnimationView mBookshelfLottie;

    LottieAnimationView mUserLottie;


    LinearLayout mGuideLayout;

    LottieAnimationView mGuideLottie;


    /**
     * Fragments in tab order: index 0 home, 1 appreciate, 2 bookshelf, 3 user. selectTab indexes
     * into this list, so the order of the adds in initView decides which fragment each tab shows.
     */
    private List<Fragment> fragments;

    private FragmentManager fragmentManager;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Its starting value
     * of 0 means the first press always shows the toast.
     */
    private double mExitTime = 0;

    /**
     * Index of the tab whose bottom button is currently highlighted, numbered the same way as
     * fragments. It starts at 0 to match the home tab that initView selects.
     */
    private int isCheckPosition = 0;

    private PushAgent mPushAgent;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initPresenter(Intent intent) {
        // The activity serves as both the context and the NewPointView, so presenter results
        // arrive through the view methods further down.
        mPresenter = new AppUpdatePresenter(this,this);
    }

    @Override
    protected void initView() {

        mHome = (ImageView) findViewById(R.id.iv_home);
        mAppreciate = (ImageView) findViewById(R.id.btn_appreciate);
        mBookshelf = (ImageView) findViewById(R.id.btn_bookshelf);
        mUser = (ImageView) findViewById(R.id.btn_user);
        mNewPoint = (ImageView) findViewById(R.id.tab_new_point);
        mHomeTitle = (TextView) findViewById(R.id.tv_home);
        mAppreciateTitle = (TextView) findViewById(R.id.tv_appreciate);
        mBookshelfTitle = (TextView) findViewById(R.id.tv_bookshelf);
        mUserTitle = (TextView) findViewById(R.id.tv_user);
        mHomeLayout = (RelativeLayout) findViewById(R.id.layout_home);
        mAppreciateLayout = (RelativeLayout) findViewById(R.id.layout_appreciate);
        mBookshelfLayout = (RelativeLayout) findViewById(R.id.layout_bookshelf);
        mUserLayout = (RelativeLayout) findViewById(R.id.layout_user);
        mGuideLayout = (LinearLayout) findViewById(R.id.guide_layout);
        mHomeLottie = (LottieAnimationView) findViewById(R.id.home_lottie);
        mAppreciateLottie = (LottieAnimationView) findViewById(R.id.appreciate_lottie);
        mBookshelfLottie = (LottieAnimationView) findViewById(R.id.bookshelf_lottie);
        mUserLottie = (LottieAnimationView) findViewById(R.id.user_lottie);
        mGuideLottie = (LottieAnimationView) findViewById(R.id.guide_lottie);
        mHomeLayout.setOnClickListener(this);
        mAppreciateLayout.setOnClickListener(this);
        mBookshelfLayout.setOnClickListener(this);
        mUserLayout.setOnClickListener(this);
        mGuideLayout.setOnClickListener(this);
        fragments = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        fragments.add(fragmentManager.findFragmentById(R.id.fm_home));
        fragments.add(fragmentManager.findFragmentById(R.id.fm_appreciate));
        fragments.add(fragmentManager.findFragmentById(R.id.fm_bookshelf));
        fragments.add(fragmentManager.findFragmentById(R.id.fm_user));
        // The initial home selection uses the static pressed image rather than the Lottie
        // animation that onClick plays. The home layout is made unclickable so tapping the
        // already-selected tab does nothing.
        mHome.setImageResource(R.drawable.home_press);
        mHomeTitle.setTextColor(getColor(R.color.buttonClickableBgColor));
        mHomeLayout.setClickable(false);
        selectTab(0);
        mPresenter.checkAppUpdate();

        mPresenter.loadNewPoints(userCookie);

        regToWx();

        // The default of true means a fresh install sees the guide overlay. Tapping it in onClick
        // stores false, so it never appears again.
        if ((boolean) Hawk.get("first_guide_dialog",true)){
            mGuideLayout.setVisibility(View.VISIBLE);
            mGuideLottie.playAnimation();
        }

        // app_start holds the date of the last logged start, so the start log is uploaded at most
        // once per date. For example, a second launch on the same day finds the stored date equal
        // to today and skips the upload.
        if (!((String) Hawk.get("app_start", "")).equals(CommonUtils.getTodayDate())) {//只有在与当前日期不是同一天的时候，才会去调用该方法
            CommonUtils.uploadLog(MainActivity.this,"app_start", "","","打开APP");
            Hawk.put("app_start", CommonUtils.getTodayDate());
        }
        // token_exit is read as a millisecond timestamp. Stored login data is cleared only when
        // more than 15552000000 ms (180 days) have passed since it and a user cookie is still
        // stored, so a user with an empty cookie triggers no clearing.
        if (Hawk.get("token_exit")!=null){
            long tokenExit = (long) Hawk.get("token_exit");
            if (System.currentTimeMillis() - tokenExit > 15552000000L && !TextUtils.isEmpty((String) Hawk.get("user_cookie",""))){
                Hawk.put("user_info", "");
                Hawk.put("user_cookie", "");
                Hawk.put("save_issue", "");
                Hawk.put("is_bind_phone", "");
                Hawk.put( "", "");
                // Besides the stored keys, the app cache and all WebView web storage are wiped as
                // well.
                CacheManager.getInstance().clearCache(this);
                WebStorage.getInstance().deleteAllData();
            }
        }

        // Handles a deep link that launched this activity; later links that reach the running
        // instance come through onNewIntent.
        jumpWithIntent(getIntent());
        // Push clicks are routed by the message extras. Only the keys type, cartoonId, userId and
        // appreciateId are read and any other key is ignored. A missing key leaves its value as an
        // empty string before CommonUtils.handlePushJump receives all four.
        UmengNotificationClickHandler handler = new UmengNotificationClickHandler() {
            /**
             * 跳转到特定页面
             */
            @Override
            public void launchApp(Context context, UMessage msg) {
                String type = "";
                String cartoonId="";
                String userId="";
                String appreciateId = "";
                Set<Map.Entry<String, String>> entries = msg.extra.entrySet();
                for (Map.Entry<String, String> entry:entries){
                    String key = entry.getKey();
                    String value = entry.getValue();
                    switch (key){
                        case "type":
                            type = value;
                            break;
                        case "cartoonId":
                            cartoonId = value;
                            break;
                        case "userId":
                            userId = value;
                            break;
                        case "appreciateId":
                            appreciateId = value;
                            break;
                            default:
                                break;
                    }
                }

                CommonUtils.handlePushJump(context,type,cartoonId,userId,appreciateId);


            }
        };
        mPushAgent = PushAgent.getInstance(this);
        // Push registration runs only while no device token is stored. Once initUmengId's success
        // callback saves one, later launches skip it.
        if (TextUtils.isEmpty((String) Hawk.get("umeng_id",""))){
            initUmengId();
        }
        //设置通知栏点击回调
        mPushAgent.setNotificationClickHandler(handler);

    }



    /**
     * Registers the device for push. Both outcomes repeat the once-per-date start log from
     * initView, so whichever path runs first on a given date sends it and the others find today's
     * date already stored.
     */
    private void initUmengId() {
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                Hawk.put("umeng_id", deviceToken);
                if (!((String) Hawk.get("app_start", "")).equals(CommonUtils.getTodayDate())) {//只有在与当前日期不是同一天的时候，才会去调用该方法
                    CommonUtils.uploadLog(MainActivity.this,"app_start", "","","打开APP");
                    Hawk.put("app_start", CommonUtils.getTodayDate());
                }
            }
            @Override
            public void onFailure(String s, String s1) {
                if (!((String) Hawk.get("app_start", "")).equals(CommonUtils.getTodayDate())) {//只有在与当前日期不是同一天的时候，才会去调用该方法
                    CommonUtils.uploadLog(MainActivity.this,"app_start", "","","打开APP");
                    Hawk.put("app_start", CommonUtils.getTodayDate());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK, so results from screens it started
        // reach its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Each tab case first switches the visible fragment. It then calls resetBottomBtn while
        // isCheckPosition still names the old tab, and only afterwards records the new index;
        // swapping those two steps would reset the new tab instead of the old one. The chosen tab
        // hides its static icon, plays its Lottie animation and becomes unclickable until another
        // tab is picked.
        switch (v.getId()){
            case R.id.layout_home:
                selectTab(0);
                resetBottomBtn();
                isCheckPosition = 0;
                mHome.setVisibility(View.INVISIBLE);
                mHomeTitle.setTextColor(getColor(R.color.buttonClickableBgColor));
                mHomeLottie.setVisibility(View.VISIBLE);
                mHomeLottie.playAnimation();
                mHomeLayout.setClickable(false);
                break;
            case R.id.layout_appreciate:
                selectTab(1);
                resetBottomBtn();
                isCheckPosition = 1;
                mAppreciate.setVisibility(View.INVISIBLE);
                mAppreciateTitle.setTextColor(getColor(R.color.buttonClickableBgColor));
                mAppreciateLottie.setVisibility(View.VISIBLE);
                mAppreciateLottie.playAnimation();
                mAppreciateLayout.setClickable(false);
                // The appreciate, bookshelf and user cases set dark status-bar text and a white
                // navigation bar; the home case leaves the bars as they are.
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .navigationBarColor(R.color.colorWhite)
                        .init();
                break;
            case R.id.layout_bookshelf:
                selectTab(2);
                resetBottomBtn();
                isCheckPosition = 2;
                mBookshelf.setVisibility(View.INVISIBLE);
                mBookshelfTitle.setTextColor(getColor(R.color.buttonClickableBgColor));
                mBookshelfLottie.setVisibility(View.VISIBLE);
                mBookshelfLottie.playAnimation();
                mBookshelfLayout.setClickable(false);
                // Opening the bookshelf hides the new-point dot that fillNewPointData may have
                // shown.
                mNewPoint.setVisibility(View.GONE);
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .navigationBarColor(R.color.colorWhite)
                        .init();
                break;
            case R.id.layout_user:
                selectTab(3);
                resetBottomBtn();
                isCheckPosition = 3;
                mUser.setVisibility(View.INVISIBLE);
                mUserTitle.setTextColor(getColor(R.color.buttonClickableBgColor));
                mUserLottie.setVisibility(View.VISIBLE);
                mUserLottie.playAnimation();
                mUserLayout.setClickable(false);
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .navigationBarColor(R.color.colorWhite)
                        .init();
                break;
            // Dismissing the guide stops its animation and stores the flag that initView checks,
            // so the overlay shows only until its first tap.
            case R.id.guide_layout:
                mGuideLottie.cancelAnimation();
                mGuideLayout.setVisibility(View.GONE);
                Hawk.put("first_guide_dialog",false);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back has to be pressed twice within 2000 ms to exit. A press at time t shows the toast
        // and stores t; a second press at t+1500 calls exitApp, while one at t+2500 only shows the
        // toast again and restarts the window. Returning true stops the default back handling from
        // finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtil.showToast(MainActivity.this, "再按一次返回键退出");
                mExitTime = System.currentTimeMillis();
            } else {
                ActivityUtil.getInstance().exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        jumpWithIntent(intent);
    }

    /**
     * The check runs 500 ms later on a Handler bound to the calling thread's looper. It acts only
     * on ACTION_VIEW intents that carry data: the query parameter type picks the route, and id is
     * passed to every target.
     */
    private void jumpWithIntent(Intent intent) {

        new Handler().postDelayed(() -> {
            if ("android.intent.action.VIEW".equals(intent.getAction())) {
                Uri uri = intent.getData();
                if (uri != null) {
                    String type = uri.getQueryParameter("type");
                    String id = uri.getQueryParameter("id");
                    String chapterId = uri.getQueryParameter("chapter_id");
                    String readerType = uri.getQueryParameter("reader_type");
                    // A missing type becomes an empty string so the switch cannot throw on null,
                    // and any type not listed navigates nowhere.
                    switch (type == null ? "" : type){
                        case "comicInfo":
                            RouteNavigator.openComicDetail("/ui/catalog",id);
                            break;
                        case "readerInfo":
                            // reader_type "1" opens the vertical reader and "2" the horizontal
                            // one. Any other value, including a missing one, opens the daily
                            // reader.
                            if ("1".equals(readerType)){
                                RouteNavigator.openReader("/ui/vertical", id, chapterId, "", "VISIBLE");
                            }else if ("2".equals(readerType)){
                                RouteNavigator.openReader("/ui/horizontal", id, chapterId, "", "VISIBLE");
                            }else {
                                RouteNavigator.openReader("/ui/daily", id, chapterId, "", "VISIBLE");
                            }
                            break;
                        case "appreciateInfo":
                            RouteNavigator.openTypedDetail("/ui/dailyDetail", id,"gone");
                            break;
                        case "appreciateUser":
                            RouteNavigator.openItemById("/ui/connoisseur", id);
                            break;
                    }
                }

            }
        },500);

    }


    /**
     * Hides every fragment in one transaction and then shows the one at index i, so only that tab
     * is visible after the commit. An i outside 0 to 3 makes get throw IndexOutOfBoundsException.
     */
    public void selectTab(int i) {

        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        for (int j = 0; j < fragments.size(); j ++){
            transaction.hide(fragments.get(j));
        }
        transaction.show(fragments.get(i));
        transaction.commit();
    }

    /**
     * Restores the tab named by isCheckPosition to its unselected look: normal icon, secondary
     * text colour, animation hidden and layout clickable again. Values outside 0 to 3 change
     * nothing.
     */
    public void resetBottomBtn(){

        switch (isCheckPosition){
            case 0:
                mHome.setImageResource(R.drawable.home_normal);
                mHomeTitle.setTextColor(getColor(R.color.SecondTextColor));
                mHome.setVisibility(View.VISIBLE);
                mHomeLottie.setVisibility(View.GONE);
                mHomeLayout.setClickable(true);
                break;
            case 1:
                mAppreciate.setImageResource(R.drawable.appreciate_normal);
                mAppreciateTitle.setTextColor(getColor(R.color.SecondTextColor));
                mAppreciate.setVisibility(View.VISIBLE);
                mAppreciateLottie.setVisibility(View.GONE);
                mAppreciateLayout.setClickable(true);
                break;
            case 2:
                mBookshelf.setImageResource(R.drawable.bookshelf_normal);
                mBookshelfTitle.setTextColor(getColor(R.color.SecondTextColor));
                mBookshelf.setVisibility(View.VISIBLE);
                mBookshelfLottie.setVisibility(View.GONE);
                mBookshelfLayout.setClickable(true);
                break;
            case 3:
                mUser.setImageResource(R.drawable.user_normal);
                mUserTitle.setTextColor(getColor(R.color.SecondTextColor));
                mUser.setVisibility(View.VISIBLE);
                mUserLottie.setVisibility(View.GONE);
                mUserLayout.setClickable(true);
                break;
        }
    }

    @Override
    public void fillData(UpdateVerBean updateVer) {
        // update and force are compared with the string "1". The two dialog calls differ only in
        // the boolean passed as force.
        if (updateVer.getUpdate().equals("1")){
            if (updateVer.getForce().equals("1")){
                new UpdateDialog().showDialog(this,true,updateVer.getDownloadurl(),updateVer.getContent());
            }else{
                new UpdateDialog().showDialog(this,false,updateVer.getDownloadurl(),updateVer.getContent());
            }
        }

        // The splash image is downloaded when the server sends a URL different from the stored
        // one. It is also downloaded when the URL matches but download/downloadImage.jpg is
        // missing from the external files path. An empty URL clears the stored URL instead.
        if (!TextUtils.isEmpty(updateVer.getAndroid_loading())){
            if (((String) Hawk.get("download_image_url", "")).equals(updateVer.getAndroid_loading())){
                if (!FileUtils.fileExists(FileUtils.getExternalFilesPath(this) + "download/downloadImage.jpg")){
                    ImageLoader.downloadImage(this,updateVer.getAndroid_loading());
                }
            }else{
                ImageLoader.downloadImage(this,updateVer.getAndroid_loading());
            }
        }else{
            Hawk.put("download_image_url","");
        }

        // A non-empty display_time is parsed as an integer and multiplied by 1000, so "3" is
        // stored as 3000. When it is empty, 100 is stored directly.
        if (!TextUtils.isEmpty(updateVer.getDisplay_time())){
            Hawk.put("display_time",Integer.parseInt(updateVer.getDisplay_time())*1000);
        }else{
            Hawk.put("display_time",100);
        }

        // The splash fields are copied as received; splash_url and splash_chapter are both set
        // from getMapping_str.
        Hawk.put("splash_type",updateVer.getType());
        Hawk.put("splash_url",updateVer.getMapping_str());
        Hawk.put("splash_cartoon",updateVer.getChapter_cartoon_id());
        Hawk.put("splash_cartoon_type",updateVer.getChapter_cartoon_type());
        Hawk.put("splash_chapter",updateVer.getMapping_str());
    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void showErrorView(String tag) {

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void fillNewPointData(NewPointBean newPoint) {



        // The dot shows only for a non-empty update_tip. A null tip also hides it, since
        // TextUtils.isEmpty treats null as empty.
        if (TextUtils.isEmpty(newPoint.getUpdate_tip())){
            mNewPoint.setVisibility(View.GONE);
        }else{
            mNewPoint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the WeChat API client for this context and registers the app ID with WeChat.
     */
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

}
