/*
 * Collects static helpers for an Android comic app: network and Wi‑Fi checks, two countdowns that
 * write into a TextView, date and timestamp strings, request signing, JSON parsing, keyboard
 * control, push routing, installed-package checks, a fire-and-forget read report, clipboard
 * reading and a debug-flag test. Nothing is shared between the helpers except that buildSignature
 * and reportCartoonOpen both take their time value from currentTimestamp's seconds format. The
 * countdown helpers start timers that keep running after the call returns, and each one writes to
 * the given views on every tick.
 */
package com.lanrerio.comic.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import com.lanrerio.comic.R;
import com.lanrerio.comic.application.EApplication;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.PostBean;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * app的工具类
 */
public class AppUtils {

    /**
     * 判断是否联网
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context is not an error here; it falls through and reports no network.
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService
                    (Context.CONNECTIVITY_SERVICE);
            assert connectivityManager != null;
            NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();

            if (networkinfo != null) {
                // Both checks must pass, so a network that is present but not yet connected counts
                // as unavailable.
                return networkinfo.isAvailable() && networkinfo.isConnected();
            }
        }
        return false;
    }


    /**
     * Wifi是否连接
     */
    public static boolean isWifiConnected(Context context) {
        // Unlike isNetworkAvailable, there is no null check, so the context must be non-null.
        ConnectivityManager connectMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
        return networkInfo != null
                && (networkInfo.isConnected() && (networkInfo
                .getType() == ConnectivityManager.TYPE_WIFI));
    }


    /**
     * 验证码的倒计时
     */
    public static void startSendCodeCountdown(Activity activity, TextView textView) {

        // Runs for 60 seconds and ticks once per second; the view stays unclickable until onFinish
        // makes it clickable again.
        new CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                //是否销毁
                if (activity.isFinishing()) {
                    // Stopping the timer once the activity is finishing keeps later ticks from
                    // writing into the views of a closing screen.
                    this.cancel();
                } else {
                    textView.setClickable(false);
                    // Whole seconds are floored, so with 45300 ms left the label reads "45s 后重发".
                    textView.setText((millisUntilFinished / 1000) + "s " + "后重发");
                    textView.setTextColor(activity.getColor(R.color.sendCodeColor));
                }
            }

