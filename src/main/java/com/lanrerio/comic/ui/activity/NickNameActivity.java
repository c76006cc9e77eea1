/*
 * Lets the user edit their nickname and submit it through a ReportPresenter. initView reads a
 * comma-separated user record from preferences, shows its second part in the edit box, and tracks
 * edits in editedNickName. The save button stays hidden until the first text change. Save sends
 * userId and editedNickName only when a network is present. onUpdateResult parses the reply and
 * closes the screen only on code 200.
 */
package com.lanrerio.comic.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import common.storage.prefs.SpUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanrerio.comic.R;
import com.lanrerio.comic.presenter.ReportPresenter;
import com.lanrerio.comic.view.NickNameView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.ToastUtil;

@Route(path = "/ui/nickname")
public class NickNameActivity extends BaseActivity<ReportPresenter> implements NickNameView {

    @BindView(R.id.edit_nickname)
    EditText nickNameLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ok)
    TextView mUpdate;
    @BindView(R.id.back)
    ImageView mBack;

    private String userInfo;
    private String userId;
    private String nickName;
    private String userExtra;
    private String editedNickName;
    /**
     * Both start empty and are reassigned on every result, so the equals call in onUpdateResult
     * never sees null.
     */
    private String resultCode = "";
    private String resultMessage = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_nickname;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new ReportPresenter(this, this);
    }

    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.change_nickname));
        mUpdate.setText(getString(R.string.preservation));
        mBack.setVisibility(View.VISIBLE);
        mUpdate.setVisibility(View.GONE);

        userInfo = SpUtils.getString("user_info", "");
        if (!TextUtils.isEmpty(userInfo)) {
            // The record needs at least three comma-separated parts, or the split indexing throws.
            // For example, "42,Ann,x" gives userId "42" and nickName "Ann"; split drops trailing
            // empty parts, so "42,Ann," has only two. An empty record leaves all three fields
            // null.
            userId = userInfo.split(",")[0];
            nickName = userInfo.split(",")[1];
            userExtra = userInfo.split(",")[2];
        }

        // editedNickName starts equal to the stored name, so it holds the current text even before
        // any edit. The cursor is then moved to the end of the text.
        editedNickName = nickName;
        nickNameLayout.setText(nickName);
        nickNameLayout.setSelection(nickNameLayout.getText().length());

        nickNameLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change shows the save button, even one that restores the original text.
                // Nothing here hides it again.
                editedNickName = s.toString();
                mUpdate.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 修改昵称的返回结果
     *
     * @param result 返回结果
     */
    @Override
    public void onUpdateResult(String result) {
        // A one-part result is only a message, and resultCode is cleared.
        if (CommonUtils.splitByAt(result).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(result).get(0);
        } else {
            // With two or more parts, the first part is the code and the second is the message;
            // any later parts are ignored.
            resultCode = CommonUtils.splitByAt(result).get(0);
            resultMessage = CommonUtils.splitByAt(result).get(1);
        }
        // Only code "200" closes the screen. Every other code, including the empty code from a
        // one-part result, just shows the message.
        if (resultCode.equals("200")) {
            ToastUtil.showToast(this, resultMessage);
            finish();
        } else {
            ToastUtil.showToast(this, resultMessage);
        }
    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void ShowToast(String msg) {

    }

    @OnClick({R.id.back})
    public void toFinish(View view) {
        CommonUtils.hideKeyboard(this);
        finish();
    }

    @OnClick(R.id.ok)
    public void toUpdate(View view) {
        // A network type of -1 is treated as no connection. In that case nothing is sent and a
        // toast is shown instead.
        if (NetworkUtils.getNetworkType(this) != -1) {
            mPresenter.submitReport(userId, editedNickName);
            //隐藏键盘
            CommonUtils.hideKeyboard(this);
        } else {
            ToastUtil.showToast(this, "无网络");
        }
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden before the base class teardown runs.
        CommonUtils.hideKeyboard(this);
        super.onDestroy();
    }
}
