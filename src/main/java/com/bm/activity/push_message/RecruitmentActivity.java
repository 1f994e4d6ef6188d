/*
 * Shows a form for posting a full-time job and sends it to the server. On creation it reads the
 * page title from the intent and the city from preferences. When the title is "全职招聘", it requests
 * job categories, work years, areas for that city and salary levels. Each response arrives in
 * done(), keyed by its NetCode, and fills a list and its grid adapter. Tapping a selector field
 * opens a dialog grid whose pick shows a name and stores a value code. The submit button runs
 * check() and then pushAllJob(), and a successful reply closes the screen.
 */
package com.bm.activity.push_message;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.adapter.CityListAdapter;
import com.bm.adapter.FindAreaAdapter;
import com.bm.adapter.RecruitClassificationAdapter;
import com.bm.adapter.RecruitmentClassificationAdapter;
import com.bm.adapter.SalaryAdapter;
import com.bm.adapter.WorkYearAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.ClassificationAllJobBean;
import com.bm.bean.FindAreaBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;
import com.bm.widget.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 全职招聘activity类
 *
 *
 */
public class RecruitmentActivity extends BaseActivity implements View.OnClickListener, ServiceResponseCallback {

	//声明控件
	private TextView tv_push_ok, ed_push_good_work_classification, ed_push_good_wage, ed_push_address, ed_push_work_years;
	/**
	 * Typed inputs; their text is read only when the form is submitted.
	 */
	private EditText ed_push_good_company_name, ed_push_good_work_name, ed_push_address_detail, ed_push_person, ed_push_tel,ed_push_education,ed_push_ssfl,ed_push_shfl,ed_push_qtfl,ed_push_work_need,ed_push_num;

	/**
	 * Kept as the Context for building and inflating the selector dialogs.
	 */
	private Activity activity;
	//声明AlertDialog
	private AlertDialog alertDialog;
	/**
	 * Each adapter starts empty and gets its data only when the matching response reaches done().
	 */
	private RecruitClassificationAdapter adapter;
	private SalaryAdapter salaryAdapter;
	private WorkYearAdapter workYearAdapter;
	private FindAreaAdapter areaAdapter;
	//接收集合数据
	private ArrayList<ClassificationAllJobBean> allJobBeans = new ArrayList<>();
	/**
	 * Each list is handed to its adapter and indexed by grid position in the click handlers, so
	 * list order is the order shown in the grid.
	 */
	private ArrayList<ClassificationAllJobBean> yearBeans = new ArrayList<>();
	private ArrayList<ClassificationAllJobBean> salaryBeans = new ArrayList<>();
	private ArrayList<FindAreaBean> findAreaBeans = new ArrayList<>();

