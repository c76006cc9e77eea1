/*
 * Shows a full-width dialog that offers two ways into the issue editor, plus a back button. Both
 * ways record an analytics event, route to "/ui/issueEdit" with the stored description and then
 * dismiss. They differ only in the mode string passed, "SAVE" or "NEW". Back only closes the
 * dialog.
 */
package com.lanrerio.comic.ui.layout;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.utils.RouteNavigator;
import com.orhanobut.hawk.Hawk;

public class IssueEditDialog {

    private Dialog dialog;
    private String desc;

    public Dialog showIssueEditDialog(Activity activity,String desc) {
        dialog = new Dialog(activity);

        // This is kept in a field so the click lambdas read the description given to the latest
        // call, not a value captured earlier.
        this.desc = desc;

        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_issue_edit, null);
        TextView edit = view.findViewById(R.id.edit);
        TextView first = view.findViewById(R.id.first);
        ImageView back = view.findViewById(R.id.back);

        dialog = new Dialog(activity);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.horizontalMargin = 0;
        window.setAttributes(layoutParams);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.show();


        // The listeners are attached after show(). That is fine, because taps can only arrive
        // later on the same UI thread.
        edit.setOnClickListener(v -> {

            MobclickAgent.onEvent(activity,"A0711");

            // In "SAVE" mode the editor is opened with the description as it stands. The
            // "save_issue" entry in Hawk is left untouched, so a stored draft stays available.
            RouteNavigator.openJournal("/ui/issueEdit",this.desc,"SAVE");
            dialog.dismiss();
        });

        first.setOnClickListener(v -> {

            MobclickAgent.onEvent(activity,"A0712");
            // Only the "NEW" path first passes "save_issue" and an empty string to Hawk.put. The
            // "SAVE" path leaves that key alone.
            Hawk.put("save_issue","");
            RouteNavigator.openJournal("/ui/issueEdit",this.desc,"NEW");
            dialog.dismiss();
        });

        // Back closes the dialog without navigating and without recording an analytics event.
        back.setOnClickListener(v ->
                dialog.dismiss()
        );



        return dialog;
    }
}