            @Override
            public void onFinish() {
                //是否销毁
                if (activity.isFinishing()) {
                    // The timer has already run out here, so this cancel only skips the view reset
                    // for a finishing activity.
                    this.cancel();
                } else {
                    //倒计时结束
                    textView.setText("重新获取");
                    textView.setClickable(true);
                    textView.setTextColor(activity.getColor(R.color.buttonClickableBgColor) );
                }
            }
        }.start();
    }

    /**
     * 以 时：分：秒 的格式显示倒计时
     */
    public static void startTimeCountdown(String time, TextView textView) {
        // time must be a decimal integer count of seconds, or parseInt throws
        // NumberFormatException before any timer starts.
        int seconds = Integer.parseInt(time);
        new CountDownTimer(seconds * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into days, hours, minutes and seconds by
                // subtracting each larger unit first. For 3725000 ms this gives 0 days, 1 hour, 2
                // minutes and 5 seconds, shown as "01：02：05". Days are computed but never
                // displayed, so hours show only the part left over after whole days.
                long numDay = (millisUntilFinished / (1000 * 60 * 60 * 24));
                long numHours = (millisUntilFinished - numDay * 1000 * 60 * 60 * 24) / (1000 * 60 * 60);
                long numMinutes = ((millisUntilFinished - numDay * 1000 * 60 * 60 * 24) - numHours * 1000 * 60 * 60) / (1000 * 60);
                long numSeconds = (((millisUntilFinished - numDay * 1000 * 60 * 60 * 24) - numHours * 1000 * 60 * 60) - numMinutes * 1000 * 60) / 1000;

                StringBuilder hours = new StringBuilder();
                // Values below 10 get a leading zero so each field is always at least two digits
                // wide.
                if (numHours < 10) {
                    hours.append("0").append(numHours);
                } else {
                    hours.append(numHours + "");
                }

                StringBuilder minute = new StringBuilder();
                if (numMinutes < 10) {
                    minute.append("0").append(numMinutes);
                } else {
                    minute.append(numMinutes + "");
                }

                StringBuilder second = new StringBuilder();
                if (numSeconds < 10) {
                    second.append("0").append(numSeconds);
                } else {
                    second.append(numSeconds + "");
                }
                textView.setText(hours + "：" + minute + "：" + second);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                // 结束后发出 time_over 事件
                EventBus.getDefault().post(MessageWrap.getInstance("time_over"));
                textView.setText("00：00：00");
                this.cancel();
            }
        }.start();
    }

    /**
     * 格式化时间
     */
    public static String formatDate(Date date, String format) {
        try {
            // A new formatter is built on each call, so callers on different threads never share
            // one. A bad pattern or a null date throws, which the catch turns into an empty
            // string.
            return new SimpleDateFormat(format).format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String currentTimestamp() {
        // Seconds since the epoch, floored; for example 12345 ms gives "12".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 创建签名
     */
    public static String buildSignature(String cartoonId, String chapterId, String mode, String time, String stoken) {
        // The string to sign is built from key and value pairs in a fixed order. The user_token
        // pair is added only when stoken is non-empty, so signed-out and signed-in requests sign
        // different strings. The result of SignUtils.sign is upper-cased.
        if (TextUtils.isEmpty(stoken)) {
            return SignUtils.sign("cartoon_id" + cartoonId + "chapter_id" + chapterId + "mode" + mode + "timestamp" + time).toUpperCase();
        } else {
            return SignUtils.sign("cartoon_id" + cartoonId + "chapter_id" + chapterId + "mode" + mode + "timestamp" + time + "user_token" + stoken).toUpperCase();
        }
    }

    /**
     * 按 @ 分割字符串, 最多取两段
     *
     * @param input 输入
     */
    public static List<String> splitByAt(String input) {
        // String.split drops trailing empty pieces, so "a@" gives one piece, "a", and "a@b" gives
        // "a" and "b". Three or more pieces match neither branch and give an empty list.
        String[] split = input.split("@");
        List<String> words = new ArrayList<>();
        if (split.length == 1) {
            words.add(input.split("@")[0]);
        }
        if (split.length == 2) {
            words.add(input.split("@")[0]);
            words.add(input.split("@")[1]);
        }
        return words;
    }

    /**
     * json 格式的字符串转化为一般的实体类
     */
    public static <T> T fromJson(String value, Class<T> classOfT) {
        // A new Gson is created on each call; parse errors are not caught and reach the caller.
        return new com.google.gson.Gson().fromJson(value, classOfT);
    }


    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Context context) {
        if (context != null) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The context is cast to Activity, so a non-Activity context throws
            // ClassCastException. When nothing has focus, nothing is hidden.
            View v = ((Activity) context).getCurrentFocus();
            if (v != null) {
                manager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because the input method shows the keyboard for the focused
            // view.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 获取手机屏幕的亮度
     *
     * @return 亮度值, 读取失败时为 0
     */
    public static int getScreenBrightness(Context context) {
        // The value is read straight from system settings. It is 0 when the setting cannot be
        // found.
        int bright = 0;
        try {
            bright = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return bright;
    }

    /**
     * push 消息的跳转
     */
    public static void routePushMessage(Context context, String pushType, String cartoonId, String userId, String dailyId) {
        // pushType is compared with string resources, so a null pushType throws. A type that
        // matches nothing opens no screen. Each branch opens the main screen first and then the
        // target screen, which leaves the target on top of main.
        if (pushType.equals(context.getString(R.string.push_lanrerio))) {
            RouteNavigator.openNewTask("/ui/main");
        } else if (pushType.equals(context.getString(R.string.push_cartoon))) {
            RouteNavigator.openNewTask("/ui/main");
            RouteNavigator.openNewTaskWithId("/ui/catalog", cartoonId);
        } else if (pushType.equals(context.getString(R.string.push_user))) {
            RouteNavigator.openNewTask("/ui/main");
            RouteNavigator.openNewTaskById("/ui/connoisseur", userId);
        } else if (pushType.equals(context.getString(R.string.push_appreciate))) {
            RouteNavigator.openNewTask("/ui/main");
            RouteNavigator.openTypedNewTask("/ui/dailyDetail", dailyId, "gone");
        }
    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWeChatInstalled(Context context) {
        // Scans every installed package for an exact, case-sensitive name match and stops at the
        // first hit.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断QQ是否安装
     */
    public static boolean isQqInstalled(Context context) {
        List<PackageInfo> pi = context.getPackageManager().getInstalledPackages(0);
        if (pi != null) {
            for (int i = 0; i < pi.size(); i++) {
                PackageInfo packageInfo = pi.get(i);
                String pn = packageInfo.packageName;
                // This check ignores case and accepts either of two package names.
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent" +
                        ".mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 阅读漫画上报
     */
    public static void reportCartoonOpen(String cartoonId, String chapterId) {
        // The event body is the PostBean serialized to JSON, with the time given in seconds from
        // currentTimestamp.
        PostBean postBean = new PostBean();
        postBean.setType("cartoon_open_view");
        postBean.setCartoon_id(cartoonId);
        postBean.setChapter_id(chapterId);
        postBean.setPlatform("ANDROID");
        postBean.setTime(AppUtils.currentTimestamp());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new com.google.gson.Gson().toJson(postBean));

        // The URL is the base_url resource plus "log", read through EApplication.mContext, which
        // must already be set.
        Request.Builder builder = new Request.Builder()
                .url(EApplication.mContext.getString(R.string.base_url) + "log")
                .post(requestBody);

        // The call is queued asynchronously, so this method returns at once. A new client is built
        // for each report, and the empty callbacks ignore both failures and responses.
        new OkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {

            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
            }
        });
    }

    public static boolean containsErrorCode(String message) {
        // Returns true as soon as the message contains any of the listed literal bracketed tags. A
        // null message throws.
        return message.contains("[E01]") || message.contains("[E02]") || message.contains("[E03]")
                || message.contains("[E04]") || message.contains("[E05]") || message.contains(
                "[E06]") || message.contains("[E07]") || message.contains("[E08]") || message
                .contains("[E09]") || message.contains("[E010]") || message.contains("[E011]") ||
                message.contains("[E012]") || message.contains("[E013]") || message.contains(
                "[E014]") || message.contains("[E015]") || message.contains("[E016]") || message
                .contains("[E017]") || message.contains("[E018]");

    }

    public static String getClipboardText(Context context) {
        String text = "";
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context
                .CLIPBOARD_SERVICE);
        // Only the first item of the primary clip is read. With no clip, no items or empty text,
        // the result is "".
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                CharSequence txt = clip.getItemAt(0).getText();
                text = String.valueOf(txt);
                if (TextUtils.isEmpty(text)) {
                    return "";
                }
            }
        }
        return text;
    }

    /**
     * 判断apk是否是debug版本
     */
    public static boolean isDebuggable(Context context) {
        try {
            // Tests the debuggable bit in the application flags; any exception while reading them
            // is treated as not debuggable.
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception ignored) {
        }
        return false;
    }

}
