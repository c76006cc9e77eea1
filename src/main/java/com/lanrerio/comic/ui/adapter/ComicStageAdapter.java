/*
 * Draws each ComicHelpBean.StepListBean as one step of a step indicator: a status icon or step
 * number, the title, left and right connector lines and a triangle marker. convert first picks a
 * case by where the row sits (the only step, first, last or middle) and then by finish_status,
 * where "1" means done, "2" means in progress and any other value means not started. The position
 * cases depend on the public stageCount, which the caller must set to the number of steps before
 * the list binds. finish_status must not be null, because equals is called on it.
 */
package com.lanrerio.comic.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ComicHelpBean;

public class ComicStageAdapter extends BaseQuickAdapter<ComicHelpBean.StepListBean, BaseViewHolder> {

    /**
     * Total step count, set by the caller; it decides which rows count as the only or the last
     * step, and with its default of 0 no row is treated as either.
     */
    public int stageCount = 0;

    public ComicStageAdapter(int layoutResId) {
        super(layoutResId);
    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, ComicHelpBean.StepListBean itemData) {
        TextView lineLeft = holder.getView(R.id.line_left);
        TextView lineRight = holder.getView(R.id.line_right);
        TextView num = holder.getView(R.id.num);
        TextView stageText = holder.getView(R.id.stage_text);
        ImageView stageStatus = holder.getView(R.id.stage_status);
        ImageView iconTriangle = holder.getView(R.id.icon_triangle);
        RelativeLayout numberLayout = holder.getView(R.id.number_layout);
        // Both lines are made visible first because a recycled row may have had one hidden by the
        // first- or last-step case; each case then hides only what it needs.
        lineLeft.setVisibility(View.VISIBLE);
        lineRight.setVisibility(View.VISIBLE);


        // Single step: no neighbours, so both connector lines are hidden, and the triangle marker
        // is shown for every status.
        if (stageCount == 1){//只有一条数据

            lineLeft.setVisibility(View.GONE);
            lineRight.setVisibility(View.GONE);
            //finish_status 1 完成 2 进行中 其他 未开始
            if (itemData.getFinish_status().equals("1")){//完成
                // Done: the complete icon replaces the number, the title uses the highlight color
                // and is bolded through the paint's fake bold.
                stageStatus.setImageDrawable(mContext.getDrawable(R.drawable.icon_stage_complete));
                lineRight.setBackground(mContext.getDrawable(R.drawable.line_solid));
                holder.setText(R.id.stage_text, itemData.getTitle())
                        .setTextColor(R.id.stage_text, mContext.getColor(R.color.buttonClickableBgColor));
                numberLayout.setVisibility(View.GONE);
                stageStatus.setVisibility(View.VISIBLE);
                iconTriangle.setVisibility(View.VISIBLE);
                TextPaint tp1 = stageText.getPaint();
                tp1.setFakeBoldText(true);
            }else if (itemData.getFinish_status().equals("2")){//进行中

                // In progress: the number layout replaces the status icon and shows the 1-based
                // position.
                stageStatus.setImageDrawable(mContext.getDrawable(R.drawable.icon_stage_doing));
                lineRight.setBackground(mContext.getDrawable(R.drawable.line_stroke));
                holder.setText(R.id.stage_text, itemData.getTitle())
                        .setTextColor(R.id.stage_text, mContext.getColor(R.color.buttonClickableBgColor));
                iconTriangle.setVisibility(View.VISIBLE);
                numberLayout.setVisibility(View.VISIBLE);
                stageStatus.setVisibility(View.GONE);
                num.setText("" + (holder.getAdapterPosition()+1));
                TextPaint tp1 = stageText.getPaint();
                tp1.setFakeBoldText(true);
            }else {//未开始

                // Not started: not-started drawable and secondary text color, with no number.
                stageStatus.setImageDrawable(mContext.getDrawable(R.drawable.comic_help_not_started_shape));
                lineRight.setBackground(mContext.getDrawable(R.drawable.line_stroke));
                holder.setText(R.id.stage_text, itemData.getTitle())
                        .setTextColor(R.id.stage_text, mContext.getColor(R.color.SecondTextColor));
                iconTriangle.setVisibility(View.VISIBLE);
                numberLayout.setVisibility(View.GONE);
                stageStatus.setVisibility(View.VISIBLE);
            }

        }else if (holder.getAdapterPosition() ==0 ){ //第一条数据


            // First step: only the left line is hidden, and the triangle marker is shown only when
            // this step is in progress.
            lineLeft.setVisibility(View.GONE);

            //finish_status 1 完成 2 进行中 其他 未开始
            if (itemData.getFinish_status().equals("1")){//完成
                // Done first step: the solid right line leads on to the next step.
                stageStatus.setImageDrawable(mContext.getDrawable(R.drawable.icon_stage_complete));
                lineRight.setBackground(mContext.getDrawable(R.drawable.line_solid));
                holder.setText(R.id.stage_text, itemData.getTitle())
                        .setTextColor(R.id.stage_text, mContext.getColor(R.color.buttonClickableBgColor));
                numberLayout.setVisibility(View.GONE);
                stageStatus.setVisibility(View.VISIBLE);
                iconTriangle.setVisibility(View.GONE);
                TextPaint tp1 = stageText.getPaint();
                tp1.setFakeBoldText(true);
            }else if (itemData.getFinish_status().equals("2")){//进行中

                // In progress first step: the right line uses the stroke drawable, since the next
                // step is not yet reached.
                stageStatus.setImageDrawable(mContext.getDrawable(R.drawable.icon_stage_doing));
                lineRight.setBackground(mContext.getDrawable(R.drawable.line_stroke));
                holder.setText(R.id.stage_text, itemData.getTitle())
                        .setTextColor(R.id.stage_text, mContext.getColor(R.color.buttonClickableBgColor));
                iconTriangle.setVisibility(View.VISIBLE);
                numberLayout.setVisibility(View.VISIBLE);
                stageStatus.setVisibility(View.GONE);
                // getAdapterPosition is 0 here, so the number shown is "1".
                num.setText("" + (holder.getAdapterPosition()+1));
                TextPaint tp1 = stageText.getPaint();
                tp1.setFakeBoldText(true);
            }else {//未开始

                // Not started first step: stroke line, secondary text, no triangle.
                stageStatus.setImageDrawable(mContext.getDrawable(R.drawable.comic_help_not_started_shape));
                lineRight.setBackground(mContext.getDrawable(R.drawable.line_stroke));
                holder.setText(R.id.stage_text, itemData.getTitle())
                        .setTextColor(R.id.stage_text, mContext.getColor(R.color.SecondTextColor));
                iconTriangle.setVisibility(View.GONE);
                numberLayout.setVisibility(View.GONE);
                stageStatus.setVisibility(View.VISIBLE);
            }

        }else if(holder.getAdapterPosition() == stageCount -1){ // 最后一条数据


            // Last step: only the right line is hidden, and the triangle is shown when the step is
            // done or in progress.
            lineRight.setVisibility(View.GONE);

            //finish_status 1 完成 2 进行中 其他 未开始
            if (itemData.getFinish_status().equals("1")){//完成
                stageStatus.setImageDrawable(mContext.getDrawable(R.drawable.icon_stage_complete));
                // The left line is solid for both done and in progress, so the link into a reached
                // final step looks complete.
                lineLeft.setBackground(mContext.getDrawable(R.drawable.line_solid));
                holder.setText(R.id.stage_text, itemData.getTitle())
                        .setTextColor(R.id.stage_text, mContext.getColor(R.color.buttonClickableBgColor));
                iconTriangle.setVisibility(View.VISIBLE);
                numberLayout.setVisibility(View.GONE);
                stageStatus.setVisibility(View.VISIBLE);
                TextPaint tp1 = stageText.getPaint();
                tp1.setFakeBoldText(true);
            }else if (itemData.getFinish_status().equals("2")){//进行中

                stageStatus.setImageDrawable(mContext.getDrawable(R.drawable.icon_stage_doing));
                lineLeft.setBackground(mContext.getDrawable(R.drawable.line_solid));
                holder.setText(R.id.stage_text, itemData.getTitle())
                        .setTextColor(R.id.stage_text, mContext.getColor(R.color.buttonClickableBgColor));
                iconTriangle.setVisibility(View.VISIBLE);
                numberLayout.setVisibility(View.VISIBLE);
                stageStatus.setVisibility(View.GONE);
                // Example: with stageCount 4 this row is at position 3, so the number reads "4".
                num.setText("" + (holder.getAdapterPosition()+1));
                TextPaint tp1 = stageText.getPaint();
                tp1.setFakeBoldText(true);
            }else {//未开始

                stageStatus.setImageDrawable(mContext.getDrawable(R.drawable.comic_help_not_started_shape));
                // Not started last step: stroke left line and no triangle.
                lineLeft.setBackground(mContext.getDrawable(R.drawable.line_stroke));
                holder.setText(R.id.stage_text, itemData.getTitle())
                        .setTextColor(R.id.stage_text, mContext.getColor(R.color.SecondTextColor));
                iconTriangle.setVisibility(View.GONE);
                numberLayout.setVisibility(View.GONE);
                stageStatus.setVisibility(View.VISIBLE);
            }

        }else { // 其他数据

            //finish_status 1 完成 2 进行中 其他 未开始
            if (itemData.getFinish_status().equals("1")){//完成
                // Middle step: both lines stay visible; done uses solid lines on both sides and
                // hides the triangle.
                stageStatus.setImageDrawable(mContext.getDrawable(R.drawable.icon_stage_complete));
                lineLeft.setBackground(mContext.getDrawable(R.drawable.line_solid));
                lineRight.setBackground(mContext.getDrawable(R.drawable.line_solid));
                holder.setText(R.id.stage_text, itemData.getTitle())
                        .setTextColor(R.id.stage_text, mContext.getColor(R.color.buttonClickableBgColor));
                iconTriangle.setVisibility(View.GONE);
                numberLayout.setVisibility(View.GONE);
                stageStatus.setVisibility(View.VISIBLE);
                TextPaint tp1 = stageText.getPaint();
                tp1.setFakeBoldText(true);
            }else if (itemData.getFinish_status().equals("2")){//进行中

                // In progress middle step: solid line on the left, stroke on the right, and the
                // triangle marks it as the current step.
                stageStatus.setImageDrawable(mContext.getDrawable(R.drawable.icon_stage_doing));
                lineLeft.setBackground(mContext.getDrawable(R.drawable.line_solid));
                lineRight.setBackground(mContext.getDrawable(R.drawable.line_stroke));
                holder.setText(R.id.stage_text, itemData.getTitle())
                        .setTextColor(R.id.stage_text, mContext.getColor(R.color.buttonClickableBgColor));
                iconTriangle.setVisibility(View.VISIBLE);
                numberLayout.setVisibility(View.VISIBLE);
                stageStatus.setVisibility(View.GONE);
                // Example: the third row has position 2 and shows "3".
                num.setText("" + (holder.getAdapterPosition()+1));
                TextPaint tp1 = stageText.getPaint();
                tp1.setFakeBoldText(true);
            }else {//未开始

                // Not started middle step: stroke lines on both sides and no triangle or number.
                stageStatus.setImageDrawable(mContext.getDrawable(R.drawable.comic_help_not_started_shape));
                lineLeft.setBackground(mContext.getDrawable(R.drawable.line_stroke));
                lineRight.setBackground(mContext.getDrawable(R.drawable.line_stroke));
                holder.setText(R.id.stage_text, itemData.getTitle())
                        .setTextColor(R.id.stage_text, mContext.getColor(R.color.SecondTextColor));
                iconTriangle.setVisibility(View.GONE);
                numberLayout.setVisibility(View.GONE);
                stageStatus.setVisibility(View.VISIBLE);
            }

        }

    }
}
