package com.bm.volley;

/**
 * 网络请求回调：done 带服务器消息、请求标识和 data 文本；error 带失败原因
 */
public interface ServiceResponseCallback {

    void done(String msg, int what, String json);

    void error(String msg);
}
