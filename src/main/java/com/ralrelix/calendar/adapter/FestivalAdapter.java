/*
 * Shows each festival as a card with "距离" (until) plus its name, the remaining day count, the date
 * and the weekday.
 */
package com.ralrelix.calendar.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.calendar.R;
import com.ralrelix.calendar.bean.FestivalBean;

import java.util.List;

public class FestivalAdapter extends BaseQuickAdapter<FestivalBean, BaseViewHolder> {

    public FestivalAdapter(@Nullable List<FestivalBean> data) {
        super(R.layout.recy_festival, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FestivalBean item) {
        // Card backgrounds alternate by adapter position: even rows such as 0 and 2 use bg_19, and
        // odd rows use bg_18.
        helper.setText(R.id.tv_title, "距离" + item.getFestival()).setText(R.id.tv_day, item.getLastTime() + "").setText(R.id.tv_date, item.getDate())
                .setBackgroundRes(R.id.cl_view, helper.getAdapterPosition() % 2 == 0 ? R.drawable.bg_19 : R.drawable.bg_18)
                .setText(R.id.tv_weekday, item.getWeek());
    }
}
