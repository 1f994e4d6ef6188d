/*
 * Shows one category's listings in a pull-to-refresh list, lets the user search them by keyword or
 * narrow them with a filter picked from a dialog, and opens a detail screen for a tapped row. The
 * category comes from the stored className preference and the sub-type from the intent's title and
 * type extras, and with city and area these go into every request sent through PostService. All
 * answers come back to done() or error() on this activity. done() tells them apart by request
 * code, refills the matching bean list and puts that category's adapter on the list view, while
 * filter-option answers fill salaryBeans for the dialog. onCreate must read extras and preferences
 * before wiring views, and wire views before setList() sends the first requests, because the
 * header text, the adapters and the list view are all used by those later steps.
 */
package com.bm.activity.classification;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.adapter.AllTypeAdapter;
import com.bm.adapter.ClassificationListAdapter;
import com.bm.adapter.HouseAdapter;
import com.bm.adapter.HouseKeepingAdapter;
import com.bm.adapter.SecondHandAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.ClassificationAllJobBean;
import com.bm.bean.ClassificationAllJobListBean;
import com.bm.bean.HouseKeepingBean;
import com.bm.bean.SecondBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.functionModule.Refresh.PullToRefreshBase;
import com.bm.functionModule.Refresh.PullToRefreshListView;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;
import com.bm.widget.MyListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own item-click, pull-to-refresh, click and network callback, so one instance takes
 * every tap and every server answer for this screen.
 */
