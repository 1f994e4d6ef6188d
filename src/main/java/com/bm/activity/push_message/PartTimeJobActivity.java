/*
 * Lets a user fill in and submit a part-time job posting. On creation the screen reads the saved
 * city and binds its views. It then sends four requests, for salary types, areas, job categories
 * and experience levels. The shared done() callback parses each reply's "list" array into a bean
 * list and hands that list to the matching adapter. Tapping a picker field opens a grid dialog
 * over that list: the chosen item's name goes into the field, and its value or id is kept for
 * submission. The confirm button runs check(), then sends all entered and picked values in one
 * post, and closes the screen when that reply reaches done().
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.adapter.FindAreaAdapter;
import com.bm.adapter.JobTypeAdapter;
import com.bm.adapter.RecruitClassificationAdapter;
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
 * 兼职发布
 */
public class PartTimeJobActivity extends BaseActivity implements
        View.OnClickListener, ServiceResponseCallback {

    /**
     * City name read from preferences at start; it is sent with the area request and again with
     * the final posting.
     */
    private String city;
    private Activity activity;
    private TextView ed_push_good_work_classification, ed_push_work_years,
            ed_push_address, tv_center;
    private TextView ed_push_salary_type, tv_push_ok;
    private EditText ed_push_part_job_company_name, ed_push_part_job_name,
            ed_push_salary, ed_push_address_detail, ed_push_linkman,
            ed_push_phone, ed_push_num, ed_push_education, ed_push_work_need;
    /**
     * Area beans filled by the area reply; picker positions index into this list, so it must hold
     * the same items, in the same order, that areaAdapter shows.
     */
    private ArrayList<FindAreaBean> findAreaBeans = new ArrayList<FindAreaBean>();
    private FindAreaAdapter areaAdapter;
    /**
     * Only the most recently shown picker dialog; each picker overwrites it and its item listener
     * dismisses it, so one picker is expected open at a time.
     */
    private AlertDialog alertDialog;
    private RecruitClassificationAdapter adapter;

    /**
     * Area id picked in the area dialog, null until a pick is made; the area label view holds the
     * matching name.
     */
    private String area;
    private RelativeLayout rl_part_job_finish;
    /**
     * Most of these are filled by postPartJob at submit time, but salaryType, jobType and workYear
     * are set by the picker dialogs and stay null if that dialog never received a pick.
     */
    private String linkman, phone, num, education, Requirl, companyName,
            jobName, salary, address, salaryType, jobType, workYear;
    /**
     * Each list backs one picker: salaryBeans through adapter, jobTypeBeans through jobTypeAdapter
     * and yearBeans through workYearAdapter.
     */
    private ArrayList<ClassificationAllJobBean> salaryBeans = new ArrayList<ClassificationAllJobBean>();
    private ArrayList<ClassificationAllJobBean> allJobBeans = new ArrayList<ClassificationAllJobBean>();
    private ArrayList<ClassificationAllJobBean> jobTypeBeans = new ArrayList<ClassificationAllJobBean>();
    private ArrayList<ClassificationAllJobBean> yearBeans = new ArrayList<ClassificationAllJobBean>();
    private JobTypeAdapter jobTypeAdapter;
    private WorkYearAdapter workYearAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.ac_part_job);
        // The city must be read before getAddress(), which passes it with the area request.
        city = PreferencesUtil.getStringPreferences(this, "city");
        // init() has to come before the four requests, because done() pushes their results into
        // the adapters created there.
        init();
        // Pan mode shifts the window so the focused input stays visible above the keyboard instead
        // of resizing the layout.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getSalaryType();//得到薪资类别
        getAddress();//得到区域
        getJobType();//职位类别
        getWorkYear();//经验要求
    }

    /**
     * 得到经验要求
     */

    private void getWorkYear() {
        // Every request passes this activity as the callback, and the NetCode value comes back as
        // done()'s what argument to tell the replies apart.
        PostService post = new PostService();
        post.workYear(this, NetCode.PUSH_FIND_WORK_YEAR);
    }

    /**
     * 得到职位需求类别
     */
    private void getJobType() {
        PostService post = new PostService();
        post.partJobClassification(this, NetCode.PUSH_PART_JOB_CLASSIFICATION);

    }

    /**
     * 得到薪资范围
     */

    private void getSalaryType() {

        PostService post = new PostService();
        post.salaryType(this, NetCode.PUSH_PART_JOB_SALARY_TYPE);

    }

    /**
     * 得到区域
     */
    private void getAddress() {
        PostService post = new PostService();
        post.findArea(this, NetCode.PUSH_FIND_AREA, city);

    }

    /**
     * Only the four picker fields, the confirm button and the back area get click listeners; the
     * other inputs are typed into directly.
     */
    private void init() {
        ed_push_part_job_company_name = findEditTextById(R.id.ed_push_part_job_company_name);
        ed_push_good_work_classification = findTextViewById(R.id.ed_push_good_work_classification);
        ed_push_good_work_classification.setOnClickListener(this);
        ed_push_part_job_name = findEditTextById(R.id.ed_push_part_job_name);
        ed_push_work_years = findTextViewById(R.id.ed_push_work_years);
        ed_push_work_years.setOnClickListener(this);
        ed_push_address = findTextViewById(R.id.ed_push_address);
        ed_push_address.setOnClickListener(this);
        ed_push_salary = findEditTextById(R.id.ed_push_salary);
        ed_push_salary_type = findTextViewById(R.id.ed_push_salary_type);
        ed_push_salary_type.setOnClickListener(this);
        ed_push_address_detail = findEditTextById(R.id.ed_push_address_detail);
        ed_push_linkman = findEditTextById(R.id.ed_push_linkman);
        ed_push_phone = findEditTextById(R.id.ed_push_phone);
        ed_push_num = findEditTextById(R.id.ed_push_num);
        ed_push_education = findEditTextById(R.id.ed_push_education);
        ed_push_work_need = findEditTextById(R.id.ed_push_work_need);
        tv_push_ok = findTextViewById(R.id.tv_push_ok);
        tv_push_ok.setOnClickListener(this);
        rl_part_job_finish = (RelativeLayout) findViewById(R.id.rl_part_job_finish);
        rl_part_job_finish.setOnClickListener(this);
        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center.setText("兼职招聘");
        // The adapters start empty and receive their lists later in done().
        areaAdapter = new FindAreaAdapter(this);
        adapter = new RecruitClassificationAdapter(this);
        jobTypeAdapter = new JobTypeAdapter(this);
        workYearAdapter = new WorkYearAdapter(this);

    }

    /**
     * Checks required fields in a fixed order and shows a toast for the first blank one, then
     * returns false; trimming makes a field of only spaces count as blank. Example: company name
     * filled but category label empty gives the category toast and false, and later fields are not
     * examined. Job name, education, requirements, salary type and work years are not checked.
     */
    private boolean check() {
        if (ed_push_part_job_company_name.getText().toString().trim().length() < 1) {
            ToastUtil.showShort(this, "请填写公司名称");

        } else if (ed_push_good_work_classification.getText().toString().trim()
                .length() < 1) {
            ToastUtil.showShort(this, "请选择职位类别");
        } else if (ed_push_salary.getText().toString().trim().length() < 1) {
            ToastUtil.showShort(this, "请选择薪资水平");

        } else if (ed_push_address.getText().toString().trim().length() < 1) {
            ToastUtil.showShort(this, "请选择区域");

        } else if (ed_push_address_detail.getText().toString().trim().length() < 1) {
            ToastUtil.showShort(this, "请填写详细地址");

        } else if (ed_push_linkman.getText().toString().trim().length() < 1) {
            ToastUtil.showShort(this, "请填写联系人");

        } else if (ed_push_phone.getText().toString().trim().length() < 1) {
            ToastUtil.showShort(this, "请填写联系人号码");

        } else if (ed_push_num.getText().toString().trim().length() < 1) {
            ToastUtil.showShort(this, "请填写招聘人数");

        } else {
            // Reached only when all eight checked fields are non-blank.
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: four pickers, submit and back.
        switch (v.getId()) {
            case R.id.ed_push_good_work_classification:
                setJobType();
                break;
            case R.id.ed_push_address:
                address();
                break;
            case R.id.ed_push_work_years://年限
                workYear();
                break;
            case R.id.tv_push_ok:
                // Posting happens only after every check passes; a failing check has already shown
                // its toast.
                if (check()) {
                    postPartJob();
                }
                break;
            case R.id.rl_part_job_finish:
                finish();
                break;
            case R.id.ed_push_salary_type:
                salaryType();
                break;
            default:
                break;
        }
    }

    /**
     * 发布兼职信息
     */
    private void postPartJob() {
        // All typed fields are read and trimmed at submit time, so edits made before a later tap
        // are picked up.
        companyName = ed_push_part_job_company_name.getText().toString().trim();
        Log.e("devtag", "companyName=" + companyName);
        jobName = ed_push_part_job_name.getText().toString().trim();
        salary = ed_push_salary.getText().toString().trim();
        address = ed_push_address_detail.getText().toString().trim();
        linkman = ed_push_linkman.getText().toString().trim();
        phone = ed_push_phone.getText().toString().trim();
        num = ed_push_num.getText().toString().trim();
        education = ed_push_education.getText().toString().trim();
        Requirl = ed_push_work_need.getText().toString().trim();
        PostService post = new PostService();
        // Picked values (area, salaryType, jobType, workYear) travel alongside the typed ones; the
        // reply comes back to done() under PUSH_PART_JOB.
        post.pushPartJob(this, NetCode.PUSH_PART_JOB, companyName, jobName, city, area, salary, salaryType, jobType, address, linkman, phone, num, workYear, education, Requirl);
    }

    /**
     * 选择年限
     */
    private void workYear() {
        // Each picker inflates a fresh dialog view around one shared adapter; the four picker
        // methods differ only in adapter, target label and stored value.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dl_recruitment, null);
        MyGridView gridView = (MyGridView) view
                .findViewById(R.id.gv_dl_recruitment);
        gridView.setAdapter(workYearAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The label shows the name while workYear keeps the value that is posted; position
                // indexes yearBeans, the list given to workYearAdapter.
                ed_push_work_years.setText(yearBeans.get(position).getName());
                workYear = yearBeans.get(position).getValue();
                alertDialog.dismiss();
            }
        });
        builder.setView(view);
        // show() both creates and displays the dialog; keeping the result lets the item listener
        // close it.
        alertDialog = builder.show();

    }

    /**
     * 选择职位类别
     */
    private void setJobType() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dl_recruitment, null);
        MyGridView gridView = (MyGridView) view
                .findViewById(R.id.gv_dl_recruitment);
        gridView.setAdapter(jobTypeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                ed_push_good_work_classification.setText(jobTypeBeans.get(
                        position).getName());
                // The category label shows the name, and jobType keeps the value sent with the
                // posting.
                jobType = jobTypeBeans.get(position).getValue();
                alertDialog.dismiss();

            }
        });
        builder.setView(view);
        alertDialog = builder.show();

    }

    /**
     * 选择区域
     */
    private void address() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dl_recruitment, null);
        MyGridView gridView = (MyGridView) view
                .findViewById(R.id.gv_dl_recruitment);
        gridView.setAdapter(areaAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                ed_push_address.setText(findAreaBeans.get(position)
                        .getArea_name());
                // The posted area is the id, not the displayed name.
                area = findAreaBeans.get(position).getArea_id();
                alertDialog.dismiss();
            }
        });
        builder.setView(view);
        alertDialog = builder.show();

    }

    /**
     * 设置薪资范围
     */
    private void salaryType() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(
                R.layout.dl_recruitment, null);
        MyGridView gridView = (MyGridView) view
                .findViewById(R.id.gv_dl_recruitment);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                ed_push_salary_type.setText(salaryBeans.get(position).getName());
                // The salary-type label shows the name, while salaryType stores the value that is
                // posted.
                salaryType = salaryBeans.get(position).getValue();
                alertDialog.dismiss();
            }
        });
        builder.setView(view);
        alertDialog = builder.show();

    }

    @Override
    public void done(String msg, int what, String json) {

        // Replies are routed by request code; each list reply carries its items in a "list" array,
        // which Gson turns into beans.
        try {
            JSONObject jsonObject;
            JSONArray jsonArray;
            switch (what) {
                case NetCode.PUSH_PART_JOB_SALARY_TYPE:
                    jsonObject = new JSONObject(json);
                    jsonArray = jsonObject.getJSONArray("list");
                    List<ClassificationAllJobBean> salaryTypeList = new Gson()
                            .fromJson(jsonArray.toString(),
                                    new TypeToken<List<ClassificationAllJobBean>>() {
                                    }.getType());
                    // Appends, so the list grows on each reply for this code.
                    salaryBeans.addAll(salaryTypeList);
                    adapter.setList(salaryBeans);
                    break;
                case NetCode.PUSH_FIND_AREA:
                    jsonObject = new JSONObject(json);
                    jsonArray = jsonObject.getJSONArray("list");
                    List<FindAreaBean> beans = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<FindAreaBean>>() {
                    }.getType());
                    findAreaBeans.addAll(beans);
                    areaAdapter.setList(findAreaBeans);
                    break;
                case NetCode.PUSH_PART_JOB:
                    // A reply to the posting shows the server's message and closes the form.
                    Log.e("devtag", json);
                    Log.e("devtag", msg);
                    ToastUtil.showShort(this, msg);
                    finish();
                    break;
                case NetCode.PUSH_PART_JOB_CLASSIFICATION:
                    jsonObject = new JSONObject(json);
                    jsonArray = jsonObject.getJSONArray("list");
                    List<ClassificationAllJobBean> jobTypeList = new Gson()
                            .fromJson(jsonArray.toString(),
                                    new TypeToken<List<ClassificationAllJobBean>>() {
                                    }.getType());
                    jobTypeBeans.addAll(jobTypeList);
                    jobTypeAdapter.setList(jobTypeBeans);
                    break;

                case NetCode.PUSH_FIND_WORK_YEAR:
                    // Unlike the other list replies, years are cleared first, so a repeated reply
                    // replaces the list instead of adding to it.
                    yearBeans.clear();
                    jsonObject = new JSONObject(json);
                    jsonArray = jsonObject.getJSONArray("list");
                    List<ClassificationAllJobBean> yearList = new Gson()
                            .fromJson(jsonArray.toString(),
                                    new TypeToken<List<ClassificationAllJobBean>>() {
                                    }.getType());
                    yearBeans.addAll(yearList);
                    workYearAdapter.setList(yearBeans);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            // A malformed reply or a missing "list" only logs the stack trace, and the affected
            // picker keeps whatever it held.
            e.printStackTrace();
        }
    }

    @Override
    public void error(String msg) {
        // A failure shows the server message as a toast when there is one; a null message shows
        // nothing, and in both cases the form stays open for another attempt.
        if (msg != null) {
            ToastUtil.showShort(activity, msg);
        }
    }

}
