/*
 * Shows the stored city, asks the server for the city list and fills a grid with the names.
 * Tapping a cell replaces the stored city and closes the screen. The names list is filled in done
 * and read in onItemClick, so a cell's position indexes the same list the grid shows. The refresh
 * flags written on a pick are left for the other screens to read when they come back.
 */
package com.bm.activity.city;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bm.base.BaseActivity;
import com.bm.bean.HotCityBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;
import com.bm.widget.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换城市: the cities the server serves (request 65). A pick stores the city with no area and
 * marks every tab for refresh, as the area picker in HomePageFragment does.
 */
public class ChangeCityActivity extends BaseActivity implements ServiceResponseCallback, AdapterView.OnItemClickListener {
    private MyGridView gv;
    /**
     * Shared by the grid's ArrayAdapter and onItemClick. It is cleared and refilled on each
     * HOT_CITY reply, so position n is the n-th city of the last reply.
     */
    private List<String> names = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_change_city);
        tv_center.setText("切换城市");
        String city = PreferencesUtil.getStringPreferences(this, "city");
        TextView now = findTextViewById(R.id.tv_change_city_now);
        now.setText("当前城市：" + city);
        gv = (MyGridView) findViewById(R.id.gv_change_city_hot);
        gv.setOnItemClickListener(this);
        // The stored city is sent with the request. The grid stays empty until done receives the
        // reply.
        new PostService().hotCity(this, NetCode.HOT_CITY, city);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Area is cleared because the stored area belonged to the previous city. isFresh goes to
        // "1" and the three per-tab flags go to "0".
        PreferencesUtil.setPreferences(this, "city", names.get(position));
        PreferencesUtil.setPreferences(this, "area", "");
        PreferencesUtil.setPreferences(this, "isFresh", "1");
        PreferencesUtil.setPreferences(this, "home_fresh", "0");
        PreferencesUtil.setPreferences(this, "yellow_fresh", "0");
        PreferencesUtil.setPreferences(this, "class_fresh", "0");
        finish();
    }

    @Override
    public void done(String msg, int what, String json) {
        switch (what) {
            case NetCode.HOT_CITY:
                try {
                    // Only the "list" array is parsed. A reply without it throws JSONException,
                    // which is printed and leaves the grid as it was.
                    String array = new JSONObject(json).getJSONArray("list").toString();
                    List<HotCityBean> beans = new Gson().fromJson(array, new TypeToken<List<HotCityBean>>() {
                    }.getType());
                    names.clear();
                    for (HotCityBean bean : beans) {
                        names.add(bean.getCity());
                    }
                    gv.setAdapter(new ArrayAdapter<String>(this, R.layout.item_yellow_page, R.id.tv_yellow_page_item_name, names));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void error(String msg) {
        // A failed request only shows a toast, and the grid stays empty.
        ToastUtil.showShort(this, msg);
    }
}
