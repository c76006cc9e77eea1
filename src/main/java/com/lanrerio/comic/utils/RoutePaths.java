/*
 * Holds the path strings that name the app's screens, grouped by feature in the inline comments;
 * every value begins with /ui/ and no two are equal.
 */
package com.lanrerio.comic.utils;

/**
 * Every field is a compile-time constant, so the Java compiler copies its value into each class
 * that reads it; after changing a value, recompile those classes too.
 */
public class RoutePaths {
    //消息
    public static final String NOTICE = "/ui/notice";//提醒
    public static final String MESSAGE = "/ui/message";//私信
    public static final String NICKNAME = "/ui/nickname";
    public static final String REPLY = "/ui/reply";//回复我的
    public static final String FINGER = "/ui/finger";
    public static final String FANS = "/ui/fans";
    public static final String SYSTEM = "/ui/system";//系统通知
    public static final String REPLY_DETAIL = "/ui/replyDetail";
    public static final String VERIFICATION = "/ui/verification";

    //其他
    public static final String PAY = "/ui/pay";
    public static final String WALLET = "/ui/wallet";
    public static final String DEAL = "/ui/deal";
    public static final String BUY = "/ui/buy";

    //日漫详情
    public static final String COMIC_APPRECIATE = "/ui/comic/appreciate";
    public static final String DAILY_DETAIL = "/ui/dailyDetail";//日漫详情
    public static final String DAILY_DETAIL_PREVIEW = "/ui/dailyDetailPreview";//日漫预览详情

    //评论
    public static final String COMMENT_DETAIL = "/ui/commentDetail";//评论详情
    public static final String COMMENT_HOT_ALL = "/ui/commentHotAll";
    public static final String COMMENT_ALL = "/ui/commentAll";//全部评论

    //漫画
    public static final String SEARCH = "/ui/search";
    public static final String RECENT = "/ui/recent";
    public static final String USER_APPRECIATE_LIST= "/ui/userAppreciateList";
    public static final String DRAFT = "/ui/draft";//草稿

    public static final String REPORT = "/ui/report";//举报

    //画评编辑
    public static final String APPRECIATION_EDIT = "/ui/appreciationEdit";//常规
    /**
     * A different value from APPRECIATION_EDIT, so each editor has its own path.
     */
    public static final String APPRECIATION_EDIT2 = "/ui/appreciationEdit2";//新版

    //开屏页
    public static final String SPLASH = "/ui/splash";

    //创建连载
    public static final String CREATE_ISSUE = "/ui/createIssue";
    //画评/连载/评论三个回复框中间页
    public static final String GUIDE = "/ui/guide";
    //连载列表
    public static final String  ISSUE_LIST= "/ui/issueList";
    //首页
    public static final String MAIN = "/ui/main";
    //连载编辑
    public static final String  ISSUE_EDIT= "/ui/issueEdit";
    //文章
    public static final String  ARTICLE= "/ui/article";
    //热推日漫投稿
    public static final String  RELEASE= "/ui/release";
    //资深会员申请
    public static final String  CONNOISSEUR= "/ui/connoisseur";
    //帖子
    public static final String  POST= "/ui/post";
    public static final String  SETTING= "/ui/setting";//设置
    public static final String  POST_DETAIL= "/ui/postDetail";//帖子详情

    public static final String  FEEDBACK= "/ui/feedback";//意见反馈
    public static final String  ACCOUNT= "/ui/account";//账号安全
    public static final String  COLLECTION= "/ui/collection";//作品
    public static final String  ACCOUNT_RESULT= "/ui/accountResult";
    public static final String  FOLLOW= "/ui/follow";
    public static final String  AVATAR_PENDANT= "/ui/avatarPendant";//头像挂件
    public static final String  CUSTOMER= "/ui/customer";//客服
    public static final String  RANK= "/ui/rank";
    //登录模块
    public static final String  REGISTER= "/ui/register";//注册
    public static final String  SYSTEM_PERMISSION= "/ui/systemPermission";//获取系统权限
    public static final String  LOGIN= "/ui/login";//密码登录
    public static final String  CANCEL_ACCOUNT= "/ui/cancelAccount";//账号注销
    public static final String  QUICK_LOGIN= "/ui/quickLogin";//快捷登录
    public static final String  CHANGE_PHONE= "/ui/changePhone";//更换手机
    public static final String  RESET= "/ui/reset";//修改密码
    public static final String  CHANGE_NEW_PHONE= "/ui/changeNewPhone";//更换新手输入手机
    /**
     * Bare /ui/phone, distinct from the PHONE_BIND and CHANGE_PHONE paths around it.
     */
    public static final String  PHONE= "/ui/phone";
    public static final String  CHANGE_PHONE_DONE= "/ui/changePhoneDone";//更换新手机完成


    public static final String  PHONE_BIND= "/ui/phoneBind";//三方登录手机绑定

    public static final String  THREE_LOGIN_SETTING= "/ui/threeLoginSetting";//第三方登录设置

    public static final String  CATALOG= "/ui/catalog";//分类页

    //nft
    public static final String  NFT= "/ui/nft";//nft
    public static final String  VERTICAL= "/ui/vertical";

    public static final String  NFT_DETAIL= "/ui/nftDetail";//nft详情
    public static final String  HORIZONTAL= "/ui/horizontal";
    /**
     * Shares its description with NFT_COLLECT_LIST, but the two values differ; choose the constant
     * by its path, not by the comment.
     */
    public static final String  NFT_ORDER_LIST= "/ui/nftOrderList";//我的公众藏

    public static final String  DAILY= "/ui/daily";

    /**
     * Same description as NFT_COLLECT_DETAIL with a different value.
     */
    public static final String  NFT_ORDER_DETAIL= "/ui/nftOrderDetail";//公众藏详情
    //webView
    public static final String  H5= "/ui/h5";

    public static final String  NFT_COLLECT_LIST= "/ui/nftCollectList";//我的公众藏
    public static final String  WEB= "/ui/web";//webView
    public static final String  NFT_COLLECT_DETAIL= "/ui/nftCollectDetail";//公众藏详情
    public static final String  SPLASH_WEB= "/ui/splashWeb";//广告的webView
    public static final String  NFT_WEB= "/ui/nftWeb";//nft的 webView
    /**
     * /ui/all and ALL_APPRECIATE's /ui/allAppreciate are separate single-segment paths, not one
     * nested under the other.
     */
    public static final String  ALL= "/ui/all";//精选

    //画评列表
    public static final String  ALL_APPRECIATE= "/ui/allAppreciate";//画评列表

    //画评列表-编辑
    public static final String  EDIT= "/ui/edit";//画评列表-编辑
}
