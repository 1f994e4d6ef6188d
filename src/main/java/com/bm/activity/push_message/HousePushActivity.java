/*
 * Form for publishing a housekeeping service listing. onCreate reads the city from preferences and
 * the screen title from the intent, binds the views, then sends two requests: one for housekeeping
 * categories and one for the areas of that city. Replies reach done() keyed by request code and
 * fill the lists behind two adapters. Each adapter is shown in a grid dialog, and a pick there
 * sets a label and stores the value later sent (homeType or area). Submitting runs check(), then
 * postHouseKeeping() reads the text fields and posts them; when the publish reply arrives, the
 * server message is shown and the screen closes.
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

import com.bm.adapter.CarAdapter;
import com.bm.adapter.FindAreaAdapter;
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
 * 家政服务——发布
 */
public class HousePushActivity extends BaseActivity implements View.OnClickListener,ServiceResponseCallback{

    private TextView tv_push_area,tv_push_house_classification,tv_push_ok;
    private EditText ed_push_title_name,ed_push_address_detail,ed_push_phone,ed_push_Characteristic,ed_push_detail,ed_push_change_range;
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<ClassificationAllJobBean> houseKeepingBeans = new ArrayList<>();
    private ArrayList<FindAreaBean> findAreaBeans = new ArrayList<>();
    private CarAdapter houseKeepingAdapter;
    private FindAreaAdapter areaAdapter;

    /**
     * homeType and area come only from the dialog picks, and city comes from preferences; the
     * remaining fields are read from the inputs when the form is submitted.
     */
    private String title,titleName,area,city,homeType,serviceRange,specialService,descript,address,phone;

