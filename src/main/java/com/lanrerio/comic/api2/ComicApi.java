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

import g.y;

import j.s.a_2;
import j.s.f_2;
import j.s.l;
import j.s.o;
import j.s.q;
import j.s.t;

import rx.Observable;

public interface ComicApi {
    @f_2("api/index/index")
    Observable<BaseBean<HomeBean>> getHomeData();

    @f_2("api/index/recent")
    Observable<BaseBean<RecentBean>> getRecentList(@t("order") String order);

    @f_2("api/version/index")
    Observable<BaseBean<UpdateVerBean>> updateVer();

    @f_2("api/index/today")
    Observable<BaseBean<TodayBean>> getTodayData(@t("user_token") String userToken);

    @o("api/cartoon/todayRecommend")
    Observable<BaseBean<TodayRecommendBean>> getToadyRecommend(@t("date") String date);

    @f_2("api/user/openCheckPhone")
    Observable<BaseBean<NoDataBean>> openCheckPhone(@t("phone") String phone, @t("type") String type);

    @f_2("api/user/isreg")
    Observable<BaseBean<NoDataBean>> isRegister(@t("phone") String phone);

    @f_2("api/user/login")
    Observable<BaseBean<LoginBean>> login(@t("loginname") String loginName, @t("password") String password, @t("type") String type, @t("smscode") String smsCode, @t("invite_code") String inviteCode, @t("reg_channel") String regChannel, @t("umeng_id") String umengId, @t("openid") String openid);


    @f_2("api/user/loginByOpenid")
    Observable<BaseBean<LoginBean>> loginByOpenid(@t("site") String site, @t("openid") String openid, @t("token") String token, @t("umeng_id") String umengId);

    @f_2("api/user/reg")
    Observable<BaseBean<RegisterBean>> register(@t("phone") String phone, @t("password") String password, @t("smscode") String smsCode, @t("invite_code") String inviteCode, @t("reg_channel") String reg_channel, @t("umeng_id") String umengId);

    @f_2("api/smscode/get")
    Observable<BaseBean<NoDataBean>> getSms(@t("phone") String phone, @t("token") String token, @t("sessionid") String sessionId, @t("sig") String sig, @t("scene") String scene, @t("act") String act);

    @f_2("api/user/bindthird")
    Observable<BaseBean<NoDataBean>> bindThreeLogin(@t("user_token") String userToken, @t("site") String site, @t("token") String token, @t("openid") String openId);

    @f_2("api/user/unbindthird")
    Observable<BaseBean<NoDataBean>> unbindThreeLogin(@t("user_token") String userToken, @t("site") String site);

    @f_2("api/user/reset")
    Observable<BaseBean<ForgetBean>> resetPassword(@t("phone") String phone, @t("password") String password, @t("smscode") String smsCode);

    @f_2("api/user/info")
    Observable<BaseBean<UserInfoBean>> userInfo(@t("user_token") String userToken);

    @f_2("api/user/decorateList")
    Observable<BaseBean<AvatarPendantBean>> decorateList(@t("user_token") String userToken);

    @o("api/user/setDecorate")
    Observable<BaseBean<NoDataBean>> setDecorate(@t("user_token") String userToken, @t("decorate_id") String decorate_id, @t("type") String type);

    @f_2("api/userbuy/lists")
    Observable<BaseBean<BuyListBean>> userBuyList(@t("user_token") String userToken, @t("page") String page, @t("pagesize") String pageSize);

    @f_2("api/usertrading/lists")
    Observable<BaseBean<DealListBean>> userDealList(@t("user_token") String userToken, @t("page") String page, @t("pagesize") String pageSize);

    @f_2("api/user/usercoin")
    Observable<BaseBean<UserCoinBean>> userCoin(@t("user_token") String userToken);

    @f_2("api/code/usecode")
    Observable<BaseBean<CodeBean>> code(@t("user_token") String userToken, @t("code") String code);

