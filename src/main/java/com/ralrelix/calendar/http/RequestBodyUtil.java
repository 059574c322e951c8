/*
 * Turns a map of string parameters into a form-encoded request body for the ApiService calls,
 * adding entries in the map's iteration order.
 */
package com.ralrelix.calendar.http;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class RequestBodyUtil {

    /** An application/x-www-form-urlencoded body (UTF-8) holding every entry of the map. */
    public static RequestBody createRequestFormBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }
}
