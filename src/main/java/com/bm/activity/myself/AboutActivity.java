/*
 * Shows the "about us" page. onCreate reads the saved city and area preferences, binds the image
 * and text views, and then sends one text request through PostService with this activity as the
 * callback. done takes the reply tagged NetCode.TEXT and loads the "img1" URL into the image view
 * through ImageLoader. It sets the "content" string as the page text. error only shows a toast.
 * The views must be bound before getData runs, because the reply writes straight into them.
 */
package com.bm.activity.myself;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.base.BaseActivity;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.JsonUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AboutActivity extends BaseActivity implements
		ServiceResponseCallback {

	private ImageView img;
	private TextView text;
	private String city;
	private String area;

	@Override
	public void done(String msg, int what, String json) {
		switch (what) {
		case NetCode.TEXT:
			Log.e("huy", json);
			if (json != null) {
				// "words" holds a nested JSON string, so content and img1 are read from it rather
				// than from the top level of the reply.
				String words = JsonUtil.getString(json, "words");
				String content = JsonUtil.getString(words,"content");
				String image = JsonUtil.getString(words,"img1");
				ImageLoader.getInstance().displayImage(image, img);
				text.setText(content);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void error(String msg) {
		if(msg!=null){
			ToastUtil.showShort(this, msg);
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView(R.layout.ac_myself_about_us);
		// city and area are read before the request because getData passes them, with the fixed
		// "2" argument, as request parameters.
		city = PreferencesUtil.getStringPreferences(AboutActivity.this, "city");
		area = PreferencesUtil.getStringPreferences(AboutActivity.this, "area");
		findViewByID();
		getData();
	}

	private void getData() {
		PostService post = new PostService();
		post.text(AboutActivity.this, NetCode.TEXT, city, "2", area);

	}

	private void findViewByID() {
		img = findImageViewById(R.id.iv_myself_about_img);
		text = findTextViewById(R.id.tv_myself_about_text);
		tv_center.setText(R.string.myself_about_us);
	}

}
