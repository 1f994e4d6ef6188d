/*
 * Lets a user set a new password after proving control of a phone number with an SMS code. The
 * code button validates the number and sends a request through PostService. Only when done()
 * reports that request's success does the handler start a countdown that keeps the button
 * disabled. The reset button runs checkAll() and, if it passes, submits phone, code and new
 * password; a success reply closes the page, while error() shows any server message.
 */
package com.bm.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.base.BaseActivity;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.ToastUtil;
import com.bm.util.VerifyUtil;
import com.bm.volley.ServiceResponseCallback;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener,ServiceResponseCallback {

    private EditText phoneNumber;        //手机号码
    private EditText checkCode;        // 验证码
    private EditText pwd;            //密码
    private EditText pwdAgain;        //再次输入密码

    private TextView getCode;        //获取验证码按钮
    private TextView reset;        //重置密码按钮
    /**
     * Seconds left before another code can be requested; done() sets it to 60 before scheduling
     * the first tick, so this starting value is never counted down.
     */
    private int recLen = 10;//重发验证码
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_forget);
        findViewByID();
    }

    private void findViewByID(){
        tv_center.setText("找回密码");
        phoneNumber = findEditTextById(R.id.ed_forget_photo);
        checkCode = findEditTextById(R.id.ed_forget_check_code);
        pwd = findEditTextById(R.id.ed_forget_check_pwd);
        pwdAgain = findEditTextById(R.id.ed_forget_check_pwd_again);
        getCode = findTextViewById(R.id.tv_forget_get_code);
        reset = findTextViewById(R.id.tv_forget);

        getCode.setOnClickListener(this);
        reset.setOnClickListener(this);
        getCode.setText("获取验证码");
    }

    private boolean checkAll(){
        boolean flag = false;
        // Checks run in this order and stop at the first failure, so the user sees one toast
        // naming the first problem; true is returned only when every check passes. Length checks
        // use trimmed text, so a password of spaces counts as empty, and "abc12" (5 characters)
        // fails the 6 to 14 length check.
        if(phoneNumber.getText().toString().trim().length()<1){
            ToastUtil.showShort(ForgetPwdActivity.this, "请输入手机号");
        }else if(!VerifyUtil.isMobileNO(phoneNumber.getText().toString())){
            ToastUtil.showShort(ForgetPwdActivity.this, "请输入正确手机号");
        }else if(checkCode.getText().toString().trim().length()<1){
            ToastUtil.showShort(ForgetPwdActivity.this, "请输入验证码");
        }else if(pwd.getText().toString().trim().length()<1){
            ToastUtil.showShort(ForgetPwdActivity.this, "请输入密码");
        }else if(pwd.getText().toString().trim().length()<6||pwd.getText().toString().trim().length()>14){
            ToastUtil.showShort(ForgetPwdActivity.this, "密码必须为6-14位数字或字母或数字+字母");
        }else if(pwdAgain.getText().toString().trim().length()<1){
            ToastUtil.showShort(ForgetPwdActivity.this, "请再次输入密码");
        }else if(!pwdAgain.getText().toString().trim().equals(pwd.getText().toString().trim())){
            ToastUtil.showShort(ForgetPwdActivity.this, "两次输入的密码不一致");
        }else{
            flag = true;
        }
        return flag;
    }
    //计时器
    final Handler handler = new Handler(){
        // Each what=1 message is one tick: it lowers recLen, shows the seconds left and schedules
        // the next tick one second later while time remains. From 60, the first tick shows 59
        // after one second; the 60th reaches 0, restores the resend label and makes the button
        // clickable again.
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
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_forget_get_code:
                if(TextUtils.isEmpty(phoneNumber.getText().toString().trim())){
                    ToastUtil.showShort(ForgetPwdActivity.this, "请输入手机号");
                }else if(VerifyUtil.isMobileNO(phoneNumber.getText().toString().trim())){
                    PostService service = new PostService();
                    service.getCode(ForgetPwdActivity.this,NetCode.getCode,phoneNumber.getText().toString().trim());

                }else{
                    ToastUtil.showShort(ForgetPwdActivity.this, "手机号码格式不正确");
                }
                break;
            case R.id.tv_forget:
                if(checkAll()){
                    forgetPwd();
                }
                break;
            case R.id.tv_login_forget_pwd:
                Intent intent = new Intent(ForgetPwdActivity.this,ForgetPwdActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 忘记密码
     */
    private void forgetPwd() {
        PostService service=new PostService();
        service.retrievePassword(this,NetCode.RETRIEVE_PASSWORD, phoneNumber.getText().toString().trim(),checkCode.getText().toString().trim(),pwd.getText().toString().trim());
    }

    @Override
    public void done(String msg, int id, String jsonResult) {
        switch (id){
            case NetCode.getCode:
                Log.e("HUYI","获取验证码=="+jsonResult);
                recLen = 60;
                // Clearing queued ticks first keeps a single countdown: two code requests answered
                // before the button became unclickable would otherwise run two chains and count
                // down twice as fast.
                handler.removeMessages(1);
                Message message = handler.obtainMessage(1);
                handler.sendMessageDelayed(message, 1000);
                // Stays disabled until the handler's last tick re-enables it.
                getCode.setClickable(false);
                break;
            case NetCode.RETRIEVE_PASSWORD:
                ToastUtil.showShort(ForgetPwdActivity.this, "重置密码成功");
                finish();
                break;
        }
    }
    @Override
    public void error(String error) {
        // A null error is ignored; any other text is logged and shown as it is.
        if(error!=null){
            Log.e("huy", error);
            ToastUtil.showShort(ForgetPwdActivity.this, error);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops queued ticks so the delayed chain stops and the handler no longer updates the
        // button after the activity is destroyed.
        handler.removeMessages(1);
        super.onDestroy();
    }


}
