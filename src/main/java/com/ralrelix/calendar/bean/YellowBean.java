package com.ralrelix.calendar.bean;

/** The almanac (laohuangli) of one day, the JSON text in YunShiBean.data. */
public class YellowBean {
    public Result result;

    public static class Result {
        public String yi;
        public String ji;
        public String wuxing;
        public String chongsha;
        public String baiji;
        public String jishen;
        public String xiongshen;
    }
}
