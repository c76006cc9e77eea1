/*
 * Turns each endpoint of the ComicApi service into a method that takes the request values plus a
 * ProgressSubscriber and returns nothing. Each method takes the Rx stream for one endpoint from
 * the shared service field, passes it through RxHelper.handleResult() with compose, and subscribes
 * the caller's subscriber to it. Results and errors therefore reach the caller only through that
 * subscriber. The class does no checking of its own, so null or empty values go to the service as
 * given. Numbers such as page and limit travel as Strings, and because nearly every parameter is a
 * String, the compiler cannot catch arguments passed in the wrong order.
 */
package com.lanrerio.comic.api;

import com.lanrerio.comic.api2.ComicApi;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.api2.RetrofitClient;
import com.lanrerio.comic.api2.RxHelper;
import com.lanrerio.comic.data.entity.AllComicListBean;
import com.lanrerio.comic.data.entity.AppreciateBean;
import com.lanrerio.comic.data.entity.ArticleBean;
import com.lanrerio.comic.data.entity.ArticleCommentListBean;
import com.lanrerio.comic.data.entity.ArticleCommentPubBean;
import com.lanrerio.comic.data.entity.ArticleIdBean;
import com.lanrerio.comic.data.entity.AvatarPendantBean;
import com.lanrerio.comic.data.entity.BannerBean;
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

/**
 * Keeps no state apart from the service proxy, and every method subscribes its own stream, so
 * calls on one instance do not depend on each other and may overlap.
 */
public class ComicApiClient {

    /**
     * Obtained once, when the instance is constructed, from RetrofitClient for the ComicApi
     * interface. Every method below reads this one proxy, so it must be ready before any fetch
     * runs.
     */
    private ComicApi service = RetrofitClient.getInstance().getService(ComicApi.class);

    //漫画信息
    public void fetchComicInfo(String comicId, String userId, ProgressSubscriber<ComicInfoBean> subScriber){
        // comicId goes before userId here, the reverse of fetchShareNum, which takes userId first
        // and comic_id second.
        service.comicInfo(comicId,userId)
                .compose(RxHelper.handleResult())
                .subscribe(subScriber);
    }

    /**
     * sign and time are passed through untouched. This class neither computes nor checks them, so
     * whatever pairing the service expects has to be built by the caller.
     */
    public void fetchVerifyPhone(String phone, String code, String sign, String time, ProgressSubscriber<NoDataBean> subScriber){
        service.getVerifyPhone(phone,code,sign,time)
                .compose(RxHelper.handleResult())
                .subscribe(subScriber);
    }

    /**
     * Uses the five-argument zPayInfo form. The Ext variant below differs only by a trailing code.
     */
    public void fetchAlipayInfo(String userId, String token,String tid, String sign, String time, ProgressSubscriber<ZFBPayInfoBean> subScriber){
        service.zPayInfo(userId,token,tid,sign,time)
                .compose(RxHelper.handleResult())
                .subscribe(subScriber);
    }

    /**
     * Same order as fetchAlipayInfo with code appended last. A null code still selects the
     * six-argument zPayInfo overload, because Java picks the overload from the argument count and
     * types, not from the values.
     */
    public void fetchAlipayInfoExt(String userId, String token,String tid, String sign, String time,String code, ProgressSubscriber<ZFBPayInfoBean> subScriber){
        service.zPayInfo(userId,token,tid,sign,time,code)
                .compose(RxHelper.handleResult())
                .subscribe(subScriber);
    }

    /**
     * Same argument order as the Alipay call, but the stream yields a WXPayInfoBean, so the
     * subscriber type must match.
     */
    public void fetchWechatPayInfo(String userId, String token,String tid, String sign, String time, ProgressSubscriber<WXPayInfoBean> subScriber){
        service.wPayInfo(userId,token,tid,sign,time)
                .compose(RxHelper.handleResult())
                .subscribe(subScriber);
    }
    /**
     * originId goes after time and selects the six-argument wPayInfo overload. Passing null still
     * uses this overload, not the five-argument one.
     */
    public void fetchWechatPayInfoExt(String userId, String token,String tid, String sign, String time, String originId,ProgressSubscriber<WXPayInfoBean> subScriber){
        service.wPayInfo(userId,token,tid,sign,time,originId)
                .compose(RxHelper.handleResult())
                .subscribe(subScriber);
    }


