/*
 * Shows a bottom share panel that shares a web link, with title, thumbnail and description, to
 * WeChat, WeChat Moments, QQ, Qzone or Weibo, and records each started share with the server. The
 * constructor only stores the fields; onClick checks the network and, except for Weibo, that the
 * target app is installed, then calls prepareWebContent to build the UMWeb, starts the UMeng share
 * with shareListener, and calls recordShare with the book and chapter ids. shareListener closes
 * the panel on each outcome and posts an EventBus message only on success. The context must be an
 * Activity for the share cast.
 */
package com.lanrerio.comic.ui.layout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.lanrerio.comic.R;
import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.NoDataBean;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.TextFormatter;
import com.lanrerio.comic.utils.ToastUtil;

@SuppressLint("ViewConstructor")
public class SharePopup extends BottomPopupView implements View.OnClickListener {

    private Context context;
    private String title;
    private String thumbUrl;
    /**
     * Link to share; when it is empty, a UMWeb built by an earlier share in this popup is kept
     * instead of being rebuilt.
     */
    private String url;
    private String description;
    private String bookId;
    private String chapterId;
    /**
     * Built lazily by prepareWebContent on the first share and rebuilt on later shares whenever
     * url is non-empty.
     */
    private UMWeb shareWeb;
    /**
     * One API client per popup, used only by recordShare.
     */
    private ComicApiClient shareRepository;


    public SharePopup(@androidx.annotation.NonNull Context context , String title ,String thumbUrl ,String url, String description,String bookId ,String chapterId) {
        super(context);
        this.context = context;
        this.title = title;
        this.thumbUrl = thumbUrl;
        this.url = url;
        this.description = description;
        this.bookId = bookId;
        this.chapterId = chapterId;
        // The client is created eagerly, even if the user closes the panel without sharing.
        shareRepository = new ComicApiClient();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_share;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the panel at 30% of XPopupUtils.getWindowHeight(getContext()); 2000 gives 600. The float product is
        // truncated, so 1999 gives 599.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .3f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //初始化view和绑定listener
        Button no_share = (Button) findViewById(R.id.no_share);
        ImageView share_weixin = (ImageView) findViewById(R.id.share_weixin);
        ImageView share_pengyou = (ImageView) findViewById(R.id.share_pengyou);
        ImageView share_qq = (ImageView) findViewById(R.id.share_qq);
        ImageView share_qzone = (ImageView) findViewById(R.id.share_qzone);
        ImageView share_weibo = (ImageView) findViewById(R.id.share_weibo);

        no_share.setOnClickListener(this);
        share_weixin.setOnClickListener(this);
        share_pengyou.setOnClickListener(this);
        share_qq.setOnClickListener(this);
        share_qzone.setOnClickListener(this);
        share_weibo.setOnClickListener(this);

    }

    /**
     * Fills shareWeb from the stored fields; every platform case calls this right before
     * ShareAction, so the shared media reflects the current title, thumbnail and description.
     */
    private void prepareWebContent() {
        // Creates the UMWeb when url is non-empty or none exists yet; with an empty url and an
        // existing object, the old one is reused and the fields below are applied on top of it.
        if (!TextUtils.isEmpty(url) || shareWeb == null) {
            shareWeb = new UMWeb(url);
        }
        // An empty or null title or description is skipped, which leaves the earlier value in
        // place when the UMWeb is reused.
        if (!TextUtils.isEmpty(title)) {
            shareWeb.setTitle(TextFormatter.format(title));
        }
        // thumbUrl must not be null, since equals is called on it; an empty value falls back to
        // the launcher icon.
        if (!thumbUrl.equals("")) {
            shareWeb.setThumb(new UMImage(context,thumbUrl));
        } else {
            shareWeb.setThumb(new UMImage(context, R.mipmap.ic_launcher));
        }
        if (!TextUtils.isEmpty(description))
            shareWeb.setDescription(TextFormatter.format(description));
    }


