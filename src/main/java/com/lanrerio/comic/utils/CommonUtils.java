/*
 * Static helpers used across the app: countdown timers that update a TextView, builders for
 * request signature strings passed to SignUtils, network and installed-package checks, date and
 * time formatting, keyboard and clipboard access, routing of push types through RouteNavigator,
 * and an asynchronous log upload. The class holds no state. uploadLog is the only method that
 * calls others in this class: it pulls in currentTimeSeconds, getMetaDataString and DeviceUtil
 * values to fill a PostBean. The timer and keyboard helpers touch views, so callers run them on
 * the main thread.
 */
package com.lanrerio.comic.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.PostBean;
import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.orhanobut.hawk.Hawk;

public class CommonUtils {

    /**
     * 重发倒计时60秒
     */
    public static void startResendTimer(Activity activity, TextView textView) {
        // Counts down 60 000 ms in 1 000 ms steps. The timer is only a local variable, so no
        // outside code can cancel it; it stops early only through the isFinishing checks below.
        CountDownTimer timer = new CountDownTimer(
                60 * 1000,
                1000
        ) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // A finishing activity ends the timer here, so no later tick touches its views.
                // onFinish repeats the check for the final callback.
                if (activity.isFinishing()) {
                    cancel();
                    return;
                }
                // Each tick disables clicks and uses the regular typeface. onFinish reverses both.
                textView.setClickable(false);
                textView.setTypeface(Typeface.DEFAULT);
                // Seconds come from integer division, so 59 999 ms left shows as 59s. The number
                // is bold dark gray and the suffix a lighter gray.
                textView.setText(Html.fromHtml("<strong><font color=#666666 >" + millisUntilFinished / 1000 + "s" +
                        "</font></strong><normal><font color=#999999> 后重发</font></normal>"));
            }

