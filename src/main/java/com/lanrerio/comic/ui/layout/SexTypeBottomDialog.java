/*
 * Offers a bottom popup for choosing between two sex options. The current value, given to the
 * constructor, decides which option is shown in the highlight color. Tapping either option calls
 * the matching SexSelectListener method and then closes the popup.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lanrerio.comic.R;

public class SexTypeBottomDialog extends BottomPopupView {
    private Context context;
    private String sex;
    private SexSelectListener listener;

    public SexTypeBottomDialog(@NonNull Context context, String sex) {
        super(context);
        this.context = context;
        this.sex = sex;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView man = findViewById(R.id.man);
        TextView woman = findViewById(R.id.woman);
        // A switch on a String throws NullPointerException when sex is null, so the constructor
        // must be given a non-null value. Any value other than the two cases leaves both options
        // in their default color.
        switch (sex) {
            case "男":
                man.setTextColor(context.getColor(R.color.buttonClickableBgColor));
                break;
            case "女":
                woman.setTextColor(context.getColor(R.color.buttonClickableBgColor));
                break;
            default:
        }

        // setOnBottomListener must be called before either option is tapped. The listener is
        // called without a null check before dismiss().
        findViewById(R.id.man).setOnClickListener(view -> {
            listener.onManSelected();
            dismiss();
        });

        findViewById(R.id.woman).setOnClickListener(view -> {
            listener.onWomanSelected();
            dismiss();
        });
    }

    /**
     * Replaces any listener set earlier; the click handlers read the field at tap time, so a
     * listener set after onCreate() still takes effect.
     */
    public void setOnBottomListener(SexSelectListener listener) {
        this.listener = listener;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_sex_type_bottom;
    }

    public interface SexSelectListener {

        void onManSelected();

        void onWomanSelected();
    }
}
