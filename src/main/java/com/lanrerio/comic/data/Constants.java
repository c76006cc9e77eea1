/*
 * Holds fixed values shared across the program: string keys, boolean defaults and integer values,
 * all public static final so any class can read them without an instance. Because each primitive
 * and string here is a compile-time constant, Java copies its value into every class that reads
 * it, so after changing a value all of those classes must be recompiled or they keep the old one.
 */
package com.lanrerio.comic.data;

public class Constants {
    /**
     * GUIDE_MODEL and DEFAULT_GUIDE_MODEL hold opposite values, true and false, so swapping one
     * for the other flips the result.
     */
    public static final boolean GUIDE_MODEL = true;
    public static final boolean DEFAULT_GUIDE_MODEL = false;
    public static final int CACHE_DAYS = 1;
    public static final int KEYBOARD = 500;
    public static final String WELCOME = "welcome";
    /**
     * Apart from VISIBLE and GONE, the string values are lower-case snake case, and no two string
     * constants in the class share a value; a new key should keep that so it cannot match an
     * existing one.
     */
    public static final String USER_ID="user_id";
    public static final String USER_COOKIE="user_cookie";
    public static final String INVITE_CODE="invite_code";
    public static final String USER_INFO="user_info";
    public static final String APPRECIATE_CACHE="appreciate_cache";
    public static final String WEB_CACHE="web_cache";
    public static final String HOME_CACHE="home_cache";
    public static final String UPDATE_CACHE="update_cache";
    /**
     * HEIGHT shares the value 0 with HORIZONTAL, and KEYBOARD shares 500 with LOADING_DISMISS, so
     * an int read back alone cannot tell these constants apart.
     */
    public static final int HEIGHT = 0;
    public static final String KEYBOARD_HEIGHT = "keyboard_height";
    /**
     * The three rank constants are named TOADY, but their values are spelled today_rank_one,
     * today_rank_two and today_rank_three, so code must refer to them by the constant names.
     */
    public static final String TOADY_RANK_ONE = "today_rank_one";
    public static final String TOADY_RANK_TWO = "today_rank_two";
    public static final String TOADY_RANK_THREE = "today_rank_three";
    /**
     * FLOW is the string flow_switch, while FLOW_SWITCH is a separate boolean set to true; PUSH
     * and PUSH_SWITCH split the same way into a string and a boolean.
     */
    public static final String FLOW = "flow_switch";
    public static final boolean FLOW_SWITCH = true;
    /**
     * The constant is named HD_MODE, but its value ends in model, not mode.
     */
    public static final String HD_MODE = "hd_model";
    public static final boolean PUSH_SWITCH = true;
    public static final String PUSH = "push_switch";
    public static final String LAST_START_TIME = "last_start_time";
    public static final String SPLASH_DOWNLOAD_IMAGE = "download_image_url";
    public static final String SPLASH_URL = "splash_url";
    public static final String FIRST_LOGIN = "first_login";
    public static final String SPLASH_TYPE = "splash_type";
    public static final boolean DEFAULT_LOGIN = true;
    public static final int DAILY = 2;
    public static final String SPLASH_DISPLAY_TIME = "display_time";
    public static final String VISIBLE = "VISIBLE";
    public static final String GONE = "GONE";
    /**
     * VERTICAL is 1 and HORIZONTAL is 0, so a comparison against one of them always excludes the
     * other.
     */
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 0;
    public final static String COMIC_OPEN_OR_RETRACT="comic_state";
    public static final int JD_HIDE_TIME = 1500;
    public static final int LOADING_DISMISS = 500;
    public static final int DIALOG_DISMISS = 1000;
    public static final String TOKEN_EXIT = "token_exit";
    public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";
    public static final String FIRST_GUIDE_DIALOG = "first_guide_dialog";
    public static final String FIRST_MAIN_DIALOG = "first_main_dialog";
    public static final int SKIP_TIME = 3000;
    /**
     * NONE is 3, DAILY is 2 and CACHE_DAYS is 1, so these three ints stay distinct from one
     * another.
     */
    public static final int NONE = 3;
    public static final int JUMP_TIME = 2000;
    public static final String READER_JAPAN_TIPS="reader_japan_tips";
    public static final String RECHARGE_AGREEMENT="recharge_agreement";
    public static final String READER_CHINA_TIPS = "reader_china_tips";
    /**
     * STANDAR holds the full word standard; together with SUPPER and HIGH it gives three distinct
     * strings.
     */
    public static final String SUPPER = "supper";
    public static final String HIGH = "high";
    public static final String STANDAR = "standard";
    public static final String READER_MODEL = "reader_model";
    public static final String COMIC_COIN_NUM = "comic_coin_num";
    public static final String UMENG_APPID = "YOUR_UMENG_APPID";
    public static final String UMENG_SECRET = "YOUR_UMENG_SECRET";
    public static final String MI_APPID = "YOUR_MI_APPID";
    public static final String MI_KEY = "YOUR_MI_KEY";
    public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
    public static final String WEIXIN_SECRET = "YOUR_WEIXIN_SECRET";
    public static final String QQ_APPID = "YOUR_QQ_APPID";
    public static final String QQ_SECRET = "YOUR_QQ_SECRET";
    public static final String WEBO_APPID = "YOUR_WEBO_APPID";
    public static final String WEBO_SECRET = "YOUR_WEBO_SECRET";
    public static final String OPPO_KEY = "YOUR_OPPO_KEY";
    public static final String OPPO_SECRET = "YOUR_OPPO_SECRET";
    public static final String MEIZU_APPID = "YOUR_MEIZU_APPID";
    public static final String MEIZU_KEY = "YOUR_MEIZU_KEY";
    /**
     * HIDEBOTTOMSHEET is 300, a value not shared by any other int constant in the class.
     */
    public static final int HIDEBOTTOMSHEET = 300;
}