    @f_2("api/updown/index")
    Observable<BaseBean<NoDataBean>> isRecommend(@t("user_token") String userToken, @t("id") String id, @t("type") String type, @t("updown") String updown);

    @f_2("/api/updown/getmy")
    Observable<BaseBean<RecommendBean>> reRecommend(@t("user_token") String userToken, @t("id") String id, @t("type") String type);

    @f_2("api/ranking/list")
    Observable<BaseBean<RankBean>> getRankList(@t("page") String page, @t("pagesize") String pageSize, @t("order") String order);

    @f_2("api/cartoon/list")
    Observable<BaseBean<AllComicListBean>> getClassifyList(@t("page") String page, @t("pagesize") String pageSize, @t("cartoon_category_id") String cartoon_category_id);

    @f_2("api/cartoon/info")
    Observable<BaseBean<ComicInfoBean>> comicInfo(@t("user_token") String userToken, @t("id") String id);

    @f_2("api/cartoon/list")
    Observable<BaseBean<AllComicListBean>> getAllComicList(@t("page") String page, @t("pagesize") String pageSize, @t("cartoon_category_id") String cartoon_category_id, @t("is_pay") String is_pay, @t("is_end") String is_end, @t("order") String order);

    @f_2("api/cartoon/list")
    Observable<BaseBean<AllComicListBean>> getNewShelfList(@t("page") String page, @t("pagesize") String pageSize, @t("order") String order);

    @f_2("api/history/getbycartoon")
    Observable<BaseBean<HistoryBean>> getCartoonHistory(@t("user_token") String userToken, @t("cartoon_id") String cartoon_id);

    @f_2("api/fav/favlist")
    Observable<BaseBean<CollectionBean>> getCollectionList(@t("user_token") String userToken, @t("page") String page, @t("pagesize") String pageSize, @t("request_type") String requestType);

    @f_2("/api/fav/delfav")
    Observable<BaseBean<NoDataBean>> deleteCollection(@t("user_token") String userToken, @t("list") String list);

    @f_2("/api/fav/isfav")
    Observable<BaseBean<NoDataBean>> isCollection(@t("user_token") String userToken, @t("mapping_id") String mapping_id, @t("type") String type);

    @f_2("/api/fav/add")
    Observable<BaseBean<NoDataBean>> addCollection(@t("user_token") String userToken, @t("mapping_id") String mapping_id, @t("type") String type);

    @f_2("api/fans/getmy")
    Observable<BaseBean<FollowBean>> getFollowList(@t("user_token") String userToken, @t("page") String page, @t("pagesize") String pageSize);

    @o("api/share/addshare")
    Observable<BaseBean<NoDataBean>> addShare(@t("id") String id, @t("type") String type);

    @f_2("api/share/getsharecount")
    Observable<BaseBean<GetShareBean>> getShareNum(@t("id") String id, @t("type") String type);

    @f_2("api/comment/getcommentcount")
    Observable<BaseBean<GetCommentBean>> getCommentNum(@t("type") String type, @t("mapping_type") String mapping_type, @t("mapping_id") String mapping_id);

    @f_2("api/comment/commentlists")
    Observable<BaseBean<CommentListBean>> commentList(@t("user_token") String userToken, @t("mapping_id") String mapping_id, @t("mapping_type") String mapping_type, @t("type") String type, @t("page") String page, @t("pagesize") String pageSize);


    @f_2("api/comment/commentlists")
    Observable<BaseBean<CommentListBeanTwo>> commentNewList(@t("user_token") String userToken, @t("page") String page, @t("pagesize") String pageSize, @t("type") String type, @t("mapping_type") String mapping_type, @t("mapping_id") String mapping_id, @t("order_type") String order_type);

