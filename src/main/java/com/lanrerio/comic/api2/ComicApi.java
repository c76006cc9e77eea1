/*
 * Describes, as Retrofit annotations, the HTTP calls the app makes to its comic backend: reading
 * and searching comics, accounts and login, comments, favourites, follows, messages, articles and
 * drafts, payments and NFT orders. Retrofit generates the implementation. Each method returns an
 * RxJava 1 Observable whose item is a BaseBean wrapping that endpoint's response type, and the
 * request is only sent when the Observable is subscribed. The interface keeps no state: a
 * signed-in user is identified by passing user_token on each call. Several paths are shared by
 * more than one method, which differ only in their parameters or in the bean the reply is parsed
 * into.
 */
package com.lanrerio.comic.api2;

import com.lanrerio.comic.data.entity.AllComicListBean;
import com.lanrerio.comic.data.entity.AppreciateBean;
import com.lanrerio.comic.data.entity.ArticleBean;
import com.lanrerio.comic.data.entity.ArticleCommentListBean;
import com.lanrerio.comic.data.entity.ArticleCommentPubBean;
import com.lanrerio.comic.data.entity.ArticleIdBean;
import com.lanrerio.comic.data.entity.AvatarPendantBean;
import com.lanrerio.comic.data.entity.BannerBean;
import com.lanrerio.comic.data.entity.BaseBean;
import com.lanrerio.comic.data.entity.BindPhoneBean;
import com.lanrerio.comic.data.entity.BuyListBean;
import com.lanrerio.comic.data.entity.CartoonCategoryBean;
import com.lanrerio.comic.data.entity.ChangePhoneBean;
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
import com.lanrerio.comic.data.entity.DraftCountBean;
import com.lanrerio.comic.data.entity.DraftInfoBean;
import com.lanrerio.comic.data.entity.DraftListBean;
import com.lanrerio.comic.data.entity.FansListBean;
import com.lanrerio.comic.data.entity.FingerListBean;
import com.lanrerio.comic.data.entity.FollowBean;
import com.lanrerio.comic.data.entity.ForgetBean;
import com.lanrerio.comic.data.entity.GetCommentBean;
import com.lanrerio.comic.data.entity.GetShareBean;
import com.lanrerio.comic.data.entity.HistoryBean;
import com.lanrerio.comic.data.entity.HomeBean;
import com.lanrerio.comic.data.entity.IsFollowBean;
import com.lanrerio.comic.data.entity.JournalAllListBean;
import com.lanrerio.comic.data.entity.JournalInfoBean;
import com.lanrerio.comic.data.entity.LoginBean;
import com.lanrerio.comic.data.entity.MergeUserBean;
import com.lanrerio.comic.data.entity.MomentBean;
import com.lanrerio.comic.data.entity.MomentInfoBean;
import com.lanrerio.comic.data.entity.NewAppreciateListBean;
import com.lanrerio.comic.data.entity.NewPointBean;
import com.lanrerio.comic.data.entity.NftBannerBean;
import com.lanrerio.comic.data.entity.NftCollectDetailBean;
import com.lanrerio.comic.data.entity.NftCollectListBean;
import com.lanrerio.comic.data.entity.NftDetailBean;
import com.lanrerio.comic.data.entity.NftHomeListBean;
import com.lanrerio.comic.data.entity.NftOrderDetailBean;
import com.lanrerio.comic.data.entity.NftOrderListBean;
import com.lanrerio.comic.data.entity.NftPayInfoBean;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.data.entity.NoticeDetailBean;
import com.lanrerio.comic.data.entity.NoticeListBean;
import com.lanrerio.comic.data.entity.OneImgBean;
import com.lanrerio.comic.data.entity.PayListBean;
import com.lanrerio.comic.data.entity.RankBean;
import com.lanrerio.comic.data.entity.ReaderBean;
import com.lanrerio.comic.data.entity.ReaderNewCatalogBean;
import com.lanrerio.comic.data.entity.RecentBean;
import com.lanrerio.comic.data.entity.RecommendBean;
import com.lanrerio.comic.data.entity.RecommendPositionBean;
import com.lanrerio.comic.data.entity.RegisterBean;
import com.lanrerio.comic.data.entity.ReplyDetailBean;
import com.lanrerio.comic.data.entity.ReplyListBean;
import com.lanrerio.comic.data.entity.SearchBean;
import com.lanrerio.comic.data.entity.SearchCopyWritingBean;
import com.lanrerio.comic.data.entity.SearchResultBean;
import com.lanrerio.comic.data.entity.SystemListBean;
import com.lanrerio.comic.data.entity.TodayBean;
import com.lanrerio.comic.data.entity.TodayRecommendBean;
import com.lanrerio.comic.data.entity.UpdateVerBean;
import com.lanrerio.comic.data.entity.UserAppreciateListBean;
import com.lanrerio.comic.data.entity.UserCoinBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.data.entity.WXPayInfoBean;
import com.lanrerio.comic.data.entity.ZFBPayInfoBean;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface ComicApi {
    /**
     * No parameters and no user_token, so every subscription requests exactly the same URL.
     */
    @GET("api/index/index")
    Observable<BaseBean<HomeBean>> getHomeData();

    /**
     * order becomes the only query pair, for example order "1" gives api/index/recent?order=1; a
     * null order is left out of the URL entirely.
     */
    @GET("api/index/recent")
    Observable<BaseBean<RecentBean>> getRecentList(@Query("order") String order);

    @GET("api/version/index")
    Observable<BaseBean<UpdateVerBean>> updateVer();

    @GET("api/index/today")
    Observable<BaseBean<TodayBean>> getTodayData(@Query("user_token") String userToken);

    @POST("api/cartoon/todayRecommend")
    Observable<BaseBean<TodayRecommendBean>> getToadyRecommend(@Query("date") String date);

    @GET("api/user/openCheckPhone")
    Observable<BaseBean<NoDataBean>> openCheckPhone(@Query("phone") String phone, @Query("type") String type);

    @GET("api/user/isreg")
    Observable<BaseBean<NoDataBean>> isRegister(@Query("phone") String phone);

    @FormUrlEncoded
    @POST("api/user/login")
    Observable<BaseBean<LoginBean>> login(@Query("loginname") String loginName, @Field("password") String password, @Query("type") String type, @Field("smscode") String smsCode, @Query("invite_code") String inviteCode, @Query("reg_channel") String regChannel, @Query("umeng_id") String umengId, @Query("openid") String openid);


    /**
     * The reply is parsed into the same LoginBean as login, so both sign-in paths can share the
     * handling code; all four values travel as URL query parameters.
     */
    @GET("api/user/loginByOpenid")
    Observable<BaseBean<LoginBean>> loginByOpenid(@Query("site") String site, @Query("openid") String openid, @Query("token") String token, @Query("umeng_id") String umengId);

    /**
     * Same split as login: password and smscode in the form body, phone, invite_code, reg_channel
     * and umeng_id in the URL.
     */
    @FormUrlEncoded
    @POST("api/user/reg")
    Observable<BaseBean<RegisterBean>> register(@Query("phone") String phone, @Field("password") String password, @Field("smscode") String smsCode, @Query("invite_code") String inviteCode, @Query("reg_channel") String reg_channel, @Query("umeng_id") String umengId);

    /**
     * token, sessionid, sig and scene are passed through unchanged next to phone; nothing here
     * checks them, so whatever the caller collected is sent as-is.
     */
    @GET("api/smscode/get")
    Observable<BaseBean<NoDataBean>> getSms(@Query("phone") String phone, @Query("token") String token, @Query("sessionid") String sessionId, @Query("sig") String sig, @Query("scene") String scene, @Query("act") String act);

    @GET("api/user/bindthird")
    Observable<BaseBean<NoDataBean>> bindThreeLogin(@Query("user_token") String userToken, @Query("site") String site, @Query("token") String token, @Query("openid") String openId);

    /**
     * Takes only the token and site, with no openid or third-party token, unlike bindThreeLogin
     * above.
     */
    @GET("api/user/unbindthird")
    Observable<BaseBean<NoDataBean>> unbindThreeLogin(@Query("user_token") String userToken, @Query("site") String site);

    /**
     * No user_token is sent; phone goes in the URL while password and smscode go in the form body.
     */
    @FormUrlEncoded
    @POST("api/user/reset")
    Observable<BaseBean<ForgetBean>> resetPassword(@Query("phone") String phone, @Field("password") String password, @Field("smscode") String smsCode);

    @GET("api/user/info")
    Observable<BaseBean<UserInfoBean>> userInfo(@Query("user_token") String userToken);

    @GET("api/user/decorateList")
    Observable<BaseBean<AvatarPendantBean>> decorateList(@Query("user_token") String userToken);

    @POST("api/user/setDecorate")
    Observable<BaseBean<NoDataBean>> setDecorate(@Query("user_token") String userToken, @Query("decorate_id") String decorate_id, @Query("type") String type);

    /**
     * With page "2" and pagesize "20" the request becomes
     * api/userbuy/lists?user_token=...&page=2&pagesize=20; every method in this interface that
     * takes page also takes pagesize.
     */
    @GET("api/userbuy/lists")
    Observable<BaseBean<BuyListBean>> userBuyList(@Query("user_token") String userToken, @Query("page") String page, @Query("pagesize") String pageSize);

    @GET("api/usertrading/lists")
    Observable<BaseBean<DealListBean>> userDealList(@Query("user_token") String userToken, @Query("page") String page, @Query("pagesize") String pageSize);

    @GET("api/user/usercoin")
    Observable<BaseBean<UserCoinBean>> userCoin(@Query("user_token") String userToken);

    @GET("api/code/usecode")
    Observable<BaseBean<CodeBean>> code(@Query("user_token") String userToken, @Query("code") String code);

    @GET("api/updown/index")
    Observable<BaseBean<NoDataBean>> isRecommend(@Query("user_token") String userToken, @Query("id") String id, @Query("type") String type, @Query("updown") String updown);

    /**
     * The leading slash makes Retrofit resolve this against the root of the base URL's host,
     * dropping any path segment the base URL carries, unlike api/updown/index above; the two forms
     * only land under the same prefix when the base URL has no path.
     */
    @GET("/api/updown/getmy")
    Observable<BaseBean<RecommendBean>> reRecommend(@Query("user_token") String userToken, @Query("id") String id, @Query("type") String type);

    @GET("api/ranking/list")
    Observable<BaseBean<RankBean>> getRankList(@Query("page") String page, @Query("pagesize") String pageSize, @Query("order") String order);

    /**
     * getClassifyList, getAllComicList and getNewShelfList all hit api/cartoon/list and differ
     * only in which filters they append.
     */
    @GET("api/cartoon/list")
    Observable<BaseBean<AllComicListBean>> getClassifyList(@Query("page") String page, @Query("pagesize") String pageSize, @Query("cartoon_category_id") String cartoon_category_id);

    @GET("api/cartoon/info")
    Observable<BaseBean<ComicInfoBean>> comicInfo(@Query("user_token") String userToken, @Query("id") String id);

    /**
     * Null filters are omitted, so calling this with only page, pagesize and cartoon_category_id
     * set produces exactly the same URL as getClassifyList.
     */
    @GET("api/cartoon/list")
    Observable<BaseBean<AllComicListBean>> getAllComicList(@Query("page") String page, @Query("pagesize") String pageSize, @Query("cartoon_category_id") String cartoon_category_id, @Query("is_pay") String is_pay, @Query("is_end") String is_end, @Query("order") String order);

    @GET("api/cartoon/list")
    Observable<BaseBean<AllComicListBean>> getNewShelfList(@Query("page") String page, @Query("pagesize") String pageSize, @Query("order") String order);

    @GET("api/history/getbycartoon")
    Observable<BaseBean<HistoryBean>> getCartoonHistory(@Query("user_token") String userToken, @Query("cartoon_id") String cartoon_id);

    @GET("api/fav/favlist")
    Observable<BaseBean<CollectionBean>> getCollectionList(@Query("user_token") String userToken, @Query("page") String page, @Query("pagesize") String pageSize, @Query("request_type") String requestType);

    @GET("/api/fav/delfav")
    Observable<BaseBean<NoDataBean>> deleteCollection(@Query("user_token") String userToken, @Query("list") String list);

    @GET("/api/fav/isfav")
    Observable<BaseBean<NoDataBean>> isCollection(@Query("user_token") String userToken, @Query("mapping_id") String mapping_id, @Query("type") String type);

    /**
     * isCollection and addCollection take the same mapping_id and type pair, so the same pair
     * identifies the item in both calls.
     */
    @GET("/api/fav/add")
    Observable<BaseBean<NoDataBean>> addCollection(@Query("user_token") String userToken, @Query("mapping_id") String mapping_id, @Query("type") String type);

    @GET("api/fans/getmy")
    Observable<BaseBean<FollowBean>> getFollowList(@Query("user_token") String userToken, @Query("page") String page, @Query("pagesize") String pageSize);

    @POST("api/share/addshare")
    Observable<BaseBean<NoDataBean>> addShare(@Query("id") String id, @Query("type") String type);

    @GET("api/share/getsharecount")
    Observable<BaseBean<GetShareBean>> getShareNum(@Query("id") String id, @Query("type") String type);

    /**
     * Parameter order here is type, mapping_type, mapping_id, which is also the order of the keys
     * in the URL.
     */
    @GET("api/comment/getcommentcount")
    Observable<BaseBean<GetCommentBean>> getCommentNum(@Query("type") String type, @Query("mapping_type") String mapping_type, @Query("mapping_id") String mapping_id);

    /**
     * commentList, commentNewList, commentHotList and commentWebList all read
     * api/comment/commentlists, each parsing the reply into a different bean.
     */
    @GET("api/comment/commentlists")
    Observable<BaseBean<CommentListBean>> commentList(@Query("user_token") String userToken, @Query("mapping_id") String mapping_id, @Query("mapping_type") String mapping_type, @Query("type") String type, @Query("page") String page, @Query("pagesize") String pageSize);


    @GET("api/comment/commentlists")
    Observable<BaseBean<CommentListBeanTwo>> commentNewList(@Query("user_token") String userToken, @Query("page") String page, @Query("pagesize") String pageSize, @Query("type") String type, @Query("mapping_type") String mapping_type, @Query("mapping_id") String mapping_id, @Query("order_type") String order_type);

    /**
     * Same path and identical signature as commentNewList; only the order_type value the caller
     * passes can make the two fetch different orderings.
     */
    @GET("api/comment/commentlists")
    Observable<BaseBean<CommentListBeanTwo>> commentHotList(@Query("user_token") String userToken, @Query("page") String page, @Query("pagesize") String pageSize, @Query("type") String type, @Query("mapping_type") String mapping_type, @Query("mapping_id") String mapping_id, @Query("order_type") String order_type);

    /**
     * Reads one comment thread by top_id, paged with page and pagesize like the lists above.
     */
    @GET("api/comment/infoByCommentId")
    Observable<BaseBean<CommentDetail>> commentDetail(@Query("user_token") String userToken, @Query("page") String page, @Query("pagesize") String pageSize, @Query("top_id") String top_id);

    /**
     * Publishing is a GET, so content is percent-encoded into the query string; addCommentList,
     * addWebCommentList and sendComment all use api/comment/pub, with sendComment adding top_id
     * and each reading a single-comment bean.
     */
    @GET("api/comment/pub")
    Observable<BaseBean<CommentListBean.ListBean>> addCommentList(@Query("user_token") String userToken, @Query("mapping_id") String mapping_id, @Query("mapping_type") String mapping_type, @Query("content") String content, @Query("father_id") String father_id);

    @GET("api/comment/commentlists")
    Observable<BaseBean<ArticleCommentListBean>> commentWebList(@Query("user_token") String userToken, @Query("mapping_id") String mapping_id, @Query("mapping_type") String mapping_type, @Query("type") String type, @Query("page") String page, @Query("pagesize") String pageSize);

    @GET("api/comment/pub")
    Observable<BaseBean<ArticleCommentListBean.ListBean>> addWebCommentList(@Query("user_token") String userToken, @Query("mapping_id") String mapping_id, @Query("mapping_type") String mapping_type, @Query("content") String content, @Query("father_id") String father_id);

    @GET("api/comment/pub")
    Observable<BaseBean<ArticleCommentPubBean>> sendComment(@Query("user_token") String userToken, @Query("mapping_id") String mapping_id, @Query("mapping_type") String mapping_type, @Query("content") String content, @Query("father_id") String father_id, @Query("top_id") String top_id);

    /**
     * Records reading progress as chapter_id plus pic_number; both go in the URL next to the
     * token.
     */
    @GET("api/history/add")
    Observable<BaseBean<NoDataBean>> addHistory(@Query("user_token") String userToken, @Query("chapter_id") String chapter_id, @Query("pic_number") String pic_number);

    @GET("api/cartoon/getCartoonCategory")
    Observable<BaseBean<CartoonCategoryBean>> cartoonCategoryList(@Query("is_whole") String isWhole);

    /**
     * searchList and searchResultList take the same keyword, page and pagesize but hit different
     * paths and parse into different beans.
     */
    @GET("api/cartoon/searchlist")
    Observable<BaseBean<SearchBean>> searchList(@Query("keyword") String keyword, @Query("page") String page, @Query("pagesize") String pageSize);

    @GET("api/cartoon/searchResult")
    Observable<BaseBean<SearchResultBean>> searchResultList(@Query("keyword") String keyword, @Query("page") String page, @Query("pagesize") String pageSize);

    @GET("api/cartoon/searchCopywriting")
    Observable<BaseBean<SearchCopyWritingBean>> searchCopy();

    @GET("api/fans/upfans")
    Observable<BaseBean<NoDataBean>> addFans(@Query("user_token") String user_token, @Query("to_uid") String to_uid, @Query("type") String type);

    @GET("api/fans/isfans")
    Observable<BaseBean<IsFollowBean>> isFollow(@Query("user_token") String userToken, @Query("to_uid") String to_uid);

    /**
     * timestamp and sign are computed by the caller, not here; they are sent as ordinary query
     * values next to cartoon_id, chapter_id, mode and user_token.
     */
    @GET("api/chapter/index")
    Observable<BaseBean<ReaderBean>> reader(@Query("cartoon_id") String cartoon_id, @Query("chapter_id") String chapter_id, @Query("mode") String mode, @Query("user_token") String user_token, @Query("timestamp") String timestamp, @Query("sign") String sign);

    @GET("api/cartoon/dir")
    Observable<BaseBean<ReaderNewCatalogBean>> readerCatalog(@Query("user_token") String user_token, @Query("id") String id, @Query("order") String order);

    /**
     * The wire key is the annotation string commic_id, not the Java parameter name, so renaming
     * the parameter changes nothing sent while editing the string does.
     */
    @GET("api/userbuy/index")
    Observable<BaseBean<NoDataBean>> buyComic(@Query("user_token") String user_token, @Query("commic_id") String commic_id, @Query("chapter_id") String chapter_id);

    @GET("api/fav/renew")
    Observable<BaseBean<NewPointBean>> newPoint(@Query("user_token") String user_token);

    @GET("api/finger/index")
    Observable<BaseBean<NoDataBean>> addFinger(@Query("user_token") String user_token, @Query("mapping_id") String mapping_id, @Query("mapping_type") String mapping_type, @Query("type") String type);

    @GET("api/moments/info")
    Observable<BaseBean<MomentInfoBean>> momentInfo(@Query("user_token") String user_token, @Query("id") String id);

    @GET("api/moments/list")
    Observable<BaseBean<MomentBean>> momentList(@Query("user_token") String user_token, @Query("journal_id") String journal_id, @Query("order") String order, @Query("page") String page, @Query("pagesize") String pageSize, @Query("type") String type);

    /**
     * Deletes through api/moments/delete; deleteComment further down uses api/comment/delete with
     * the same two arguments.
     */
    @GET("api/moments/delete")
    Observable<BaseBean<NoDataBean>> deleteComments(@Query("user_token") String user_token, @Query("id") String id);

    @GET("api/complaint/add")
    Observable<BaseBean<NoDataBean>> addComplaint(@Query("user_token") String user_token, @Query("mapping_id") String mapping_id, @Query("mapping_type") String mapping_type, @Query("content") String content);

    @GET("api/recommend/today")
    Observable<BaseBean<BannerBean>> getBannerList();

    @GET("api/recommend/recommendPosition")
    Observable<BaseBean<RecommendPositionBean>> getRecommendList(@Query("page") String page, @Query("pagesize") String pageSize);

    /**
     * Each of sex, birth, province and city is a separate query value, and any passed as null is
     * left out of the URL.
     */
    @POST("api/user/updateUser")
    Observable<BaseBean<NoDataBean>> updateUserInfo(@Query("user_token") String user_token, @Query("sex") String sex, @Query("birth") String birth, @Query("province") String province, @Query("city") String city);

    @POST("api/upload/uploadimg")
    @Multipart
    Observable<BaseBean<NoDataBean>> upLoadHead(@Query("user_token") String user_token, @Query("fromtype") String fromtype, @Part MultipartBody.Part multipartBody);

    @POST("api/upload/uploadimg")
    @Multipart
    Observable<BaseBean<OneImgBean>> upLoadImg(@Query("user_token") String user_token, @Query("fromtype") String fromtype, @Part MultipartBody.Part multipartBody);

    @POST("api/moments/add")
    Observable<BaseBean<NoDataBean>> upLoadIssue(@Query("user_token") String user_token, @Query("journal_id") String journal_id, @Query("content") String content, @Body MultipartBody file);

    @POST("api/user/upnickname")
    Observable<BaseBean<NoDataBean>> updateNickName(@Query("user_token") String user_token, @Query("nick_name") String nick_name);

    /**
     * act is also a parameter of getSms, so the same act string can be passed to both calls.
     */
    @GET("api/smscode/verify")
    Observable<BaseBean<NoDataBean>> getVerifyPhone(@Query("user_token") String user_token, @Query("phone") String phone, @Query("smscode") String smscode, @Query("act") String act);

    @GET("api/user/changephone")
    Observable<BaseBean<ChangePhoneBean>> getChangePhone(@Query("user_token") String user_token, @Query("phone") String phone, @Query("smscode") String smscode);

    @GET("api/user/bindPhone")
    Observable<BaseBean<BindPhoneBean>> bindPhone(@Query("user_token") String user_token, @Query("phone") String phone, @Query("smscode") String smscode);

    /**
     * systemList, fansList, replyList and fingerList all hit api/message/message with identical
     * parameters; the caller's type value and the chosen method's bean are the only differences.
     */
    @GET("api/message/message")
    Observable<BaseBean<SystemListBean>> systemList(@Query("user_token") String user_token, @Query("type") String type, @Query("page") String page, @Query("pagesize") String pageSize);

    @GET("api/message/message")
    Observable<BaseBean<FansListBean>> fansList(@Query("user_token") String user_token, @Query("type") String type, @Query("page") String page, @Query("pagesize") String pageSize);

    @GET("api/message/message")
    Observable<BaseBean<ReplyListBean>> replyList(@Query("user_token") String user_token, @Query("type") String type, @Query("page") String page, @Query("pagesize") String pageSize);

    @GET("api/comment/info")
    Observable<BaseBean<ReplyDetailBean>> replyDetail(@Query("user_token") String user_token, @Query("id") String id);

    @GET("api/message/message")
    Observable<BaseBean<FingerListBean>> fingerList(@Query("user_token") String user_token, @Query("type") String type, @Query("page") String page, @Query("pagesize") String pageSize);

    /**
     * No user_token, so the list is requested the same way whether or not anyone is signed in.
     */
    @GET("api/message/announce")
    Observable<BaseBean<NoticeListBean>> noticeList(@Query("page") String page, @Query("pagesize") String pageSize);

    @GET("api/announce/info")
    Observable<BaseBean<NoticeDetailBean>> noticeDetail(@Query("id") String id);

    @POST("api/feedback/add")
    Observable<BaseBean<NoDataBean>> feedback(@Query("user_token") String user_token, @Query("content") String content, @Query("feed_type") String feed_type, @Query("contact") String contact, @Query("timestamp") String timestamp, @Body MultipartBody file, @Query("sign") String sign);

    /**
     * Path is log with no api/ prefix, so it resolves directly under the base URL; the whole
     * payload rides in the single data query value, so a long payload makes a long URL.
     */
    @GET("log")
    Observable<BaseBean<NoDataBean>> postLog(@Query("data") String data);


    @GET("api/comment/delete")
    Observable<BaseBean<NoDataBean>> deleteComment(@Query("user_token") String user_token, @Query("id") String id);

    @GET("api/appreciate/index")
    Observable<BaseBean<AppreciateBean>> getAppreciateData(@Query("page") String page, @Query("pagesize") String pageSize, @Query("type") String type, @Query("mapping_id") String mapping_id);

    /**
     * Every article field, including title and content, is a query value on this POST, so the
     * request body is empty.
     */
    @POST("api/appreciate/releaseOperate")
    Observable<BaseBean<ArticleIdBean>> postArticle(@Query("user_token") String user_token, @Query("type") String type, @Query("id") String id, @Query("cartoonid") String cartoonid, @Query("focusimg") String focusimg, @Query("title") String title, @Query("content") String content, @Query("appreciate_tmp_id") String appreciate_tmp_id);

    /**
     * getAppreciateInfo and getDraftInfo both parse into DraftInfoBean and differ only in path, so
     * a released entry and a draft load into the same shape.
     */
    @POST("api/appreciate/releaseInfo")
    Observable<BaseBean<DraftInfoBean>> getAppreciateInfo(@Query("user_token") String user_token, @Query("id") String id);

    @POST("api/appreciate/draftInfo")
    Observable<BaseBean<DraftInfoBean>> getDraftInfo(@Query("user_token") String user_token, @Query("id") String id);

    @POST("api/appreciate/getDraftCount")
    Observable<BaseBean<DraftCountBean>> getDraftCount(@Query("user_token") String user_token);

    @POST("api/appreciate/draftList")
    Observable<BaseBean<DraftListBean>> getDraftList(@Query("user_token") String user_token, @Query("page") String page, @Query("pagesize") String pageSize);

    @GET("api/appreciate/info")
    Observable<BaseBean<ArticleBean>> getArticleData(@Query("user_token") String user_token, @Query("id") String id, @Query("id_type") String idType, @Query("view_type") String viewType, @Query("cartoonid") String cartoonid, @Query("focusimg") String focusimg, @Query("title") String title, @Query("content") String content);

    /**
     * draftOperate and deleteDraft share api/appreciate/draftOperate: this POST sends the full
     * article fields, deleteDraft is a GET with only type, id and cartoonid.
     */
    @POST("api/appreciate/draftOperate")
    Observable<BaseBean<ArticleIdBean>> draftOperate(@Query("user_token") String user_token, @Query("type") String type, @Query("id") String id, @Query("cartoonid") String cartoonid, @Query("focusimg") String focusimg, @Query("title") String title, @Query("content") String content);

    @GET("api/appreciate/draftOperate")
    Observable<BaseBean<NoDataBean>> deleteDraft(@Query("user_token") String user_token, @Query("type") String type, @Query("id") String id, @Query("cartoonid") String cartoonid);

    /**
     * The path string begins with capitalised Api/ and is sent exactly as written, unlike the
     * lowercase api/ paths elsewhere.
     */
    @GET("Api/Assist/info")
    Observable<BaseBean<ComicHelpBean>> comicHelp(@Query("cartoon_id") String cartoon_id);

    /**
     * coin_num and platform are passed through as plain strings next to cartoon_id, assist_id and
     * user_token.
     */
    @GET("Api/User/userAssist")
    Observable<BaseBean<NoDataBean>> comicHelpAssist(@Query("cartoon_id") String cartoon_id, @Query("assist_id") String assist_id, @Query("user_token") String user_token, @Query("coin_num") String coin_num, @Query("platform") String platform);

    /**
     * api/paygate/app backs four methods: wPayInfo and zPayInfo, each overloaded with and without
     * out_trade_no, differing otherwise only in the reply bean.
     */
    @GET("api/paygate/app")
    Observable<BaseBean<WXPayInfoBean>> wPayInfo(@Query("user_token") String user_token, @Query("bank_code") String bank_code, @Query("id") String id, @Query("sign") String sign, @Query("type") String type);

    @GET("api/paygate/app")
    Observable<BaseBean<ZFBPayInfoBean>> zPayInfo(@Query("user_token") String user_token, @Query("bank_code") String bank_code, @Query("id") String id, @Query("sign") String sign, @Query("type") String type);

    @GET("api/paygate/app")
    Observable<BaseBean<WXPayInfoBean>> wPayInfo(@Query("user_token") String user_token, @Query("bank_code") String bank_code, @Query("id") String id, @Query("sign") String sign, @Query("type") String type, @Query("out_trade_no") String out_trade_no);

    @GET("api/paygate/app")
    Observable<BaseBean<ZFBPayInfoBean>> zPayInfo(@Query("user_token") String user_token, @Query("bank_code") String bank_code, @Query("id") String id, @Query("sign") String sign, @Query("type") String type, @Query("out_trade_no") String out_trade_no);

    @GET("api/coincategory/lists")
    Observable<BaseBean<PayListBean>> payList(@Query("user_token") String userToken);

    /**
     * api/user/cancel takes a reason string; nftCloseOrder further down uses the separate
     * api/nft/cancel.
     */
    @GET("api/user/cancel")
    Observable<BaseBean<NoDataBean>> getCancel(@Query("user_token") String userToken, @Query("reason") String reason);

    @GET("api/journal/info")
    Observable<BaseBean<JournalInfoBean>> journalInfo(@Query("mapping_type") String mapping_type, @Query("mapping_id") String mapping_id);

    @GET("api/journal/list")
    Observable<BaseBean<NewAppreciateListBean>> getNewAppreciateList(@Query("user_token") String userToken, @Query("page") String page, @Query("pagesize") String pageSize);

    /**
     * journal_id scopes the feed, with the usual page and pagesize pair after it.
     */
    @GET("api/journalfeed/list")
    Observable<BaseBean<JournalAllListBean>> journalAllList(@Query("user_token") String userToken,
                                                            @Query("journal_id") String journal_id, @Query("page") String page, @Query("pagesize") String pageSize);

    /**
     * Keyed by user_id rather than user_token, so it needs no signed-in session.
     */
    @GET("api/appreciate/good")
    Observable<BaseBean<ConnoisseurBean>> getConnNewList(@Query("user_id") String user_id);

    /**
     * Takes both user_token and user_id as separate values.
     */
    @GET("api/user/getappreciate")
    Observable<BaseBean<ConnoisseurInfoBean>> getConnoisseurInfo(@Query("user_token") String user_token,
                                                                 @Query("user_id") String user_id);

    @POST("api/user/logout")
    Observable<BaseBean<NoDataBean>> logout(@Query("user_token") String userToken);

    @POST("api/appreciate/releaseList")
    Observable<BaseBean<UserAppreciateListBean>> getUserAppreciateList(@Query("user_token") String userToken, @Query("status") String status, @Query("page") String page, @Query("pagesize") String pageSize);

    /**
     * Takes two tokens and no user_token; both are plain Strings, so swapping the arguments swaps
     * which key each token is sent under without any compiler error.
     */
    @GET("api/user/mergeUser")
    Observable<BaseBean<MergeUserBean>> mergeUser(@Query("retain_token") String retainToken,@Query("cancel_token") String cancelToken);

    /**
     * Paged like the other lists but sends no user_token.
     */
    @GET("api/nft/list")
    Observable<BaseBean<NftHomeListBean>> nftList( @Query("page") String page, @Query("pagesize") String pageSize);

    @GET("api/nft/info")
    Observable<BaseBean<NftDetailBean>> nftDetail(@Query("id") String id);

    /**
     * Uses api/paygate/buy, not the api/paygate/app path of the wPayInfo and zPayInfo methods.
     */
    @GET("api/paygate/buy")
    Observable<BaseBean<NftPayInfoBean>> nftPayInfo(@Query("user_token") String user_token, @Query("id") String id, @Query("type") String type);

    /**
     * The Java parameter is orderId but the key sent is order_id, set by the annotation string.
     */
    @GET("api/nft/orderinfo")
    Observable<BaseBean<NftOrderDetailBean>> nftOrderDetail(@Query("user_token") String user_token, @Query("order_id") String orderId);

    @GET("api/nft/myorder")
    Observable<BaseBean<NftOrderListBean>> nftOrderList(@Query("user_token") String user_token, @Query("page") String page, @Query("pagesize") String pageSize);

    @GET("api/nft/mycollection")
    Observable<BaseBean<NftCollectListBean>> nftCollectList(@Query("user_token") String user_token, @Query("page") String page, @Query("pagesize") String pageSize);

    @GET("api/nft/mycollectioninfo")
    Observable<BaseBean<NftCollectDetailBean>> nftCollectDetail(@Query("user_token") String user_token, @Query("id") String id);

    @GET("api/nft/cancel")
    Observable<BaseBean<NoDataBean>> nftCloseOrder(@Query("user_token") String user_token, @Query("order_id") String order_id);

    /**
     * No parameters, so every subscription requests the same URL.
     */
    @GET("api/nft/banner")
    Observable<BaseBean<NftBannerBean>> nftBannerList();
}
