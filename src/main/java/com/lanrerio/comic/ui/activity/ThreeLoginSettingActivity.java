/*
 * Screen for binding WeChat and QQ accounts to the signed-in user and unbinding them. Each
 * platform's button shows its state from the stored flags user_bind_three_wx and
 * user_bind_three_qq. A bind click runs Umeng platform authorization and passes the returned token
 * and openid to the presenter through submitForm. An unbind click asks for confirmation in an
 * UnbindDialog and then calls submitVerify. The presenter answers a bind through showActionError
 * and an unbind through showLoadError; both parse a code and a message, flip the button and its
 * stored flag on code 200, hide the loading popup and toast the message.
 */
package com.lanrerio.comic.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import common.storage.prefs.SpUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanrerio.comic.R;
import com.lanrerio.comic.presenter.SettingsPresenter2;
import com.lanrerio.comic.view.NodeErrorView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.layout.UnbindDialog;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.ToastUtil;

import java.util.Map;

@Route(path = "/ui/threeLoginSetting")
public class ThreeLoginSettingActivity extends BaseActivity<SettingsPresenter2> implements NodeErrorView {

    /**
     * Loading popup created in initView. It is null until then, which is why showLoading and
     * dismissLoading check for null.
     */
    private LoadingPopupView loadingDialog;
    /**
     * Code and message from the latest presenter answer, overwritten on each one.
     */
    private String resultCode="";
    private String resultMessage="";
    /**
     * Holds WX or QQ once a bind button has been clicked and is empty before that. With an empty
     * value, a 200 answer updates the QQ button, since anything other than WX falls into the else
     * branch.
     */
    private String platform="";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.btn_bind_wx)
    Button mBindWxBtn;
    @BindView(R.id.btn_bind_qq)
    Button mBindQqBtn;


    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new SettingsPresenter2(this, this);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        mTitle.setText("第三方登录账号管理");
        mBack.setVisibility(View.VISIBLE);

        // Built once here and reused for every request on this screen.
        loadingDialog = new XPopup.Builder(this).asLoading();

        // The stored flags default to false, so a user with no record sees both buttons in the
        // bind state.
        Boolean boolean_wx=SpUtils.get("user_bind_three_wx",false);
        Boolean boolean_qq=SpUtils.get("user_bind_three_qq",false);

        // Bound state is a greyed button labelled 解绑 (unbind). The click handler reads this label
        // back to choose between unbind and bind.
        if (boolean_wx){
            mBindWxBtn.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
            mBindWxBtn.setTextColor(getColor(R.color.FourthTextColor));
            mBindWxBtn.setText("解绑");
        }else {
            mBindWxBtn.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
            mBindWxBtn.setTextColor(getColor(R.color.colorWhite));
            mBindWxBtn.setText("绑定");
        }

        if (boolean_qq){
            mBindQqBtn.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
            mBindQqBtn.setTextColor(getColor(R.color.FourthTextColor));
            mBindQqBtn.setText("解绑");
        }else {
            mBindQqBtn.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
            mBindQqBtn.setTextColor(getColor(R.color.colorWhite));
            mBindQqBtn.setText("绑定");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_three_login_setting;
    }

    @OnClick({R.id.btn_bind_wx,R.id.btn_bind_qq})
    public void toBind(View v){
        switch (v.getId()){
            case R.id.btn_bind_wx:
                showLoading();
                // The button label decides the branch: 解绑 means the account is already bound, so
                // the user confirms and then unbinds. Any other label starts authorization.
                if (mBindWxBtn.getText().equals("解绑")){
                    UnbindDialog dialog=new UnbindDialog(this,"微信");
                    // Back presses and outside touches cannot close the dialog, so the only ways
                    // out are its agree and cancel callbacks. cancel is what hides the loading
                    // popup.
                    new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(dialog).show();
                    dialog.setOnCenterListener(new UnbindDialog.UnbindListener() {
                        @Override
                        public void onAgree() {
                            // Loading stays up here; showLoadError (the unbind answer) dismisses it when the reply
                            // arrives.
                            mPresenter.submitVerify(userCookie,"WX");

                        }

                        @Override
                        public void cancel() {
                            dismissLoading();
                        }
                    });
                }else {
                    authWeixin();
                }
                // Set after the dialog or authorization has started. The answer arrives later
                // through the presenter callbacks, which read this value to pick the button to
                // update.
                platform="WX";
                break;

            case R.id.btn_bind_qq:
                showLoading();
                if (mBindQqBtn.getText().equals("解绑")){
                    UnbindDialog dialog=new UnbindDialog(this,"QQ");
                    new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(dialog).show();
                    dialog.setOnCenterListener(new UnbindDialog.UnbindListener() {
                        @Override
                        public void onAgree() {
                            mPresenter.submitVerify(userCookie,"QQ");

                        }

                        @Override
                        public void cancel() {
                            dismissLoading();
                        }
                    });
                }else {
                    authQq();
                }
                platform="QQ";
                break;
        }
    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void showActionError(String error) {
        // A single part is taken as a message with no code, so resultCode stays empty and the
        // button is left unchanged. With two or more parts, for example 200 and a message, part 0
        // is the code and part 1 the message.
        if (CommonUtils.splitByAt(error).size()==1){
            resultCode="";
            resultMessage=CommonUtils.splitByAt(error).get(0);
        }else {
            resultCode=CommonUtils.splitByAt(error).get(0);
            resultMessage=CommonUtils.splitByAt(error).get(1);
        }

        // Only code 200 counts as a bind success. The button turns to 解绑 and the flag is stored,
        // so the next initView shows the account as bound.
        if (resultCode.equals("200")){
            if (platform.equals("WX")){
                mBindWxBtn.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                mBindWxBtn.setTextColor(getColor(R.color.FourthTextColor));
                mBindWxBtn.setText("解绑");
                SpUtils.put("user_bind_three_wx",true);
            }else {
                mBindQqBtn.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                mBindQqBtn.setTextColor(getColor(R.color.FourthTextColor));
                mBindQqBtn.setText("解绑");
                SpUtils.put("user_bind_three_qq",true);
            }

        }
        // Loading is hidden and the message is shown whatever the code, so a failed request also
        // ends the wait.
        dismissLoading();
        ToastUtil.showToast(this,resultMessage);
    }

    @Override
    public void showLoadError(String error) {
        // Same parsing as showActionError (the bind answer): one part is message only, otherwise code then message.
        if (CommonUtils.splitByAt(error).size()==1){
            resultCode="";
            resultMessage=CommonUtils.splitByAt(error).get(0);
        }else {
            resultCode=CommonUtils.splitByAt(error).get(0);
            resultMessage=CommonUtils.splitByAt(error).get(1);
        }

        // Code 200 here means the unbind succeeded. The button returns to the active 绑定 (bind)
        // style and the stored flag is cleared.
        if (resultCode.equals("200")){
            if (platform.equals("WX")){
                mBindWxBtn.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
                mBindWxBtn.setTextColor(getColor(R.color.colorWhite));
                mBindWxBtn.setText("绑定");
                SpUtils.put("user_bind_three_wx",false);
            }else {
                mBindQqBtn.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
                mBindQqBtn.setTextColor(getColor(R.color.colorWhite));
                mBindQqBtn.setText("绑定");
                SpUtils.put("user_bind_three_qq",false);
            }

        }
        dismissLoading();
        ToastUtil.showToast(this,resultMessage);
    }

    @OnClick(R.id.back)
    public void toFinish(View v) {
        finish();
    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void fillData(Object o) {

    }

    /**
     * xPopup Loading
     */
    private void dismissLoading() {
        // dismiss is only called while the popup is showing, so callers such as dialog cancel and
        // the presenter answers can call this without checking first.
        boolean isShow;
        if (loadingDialog != null) {
            isShow = loadingDialog.isShow();
            if (isShow) {
                loadingDialog.dismiss();
            }
        }
    }

    private void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    private void regToWx() {
        WXAPIFactory.createWXAPI(this, "WX_APP_ID", true).registerApp("WX_APP_ID");
    }

    /**
     * 微信授权
     */
    private void authWeixin() {
        // getPlatformInfo authorizes with WeChat and on success hands the user info map to
        // onComplete. Its access_token and openid entries are what the presenter submits.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                mPresenter.submitForm(userCookie,"WX", data.get("access_token"), data.get("openid"));
                //删除授权
                UMShareAPI.get(ThreeLoginSettingActivity.this).deleteOauth(ThreeLoginSettingActivity.this, SHARE_MEDIA.WEIXIN, null);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

                // Error and cancel end the flow without a presenter call, so loading must be
                // hidden here.
                dismissLoading();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

                dismissLoading();
            }
        });
    }

    /**
     * QQ授权
     */
    private void authQq() {
        // Same flow as authWeixin but against QQ, submitting with the platform code QQ.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                mPresenter.submitForm(userCookie,"QQ", data.get("access_token"), data.get("openid"));

                //删除授权
                UMShareAPI.get(ThreeLoginSettingActivity.this).deleteOauth(ThreeLoginSettingActivity.this, SHARE_MEDIA.QQ, null);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

                dismissLoading();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

                dismissLoading();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng's authorization result returns through this activity result, so it is passed on
        // for the auth listeners above to fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
