/*
 * Shows generated sample strings in a pinned-section list with a search box that filters them as
 * the text changes. loadObjects refills the shared field list with ten titled sections, and
 * searchItem scans that list for items containing the query. updateLayout puts a new MyAdapter
 * over whichever sections are current.
 */
package com.bm.functionModule.PinnedListview;

import android.app.Activity;
import android.os.Bundle;
import android.widget.SearchView;

import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.functionModule.PinnedListview.kernel.PinnedSectionListView;
import com.bm.functionModule.PinnedListview.model.DataItemModel;

import java.util.ArrayList;
import java.util.List;

public class SimpleActivity extends Activity implements SearchView.OnQueryTextListener {
	private PinnedSectionListView listView;
	private MyAdapter adapter;
	private SearchView mSearchView;
	private List<DataItemModel<String, String>> listDataItemModels;
	private List<DataItemModel<String, String>> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ted_pinnedlistview_main);
		initView();
		setData();
	}

	private void initView() {
		listView = (PinnedSectionListView) findViewById(R.id.list);
		mSearchView = (SearchView) findViewById(R.id.search_view);
		mSearchView.setOnQueryTextListener(this);
		mSearchView.setSubmitButtonEnabled(false);

	}

	private void setData() {
		// Must exist before loadObjects, which clears it and returns this same object.
		list = new ArrayList<DataItemModel<String, String>>();
		listDataItemModels = loadObjects();
		adapter = new MyAdapter(this, listDataItemModels,
				R.layout.ted_pinnedlistview_adapter_list,
				R.layout.ted_pinnedlistview_adapter_list);
		listView.setAdapter(adapter);
		listView.setShadowVisible(true);
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		if (newText != null && !newText.equals("")) {
			listDataItemModels = searchItem(newText);
		} else {
			// Clearing the text rebuilds the same list object in place, restoring all 50 items.
			listDataItemModels = loadObjects();
		}
		updateLayout();
		return false;
	}

	public List<DataItemModel<String, String>> searchItem(String name) {
		List<DataItemModel<String, String>> mSearchList = new ArrayList<DataItemModel<String, String>>();
		DataItemModel<String, String> dataItemModel = new DataItemModel<String, String>();
		List<String> listCount = new ArrayList<String>();
		for (int i = 0; i < list.size(); i++) {
			int countSize = list.get(i).getListContent().size();
			for (int j = 0; j < countSize; j++) {
				// Only items are searched, never titles; e.g. the query "3" matches con30..con34
				// plus con03, con13, …, con93, 14 items in all.
				int index = list.get(i).getListContent().get(j).indexOf(name);
				if (index != -1) {
					listCount.add(list.get(i).getListContent().get(j));
				}
			}
		}
		// Results always come back as one section, even when nothing matched.
		dataItemModel.setTitle("搜索结果");
		dataItemModel.setListContent(listCount);
		mSearchList.add(dataItemModel);
		return mSearchList;
	}

	public void updateLayout() {
		adapter = new MyAdapter(SimpleActivity.this, listDataItemModels,
				R.layout.ted_pinnedlistview_adapter_list,
				R.layout.ted_pinnedlistview_adapter_list);
		// A new adapter is installed on each change rather than refreshing the old one.
		listView.setAdapter(adapter);
	}

	public List<DataItemModel<String, String>> loadObjects() {
		list.clear();
		// Ten sections "title0".."title9", each with five items built as "con" + i + j, e.g. i =
		// 3, j = 4 gives "con34".
		for (int i = 0; i < 10; i++) {
			DataItemModel<String, String> data = new DataItemModel<String, String>();
			data.setTitle("title" + i);
			List<String> listConList = new ArrayList<String>();
			for (int j = 0; j < 5; j++) {
				listConList.add("con" + i + j);
			}
			data.setListContent(listConList);
			list.add(data);
		}
		return list;
	}
}