	/**
	 * jobType, area, salary and workYear hold value codes picked in the dialogs, not display text,
	 * and stay null until a pick is made; the typed fields are filled only in pushAllJob().
	 */
	private String jobType, city, area, salary, phone, num, linkman, address, companyName, jobName,titleName,workYear,education,ssfl,shfl,qtfl,Requir;
	private CityListAdapter cityAdapter;
	private RecruitmentClassificationAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before setUpViews() looks up views by id and sets tv_center.
		contentView(R.layout.ac_home_page_recruitment);
		activity = this;
		// Runs before setUpViews() because setUpViews() writes titleName into the title bar.
		getData();
		setUpViews();
		// Pans the window so the focused field stays visible above the soft keyboard.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	private void getWorkYear(){
		PostService postService = new PostService();
		postService.workYear(this,NetCode.PUSH_FIND_WORK_YEAR);
	}

	/**
	 * 获取全职招聘页面title
	 */
	private void getData(){
		if(getIntent() != null){
			titleName = getIntent().getStringExtra("title");
		}
		// Read once here; it selects which areas are requested and is also sent on submit.
		city = PreferencesUtil.getStringPreferences(this, "city");
		getClassification();
	}

	/**
	 * 全职招聘---请求工作类别的接口信息
	 */
	private void getClassification(){
		// Only this exact title starts the four requests; for any other title the lists stay empty
		// and every selector dialog shows an empty grid.
		if(titleName.equals("全职招聘")){

			//找工作中全职招聘信息接口
			PostService postService = new PostService();
			postService.allJobs(this, NetCode.CLASSIFICATION_ALL_JOB);
			PreferencesUtil.setPreferences(this, "className", titleName);
			//请求全职招聘中的工作年限
			getWorkYear();
			//请求全职招聘中的地区
			getAddress();
			//请求全职招聘中的薪资水平
			getSalary();
		}
	}
	/**
	 * 全职招聘---请求薪资水平的接口信息
	 */
	private void getSalary(){
		PostService postService = new PostService();
		postService.findSalary(this, NetCode.PUSH_FIND_SALARY);
	}
	/**
	 * 全职招聘---请求地址的接口信息
	 */
	private void getAddress(){
		PostService postService = new PostService();
		// Depends on city having been read in getData() before this call.
		postService.findArea(this,NetCode.PUSH_FIND_AREA,city);
	}
	//初始化控件
	private void setUpViews() {
		tv_center.setText(titleName);

		adapter = new RecruitClassificationAdapter(this);
		salaryAdapter = new SalaryAdapter(this);
		areaAdapter = new FindAreaAdapter(this);
		workYearAdapter = new WorkYearAdapter(this);
		mAdapter = new RecruitmentClassificationAdapter(this);
		cityAdapter = new CityListAdapter(this);

		ed_push_good_work_classification = findTextViewById(R.id.ed_push_good_work_classification);
		ed_push_good_work_classification.setOnClickListener(this);

		ed_push_work_years = findTextViewById(R.id.ed_push_work_years);
		ed_push_work_years.setOnClickListener(this);

		ed_push_address = findTextViewById(R.id.ed_push_address);
		ed_push_address.setOnClickListener(this);

		ed_push_good_wage = findTextViewById(R.id.ed_push_good_wage);
		ed_push_good_wage.setOnClickListener(this);
		ed_push_good_company_name = findEditTextById(R.id.ed_push_good_company_name);
		ed_push_good_work_name = findEditTextById(R.id.ed_push_good_work_name);
		ed_push_address_detail = findEditTextById(R.id.ed_push_address_detail);
		ed_push_work_need = findEditTextById(R.id.ed_push_work_need);
		ed_push_person = findEditTextById(R.id.ed_push_person);
		ed_push_tel = findEditTextById(R.id.ed_push_tel);
		tv_push_ok = findTextViewById(R.id.tv_push_ok);
		tv_push_ok.setOnClickListener(this);
		ed_push_education = findEditTextById(R.id.ed_push_education);
		ed_push_ssfl = findEditTextById(R.id.ed_push_ssfl);
		ed_push_shfl = findEditTextById(R.id.ed_push_shfl);
		ed_push_qtfl = findEditTextById(R.id.ed_push_qtfl);
		ed_push_num = findEditTextById(R.id.ed_push_num);
	}
	/**
	 * 切换点击事件
	 */
	@Override
	public void onClick(View v) {
		// Dispatches by view id; the four selector fields open dialogs and tv_push_ok submits.
		switch (v.getId()) {
			case R.id.ed_push_good_work_classification:
				classification();//招聘类别
				break;

			case R.id.ed_push_good_wage:
				salary();//月薪
				break;

			case R.id.ed_push_address:
				area();//地址
				break;

			case R.id.ed_push_work_years:
				workYear();
				break;

			case R.id.tv_push_ok:
			    // Submission happens only when every required field has text.
			    if (check()) {
			    	pushAllJob();
				}
				break;

			default:
				break;
		}
	}
	/**
	 * 判断信息是否填写完整
	 */
	private boolean check() {
		// Fields are tested in a fixed order and only the first empty one is reported. For
		// example, with a company name filled but no category chosen, only "请选择职位类别" is shown and
		// false is returned. Job name, head count, education, the three welfare fields and
		// requirements are optional and not checked.
		if (ed_push_good_company_name.getText().toString().trim().length() < 1) {
			ToastUtil.showShort(this, "请填写公司名称");
		} else if (ed_push_good_work_classification.getText().toString().trim().length() < 1) {
			ToastUtil.showShort(this, "请选择职位类别");
		} else if (ed_push_good_wage.getText().toString().trim().length() < 1) {
			ToastUtil.showShort(this, "请选择薪资水平");

		} else if (ed_push_address.getText().toString().trim().length() < 1) {
			ToastUtil.showShort(this, "请选择区域");
		} else if (ed_push_address_detail.getText().toString().trim().length() < 1) {
			ToastUtil.showShort(this, "请填写详细地址");
		} else if (ed_push_work_years.getText().toString().trim().length() < 1) {
			ToastUtil.showShort(this, "请选择工作年限");
		} else if (ed_push_person.getText().toString().trim().length() < 1) {
			ToastUtil.showShort(this, "请填写联系人");
		} else if (ed_push_tel.getText().toString().trim().length() < 1) {
			ToastUtil.showShort(this, "请填写联系人号码");
		} else {
			return true;
		}
		// Reached after any failure toast.
		return false;
	}

	/**
	 * 全职招聘接口
	 */
	private void pushAllJob() {
		// Text is trimmed, so optional fields left blank are sent as empty strings.
		companyName = ed_push_good_company_name.getText().toString().trim();
		jobName = ed_push_good_work_name.getText().toString().trim();
		address = ed_push_address_detail.getText().toString().trim();
		linkman = ed_push_person.getText().toString().trim();
		phone = ed_push_tel.getText().toString().trim();
		num = ed_push_num.getText().toString().trim();
		education = ed_push_education.getText().toString().trim();
		ssfl = ed_push_ssfl.getText().toString().trim();
		shfl = ed_push_shfl.getText().toString().trim();
		qtfl = ed_push_qtfl.getText().toString().trim();
		Requir= ed_push_work_need.getText().toString().trim();
		PostService postService = new PostService();
		// Every submitted value, including the contact phone, is written to the log at error level
		// under one tag.
		Log.e("huy", "companyName=" + companyName);
		Log.e("huy", "jobName=" + jobName);
		Log.e("huy", "city=" + city);
		Log.e("huy", "area=" + area);
		Log.e("huy","salary="+salary);
		Log.e("huy","jobType="+jobType);
		Log.e("huy","address="+address);
		Log.e("huy","linkman="+linkman);
		Log.e("huy","phone="+phone);
		Log.e("huy","education="+education);
		Log.e("huy","num="+num);
		Log.e("huy","workYear="+workYear);
		Log.e("huy","ssfl="+ssfl);
		Log.e("huy","shfl="+shfl);
		Log.e("huy","qtfl="+qtfl);
		Log.e("huy","Requir="+Requir);
		// Arguments are positional and must stay in the order of PostService.pushAllJob; the reply
		// comes back to done() with PUSH_ALL_JOB.
		postService.pushAllJob(this, NetCode.PUSH_ALL_JOB, companyName, jobName, city, area, salary, jobType, address, linkman, phone,num,workYear,education,ssfl,shfl,qtfl,Requir);


	}

	/**
	 * 工作年限
	 */
	private void workYear(){
		// A fresh dialog and inflated grid are built on each tap, sharing the adapter created in
		// setUpViews().
		AlertDialog.Builder builder  = new AlertDialog.Builder(activity);
		View mView = LayoutInflater.from(activity).inflate(R.layout.dl_recruitment, null);
		MyGridView gv_years = (MyGridView) mView.findViewById(R.id.gv_dl_recruitment);
		gv_years.setAdapter(workYearAdapter);
		gv_years.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position indexes yearBeans, the same list given to workYearAdapter, so row and
				// bean match.
				ed_push_work_years.setText(yearBeans.get(position).getName());
				// The name is shown in the field, but the value code is what gets submitted.
				workYear = yearBeans.get(position).getValue();
				// alertDialog was assigned from builder.show() before any item can be tapped, so
				// this dismisses the dialog holding this grid.
				alertDialog.dismiss();
			}
		});
		builder.setView(mView);
		alertDialog = builder.show();
	}

	/**
	 * 招聘类别
	 */
	private void classification () {
		AlertDialog.Builder dlg = new AlertDialog.Builder(activity);
		View mView = LayoutInflater.from(activity).inflate(R.layout.dl_recruitment, null);
		MyGridView gv_classification = (MyGridView) mView.findViewById(R.id.gv_dl_recruitment);
		// Grid rows come from allJobBeans via this adapter.
		gv_classification.setAdapter(adapter);
		gv_classification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ed_push_good_work_classification.setText(allJobBeans.get(position).getName());
				// Stores the category code that pushAllJob() sends as jobType.
				jobType = allJobBeans.get(position).getValue();
				alertDialog.dismiss();
			}
		});
		dlg.setView(mView);
		alertDialog = dlg.show();
	}

	/**
	 * 地址
	 */
	private void area () {
		AlertDialog.Builder dlg = new AlertDialog.Builder(activity);
		View mView = LayoutInflater.from(activity).inflate(R.layout.dl_recruitment, null);
		MyGridView gv_area = (MyGridView) mView.findViewById(R.id.gv_dl_recruitment);
		gv_area.setAdapter(areaAdapter);
		gv_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Area beans expose area_name for display and area_id as the submitted code.
				ed_push_address.setText(findAreaBeans.get(position).getArea_name());
				area = findAreaBeans.get(position).getArea_id();


				alertDialog.dismiss();
			}
		});
		dlg.setView(mView);
		alertDialog = dlg.show();
	}
	/**
	 * 月薪
	 */
	private void salary () {
		AlertDialog.Builder dlg = new AlertDialog.Builder(activity);
		View mView = LayoutInflater.from(activity).inflate(R.layout.dl_recruitment, null);
		MyGridView gv_month = (MyGridView) mView.findViewById(R.id.gv_dl_recruitment);
		// Uses the salary list filled by the PUSH_FIND_SALARY response.
		gv_month.setAdapter(salaryAdapter);
		gv_month.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ed_push_good_wage.setText(salaryBeans.get(position).getName());
				// Stores the salary code that pushAllJob() sends.
				salary = salaryBeans.get(position).getValue();
				alertDialog.dismiss();
			}
		});
		dlg.setView(mView);
		alertDialog = dlg.show();
	}
	@Override
	public void done(String msg, int what, String json) {
		// Receives every network reply from this screen; what is the NetCode passed with the
		// request, and it picks the parsing branch.
		JSONArray jsonArray = null;
		switch (what) {
			case NetCode.CLASSIFICATION_ALL_JOB://找工作中全职招聘信息接口
				// Clearing first means a repeated response replaces the list rather than appending
				// to it.
				allJobBeans.clear();
				try {
					// Expects a JSON object with a "list" array; on JSONException the stack trace
					// is printed and setList is skipped.
					jsonArray = new JSONObject(json).getJSONArray("list");
					// A TypeToken is needed because Gson cannot see the generic element type of
					// List at runtime.
					List<ClassificationAllJobBean> jobList = new Gson().fromJson(jsonArray.toString(),new TypeToken<List<ClassificationAllJobBean>>(){}.getType());

					allJobBeans.addAll(jobList);

					adapter.setList(allJobBeans);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case NetCode.PUSH_FIND_WORK_YEAR:
				// Work years use the same bean type as categories, with name and value fields.
				yearBeans.clear();
				try {
					jsonArray = new JSONObject(json).getJSONArray("list");
					List<ClassificationAllJobBean> yearList = new Gson().fromJson(jsonArray.toString(),new TypeToken<List<ClassificationAllJobBean>>(){}.getType());
					yearBeans.addAll(yearList);
					workYearAdapter.setList(yearBeans);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			case NetCode.PUSH_FIND_AREA://全职招聘中的地址
				try {
					jsonArray = new JSONObject(json).getJSONArray("list");
					// Parsed into FindAreaBean, which carries the area name and id used by area().
					List<FindAreaBean> areaList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<FindAreaBean>>(){}.getType());
					findAreaBeans.addAll(areaList);
					areaAdapter.setList(findAreaBeans);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			case NetCode.PUSH_FIND_SALARY://全职招聘中的薪资水平

				// Cleared before refilling, as in the other option lists.
				salaryBeans.clear();
				try {
					jsonArray = new JSONObject(json).getJSONArray("list");
					List<ClassificationAllJobBean> salaryList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ClassificationAllJobBean>>(){}.getType());
					salaryBeans.addAll(salaryList);
					salaryAdapter.setList(salaryBeans);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			case NetCode.PUSH_ALL_JOB://全职招聘提交
				// On successful submission the server message is shown and the form is closed.
				ToastUtil.showShort(this, msg);
				finish();
				break;

			default:
				break;
		}
	}

	@Override
	public void error(String msg) {
		// A null message is ignored and the form stays open; any other message is shown and the
		// activity finishes.
		if (msg != null) {
			ToastUtil.showShort(this, msg);
			finish();
		}
	}
}
