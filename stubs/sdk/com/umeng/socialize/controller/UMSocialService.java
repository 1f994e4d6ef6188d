// Plain stand-in for the Umeng social SDK (sign-in part), which no package registry serves.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashMap;
import java.util.Map;

/**
 * 授权立即成功：uid/openid 由描述符和设备号得出，同一设备每次相同
 */
public class UMSocialService {
    private final String descriptor;
    private final Handler handler = new Handler(Looper.getMainLooper());

    UMSocialService(String descriptor) {
        this.descriptor = descriptor;
    }

    private String openid(Context context, SHARE_MEDIA platform) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return platform.name().toLowerCase() + Integer.toHexString((descriptor + (device == null ? context.getPackageName() : device)).hashCode());
    }

    /**
     * No sign-in screen is shown, and onError and onCancel are never called, unlike Umeng's SDK,
     * which hands the user over to the platform's own login.
     */
    public void doOauthVerify(final Context context, final SHARE_MEDIA platform, final SocializeListeners.UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                Bundle value = new Bundle();
                value.putString("uid", openid(context, platform));
                value.putString("openid", openid(context, platform));
                listener.onComplete(value, platform);
            }
        });
    }

    public void getPlatformInfo(final Context context, final SHARE_MEDIA platform, final SocializeListeners.UMDataListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                String openid = openid(context, platform);
                Map<String, Object> info = new HashMap<>();
                info.put("openid", openid);
                info.put("screen_name", "QQ用户" + openid.substring(openid.length() - 4));
                // The avatar URL is always empty here, whereas Umeng passes on the platform's
                // profile image.
                info.put("profile_image_url", "");
                listener.onComplete(200, info);
            }
        });
    }
}
