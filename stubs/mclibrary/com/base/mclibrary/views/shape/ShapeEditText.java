// Stand-in for com.base.mclibrary.views.shape.ShapeEditText (unpublished helper library): a plain
// EditText; the layouts that inflate it give it its look.
package com.base.mclibrary.views.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ShapeEditText extends EditText {
    public ShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
