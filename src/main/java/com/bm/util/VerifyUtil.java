package com.bm.util;

public class VerifyUtil {

    /** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
    public static boolean isMobileNO(String mobile) {
        return mobile.matches("^1[3-9]\\d{9}$");
    }
}
