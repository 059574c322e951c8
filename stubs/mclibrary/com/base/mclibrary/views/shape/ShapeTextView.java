// Stand-in for com.base.mclibrary.views.shape.ShapeTextView (unpublished helper library): a plain
// TextView; the layouts that inflate it give it its look.
package com.base.mclibrary.views.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShapeTextView extends TextView {
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
