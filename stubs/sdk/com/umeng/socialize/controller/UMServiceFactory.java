// Plain stand-in for the Umeng social SDK (sign-in part), which no package registry serves.
package com.umeng.socialize.controller;

public class UMServiceFactory {

    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService(descriptor);
    }
}