            @Override
            public void onFinish() {
                if (activity.isFinishing()) {
                    cancel();
                    return;
                }
                // Once the 60 s have run out, restores a clickable bold label in the clickable
                // button color.
                textView.setText("重新获取");
                textView.setClickable(true);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextColor(activity.getColor(R.color.buttonClickableBgColor));
            }
        };

        timer.start();
    }

    /**
     * Returns Unix time in whole seconds as a decimal string; integer division drops the
     * millisecond remainder.
     */
    public static String currentTimeSeconds() {
        long time = System.currentTimeMillis() / 1000;
        return String.valueOf(time);
    }

    /**
     * String 通过 @ 符号转成 List
     */
    public static List<String> splitByAt(String content) {
        // String.split drops trailing empty strings, so "a@b@" gives two parts and "" gives one
        // empty part. Input with four or more parts leaves the list empty, because none of the
        // branches below matches. A null content throws.
        String[] temp = content.split("@");
        List<String> list = new ArrayList<>();
        if (temp.length == 1) {
            String first = content.split("@")[0];
            list.add(first);
        }
        if (temp.length == 2) {
            String first = content.split("@")[0];
            String second = content.split("@")[1];
            list.add(first);
            list.add(second);
        }
        if (temp.length == 3) {
            String first = content.split("@")[0];
            String second = content.split("@")[1];
            String third = content.split("@")[2];
            list.add(first);
            list.add(second);
            list.add(third);
        }

        return list;
    }

    /**
     * 判断当前应用程序处于调试状态
     */
    public static boolean isDebuggable(Context context) {
        // Tests FLAG_DEBUGGABLE in the application flags. Any exception falls through to false.
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 判断网络连接是否有效
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean flag = false;
        // A null context reports no network instead of throwing.
        if (context != null) {
            //获取手机所有连接管理对象（包括wi-fi,net等连接的管理）
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取NetworkInfo对象
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            // Only the active network counts, and it must be both available and connected.
            if ((networkInfo != null) && (networkInfo.isAvailable()) && (networkInfo.isConnected())) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 判断QQ是否可用
     */
    public static boolean isQqInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        // Scans every installed package and matches either of two fixed package names without
        // regard to case. The scan stops at the first hit.
        List<PackageInfo> thePackList = pm.getInstalledPackages(0);
        for (int i = 0; i < thePackList.size(); i++) {
            PackageInfo temp = thePackList.get(i);
            String pn = temp.packageName;
            if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断微信是否可用
     */
    public static boolean isWeChatInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> thePackList = pm.getInstalledPackages(0);
        for (int i = 0; i < thePackList.size(); i++) {
            PackageInfo temp = thePackList.get(i);
            String pn = temp.packageName;
            // Unlike isQqInstalled, this check looks for one package name and is case-sensitive.
            if (pn.equals("com.tencent.mm")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断WiFi连接是否可用
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getActiveNetworkInfo();
        // Returns true only when the active network is Wi-Fi and connected. When the active
        // network is mobile data, the result is false.
        return wifiInfo != null && wifiInfo.isConnected() &&
                wifiInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /***
     * 拼接漫画章节接口需要的签名参数
     */
    public static String buildChapterSignature(String cartoonId, String chapterId, String mode, String timestamp, String userToken) {
        // Each parameter name is joined directly to its value, with keys in alphabetical order and
        // no separators. user_token is appended only when it is non-empty. For cartoonId 12,
        // chapterId 3, mode 1, timestamp 100 and no token, the signed text is
        // cartoon_id12chapter_id3mode1timestamp100, and SignUtils' result is upper-cased.
        if (TextUtils.isEmpty(userToken)) {
            String entryParam =
                    "cartoon_id" + cartoonId +
                            "chapter_id" + chapterId +
                            "mode" + mode +
                            "timestamp" + timestamp;
            return SignUtils.sign(entryParam).toUpperCase();
        } else {
            String entryParam =
                    "cartoon_id" + cartoonId +
                            "chapter_id" + chapterId +
                            "mode" + mode +
                            "timestamp" + timestamp +
                            "user_token" + userToken;
            return SignUtils.sign(entryParam).toUpperCase();
        }
    }

    /**
     * 设置CountDownTimer
     */
    public static void startCountdownTimer(String orderStatus, TextView tvCountdown) {
        // orderStatus is read as a whole number of seconds (Integer.parseInt throws on anything
        // else) and multiplied by 1000 to get milliseconds. The timer ticks once per second.
        CountDownTimer countDownTimer = new CountDownTimer(Integer.parseInt(orderStatus) * 1000, 1000) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds. For example, 3 723
                // 000 ms gives 1 h, 2 min and 3 s, shown as 01：02：03 with full-width colons. Hours
                // are not capped, so 100 h or more shows three digits.
                long hour = millisUntilFinished / (60 * 60 * 1000);
                long minute = (millisUntilFinished - hour * (60 * 60 * 1000)) / (60 * 1000);
                long second = (millisUntilFinished - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;
                String h;
                String m;
                String s;
                // Each part below 10 gets a leading zero, so every field shows at least two
                // digits.
                if (hour < 10) {
                    h = "0" + hour;
                } else {
                    h = "" + hour;
                }
                if (minute < 10) {
                    m = "0" + minute;
                } else {
                    m = "" + minute;
                }
                if (second < 10) {
                    s = "0" + second;
                } else {
                    s = "" + second;
                }

                tvCountdown.setText(h + "：" + m + "：" + s);
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onFinish() {
                // Posts a time_over message on the default EventBus before resetting the label, so
                // subscribers hear that the countdown has ended.
                EventBus.getDefault().post(MessageWrap.getInstance("time_over"));
                tvCountdown.setText("00：00：00");
                cancel();
            }
        };
        countDownTimer.start();
    }

    /**
     * 日期格式转换
     */
    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat s = null;
        try {
            // Creates a new formatter per call in the default locale and time zone. Any exception,
            // such as an invalid pattern or a null date, is caught and returns an empty string.
            s = new SimpleDateFormat(pattern);
            return s.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取屏幕亮度
     */
    public static int getScreenBrightness(Context context) {
        int nowBrightnessValue = 0;
        ContentResolver resolver = context.getContentResolver();
        try {
            // Returns 0 when the brightness setting is missing; otherwise returns the raw value
            // stored in system settings.
            nowBrightnessValue = android.provider.Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return nowBrightnessValue;
    }

    /**
     * 推送跳转处理
     */
    public static void handlePushJump(Context context, String type, String cartoonId, String userId, String dailyId) {
        // Compares type with four string resources in order and opens the matching route as a new
        // task. Only the id argument for that route is used. An unmatched type does nothing, and a
        // null type throws.
        if (type.equals(context.getString(R.string.push_lanrerio))) {
            RouteNavigator.openNewTask("/ui/main");
        } else if (type.equals(context.getString(R.string.push_cartoon))) {
            RouteNavigator.openNewTaskWithId("/ui/catalog", cartoonId);
        } else if (type.equals(context.getString(R.string.push_user))) {
            RouteNavigator.openNewTaskById("/ui/connoisseur", userId);
        } else if (type.equals(context.getString(R.string.push_appreciate))) {
            RouteNavigator.openTypedNewTask("/ui/dailyDetail", dailyId, "gone");
        }
    }

    /**
     * 拼接content接口需要的签名参数
     */
    public static String buildContentSignature(String mid, String content, String vr, String userToken, String timestamp) {

        // Uses the same scheme as buildChapterSignature: name-value pairs in alphabetical key
        // order with no separators. mid and user_token are each included only when non-empty,
        // which gives four variants. With content hi, timestamp 100, vr 2 and no mid or token, the
        // signed text is contenthitimestamp100vr2.
        if (TextUtils.isEmpty(userToken)) {
            if (TextUtils.isEmpty(mid)) {
                String entryParam =
                        "content" + content +
                                "timestamp" + timestamp +
                                "vr" + vr;
                return SignUtils.sign(entryParam).toUpperCase();
            } else {
                String entryParam =
                        "content" + content +
                                "mid" + mid +
                                "timestamp" + timestamp +
                                "vr" + vr;
                return SignUtils.sign(entryParam).toUpperCase();
            }
        } else {
            if (TextUtils.isEmpty(mid)) {
                String entryParam =
                        "content" + content +
                                "timestamp" + timestamp +
                                "user_token" + userToken +
                                "vr" + vr;
                return SignUtils.sign(entryParam).toUpperCase();
            } else {
                String entryParam =
                        "content" + content +
                                "mid" + mid +
                                "timestamp" + timestamp +
                                "user_token" + userToken +
                                "vr" + vr;
                return SignUtils.sign(entryParam).toUpperCase();
            }
        }
    }

    /**
     * 隐藏软件盘
     */
    public static void hideKeyboard(Context context) {
        // A non-null context must be an Activity, since it is cast to one to find the focused
        // view. With no focused view, nothing is hidden.
        if (context != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService
                    (Context.INPUT_METHOD_SERVICE);
            View view = ((Activity) context).getCurrentFocus();
            if (view != null) {
                // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                inputMethodManager.hideSoftInputFromWindow(view
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 取@的第二段字符串
     */
    public static String getSegmentAfterAt(String contentString) {
        // Returns the text between the first and second @. For example, a@b@c gives b and @b gives
        // b, while a@ or text without @ gives null.
        if (contentString.contains("@")) {
            String[] splitString = contentString.split("@");
            if (splitString.length > 1) {
                return splitString[1];
            }
        }
        return null;
    }

    /**
     * 判断字符串中是否含有emoji表情占位字符串
     */
    public static boolean hasEmojiTag(String string) {
        // Plain substring checks for the eighteen placeholders. Numbers 10 to 18 keep the 0 after
        // E, as in [E010], matching the tokens that EmojiUtil replaces.
        return string.contains("[E01]") ||
                string.contains("[E02]") ||
                string.contains("[E03]") ||
                string.contains("[E04]") ||
                string.contains("[E05]") ||
                string.contains("[E06]") ||
                string.contains("[E07]") ||
                string.contains("[E08]") ||
                string.contains("[E09]") ||
                string.contains("[E010]") ||
                string.contains("[E011]") ||
                string.contains("[E012]") ||
                string.contains("[E013]") ||
                string.contains("[E014]") ||
                string.contains("[E015]") ||
                string.contains("[E016]") ||
                string.contains("[E017]") ||
                string.contains("[E018]");
    }

    /**
     * json解析
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // Builds a new Gson instance on every call. Malformed JSON makes Gson throw.
        return new com.google.gson.Gson().fromJson(json, clazz);
    }

    /**
     * 软件盘的显示
     */
    public static void showKeyboard(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager) context.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // Focus is requested first because the input method attaches to the focused view.
            // Nothing happens if the service is unavailable.
            view.requestFocus();
            inputManager.showSoftInput(view, 0);
        }
    }

    /**
     * log日志接口
     */
    public static void uploadLog(Context context, String type, String mapping_type, String mapping_id, String remarks) {
        // Fills the log record from values stored in Hawk. A key that was never stored falls back
        // to an empty string, or to 0.0 for the coordinates.
        PostBean postBean = new PostBean();
        postBean.setProvince(Hawk.get("province", ""));
        postBean.setArea(Hawk.get("city", ""));
        postBean.setType(type);
        postBean.setSystem("android");
        // The creation time comes from currentTimeSeconds. The next line reads the clock again
        // only to log it.
        postBean.setCreate_time(currentTimeSeconds());
        Log.e("time", currentTimeSeconds());
        postBean.setLatitude(Hawk.get("latitude", "0.0"));
        postBean.setLongitude(Hawk.get("longitude", "0.0"));
        postBean.setUser_id(Hawk.get("user_id", ""));
        postBean.setVr(DeviceUtil.getVersionName());
        // The channel comes from the manifest meta-data key shown and is null when that key is
        // absent.
        postBean.setChannel(getMetaDataString(context,"UMENG_CHANNEL"));
        postBean.setUmeng_id(Hawk.get("umeng_id",""));
        postBean.setDevice_id(DeviceUtil.getImei());
        postBean.setMapping_id(mapping_id);
        postBean.setMapping_type(mapping_type);
        postBean.setRemarks(remarks);
        // Builds a new client for each upload, with 20-second connect, read and write timeouts.
        okhttp3.OkHttpClient okHttpClient = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), new com.google.gson.Gson().toJson(postBean));
        Log.e("call", new com.google.gson.Gson().toJson(postBean));
        // The target URL is the base_url string resource followed by log1.
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(context.getString(R.string.base_url) + "log1")
                .post(body)
                .build();
        // enqueue runs the request off the calling thread. The callbacks only log the outcome, so
        // a failed upload is neither retried nor reported to the caller.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@org.jetbrains.annotations.NotNull okhttp3.Call call, @org.jetbrains.annotations.NotNull IOException e) {
                Log.e("call", "失败");
            }

            @Override
            public void onResponse(@org.jetbrains.annotations.NotNull okhttp3.Call call, @org.jetbrains.annotations.NotNull okhttp3.Response response) {
                Log.e("call", "成功");
            }
        });
    }

    /**
     * 获取剪切板内容
     */
    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns the text of the first clip item, or an empty string when there is no clip, the
        // clip has no items, or the text is empty.
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                String text = String.valueOf(clip.getItemAt(0).getText());
                if (!TextUtils.isEmpty(text)) {
                    return text;
                }
            }
        }
        return "";
    }

    /**
     * 获取应用程序 AndroidManifest.xml 文件中 meta.data 节点中的某一个的值
     *
     * @param key meta.data 节点下面的key
     * @return meta.data 节点中某个key对应的值
     */
    public static String getMetaDataString(Context context, String key) {
        // Returns null for a null context or an empty key, and also for a missing package, absent
        // meta-data, or a key that has no string value.
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }

        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo.metaData != null) {
                    return appInfo.metaData.getString(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取当前日期字符串
     */
    public static String getTodayDate() {
        // Returns today's date as yyyy-MM-dd in the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date currentTime = new Date();
        return formatter.format(currentTime);
    }

    public static String formatMmSs(Long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        // Formatting in UTC treats the millis as a plain duration with no zone offset. For
        // example, 125 000 ms gives 02:05. Hours are dropped, so 3 725 000 ms also gives 02:05.
        formatter.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return formatter.format(millis);
    }

}
