/*
 * Signs a user in by phone and password, by QQ, or by WeChat. Password login validates input in
 * checkAll(), shows a progress dialog and calls PostService.login. QQ login goes through the Umeng
 * social service: authorize, read the profile, then call otherLogin with the stored openid. Both
 * server paths end in done(), which stores the same user fields under "userData" and closes the
 * page. WeChat sends an auth request and closes at once, and onResume() finishes the page when the
 * "other_login" preference reports a successful login.
 */
package com.bm.activity.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.BaseActivity;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.JsonUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.util.VerifyUtil;
import com.bm.volley.ServiceResponseCallback;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆页面
 *
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, ServiceResponseCallback {

    private TextView registered;        //注册
    private TextView forget;        //忘记密码
    private TextView login;        //登录
    private TextView qq;        //qq登录
    private TextView wechat;        //微信登录
    private EditText phoneNumber;        //登录账户
    private EditText pwd;        //登录密码
    private CheckBox cb;        //记住密码
    /**
     * Social-SDK controller created with the activity; both QQ authorization and the profile fetch
     * go through it.
     */
    private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    private IWXAPI api;
    Activity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before addQZoneQQPlatform() and the SDK calls, because those pass this field
        // rather than this.
        activity = this;
        contentView(R.layout.ac_login);
        findViewByID();
        addQZoneQQPlatform();
        api = WXAPIFactory.createWXAPI(this, "YOUR_QQ_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
    @Override
    protected void onResume() {
        // Runs on every return to the page. When the flag reads "登录成功" it is cleared first, so the
        // next visit does not close again; then the login flag is set to "1" and the page
        // finishes.
        String result = PreferencesUtil.getStringPreferences(LoginActivity.this, "other_login");
        if(result.equals("登录成功")){
            Log.e("huy",result);
            PreferencesUtil.setPreferences(LoginActivity.this,"other_login","");
            PreferencesUtil.setPreferences(LoginActivity.this,"isLogin","1");
            finish();
        }
        super.onResume();
    }

    private void addQZoneQQPlatform(){
        String appId = "YOUR_QQ_APP_ID";

        String appKey = "YOUR_QQ_APP_KEY";
        // 添加QQ支持, 并且设置QQ分享内容的target url

        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, appId,
                appKey);

        qqSsoHandler.setTargetUrl("http://www.umeng.com");

        // Registering the QQ and QZone handlers with the social SDK is what lets doOauthVerify()
        // in login() handle SHARE_MEDIA.QQ.
        qqSsoHandler.addToSocialSDK();

        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity,
                appId, appKey);
        qZoneSsoHandler.addToSocialSDK();
    }
    private void findViewByID(){
        tv_center.setText("登录");
        phoneNumber = findEditTextById(R.id.ed_login_number);
        pwd = findEditTextById(R.id.ed_login_pwd);
        cb = (CheckBox) findViewById(R.id.cb_login);
        forget = findTextViewById(R.id.tv_login_forget_pwd);
        forget.setOnClickListener(this);
        login = findTextViewById(R.id.tv_login);
        login.setOnClickListener(this);
        registered = findTextViewById(R.id.tv_login_registered);
        registered.setOnClickListener(this);
        registered.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forget.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        qq = findTextViewById(R.id.tv_login_qq);
        wechat = findTextViewById(R.id.tv_login_wechat);
        qq.setOnClickListener(this);
        wechat.setOnClickListener(this);
        // Remember-login starts ticked, so done() writes "forever_login" unless the user unticks
        // it.
        cb.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_login_forget_pwd:
                Intent intent = new Intent(LoginActivity.this,ForgetPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login:
                if(checkAll()){
                   appLogin();
                }
                break;
            case R.id.tv_login_registered:
                Intent intent1 = new Intent(LoginActivity.this,RegisteredActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_login_qq:
                login(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_login_wechat:
                ToastUtil.showShort(LoginActivity.this, "微信登录启动");
                // WeChat authorization request for the user-info scope; the state string is sent
                // along with the request as it is.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "carjob_wx_login";

                api.sendReq(req);
                // The page finishes right after sending, so neither done() nor this page's
                // callbacks see the WeChat answer.
                finish();

                break;
        }
    }

    private boolean checkAll(){
        boolean flag = false;
        // Same ordered validation as the password-reset form, minus the code and confirmation
        // fields: the first failing check shows its toast and false is returned. A trimmed
        // password of 6 to 14 characters passes; "12345" fails with the length message.
        if(phoneNumber.getText().toString().trim().length()<1){
            ToastUtil.showShort(LoginActivity.this, "请输入手机号");
        }else if(!VerifyUtil.isMobileNO(phoneNumber.getText().toString())){
            ToastUtil.showShort(LoginActivity.this, "请输入正确手机号");
        }else if(pwd.getText().toString().trim().length()<1){
            ToastUtil.showShort(LoginActivity.this, "请输入密码");
        }else if(pwd.getText().toString().trim().length()<6||pwd.getText().toString().trim().length()>14){
            ToastUtil.showShort(LoginActivity.this, "密码必须为6-14位数字或字母或数字+字母");
        }else {
            flag = true;
        }
        return flag;
    }

    /**
     * 登录接口
     */
    private void appLogin() {
            // The dialog opened here is closed in done() on success or in error() on failure.
            showProgressDialog();
        // City read from the "now_city" preference and sent with the login request; the QQ path
        // reads the "city" preference instead.
        String city = PreferencesUtil.getStringPreferences(LoginActivity.this, "now_city");
        PostService service = new PostService();
        service.login(this,NetCode.login,phoneNumber.getText().toString().trim(),pwd.getText().toString().trim(),city);
    }

    @Override
    public void done(String msg, int id, String jsonResult) {
        switch (id){
            case NetCode.login:
                Log.e("HUYI", "登录信息 ==" + jsonResult);
                ToastUtil.showShort(LoginActivity.this, "登录成功");
                // Writes "0" only when the box is ticked; an unticked box leaves any earlier value
                // in place.
                if (cb.isChecked()) {
                    PreferencesUtil.setPreferences(LoginActivity.this,"forever_login","0");
                }
                // Server field names differ from the stored keys: "loginName" is saved as
                // "userPhoto" and "id" as "userId"; the other three keep their names.
                String userPhoto = JsonUtil.getString(jsonResult,"loginName");
                String headImg = JsonUtil.getString(jsonResult,"headImg");
                String integral = JsonUtil.getString(jsonResult,"integral");
                String userId = JsonUtil.getString(jsonResult,"id");
                String nickName = JsonUtil.getString(jsonResult,"nickName");
                HashMap<String,String> userData = new HashMap<String,String>();
                userData.put("userPhoto",userPhoto);
                userData.put("headImg",headImg);
                userData.put("integral",integral);
                userData.put("userId",userId);
                userData.put("nickName",nickName);
                PreferencesUtil.setPreferences(LoginActivity.this,"userData",userData);
                hideProgressDialog();
                finish();
                break;
            // Last step of QQ login; the profile is stored exactly as on the password path, so
            // readers of "userData" get the same keys either way.
            case NetCode.OTHER_LOGIN:
                Log.e("HUYI", "登录信息 ==" + jsonResult);
                ToastUtil.showShort(LoginActivity.this, "登录成功");
                if (cb.isChecked()) {
                    PreferencesUtil.setPreferences(LoginActivity.this,"forever_login","0");
                }
                String userPhoto1 = JsonUtil.getString(jsonResult,"loginName");
                String headImg1 = JsonUtil.getString(jsonResult,"headImg");
                String integral1 = JsonUtil.getString(jsonResult,"integral");
                String userId1 = JsonUtil.getString(jsonResult,"id");
                String nickName1 = JsonUtil.getString(jsonResult,"nickName");
                HashMap<String,String> userData1 = new HashMap<String,String>();
                userData1.put("userPhoto",userPhoto1);
                userData1.put("headImg",headImg1);
                userData1.put("integral",integral1);
                userData1.put("userId",userId1);
                userData1.put("nickName",nickName1);
                PreferencesUtil.setPreferences(LoginActivity.this,"userData",userData1);
                hideProgressDialog();
                finish();
                break;
        }
    }
    @Override
    public void error(String error) {
        // Hidden before anything else so a failed request never leaves the dialog spinning; a null
        // message is then dropped with no toast.
        hideProgressDialog();
        if(error!=null){
            ToastUtil.showShort(LoginActivity.this,error);
        }
    }

    /**
     * openid from the last QQ authorization: written in the auth callback and read later in
     * getUserInfo()'s callback, so the profile request must follow the authorization.
     */
    private String openid;
    /**
     * 授权。如果授权成功，则获取用户信息
     */
    private void login(final SHARE_MEDIA platform) {
        mController.doOauthVerify(activity, platform, new SocializeListeners.UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {
                Toast.makeText(activity, "QQ登录启动", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SocializeException e, SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(Bundle value, SHARE_MEDIA platform) {
                Toast.makeText(activity, "QQ登录成功", Toast.LENGTH_SHORT).show();
                // A non-empty uid decides success; openid is stored either way but only used if
                // the profile fetch goes ahead.
                String uid = value.getString("uid");
                Log.e("huy", value.getString("openid"));
                openid = value.getString("openid");
                if (!TextUtils.isEmpty(uid)) {
                    getUserInfo(platform);
                } else {
                    Toast.makeText(activity, "授权失败...", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        });

    }

    /**
     * 获取授权用户信息
     */
    private void getUserInfo(SHARE_MEDIA platform) {

        mController.getPlatformInfo(activity, platform, new SocializeListeners.UMDataListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(int status, Map<String, Object> info) {
                // A null profile map ends the flow with no message. The map is wrapped in a
                // JSONObject so getString() can pull the name and avatar; if either key is absent,
                // getString() throws, the exception is printed and no login request is sent.
                if (info != null) {
                    Log.e("huy", info.toString());
                    try {
                        JSONObject json = new JSONObject(info);
                        String nickName = json.getString("screen_name");
                        String headUrl = json.getString("profile_image_url");
                        String city = PreferencesUtil.getStringPreferences(LoginActivity.this, "city");
                        PostService service = new PostService();
                        // Sends the "city" preference and the fixed value "2" as given; the reply
                        // arrives in done() under OTHER_LOGIN.
                        service.otherLogin(LoginActivity.this, NetCode.OTHER_LOGIN, openid, nickName, headUrl, city, "2");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
