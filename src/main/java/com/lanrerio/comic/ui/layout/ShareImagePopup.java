/*
 * Shows a bottom share panel for a single image given as a Base64 string and shares it to WeChat,
 * WeChat Moments, QQ, Qzone or Weibo through the UMeng ShareAction API. The constructor decodes
 * the image once into a UMImage; onCreate routes every button to onClick, which checks the network
 * and, for all targets but Weibo, that the target app is installed before starting a share.
 * Results come back to shareListener, which closes the panel and reports the outcome with a toast.
 * The context must be an Activity, since each share casts it to one.
 */
package com.lanrerio.comic.ui.layout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.lanrerio.comic.R;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.ToastUtil;

@SuppressLint("ViewConstructor")
public class ShareImagePopup extends BottomPopupView implements View.OnClickListener {

    /**
     * Kept for toasts, string lookups and the Activity cast in onClick.
     */
    private Context context;
    /**
     * Built once in the constructor and reused for whichever platform the user picks.
     */
    private UMImage image;

    public ShareImagePopup(@androidx.annotation.NonNull Context context, String imagebase) {
        super(context);
        this.context = context;
        // Base64.decode throws IllegalArgumentException on malformed input, so a bad string fails
        // construction; BitmapFactory.decodeByteArray returns null when the bytes are not a
        // decodable image.
        byte[] decode = Base64.decode(imagebase, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        image = new UMImage(context, bitmap);
    }

    @Override
    protected int getImplLayoutId() {
        // Shares layout_share with SharePopup, so both expect the same button ids.
        return R.layout.layout_share;
    }

    @Override
    protected int getMaxHeight() {
        // 30% of XPopupUtils.getWindowHeight(getContext()), truncated to int; 2000 gives 600.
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

        // All six views report to this popup's onClick, which tells them apart by id.
        no_share.setOnClickListener(this);
        share_weixin.setOnClickListener(this);
        share_pengyou.setOnClickListener(this);
        share_qq.setOnClickListener(this);
        share_qzone.setOnClickListener(this);
        share_weibo.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each platform case repeats the same checks; any value other than -1 from getNetworkType
        // counts as connected.
        switch (v.getId()) {
            // Closes without sharing, so no share callback follows.
            case R.id.no_share:
                dismiss();
                break;
            case R.id.share_weixin:
                if (NetworkUtils.getNetworkType(context) != -1) {
                    // WeChat and Moments both require WeChat to be installed; otherwise only a
                    // toast is shown and nothing is shared.
                    boolean isWxAvilible = CommonUtils.isWeChatInstalled(context);
                    if (isWxAvilible) {
                        ToastUtil.showToast(context, context.getString(R.string.share_msg));
                        // The toast appears before the share starts; casting context to Activity
                        // throws ClassCastException if the popup was built with a non-Activity
                        // context.
                        new ShareAction((Activity) context).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener).share();
                    } else {
                        ToastUtil.showToast(context, context.getString(R.string.weixin_no_avilible));
                    }
                } else {
                    ToastUtil.showToast(context, "无网络");
                }
                break;
            case R.id.share_pengyou:
                if (NetworkUtils.getNetworkType(context) != -1) {
                    boolean isWxAvilible = CommonUtils.isWeChatInstalled(context);
                    if (isWxAvilible) {
                        ToastUtil.showToast(context, context.getString(R.string.share_msg));
                        new ShareAction((Activity) context).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener).share();
                    } else {
                        ToastUtil.showToast(context, context.getString(R.string.weixin_no_avilible));
                    }
                } else {
                    ToastUtil.showToast(context, "无网络");
                }
                break;
            case R.id.share_qq:
                if (NetworkUtils.getNetworkType(context) != -1) {
                    // QQ and Qzone both require QQ to be installed.
                    boolean isQqAvilible = CommonUtils.isQqInstalled(context);
                    if (isQqAvilible) {
                        ToastUtil.showToast(context, context.getString(R.string.share_msg));
                        new ShareAction((Activity) context).withMedia(image).setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(shareListener).share();
                    } else {
                        ToastUtil.showToast(context, context.getString(R.string.qq_no_avilible));
                    }
                } else {
                    ToastUtil.showToast(context, "无网络");
                }
                break;
            case R.id.share_qzone:
                if (NetworkUtils.getNetworkType(context) != -1) {
                    boolean isQqAvilible = CommonUtils.isQqInstalled(context);
                    if (isQqAvilible) {
                        ToastUtil.showToast(context, context.getString(R.string.share_msg));
                        new ShareAction((Activity) context).withMedia(image).setPlatform(SHARE_MEDIA.QZONE)
                                .setCallback(shareListener).share();
                    } else {
                        ToastUtil.showToast(context, context.getString(R.string.qq_no_avilible));
                    }
                } else {
                    ToastUtil.showToast(context, "无网络");
                }

                break;
            case R.id.share_weibo:
                // Weibo has no app check, so only the network test gates it.
                if (NetworkUtils.getNetworkType(context) != -1) {
                    ToastUtil.showToast(context, context.getString(R.string.share_msg));
                    new ShareAction((Activity) context).withMedia(image).setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(shareListener).share();
                } else {
                    ToastUtil.showToast(context, "无网络");
                }
                break;
        }
    }

    /**
     * Every outcome except onStart calls dismiss() and then shows a toast. No event is posted for these
     * image shares.
     */
    private UMShareListener shareListener = new UMShareListener() {
        // Nothing happens on start; the panel stays open until one of the other callbacks closes
        // it.
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismiss();
            ToastUtil.showToast(context, context.getString(R.string.share_succ));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismiss();
            ToastUtil.showToast(context, context.getString(R.string.share_fail));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismiss();
            ToastUtil.showToast(context, context.getString(R.string.share_succ));
        }
    };
}
