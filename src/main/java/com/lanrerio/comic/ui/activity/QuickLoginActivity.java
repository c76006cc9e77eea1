/*
 * Logs a user in with a phone number and an SMS code. Requesting a code opens a dialog that hosts
 * a web verification page. The page calls back through a JavaScript bridge, which stores the
 * token, session id, sig and scene, then posts a "verification" MessageWrap over EventBus.
 * onGetMessage starts the resend countdown and submits those values with the phone. Logging in
 * calls loginByPassword; the LoginBean arriving in updateData stores the user token and requests
 * user info, and showExtra saves it, closes PhoneActivity, posts "login_success" and finishes this
 * page a second later.
 */
package com.lanrerio.comic.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import common.storage.prefs.SpUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrerio.comic.R;
import com.lanrerio.comic.presenter.LoginPresenter2;
import com.lanrerio.comic.data.entity.LoginBean;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.data.entity.VerificationBean;
import com.lanrerio.comic.ui.view.HistoryView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.utils.ActivityUtil;
import com.lanrerio.comic.utils.AppUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.PhoneValidator;
import com.lanrerio.comic.utils.RouterUtils;
import com.lanrerio.comic.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 短信登录页
 */
@Route(path = "/ui/quickLogin")
public class QuickLoginActivity extends BaseActivity<LoginPresenter2> implements HistoryView {

	@BindView(R.id.edit_phone)
	EditText mEditLayout;
	@BindView(R.id.edit_code)
	EditText mCodeLayout;
	@BindView(R.id.btn_login)
	Button mLoginButton;
	@BindView(R.id.btn_code)
	TextView mCodeButton;

	//输入的手机号
	private String phone = "";
	//输入的验证码
	private String code = "";
	//登录成功后用于getUserInfo
	private String userToken = "";
	//验证token
	private String verificationToken = "";
	//验证session_id
	private String verificationSessionId = "";
	//验证sig
	private String verificationSig = "";
	//验证场景标识
	private String verificationScene = "";
	//接口请求返回码
	private String resultCode = "";
	//图形验证dialog
	private Dialog dialog;
	//接口请求返回码对应描述
	private String message = "";


	@Override
	protected int getLayout() {
		return R.layout.activity_quick_login;
	}

	@Override
	protected void initPresenter(Intent intent) {
		mPresenter = new LoginPresenter2(this, this);
	}

