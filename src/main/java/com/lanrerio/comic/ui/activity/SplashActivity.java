/*
 * Shows the launch screen. On some launches it first holds a privacy popup that can't be closed by
 * a back press or an outside tap, and continues only when the popup is dismissed. It then either
 * asks the presenter to check permissions or shows a stored splash image with a countdown before
 * opening the main route. The splash settings that setupSplash reads from Hawk drive both the
 * timer and toType, which opens the main route plus a target screen when the image is tapped. The
 * skip tap and onDestroy cancel the countdown so its onFinish does not open the main route again.
 */
package com.lanrerio.comic.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.presenter.GuidePresenter;
import com.lanrerio.comic.view.PlainView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.layout.PrivacyPolicyPopup;
import com.lanrerio.comic.ui.layout.PrivacyPolicyDialog;
import com.lanrerio.comic.utils.FileUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.SplashUtils;

import java.io.File;
import com.orhanobut.hawk.Hawk;

@Route(path = "/ui/splash")
public class SplashActivity extends BaseActivity<GuidePresenter> implements PlainView, ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Created only in setupSplash when the welcome flag is set and null otherwise, hence the null
     * checks before use.
     */
    private CountDownTimer countDownTimer;
    /**
     * These splash values are loaded from Hawk in setupSplash and read by toType, and they stay
     * null until then.
     */
    private String splashUrl;
    private String splashType;
    private String splashChapter;
    private String splashCartoon;
    private String splashCartoonType;
    /**
     * Countdown length in milliseconds, defaulting to 100, at which the skip label stays hidden.
     */
    private int displayTime = 0;
    /**
     * Mirrors the persisted permission_first flag so the permission check in setupSplash runs on
     * only one launch.
     */
    private boolean firstPermission = true;
    @BindView(R.id.image)
    ImageView mSplashImage;
    @BindView(R.id.skip)
    TextView mSkip;
    @BindView(R.id.logo_img)
    ImageView mSplashImageNor;


    @Override
    public void ShowToast(String info) {
        showToast(info);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new GuidePresenter(this, this);
    }

    @Override
    protected void initView() {
        // This is written before the reads below, so the version check further down reads back
        // this same value.
        Hawk.put("version_330", "3300");
        firstPermission = (boolean) Hawk.get("permission_first", true);
        Boolean first_main_dialog = (Boolean) Hawk.get("first_main_dialog", true);
        // setupSplash is deferred until this dialog is dismissed.
        if (first_main_dialog) {
            new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onCreated() {
                        }

                        @Override
                        public void beforeShow() {
                        }

                        @Override
                        public void onShow() {
                        }

                        @Override
                        public boolean onBackPressed() {
                            return false;
                        }

                        @Override
                        public void onDismiss() {
                            setupSplash();
                        }
                    })
                    .asCustom(new PrivacyPolicyDialog(this)).show();
        } else {
            String versionName = Hawk.get("version_330", "");
            boolean is_version_330 = (boolean) Hawk.get("is_version_330", false);
            // The second privacy popup appears until its dismissal stores is_version_330 as true,
            // and from then on launches go straight to setupSplash.
            if (!is_version_330) {
                if (versionName.equals("3300")) {
                    new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                            .setPopupCallback(new XPopupCallback() {
                                @Override
                                public void onCreated() {
                                }

                                @Override
                                public void beforeShow() {
                                }

                                @Override
                                public void onShow() {
                                }

                                @Override
                                public boolean onBackPressed() {
                                    return false;
                                }

                                @Override
                                public void onDismiss() {
                                    setupSplash();
                                    Hawk.put("is_version_330", true);
                                }
                            })
                            .asCustom(new PrivacyPolicyPopup(this)).show();
                } else {
                    setupSplash();
                }
            } else {
                setupSplash();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from opening the main route after the activity is gone, and
        // nulling drops this activity's reference to the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array skips the presenter; otherwise only the first permission's result
        // is passed on.
        if (grantResults.length != 0)
            mPresenter.onPermissionResult(grantResults[0]);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick(R.id.skip)
    public void toSkipMain(View v) {
        // The timer is null when setupSplash took the permission branch; otherwise cancelling
        // stops onFinish from opening the main route a second time.
        if (countDownTimer != null) countDownTimer.cancel();
        navigateToMain();
    }

    @OnClick(R.id.image)
    public void toType(View v) {
        MobclickAgent.onEvent(this, "A0130");
        // Maps the stored type strings "1" to "6" onto 0 to 5. "1" and any unlisted string leave
        // 0, which the second switch ignores, so the tap does nothing. For example, a stored "4"
        // gives 3 and opens the web page route with splashUrl.
        int type = 0;
        switch (splashType) {
            case "1":
                type = 0;
                break;
            case "2":
                type = 1;
                break;
            case "3":
                type = 2;
                break;
            case "4":
                type = 3;
                break;
            case "5":
                type = 4;
                break;
            case "6":
                type = 5;
                break;
        }
        // Each handled case opens the main route first, then the target screen, then finishes the
        // splash activity.
        switch (type) {
            case 1:
                RouteNavigator.openRoute("/ui/main");
                RouteNavigator.openComicDetail("/ui/catalog", splashUrl);
                finish();
                break;
            case 2:
                RouteNavigator.openRoute("/ui/main");
                RouteNavigator.openTypedDetail("/ui/dailyDetail", splashUrl, "gone");
                finish();
                break;
            case 3:
                RouteNavigator.openRoute("/ui/main");
                RouteNavigator.openWebPage("/ui/web", "", splashUrl);
                finish();
                break;
            case 4:
                RouteNavigator.openRoute("/ui/main");
                RouteNavigator.openAddress("/ui/splashWeb", splashUrl);
                finish();
                break;
            case 5:// 章节类型
                RouteNavigator.openRoute("/ui/main");
                // The cartoon type picks the reader: "2" uses the horizontal route, "3" the daily
                // route, and any other value, including the empty default, the vertical route.
                switch (splashCartoonType) {
                    case "2":
                        RouteNavigator.openReaderPosition("/ui/horizontal", splashCartoon, splashChapter, "", "VISIBLE");
                        finish();
                        break;
                    case "3":
                        RouteNavigator.openReader("/ui/daily", splashCartoon, splashChapter, "", "VISIBLE");
                        finish();
                        break;
                    default:
                        RouteNavigator.openReaderSecondary("/ui/vertical", splashCartoon, splashChapter, "", "VISIBLE");
                        finish();
                        break;
                }
                break;
        }

    }

    private void setupSplash() {
        // Without the welcome flag no splash image or timer is set up. The first such launch asks
        // the presenter to check permissions, and later ones do nothing further here.
        if ((boolean) Hawk.get("welcome", false)) {
            SplashUtils.init();
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
            String downloadImagePath = FileUtils.getExternalFilesPath(this) + "download/downloadImage.jpg";
            String downloadImage = Hawk.get("download_image_url");
            // The custom image is used only when a download URL is stored and the file at the
            // fixed path exists; otherwise the logo view is shown.
            if (TextUtils.isEmpty(downloadImage)) {
                mSplashImageNor.setVisibility(View.VISIBLE);
                mSplashImage.setVisibility(View.GONE);
            } else {
                if (FileUtils.fileExists(downloadImagePath)) {
                    // DiskCacheStrategy.NONE keeps Glide from writing or reusing a disk-cache copy
                    // for this fixed file path.
                    Glide.with(this).load(Uri.fromFile(new File(downloadImagePath))).diskCacheStrategy(DiskCacheStrategy.NONE).into(mSplashImage);
                    mSplashImageNor.setVisibility(View.GONE);
                    mSplashImage.setVisibility(View.VISIBLE);
                } else {
                    mSplashImageNor.setVisibility(View.VISIBLE);
                    mSplashImage.setVisibility(View.GONE);
                }
            }
            splashType = Hawk.get("splash_type", "1");
            splashUrl = Hawk.get("splash_url", "");
            splashChapter = Hawk.get("splash_chapter", "");
            splashCartoon = Hawk.get("splash_cartoon", "");
            splashCartoonType = Hawk.get("splash_cartoon_type", "");
            // displayTime is in milliseconds and also controls the skip label, which is shown only
            // above the default of 100.
            displayTime = Hawk.get("display_time", 100);
            Log.e("displayTime", String.valueOf(displayTime));
            if (displayTime > 100) mSkip.setVisibility(View.VISIBLE);
            else mSkip.setVisibility(View.INVISIBLE);
            // Ticks once per second. With a displayTime of 3000, the first tick shows 3s, later
            // ticks show the integer seconds left, and onFinish opens the main route.
            countDownTimer = new CountDownTimer(displayTime, 1000) {
                @SuppressLint("SetTextI18n")
                public void onTick(long millisUntilFinished) {
                    // The null check skips the label update if the bound view field has been
                    // cleared.
                    if (mSkip != null) mSkip.setText(millisUntilFinished / 1000 + "s 跳过");
                }

                public void onFinish() {
                    navigateToMain();
                    cancel();
                }
            };
            countDownTimer.start();
        } else {
            if (firstPermission) {
                mPresenter.checkPermissions();
                firstPermission = false;
                Hawk.put("permission_first", false);
            }
        }
    }

    /**
     * finish removes the splash screen, so going back from the main route does not return to it.
     */
    private void navigateToMain() {
        RouteNavigator.openRoute("/ui/main");
        finish();
    }
}