public class ClassificationListActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, View.OnClickListener,
        ServiceResponseCallback {

    /**
     * The one list on screen; done() sets on it whichever adapter fits the answer's category,
     * replacing the adapter set before.
     */
    private PullToRefreshListView lv;
    /**
     * Serves both 全职招聘 and 兼职招聘, backed by allJobListBeans in every case that uses it.
     */
    private ClassificationListAdapter adapter;
    /**
     * Shows 二手 list, search and filter answers, backed by secondBeans.
     */
    private SecondHandAdapter secondHandAdapter;
    /**
     * Shows 房产, 车辆 and 宠物 answers; these rows are also SecondBean and share secondBeans with 二手.
     */
    private HouseAdapter houseAdapter;
    private HouseKeepingAdapter houseKeepingAdapter;
    /**
     * Feeds the filter dialog built in list(), filled from salaryBeans by the options answers in
     * done().
     */
    private AllTypeAdapter allTypeAdapter;
    private TextView tv_classification_search;
    private EditText ed_classification_search;
    /**
     * Filter bar: a tap opens list(), and done() hides it on 房产 and 家政 answers, which have no
     * filter branch in Condition().
     */
    private RelativeLayout rl_classification_search_change;
    /**
     * Rows for both job categories; onItemClick() reads the tapped row's id from here.
     */
    private ArrayList<ClassificationAllJobListBean> allJobListBeans = new ArrayList<>();
    /**
     * Shared by 二手, 房产, 车辆 and 宠物, since one screen shows one category at a time.
     */
    private ArrayList<SecondBean> secondBeans = new ArrayList<>();
    private ArrayList<HouseKeepingBean> keepingBeans = new ArrayList<>();
    /**
     * One-based page number, sent as a string with every list, search and filter request.
     * Pull-down, a new search and a filter set it back to 1, and pull-up adds one. Each response
     * replaces the list contents with the page it returns.
     */
    private int pageNo = 1;
    private LinearLayout ll_finish;
    /**
     * city, className and area come from preferences, title from the intent. className picks every
     * branch in this class and must be set before the screen opens, since each branch calls equals
     * on it.
     */
    private String city, className, title, area;
    private ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Filter options of any kind, not only salaries: salary levels, settlement types or section
     * entries, depending on which options answer arrived last. list() shows them and passes the
     * picked item's value to Condition().
     */
    private ArrayList<ClassificationAllJobBean> salaryBeans = new ArrayList<>();
    private TextView tv_classification_search_text;
    private TextView tv_classification_list_search;
    /**
     * Holds the dialog shown by list() so the dialog's own item listener can dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * Sent unchanged with every list, search and filter request.
     */
    private String type;
    /**
     * Context used to build the filter dialog and inflate its view.
     */
    private Activity activity;

    /**
     * area is read first because every request sent from setList() carries it. getData() must run
     * before findViewByID(), which writes title into the header, and findViewByID() before
     * setList(), whose answers use the adapters and list view it creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_classification_list);
        activity = this;
        area = PreferencesUtil.getStringPreferences(this, "area");
        getData();
        findViewByID();
        setList();
    }

    // 接收上一个界面传的值
    private void getData() {
        // title and type stay null if the intent lacks them. A null title is tolerated in
        // setList(), whose title checks call equals on the literal.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            type = getIntent().getStringExtra("type");
        }
        // city and className are read from preferences, not from the intent, so they hold whatever
        // was stored before this screen opened.
        city = PreferencesUtil.getStringPreferences(this, "city");
        className = PreferencesUtil.getStringPreferences(this, "className");
        Log.e("huy", className);

    }

    /**
     * Sends the list request for the category at the current pageNo, then the request for its
     * filter options, so each pull-down and pull-up also fetches the options again. The className
     * checks are separate ifs, but className holds one value, so at most one branch in each group
     * runs.
     */
    private void setList() {
        // Hidden by the list answer in done(); the 全职招聘 salary answer also hides it, so it may
        // close before the list arrives.
        showProgressDialog();
        // 全职招聘
        if (className.equals("全职招聘")) {
            // Each request gets a new PostService with this activity as callback, and the NetCode
            // passed here is the what that done() later switches on.
            PostService post = new PostService();
            post.allJobList(this, NetCode.CLASSIFICATION_ALL_JOB_LIST, String.valueOf(pageNo),city,type,area);
        }
        // 兼职招聘
        if (className.equals("兼职招聘")) {
            PostService post = new PostService();
            post.partJobList(this, NetCode.CLASSIFICATION_PART_JOB_LIST, String.valueOf(pageNo),city,type,area);
        }
        // 二手
        if (className.equals("二手")) {
            PostService post = new PostService();
            post.secondHandList(this, NetCode.CLASSIFICATION_SECOND_HEAD_LIST, String.valueOf(pageNo),city,type,area);
        }
        // 房产
        if (className.equals("房产")) {
            PostService post = new PostService();
            post.houseList(this, NetCode.CLASSIFICATION_HOUSE_LIST, String.valueOf(pageNo),city,type,area);
        }
        // 车辆 50
        if (className.equals("车辆")) {
            PostService post = new PostService();
            post.carList(this, NetCode.CLASSIFICATION_CAR_LIST, String.valueOf(pageNo),city,type,area);
        }
        // 宠物 51
        if (className.equals("宠物")) {
            PostService post = new PostService();
            post.petList(this, NetCode.CLASSIFICATION_PET_LIST, String.valueOf(pageNo),city,type,area);
        }
        // 家政 52
        if (className.equals("家政")) {
            PostService post = new PostService();
            post.houseKeepingList(this, NetCode.CLASSIFICATION_HOUSEKEEPING_LIST, String.valueOf(pageNo),city,type,area);
        }

        // ================获取筛选条件数据
        // 全职招聘
        if (className.equals("全职招聘")) {
            // Filter options: 全职招聘 asks for salary levels, 兼职招聘 for settlement types, and 宠物 and
            // 二手 for a section by key; every section answer comes back under NetCode.SECTION.
            PostService post = new PostService();
            post.findSalary(this, NetCode.PUSH_FIND_SALARY);
        }
        // 兼职招聘
        if (className.equals("兼职招聘")) {
            PostService post = new PostService();
            post.salaryType(this, NetCode.PUSH_PART_JOB_SALARY_TYPE);
        }
        // 宠物
        if (className.equals("宠物")) {
            PostService post = new PostService();
            post.section(this, NetCode.SECTION, "food");
        }
        // 二手
        if (className.equals("二手")) {
            PostService post = new PostService();
            post.section(this, NetCode.SECTION, "secondType");
        }
        // 电动车
        if ("电动车".equals(title)) {
            // These checks go by title, not className, so they can add a second section request on
            // top of one sent above; for example className 二手 with title 电动车 sends section twice,
            // and whichever SECTION answer reaches done() last fills salaryBeans.
            PostService post = new PostService();
            post.section(this, NetCode.SECTION, "secondType");
        }
        // 自行车
        if ("自行车".equals(title)) {
            PostService post = new PostService();
            post.section(this, NetCode.SECTION, "secondType");
        }
        // 租车
        if ("租车".equals(title)) {
            PostService post = new PostService();
            post.section(this, NetCode.SECTION, "secondType");
        }
        // 二手汽车
        if ("二手汽车".equals(title)) {
            // 二手汽车, 准新车 and 货车/工程车 share the secondCar key, just as 电动车, 自行车 and 租车 share
            // secondType with 二手.
            PostService post = new PostService();
            post.section(this, NetCode.SECTION, "secondCar");
        }
        // 准新车
        if ("准新车".equals(title)) {
            PostService post = new PostService();
            post.section(this, NetCode.SECTION, "secondCar");
        }
        // 货车/工程车
        if ("货车/工程车".equals(title)) {
            PostService post = new PostService();
            post.section(this, NetCode.SECTION, "secondCar");
        }
        // 摩托车
        if ("摩托车".equals(title)) {
            PostService post = new PostService();
            post.section(this, NetCode.SECTION, "Motorcycle");
        }

        // 车辆配件
        if ("车辆配件".equals(title)) {
            PostService post = new PostService();
            post.section(this, NetCode.SECTION, "carParts");
        }

    }

    /**
     * Mode.BOTH turns on both gestures, which reach onPullDownToRefresh() and onPullUpToRefresh().
     * The five adapters are built once here and reused; done() only changes which one lv shows.
     */
    private void findViewByID() {
        tv_center.setText(title);
        rl_classification_search_change = findRelativeLayoutById(R.id.rl_classification_search_change);
        tv_classification_search_text = findTextViewById(R.id.tv_classification_search_text);
        rl_classification_search_change.setOnClickListener(this);
        tv_classification_list_search = findTextViewById(R.id.tv_classification_list_search);
        tv_classification_list_search.setOnClickListener(this);
        ll_finish = findLinearLayoutById(R.id.ll_finish);
        ll_finish.setOnClickListener(this);
        tv_classification_search = findTextViewById(R.id.tv_classification_search);
        tv_classification_search.setOnClickListener(this);
        ed_classification_search = findEditTextById(R.id.ed_classification_search);
        lv = (PullToRefreshListView) findViewById(R.id.lv_classification_list);
        lv.setOnItemClickListener(this);
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        lv.setOnRefreshListener(this);
        adapter = new ClassificationListAdapter(this);
        secondHandAdapter = new SecondHandAdapter(this);
        houseAdapter = new HouseAdapter(this);
        houseKeepingAdapter = new HouseKeepingAdapter(this);
        allTypeAdapter = new AllTypeAdapter(this);
    }

    /**
     * Opens the detail screen for the tapped row with its id, and for the non-job categories also
     * passes className as title. Each bean list is indexed with position - 1, so the row at
     * position 1 reads index 0; position 0 is treated as a row ahead of the data. 全职招聘 and 兼职招聘
     * read allJobListBeans, 家政 reads keepingBeans, and 二手, 房产, 车辆 and 宠物 read secondBeans,
     * matching the list each category's answers fill in done(). A className outside these seven
     * opens nothing.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // 全职招聘
        if (className.equals("全职招聘")) {
            Intent intent = new Intent(this, ClassificationAllJobActivity.class);
            intent.putExtra("id", allJobListBeans.get(position - 1).getId());
            startActivity(intent);
        }
        // 兼职招聘
        if (className.equals("兼职招聘")) {
            Intent intent = new Intent(this, ClassificationDetailActivity.class);
            intent.putExtra("id", allJobListBeans.get(position - 1).getId());
            startActivity(intent);
        }
        // 二手
        if (className.equals("二手")) {
            Intent intent = new Intent(this, ClassificationSecondDetailActivity.class);
            intent.putExtra("id", secondBeans.get(position - 1).getId());
            intent.putExtra("title", className);
            startActivity(intent);
        }
        // 房产
        if (className.equals("房产")) {
            Intent intent = new Intent(this, ClassificationSecondDetailActivity.class);
            intent.putExtra("id", secondBeans.get(position - 1).getId());
            intent.putExtra("title", className);
            startActivity(intent);
        }
        // 车辆
        if (className.equals("车辆")) {
            Intent intent = new Intent(this, ClassificationSecondDetailActivity.class);
            intent.putExtra("id", secondBeans.get(position - 1).getId());
            intent.putExtra("title", className);
            startActivity(intent);
        }
        // 宠物
        if (className.equals("宠物")) {
            Intent intent = new Intent(this, ClassificationSecondDetailActivity.class);
            intent.putExtra("id", secondBeans.get(position - 1).getId());
            intent.putExtra("title", className);
            startActivity(intent);
        }
        // 家政
        if (className.equals("家政")) {
            Intent intent = new Intent(this, ClassificationHomeDetailActivity.class);
            intent.putExtra("id", keepingBeans.get(position - 1).getId());
            intent.putExtra("title", className);
            startActivity(intent);
        }
    }

    /**
     * Reloads page 1 of the plain list, or of the search when the box holds non-space text; the
     * two ifs test opposite conditions, so exactly one runs. Only allJobListBeans is cleared here;
     * the other bean lists are cleared when their answers arrive. A filter picked in the dialog is
     * not resent, so the refreshed page is unfiltered.
     */
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        allJobListBeans.clear();
        pageNo = 1;
        if (ed_classification_search.getText().toString().trim().length() < 1) {
            setList();
        }
        if (ed_classification_search.getText().toString().trim().length() >= 1) {
            allJobSearch();
        }
    }

    /**
     * After page 1 is shown, a pull-up sends "2". As with pull-down, the filter from Condition()
     * is not sent, so paging after a filter continues the plain list or the search.
     */
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo++;

        if (ed_classification_search.getText().toString().trim().length() < 1) {
            setList();
        }
        if (ed_classification_search.getText().toString().trim().length() >= 1) {
            allJobSearch();
        }

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_finish:
                finish();
                break;
            case R.id.tv_classification_list_search:
                // A search needs at least one character that is not a space. Otherwise a toast
                // asks for input and no request is sent. A new search starts on page 1.
                if (ed_classification_search.getText().toString().trim().length() >= 1) {
                    pageNo = 1;
                    allJobSearch();
                } else {
                    ToastUtil.showShort(this, "请输入搜索内容");
                }
                break;
            // The dialog lists whatever options the last options answer put in salaryBeans.
            case R.id.rl_classification_search_change:
                list();
                break;
        }
    }

    /**
     * Sends the category's search with the trimmed box text and the current pageNo. Callers set
     * pageNo first: 1 for a new search or a pull-down, one higher for a pull-up.
     */
    private void allJobSearch() {
        showProgressDialog();
        // 全职招聘
        if (className.equals("全职招聘")) {
            PostService post = new PostService();
            post.allJobSearchList(this, NetCode.ALL_JOB_SEARCH_LIST, String.valueOf(pageNo),city,type,ed_classification_search.getText().toString().trim(),area);
        }
        // 兼职招聘
        if (className.equals("兼职招聘")) {
            PostService post = new PostService();
            post.partJobSearchList(this, NetCode.PART_JOB_SEARCH_LIST, String.valueOf(pageNo),city,type,ed_classification_search.getText().toString().trim(),area);
        }
        // 二手
        if (className.equals("二手")) {
            PostService post = new PostService();
            post.secondSearchList(this, NetCode.SECOND_SEARCH_LIST, String.valueOf(pageNo),city,type,ed_classification_search.getText().toString().trim(),area);
        }
        // 房产
        if (className.equals("房产")) {
            PostService post = new PostService();
            post.houseSearchList(this, NetCode.HOUSE_SEARCH_LIST, String.valueOf(pageNo),city,type,ed_classification_search.getText().toString().trim(),area);
        }
        // 车辆
        if (className.equals("车辆")) {
            PostService post = new PostService();
            post.carSearchList(this, NetCode.CAR_SEARCH_LIST, String.valueOf(pageNo),city,type,ed_classification_search.getText().toString().trim(),area);
        }
        // 宠物
        if (className.equals("宠物")) {
            PostService post = new PostService();
            post.petSearchList(this, NetCode.PET_SEARCH_LIST, String.valueOf(pageNo),city,type,ed_classification_search.getText().toString().trim(),area);
        }
        // 家政
        if (className.equals("家政")) {
            // The 家政 search goes out with the plain housekeeping list code, so done() handles its
            // answer in the same case as the unsearched 家政 list.
            PostService post = new PostService();
            post.homeSearchList(this, NetCode.CLASSIFICATION_HOUSEKEEPING_LIST, String.valueOf(pageNo),city,type,ed_classification_search.getText().toString().trim(),area);
        }
    }

    /**
     * Builds a new dialog on each tap, inflating item_list and showing allTypeAdapter. A pick sets
     * the bar's label to the option's name, sends Condition() with the option's value and closes
     * the dialog. Here position indexes salaryBeans directly, with no offset, unlike
     * onItemClick().
     */
    private void list() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_list, null);
        MyListView listView = (MyListView) view.findViewById(R.id.my_list_view);
        listView.setAdapter(allTypeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_classification_search_text.setText(salaryBeans.get(position).getName());
                Condition(salaryBeans.get(position).getValue());
                alertDialog.dismiss();
            }
        });
        builder.setView(view);
        // show() both displays and returns the dialog; storing it is what lets the pick listener
        // above dismiss it.
        alertDialog = builder.show();
    }

    /**
     * Requests the filtered list from page 1, with codes 69, 71, 76, 78 and 80. 房产 and 家政 have
     * no branch here, and done() hides the filter bar for those categories.
     */
    private void Condition(String salaryType) {
        pageNo = 1;
        // 全职招聘
        if (className.equals("全职招聘")) {
            PostService post = new PostService();
            post.allJobConditionList(this, NetCode.ALL_JOB_CONDITION_LIST, String.valueOf(pageNo),city,type,salaryType,area);
        }
        // 兼职招聘
        if (className.equals("兼职招聘")) {
            PostService post = new PostService();
            post.partJobConditionList(this, NetCode.PART_JOB_CONDITION_LIST, String.valueOf(pageNo),city,type,salaryType,area);

        }
        // 二手
        if (className.equals("二手")) {
            PostService post = new PostService();
            // For 二手, 车辆 and 宠物 the salaryType argument carries a price or section option value
            // from salaryBeans, not a salary.
            post.secondConditionList(this, NetCode.SECOND_CONDITION_LIST, String.valueOf(pageNo),city,type,salaryType,area);

        }
        // 车辆
        if (className.equals("车辆")) {
            PostService post = new PostService();
            post.carConditionList(this, NetCode.CAR_CONDITION_LIST, String.valueOf(pageNo),city,type,salaryType,area);

        }
        // 宠物
        if (className.equals("宠物")) {
            PostService post = new PostService();
            post.petConditionList(this, NetCode.PET_CONDITION_LIST, String.valueOf(pageNo),city,type,salaryType,area);
        }
        // 家政不需要筛选模块

    }

    /**
     * Handles every answer, told apart by the request code in what; msg is not read and codes not
     * listed are ignored. Each list-type case clears its bean list, reads the "list" array from
     * the JSON, maps it to beans with Gson, gives the beans to the adapter and sets that adapter
     * on lv, then ends the progress dialog and the refresh. Because the clear comes before the
     * parse, an answer without a "list" array leaves the bean list empty and only prints the
     * JSONException.
     */
    public void done(String msg, int what, String json) {
        switch (what) {
            case NetCode.CLASSIFICATION_ALL_JOB_LIST: // 全职招聘
                allJobListBeans.clear();
                Log.e("huy", json);
                JSONArray allJobArrary;
                try {
                    allJobArrary = new JSONObject(json).getJSONArray("list");
                    // The JSONArray is turned back into text so Gson can map each object to a
                    // ClassificationAllJobListBean by field name.
                    List<ClassificationAllJobListBean> listBeans = new Gson().fromJson(allJobArrary.toString(), new TypeToken<List<ClassificationAllJobListBean>>() {
                    }.getType());
                    allJobListBeans.addAll(listBeans);
                    adapter.setList(allJobListBeans);
                    // The adapter is set on lv again on each answer, so lv always shows the
                    // adapter for the category that just answered.
                    lv.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
                // Sits outside the try, so the pull spinner stops even when parsing fails.
                lv.onRefreshComplete();
                break;
            case NetCode.CLASSIFICATION_PART_JOB_LIST: // 兼职招聘
                allJobListBeans.clear();
                Log.e("huy", json);
                JSONArray partJobArrary;
                try {
                    partJobArrary = new JSONObject(json).getJSONArray("list");
                    List<ClassificationAllJobListBean> listBeans = new Gson().fromJson(partJobArrary.toString(), new TypeToken<List<ClassificationAllJobListBean>>() {
                    }.getType());
                    allJobListBeans.addAll(listBeans);
                    adapter.setList(allJobListBeans);
                    lv.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The 兼职招聘 list answer resets the filter label, so a refresh after a filter shows
                // the default label again.
                tv_classification_search_text.setText("结算方式");
                hideProgressDialog();
                lv.onRefreshComplete();
                break;
            case NetCode.CLASSIFICATION_SECOND_HEAD_LIST:// 二手
                Log.e("huy", json);
                secondBeans.clear();
                JSONArray secondJobArrary;
                try {
                    secondJobArrary = new JSONObject(json).getJSONArray("list");
                    List<SecondBean> listBeans = new Gson().fromJson(secondJobArrary.toString(), new TypeToken<List<SecondBean>>() {
                    }.getType());
                    secondBeans.addAll(listBeans);
                    secondHandAdapter.setList(secondBeans);
                    lv.setAdapter(secondHandAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Resets the label for 二手, as the 兼职招聘 case does for its own filter.
                tv_classification_search_text.setText("价格区间");
                hideProgressDialog();
                lv.onRefreshComplete(); // 停止刷新
                break;
            case NetCode.CLASSIFICATION_HOUSE_LIST:// 房产
                Log.e("huy", json);
                secondBeans.clear();
                Log.e("huy", json);
                JSONArray houseArrary;
                try {
                    houseArrary = new JSONObject(json).getJSONArray("list");
                    List<SecondBean> listBeans = new Gson().fromJson(houseArrary.toString(), new TypeToken<List<SecondBean>>() {
                    }.getType());
                    secondBeans.addAll(listBeans);
                    houseAdapter.setList(secondBeans);
                    lv.setAdapter(houseAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 房产 answers hide the filter bar; the tap target for list() goes with it.
                rl_classification_search_change.setVisibility(View.GONE);
                hideProgressDialog();
                lv.onRefreshComplete(); // 停止刷新

                break;


            // Fills the options and sets the bar label in one step; hiding the progress dialog
            // here can close it before the list answer arrives.
            case NetCode.PUSH_FIND_SALARY:// 全职招聘薪资标准
                salaryBeans.clear();
                JSONArray salaryArray;
                try {
                    salaryArray = new JSONObject(json).getJSONArray("list");
                    List<ClassificationAllJobBean> listBeans = new Gson().fromJson(salaryArray.toString(), new TypeToken<List<ClassificationAllJobBean>>() {
                    }.getType());
                    salaryBeans.addAll(listBeans);
                    allTypeAdapter.setList(salaryBeans);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tv_classification_search_text.setText("薪资标准");
                hideProgressDialog();
                break;
            // Cases 38 and 75 refill salaryBeans, as case 35 does. They leave the progress dialog
            // and the refresh state to the list response.
            case NetCode.PUSH_PART_JOB_SALARY_TYPE: // 兼职招聘结算方式
                salaryBeans.clear();
                JSONArray salaryPartJobArray;
                try {
                    salaryPartJobArray = new JSONObject(json).getJSONArray("list");
                    List<ClassificationAllJobBean> listBeans = new Gson().fromJson(salaryPartJobArray.toString(), new TypeToken<List<ClassificationAllJobBean>>() {
                    }.getType());
                    salaryBeans.addAll(listBeans);
                    allTypeAdapter.setList(salaryBeans);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;


            // 车辆 rows are SecondBean like 二手 but are shown with houseAdapter, as 房产 and 宠物 rows
            // are.
            case NetCode.CLASSIFICATION_CAR_LIST: // 车辆
                Log.e("huy", json);
                secondBeans.clear();
                JSONArray carArrary;
                try {
                    carArrary = new JSONObject(json).getJSONArray("list");
                    List<SecondBean> listBeans = new Gson().fromJson(carArrary.toString(), new TypeToken<List<SecondBean>>() {
                    }.getType());
                    secondBeans.addAll(listBeans);
                    houseAdapter.setList(secondBeans);
                    lv.setAdapter(houseAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tv_classification_search_text.setText("价格区间");
                hideProgressDialog();
                lv.onRefreshComplete(); // 停止刷新
                break;
            case NetCode.CLASSIFICATION_PET_LIST: // 宠物
                Log.e("huy", json);
                secondBeans.clear();
                JSONArray petArrary;
                try {
                    petArrary = new JSONObject(json).getJSONArray("list");
                    List<SecondBean> listBeans = new Gson().fromJson(petArrary.toString(), new TypeToken<List<SecondBean>>() {
                    }.getType());
                    secondBeans.addAll(listBeans);
                    houseAdapter.setList(secondBeans);
                    lv.setAdapter(houseAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 宠物 uses its own label, 价格, rather than 价格区间.
                tv_classification_search_text.setText("价格");

                hideProgressDialog();
                lv.onRefreshComplete(); // 停止刷新

                break;
            // Handles both the plain 家政 list and the 家政 search, since allJobSearch() sends the
            // search with this same code. 家政 has no filter, so the bar is hidden.
            case NetCode.CLASSIFICATION_HOUSEKEEPING_LIST:
                Log.e("huy", json);
                keepingBeans.clear();
                JSONArray houseKeepArrary;
                try {
                    houseKeepArrary = new JSONObject(json).getJSONArray("list");
                    List<HouseKeepingBean> listBeans = new Gson().fromJson(houseKeepArrary.toString(), new TypeToken<List<HouseKeepingBean>>() {
                    }.getType());
                    keepingBeans.addAll(listBeans);
                    houseKeepingAdapter.setList(keepingBeans);
                    lv.setAdapter(houseKeepingAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                rl_classification_search_change.setVisibility(View.GONE);
                hideProgressDialog();
                lv.onRefreshComplete(); // 停止刷新
                break;
            // Search answers replace rows as list answers do; this one leaves the label as it is.
            case NetCode.ALL_JOB_SEARCH_LIST:
                Log.e("huy", json);
                allJobListBeans.clear();
                Log.e("huy", json);
                JSONArray allJobSearchArrary;
                try {
                    allJobSearchArrary = new JSONObject(json).getJSONArray("list");
                    List<ClassificationAllJobListBean> listBeans = new Gson().fromJson(allJobSearchArrary.toString(), new TypeToken<List<ClassificationAllJobListBean>>() {
                    }.getType());
                    allJobListBeans.addAll(listBeans);
                    adapter.setList(allJobListBeans);
                    lv.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
                lv.onRefreshComplete(); // 停止刷新
                break;
            // Answer to Condition(); the label was already set to the picked option's name in
            // list(), so it is not changed here.
            case NetCode.ALL_JOB_CONDITION_LIST: // 全职招聘 筛选信息
                Log.e("huy", json);
                allJobListBeans.clear();
                Log.e("huy", json);
                JSONArray allJobConditionArrary;
                try {
                    allJobConditionArrary = new JSONObject(json).getJSONArray("list");
                    List<ClassificationAllJobListBean> listBeans = new Gson().fromJson(allJobConditionArrary.toString(), new TypeToken<List<ClassificationAllJobListBean>>() {
                    }.getType());
                    allJobListBeans.addAll(listBeans);
                    adapter.setList(allJobListBeans);
                    lv.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
                lv.onRefreshComplete(); // 停止刷新
                break;
            case NetCode.PART_JOB_SEARCH_LIST: // 兼职招聘搜索
                allJobListBeans.clear();
                Log.e("huy", json);
                JSONArray partJobSearchArrary;
                try {
                    partJobSearchArrary = new JSONObject(json).getJSONArray("list");
                    List<ClassificationAllJobListBean> listBeans = new Gson().fromJson(partJobSearchArrary.toString(), new TypeToken<List<ClassificationAllJobListBean>>() {
                    }.getType());
                    allJobListBeans.addAll(listBeans);
                    adapter.setList(allJobListBeans);
                    lv.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
                lv.onRefreshComplete(); // 停止刷新
                break;
            case NetCode.PART_JOB_CONDITION_LIST:// 兼职招聘结算方式搜索列表
                allJobListBeans.clear();
                Log.e("huy", json);
                JSONArray partJobConditionArrary;
                try {
                    partJobConditionArrary = new JSONObject(json).getJSONArray("list");
                    List<ClassificationAllJobListBean> listBeans = new Gson().fromJson(partJobConditionArrary.toString(), new TypeToken<List<ClassificationAllJobListBean>>() {
                    }.getType());
                    allJobListBeans.addAll(listBeans);
                    adapter.setList(allJobListBeans);
                    lv.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
                lv.onRefreshComplete(); // 停止刷新
                break;
            // Unlike the other search answers, this one resets the label to 价格区间, even after a
            // filter was picked.
            case NetCode.SECOND_SEARCH_LIST: // 二手搜索
                Log.e("huy", json);
                secondBeans.clear();
                JSONArray secondSearchArrary;
                try {
                    secondSearchArrary = new JSONObject(json).getJSONArray("list");
                    List<SecondBean> listBeans = new Gson().fromJson(secondSearchArrary.toString(), new TypeToken<List<SecondBean>>() {
                    }.getType());
                    secondBeans.addAll(listBeans);
                    secondHandAdapter.setList(secondBeans);
                    lv.setAdapter(secondHandAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tv_classification_search_text.setText("价格区间");
                hideProgressDialog();
                lv.onRefreshComplete(); // 停止刷新
                break;
            case NetCode.SECOND_CONDITION_LIST: // 二手筛选价格区间
                Log.e("huy", json);
                secondBeans.clear();
                JSONArray secondConditionArrary;
                try {
                    secondConditionArrary = new JSONObject(json).getJSONArray("list");
                    List<SecondBean> listBeans = new Gson().fromJson(secondConditionArrary.toString(), new TypeToken<List<SecondBean>>() {
                    }.getType());
                    secondBeans.addAll(listBeans);
                    secondHandAdapter.setList(secondBeans);
                    lv.setAdapter(secondHandAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
                lv.onRefreshComplete(); // 停止刷新
                break;
            // Options for 宠物, 二手 and the title-based sub-types all come back under this one code,
            // so the last SECTION answer to arrive is what the dialog shows.
            case NetCode.SECTION:
                Log.e("huy", json);
                salaryBeans.clear();
                JSONArray secondJobArray;
                try {
                    secondJobArray = new JSONObject(json).getJSONArray("list");
                    List<ClassificationAllJobBean> listBeans = new Gson().fromJson(secondJobArray.toString(), new TypeToken<List<ClassificationAllJobBean>>() {
                    }.getType());
                    salaryBeans.addAll(listBeans);
                    allTypeAdapter.setList(salaryBeans);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // 房产 search answers hide the filter bar, as the 房产 list answer does.
            case NetCode.HOUSE_SEARCH_LIST: // 房产搜索
                Log.e("huy", json);
                secondBeans.clear();
                Log.e("huy", json);
                JSONArray houseSearchArrary;
                try {
                    houseSearchArrary = new JSONObject(json).getJSONArray("list");
                    List<SecondBean> listBeans = new Gson().fromJson(houseSearchArrary.toString(), new TypeToken<List<SecondBean>>() {
                    }.getType());
                    secondBeans.addAll(listBeans);
                    houseAdapter.setList(secondBeans);
                    lv.setAdapter(houseAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                rl_classification_search_change.setVisibility(View.GONE);
                hideProgressDialog();
                lv.onRefreshComplete(); // 停止刷新

                break;

            // Filter answers for 车辆 use houseAdapter, matching the 车辆 list and search cases, so
            // onItemClick() keeps reading secondBeans.
            case NetCode.CAR_CONDITION_LIST: // 车辆筛选
                Log.e("huy", json);
                secondBeans.clear();
                JSONArray carConditionArrary;
                try {
                    carConditionArrary = new JSONObject(json).getJSONArray("list");
                    List<SecondBean> listBeans = new Gson().fromJson(carConditionArrary.toString(), new TypeToken<List<SecondBean>>() {
                    }.getType());
                    secondBeans.addAll(listBeans);
                    houseAdapter.setList(secondBeans);
                    lv.setAdapter(houseAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
                lv.onRefreshComplete(); // 停止刷新
                break;
            case NetCode.CAR_SEARCH_LIST: // 车辆搜索
                Log.e("huy", json);
                secondBeans.clear();
                JSONArray carSearchArrary;
                try {
                    carSearchArrary = new JSONObject(json).getJSONArray("list");
                    List<SecondBean> listBeans = new Gson().fromJson(carSearchArrary.toString(), new TypeToken<List<SecondBean>>() {
                    }.getType());
                    secondBeans.addAll(listBeans);
                    houseAdapter.setList(secondBeans);
                    lv.setAdapter(houseAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
                lv.onRefreshComplete(); // 停止刷新

                break;
            case NetCode.PET_CONDITION_LIST: // 宠物筛选
                Log.e("huy", json);
                secondBeans.clear();
                JSONArray petConditionArrary;
                try {
                    petConditionArrary = new JSONObject(json).getJSONArray("list");
                    List<SecondBean> listBeans = new Gson().fromJson(petConditionArrary.toString(), new TypeToken<List<SecondBean>>() {
                    }.getType());
                    secondBeans.addAll(listBeans);
                    houseAdapter.setList(secondBeans);
                    lv.setAdapter(houseAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
                lv.onRefreshComplete(); // 停止刷新

                break;
            // Same handling as the 宠物 filter answer above, with houseAdapter and secondBeans.
            case NetCode.PET_SEARCH_LIST: // 宠物搜索
                Log.e("huy", json);
                secondBeans.clear();
                JSONArray petSearchArrary;
                try {
                    petSearchArrary = new JSONObject(json).getJSONArray("list");
                    List<SecondBean> listBeans = new Gson().fromJson(petSearchArrary.toString(), new TypeToken<List<SecondBean>>() {
                    }.getType());
                    secondBeans.addAll(listBeans);
                    houseAdapter.setList(secondBeans);
                    lv.setAdapter(houseAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
                lv.onRefreshComplete(); // 停止刷新
                break;
        }

    }

    /**
     * Shows the message as a short toast; a null msg shows nothing.
     */
    public void error(String msg) {
        if (msg != null) {
            ToastUtil.showShort(this, msg);
        }
    }
}
