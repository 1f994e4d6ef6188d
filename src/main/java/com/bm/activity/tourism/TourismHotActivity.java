/*
 * Lists travel entries. onCreate sends the stored city and area with page "1", and done parses the
 * reply's list into TourismHotAdapter and attaches it. No further pages are requested and no
 * progress dialog is shown.
 */
package com.bm.activity.tourism;

import android.os.Bundle;
import android.widget.ListView;

import com.bm.adapter.TourismHotAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.TourismListBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 热门旅游: first page (request 15) of the travel entries for the stored city and area.
 */
public class TourismHotActivity extends BaseActivity implements ServiceResponseCallback {
    private ListView lv;
    /**
     * Created up front but attached to the ListView only after the first reply, so the list stays
     * empty until then.
     */
    private TourismHotAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_tourism_hot);
        tv_center.setText("热门旅游");
        lv = findListViewById(R.id.lv_tourism_hot);
        adapter = new TourismHotAdapter(this);
        String city = PreferencesUtil.getStringPreferences(this, "city");
        String area = PreferencesUtil.getStringPreferences(this, "area");
        // The page is fixed to "1". The arguments go in the order city, page, area.
        new PostService().tourismList(this, NetCode.TOURISM_LIST, city, "1", area);
    }

    @Override
    public void done(String msg, int what, String json) {
        switch (what) {
            case NetCode.TOURISM_LIST:
                try {
                    // A reply without "list" throws JSONException, which is printed and leaves the
                    // list unattached.
                    String array = new JSONObject(json).getJSONArray("list").toString();
                    ArrayList<TourismListBean> list = new Gson().fromJson(array, new TypeToken<ArrayList<TourismListBean>>() {
                    }.getType());
                    adapter.setList(list);
                    lv.setAdapter(adapter);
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
        // Failures only raise a toast, and the list stays empty.
        ToastUtil.showShort(this, msg);
    }
}
