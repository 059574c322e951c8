/*
 * Stand-in for com.bigkoo.convenientbanner.holder.Holder (the ConvenientBanner library), written
 * from BannerGuideAdapter: one page of the banner; initView runs once, updateUI for each bind.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder {
    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
