/*
 * Stand-in for com.bigkoo.convenientbanner.holder.CBViewHolderCreator (the ConvenientBanner
 * library), written from GuideActivity: names a page's layout and makes its holder.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