    @f_2("api/comment/commentlists")
    Observable<BaseBean<CommentListBeanTwo>> commentHotList(@t("user_token") String userToken, @t("page") String page, @t("pagesize") String pageSize, @t("type") String type, @t("mapping_type") String mapping_type, @t("mapping_id") String mapping_id, @t("order_type") String order_type);

    @f_2("api/comment/infoByCommentId")
    Observable<BaseBean<CommentDetail>> commentDetail(@t("user_token") String userToken, @t("page") String page, @t("pagesize") String pageSize, @t("top_id") String top_id);

    @f_2("api/comment/pub")
    Observable<BaseBean<CommentListBean.ListBean>> addCommentList(@t("user_token") String userToken, @t("mapping_id") String mapping_id, @t("mapping_type") String mapping_type, @t("content") String content, @t("father_id") String father_id);

    @f_2("api/comment/commentlists")
    Observable<BaseBean<ArticleCommentListBean>> commentWebList(@t("user_token") String userToken, @t("mapping_id") String mapping_id, @t("mapping_type") String mapping_type, @t("type") String type, @t("page") String page, @t("pagesize") String pageSize);

    @f_2("api/comment/pub")
    Observable<BaseBean<ArticleCommentListBean.ListBean>> addWebCommentList(@t("user_token") String userToken, @t("mapping_id") String mapping_id, @t("mapping_type") String mapping_type, @t("content") String content, @t("father_id") String father_id);

    @f_2("api/comment/pub")
    Observable<BaseBean<ArticleCommentPubBean>> sendComment(@t("user_token") String userToken, @t("mapping_id") String mapping_id, @t("mapping_type") String mapping_type, @t("content") String content, @t("father_id") String father_id, @t("top_id") String top_id);

    @f_2("api/history/add")
    Observable<BaseBean<NoDataBean>> addHistory(@t("user_token") String userToken, @t("chapter_id") String chapter_id, @t("pic_number") String pic_number);

    @f_2("api/cartoon/getCartoonCategory")
    Observable<BaseBean<CartoonCategoryBean>> cartoonCategoryList(@t("is_whole") String isWhole);

    @f_2("api/cartoon/searchlist")
    Observable<BaseBean<SearchBean>> searchList(@t("keyword") String keyword, @t("page") String page, @t("pagesize") String pageSize);

    @f_2("api/cartoon/searchResult")
    Observable<BaseBean<SearchResultBean>> searchResultList(@t("keyword") String keyword, @t("page") String page, @t("pagesize") String pageSize);

    @f_2("api/cartoon/searchCopywriting")
    Observable<BaseBean<SearchCopyWritingBean>> searchCopy();

    @f_2("api/fans/upfans")
    Observable<BaseBean<NoDataBean>> addFans(@t("user_token") String user_token, @t("to_uid") String to_uid, @t("type") String type);

    @f_2("api/fans/isfans")
    Observable<BaseBean<IsFollowBean>> isFollow(@t("user_token") String userToken, @t("to_uid") String to_uid);

    @f_2("api/chapter/index")
    Observable<BaseBean<ReaderBean>> reader(@t("cartoon_id") String cartoon_id, @t("chapter_id") String chapter_id, @t("mode") String mode, @t("user_token") String user_token, @t("timestamp") String timestamp, @t("sign") String sign);

    @f_2("api/cartoon/dir")
    Observable<BaseBean<ReaderNewCatalogBean>> readerCatalog(@t("user_token") String user_token, @t("id") String id, @t("order") String order);

    @f_2("api/userbuy/index")
    Observable<BaseBean<NoDataBean>> buyComic(@t("user_token") String user_token, @t("commic_id") String commic_id, @t("chapter_id") String chapter_id);

    @f_2("api/fav/renew")
    Observable<BaseBean<NewPointBean>> newPoint(@t("user_token") String user_token);

    @f_2("api/finger/index")
    Observable<BaseBean<NoDataBean>> addFinger(@t("user_token") String user_token, @t("mapping_id") String mapping_id, @t("mapping_type") String mapping_type, @t("type") String type);

