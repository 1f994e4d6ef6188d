package com.bm.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showShort(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    // A null text (e.g. a reply without a message) shows nothing.
    private static void show(Context context, String text, int duration) {
        if (text != null) {
            Toast.makeText(context, text, duration).show();
        }
    }
}
