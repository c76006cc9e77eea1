/*
 * A bottom popup shown when leaving the issue editor, with three choices: save the draft and
 * close, discard and close, or cancel. The draft is kept in Hawk under "save_issue". Saving writes
 * the description and media as JSON, and discarding stores an empty string under that key. Both
 * exits dismiss the popup and finish the host activity. Cancel only dismisses.
 */
package com.lanrerio.comic.ui.layout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.SaveIssueBean;
import com.lanrerio.comic.utils.ToastUtil;

import java.util.List;
import com.orhanobut.hawk.Hawk;

@SuppressLint("ViewConstructor")
public class SaveIssueDialog extends BottomPopupView implements View.OnClickListener {

    private Activity activity;
    private String issueDesc;
    /**
     * The list must be non-null, because saveIssue calls size() on it.
     */
    private List<LocalMedia> mediaList;


    public SaveIssueDialog(@androidx.annotation.NonNull Activity context,String issueDesc,List<LocalMedia> mediaList) {
        super(context);
        this.activity = context;
        this.issueDesc = issueDesc;
        this.mediaList = mediaList;
    }

    @Override
    protected int getMaxHeight() {
        // The cap is 30% of XPopupUtils.getWindowHeight(getContext()), truncated to int. For example, 2000 gives 600.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .3f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_and_finish:

                // The analytics event is recorded before saving. It is recorded even though the
                // save then ends the activity.
                MobclickAgent.onEvent(activity,"A0709");
                saveIssue();
                break;
            case R.id.finish:
                MobclickAgent.onEvent(activity,"A0710");
                // Storing an empty string under the key overwrites any saved draft, so no stale
                // draft is left behind.
                Hawk.put("save_issue","");
                dismiss();
                // Both exit paths call dismiss() first and then finish the activity, closing the editor.
                activity.finish();
                break;
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView saveAndFinish = findViewById(R.id.save_and_finish);
        TextView finish = findViewById(R.id.finish);
        TextView cancel = findViewById(R.id.cancel);

        saveAndFinish.setOnClickListener(this);
        finish.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_issue_save;
    }


    private void saveIssue(){
        SaveIssueBean saveIssueBean = new SaveIssueBean();

        saveIssueBean.setIssueDes(issueDesc);

        // An empty list is never set on the bean, so its list stays at whatever default
        // SaveIssueBean gives it.
        if (mediaList.size()>0){
            saveIssueBean.setList(mediaList);
        }

        // store the draft as JSON
        Hawk.put("save_issue",new Gson().toJson(saveIssueBean));

        // The success toast is shown before dismiss and finish, so it is raised while the activity
        // is still alive.
        ToastUtil.showToast(activity,"保存成功");

        dismiss();
        activity.finish();

    }

}
