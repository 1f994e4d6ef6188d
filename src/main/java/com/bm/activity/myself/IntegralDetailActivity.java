/*
 * Shows the details of one redeemable item. The item id arrives as the "id" string extra. onCreate
 * binds the views, shows the progress dialog and requests INTEGRAL_DETAIL for that id. done parses
 * the reply's "detail" object into an IntegraDetailBean and fills the image through ImageLoader,
 * then the name, points and content views.
 */
package com.bm.activity.myself;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.base.BaseActivity;
import com.bm.bean.IntegraDetailBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.JsonUtil;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

public class IntegralDetailActivity extends BaseActivity implements
		ServiceResponseCallback {

	private ImageView img;
	private TextView name;
	private TextView number;
	private TextView content;

	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView(R.layout.ac_myself_integral_detail);
		if (getIntent() != null) {
			// getStringExtra returns null when the "id" extra is absent, and in that case the
			// request is sent with a null id.
			id = getIntent().getStringExtra("id");
		}
		findViewByID();
		getData();
	}

	private void getData() {
		showProgressDialog();
		PostService post = new PostService();
		post.integralDetail(IntegralDetailActivity.this, NetCode.INTEGRAL_DETAIL, id);
	}

	private void findViewByID() {
		tv_center.setText("积分详情");
		img = findImageViewById(R.id.iv_integral_detail_pic);
		name = findTextViewById(R.id.tv_integral_detail_name);
		number = findTextViewById(R.id.tv_integral_detail_number);
		content = findTextViewById(R.id.tv_integral_detail_content);
	}

	@Override
	public void done(String msg, int what, String json) {
		switch (what) {
		case NetCode.INTEGRAL_DETAIL:
			Log.e("huy", json);
			if (json != null) {
				// "detail" is a nested JSON string, which JsonUtil.getModel maps onto
				// IntegraDetailBean.
				String detail = JsonUtil.getString(json, "detail");
				IntegraDetailBean detailBean = JsonUtil.getModel(detail,IntegraDetailBean.class);
				ImageLoader.getInstance().displayImage(detailBean.getImg1(), img);
				name.setText(detailBean.getName());
				number.setText(detailBean.getIntegral());
				content.setText(detailBean.getContent());
				// The dialog is hidden on a non-null reply, or by error after its toast.
				hideProgressDialog();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void error(String s) {
		if (s != null) {
			ToastUtil.showShort(IntegralDetailActivity.this, s);
		}
		hideProgressDialog();
	}

}