    private Activity activity;
    /**
     * Holds whichever dialog was shown last, so the grid click listener inside it can dismiss it;
     * both dialogs share this field.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_push_house);
        activity = this;
        // Read before getAddress(), because the area request is filtered by this city.
        city = PreferencesUtil.getStringPreferences(this, "city");
        // The keyboard pans the window instead of resizing the layout, so the long form keeps its
        // layout while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Order matters: getData() supplies the title used in findViewByID(), and findViewByID()
        // creates the adapters that done() fills once the two requests reply.
        getData();
        findViewByID();
        getHouseKeeping();
        getAddress();
    }

    //获取家政类型
    private void getHouseKeeping(){
        PostService post = new PostService();
        post.houseKeepingClassification(this,NetCode.PUSH_HOUSEKEEPING_CLASSIFICATION);
    }

    private void getData() {
        if (getIntent() != null){
            // title stays null when the extra is missing, and the center title is then set to
            // null.
            title = getIntent().getStringExtra("title");
        }
    }
    //获取区域
    private void getAddress(){
        PostService postService = new PostService();
        postService.findArea(this,NetCode.PUSH_FIND_AREA,city);
    }

    private void findViewByID() {
        tv_center.setText(title);

        ed_push_title_name = findEditTextById(R.id.ed_push_title_name);
        ed_push_change_range = findEditTextById(R.id.ed_push_change_range);
        tv_push_house_classification = findTextViewById(R.id.tv_push_house_classification);
        tv_push_house_classification.setOnClickListener(this);
        tv_push_area = findTextViewById(R.id.tv_push_area);
        tv_push_area.setOnClickListener(this);
        ed_push_address_detail = findEditTextById(R.id.ed_push_address_detail);
        ed_push_phone = findEditTextById(R.id.ed_push_phone);
        ed_push_Characteristic = findEditTextById(R.id.ed_push_Characteristic);
        ed_push_detail = findEditTextById(R.id.ed_push_detail);
        ed_push_detail.setSelection(0);
        tv_push_ok = findTextViewById(R.id.tv_push_ok);
        tv_push_ok.setOnClickListener(this);
        houseKeepingAdapter = new CarAdapter(this);
        areaAdapter = new FindAreaAdapter(this);
    }

    //区域选择的dialog
    private void address(){
        // A fresh dialog view is inflated on every tap, but it reuses the shared areaAdapter, so
        // areas load once; before the area reply arrives the grid is empty.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dl_recruitment, null);
        MyGridView gv = (MyGridView) view.findViewById(R.id.gv_dl_recruitment);
        gv.setAdapter(areaAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes findAreaBeans because that same list is given to areaAdapter.
                // The name is shown and the id is kept for submission.
                tv_push_area.setText(findAreaBeans.get(i).getArea_name());
                area = findAreaBeans.get(i).getArea_id();
                // alertDialog already refers to this dialog, since show() below assigns it before
                // any item can be clicked.
                alertDialog.dismiss();
            }
        });
        dialogBuilder.setView(view);
        alertDialog = dialogBuilder.show();
    }

    //家政分类的dialog
    private void houseKeepingClassification(){
        // Same pattern as address(), but backed by the category adapter.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dl_recruitment, null);
        MyGridView gv = (MyGridView) view.findViewById(R.id.gv_dl_recruitment);
        gv.setAdapter(houseKeepingAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes houseKeepingBeans directly, which holds because
                // houseKeepingAdapter is given that same list in done().
                tv_push_house_classification.setText(houseKeepingBeans.get(i).getName());
                homeType = houseKeepingBeans.get(i).getValue();
                alertDialog.dismiss();
            }
        });
        dialogBuilder.setView(view);
        alertDialog = dialogBuilder.show();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_push_ok:
                if(check()){
                    postHouseKeeping();
                }
                break;
            case R.id.tv_push_house_classification:
                houseKeepingClassification();
                break;
            case R.id.tv_push_area:
                address();
                break;
            default:
                break;
        }
    }

    private void postHouseKeeping(){
        // Every text value is trimmed and read at submit time; the description field is sent even
        // when empty, because check() does not require it.
        titleName = ed_push_title_name.getText().toString().trim();
        serviceRange = ed_push_change_range.getText().toString().trim();
        address = ed_push_address_detail.getText().toString().trim();
        phone = ed_push_phone.getText().toString().trim();
        specialService =ed_push_Characteristic.getText().toString().trim();
        descript = ed_push_detail.getText().toString().trim();
        PostService postService = new PostService();
        postService.pushHouseKeeping(this,NetCode.PUSH_HOUSEKEEPING,titleName,area,city,homeType,serviceRange,specialService,descript,address,phone);
    }

    /**
     * Tests required fields in on-screen order and toasts only the first empty one. For example,
     * with a title of "A" and an empty service range, the range prompt is shown and false is
     * returned. The category and area are tested through their label text, which only the dialog
     * picks set.
     */
    private boolean check(){
        boolean flag = false;
        if (ed_push_title_name.getText().toString().trim().length() < 1 ){
            ToastUtil.showShort(this,"请填写店铺民称");
        }else if (ed_push_change_range.getText().toString().trim().length() < 1){
            ToastUtil.showShort(this,"请填写服务范围");
        }else if (tv_push_house_classification.getText().toString().trim().length() < 1){
            ToastUtil.showShort(this,"请选择家政类型");
        }else if (tv_push_area.getText().toString().trim().length() < 1){
            ToastUtil.showShort(this,"请选择区域");
        }else if (ed_push_address_detail.getText().toString().trim().length() < 1){
            ToastUtil.showShort(this,"请填写详细地址");
        }else if (ed_push_phone.getText().toString().trim().length() < 1){
            ToastUtil.showShort(this,"请填写联系号码");
        }else if (ed_push_Characteristic.getText().toString().trim().length() < 1){
            ToastUtil.showShort(this,"请填写特色服务");
        }else{
            flag = true;
        }
        return flag;
    }
    @Override
    public void done(String msg, int what, String json) {
        switch (what){
            case NetCode.PUSH_HOUSEKEEPING_CLASSIFICATION:
                // Cleared before adding, so a repeated category reply replaces the items instead
                // of duplicating them.
                houseKeepingBeans.clear();
                try {
                    JSONObject obj = new JSONObject(json);
                    JSONArray array = obj.getJSONArray("list");
                    Gson gson = new Gson();
                    // Gson maps the "list" array into beans; if "list" is missing, the
                    // JSONException is caught and the list stays empty after the clear.
                    List<ClassificationAllJobBean> list = gson.fromJson(array.toString(),new TypeToken<List<ClassificationAllJobBean>>(){}.getType());
                    houseKeepingBeans.addAll(list);
                    houseKeepingAdapter.setList(houseKeepingBeans);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case NetCode.PUSH_HOUSEKEEPING:
                Log.e("huy", json
                );
                // msg is the server's message; the form closes on any reply with this code,
                // whatever the JSON holds.
                ToastUtil.showShort(this,msg);
                finish();
                break;
            case NetCode.PUSH_FIND_AREA: //获取地址
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray array = jsonObject.getJSONArray("list");
                    Gson gson = new Gson();
                    List<FindAreaBean> areaList = gson.fromJson(array.toString(), new TypeToken<List<FindAreaBean>>() {
                    }.getType());
                    // Areas are appended and the same list is given to the adapter, keeping grid
                    // positions aligned with findAreaBeans.
                    findAreaBeans.addAll(areaList);
                    areaAdapter.setList(findAreaBeans);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    public void error(String msg) {
        // Network errors are only logged, and only when a message is present; the user sees no
        // feedback.
        if (msg != null){
            Log.e("huy",msg);
        }

    }
}
