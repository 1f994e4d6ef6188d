/*
 * Creates an account from phone number, SMS code and password once the terms box is ticked.
 * Tapping the code button validates the number, sends the request and starts a 60-second countdown
 * at once, without waiting for the reply; the handler then ticks once a second until it re-enables
 * the button. The "isOK" preference is read in onCreate() and again in onResume(), so a "1" stored
 * while another page was in front ticks the box on return. Registration runs checkAll() then
 * register(); a success reply closes the page.
 */
package com.bm.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.base.BaseActivity;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.util.VerifyUtil;
import com.bm.volley.ServiceResponseCallback;

/**
 * 注册页面
 *
 */
public class RegisteredActivity extends BaseActivity implements View.OnClickListener,ServiceResponseCallback {
    private EditText phoneNumber;        //手机号码
    private EditText checkCode;        // 验证码
    private EditText pwd;            //密码
    private EditText pwdAgain;        //再次输入密码
    private CheckBox cb;
    private String isOk;
    private TextView getCode;        //获取验证码按钮
    private TextView registered;        //注册按钮
    private TextView registeredContent;        //注册协议
    /**
     * Seconds left before another code can be requested; onClick() sets it to 60 before the first
     * tick is queued, so this starting value is never counted down.
     */
    private int recLen = 10;//重发验证码
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_registered);
        // Read before findViewByID(), which uses isOk to set the box's first state.
        isOk = PreferencesUtil.getStringPreferences(RegisteredActivity.this, "isOK");
        findViewByID();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isOk = PreferencesUtil.getStringPreferences(RegisteredActivity.this, "isOK");
        // The box is only ever ticked here, never cleared, so any value other than "1" leaves the
        // user's own choice untouched.
        if(isOk.equals("1")){
            cb.setChecked(true);
        }
    }

    private void findViewByID(){
        tv_center.setText("注册");
        phoneNumber = findEditTextById(R.id.ed_registered_photo);
        checkCode = findEditTextById(R.id.ed_registered_check_code);
        pwd = findEditTextById(R.id.ed_registered_check_pwd);
        pwdAgain = findEditTextById(R.id.ed_registered_check_pwd_again);
        getCode = findTextViewById(R.id.tv_registered_get_code);
        registered = findTextViewById(R.id.tv_registered);
        registeredContent = findTextViewById(R.id.tv_registered_content);
        cb = (CheckBox) findViewById(R.id.cb_registered_check);
        getCode.setOnClickListener(this);
        registered.setOnClickListener(this);
        registeredContent.setOnClickListener(this);
        getCode.setText("获取验证码");
        if(isOk.equals("1")){
            cb.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_registered_get_code:
                if(TextUtils.isEmpty(phoneNumber.getText().toString().trim())){
                    ToastUtil.showShort(RegisteredActivity.this, "请输入手机号");
                }else if(VerifyUtil.isMobileNO(phoneNumber.getText().toString().trim())){
                    PostService service = new PostService();
                    service.getCode(this,NetCode.getCode,phoneNumber.getText().toString().trim());
                        // The countdown starts as soon as the request is sent, so it runs even if
                        // the request later fails; disabling the button at once keeps a second tap
                        // from starting another chain of ticks.
                        recLen = 60;
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                        getCode.setClickable(false);
                }else{
                    ToastUtil.showShort(RegisteredActivity.this, "手机号码格式不正确");
                }
                break;
            case R.id.tv_registered_content:
                Intent intent = new Intent(RegisteredActivity.this,RegisteredContentActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_registered:
                if(checkAll()){
                    register();
                }
                break;
        }
    }

    /**
     * 注册
     */
    private void register() {
        PostService service = new PostService();
        service.register(this,NetCode.registered,phoneNumber.getText().toString().trim(),checkCode.getText().toString().trim(),pwd.getText().toString().trim());
    }

    private boolean checkAll(){
        boolean flag = false;
        if(phoneNumber.getText().toString().trim().length()<1){
            ToastUtil.showShort(RegisteredActivity.this, "请输入手机号");
        }else if(!VerifyUtil.isMobileNO(phoneNumber.getText().toString())){
            ToastUtil.showShort(RegisteredActivity.this, "请输入正确手机号");
        }else if(checkCode.getText().toString().trim().length()<1){
            ToastUtil.showShort(RegisteredActivity.this, "请输入验证码");
        }else if(pwd.getText().toString().trim().length()<1){
            ToastUtil.showShort(RegisteredActivity.this, "请输入密码");
        }else if(pwd.getText().toString().trim().length()<6||pwd.getText().toString().trim().length()>14){
            ToastUtil.showShort(RegisteredActivity.this, "密码必须为6-14位数字或字母或数字+字母");
        }else if(pwdAgain.getText().toString().trim().length()<1){
            ToastUtil.showShort(RegisteredActivity.this, "请再次输入密码");
        }else if(!pwdAgain.getText().toString().trim().equals(pwd.getText().toString().trim())){
            ToastUtil.showShort(RegisteredActivity.this, "两次输入的密码不一致");
        }else if(!cb.isChecked()){
            // Terms agreement is checked last, so it is asked for only after every field is valid;
            // true is returned only when all checks pass.
            ToastUtil.showShort(RegisteredActivity.this, "请同意服务条款");
        }else{
            flag = true;
        }
        return flag;
    }
    //计时器
    final Handler handler = new Handler(){
        // Same tick as on the reset page: 60 becomes 59 after one second, and the 60th tick shows
        // the resend label and re-enables the button.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    recLen--;
                    getCode.setText(recLen+"秒");
                    if (recLen > 0) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    }else{
                        getCode.setText("重新发送");
                        getCode.setClickable(true);
                    }
                    break;
            }
            super.handleMessage(msg);
        }

    };
    @Override
    public void done(String msg, int id, String jsonResult) {
        switch (id){
            case NetCode.registered:
                Log.e("HUYI","注册信息=="+jsonResult);
                ToastUtil.showShort(RegisteredActivity.this,"注册成功");
                finish();
                break;
            // A successful code request is only logged; the countdown was already started in
            // onClick().
            case NetCode.getCode:
                Log.e("HUYI","获取验证码=="+jsonResult);
                break;
        }
    }
    @Override
    public void error(String error) {
        // Null errors are ignored; otherwise the server message is shown as a toast.
        if(error!=null){
            ToastUtil.showShort(RegisteredActivity.this, error);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any queued tick so the handler no longer updates the button after the page is
        // destroyed.
        handler.removeMessages(1);
        super.onDestroy();
    }
}
