/*
 * Collects free-text feedback and submits it. The right-hand header button checks the trimmed
 * text, and if the text is long enough it shows the progress dialog and posts the text through
 * PostService. A FEEDBACK reply toasts the server message, hides the dialog and closes the screen;
 * an error with a message hides the dialog.
 */
package com.bm.activity.myself;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.bm.base.BaseActivity;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;

public class FeedBackActivity extends BaseActivity implements
		ServiceResponseCallback, View.OnClickListener {

	private EditText edit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView(R.layout.ac_myself_feed_back);
		findViewByID();
	}

	private void findViewByID() {
		edit = findEditTextById(R.id.ed_myself_feed_back_edit);
		// NO_GRAVITY makes multi-line text start at the top-left of the box instead of being
		// centred.
		edit.setGravity(Gravity.NO_GRAVITY);
		tv_center.setText(R.string.myself_feedback);
		setRightName("提交");
		tv_right.setOnClickListener(this);
	}

	@Override
	public void done(String msg, int what, String json) {
		switch (what) {
		case NetCode.FEEDBACK:
			Log.e("huy", json);
			if (msg != null) {
				ToastUtil.showShort(FeedBackActivity.this, msg);
			}
			hideProgressDialog();
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void error(String msg) {
		if (msg != null) {
			Log.e("huy", msg);
			hideProgressDialog();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_right:
			// Fewer than five characters after trimming, such as "abc  " (3 characters), only
			// shows a toast and sends nothing.
			if (edit.getText().toString().trim().length() < 5) {
				ToastUtil.showShort(FeedBackActivity.this, "请正确输入反馈内容");
			} else {
				post();
			}
			break;

		default:
			break;
		}
	}

	private void post() {
		showProgressDialog();
		PostService post = new PostService();
		post.feedBack(FeedBackActivity.this, NetCode.FEEDBACK, edit.getText().toString()
				.trim());
	}

}
