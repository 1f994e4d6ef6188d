// Plain stand-in for the Umeng social SDK (sign-in part), which no package registry serves.
package com.umeng.socialize.utils;

public class Log {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
