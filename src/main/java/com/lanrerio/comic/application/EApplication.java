/*
 * Sets up process-wide services for the app as a subclass of the platform Application.
 * attachBaseContext installs MultiDex first; onCreate then publishes the instance in a static
 * field and runs one initialisation pass. That pass configures logging and Hawk storage and stops
 * early inside the LeakCanary analysis process. Otherwise it starts leak detection, crash
 * reporting, ARouter, the Umeng share and analytics SDK, vendor push channels and a
 * notification-click handler, which copies push extras into instance fields and hands them to
 * AppUtils.routePushMessage. A static block applies SmartRefreshLayout defaults when the class
 * loads, before any layout is built.
 */
package com.lanrerio.comic.application;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.common.QueuedWork;
import com.lanrerio.comic.ui.layout.LottieRefreshFooter;
import com.lanrerio.comic.ui.layout.LottieRefreshHeader;
import com.lanrerio.comic.ui.layout.swipebacklayout.SwipeBackHelper;
import com.lanrerio.comic.utils.AppUtils;
import com.lanrerio.comic.utils.LogUtils;

import java.util.Map;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import com.orhanobut.hawk.Hawk;

public class EApplication extends Application {
    /**
     * Assigned in onCreate, so it is null until the platform has created the application;
     * ARouter.init receives it.
     */
    public static EApplication mContext;

    /**
     * 路由推送参数
     */
    private String type = "";
    /**
     * Routing values filled from the extras of a clicked push notification; they start as empty
     * strings.
     */
    private String cartoonId = "";
    private String userId = "";
    private String appreciateId = "";

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        initInitialize();
    }

    /**
     * Runs before onCreate, so MultiDex is installed before the initialisation pass touches
     * classes that may live in secondary dex files.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * 初始化操作
     */
    private void initInitialize() {
        //初始化日志管理
        LogUtils.setLogConfig(1, "Ecomic");
        // Initialised before the analyzer-process check, so Hawk is usable in every process of the
        // app, the LeakCanary one included.
        Hawk.init(this).build();
        //运行在LeakCanary分析进程中时直接返回
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // Everything below is skipped in the analysis process, so that process gets no crash
            // reporting, routing, analytics or push registration.
            return;
        }
        //安装内存泄漏检测
        LeakCanary.install(this);
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true);
        //初始化路由
        com.alibaba.android.arouter.launcher.ARouter.init(mContext);
        // 使用自定义线程池
        QueuedWork.isUseThreadPool = true;
        UMShareAPI.get(this);
        // Umeng logging is switched on only when AppUtils.isDebuggable reports a debuggable build.
        if (AppUtils.isDebuggable(this)) {
            UMConfigure.setLogEnabled(true);
        }
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "", 1, "YOUR_UMENG_MESSAGE_SECRET");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        /************************友盟推送******************************/
        MiPushRegistar.register(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        HuaWeiRegister.register(this);
        MeizuRegister.register(this, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        OppoRegister.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Registration reports through this callback; on success the device token is only written
        // to the log under the tag deviceToken.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i("deviceToken", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });

        // Invoked when the user taps a push notification; it turns the message extras into the
        // four routing fields and then opens a screen from them.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                Map<String, String> extra = uMessage.extra;
                // Keys type, cartoonId and userId fill their own fields; every other key is
                // written to appreciateId.
                for (Map.Entry<String, String> entry : extra.entrySet()) {
                    if (entry.getKey().equals("type")) {
                        type = entry.getValue();
                    } else if (entry.getKey().equals("cartoonId")) {
                        cartoonId = entry.getValue();
                    } else if (entry.getKey().equals("userId")) {
                        userId = entry.getValue();
                    } else {
                        appreciateId = entry.getValue();
                    }
                }
                // Hands the four values, together with the context of the click, to
                // AppUtils.routePushMessage.
                AppUtils.routePushMessage(context, type, cartoonId, userId, appreciateId);
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        SwipeBackHelper.init(this, null);
    }

    /**
     * 初始化全局属性
     */

    static {
        // Static initialiser: runs once when the class is loaded, before onCreate, so these
        // defaults are in place for every vector resource and SmartRefreshLayout used afterwards.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true); //矢量图兼容
        //所有刷新布局的默认设置
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            // Applied to each SmartRefreshLayout as it is constructed; a screen can still change
            // any of these on its own layout.
            layout.setEnableLoadMoreWhenContentNotFull(true);
            layout.setEnableOverScrollDrag(true);
            layout.setEnableScrollContentWhenLoaded(true);
            layout.setEnableOverScrollBounce(true);
            // Calls apply in order, so this setting leaves over-scroll drag disabled.
            layout.setEnableOverScrollDrag(false);
            layout.setEnableHeaderTranslationContent(true);
            // Rebound animation time in milliseconds.
            layout.setReboundDuration(500);
            // With the 50 dp header set below, a rate of 2.0 lets the header be pulled to 100 dp.
            layout.setHeaderMaxDragRate(2.0f);
            layout.setFooterHeight(50.0f);
            layout.setHeaderHeight(50.0f);
        });
        //默认刷新头
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Called once per layout, so each refresh layout gets its own header instance; the
            // footer creator below works the same way.
            return new LottieRefreshHeader(context);
        });
        //默认加载脚
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return new LottieRefreshFooter(context);
        });
    }
}
