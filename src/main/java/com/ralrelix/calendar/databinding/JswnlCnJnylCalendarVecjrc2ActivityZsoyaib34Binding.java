/*
 * Loads one layout and pairs its LinearLayout root with its one TextView in an immutable holder.
 * Instances come only from bind, reached directly or through either inflate overload, and bind
 * fails fast if the TextView is absent.
 */
package com.ralrelix.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralrelix.calendar.R;

public final class JswnlCnJnylCalendarVecjrc2ActivityZsoyaib34Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvTextPxsbcf;

    private JswnlCnJnylCalendarVecjrc2ActivityZsoyaib34Binding(LinearLayout rootView,
            TextView tvTextPxsbcf) {
        this.rootView = rootView;
        this.tvTextPxsbcf = tvTextPxsbcf;
    }

    @Override
    public LinearLayout getRoot() {
        // Declared with the narrower LinearLayout return type, so callers get the root without
        // casting.
        return rootView;
    }

    public static JswnlCnJnylCalendarVecjrc2ActivityZsoyaib34Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JswnlCnJnylCalendarVecjrc2ActivityZsoyaib34Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jswnl_cn_jnyl_calendar_vecjrc2_activity_zsoyaib34, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JswnlCnJnylCalendarVecjrc2ActivityZsoyaib34Binding bind(View rootView) {
        // Looked up once per bind call; the result is kept in a final field, so it is not
        // refreshed if the hierarchy later changes.
        TextView tvTextPxsbcf = rootView.findViewById(R.id.tv_text_pxsbcf);
        if (tvTextPxsbcf == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_text_pxsbcf);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new JswnlCnJnylCalendarVecjrc2ActivityZsoyaib34Binding((LinearLayout) rootView, tvTextPxsbcf);
    }
}
