// Small working replacement of the LoonAndroid HTTP helper, which no package registry serves.
package com.loonandroid.pc.internet;

public class InternetConfig {
    int timeout = 15000;

    public static InternetConfig defaultConfig() {
        return new InternetConfig();
    }
}
