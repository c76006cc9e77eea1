/*
 * Declares the app's HTTP API as a Retrofit service interface, whose implementation Retrofit
 * generates at runtime. Each method maps one call to a relative URL and sends its String arguments
 * as query parameters, form fields or a multipart part. Each method returns an RxJava 1 Observable
 * of BaseBean, which wraps the typed payload; the request runs only when that Observable is
 * subscribed to. No state is shared between calls: each call that needs the signed-in user takes
 * user_token as its own argument.
 */
package com.lanrerio.comic.network;

import com.lanrerio.comic.data.entity.AllComicListBean;
import com.lanrerio.comic.data.entity.AppreciateBean;
import com.lanrerio.comic.data.entity.ArticleBean;
import com.lanrerio.comic.data.entity.ArticleCommentListBean;
import com.lanrerio.comic.data.entity.ArticleCommentPubBean;
import com.lanrerio.comic.data.entity.BannerBean;
import com.lanrerio.comic.data.entity.BaseBean;
import com.lanrerio.comic.data.entity.BuyListBean;
import com.lanrerio.comic.data.entity.CartoonCategoryBean;
import com.lanrerio.comic.data.entity.CodeBean;
import com.lanrerio.comic.data.entity.CollectionBean;
import com.lanrerio.comic.data.entity.ComicHelpBean;
import com.lanrerio.comic.data.entity.ComicInfoBean;
import com.lanrerio.comic.data.entity.CommentDetail;
import com.lanrerio.comic.data.entity.CommentListBean;
import com.lanrerio.comic.data.entity.CommentListBeanTwo;
import com.lanrerio.comic.data.entity.ConnoisseurBean;
import com.lanrerio.comic.data.entity.ConnoisseurInfoBean;
import com.lanrerio.comic.data.entity.DealListBean;
import com.lanrerio.comic.data.entity.FansListBean;
import com.lanrerio.comic.data.entity.FingerListBean;
import com.lanrerio.comic.data.entity.FollowBean;
import com.lanrerio.comic.data.entity.ForgetBean;
import com.lanrerio.comic.data.entity.GetCommentBean;
import com.lanrerio.comic.data.entity.GetShareBean;
import com.lanrerio.comic.data.entity.HistoryBean;
import com.lanrerio.comic.data.entity.HomeBean;
import com.lanrerio.comic.data.entity.IsFollowBean;
import com.lanrerio.comic.data.entity.LoginBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.data.entity.NoticeDetailBean;
import com.lanrerio.comic.data.entity.NoticeListBean;
import com.lanrerio.comic.data.entity.PayListBean;
import com.lanrerio.comic.data.entity.RankBean;
import com.lanrerio.comic.data.entity.ReaderBean;
import com.lanrerio.comic.data.entity.ReaderCatalogBean;
import com.lanrerio.comic.data.entity.RecentBean;
import com.lanrerio.comic.data.entity.RecommendBean;
import com.lanrerio.comic.data.entity.RecommendPositionBean;
import com.lanrerio.comic.data.entity.RegisterBean;
import com.lanrerio.comic.data.entity.ReplyDetailBean;
import com.lanrerio.comic.data.entity.ReplyListBean;
import com.lanrerio.comic.data.entity.SearchBean;
import com.lanrerio.comic.data.entity.SearchResultBean;
import com.lanrerio.comic.data.entity.SystemListBean;
import com.lanrerio.comic.data.entity.TodayBean;
import com.lanrerio.comic.data.entity.UpdateVerBean;
import com.lanrerio.comic.data.entity.UserCoinBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.data.entity.WXPayInfoBean;
import com.lanrerio.comic.data.entity.ZFBPayInfoBean;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    /**
     * SPLASH界面数据：检测版本更新
     */
    @GET("api/version/index")
    Observable<BaseBean<UpdateVerBean>> updateVer();

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<BaseBean<LoginBean>> login(@Query("loginName") String loginName
            , @Field("password") String password
            , @Query("type") String type
            , @Field("smsCode") String smsCode
            , @Query("invite_code") String invite_code);

    /**
     * 用户注册
     */
    @FormUrlEncoded
    @POST("api/user/reg")
    Observable<BaseBean<RegisterBean>> register(@Query("phone") String phone
            , @Field("password") String password
            , @Field("smsCode") String smsCode
            , @Query("invite_code") String invite_code);

    /**
     * 忘记密码校验
     */
    @FormUrlEncoded
    @POST("api/user/reset")
    Observable<BaseBean<ForgetBean>> resetPassword(@Query("phone") String phone
            , @Field("password") String password
            , @Field("smsCode") String smsCode);

    /**
     * 注册：获取验证码
     */
    @GET("api/smscode/get")
    Observable<BaseBean<NoDataBean>> getSms(@Query("phone") String phone
            , @Query("token") String token
            , @Query("sessionId") String sessionId     //sessionId
            , @Query("sig") String sig //sig
            , @Query("scene") String scene //scene
            , @Query("act") String act);

    /**
     * HOME界面：首页推荐
     */
    @GET("api/index/index")
    Observable<BaseBean<HomeBean>> getHomeData();

    /**
     * Reader界面：阅读漫画
     */
    @GET("api/chapter/index")
    Observable<BaseBean<ReaderBean>> reader(@Query("cartoon_id") String cartoon_id
            , @Query("chapter_id") String chapter_id
            , @Query("mode") String mode
            , @Query("user_token") String user_token
            , @Query("timestamp") String timestamp
            , @Query("sign") String sign);

    /**
     * CATALOG界面：漫画目录
     */
    @GET("api/cartoon/dir")
    Observable<BaseBean<ReaderCatalogBean>> readerCatalog(@Query("user_token") String user_token,
                                                          @Query("id") String id, @Query("order") String order);

    /**
     * Reader界面：请求最新
     */
    @GET("api/index/recent")
    Observable<BaseBean<RecentBean>> getRecentList(@Query("order") String order);

    /**
     * TODAY界面：今日推荐
     */
    @GET("api/index/today")
    Observable<BaseBean<TodayBean>> getTodayData(@Query("user_token") String user_token);

    /**
     * BANNER：今日推荐轮播列表
     */
    @GET("api/recommend/today")
    Observable<BaseBean<BannerBean>> getBannerList();

    /**
     * BUY界面：购买信息
     */
    @GET("api/coincategory/lists")
    Observable<BaseBean<PayListBean>> payList(@Query("user_token") String user_token);

    /**
     * BUY界面：微信提交订单号
     */
    @GET("api/paygate/app")
    Observable<BaseBean<WXPayInfoBean>> wPayInfo(@Query("user_token") String user_token
            , @Query("bank_code") String bank_code
            , @Query("id") String id
            , @Query("sign") String sign
            , @Query("type") String type);

    /**
     * BUY界面：支付宝提交订单号
     */
    @GET("api/paygate/app")
    Observable<BaseBean<ZFBPayInfoBean>> zPayInfo(@Query("user_token") String user_token
            , @Query("bank_code") String bank_code
            , @Query("id") String id
            , @Query("sign") String sign
            , @Query("type") String type);

    /**
     * RANK界面：排行榜
     */
    @GET("api/ranking/list")
    Observable<BaseBean<RankBean>> getRankList(@Query("page") String page
            , @Query("pagesize") String pagesize, @Query("order") String order);

    /**
     * RECOMMEND界面：提交推荐
     */
    @GET("api/updown/index")
    Observable<BaseBean<NoDataBean>> isRecommend(@Query("user_token") String user_token
            , @Query("id") String id
            , @Query("type") String type
            , @Query("updown") String updown);

    /**
     * RE-RECOMMEND界面：获取之前推荐
     */
    @GET("/api/updown/getmy")
    Observable<BaseBean<RecommendBean>> reRecommend(@Query("user_token") String user_token
            , @Query("id") String id
            , @Query("type") String type);

    /**
     * Recommend界面：获取推荐数据
     */
    @GET("api/recommend/recommendPosition")
    Observable<BaseBean<RecommendPositionBean>> getRecommendList(@Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * CATEGORY界面：分类
     */
    @GET("api/cartoon/getCartoonCategory")
    Observable<BaseBean<CartoonCategoryBean>> cartoonCategoryList();

    /**
     * CATEGORY界面：列表
     */
    @GET("api/cartoon/list")
    Observable<BaseBean<AllComicListBean>> getAllComicList(@Query("page") String page
            , @Query("pagesize") String pagesize, @Query("cartoon_category_id") String cartoon_category_id
            , @Query("is_pay") String is_pay, @Query("is_end") String is_end, @Query("order") String order);

    /**
     * CATEGORY界面：添加收藏
     */
    @GET("/api/fav/add")
    Observable<BaseBean<NoDataBean>> addCollection(@Query("user_token") String user_token
            , @Query("mapping_id") String mapping_id, @Query("type") String type);

    /**
     * CATEGORY界面：取消收藏
     */
    @GET("/api/fav/delfav")
    Observable<BaseBean<NoDataBean>> deleteCollection(@Query("user_token") String user_token
            , @Query("list") String list);

    /**
     * CATEGORY界面：是否收藏过
     */
    @GET("/api/fav/isfav")
    Observable<BaseBean<NoDataBean>> isCollection(@Query("user_token") String user_token
            , @Query("mapping_id") String mapping_id, @Query("type") String type);

    /**
     * SEARCH界面：搜索热门列表
     */
    @GET("api/cartoon/searchlist")
    Observable<BaseBean<SearchBean>> searchList(@Query("keyword") String keyword
            , @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * SEARCH界面：搜索结果列表
     */
    @GET("api/cartoon/searchResult")
    Observable<BaseBean<SearchResultBean>> searchResultList(@Query("keyword") String keyword
            , @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * COLLECTION界面：收藏列表
     */
    @GET("api/fav/favlist")
    Observable<BaseBean<CollectionBean>> getCollectionList(@Query("user_token") String user_token
            , @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * HISTORY界面：阅读详情的历史
     */
    @GET("api/history/getbycartoon")
    Observable<BaseBean<HistoryBean>> getCartoonHistory(@Query("user_token") String user_token
            , @Query("cartoon_id") String cartoon_id);

    /**
     * 记录漫画阅读
     */
    @GET("api/history/add")
    Observable<BaseBean<NoDataBean>> addHistory(@Query("user_token") String user_token
            , @Query("chapter_id") String chapter_id
            , @Query("pic_number") String pic_number);

    /**
     * MINE界面：用户信息
     */
    @GET("api/user/info")
    Observable<BaseBean<UserInfoBean>> userInfo(@Query("user_token") String user_token);

    /**
     * MINE界面：更改头像（图片上传）
     */
    @Multipart
    @POST("upload/uploadimg")
    Observable<BaseBean<NoDataBean>> upLoadHead(@Query("user_token") String user_token
            , @Query("fromtype") String fromtype
            , @Part MultipartBody.Part parts);

    /**
     * MINE界面：编辑昵称
     */
    @POST("api/user/upnickname")
    Observable<BaseBean<NoDataBean>> updateNickName(@Query("user_token") String user_token
            , @Query("nick_name") String nick_name);

    /**
     * MINE界面：阅币数量
     */
    @GET("api/user/usercoin")
    Observable<BaseBean<UserCoinBean>> userCoin(@Query("user_token") String user_token);

    /**
     * MINE界面：购买记录
     */
    @GET("api/userbuy/lists")
    Observable<BaseBean<BuyListBean>> userBuyList(@Query("user_token") String user_token
            , @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * MINE界面：判断是否注册
     */
    @GET("api/user/isreg")
    Observable<BaseBean<NoDataBean>> isRegister(@Query("phone") String phone);

    /**
     * MINE界面：交易记录
     */
    @GET("api/usertrading/lists")
    Observable<BaseBean<DealListBean>> userDealList(@Query("user_token") String user_token
            , @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * MINE界面：填写验证码
     */
    @GET("api/code/usecode")
    Observable<BaseBean<CodeBean>> code(@Query("user_token") String user_token
            , @Query("code") String code);

    /**
     * COLLECTION界面：关注列表
     */
    @GET("api/fans/getmy")
    Observable<BaseBean<FollowBean>> getFollowList(@Query("user_token") String user_token
            , @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * FOLLOW界面：鉴赏家信息
     */
    @GET("api/user/getappreciate")
    Observable<BaseBean<ConnoisseurInfoBean>> getConnoisseurInfo(@Query("user_token") String user_token
            , @Query("user_id") String user_id);

    /**
     * MINE界面：推荐鉴赏家
     */
    @GET("api/appreciate/good")
    Observable<BaseBean<ConnoisseurBean>> getConnNewList(@Query("user_id") String user_id);

    /**
     * MINE界面：关注
     */
    @GET("api/fans/upfans")
    Observable<BaseBean<NoDataBean>> addFans(@Query("user_token") String user_token
            , @Query("to_uid") String to_uid, @Query("type") String type);

    /**
     * FOLLOW界面：是否关注
     */
    @GET("api/fans/isfans")
    Observable<BaseBean<IsFollowBean>> isFollow(@Query("user_token") String user_token
            , @Query("to_uid") String to_uid);

    /**
     * MINE界面：制作组详情
     */
    @GET("api/appreciate/info")
    Observable<BaseBean<ArticleBean>> getArticleData(@Query("id") String id);

    /**
     * MINE界面：制作详情评论
     */
    @GET("api/comment/pub")
    Observable<BaseBean<ArticleCommentPubBean>> sendComment(@Query("user_token") String user_token
            , @Query("mapping_id") String mapping_id, @Query("mapping_type") String mapping_type
            , @Query("content") String content
            , @Query("father_id") String father_id, @Query("top_id") String top_id);

    /**
     * MINE界面：分享鼓励（内容增加）
     */
    @POST("api/share/addshare")
    Observable<BaseBean<NoDataBean>> addShare(@Query("id") String id
            , @Query("type") String type);

    /**
     * MINE界面：分享鼓励（次数获取）
     */
    @GET("api/share/getsharecount")
    Observable<BaseBean<GetShareBean>> getShareNum(@Query("id") String id
            , @Query("type") String type);

    /**
     * MINE界面：更多制作
     */
    @GET("api/appreciate/index")
    Observable<BaseBean<AppreciateBean>> getAppreciateData(@Query("page") String page
            , @Query("pagesize") String pagesize, @Query("type") String type, @Query("mapping_id") String mapping_id);

    /**
     * MINE界面：制作详情评论列表
     */
    @GET("api/comment/commentlists")
    Observable<BaseBean<ArticleCommentListBean>> commentWebList(@Query("user_token") String user_token
            , @Query("mapping_id") String mapping_id, @Query("mapping_type") String mapping_type
            , @Query("type") String type, @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * MINE界面：制作详情评论列表回复
     */
    @GET("api/comment/pub")
    Observable<BaseBean<ArticleCommentListBean.ListBean>> addWebCommentList(@Query("user_token") String user_token
            , @Query("mapping_id") String mapping_id, @Query("mapping_type") String mapping_type
            , @Query("content") String content
            , @Query("father_id") String father_id);

    /**
     * INFO界面：漫画详情
     */
    @GET("api/cartoon/info")
    Observable<BaseBean<ComicInfoBean>> comicInfo(@Query("user_token") String user_token
            , @Query("id") String id);

    /**
     * 购买漫画
     */
    @GET("api/userbuy/index")
    Observable<BaseBean<NoDataBean>> buyComic(@Query("user_token") String user_token
            , @Query("commic_id") String commic_id
            , @Query("chapter_id") String chapter_id);

    /**
     * INFO界面：对漫画点赞
     */
    @GET("api/finger/index")
    Observable<BaseBean<NoDataBean>> addFinger(@Query("user_token") String user_token
            , @Query("mapping_id") String mapping_id, @Query("type") String type);

    /**
     * INFO界面：评论详情列表回复
     */
    @GET("api/comment/pub")
    Observable<BaseBean<CommentListBean.ListBean>> addCommentList(@Query("user_token") String user_token
            , @Query("mapping_id") String mapping_id, @Query("mapping_type") String mapping_type
            , @Query("content") String content
            , @Query("father_id") String father_id);

    /**
     * INFO界面：漫画评论
     */
    @GET("api/comment/commentlists")
    Observable<BaseBean<CommentListBean>> commentList(@Query("user_token") String user_token
            , @Query("mapping_id") String mapping_id, @Query("mapping_type") String mapping_type
            , @Query("type") String type, @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * INFO界面：评论最热列表
     */
    @GET("api/comment/commentlists")
    Observable<BaseBean<CommentListBeanTwo>> commentHotList(@Query("user_token") String user_token
            , @Query("page") String page, @Query("pagesize") String pagesize, @Query("type") String type
            , @Query("mapping_type") String mapping_type, @Query("mapping_id") String mapping_id
            , @Query("order_type") String order_type);

    /**
     * INFO界面：评论数量
     */
    @GET("api/comment/getcommentcount")
    Observable<BaseBean<GetCommentBean>> getCommentNum(@Query("type") String type
            , @Query("mapping_type") String mapping_type, @Query("mapping_id") String mapping_id);

    /**
     * INFO界面：评论最新列表
     */
    @GET("api/comment/commentlists")
    Observable<BaseBean<CommentListBeanTwo>> commentNewList(@Query("user_token") String user_token
            , @Query("page") String page, @Query("pagesize") String pagesize, @Query("type") String type
            , @Query("mapping_type") String mapping_type, @Query("mapping_id") String mapping_id
            , @Query("order_type") String order_type);

    /**
     * INFO界面：评论详情
     */
    @GET("api/comment/infoByCommentId")
    Observable<BaseBean<CommentDetail>> commentDetail(@Query("user_token") String user_token
            , @Query("page") String page, @Query("pagesize") String pagesize
            , @Query("top_id") String top_id);

    /**
     * MESSAGE界面：系统消息
     */
    @GET("api/message/message")
    Observable<BaseBean<SystemListBean>> systemList(@Query("user_token") String user_token
            , @Query("type") String type
            , @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * MESSAGE界面：评论消息
     */
    @GET("api/message/message")
    Observable<BaseBean<ReplyListBean>> replyList(@Query("user_token") String user_token
            , @Query("type") String type
            , @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * MESSAGE界面：点赞消息
     */
    @GET("api/message/message")
    Observable<BaseBean<FingerListBean>> fingerList(@Query("user_token") String user_token
            , @Query("type") String type
            , @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * MESSAGE界面：NOTICE消息
     */
    @GET("api/message/announce")
    Observable<BaseBean<NoticeListBean>> noticeList(@Query("page") String page
            , @Query("pagesize") String pagesize);

    /**
     * MESSAGE界面：NOTICE消息详情
     */
    @GET("api/announce/info")
    Observable<BaseBean<NoticeDetailBean>> noticeDetail(@Query("id") String id);

    /**
     * MESSAGE界面：粉丝消息
     */
    @GET("api/message/message")
    Observable<BaseBean<FansListBean>> fansList(@Query("user_token") String user_token
            , @Query("type") String type
            , @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * 评论回复详情
     */
    @GET("api/comment/info")
    Observable<BaseBean<ReplyDetailBean>> replyDetail(@Query("user_token") String user_token
            , @Query("id") String id);

    /**
     * MINE界面报错信息
     */
    @GET("api/feedback/add")
    Observable<BaseBean<NoDataBean>> feedback(@Query("user_token") String user_token
            , @Query("content") String content);

    /**
     * HELP界面：求助详情
     */
    @GET("Api/Assist/info")
    Observable<BaseBean<ComicHelpBean>> comicHelp(@Query("cartoon_id") String cartoon_id);

    /**
     * HELP界面：求助参与
     */
    @GET("Api/User/userAssist")
    Observable<BaseBean<NoDataBean>> comicHelpAssist(@Query("cartoon_id") String cartoon_id
            , @Query("assist_id") String assist_id, @Query("user_token") String user_token
            , @Query("coin_num") String coin_num, @Query("platform") String platform);

    /**
     * 维度统计
     */
    @GET("log")
    Observable<BaseBean<NoDataBean>> postLog(@Query("data") String data);
}