	@Override
	protected void initView() {
		ARouter.getInstance().inject(this);
		// Registration is guarded because EventBus throws if the same subscriber registers twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		mEditLayout.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				phone = s.toString();
				// The button only needs both fields non-empty, with no length or format check, so
				// phone "1" with code "2" enables it. The code watcher below applies the same
				// rule, and the two must stay in step.
				if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
					mLoginButton.setClickable(true);
					mLoginButton.setEnabled(true);
					mLoginButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
					mLoginButton.setTextColor(getColor(R.color.colorWhite));
				} else {
					mLoginButton.setClickable(false);
					mLoginButton.setEnabled(false);
					mLoginButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
					mLoginButton.setTextColor(getColor(R.color.FourthTextColor));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		mCodeLayout.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// This mirrors the phone watcher, so a change in either field re-evaluates the
				// pair.
				code = s.toString();
				if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
					mLoginButton.setClickable(true);
					mLoginButton.setEnabled(true);
					mLoginButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
					mLoginButton.setTextColor(getColor(R.color.colorWhite));
				} else {
					mLoginButton.setClickable(false);
					mLoginButton.setEnabled(false);
					mLoginButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
					mLoginButton.setTextColor(getColor(R.color.FourthTextColor));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void ShowToast(String msg) {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void showMessage(String message) {
		//只有一项时为描述，否则依次为返回码和描述
		if (AppUtils.splitByAt(message).size() == 1) {
			resultCode = "";
			this.message = AppUtils.splitByAt(message).get(0);
		} else {
			resultCode = AppUtils.splitByAt(message).get(0);
			this.message = AppUtils.splitByAt(message).get(1);
		}
		// Nothing is shown on 200. As in PhoneActivity, a one-item message clears resultCode.
		if (!resultCode.equals("200")) {
			ToastUtils.showToast(this, this.message);
		}
	}

	@Override
	public void updateMessage(String message) {
		// The incoming text is ignored and a fixed failure toast is shown.
		ToastUtils.showToast(this, "登录失败");
	}


	@Override
	public void updateData(Object data) {
		// The cast expects a LoginBean here; any other type throws ClassCastException.
		initLogin((LoginBean) data);
	}

	@Override
	public void showExtra(Object data) {
		// The cast expects a UserInfoBean here; any other type throws ClassCastException.
		savaUserInfo((UserInfoBean) data);
	}

	@Override
	public void addMessage(String message) {

	}

	/**
	 * 保存登陆信息
	 */
	public void initLogin(LoginBean loginBean) {
		// The stored invite code is cleared once a login succeeds, so toLogin sends an empty one
		// next time.
		SpUtils.put("invite_code", "");
		userToken = loginBean.getUser_token();
		// The token is saved before getUserInfo is requested, and it is kept in userToken because
		// savaUserInfo writes it again into user_info.
		SpUtils.put("user_cookie", userToken);
		((LoginPresenter2) mPresenter).getUserInfo(userToken);
	}

	/**
	 * 保存用户信息
	 */
	public void savaUserInfo(UserInfoBean userInfoBean) {
		// token_exit holds the login time in epoch milliseconds.
		SpUtils.put(
				"token_exit", System.currentTimeMillis());
		//保存用户id
		SpUtils.put(
				"user_id", userInfoBean.getId());
		//保存token、昵称和头像
		SpUtils.put(
				"user_info",
				userToken + "," +
						userInfoBean.getNick_name() + "," + userInfoBean.getAvatar());

		//隐藏键盘
		AppUtils.hideKeyboard(this);
		ToastUtils.showToast(this, "登录成功");
		//销毁手机号页
		ActivityUtil.getInstance().finishActivitiesByClass(PhoneActivity.class);
		// "login_success" is posted as a normal, non-sticky event, so only subscribers registered
		// at this moment receive it.
		EventBus.getDefault().post
				(MessageWrap.getInstance("login_success"));
		//延迟1秒finish本页面
		new Handler().
				postDelayed(this::closePage, 1000L);
	}

	//finish 本页
	private void closePage() {
		finish();
	}

	@OnClick(R.id.back)
	public void toFinish(View v) {
		finish();
	}

	@OnClick(R.id.phone_layout)
	public void toPhoneLayout(View v) {
		// This opens the phone entry screen; savaUserInfo later finishes any PhoneActivity once a
		// login here succeeds.
		RouterUtils.navigate("/ui/phone");
	}

	/**
	 * 获取短信验证码
	 */
	@OnClick(R.id.btn_code)
	public void getSms(View v) {
		if (NetworkUtils.getNetworkType(this) != -1) {
			// The network is checked before the number format, and the dialog only opens for a
			// number PhoneValidator accepts.
			if (PhoneValidator.isValidPhone(phone)) {
				// showVerification already assigns dialog itself; the returned value is that same
				// instance.
				dialog = new VerificationDialog().showVerification(this);
			} else {
				ToastUtils.showToast(this, "请输入正确的手机号");
			}
		} else {
			ToastUtils.showToast(this, "无网络");
		}
	}

	/**
	 * 短信验证码登录
	 */
	@OnClick(R.id.btn_login)
	public void toLogin(View v) {
		if (NetworkUtils.getNetworkType(this) != -1) {
			//隐藏键盘
			AppUtils.hideKeyboard(this);
			String invite_code;
			// The invite code defaults to empty when none is stored. The call passes an empty
			// password and the "nopwd" marker with the SMS code, the same marker
			// submitRegisterInfo sends when the code is requested.
			invite_code = SpUtils.get("invite_code", "");
			((LoginPresenter2) mPresenter)
					.loginByPassword(phone, "", "nopwd", code, invite_code);
		} else {
			ToastUtils.showToast(this, "无网络");
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This mirrors the guarded register in initView.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * 接收验证通过的回调信息
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onGetMessage(MessageWrap messageWrap) {
		// Only "verification" is handled; other MessageWrap posts, such as "login_success", are
		// ignored here. Because the subscription is sticky, a stored sticky MessageWrap is also
		// delivered on registration.
		if (messageWrap.message.equals("verification")) {
			// The countdown starts at once, without waiting for the submit's result.
			AppUtils.startSendCodeCountdown(this, mCodeButton);
			((LoginPresenter2) mPresenter).
					submitRegisterInfo(phone, verificationToken, verificationSessionId, verificationSig, verificationScene, "nopwd");
			// Removing any sticky copy keeps a later registration from sending the code request
			// again.
			EventBus.getDefault().removeStickyEvent(messageWrap);
		}
	}

	/**
	 * 图形验证dialog
	 */
	public class VerificationDialog {

		/**
		 * This holds the last parsed verification result; its parts are copied into the activity's
		 * own fields.
		 */
		private VerificationBean verification;

		/**
		 * 显示安全验证
		 */
		@SuppressLint("SetJavaScriptEnabled")
		public Dialog showVerification(Context context) {
			// This writes the activity's dialog field directly, so dismissDialog and the bridge
			// both act on this same dialog.
			dialog = new Dialog(context);
			RelativeLayout rl = (RelativeLayout) LayoutInflater.from(context)
					.inflate(R.layout.activity_verification, null);
			WebView webView = rl.findViewById(R.id.verification_layout);
			ImageView mBackButton = rl.findViewById(R.id.back);
			WebSettings webSettings = webView.getSettings();
			webSettings.setUseWideViewPort(true);
			webSettings.setLoadWithOverviewMode(true);
			// With no cache, the page is fetched fresh each time. JavaScript must be on for the
			// page to run and to reach the bridge.
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webSettings.setJavaScriptEnabled(true);
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);//当打开新链接时，使用当前的 WebView
					return true;
				}
			});
			// The page reaches getSlideData through the name testInterface, so the two sides must
			// use the same name.
			webView.addJavascriptInterface(new VerificationJsBridge(), "testInterface");
			webView.loadUrl("https://app.service.example/html/verificationNew.html");
			//设置触摸外围不消失
			dialog.setCanceledOnTouchOutside(false);
			//back键不消失
			dialog.setCancelable(false);
			// setContentView follows show() and replaces the dialog's content with the inflated
			// layout at full width and height.
			dialog.show();
			dialog.setContentView(rl,
					new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			dialog.setFeatureDrawableAlpha(0, 0);
			// Closing through the back icon only dismisses the dialog; no event is posted, so no
			// code is requested.
			mBackButton.setOnClickListener(this::dismissDialog);
			return dialog;
		}

		/**
		 * 退出安全验证
		 */
		private void dismissDialog(View view) {
			dialog.dismiss();
		}

		/**
		 * js 与 android 交互接口
		 */
		public class VerificationJsBridge {

			/**
			 * 获取验证码回调所携带的参数
			 */
			@JavascriptInterface
			public void getSlideData(String data) {
				// JavascriptInterface methods run on a WebView background thread, so the result is
				// only stored here and the UI work is posted to the main looper.
				verification = AppUtils.fromJson(data, VerificationBean.class);
				verificationToken = verification.getToken();
				verificationSessionId = verification.getSessionId();
				verificationSig = verification.getSig();
				verificationScene = verification.getScene();
				// Because of the 2000 ms delay, the dialog stays open for two seconds after the
				// result arrives.
				new Handler(Looper.getMainLooper()).postDelayed(this::notifyVerified, 2000L);
			}

			private void notifyVerified() {
				// The dialog is dismissed before posting; onGetMessage then reads, on the main
				// thread, the fields set in getSlideData.
				dialog.dismiss();
				//通知回调验证通过逻辑
				EventBus.getDefault().post
						(MessageWrap.getInstance("verification"));
			}
		}
	}

}
