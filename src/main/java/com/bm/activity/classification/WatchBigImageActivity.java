/*
 * Shows a list of image URLs as swipeable full pages. onCreate reads the "list" extra and wraps
 * each URL in a map under the key "img". It hands those maps to a Banner through MyPagerAdapter,
 * which loads each page's image with ImageLoader.
 */
package com.bm.activity.classification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.base.ViewHolder;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.functionModule.Banner.Banner;
import com.bm.functionModule.Banner.CommonPagerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *查看大图
 */

public class WatchBigImageActivity extends Activity implements Banner.OnChangeViewPageListener, Banner.OnClickViewPageListener{


	private Banner banner;
    private MyPagerAdapter myPagerAdapter;
	/**
	 * URLs from the launching screen; onCreate replaces this list with the intent's "list" extra.
	 */
	private ArrayList<String> mList = new ArrayList<String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if(getIntent() !=null){
       	 mList =  getIntent().getStringArrayListExtra("list");
        }
        setContentView(R.layout.ac_big_image);
        banner = (Banner)findViewById(R.id.big_banner);
        banner.setBannerHeight(-1);
        // Auto play is stopped, and the page dots sit at the right.
        banner.stopAutoPlay();
        banner.setDotLayoutGravity(Gravity.RIGHT);
        List<Map<String, String>> mDatas = new ArrayList<Map<String, String>>();
        // One map per URL, in the received order, so page i shows mList.get(i).
        for (int i = 0; i <mList.size(); i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("img", mList.get(i));
            mDatas.add(map);
        }
        myPagerAdapter = new MyPagerAdapter(mDatas, R.layout.ted_banner_layout_simple, this);
        banner.setAdapter(myPagerAdapter);
        // Page clicks and scroll-state changes are routed to this activity, whose handlers for
        // them do nothing.
        banner.setOnClickViewPageListener(this);
        banner.setOnChangeViewPageListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(int position) {
    }


    public class MyPagerAdapter extends CommonPagerAdapter<Map<String, String>> {
        public MyPagerAdapter(List<Map<String, String>> mDatas, int itemLayoutId, Context context) {
            super(mDatas, itemLayoutId, context);
        }

        @Override
        public View convert(ViewHolder viewHolder, Map<String, String> item, int position) {
            super.convert(viewHolder, item, position);
            TextView tv = viewHolder.getView(R.id.ted_banner_tv_Title);
            ImageView iv = viewHolder.getView(R.id.ted_banner_iv_Img);
            tv.setText(item.get("title"));
            ImageLoader.getInstance().displayImage(item.get("img"), iv);
            return viewHolder.getConvertView();
        }
    }




}
