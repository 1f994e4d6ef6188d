/*
 * Receives results that WeChat sends back to the app and turns them into app actions. A successful
 * result of type 2 reports a share to the app's server. Any other success is handled as a login:
 * the authorization code is exchanged for a token, the token fetches the user's profile, and the
 * profile is posted to the app's own login endpoint. The server answers through done or error; a
 * login answer is saved under "userData" before LoginActivity opens. Cancel, denial and other
 * codes end the activity, the first two after a toast.
 */
package com.bm.com.bm.zhengzhouxinxi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bm.activity.start.LoginActivity;
import com.bm.app.App;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.JsonUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;
import com.loonandroid.pc.internet.AjaxCallBack;
import com.loonandroid.pc.internet.FastHttp;
import com.loonandroid.pc.internet.ResponseEntity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.utils.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, ServiceResponseCallback {
    /**
     * Static, so every instance shares it; it is recreated in each onCreate and reused by
     * onNewIntent.
     */
    private static IWXAPI api;
    private final static String APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_wechat);
        api = WXAPIFactory.createWXAPI(this, APP_ID);

        Log.e("WXAPI", "onCreat");
        // Hands the launching intent to the SDK, which calls back onReq or onResp on this
        // activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the first intent and the new result
        // would be lost.
        setIntent(intent);
        api.handleIntent(getIntent(), this);
    }

    /**
     * Requests that WeChat sends to the app are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("huy", baseResp.toString());
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.showShort(this, "操作取消");
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.showShort(this, "操作被拒绝");
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Only type 2 takes the share path. Every other successful type is cast to
                // SendAuth.Resp below, so it has to be a login response.
                if (baseResp.getType() == 2) {
                    PostService post = new PostService();
                    // The activity finishes without waiting, so the server reply reaches done
                    // after this screen has closed.
                    post.sign(this, NetCode.SIGN, "2");
                    finish();
                } else {
                    String code = ((SendAuth.Resp) baseResp).code;
                    LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                    params.put("appid", APP_ID);
                    params.put("secret", "YOUR_WECHAT_APP_SECRET");
                    params.put("code", code);
                    params.put("grant_type", "authorization_code");
                    // First of two chained requests: it exchanges the one-time code for an access
                    // token and an openid. A reply missing either key throws JSONException and
                    // ends the flow with a failure toast.
                    FastHttp.ajax("https://api.weixin.qq.com/sns/oauth2/access_token", params, App.getInstance().config, new AjaxCallBack() {

                        @Override
                        public boolean stop() {
                            return false;
                        }

                        @Override
                        public void callBack(ResponseEntity entity) {
                            try {
                                JSONObject json = new JSONObject(entity.getContentAsString());
                                String access_token = json.getString("access_token");
                                String openid = json.getString("openid");
                                Log.e("huy", "openid=" + openid);
                                LinkedHashMap<String, String> userInfoParams = new LinkedHashMap<String, String>();
                                userInfoParams.put("access_token", access_token);
                                userInfoParams.put("openid", openid);
                                // Nested so it runs only after the token is known; the reply
                                // supplies the openid, nickname and avatar URL read below.
                                FastHttp.ajax("https://api.weixin.qq.com/sns/userinfo", userInfoParams, App.getInstance().config, new AjaxCallBack() {
                                    @Override
                                    public boolean stop() {
                                        return false;
                                    }

                                    @Override
                                    public void callBack(ResponseEntity entity) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(entity.getContentAsString());
                                            String openid = jsonObject.getString("openid");
                                            String nickname = jsonObject.getString("nickname");
                                            String photo = jsonObject.getString("headimgurl");
                                            // The locally saved city is sent along with the WeChat
                                            // profile.
                                            String city = PreferencesUtil.getStringPreferences(WXEntryActivity.this, "city");
                                            Log.e("huy", "openid = " + openid);
                                            Log.e("huy", "nickname = " + nickname);
                                            Log.e("huy", "headimgurl = " + photo);
                                            PostService post = new PostService();
                                            // The reply arrives in done under NetCode.OTHER_LOGIN,
                                            // or in error; the activity stays open until then.
                                            post.otherLogin(WXEntryActivity.this, NetCode.OTHER_LOGIN, openid, nickname, photo, city, "1");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            ToastUtil.showShort(WXEntryActivity.this, "微信登录失败");
                                            finish();
                                        }
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.showShort(WXEntryActivity.this, "微信登录失败");
                                finish();
                            }
                        }
                    });
                }
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void done(String msg, int what, String json) {
        // Dispatches server replies by request code; any other code is ignored and leaves the
        // activity open.
        switch (what) {
            case NetCode.SIGN:
                ToastUtil.showShort(this, "分享成功");
                break;
            case NetCode.OTHER_LOGIN:
                Log.e("huy", json);
                ToastUtil.showLong(WXEntryActivity.this, "微信登录成功");
                PreferencesUtil.setPreferences(this, "other_login", "登录成功");
                PreferencesUtil.setPreferences(this, "forever_login", "0");
                String loginName = JsonUtil.getString(json, "loginName");
                String headImg = JsonUtil.getString(json, "headImg");
                String integral = JsonUtil.getString(json, "integral");
                String userId = JsonUtil.getString(json, "id");
                String nickName = JsonUtil.getString(json, "nickName");
                // Saved under the same "userData" key that App.getUserData reads; the login name
                // goes under the "userPhoto" key.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("userPhoto", loginName);
                map.put("headImg", headImg);
                map.put("integral", integral);
                map.put("userId", userId);
                map.put("nickName", nickName);
                PreferencesUtil.setPreferences(WXEntryActivity.this, "userData", map);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void error(String msg) {
        Log.e("huy", "错误信息=" + msg);
        ToastUtil.showShort(this, msg);
        finish();
    }
}
