package com.ralrelix.calendar.event;

import com.ralrelix.calendar.bean.AdData;

/** Receives a feed ad from InformationFlowManager.getADData. */
public interface ADDataCallBack {
    void requestSuccess(AdData adData);
}
