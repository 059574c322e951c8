// Stand-in for com.base.mclibrary.views.MyClickSpan (unpublished helper library): a ClickableSpan
// drawn in the given colour, underlined or not. Callers supply onClick.
package com.base.mclibrary.views;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class MyClickSpan extends ClickableSpan {
    private final int color;
    private final boolean underline;

    public MyClickSpan(Context context, int color, boolean underline) {
        this.color = color;
        this.underline = underline;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(color);
        textPaint.setUnderlineText(underline);
    }
}
