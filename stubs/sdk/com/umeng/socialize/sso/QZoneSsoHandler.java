// Plain stand-in for the Umeng social SDK (sign-in part), which no package registry serves.
package com.umeng.socialize.sso;

import android.app.Activity;

public class QZoneSsoHandler extends UMQQSsoHandler {

    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
        super(activity, appId, appKey);
    }
}
