/*
 * Inflates one layout and keeps typed references to its LinearLayout root and its single TextView,
 * so callers avoid repeated lookups. Both inflate overloads load the layout and pass the root to
 * bind, which looks the TextView up by ID and builds the instance. bind also works on a root
 * inflated elsewhere, as long as that root is a LinearLayout.
 */
package com.ralrelix.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralrelix.calendar.R;

public final class JswnlCnJnylCalendarVecjrc2ActivityVwphyi8Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvTextVniuov;

    private JswnlCnJnylCalendarVecjrc2ActivityVwphyi8Binding(LinearLayout rootView, TextView tvTextVniuov) {
        this.rootView = rootView;
        this.tvTextVniuov = tvTextVniuov;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static JswnlCnJnylCalendarVecjrc2ActivityVwphyi8Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JswnlCnJnylCalendarVecjrc2ActivityVwphyi8Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view below lets a non-null parent
        // still supply layout parameters while attachment follows the flag; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.jswnl_cn_jnyl_calendar_vecjrc2_activity_vwphyi8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JswnlCnJnylCalendarVecjrc2ActivityVwphyi8Binding bind(View rootView) {
        TextView tvTextVniuov = rootView.findViewById(R.id.tv_text_vniuov);
        if (tvTextVniuov == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_text_vniuov);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new JswnlCnJnylCalendarVecjrc2ActivityVwphyi8Binding((LinearLayout) rootView, tvTextVniuov);
    }
}
