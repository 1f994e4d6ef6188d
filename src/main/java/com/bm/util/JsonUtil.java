package com.bm.util;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * The value of key in a JSON object as text: nested objects and arrays as JSON, numbers as
     * digits. Null when the key is missing or null, or the text is not a JSON object.
     */
    public static String getString(String json, String key) {
        try {
            JSONObject object = new JSONObject(json);
            return object.isNull(key) ? null : object.get(key).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static <T> T getModel(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
