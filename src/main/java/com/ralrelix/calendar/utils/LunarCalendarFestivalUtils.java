package com.ralrelix.calendar.utils;

import android.text.TextUtils;

import com.nlf.calendar.Solar;

/** The solar and the lunar festivals of one day, computed with cn.6tail:lunar. */
public class LunarCalendarFestivalUtils {
    private String solarFestival = "";
    private String lunarFestival = "";

    /** date is "yyyy-MM-dd"; a day's several festivals are joined with 、. */
    public void initLunarCalendarInfo(String date) {
        String[] parts = date.split("-");
        Solar solar = Solar.fromYmd(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        // Lunar first: the library names its festivals only once a Lunar was used; before that
        // the first solar lookup gives keys such as {jr.shengDan}.
        lunarFestival = TextUtils.join("、", solar.getLunar().getFestivals());
        solarFestival = TextUtils.join("、", solar.getFestivals());
    }

    /** The solar festivals of the day, empty when there are none. */
    public String getSolarFestival() {
        return solarFestival;
    }

    /** The lunar festivals of the day, empty when there are none. */
    public String getLunarFestival() {
        return lunarFestival;
    }
}
