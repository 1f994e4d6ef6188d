/*
 * Entry screen with three buttons that each open one demo list screen: contacts, countries or a
 * generated sample. The same activity is the click listener for all three, and onClick tells them
 * apart by view id.
 */
package com.bm.functionModule.PinnedListview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bm.com.bm.zhengzhouxinxi.R;

public class MainActivity extends Activity implements View.OnClickListener {
	private Button ted_pinnedlistview_contacts;
	private Button ted_pinnedlistview_city;
	private Button ted_pinnedlistview_simple;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ted_pinnedlistview_activity_main);
		initView();
	}

	private void initView() {
		// Must follow setContentView in onCreate, since the buttons are looked up in that layout.
		ted_pinnedlistview_contacts = (Button) findViewById(R.id.ted_pinnedlistview_contacts);
		ted_pinnedlistview_city = (Button) findViewById(R.id.ted_pinnedlistview_city);
		ted_pinnedlistview_simple = (Button) findViewById(R.id.ted_pinnedlistview_simple);
		ted_pinnedlistview_contacts.setOnClickListener(this);
		ted_pinnedlistview_city.setOnClickListener(this);
		ted_pinnedlistview_simple.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks from any other view fall through to default and do nothing.
		switch (v.getId()) {
		case R.id.ted_pinnedlistview_contacts:
			startActivity(new Intent(this, ContactsActivity.class));
			break;
		case R.id.ted_pinnedlistview_city:
			startActivity(new Intent(this, CityActivity.class));
			break;
		case R.id.ted_pinnedlistview_simple:
			startActivity(new Intent(this, SimpleActivity.class));
			break;
		default:
			break;
		}
	}
}