    @Override
    public void onClick(View v) {
        // Each sharing case runs the same sequence of network check, app check, toast,
        // prepareWebContent, share and recordShare; Weibo alone skips the app check.
        switch (v.getId()){
            case R.id.no_share:{
                dismiss();
                break;
            }
            case R.id.share_weixin:{
                // Any value other than -1 from getNetworkType counts as connected; otherwise only
                // the no-network toast is shown.
                if (NetworkUtils.getNetworkType(context)!=-1){
                    // Both WeChat targets need WeChat installed; QQ and Qzone below need QQ.
                    boolean isWxAvilible = CommonUtils.isWeChatInstalled(context);
                    if (isWxAvilible){
                        ToastUtil.showToast(context, context.getString(R.string.share_msg));
                        // Must run before ShareAction so withMedia receives a non-null shareWeb;
                        // on the first share it is still null until this call.
                        prepareWebContent();
                        new ShareAction((Activity) context).withMedia(shareWeb).setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener).share();
                        // Recorded right after share() is called rather than from shareListener,
                        // so it does not depend on the share's outcome.
                        recordShare(bookId,chapterId);
                    }else {
                        ToastUtil.showToast(context, context.getString(R.string.weixin_no_avilible));
                    }
                }else {
                    ToastUtil.showToast(context,"无网络");
                }
                break;
            }
            case R.id.share_pengyou:{
                if (NetworkUtils.getNetworkType(context)!=-1){
                    boolean isWxAvilible = CommonUtils.isWeChatInstalled(context);
                    if (isWxAvilible){
                        ToastUtil.showToast(context, context.getString(R.string.share_msg));
                        prepareWebContent();
                        new ShareAction((Activity) context).withMedia(shareWeb).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener).share();
                        recordShare(bookId,chapterId);
                    }else {
                        ToastUtil.showToast(context, context.getString(R.string.weixin_no_avilible));
                    }
                }else {
                    ToastUtil.showToast(context,"无网络");
                }
                break;
            }
            case R.id.share_qq:{
                if (NetworkUtils.getNetworkType(context)!=-1){
                    boolean isQqAvilible = CommonUtils.isQqInstalled(context);
                    if (isQqAvilible){
                        ToastUtil.showToast(context, context.getString(R.string.share_msg));
                        prepareWebContent();
                        new ShareAction((Activity) context).withMedia(shareWeb).setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(shareListener).share();
                        recordShare(bookId,chapterId);
                    }else {
                        ToastUtil.showToast(context, context.getString(R.string.qq_no_avilible));
                    }
                }else {
                    ToastUtil.showToast(context,"无网络");
                }
                break;
            }
            case R.id.share_qzone:{
                if (NetworkUtils.getNetworkType(context)!=-1){
                    boolean isQqAvilible = CommonUtils.isQqInstalled(context);
                    if (isQqAvilible){
                        ToastUtil.showToast(context, context.getString(R.string.share_msg));
                        prepareWebContent();
                        new ShareAction((Activity) context).withMedia(shareWeb).setPlatform(SHARE_MEDIA.QZONE)
                                .setCallback(shareListener).share();
                        recordShare(bookId,chapterId);
                    }else {
                        ToastUtil.showToast(context, context.getString(R.string.qq_no_avilible));
                    }
                }else {
                    ToastUtil.showToast(context,"无网络");
                }

                break;
            }
            // Weibo skips the installed-app check and goes straight to the share.
            case R.id.share_weibo:{
                if (NetworkUtils.getNetworkType(context)!=-1){
                    ToastUtil.showToast(context, context.getString(R.string.share_msg));
                    prepareWebContent();
                    new ShareAction((Activity) context).withMedia(shareWeb).setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(shareListener).share();
                    recordShare(bookId,chapterId);
                }else {
                    ToastUtil.showToast(context,"无网络");
                }
                break;
            }
        }
    }

    /**
     * Every outcome except onStart calls dismiss() and shows a toast. Only a successful result sends the
     * "share_success" MessageWrap, so receivers of that message never see failures or cancels.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismiss();
            ToastUtil.showToast(context,context.getString(R.string.share_succ));
            Log.e("share",context.getString(R.string.share_succ));
            // Posted on the default EventBus after the panel closes and the toast is shown.
            org.greenrobot.eventbus.EventBus.getDefault().post(MessageWrap.getInstance("share_success"));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismiss();
            ToastUtil.showToast(context,context.getString(R.string.share_fail));
            Log.e("share",context.getString(R.string.share_fail));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancel shows share_cancel, distinct from the success and failure messages.
            dismiss();
            ToastUtil.showToast(context,context.getString(R.string.share_cancel));
            Log.e("share",context.getString(R.string.share_cancel));
        }
    };

    /**
     * Sends the book id and chapter id to addShare. On a server error, dismiss() is called; success and
     * completion do nothing.
     */
    public void recordShare(String bookId , String id){
        // The id parameter is sent as the chapter id; onClick passes the chapterId field given to
        // the constructor.
        shareRepository.addShare(bookId, id, new ProgressSubscriber<NoDataBean>(getContext(), true) {
            @Override
            protected void _onError(String message) {
                dismiss();
            }

            @Override
            protected void _onComplete() {

            }

            @Override
            protected void _onNext(NoDataBean bookShelfItemBean) {

            }
        });
    }
}
