/*
 * Lets the user report an item, named by the id and type extras, by picking one reason from a
 * grouped list and submitting it through ActionPresenter. Selection state lives in
 * selectedGroupIndex, selectedChildIndex and reasonText, and the adapter listener updates these
 * along with the check marks and the submit button. Picking the "其它" reason shows a text box whose
 * contents are sent in place of the label. The reply comes back to showError as a code@message
 * string: 200 closes the screen, and any other code re-enables submit.
 */
package com.lanrerio.comic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ReportBean;
import com.lanrerio.comic.presenter.ActionPresenter;
import com.lanrerio.comic.view.CategoryErrorView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.ReportAdapter;
import com.lanrerio.comic.utils.ToastUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import com.orhanobut.hawk.Hawk;

@Route(path = "/ui/report")
public class ReportActivity extends BaseActivity<ActionPresenter> implements CategoryErrorView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.reason_layout)
    RelativeLayout reasonLayout;

    @Autowired(name = "id")
    String reportId;
    @Autowired(name = "type")
    String reportType;

    /**
     * Read from Hawk in initView and passed with every submission; it stays empty when nothing is
     * stored.
     */
    private String userCookie = "";
    private String userId = "";
    /**
     * -1 in both indexes means no reason is chosen yet. The listener always changes the two
     * together.
     */
    private int selectedGroupIndex = -1;
    private int selectedChildIndex = -1;
    /**
     * Holds the chosen child's label. onViewClicked compares it with "其它" to decide whether to
     * send the typed text instead.
     */
    private String reasonText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_report;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new ActionPresenter(this, this);
    }

    @Override
    protected void initView() {
        // Injection must run before a submit can use reportId and reportType.
        ARouter.getInstance().inject(this);
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");
        title.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
        ok.setVisibility(View.VISIBLE);
        title.setText(R.string.report);
        ok.setText(R.string.submission);
        // Submit starts disabled and stays so until a reason is picked, or text is typed.
        ok.setEnabled(false);
        ok.setTextColor(getColor(R.color.FourthTextColor));
        initReportList();

        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String reason = s.toString();
                if (TextUtils.isEmpty(reason)) {
                    tvNum.setText(R.string.report_reason_num);
                } else {
                    // Shows the typed length out of 300; for example, 12 characters gives
                    // "12/300". The count is String.length, so a surrogate pair counts as 2.
                    tvNum.setText(MessageFormat.format("{0}/300", reason.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, whatever reason is selected: non-empty text enables submit
                // and empty text disables it.
                String reasonStr = s.toString();
                if (TextUtils.isEmpty(reasonStr)) {
                    ok.setEnabled(false);
                    ok.setTextColor(getColor(R.color.FourthTextColor));
                } else {
                    ok.setEnabled(true);
                    ok.setTextColor(getColor(R.color.buttonClickableBgColor));
                }
            }
        });
    }

    /**
     * Adds three fixed groups of 4, 2 and 6 reasons in order, so group indexes 0 to 2 follow this
     * order and child indexes follow each list.
     */
    private void initReportList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ReportAdapter adapter = new ReportAdapter(R.layout.item_report);
        recyclerView.setAdapter(adapter);
        List<ReportBean.ChildBean> childBeans = new ArrayList<>();
        childBeans.add(new ReportBean.ChildBean("违反法规"));
        childBeans.add(new ReportBean.ChildBean("色情"));
        childBeans.add(new ReportBean.ChildBean("低俗"));
        childBeans.add(new ReportBean.ChildBean("赌博诈骗"));
        adapter.addData(new ReportBean("违反法律法规", childBeans));
        childBeans = new ArrayList<>();
        childBeans.add(new ReportBean.ChildBean("人身攻击"));
        childBeans.add(new ReportBean.ChildBean("侵犯隐私"));
        adapter.addData(new ReportBean("侵犯个人权益", childBeans));
        childBeans = new ArrayList<>();
        childBeans.add(new ReportBean.ChildBean("垃圾广告"));
        childBeans.add(new ReportBean.ChildBean("引战"));
        childBeans.add(new ReportBean.ChildBean("刷屏"));
        childBeans.add(new ReportBean.ChildBean("与漫画无关"));
        childBeans.add(new ReportBean.ChildBean("青少年不良影响"));
        childBeans.add(new ReportBean.ChildBean("其它"));
        adapter.addData(new ReportBean("有害社区环境", childBeans));


        // Called with the tapped reason's group index, child index and label.
        adapter.setListener((groupIndex, childIndex, reason) -> {
            // Proceeds only when the tapped pair differs from the stored one, so tapping the
            // current reason again changes nothing. For example, with (2,1) stored, a tap on (2,3)
            // proceeds.
            if (selectedGroupIndex != groupIndex | selectedChildIndex != childIndex) {
                hideKeyboard(etReason);
                reasonText = reason;
                adapter.getItem(groupIndex).getChildList().get(childIndex).setCheck(true);
                adapter.notifyItemChanged(groupIndex);
                // The old choice is unchecked after the new one is checked. This is skipped on the
                // first pick, while the index is still -1. When both choices are in the same
                // group, that row is notified twice.
                if (selectedGroupIndex >= 0) {
                    adapter.getItem(selectedGroupIndex).getChildList().get(selectedChildIndex).setCheck(false);
                    adapter.notifyItemChanged(selectedGroupIndex);
                }
                selectedGroupIndex = groupIndex;
                selectedChildIndex = childIndex;
                // "其它" shows the text box and makes submit depend on whether the box already has
                // text; any other reason hides the box and enables submit at once.
                if ("其它".equals(reason)) {
                    reasonLayout.setVisibility(View.VISIBLE);
                    String reasonStr = etReason.getText().toString();
                    if (TextUtils.isEmpty(reasonStr)) {
                        ok.setEnabled(false);
                        ok.setTextColor(getColor(R.color.FourthTextColor));
                    } else {
                        ok.setEnabled(true);
                        ok.setTextColor(getColor(R.color.buttonClickableBgColor));
                    }
                } else {
                    reasonLayout.setVisibility(View.GONE);
                    ok.setEnabled(true);
                    ok.setTextColor(getColor(R.color.buttonClickableBgColor));
                }
            }
        });
    }

    @Override
    public void ShowToast(String ErrorToast) {
        ToastUtil.showToast(getApplicationContext(), ErrorToast);
    }

    @OnClick({R.id.back, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                // Disabled on tap so that no second submission goes out while waiting; showError
                // enables it again on a reply that isn't 200.
                ok.setEnabled(false);
                // With the "其它" reason, the typed text is sent instead of the label.
                if ("其它".equals(reasonText)) {
                    mPresenter.submitAction(userCookie, reportId, reportType, etReason.getText().toString());
                } else {
                    mPresenter.submitAction(userCookie, reportId, reportType, reasonText);
                }
        }
    }

    @Override
    public void showError(String error) {
        // result comes as "code@message"
        String[] info = error.split("@");
        // A reply without '@' gives one element and is ignored, leaving submit disabled. "200@ok"
        // shows "ok" and finishes. "500@a@b" shows only "a", because parts after index 1 are
        // dropped.
        if (info.length > 1) {
            if ("200".equals(info[0])) {
                ToastUtil.showToast(getApplicationContext(), info[1]);
                finish();
            } else {
                ok.setEnabled(true);
                ToastUtil.showToast(getApplicationContext(), info[1]);
            }
        }
    }

    /**
     * Only calls the base class. inject isn't run again, so the activity keeps the id and type it
     * first received.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