    @f_2("api/moments/info")
    Observable<BaseBean<MomentInfoBean>> momentInfo(@t("user_token") String user_token, @t("id") String id);

    @f_2("api/moments/list")
    Observable<BaseBean<MomentBean>> momentList(@t("user_token") String user_token, @t("journal_id") String journal_id, @t("order") String order, @t("page") String page, @t("pagesize") String pageSize, @t("type") String type);

    @f_2("api/moments/delete")
    Observable<BaseBean<NoDataBean>> deleteComments(@t("user_token") String user_token, @t("id") String id);

    @f_2("api/complaint/add")
    Observable<BaseBean<NoDataBean>> addComplaint(@t("user_token") String user_token, @t("mapping_id") String mapping_id, @t("mapping_type") String mapping_type, @t("content") String content);

    @f_2("api/recommend/today")
    Observable<BaseBean<BannerBean>> getBannerList();

    @f_2("api/recommend/recommendPosition")
    Observable<BaseBean<RecommendPositionBean>> getRecommendList(@t("page") String page, @t("pagesize") String pageSize);

    @o("api/user/updateUser")
    Observable<BaseBean<NoDataBean>> updateUserInfo(@t("user_token") String user_token, @t("sex") String sex, @t("birth") String birth, @t("province") String province, @t("city") String city);

    @o("api/upload/uploadimg")
    @l
    Observable<BaseBean<NoDataBean>> upLoadHead(@t("user_token") String user_token, @t("fromtype") String fromtype, @q y.b_2 multipartBody);

    @o("api/upload/uploadimg")
    @l
    Observable<BaseBean<OneImgBean>> upLoadImg(@t("user_token") String user_token, @t("fromtype") String fromtype, @q y.b_2 multipartBody);

    @o("api/moments/add")
    Observable<BaseBean<NoDataBean>> upLoadIssue(@t("user_token") String user_token, @t("journal_id") String journal_id, @t("content") String content, @a_2 y file);

    @o("api/user/upnickname")
    Observable<BaseBean<NoDataBean>> updateNickName(@t("user_token") String user_token, @t("nick_name") String nick_name);

    @f_2("api/smscode/verify")
    Observable<BaseBean<NoDataBean>> getVerifyPhone(@t("user_token") String user_token, @t("phone") String phone, @t("smscode") String smscode, @t("act") String act);

    @f_2("api/user/changephone")
    Observable<BaseBean<ChangePhoneBean>> getChangePhone(@t("user_token") String user_token, @t("phone") String phone, @t("smscode") String smscode);

    @f_2("api/user/bindPhone")
    Observable<BaseBean<BindPhoneBean>> bindPhone(@t("user_token") String user_token, @t("phone") String phone, @t("smscode") String smscode);

    @f_2("api/message/message")
    Observable<BaseBean<SystemListBean>> systemList(@t("user_token") String user_token, @t("type") String type, @t("page") String page, @t("pagesize") String pageSize);

    @f_2("api/message/message")
    Observable<BaseBean<FansListBean>> fansList(@t("user_token") String user_token, @t("type") String type, @t("page") String page, @t("pagesize") String pageSize);

    @f_2("api/message/message")
    Observable<BaseBean<ReplyListBean>> replyList(@t("user_token") String user_token, @t("type") String type, @t("page") String page, @t("pagesize") String pageSize);

    @f_2("api/comment/info")
    Observable<BaseBean<ReplyDetailBean>> replyDetail(@t("user_token") String user_token, @t("id") String id);

    @f_2("api/message/message")
    Observable<BaseBean<FingerListBean>> fingerList(@t("user_token") String user_token, @t("type") String type, @t("page") String page, @t("pagesize") String pageSize);

    @f_2("api/message/announce")
    Observable<BaseBean<NoticeListBean>> noticeList(@t("page") String page, @t("pagesize") String pageSize);

