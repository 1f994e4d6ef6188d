/*
 * Hosts a five-tab bottom bar whose tabs swap fragments inside one container, and looks up the
 * device's city when the activity starts. onCreate stores the located city and area first. It then
 * builds the tab views and the five fragments, adding only the first one. A tap goes through
 * onClick, which recolours the icons and labels and calls showTab; showTab pauses the current
 * fragment, adds or resumes the target, and has show hide every other fragment, with currentTab
 * linking these steps. Pressing the back key twice within two seconds stores isFresh "0" and ends
 * the process.
 */
package com.bm.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.activity.fragment.ClassificationFragment;
import com.bm.activity.fragment.HomePageFragment;
import com.bm.activity.fragment.MySelfFragment;
import com.bm.activity.fragment.PushMessageFragment;
import com.bm.activity.fragment.YellowPageFragment;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.util.PreferencesUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomePageActivity extends FragmentActivity implements View.OnClickListener {
	/**
	 * Labels of the five tabs. onClick makes the selected one red and the other four #67696C.
	 */
	private TextView tv_home_page_home, tv_home_page_yellow_page,
			tv_home_page_yellow_classification, tv_home_page_push_message,
			tv_home_page_myself;
	/**
	 * Icons of the five tabs. onClick switches each between its true and false drawables, except
	 * that the selected myself tab uses home_myself.
	 */
	private ImageView iv_home_page_home, iv_home_page_yellow_page,
			iv_home_page_yellow_classification, iv_home_page_push_message,
			iv_home_page_myself;
	/**
	 * Holds the five tab fragments in bar order, so indices 0 to 4 in showTab match the onClick
	 * cases.
	 */
	private ArrayList<Fragment> fragmentList;
	/**
	 * Index into fragmentList of the tab being shown. It stays 0 until the first tab click.
	 */
	private int currentTab;
	/**
	 * Static, so every instance of this activity shares it. It is true for 2000 ms after a first
	 * back press, and both the UI thread and the Timer thread write it.
	 */
	private static Boolean isExit = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initView builds the tabs anew, so the fragments of a saved state are not restored over
		// them.
		super.onCreate(null);
		setContentView(R.layout.ac_home_page);
		// locate runs on the main thread before the tab views are built, so the blocking Geocoder
		// lookup finishes before initView starts.
		locate();
		initView();
	}

	/**
	 * Stores the located city and area (now_city, now_area) for the home tab's switch prompt and
	 * the login; without a permission, a fix or an address, show_city_dialog "1" keeps the prompt
	 * away and the stored city and area stay.
	 */
	private void locate() {
		LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
		Location location = null;
		List<Address> addresses = null;
		if (checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			// Only cached fixes are read and no location updates are requested, so a device with
			// no recent fix on either provider gets no address. The network fix is preferred and
			// GPS is the fallback.
			location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location == null) {
				location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			}
		}
		if (location != null) {
			try {
				// Asks for at most one address. An IOException from the geocoder leaves addresses
				// null, and the check below then treats it like no address.
				addresses = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (addresses == null || addresses.isEmpty()) {
			PreferencesUtil.setPreferences(this, "show_city_dialog", "1");
			return;
		}
		// Only the first address is read. Each time the activity is created, a new result
		// overwrites the stored city and area.
		PreferencesUtil.setPreferences(this, "now_city", addresses.get(0).getLocality());
		PreferencesUtil.setPreferences(this, "now_area", addresses.get(0).getSubLocality());
	}

	private void initView() {
		tv_home_page_home = (TextView) findViewById(R.id.tv_home_page_home);
		// Home starts selected, so its label starts red to match currentTab 0.
		tv_home_page_home.setTextColor(Color.RED);
		tv_home_page_yellow_page = (TextView) findViewById(R.id.tv_home_page_yellow_page);
		tv_home_page_yellow_classification = (TextView) findViewById(R.id.tv_home_page_yellow_classification);
		tv_home_page_push_message = (TextView) findViewById(R.id.tv_home_page_push_message);
		tv_home_page_myself = (TextView) findViewById(R.id.tv_home_page_myself);
		iv_home_page_home = (ImageView) findViewById(R.id.iv_home_page_home);
		iv_home_page_yellow_page = (ImageView) findViewById(R.id.iv_home_page_yellow_page);
		iv_home_page_yellow_classification = (ImageView) findViewById(R.id.iv_home_page_yellow_classification);
		iv_home_page_push_message = (ImageView) findViewById(R.id.iv_home_page_push_message);
		iv_home_page_myself = (ImageView) findViewById(R.id.iv_home_page_myself);
		findViewById(R.id.ll_home_page_home).setOnClickListener(this);
		findViewById(R.id.ll_home_page_yellow_page).setOnClickListener(this);
		findViewById(R.id.ll_home_page_yellow_classification)
				.setOnClickListener(this);
		findViewById(R.id.ll_home_page_push_message)
				.setOnClickListener(this);
		findViewById(R.id.ll_home_page_myself).setOnClickListener(this);

		fragmentList = new ArrayList<Fragment>();
		HomePageFragment homePageFragment = new HomePageFragment();
		YellowPageFragment yellowPageFragment = new YellowPageFragment();
		ClassificationFragment classificationFragment = new ClassificationFragment();
		PushMessageFragment pushMessageFragment = new PushMessageFragment();
		MySelfFragment mySelfFragment = new MySelfFragment();
		fragmentList.add(homePageFragment);
		fragmentList.add(yellowPageFragment);
		fragmentList.add(classificationFragment);
		fragmentList.add(pushMessageFragment);
		fragmentList.add(mySelfFragment);
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		// Only the home fragment is added here. showTab adds each other fragment the first time it
		// is selected, which is why it checks isAdded.
		ft.add(R.id.content_frame, fragmentList.get(0));
		ft.commit();
	}

	/** 所有Frament都所在一个FrameLayout，通过显示与隐藏来控制不同页面的展示 **/
	private void show(int index) {
		// Each fragment gets its own transaction. Only the one at index is shown and every other
		// one is hidden.
		for (int i = 0; i < fragmentList.size(); i++) {
			Fragment fragment = fragmentList.get(i);
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			if (index == i)
				transaction.show(fragment);
			else
				transaction.hide(fragment);
			transaction.commit();
		}
		// currentTab is updated only after the loop, so getCurrentFragment still returns the
		// previous tab until show finishes.
		this.currentTab = index;
	}

	/** 页面切换 **/
	private void showTab(int idx) {
		Fragment to = fragmentList.get(idx);
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		// This must run before show(idx); while currentTab still holds the old index, this pauses
		// the tab being left.
		getCurrentFragment().onPause(); // 暂停当前tab
		// A fragment that is already added only gets onResume called on it directly. A new one is
		// added in this transaction, which commits after the show and hide transactions that
		// show(idx) commits.
		if (to.isAdded())
			to.onResume(); // 启动目标tab的onResume()
		else
			transaction.add(R.id.content_frame, to);
		show(idx);
		transaction.commit();
	}

	/** 获取当前按钮页面 **/
	public Fragment getCurrentFragment() {
		// currentTab starts at 0, so before any click this returns the home fragment.
		return this.fragmentList.get(this.currentTab);
	}

	@Override
	public void onClick(View v) {
		// Each case marks one tab selected and the other four unselected, then calls showTab with
		// the same index as the tab's place in fragmentList. The push message and myself cases
		// switch the fragment before recolouring; the other three recolour first.
		switch (v.getId()) {
		case R.id.ll_home_page_home:
			iv_home_page_home.setBackgroundResource(R.drawable.home_page_home_true);
			iv_home_page_yellow_page
					.setBackgroundResource(R.drawable.yellow_page_false);
			iv_home_page_yellow_classification
					.setBackgroundResource(R.drawable.home_classification_false);
			iv_home_page_push_message.setBackgroundResource(R.drawable.home_push_message_false);
			iv_home_page_myself
					.setBackgroundResource(R.drawable.home_myself_false);
			tv_home_page_home.setTextColor(Color.RED);
			tv_home_page_yellow_page.setTextColor(Color.parseColor("#67696C"));
			tv_home_page_yellow_classification.setTextColor(Color
					.parseColor("#67696C"));
			tv_home_page_push_message.setTextColor(Color.parseColor("#67696C"));
			tv_home_page_myself.setTextColor(Color.parseColor("#67696C"));
			showTab(0);
			break;
		case R.id.ll_home_page_yellow_page:
			iv_home_page_home
					.setBackgroundResource(R.drawable.home_page_home_false);
			iv_home_page_yellow_page.setBackgroundResource(R.drawable.yellow_page_true);
			iv_home_page_yellow_classification
					.setBackgroundResource(R.drawable.home_classification_false);
			iv_home_page_push_message.setBackgroundResource(R.drawable.home_push_message_false);
			iv_home_page_myself
					.setBackgroundResource(R.drawable.home_myself_false);
			tv_home_page_home.setTextColor(Color.parseColor("#67696C"));
			tv_home_page_yellow_page.setTextColor(Color.RED);
			tv_home_page_yellow_classification.setTextColor(Color
					.parseColor("#67696C"));
			tv_home_page_push_message.setTextColor(Color.parseColor("#67696C"));
			tv_home_page_myself.setTextColor(Color.parseColor("#67696C"));
			showTab(1);
			break;
		case R.id.ll_home_page_yellow_classification:
			iv_home_page_home
					.setBackgroundResource(R.drawable.home_page_home_false);
			iv_home_page_yellow_page
					.setBackgroundResource(R.drawable.yellow_page_false);
			iv_home_page_yellow_classification
					.setBackgroundResource(R.drawable.home_classification_true);
			iv_home_page_push_message.setBackgroundResource(R.drawable.home_push_message_false);
			iv_home_page_myself
					.setBackgroundResource(R.drawable.home_myself_false);
			tv_home_page_home.setTextColor(Color.parseColor("#67696C"));
			tv_home_page_yellow_page.setTextColor(Color.parseColor("#67696C"));
			tv_home_page_yellow_classification.setTextColor(Color.RED);
			tv_home_page_push_message.setTextColor(Color.parseColor("#67696C"));
			tv_home_page_myself.setTextColor(Color.parseColor("#67696C"));
			showTab(2);
			break;
		case R.id.ll_home_page_push_message:
			showTab(3);
			iv_home_page_home
					.setBackgroundResource(R.drawable.home_page_home_false);
			iv_home_page_yellow_page
					.setBackgroundResource(R.drawable.yellow_page_false);
			iv_home_page_yellow_classification
					.setBackgroundResource(R.drawable.home_classification_false);
			iv_home_page_push_message
					.setBackgroundResource(R.drawable.home_push_message_true);
			iv_home_page_myself
					.setBackgroundResource(R.drawable.home_myself_false);
			tv_home_page_home.setTextColor(Color.parseColor("#67696C"));
			tv_home_page_yellow_page.setTextColor(Color.parseColor("#67696C"));
			tv_home_page_yellow_classification.setTextColor(Color
					.parseColor("#67696C"));
			tv_home_page_push_message.setTextColor(Color.RED);
			tv_home_page_myself.setTextColor(Color.parseColor("#67696C"));
			break;
		case R.id.ll_home_page_myself:
			showTab(4);
			iv_home_page_home
					.setBackgroundResource(R.drawable.home_page_home_false);
			iv_home_page_yellow_page
					.setBackgroundResource(R.drawable.yellow_page_false);
			iv_home_page_yellow_classification
					.setBackgroundResource(R.drawable.home_classification_false);
			iv_home_page_push_message
					.setBackgroundResource(R.drawable.home_push_message_false);
			// The selected myself icon is home_myself, not a drawable ending in true like the
			// other tabs use.
			iv_home_page_myself.setBackgroundResource(R.drawable.home_myself);
			tv_home_page_home.setTextColor(Color.parseColor("#67696C"));
			tv_home_page_yellow_page.setTextColor(Color.parseColor("#67696C"));
			tv_home_page_yellow_classification.setTextColor(Color
					.parseColor("#67696C"));
			tv_home_page_push_message.setTextColor(Color.parseColor("#67696C"));
			tv_home_page_myself.setTextColor(Color.RED);
			break;

		default:
			break;
		}
	}

	/**
	 * Replaces the content of containerId with fragment, tagging it with its class name and, if
	 * asked, adding it to the back stack under that name. If the manager already holds a fragment
	 * with that tag, every back stack entry with that name is popped inclusively first, so the
	 * same class does not stack up entries. popBackStack is asynchronous, so the entry count does
	 * not shrink while the loop runs.
	 */
	private void startFragmentAdd(Fragment fragment, int containerId,
			boolean addToBackStack) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment to_fragment = fm.findFragmentByTag(fragment.getClass()
				.getName());
		if (to_fragment != null) {
			for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
				FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);
				if (fragment.getClass().getName().equals(entry.getName())) {
					fm.popBackStack(entry.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
				}
			}
		}
		if (addToBackStack) {
			ft.addToBackStack(fragment.getClass().getName());
		}
		// commitAllowingStateLoss lets the commit go through even after the activity's state has
		// been saved, but this change is then lost if the activity is restored.
		ft.replace(containerId, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
	}

	/** 按两次退出程序 **/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			exitBy2Click();
			break;
		default:
			break;
		}
		// Returns false for every key, including back, so this method never reports the event as
		// consumed.
		return false;
	}

	private void exitBy2Click() {
		Timer tExit = null;
		// Example: a first press at 0 ms sets isExit and schedules the reset for 2000 ms. A second
		// press at 1500 ms takes the else branch and exits. A press at 2500 ms finds isExit false
		// again and only shows the toast.
		if (isExit == false) {
			isExit = true;
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			// Each first press makes a new Timer, whose thread runs the reset once.
			tExit = new Timer();
			tExit.schedule(new TimerTask() {

				@Override
				public void run() {
					isExit = false;
				}
			}, 2000);
		} else {
			// isFresh is stored as "0" before finish. System.exit then ends the whole process, not
			// just this activity.
			PreferencesUtil.setPreferences(this, "isFresh", "0");
			finish();
			System.exit(0);
		}
	}

}
