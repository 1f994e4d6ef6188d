/*
 * Application subclass that keeps a static reference to itself from startup. At creation it sets
 * up the image loader. It also gives the rest of the app the saved login data, a connectivity
 * check and one shared HTTP configuration.
 */
package com.bm.app;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bm.util.PreferencesUtil;
import com.bm.util.Util;
import com.loonandroid.pc.internet.InternetConfig;

import java.util.HashMap;

/**
 * 程序的总配置
 *
 */
public class App extends Application {

    final static String TAG = App.class.getSimpleName();
    //File存放路径
    public static String AppFilePath = "app";

    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static App instance;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        Util.initImageLoader(instance);
        // The returned map is discarded here.
        getUserData();
    }
    /**
     * 获取登录的用户信息
     * @return
     */
    public static HashMap<String, String> getUserData(){
        // Reads the map stored under "userData", which the WeChat login flow writes after a
        // successful server login.
        return PreferencesUtil.getPreferences(instance, "userData");
    }

    /**
     * 判断网络状态
     *
     * @return true:有网络 false：无网络
     */
    public boolean net() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Returns true only when an active network exists and reports itself available; with no
        // active network, info is null and the result is false.
        if (info != null && info.isAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Default request settings, passed to both FastHttp.ajax calls in the WeChat login flow.
     */
    public static InternetConfig config = InternetConfig.defaultConfig();
}
