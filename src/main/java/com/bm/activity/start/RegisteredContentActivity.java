/*
 * Shows the agreement with an agree button. Pressing it stores the agreement flag and closes the
 * screen, with no network call.
 */
package com.bm.activity.start;

import android.os.Bundle;
import android.view.View;

import com.bm.base.BaseActivity;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.util.PreferencesUtil;

/**
 * 注册协议: agreeing stores "isOK" = "1", which RegisteredActivity reads on resume to tick its box.
 */
public class RegisteredContentActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_registered_content);
        tv_center.setText("注册协议");
        findButtonById(R.id.bt_registered_content_agree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The flag is written before finish, so the screen underneath sees it when it resumes.
        PreferencesUtil.setPreferences(this, "isOK", "1");
        finish();
    }
}