    @f_2("api/announce/info")
    Observable<BaseBean<NoticeDetailBean>> noticeDetail(@t("id") String id);

    @o("api/feedback/add")
    Observable<BaseBean<NoDataBean>> feedback(@t("user_token") String user_token, @t("content") String content, @t("feed_type") String feed_type, @t("contact") String contact, @t("timestamp") String timestamp, @a_2 y file, @t("sign") String sign);

    @f_2("log")
    Observable<BaseBean<NoDataBean>> postLog(@t("data") String data);


    @f_2("api/comment/delete")
    Observable<BaseBean<NoDataBean>> deleteComment(@t("user_token") String user_token, @t("id") String id);

    @f_2("api/appreciate/index")
    Observable<BaseBean<AppreciateBean>> getAppreciateData(@t("page") String page, @t("pagesize") String pageSize, @t("type") String type, @t("mapping_id") String mapping_id);

    @o("api/appreciate/releaseOperate")
    Observable<BaseBean<ArticleIdBean>> postArticle(@t("user_token") String user_token, @t("type") String type, @t("id") String id, @t("cartoonid") String cartoonid, @t("focusimg") String focusimg, @t("title") String title, @t("content") String content, @t("appreciate_tmp_id") String appreciate_tmp_id);

    @o("api/appreciate/releaseInfo")
    Observable<BaseBean<DraftInfoBean>> getAppreciateInfo(@t("user_token") String user_token, @t("id") String id);

    @o("api/appreciate/draftInfo")
    Observable<BaseBean<DraftInfoBean>> getDraftInfo(@t("user_token") String user_token, @t("id") String id);

    @o("api/appreciate/getDraftCount")
    Observable<BaseBean<DraftCountBean>> getDraftCount(@t("user_token") String user_token);

    @o("api/appreciate/draftList")
    Observable<BaseBean<DraftListBean>> getDraftList(@t("user_token") String user_token, @t("page") String page, @t("pagesize") String pageSize);

    @f_2("api/appreciate/info")
    Observable<BaseBean<ArticleBean>> getArticleData(@t("user_token") String user_token, @t("id") String id, @t("id_type") String idType, @t("view_type") String viewType, @t("cartoonid") String cartoonid, @t("focusimg") String focusimg, @t("title") String title, @t("content") String content);

    @o("api/appreciate/draftOperate")
    Observable<BaseBean<ArticleIdBean>> draftOperate(@t("user_token") String user_token, @t("type") String type, @t("id") String id, @t("cartoonid") String cartoonid, @t("focusimg") String focusimg, @t("title") String title, @t("content") String content);

    @f_2("api/appreciate/draftOperate")
    Observable<BaseBean<NoDataBean>> deleteDraft(@t("user_token") String user_token, @t("type") String type, @t("id") String id, @t("cartoonid") String cartoonid);

    @f_2("Api/Assist/info")
    Observable<BaseBean<ComicHelpBean>> comicHelp(@t("cartoon_id") String cartoon_id);

    @f_2("Api/User/userAssist")
    Observable<BaseBean<NoDataBean>> comicHelpAssist(@t("cartoon_id") String cartoon_id, @t("assist_id") String assist_id, @t("user_token") String user_token, @t("coin_num") String coin_num, @t("platform") String platform);

    @f_2("api/paygate/app")
    Observable<BaseBean<WXPayInfoBean>> wPayInfo(@t("user_token") String user_token, @t("bank_code") String bank_code, @t("id") String id, @t("sign") String sign, @t("type") String type);

    @f_2("api/paygate/app")
    Observable<BaseBean<ZFBPayInfoBean>> zPayInfo(@t("user_token") String user_token, @t("bank_code") String bank_code, @t("id") String id, @t("sign") String sign, @t("type") String type);

