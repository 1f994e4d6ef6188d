/*
 * Lets the user edit a nickname and send it. onCreate sets the layout with setContentView and
 * binds the header views itself: the back area, the title and the right-hand text. The user id is
 * read from the inherited map at that point. Tapping the right-hand text stores the trimmed input
 * in the "changeName" preference, reads it back into name, and posts name and id. A CHANGE_NAME
 * reply shows a toast and closes the screen, while errors are only logged.
 */
package com.bm.activity.myself;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.base.BaseActivity;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;

public class ChangeNameActivity extends BaseActivity implements
		View.OnClickListener, ServiceResponseCallback {

	private LinearLayout ll_left;
	private TextView tv_center;
	private TextView tv_right_share_left;
	private EditText ed_myself_change_name_edit;
	private TextView tv_myself_change_name_clear;
	private String name;
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_myself_change_name);
		findViewByID();
	}

	private void findViewByID() {
		ed_myself_change_name_edit = findEditTextById(R.id.ed_myself_change_name_edit);
		tv_myself_change_name_clear = findTextViewById(R.id.tv_myself_change_name_clear);
		tv_myself_change_name_clear.setOnClickListener(this);

		ll_left = (LinearLayout) findViewById(R.id.ll_left);
		tv_center = findTextViewById(R.id.tv_center);
		tv_right_share_left = findTextViewById(R.id.tv_right_share_left);
		ll_left.setOnClickListener(this);
		tv_center.setText("修改昵称");
		tv_right_share_left.setOnClickListener(this);
		// id is read once, when the views are bound, and every later save reuses that value.
		id = map.get("userId");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_left:
			finish();
			break;
		case R.id.tv_right_share_left:
			// The trimmed input is written to the "changeName" preference first, and name is read
			// back from that preference, so the request sends the stored value. The preference is
			// written even if the request later fails. Empty input is not blocked and is sent as
			// an empty name.
			PreferencesUtil.setPreferences(ChangeNameActivity.this, "changeName", ed_myself_change_name_edit.getText().toString().trim());
			name=PreferencesUtil.getStringPreferences(ChangeNameActivity.this, "changeName");
			changeName();
			break;
		case R.id.tv_myself_change_name_clear:
			ed_myself_change_name_edit.setText("");
			break;
		default:
			break;
		}
	}

	private void changeName() {
      PostService post=new PostService();
      post.changeName(ChangeNameActivity.this, NetCode.CHANGE_NAME, name,id);
	}

	@Override
	public void done(String s, int what, String json) {
		switch (what) {
		case NetCode.CHANGE_NAME:
			// Any CHANGE_NAME reply counts as success. The JSON is only logged, not checked,
			// before the success toast and finish.
			Log.e("HUYI", "修改昵称===" + json);
			ToastUtil.showShort(ChangeNameActivity.this, "修改成功");
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void error(String s) {
		if(s!=null){
			Log.e("HUYI", "error==" + s);
		}
	}

}
