// Stand-in for com.base.mclibrary.views.shape.ShapeLinearLayout (unpublished helper library): a plain
// LinearLayout; the layouts that inflate it give it its look.
package com.base.mclibrary.views.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShapeLinearLayout extends LinearLayout {
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
