// Stand-in for com.base.mclibrary.utils.currency.EmptyUtil (unpublished helper library): empty
// checks for a collection, a text and a TextView's text.
package com.base.mclibrary.utils.currency;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.Collection;

public class EmptyUtil {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** True when the view's text is empty or only blanks. */
    public static boolean isEmpty(TextView textView) {
        return textView == null || textView.getText().toString().trim().isEmpty();
    }
}
