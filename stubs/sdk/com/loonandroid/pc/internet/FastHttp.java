// Small working replacement of the LoonAndroid HTTP helper, which no package registry serves.
package com.loonandroid.pc.internet;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class FastHttp {
    private static final String WX_HOST = "https://api.weixin.qq.com/";

    /** 后台线程 GET（参数拼在地址后），回调在主线程；失败时内容为空串 */
    public static void ajax(final String url, final LinkedHashMap<String, String> params, final InternetConfig config, final AjaxCallBack callBack) {
        new Thread() {
            @Override
            public void run() {
                String content = "";
                try {
                    StringBuilder sb = new StringBuilder();
                    String server = System.getProperty("zz.server");
                    // Here, when the zz.server property is set, URLs under WX_HOST are redirected
                    // to that server; the LoonAndroid helper does not read this property.
                    sb.append(server != null && url.startsWith(WX_HOST) ? server + url.substring(WX_HOST.length()) : url);
                    char sep = '?';
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        sb.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
                        sep = '&';
                    }
                    HttpURLConnection conn = (HttpURLConnection) new URL(sb.toString()).openConnection();
                    conn.setConnectTimeout(config.timeout);
                    conn.setReadTimeout(config.timeout);
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    in.close();
                    content = out.toString("UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final ResponseEntity entity = new ResponseEntity(content);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!callBack.stop()) {
                            callBack.callBack(entity);
                        }
                    }
                });
            }
        }.start();
    }
}
