/*
 * Holds server addresses, result codes and keys for the HTTP layer. APP_ID, versionKey and
 * URL_PRIVITE are read from App resources when the class loads, so App's instance must exist
 * before any field here is first used.
 */
package com.ralrelix.calendar.http;

import com.ralrelix.calendar.R;
import com.ralrelix.calendar.app.App;

public class Constant {

    public static final String APP_ID = App.getInstance().getResources().getString(R.string.appid);
    public static final String versionKey = App.getInstance().getResources().getString(R.string.versionKey);

    public static final String HTTP="http://manage.app-vendor.example";

    public static final int HTTP_SUCCESS = 0;

    public static final int LIST_NUM = 20;

    public static final String URL_PRIVITE="http://ddev.app-vendor.example/protocol/private/"+ Constant.APP_ID + "/"+App.getInstance().getChannel()+"?key="+Constant.versionKey;

    public static final int ACTIVITY_RESULT_1 = 1;

    public static final String TOKEN="token";
}
