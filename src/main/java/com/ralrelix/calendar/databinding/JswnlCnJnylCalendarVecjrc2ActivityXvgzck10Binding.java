/*
 * Wraps an inflated layout whose root is a LinearLayout holding one required TextView, and exposes
 * that TextView as a public final field. Inflation goes through inflate, which always ends in
 * bind, so every instance comes from a root where the lookup succeeded.
 */
package com.ralrelix.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralrelix.calendar.R;

public final class JswnlCnJnylCalendarVecjrc2ActivityXvgzck10Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvTextAquxww;

    private JswnlCnJnylCalendarVecjrc2ActivityXvgzck10Binding(LinearLayout rootView,
            TextView tvTextAquxww) {
        this.rootView = rootView;
        this.tvTextAquxww = tvTextAquxww;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static JswnlCnJnylCalendarVecjrc2ActivityXvgzck10Binding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to derive layout parameters from, and the
        // view is left unattached.
        return inflate(inflater, null, false);
    }

    public static JswnlCnJnylCalendarVecjrc2ActivityXvgzck10Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jswnl_cn_jnyl_calendar_vecjrc2_activity_xvgzck10, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JswnlCnJnylCalendarVecjrc2ActivityXvgzck10Binding bind(View rootView) {
        TextView tvTextAquxww = rootView.findViewById(R.id.tv_text_aquxww);
        // findViewById searches the root and its descendants, so a null result means the layout
        // lacks this ID; the message names the resource instead of failing later at first use.
        if (tvTextAquxww == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_text_aquxww);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new JswnlCnJnylCalendarVecjrc2ActivityXvgzck10Binding((LinearLayout) rootView, tvTextAquxww);
    }
}
