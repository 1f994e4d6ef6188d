package com.bm.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Settings kept in one SharedPreferences file; maps are stored as JSON.
 */
public class PreferencesUtil {

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    /** The stored text, or "" when the key was never written. */
    public static String getStringPreferences(Context context, String key) {
        return get(context).getString(key, "");
    }

    public static void setPreferences(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static void setPreferences(Context context, String key, HashMap<String, String> value) {
        setPreferences(context, key, new Gson().toJson(value));
    }

    /** The map stored under key, or null when there is none. */
    public static HashMap<String, String> getPreferences(Context context, String key) {
        String json = getStringPreferences(context, key);
        if (json.equals("")) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {}.getType());
    }
}
