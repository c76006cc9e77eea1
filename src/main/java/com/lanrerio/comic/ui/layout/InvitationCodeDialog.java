/*
 * Bottom popup for redeeming a six-character code: one EditText takes the typing, and six
 * generated boxes each show one character. Every text change splits the input into single
 * characters and redraws the boxes. When exactly six characters are present, the code is sent to
 * the server with the stored cookie. A successful exchange closes the popup and opens the catalog
 * route for the returned cartoon id; a failure shows the message and leaves the popup open.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lanrerio.comic.R;
import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.api2.ProgressSubscriber;
import com.lanrerio.comic.data.entity.CodeBean;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.RouteNavigator;

import java.util.ArrayList;
import java.util.List;
import com.orhanobut.hawk.Hawk;

public class InvitationCodeDialog extends BottomPopupView {

    private ComicApiClient api;

    /**
     * Filled from the parts of a failed exchange message; errorMessage is the text the toast
     * shows.
     */
    private String errorCode = "";
    private String errorMessage = "";

    private LinearLayout codeLayout;
    private EditText codeInput;
    /**
     * Holds one entry per typed character and is rebuilt on every text change; its size decides
     * how many boxes are filled.
     */
    private List<String> codes;
    /**
     * Set only when the input reaches six characters, so it holds the last complete code.
     */
    private String code;

    private String userCookie;

    public InvitationCodeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        api = new ComicApiClient();
        codes = new ArrayList<>();
        codeLayout = findViewById(R.id.layout);
        codeInput = findViewById(R.id.code_edit_layout);
        userCookie = Hawk.get("user_cookie", "");
        /*初始化6个验证码子布局控件*/
        codeLayout.removeAllViews();
        for (int i = 0; i < 6; i++){
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_code_layout, null);
            TextView code = layout.findViewById(R.id.code);
            RelativeLayout.LayoutParams up = (RelativeLayout.LayoutParams) code.getLayoutParams();
            int margin = DisplayUtil.dip2px(getContext(), 20);
            // Each box is square, with a side of (screen width - 40dp - five 20dp gaps) / 6.
            // Example: on a 1080px screen, where dip2px gives 120 for 40dp and 60 for 20dp, the
            // side is (1080 - 120 - 300) / 6 = 110px. Only boxes after the first get the 20dp left
            // margin, so six boxes and five gaps fill the row.
            up.width = (DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 40)
                    - margin * 5) / 6 ;
            up.height = (DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 40)
                    - margin * 5) / 6 ;
            if (i == 0){
                up.setMargins(0, 0, 0, 0);
            } else {
                up.setMargins(margin, 0, 0, 0);
            }
            code.setLayoutParams(up);
            codeLayout.addView(layout);
        }

        // 关闭按钮
        findViewById(R.id.back).setOnClickListener(v -> {
            dismiss();
        });
        // 验证码核心
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilding the list from the whole text on each change means deletions are
                // handled like additions, and the boxes always mirror the current input.
                codes.clear();
                for (int i = 0; i < s.toString().length(); i ++) {
                    codes.add(s.toString().substring(i, i + 1));
                }
                // Shorter text leaves the previous full code in place, but refreshCodes sends
                // nothing until the list holds six entries again.
                if (s.toString().length() == 6) {
                    code = s.toString();
                }
                refreshCodes();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Returning false from onCreateActionMode stops the selection action mode from starting,
        // so no copy or paste menu appears on the input.
        codeInput.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        // Keeps the keyboard from switching to the full-screen extracted editing view, so the
        // boxes stay visible while typing.
        codeInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    }

    /**
     * @description: 清楚六个验证码状态
     */
    private void clearCodes(){
        for (int i = 0; i < 6; i++){
            TextView text = codeLayout.getChildAt(i).findViewById(R.id.code);
            text.setText("");
        }
    }

    /**
     * @description: 刷新六个验证码控件状态
     */
    private void refreshCodes(){
        clearCodes();
        for (int i = 0; i < codes.size(); i++){
            TextView text = codeLayout.getChildAt(i).findViewById(R.id.code);
            text.setText(codes.get(i));
        }
        // Reaching six characters sends the exchange request straight from the text watcher,
        // without a separate submit step.
        if (codes.size() == 6){
            exchangeCode(userCookie, code);
        }
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 90% of the window height, e.g. 1800px on a 2000px window.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .9f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_invitation_code;
    }

    public void exchangeCode(String userCookie, String code) {
        api.fetchCode(userCookie, code, new ProgressSubscriber<CodeBean>(getContext(), true) {
            @Override
            protected void _onNext(CodeBean response) {
                // On success the keyboard is hidden before the popup is dismissed, and then the
                // catalog route opens with the returned cartoon id.
                Toast.makeText(getContext(), "兑换成功", Toast.LENGTH_SHORT).show();
                CommonUtils.hideKeyboard(getContext());
                InvitationCodeDialog.this.dismiss();
                RouteNavigator.openComicDetail("/ui/catalog", response.getCartoon_id());
            }

            @Override
            protected void _onError(String message) {
                // A one-part message carries only text. With two parts, the first is taken as the
                // code and the second as the text. errorCode is cleared in the one-part case.
                if (CommonUtils.splitByAt(message).size() == 1) {
                    errorCode = "";
                    errorMessage = CommonUtils.splitByAt(message).get(0);
                } else {
                    errorCode = CommonUtils.splitByAt(message).get(0);
                    errorMessage = CommonUtils.splitByAt(message).get(1);
                }
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void _onComplete() {

            }
        });
    }
}
