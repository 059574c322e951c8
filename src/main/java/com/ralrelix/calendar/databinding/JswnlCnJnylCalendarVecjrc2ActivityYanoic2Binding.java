/*
 * Binds one layout resource to a class holding its LinearLayout root and one TextView. The static
 * inflate methods create the view tree and delegate to bind, which checks that the TextView exists
 * before calling the private constructor.
 */
package com.ralrelix.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralrelix.calendar.R;

public final class JswnlCnJnylCalendarVecjrc2ActivityYanoic2Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvTextZerqhx;

    /**
     * Private, so instances come only from bind after the TextView lookup has succeeded.
     */
    private JswnlCnJnylCalendarVecjrc2ActivityYanoic2Binding(LinearLayout rootView,
            TextView tvTextZerqhx) {
        this.rootView = rootView;
        this.tvTextZerqhx = tvTextZerqhx;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static JswnlCnJnylCalendarVecjrc2ActivityYanoic2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JswnlCnJnylCalendarVecjrc2ActivityYanoic2Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attachment is done with addView rather than by the inflater, so the value returned here
        // is always the inflated view itself and not the parent.
        View root = inflater.inflate(R.layout.jswnl_cn_jnyl_calendar_vecjrc2_activity_yanoic2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JswnlCnJnylCalendarVecjrc2ActivityYanoic2Binding bind(View rootView) {
        TextView tvTextZerqhx = rootView.findViewById(R.id.tv_text_zerqhx);
        if (tvTextZerqhx == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_text_zerqhx);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the layout's root element is a LinearLayout; any other root type makes
        // it throw ClassCastException.
        return new JswnlCnJnylCalendarVecjrc2ActivityYanoic2Binding((LinearLayout) rootView, tvTextZerqhx);
    }
}