    @f_2("api/paygate/app")
    Observable<BaseBean<WXPayInfoBean>> wPayInfo(@t("user_token") String user_token, @t("bank_code") String bank_code, @t("id") String id, @t("sign") String sign, @t("type") String type, @t("out_trade_no") String out_trade_no);

    @f_2("api/paygate/app")
    Observable<BaseBean<ZFBPayInfoBean>> zPayInfo(@t("user_token") String user_token, @t("bank_code") String bank_code, @t("id") String id, @t("sign") String sign, @t("type") String type, @t("out_trade_no") String out_trade_no);

    @f_2("api/coincategory/lists")
    Observable<BaseBean<PayListBean>> payList(@t("user_token") String userToken);

    @f_2("api/user/cancel")
    Observable<BaseBean<NoDataBean>> getCancel(@t("user_token") String userToken, @t("reason") String reason);

    @f_2("api/journal/info")
    Observable<BaseBean<JournalInfoBean>> journalInfo(@t("mapping_type") String mapping_type, @t("mapping_id") String mapping_id);

    @f_2("api/journal/list")
    Observable<BaseBean<NewAppreciateListBean>> getNewAppreciateList(@t("user_token") String userToken, @t("page") String page, @t("pagesize") String pageSize);

    @f_2("api/journalfeed/list")
    Observable<BaseBean<JournalAllListBean>> journalAllList(@t("user_token") String userToken,
                                                            @t("journal_id") String journal_id, @t("page") String page, @t("pagesize") String pageSize);

    @f_2("api/appreciate/good")
    Observable<BaseBean<ConnoisseurBean>> getConnNewList(@t("user_id") String user_id);

    @f_2("api/user/getappreciate")
    Observable<BaseBean<ConnoisseurInfoBean>> getConnoisseurInfo(@t("user_token") String user_token,
                                                                 @t("user_id") String user_id);

    @o("api/user/logout")
    Observable<BaseBean<NoDataBean>> logout(@t("user_token") String userToken);

    @o("api/appreciate/releaseList")
    Observable<BaseBean<UserAppreciateListBean>> getUserAppreciateList(@t("user_token") String userToken, @t("status") String status, @t("page") String page, @t("pagesize") String pageSize);

    @f_2("api/user/mergeUser")
    Observable<BaseBean<MergeUserBean>> mergeUser(@t("retain_token") String retainToken,@t("cancel_token") String cancelToken);

    @f_2("api/nft/list")
    Observable<BaseBean<NftHomeListBean>> nftList( @t("page") String page, @t("pagesize") String pageSize);

    @f_2("api/nft/info")
    Observable<BaseBean<NftDetailBean>> nftDetail(@t("id") String id);

    @f_2("api/paygate/buy")
    Observable<BaseBean<NftPayInfoBean>> nftPayInfo(@t("user_token") String user_token, @t("id") String id, @t("type") String type);

    @f_2("api/nft/orderinfo")
    Observable<BaseBean<NftOrderDetailBean>> nftOrderDetail(@t("user_token") String user_token, @t("order_id") String orderId);

    @f_2("api/nft/myorder")
    Observable<BaseBean<NftOrderListBean>> nftOrderList(@t("user_token") String user_token, @t("page") String page, @t("pagesize") String pageSize);

    @f_2("api/nft/mycollection")
    Observable<BaseBean<NftCollectListBean>> nftCollectList(@t("user_token") String user_token, @t("page") String page, @t("pagesize") String pageSize);

    @f_2("api/nft/mycollectioninfo")
    Observable<BaseBean<NftCollectDetailBean>> nftCollectDetail(@t("user_token") String user_token, @t("id") String id);

    @f_2("api/nft/cancel")
    Observable<BaseBean<NoDataBean>> nftCloseOrder(@t("user_token") String user_token, @t("order_id") String order_id);

    @f_2("api/nft/banner")
    Observable<BaseBean<NftBannerBean>> nftBannerList();
}
