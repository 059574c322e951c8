package com.ralrelix.calendar.bean;

/** One page of the guide banner: its position id and its background drawable. */
public class BannerBean {
    private int id;
    private int bg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }
}
