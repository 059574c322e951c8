/*
 * Inflates a layout and exposes its root LinearLayout and one TextView through a typed holder.
 * Callers use inflate, or call bind on an existing root. bind performs the single ID lookup, and
 * the instance afterwards only returns what it captured.
 */
package com.ralrelix.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralrelix.calendar.R;

public final class JswnlCnJnylCalendarVecjrc2ActivityYarcqb1Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvTextBgooqa;

    private JswnlCnJnylCalendarVecjrc2ActivityYarcqb1Binding(LinearLayout rootView,
            TextView tvTextBgooqa) {
        this.rootView = rootView;
        this.tvTextBgooqa = tvTextBgooqa;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static JswnlCnJnylCalendarVecjrc2ActivityYarcqb1Binding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
        // view hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static JswnlCnJnylCalendarVecjrc2ActivityYarcqb1Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jswnl_cn_jnyl_calendar_vecjrc2_activity_yarcqb1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JswnlCnJnylCalendarVecjrc2ActivityYarcqb1Binding bind(View rootView) {
        TextView tvTextBgooqa = rootView.findViewById(R.id.tv_text_bgooqa);
        if (tvTextBgooqa == null) {
            // getResourceName turns the numeric ID into its full resource name, in the form
            // package:id/name, so the message is readable.
            String missingId = rootView.getResources().getResourceName(R.id.tv_text_bgooqa);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new JswnlCnJnylCalendarVecjrc2ActivityYarcqb1Binding((LinearLayout) rootView, tvTextBgooqa);
    }
}
