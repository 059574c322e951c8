// Stand-in for com.base.mclibrary.utils.function.JsonPraise (unpublished helper library): JSON
// parsing with Gson that gives an empty list or null instead of throwing.
package com.base.mclibrary.utils.function;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonPraise {
    private static final Gson GSON = new Gson();

    /**
     * Parses a JSON array into a list of the given list type; empty when the text is not such an
     * array. Raw, so callers can assign or cast it to their element type.
     */
    @SuppressWarnings("rawtypes")
    public static List opt001ListData(String json, Type type) {
        try {
            List list = GSON.fromJson(json, type);
            return list == null ? new ArrayList() : list;
        } catch (JsonParseException e) {
            return new ArrayList();
        }
    }

    /** Null when the text is not JSON of that class. */
    public static <T> T jsonToObj(String json, Class<T> classOfT) {
        try {
            return GSON.fromJson(json, classOfT);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
