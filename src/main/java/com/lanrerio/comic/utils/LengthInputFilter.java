package com.lanrerio.comic.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

public class LengthInputFilter implements InputFilter {
    private int mMax;
    private String message;
    private Context context;


    // 允许输入的最大长度为max-1
    public LengthInputFilter(Context context,int max,String message) {
        // mMax is one less than max, so max 11 allows 10 characters.
        mMax = max-1;
        this.message = message;
        this.context = context;
    }

    /**
     * @param source 新输入的字符串
     * @param start  新输入内容在source中的起始下标
     * @param end    新输入内容在source中的结束下标（不包含）
     * @param dest   输入之前文本框内容
     * @param dstart 被替换内容在dest中的起始下标
     * @param dend   被替换内容在dest中的结束下标（不包含）
     * @return 输入内容
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend){
        // keep is the room left once the replaced range is removed. With mMax 10, 8 characters
        // present and 5 pasted, keep is 2, so the toast shows and 2 are kept. null accepts the
        // input and "" rejects it.
        int keep = mMax - (dest.length() - (dend - dstart));
        if (keep < end - start) {
            ToastUtil.showToast(context,message);
        }
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            return source.subSequence(start, start + keep);
        }
    }
}
