package com.ralrelix.calendar.bean;

import java.util.List;

/**
 * Reply data of api/adStatus. 0 means enabled: platStatus for all ads, status for the service,
 * and each posStatus entry for the ads of one position key (an AdManager tag).
 */
public class AdStatusBean {
    private int platStatus;
    private int status;
    private List<PosStatusBean> posStatus;

    public int getPlatStatus() {
        return platStatus;
    }

    public int getStatus() {
        return status;
    }

    public List<PosStatusBean> getPosStatus() {
        return posStatus;
    }

    public static class PosStatusBean {
        private String positionKey;
        private int status;

        public String getPositionKey() {
            return positionKey;
        }

        public int getStatus() {
            return status;
        }
    }
}