    //用户信息
    public void fetchUserInfo(String userId, ProgressSubscriber<UserInfoBean> subscriber){
        // Sends only userId, with no token, unlike the list calls further down that take both.
        service.userInfo(userId)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //筛选漫画
    public void fetchClassifyList(String classify_id,String userId, String token, ProgressSubscriber<AllComicListBean> subscriber){
        // classify_id comes first, ahead of userId and token. The subscriber gets the same
        // AllComicListBean type as fetchAllComicList and fetchNewShelfList, so one subscriber
        // class can serve all three.
        service.getClassifyList(classify_id,userId,token)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //分享
    public void fetchShareNum(String userId,String comic_id, ProgressSubscriber<GetShareBean> subscriber){
        // userId first, then comic_id.
        service.getShareNum(userId,comic_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //是否已关注
    public void fetchIsShareNum(String share_user_id, String user_id, ProgressSubscriber<IsFollowBean> subscriber){
        // share_user_id precedes user_id. addShare below uses the same order, so the pair can be
        // passed to both calls unchanged.
        service.isFollow(share_user_id,user_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    public void addShare(String share_user_id, String user_id, ProgressSubscriber<NoDataBean> subscriber){
        // Same two ids in the same order as isFollow, but this call goes to the addShare endpoint.
        service.addShare(share_user_id,user_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //评论
    public void fetchCommentNum(String userId, String token, String comicId, ProgressSubscriber<GetCommentBean> subscriber){
        // userId and token go before comicId, which is the opposite of fetchComicInfo, where the
        // comic id leads.
        service.getCommentNum(userId,token,comicId)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    /**
     * Seven String arguments in a fixed order; page and limit are text, for example "1" and "10".
     * The parameter list is identical to fetchCommentNewList, so the two are interchangeable for a
     * caller as far as types go.
     */
    public void fetchCommentHotList(String userId, String token, String comicId, String size, String contentId, String page, String limit, ProgressSubscriber<CommentListBeanTwo> subscriber){
        service.commentHotList(userId,token,comicId,size,contentId,page,limit)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    /**
     * Same parameters and result type as fetchCommentHotList. Only the service method differs, so
     * the hot and new lists can share one subscriber class.
     */
    public void fetchCommentNewList(String userId, String token, String comicId, String size, String contentId, String page, String limit, ProgressSubscriber<CommentListBeanTwo> subscriber){
        service.commentNewList(userId,token,comicId,size,contentId,page,limit)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //正式登入
    public void login(String phone, String password, String check_key, String login_type, String sign, String time,String wx_openid,String qq_openid, ProgressSubscriber<LoginBean> subscriber){
        // The phone, password and both open ids travel in one call. It yields the same LoginBean
        // type as loginByOpenId, so one subscriber class can handle both ways of logging in.
        service.login(phone,password,check_key,login_type,sign,time,wx_openid,qq_openid)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);

    }

    //注册
    public void register(String phone, String password, String code,String register_type,String sign, String time, ProgressSubscriber<RegisterBean> subscriber){
        // register_type sits between code and sign, and sign precedes time, the same
        // sign-then-time order as login.
        service.register(phone,password,code,register_type,sign,time)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //第三方登入
    public void loginByOpenId(String openid, String openid_type, String sign, String time, ProgressSubscriber<LoginBean> subscriber){
        // Only openid and its type are sent, plus sign and time; no phone or password is involved.
        service.loginByOpenid(openid,openid_type,sign,time)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);

    }

    //注销
    public void logout(String username, ProgressSubscriber<NoDataBean> subscriber){
        // Identified by username alone, not by a user id or token as most calls here are.
        service.logout(username)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);

    }

    //changePhone
    public void fetchChangePhone(String phone, String code, String sign, ProgressSubscriber<ChangePhoneBean> subscriber){
        // Carries sign but no time, unlike fetchVerifyPhone, which sends both.
        service.getChangePhone(phone,code,sign)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);

    }
    //cancel
    public void cancel(String userId, String token, ProgressSubscriber<NoDataBean> subscriber){
        // Only userId and token are sent; the result type gives the caller no typed payload to
        // inspect.
        service.getCancel(userId,token)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);

    }
    //首页
    public void fetchHome(ProgressSubscriber<HomeBean> subscriber){
        // Takes no user or paging arguments, so nothing passed from here can make the response
        // differ between users.
        service.getHomeData()
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);

    }

    //Banner
    public void fetchBannerList(ProgressSubscriber<BannerBean> subscriber){
        // Like fetchHome, the request carries no parameters.
        service.getBannerList()
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //我的关注
    public void fetchFollowList(String userId, String token, String page, ProgressSubscriber<FollowBean> subscriber){
        // Paged by page only; the service receives no limit, so the page size is not chosen here.
        service.getFollowList(userId,token,page)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //我的收藏
    public void fetchCollectionList(String userId, String token, String page, String limit, ProgressSubscriber<CollectionBean> subscriber){
        // page comes before limit, both as Strings such as "1" and "20".
        service.getCollectionList(userId,token,page,limit)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //赏鉴
    public void fetchAppreciateData(String userId, String token, String page, String limit, ProgressSubscriber<AppreciateBean> subscriber){
        // Same user id, token, page, limit shape as fetchCollectionList; only the endpoint and the
        // bean type differ.
        service.getAppreciateData(userId,token,page,limit)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //粉丝用户
    public void fetchFansList(String userId, String token, String page, String limit, ProgressSubscriber<FansListBean> subscriber){
        // Same four-argument order as the appreciate and collection lists.
        service.fansList(userId,token,page,limit)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //点赞会话
    public void fetchFingerList(String userId, String token, String page, String limit, ProgressSubscriber<FingerListBean> subscriber){
        // Same shape as fetchFansList, with a FingerListBean as the result.
        service.fingerList(userId,token,page,limit)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //系统会话
    public void fetchSystemList(String userId, String token, String page, String limit, ProgressSubscriber<SystemListBean> subscriber){
        // Same shape again, with a SystemListBean as the result; none of these three calls shares
        // a bean type.
        service.systemList(userId,token,page,limit)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //System_Info
    public void fetchJournalInfo(String userId, String secId, ProgressSubscriber<JournalInfoBean> subscriber){
        // secId identifies the entry, and userId goes first; no token is sent.
        service.journalInfo(userId,secId)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //点赞、回复data
    public void fetchNewPoint(String userId, ProgressSubscriber<NewPointBean> subscriber){
        // Sends userId only.
        service.newPoint(userId)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //猜你喜欢&精品推荐
    public void fetchRecommendList(String userId, String token, ProgressSubscriber<RecommendPositionBean> subscriber){
        // Needs both userId and token, unlike fetchUserInfo, which sends only the id.
        service.getRecommendList(userId,token)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //重新推荐
    public void fetchReRecommend(String userId, String token, String comic_id, ProgressSubscriber<RecommendBean> subscriber){
        // comic_id goes last, after userId and token, and the result is a RecommendBean, not the
        // RecommendPositionBean of fetchRecommendList.
        service.reRecommend(userId,token,comic_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //挂件
    public void fetchDecorateList(String user_id,  ProgressSubscriber<AvatarPendantBean> subscriber){
        // The list is read with user_id alone; setDecorate below, which changes it, also needs the
        // token.
        service.decorateList(user_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    public void setDecorate(String user_id, String token, String decorate_id, ProgressSubscriber<NoDataBean> subscriber){
        // decorate_id goes last. This is the write half of the pair with fetchDecorateList.
        service.setDecorate(user_id,token,decorate_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //用户积分&余额
    public void fetchUserCoin(String user_id,  ProgressSubscriber<UserCoinBean> subscriber){
        // Sends user_id only.
        service.userCoin(user_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //充值列表
    public void fetchPayList(String user_id,  ProgressSubscriber<PayListBean> subscriber){
        // Sends user_id only, with no paging, so the whole list comes back in one response.
        service.payList(user_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //交易记录
    public void fetchUserDealList(String user_id, String token, String page, ProgressSubscriber<DealListBean> subscriber){
        // Paged by page without a limit, like fetchFollowList.
        service.userDealList(user_id,token,page)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //购买记录
    public void fetchUserBuyList(String user_id, String token, String page, ProgressSubscriber<BuyListBean> subscriber){
        // Same argument shape as fetchUserDealList, with a BuyListBean as the result.
        service.userBuyList(user_id,token,page)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //购买
    public void buyComic(String token, String userId, String getId, ProgressSubscriber<NoDataBean> subscriber){
        // token comes first and userId second, the reverse of most methods here. A swap still
        // compiles because both are Strings, so callers must keep this order.
        service.buyComic(token,userId,getId)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //匹配注册手机号
    public void checkRegistered(String phone, ProgressSubscriber<NoDataBean> subscriber){
        // Only the phone is sent, with no sign or time, unlike register and login.
        service.isRegister(phone)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //是否更新
    public void checkUpdateVersion(ProgressSubscriber<UpdateVerBean> subscriber){
        // Takes no arguments; any version data must come back in the UpdateVerBean.
        service.updateVer()
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //上传日志
    public void postLog(String log, ProgressSubscriber<NoDataBean> subscriber){
        // The whole log travels as a single String argument.
        service.postLog(log)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //查看漫画详情
    public void fetchComicHelp(String comicId, ProgressSubscriber<ComicHelpBean> subscriber){
        // Sends only comicId, with no user identity.
        service.comicHelp(comicId)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //漫画助力
    public void comicHelpAssist(String user_id, String token, String comic_id, String sign, String time, ProgressSubscriber<NoDataBean> subscriber){
        // sign and time follow comic_id here, after user_id and token. That is a different
        // position from login and register, where they come last among the strings.
        service.comicHelpAssist(user_id,token,comic_id,sign,time)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //搜索文案
    public void fetchSearchCopy(ProgressSubscriber<SearchCopyWritingBean> subscriber){
        // No parameters are sent.
        service.searchCopy()
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //评论漫画
    public void sendComment(String user_id, String get_id, String content, String parent_id, String token, String client, ProgressSubscriber<ArticleCommentPubBean> subscriber){
        // parent_id goes between content and token, and client goes last. The result is an
        // ArticleCommentPubBean, not NoDataBean as for most writes.
        service.sendComment(user_id,get_id,content,parent_id,token,client)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //Article

    public void fetchAppreciateInfo(String user_id, String article_id,  ProgressSubscriber<DraftInfoBean> subscriber){
        // Yields a DraftInfoBean, the same type as fetchDraftInfo, so a subscriber written for
        // drafts also fits here.
        service.getAppreciateInfo(user_id,article_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    /**
     * Eight Strings in this order: article id, user id, token, sign, time, comic id, likes,
     * client. Positional mistakes are invisible to the compiler.
     */
    public void fetchArticle(String articleId, String user_id, String token, String sign, String time, String comic_id, String likes, String client,  ProgressSubscriber<ArticleBean> subscriber){
        service.getArticleData(articleId,user_id,token,sign,time,comic_id,likes,client)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //ComicReader
    public void fetchReader(String id, String chapter, String sign, String time, String comic_id, String member_id,  ProgressSubscriber<ReaderBean> subscriber){
        // id and chapter lead, then sign and time, then comic_id and member_id.
        service.reader(id,chapter,sign,time,comic_id,member_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //评论&回复
    public void fetchReplyList(String reply_id, String user_id, String token, String page,  ProgressSubscriber<ReplyListBean> subscriber){
        // reply_id leads, then user id, token and page, with no limit.
        service.replyList(reply_id,user_id,token,page)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    public void fetchReplyDetail(String user_id, String parent_id,  ProgressSubscriber<ReplyDetailBean> subscriber){
        // user_id comes before parent_id.
        service.replyDetail(user_id,parent_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //公告
    public void fetchNoticeDetail(String info_id,  ProgressSubscriber<NoticeDetailBean> subscriber){
        // Sends info_id only.
        service.noticeDetail(info_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //公告列表
    public void fetchNoticeList(String token, String page, ProgressSubscriber<NoticeListBean> subscriber){
        // Takes token and page but no user id.
        service.noticeList(token,page)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //意见反馈
    public void sendFeedback(String user_id, String content, String contact, String token, String files, MultipartBody files1, String client, ProgressSubscriber<NoDataBean> subscriber){
        // Sends both a String named files and a MultipartBody, files1, in that order, between
        // token and client. The caller supplies both.
        service.feedback(user_id,content,contact,token,files,files1,client)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //修改昵称
    public void updateNickName(String user_id, String app_nick_name,   ProgressSubscriber<NoDataBean> subscriber){
        // Sends user_id and the new name with no token, unlike updateUserInfo below.
        service.updateNickName(user_id,app_nick_name)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    public void updateUserInfo(String userId, String token, String nick,String sex,String info,  ProgressSubscriber<NoDataBean> subscriber){
        // nick, sex and info all go as Strings after userId and token, in that order.
        service.updateUserInfo(userId,token,nick,sex,info)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //上传头像
    public void uploadHead(String user_id, String token, MultipartBody.Part file, ProgressSubscriber<NoDataBean> subscriber){
        // Takes a single MultipartBody.Part, whereas sendFeedback and uploadIssue take a whole
        // MultipartBody.
        service.upLoadHead(user_id,token,file)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }


    //获取漫画全文列表
    public void fetchAllComicList(String userId, String token, String page, String typeId,String sort, String limit,  ProgressSubscriber<AllComicListBean> subscriber){
        // The order is page, typeId, sort, then limit, so page and limit are not adjacent as they
        // are in the other paged lists.
        service.getAllComicList(userId,token,page,typeId,sort,limit)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //获取今日推荐
    public void fetchTodayRecommend(String userId, ProgressSubscriber<TodayRecommendBean> subacriber){
        // The service method is named getToadyRecommend; this wrapper takes only userId.
        service.getToadyRecommend(userId)
                .compose(RxHelper.handleResult())
                .subscribe(subacriber);

    }

    //获取今日数据
    public void fetchTodayData(String userId, ProgressSubscriber<TodayBean> subacriber){
        // Takes userId only and yields a TodayBean.
        service.getTodayData(userId)
                .compose(RxHelper.handleResult())
                .subscribe(subacriber);

    }

    //NewShelf
    public void fetchNewShelfList(String userId, String token,String page, ProgressSubscriber<AllComicListBean> subacriber){
        // Returns AllComicListBean, like fetchAllComicList, but is paged without a limit or sort.
        service.getNewShelfList(userId,token,page)
                .compose(RxHelper.handleResult())
                .subscribe(subacriber);

    }

    //最近观看的漫画
    public void fetchRecentList(String user_id,  ProgressSubscriber<RecentBean> subacriber){
        // Sends user_id only, with no token or paging.
        service.getRecentList(user_id)
                .compose(RxHelper.handleResult())
                .subscribe(subacriber);

    }
    //添加历史记录
    public void addHistory(String get_id, String user_id, String token,  ProgressSubscriber<NoDataBean> subacriber){
        // get_id comes first, ahead of user_id and token.
        service.addHistory(get_id,user_id,token)
                .compose(RxHelper.handleResult())
                .subscribe(subacriber);

    }

    //添加投诉
    public void addComplaint(String get_id, String user_id, String token, String tag,  ProgressSubscriber<NoDataBean> subacriber){
        // Same order as addHistory with tag appended last.
        service.addComplaint(get_id,user_id,token,tag)
                .compose(RxHelper.handleResult())
                .subscribe(subacriber);

    }

    //获取赏鉴的漫画
    public void fetchNewAppreciateList(String userId, String token,String page, ProgressSubscriber<NewAppreciateListBean> subacriber){
        // Paged by page with no limit, after userId and token.
        service.getNewAppreciateList(userId,token,page)
                .compose(RxHelper.handleResult())
                .subscribe(subacriber);

    }
    //获取排行榜
    public void fetchRankList(String user_id, String token, String type_id, ProgressSubscriber<RankBean> subacriber){
        // type_id selects the ranking and goes last.
        service.getRankList(user_id,token,type_id)
                .compose(RxHelper.handleResult())
                .subscribe(subacriber);

    }
    //漫画分类-cartoonCategory
    public void fetchCartoonCategoryList(String user_id,  ProgressSubscriber<CartoonCategoryBean> subacriber){
        // Sends user_id only.
        service.cartoonCategoryList(user_id)
                .compose(RxHelper.handleResult())
                .subscribe(subacriber);

    }

    //获取漫画历史记录
    public void fetchCartoonHistory(String user_id, String token, ProgressSubscriber<HistoryBean> subacriber){
        // No paging is sent, so one response carries whatever the service returns.
        service.getCartoonHistory(user_id,token)
                .compose(RxHelper.handleResult())
                .subscribe(subacriber);

    }

    //添加漫画
    public void addCollection(String user_id, String token, String comic_id, ProgressSubscriber<NoDataBean> subacriber){
        // comic_id goes last here, but checkCollection expects it first; the two calls need
        // different argument orders.
        service.addCollection(user_id,token,comic_id)
                .compose(RxHelper.handleResult())
                .subscribe(subacriber);

    }
    //添加点赞
    public void addFinger(String user_id, String token, String comic_id, String comment_id, ProgressSubscriber<NoDataBean> subacriber){
        // Four Strings: user id, token, comic id, comment id. The overload below calls this one.
        service.addFinger(user_id,token,comic_id,comment_id)
                .compose(RxHelper.handleResult())
                .subscribe(subacriber);

    }

    // A like ("add") or unlike ("del") of a comment (mapping_type 3), in the form the older screens call.
    public void addFinger(String token, String commentId, String type, ProgressSubscriber<NoDataBean> subscriber){
        addFinger(token, commentId, "3", type, subscriber);
    }

    //添加粉丝数
    public void addFans(String user_id, String token, String follow_id, ProgressSubscriber<NoDataBean> subacriber){
        // follow_id goes last, after user_id and token.
        service.addFans(user_id,token,follow_id)
                .compose(RxHelper.handleResult())
                .subscribe(subacriber);

    }

    //检查是否添加漫画
    public void checkCollection(String comic_id, String user_id, String token, ProgressSubscriber<NoDataBean> subacriber){
        // comic_id comes first here, ahead of user_id and token, unlike addCollection.
        service.isCollection(comic_id,user_id,token)
                .compose(RxHelper.handleResult())
                .subscribe(subacriber);
    }
    //检查是否推荐
    public void checkRecommend(String comic_id, String user_id, String token, String type, ProgressSubscriber<NoDataBean> subacriber){
        // Same order as checkCollection with type appended.
        service.isRecommend(comic_id,user_id,token,type)
                .compose(RxHelper.handleResult())
                .subscribe(subacriber);
    }
    //删除收藏
    public void deleteCollection(String user_id, String id,  ProgressSubscriber<NoDataBean> subacriber){
        // id identifies the entry and follows user_id; no token is sent.
        service.deleteCollection(user_id,id)
                .compose(RxHelper.handleResult())
                .subscribe(subacriber);

    }
    //搜索
    public void fetchSearchList(String user_id, String token, String content,  ProgressSubscriber<SearchBean> subacriber){
        // The search text goes last as content.
        service.searchList(user_id,token,content)
                .compose(RxHelper.handleResult())
                .subscribe(subacriber);
    }
    //搜索结果
    public void fetchSearchResultList(String user_id, String token, String types,  ProgressSubscriber<SearchResultBean> subacriber){
        // types goes last; no search text is passed to this call.
        service.searchResultList(user_id,token,types)
                .compose(RxHelper.handleResult())
                .subscribe(subacriber);
    }
    //草稿数量
    public void fetchDraftCount(String userId,  ProgressSubscriber<DraftCountBean> subacriber){
        // Sends userId only.
        service.getDraftCount(userId)
                .compose(RxHelper.handleResult())
                .subscribe(subacriber);
    }
    //鉴赏家列表
    public void fetchConnNewList(String user_id,  ProgressSubscriber<ConnoisseurBean> subacriber){
        // Sends user_id only.
        service.getConnNewList(user_id)
                .compose(RxHelper.handleResult())
                .subscribe(subacriber);
    }
    //鉴赏家信息
    public void fetchConnoisseurInfo(String user_id, String connoisseur_id, ProgressSubscriber<ConnoisseurInfoBean> subacriber){
        // connoisseur_id follows user_id.
        service.getConnoisseurInfo(user_id,connoisseur_id)
                .compose(RxHelper.handleResult())
                .subscribe(subacriber);
    }
    //上传图片
    public void uploadImageFile(String userId, String token, MultipartBody.Part file, ProgressSubscriber<OneImgBean> subscriber){
        // Takes a MultipartBody.Part like uploadHead, but yields a OneImgBean instead of
        // NoDataBean.
        service.upLoadImg(userId,token,file)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //删除评论
    public void deleteComment(String user_id,String comment_id,ProgressSubscriber<NoDataBean> subscriber){
        // Deletes by a single comment_id; there is no token.
        service.deleteComment(user_id,comment_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //删除评论(批量删除)
    public void deleteComments(String userId,String comment_ids,ProgressSubscriber<NoDataBean> subscriber){
        // All ids go as one String, comment_ids, so whatever separator format the service expects
        // is the caller's job.
        service.deleteComments(userId,comment_ids)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //获取评论列表
    public void  fetchCommentList(String userId,String token,String get_id,String limit,String page,String type,ProgressSubscriber<CommentListBean> subscriber){
        // limit comes before page here, the reverse of fetchCollectionList. For example, limit
        // "10" and page "2" must be passed in that order.
        service.commentList( userId,token,get_id,limit,page,type)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //获取评论详情
    public void  fetchCommentDetail(String userId,String token,String comment_id,String type,ProgressSubscriber<CommentDetail> subscriber){
        // type goes last, after comment_id.
        service.commentDetail(userId,token,comment_id,type)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //合并账号
    public void mergeUser(String core_user_id, String user_id, ProgressSubscriber<MergeUserBean> subscriber){
        // core_user_id comes first, then user_id.
        service.mergeUser(core_user_id,user_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //绑定手机-openPhone
    public void openCheckPhone(String phone, String sign, ProgressSubscriber<NoDataBean> subscriber){
        // Sends phone and sign only, with no time.
        service.openCheckPhone(phone,sign)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //bindPhone
    public void bindPhone(String phone, String code, String sign, ProgressSubscriber<BindPhoneBean> subscriber){
        // Same sign-without-time pattern as openCheckPhone, with a code added and a BindPhoneBean
        // as the result.
        service.bindPhone(phone,code,sign)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //我的青睐
    public void fetchUserAppreciateList(String user_id, String token, String page, String limit, ProgressSubscriber<UserAppreciateListBean> subscriber){
        // Same user id, token, page, limit order as fetchCollectionList.
        service.getUserAppreciateList(user_id,token,page,limit)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //我的草稿列表
    public void fetchDraftList(String user_id, String token, String page, ProgressSubscriber<DraftListBean> subscriber){
        // Paged by page without a limit.
        service.getDraftList(user_id,token,page)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //我的草稿详情
    public void fetchDraftInfo(String user_id, String draft_id, ProgressSubscriber<DraftInfoBean> subscriber){
        // draft_id follows user_id; the result type matches fetchAppreciateInfo.
        service.getDraftInfo(user_id,draft_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //我的草稿-operate
    public void operateDraft(String user_id, String token, String action, String title, String content, String articles, String comic_id, ProgressSubscriber<ArticleIdBean> subscriber){
        // action, title, content, articles and comic_id follow user_id and token in that order. It
        // yields an ArticleIdBean, like postArticle.
        service.draftOperate(user_id,token,action,title,content,articles,comic_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //我的草稿删除
    public void deleteDraft(String user_id, String token, String sign, String articles, ProgressSubscriber<NoDataBean> subscriber){
        // sign is passed without time, and articles goes last.
        service.deleteDraft(user_id,token,sign,articles)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //发表文章
    public void postArticle(String user_id, String token, String sign, String time, String size, String comic_id, String title, String content, ProgressSubscriber<ArticleIdBean> subscriber){
        // size sits between time and comic_id, and title and content go last.
        service.postArticle(user_id,token,sign,time,size,comic_id,title,content)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //漫友圈
    public void fetchMomentList(String user_id, String token, String limit, String page, String type, String client, ProgressSubscriber<MomentBean> subscriber){
        // limit comes before page, then type and client, like fetchCommentList.
        service.momentList(user_id,token,limit,page,type,client)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //漫友圈详情
    public void fetchMomentInfo(String user_id, String moment_id, ProgressSubscriber<MomentInfoBean> subscriber){
        // moment_id follows user_id.
        service.momentInfo(user_id,moment_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //获取验证码
    public void fetchCode(String phone, String sms_for, ProgressSubscriber<CodeBean> subscriber){
        // sms_for goes with the phone.
        service.code(phone,sms_for)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //验证码
    public void fetchSms(String phone, String sms_for, String token, String time, String sign, String sessionId, ProgressSubscriber<NoDataBean> subscriber){
        // The order is token, time, sign, then sessionId, with time before sign. That is the
        // reverse of register, where sign precedes time.
        service.getSms(phone,sms_for,token,time,sign,sessionId)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //解绑第三方
    public void unbindThreeLogin(String user_id, String user_type,  ProgressSubscriber<NoDataBean> subscriber){
        // user_type selects which third-party link to remove.
        service.unbindThreeLogin(user_id,user_type)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //绑定第三方
    public void bindThreeLogin(String user_id, String user_type, String user_nick, String open_id, ProgressSubscriber<NoDataBean> subscriber){
        // user_nick and open_id follow user_id and user_type.
        service.bindThreeLogin(user_id,user_type,user_nick,open_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //忘记密码-reset
    public void resetPassword(String phone, String password, String code,  ProgressSubscriber<ForgetBean> subscriber){
        // Passes phone, password and code with no sign or time, unlike register.
        service.resetPassword(phone,password,code)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //问章专栏Web
    public void fetchArticleCommentList(String webUrl, String userId, String token, String limit, String page, String comicId, ProgressSubscriber<ArticleCommentListBean> subscriber){
        // webUrl leads, and limit precedes page, as in fetchCommentList.
        service.commentWebList(webUrl,userId,token,limit,page,comicId)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //添加评论专栏
    public void addCommentList(String user_id, String token, String text, String comment_id, String type,  ProgressSubscriber<CommentListBean.ListBean> subscriber){
        // Order is user id, token, text, comment id, type. The subscriber receives the nested
        // CommentListBean.ListBean, not a full list.
        service.addCommentList(user_id,token,text,comment_id,type)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //赏读下载
    public void fetchReaderCatalog(String comic_id, String user_id, String type,  ProgressSubscriber<ReaderNewCatalogBean> subscriber){
        // type goes last, after comic_id and user_id.
        service.readerCatalog(comic_id,user_id,type)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //添加评论专栏
    public void addWebCommentList(String text, String comment_id, String user_id, String token, String type,  ProgressSubscriber<ArticleCommentListBean.ListBean> subscriber){
        // text leads here, ahead of comment_id, user_id and token, which is a different order from
        // addCommentList. The subscriber receives ArticleCommentListBean.ListBean.
        service.addWebCommentList(text,comment_id,user_id,token,type)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //获取空投列表
    public void fetchNftList(String user_id, String token, ProgressSubscriber<NftHomeListBean> subscriber){
        // Sends user_id and token with no paging.
        service.nftList(user_id,token)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //获取空投Banner列表
    public void fetchNftBannerList( ProgressSubscriber<NftBannerBean> subscriber){
        // Takes no parameters.
        service.nftBannerList()
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //获取空投列表Detail
    public void fetchNftDetail(String nft_id, ProgressSubscriber<NftDetailBean> subscriber){
        // Sends nft_id only, with no user identity.
        service.nftDetail(nft_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //获取空投我的订单列表
    public void fetchNftOrderList(String user_id, String token,String page, ProgressSubscriber<NftOrderListBean> subscriber){
        // Paged by page with no limit.
        service.nftOrderList(user_id,token,page)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //获取空投我的收藏列表
    public void fetchNftCollectList(String user_id, String token,String page, ProgressSubscriber<NftCollectListBean> subscriber){
        // Same shape as fetchNftOrderList, with an NftCollectListBean as the result.
        service.nftCollectList(user_id,token,page)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    //获取空投订单Info
    public void fetchNftOrderDetail(String user_id,String order_id, ProgressSubscriber<NftOrderDetailBean> subscriber){
        // order_id follows user_id.
        service.nftOrderDetail(user_id,order_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //获取空投支付信息
    public void fetchNftPayInfo(String user_id,String order_id,String client, ProgressSubscriber<NftPayInfoBean> subscriber){
        // client goes last, after user_id and order_id.
        service.nftPayInfo(user_id,order_id,client)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //获取空投我的收藏详情
    public void fetchNftCollectDetail(String user_id, String id, ProgressSubscriber<NftCollectDetailBean> subscriber){
        // id follows user_id.
        service.nftCollectDetail(user_id,id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //关闭空投订单
    public void fetchNFTCloseOrder(String user_id, String order_id, ProgressSubscriber<NoDataBean> subscriber){
        // Same user_id and order_id order as fetchNftOrderDetail, but this call goes to the
        // nftCloseOrder endpoint.
        service.nftCloseOrder(user_id,order_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //send-Issue
    public void uploadIssue(String user_id, String token, String content, MultipartBody photo, ProgressSubscriber<NoDataBean> subscriber){
        // Takes a whole MultipartBody, like sendFeedback, and passes it after content.
        service.upLoadIssue(user_id,token,content, photo)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    //赏鉴
    public void fetchJournalAllList(String user_id, String token, String page, String limit,ProgressSubscriber<JournalAllListBean> subscriber){
        // Same user id, token, page, limit order as fetchCollectionList, with a JournalAllListBean
        // as the result.
        service.journalAllList(user_id,token,page,limit)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

}
