/*
 * Shows the final step of a phone number change: the old and new numbers, each masked, with a
 * confirm button. The numbers arrive as route extras injected into oldPhone and newPhone. Either
 * the back or the confirm button closes the earlier change-phone screens and saves the new number
 * under the Hawk key the first screen reads. The PhoneChangeView callbacks are all left empty.
 */
package com.lanrerio.comic.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;


import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ChangePhoneBean;
import com.lanrerio.comic.presenter.ChangePhonePresenter;
import com.lanrerio.comic.view.PhoneChangeView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.utils.ActivityUtil;
import com.orhanobut.hawk.Hawk;

@Route(path = "/ui/changePhoneDone")
public class ChangePhoneDoneActivity extends BaseActivity<ChangePhonePresenter> implements PhoneChangeView {
    @Autowired(name = "oldPhone")
    String oldPhone;
    @Autowired(name = "newPhone")
    String newPhone;
    @BindView(R.id.new_phone_number)
    TextView mPhoneNumber;
    /**
     * Despite its name, this view shows the old number; mPhoneNumber shows the new one.
     */
    @BindView(R.id.old_phone_number)
    TextView mPhoneNewNumber;
    @BindView(R.id.btn_reset)
    Button mResetButton;

    @Override
    protected int getLayout() {
        return R.layout.activity_change_phone_done;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new ChangePhonePresenter(this, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // The button is enabled outright because there is nothing to fill in on this screen.
        mResetButton.setClickable(true);
        mResetButton.setEnabled(true);
        mResetButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
        mResetButton.setTextColor(getColor(R.color.colorWhite));
        // Uses the same masking as the first screen, so 12345678901 shows as 123****8901. Other
        // lengths leave the layout's text.
        if (oldPhone.length() == 11) {
            mPhoneNewNumber.setText(oldPhone.substring(0, 3) + "****" + oldPhone.substring(7, 11));
        }
        if (newPhone.length() == 11) {
            mPhoneNumber.setText(newPhone.substring(0, 3) + "****" + newPhone.substring(7, 11));
        }
    }

    @OnClick({R.id.back, R.id.btn_reset})
    public void onViewClicked(View view) {
        // Close the whole change-phone flow and remember the new number
        ActivityUtil.getInstance().finishActivitiesOfClass(ChangePhoneActivity.class);
        // Back and confirm act alike, so leaving this screen either way commits newPhone.
        ActivityUtil.getInstance().finishActivitiesOfClass(ChangeNewPhoneActivity.class);
        // Stored under the key ChangePhoneActivity reads in initView, so that screen shows the new
        // number the next time it opens.
        Hawk.put("is_bind_phone", this.newPhone);
        finish();
    }

    @Override
    public void showVerifyError(String data) {

    }

    @Override
    public void showCodeError(String data) {

    }

    @Override
    public void showChangePhone(ChangePhoneBean changePhoneBean) {

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void ShowToast(String text) {

    }

    @Override
    public void showChangeError(String data) {

    }
}
