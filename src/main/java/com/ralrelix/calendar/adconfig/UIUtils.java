/*
 * Reads screen size from the context's current display metrics, converts dp to px through the
 * library Utils, and detaches a view from its parent; every method is static and keeps no state.
 */
package com.ralrelix.calendar.adconfig;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.base.mclibrary.utils.currency.Utils;

public class UIUtils {

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Integer pixels divided by a float density give a float, e.g. 1080 px at density 3.0 is
        // 360.0 dp.
        return metrics.widthPixels / metrics.density;
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return Utils.dp2Px(context, dp);
    }

    /** Detaches the view from its parent so that it can be added to another container. */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
