/*
 * Shows one full-time job posting fetched by its id. onResume inflates the layout, sends the
 * detail request with the "id" Intent extra, then binds the views. The done callback reads the
 * "detail" object into an AllJobsBean, fills the text views and keeps the phone number for the
 * call button. done writes to the view fields that findViewByID sets, and the call button does
 * nothing until a response has set phone.
 */
package com.bm.activity.classification;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.bean.AllJobsBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.JsonUtil;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 分类 全职招聘 详情
 */
public class ClassificationAllJobActivity extends Activity implements
		ServiceResponseCallback, View.OnClickListener {

	private TextView tv_classification_detail_title_name;		         //标题

	private TextView tv_classification_detail_time;					 //时间
	
	private TextView tv_classification_detail_read_number;				 //阅读人数
	
	private TextView tv_classification_detail_company;					 //企业名称
	
	private TextView tv_classification_detail_work_address;				 //工作地点
	
	private TextView tv_classification_detail_need_number;				 //招聘人数
	
	private TextView tv_classification_detail_educational;			     //学历
	
	private TextView tv_classification_detail_experience;				 //经验
	
	private TextView tv_classification_detail_welfare;					 //岗位福利
	
	private TextView tv_classification_detail_social_welfare;			 //社会福利
	
	private TextView tv_classification_detail_description;			     //岗位说明
	
	private TextView tv_classification_detail_money;					 //薪酬
	
	private TextView tv_classification_detail_person;					 //联系人
	
	private TextView tv_classification_detail_tel;						 //电话
	
	private TextView tv_classification_detail_address;					 //公司地址
	
	private TextView tv_classification_detail_social_other;				//其他福利
	
	private TextView tv_classification_detail_call;						 //拨打电话
	
	private RelativeLayout ll_finish;

	private TextView tv_center;

	/**
	 * Posting id from the "id" Intent extra. It stays null if the extra is absent and is then
	 * passed to the request as is.
	 */
	private String id;
	
	/**
	 * Number to dial, copied from the latest response. It stays null until done has run, so a tap
	 * on the call button before then does nothing.
	 */
	private String phone;

	@Override
	protected void onResume() {
		// This runs on every return to the foreground, not only on first launch. Each time, the
		// layout is inflated again, a new request is sent and the views are bound again.
		super.onResume();
		setContentView(R.layout.ac_classification_all_job);
		getData();
		findViewByID();
	}
	private void getData() {
		if (getIntent() != null) {
			id = getIntent().getStringExtra("id");
		}
		// This activity is passed as the callback, so the result comes back through done or error.
		// The request code lets done tell this response apart.
		PostService post = new PostService();
		//全职岗位详情
		post.allJobDetail(this, NetCode.CLASSIFICATION_ALL_JOB_DETAIL, id);
	}
	private void findViewByID() {
		tv_classification_detail_social_other = (TextView) findViewById(R.id.tv_classification_detail_social_other);
		tv_classification_detail_title_name=(TextView) findViewById(R.id.tv_classification_detail_title_name);
		tv_classification_detail_time=(TextView) findViewById(R.id.tv_classification_detail_time);
		tv_classification_detail_read_number=(TextView) findViewById(R.id.tv_classification_detail_read_number);
		tv_classification_detail_company=(TextView) findViewById(R.id.tv_classification_detail_company);
		tv_classification_detail_work_address=(TextView) findViewById(R.id.tv_classification_detail_work_address);
		tv_classification_detail_need_number=(TextView) findViewById(R.id.tv_classification_detail_need_number);
		tv_classification_detail_educational=(TextView) findViewById(R.id.tv_classification_detail_educational);
		tv_classification_detail_experience=(TextView) findViewById(R.id.tv_classification_detail_experience);
		tv_classification_detail_welfare=(TextView) findViewById(R.id.tv_classification_detail_welfare);
		tv_classification_detail_social_welfare=(TextView) findViewById(R.id.tv_classification_detail_social_welfare);
		tv_classification_detail_description=(TextView) findViewById(R.id.tv_classification_detail_description);
		tv_classification_detail_money=(TextView) findViewById(R.id.tv_classification_detail_money);
		tv_classification_detail_person=(TextView) findViewById(R.id.tv_classification_detail_person);
		tv_classification_detail_tel=(TextView) findViewById(R.id.tv_classification_detail_tel);
		tv_classification_detail_call=(TextView) findViewById(R.id.tv_classification_detail_call);
		tv_classification_detail_call.setOnClickListener(this);
		ll_finish = (RelativeLayout) findViewById(R.id.ll_finish);
		ll_finish.setOnClickListener(this);
		tv_center = (TextView) findViewById(R.id.tv_center);
		tv_center.setText("全职招聘");
	}

	@Override
	public void done(String msg, int what, String json) {
		switch (what) {
		// Responses with any other request code are ignored.
		case NetCode.CLASSIFICATION_ALL_JOB_DETAIL:
			Log.e("huy", json);
			// The posting's fields sit under the "detail" key of the response JSON.
			String detail = JsonUtil.getString(json, "detail");
			AllJobsBean bean = JsonUtil.getModel(detail, AllJobsBean.class);
			tv_classification_detail_title_name.setText(bean.getJobName());
			// createTime is turned into text and its first 10 characters are read as seconds. They
			// are multiplied by 1000 because Date takes milliseconds. For example, "1450000000123"
			// gives 1450000000 s, which is 1450000000000 ms, formatted as month/day hour:minute in
			// the device's default time zone. A value shorter than 10 characters makes substring
			// throw.
			String str = String.valueOf(bean.getCreateTime());
			SimpleDateFormat df_date = new SimpleDateFormat("MM/dd HH:mm"); 
		    String time = String.valueOf(df_date.format(new Date(Long
					.parseLong(str.substring(0, 10)) * 1000L)));
		    tv_classification_detail_time.setText(time);
		    tv_classification_detail_read_number.setText(bean.getSearchNum());
		    tv_classification_detail_company.setText(bean.getCompanyName());
		    tv_classification_detail_work_address.setText(bean.getAddress());
		    // The head count gets the 人 suffix, so 5 shows as "5人".
		    tv_classification_detail_need_number.setText(bean.getNum()+"人");
		    tv_classification_detail_educational.setText(bean.getEducation());
		    tv_classification_detail_experience.setText(bean.getWorkYear());
		    tv_classification_detail_description.setText(bean.getRequir());
		    tv_classification_detail_money.setText(bean.getSalary());
		    tv_classification_detail_person.setText(bean.getLinkman());
		    tv_classification_detail_tel.setText(bean.getPhone());
		    // The same number is kept for onClick, which dials it when the call view is tapped.
		    phone = bean.getPhone();
		    tv_classification_detail_welfare.setText(bean.getSsfl());
		    tv_classification_detail_social_welfare.setText(bean.getShfl());
		    tv_classification_detail_social_other.setText(bean.getQtfl());
			break;
		}
	}

	@Override
	public void error(String msg) {
		// The failure message is shown as a short toast as given.
		ToastUtil.showShort(this, msg);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_finish:
			finish();
			break;
		case R.id.tv_classification_detail_call:
			// The guard means a tap before the detail arrives does nothing. ACTION_CALL places the
			// call directly rather than opening the dialer.
			if(phone != null) {
				Intent intent = new Intent(Intent.ACTION_CALL,
						Uri.parse("tel:" + phone));
				startActivity(intent);
			}

			break;
		}
	}
}
