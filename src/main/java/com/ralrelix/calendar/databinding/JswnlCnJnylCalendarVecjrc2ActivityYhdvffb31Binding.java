/*
 * Gives typed access to a layout whose root is a LinearLayout containing one TextView. inflate
 * builds the view tree, optionally adds it to a parent, and returns the result of bind. bind
 * checks that the TextView is present and otherwise throws NullPointerException naming the missing
 * ID.
 */
package com.ralrelix.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralrelix.calendar.R;

public final class JswnlCnJnylCalendarVecjrc2ActivityYhdvffb31Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvTextGgamcl;

    private JswnlCnJnylCalendarVecjrc2ActivityYhdvffb31Binding(LinearLayout rootView,
            TextView tvTextGgamcl) {
        this.rootView = rootView;
        this.tvTextGgamcl = tvTextGgamcl;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static JswnlCnJnylCalendarVecjrc2ActivityYhdvffb31Binding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JswnlCnJnylCalendarVecjrc2ActivityYhdvffb31Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only for layout parameters; the third argument
        // stays false so that addView below is the one place attachment happens.
        View root = inflater.inflate(R.layout.jswnl_cn_jnyl_calendar_vecjrc2_activity_yhdvffb31, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JswnlCnJnylCalendarVecjrc2ActivityYhdvffb31Binding bind(View rootView) {
        TextView tvTextGgamcl = rootView.findViewById(R.id.tv_text_ggamcl);
        if (tvTextGgamcl == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_text_ggamcl);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The instance holds references to the views found in the tree, so changes made through
        // tvTextGgamcl show in the displayed layout.
        return new JswnlCnJnylCalendarVecjrc2ActivityYhdvffb31Binding((LinearLayout) rootView, tvTextGgamcl);
    }
}
