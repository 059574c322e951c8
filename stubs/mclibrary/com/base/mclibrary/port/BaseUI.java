// Stand-in for com.base.mclibrary.port.BaseUI (unpublished helper library): the steps every
// screen of the app implements.
package com.base.mclibrary.port;

public interface BaseUI {
    void initView();

    void setListener();

    void setOthers();

    void toastMsg(String content);
}
