/*
 * Shows the country names from a string array resource in a pinned-section list, filed under A–Z
 * headers by the first pinyin letter of each name, and filters them as the search text changes.
 * getCountryList fills two index-aligned arrays of names and letter keys, and setListDataItemModel
 * groups them into the shared field list. Each query change either searches list or rebuilds it,
 * then updateLayout installs a fresh CityAdapter. Both the grouping and the search depend on list
 * holding the full grouped data.
 */
package com.bm.functionModule.PinnedListview;

import android.app.Activity;
import android.os.Bundle;
import android.widget.SearchView;

import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.functionModule.PinnedListview.kernel.PinnedSectionListView;
import com.bm.functionModule.PinnedListview.model.DataItemModel;
import com.bm.functionModule.PinnedListview.util.PinYin;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends Activity implements SearchView.OnQueryTextListener {
	private PinnedSectionListView listView;
	private CityAdapter cityAdapter;
	private SearchView mSearchView;
	/**
	 * The sections currently shown; after a regroup this is the same object as list, after a
	 * search it is a separate one-section result.
	 */
	private List<DataItemModel<String, CountryModel>> listDataItemModels;
	private List<DataItemModel<String, CountryModel>> list;
	private String[] listCountry;
	/**
	 * Uppercase first pinyin letter of each country, index-aligned with listCountry.
	 */
	private ArrayList<String> countryNamePy = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ted_pinnedlistview_main);
		initView();
		// initView must run first, because setData hands its adapter to listView, which is looked
		// up there.
		setData();
	}

	private void initView() {
		listView = (PinnedSectionListView) findViewById(R.id.list);
		mSearchView = (SearchView) findViewById(R.id.search_view);
		mSearchView.setOnQueryTextListener(this);
		mSearchView.setSubmitButtonEnabled(false);

	}

	private void setData() {
		// Runs before grouping because setListDataItemModel reads listCountry and countryNamePy by
		// the same index.
		getCountryList();
		// Created before setListDataItemModel, which clears and refills this list and returns it.
		list = new ArrayList<DataItemModel<String, CountryModel>>();
		listDataItemModels = setListDataItemModel();
		cityAdapter = new CityAdapter(this, listDataItemModels,
				R.layout.ted_pinnedlistview_adapter_list,
				R.layout.ted_pinnedlistview_adapter_list);
		listView.setAdapter(cityAdapter);
		listView.setShadowVisible(true);
	}

	private List<DataItemModel<String, CountryModel>> setListDataItemModel() {
		list.clear();
		// Builds one section per letter: j from 0 to 25 gives char 65..90, 'A' to 'Z', e.g. j = 2
		// gives "C". Countries keep array order inside a section, a key outside A–Z lands in no
		// section, and letters with no country get no header.
		for (int j = 0; j < 26; j++) {
			DataItemModel<String, CountryModel> dataItemModel = new DataItemModel<String, CountryModel>();
			List<CountryModel> listContent = new ArrayList<CountryModel>();
			for (int i = 0; i < listCountry.length; i++) {
				CountryModel countryModel = new CountryModel();
				countryModel.setCountryName(listCountry[i]);
				countryModel.setPy(countryNamePy.get(i));
				if (String.valueOf((char) (j + 65)).equals(
						countryModel.getPy())) {
					listContent.add(countryModel);
				}
			}
			if (listContent.size() != 0) {
				dataItemModel.setTitle(String.valueOf((char) (j + 65)));
				dataItemModel.setListContent(listContent);
				list.add(dataItemModel);
			}
		}
		return list;
	}

	private void getCountryList() {
		// 获取所有国家名and拼音
		listCountry = getResources().getStringArray(
				R.array.ted_pinned_country_group);
		for (int i = 0; i < listCountry.length; i++) {
			// 获取国家名拼音
			String countryNameSortkey = PinYin.getPinYin(
					listCountry[i].substring(0, 1)).substring(0, 1)
					.toUpperCase();
			countryNamePy.add(countryNameSortkey);
		}
	}

	@Override
	public boolean onQueryTextSubmit(String query) {

		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Any non-empty text replaces the display with one search result section; clearing it
		// regroups the full list in place.
		if (newText != null && !newText.equals("")) {
			listDataItemModels = searchItem(newText);
		} else {
			listDataItemModels = setListDataItemModel();
		}
		updateLayout();
		return false;
	}

	public List<DataItemModel<String, CountryModel>> searchItem(String name) {
		List<DataItemModel<String, CountryModel>> mSearchList = new ArrayList<DataItemModel<String, CountryModel>>();
		DataItemModel<String, CountryModel> dataItemModel = new DataItemModel<String, CountryModel>();
		List<CountryModel> listCount = new ArrayList<CountryModel>();
		for (int i = 0; i < list.size(); i++) {
			int countSize = list.get(i).getListContent().size();
			for (int j = 0; j < countSize; j++) {
				int index = list.get(i).getListContent().get(j).getCountryName()
						.indexOf(name);
				int indexPy = list.get(i).getListContent().get(j).getPy()
						.indexOf(name);
				// getPy holds one letter, so the pinyin test hits only when the query is exactly
				// that letter, e.g. "B" returns every country filed under B; both tests are
				// case-sensitive substring matches.
				if (index != -1 || indexPy != -1) {
					listCount.add(list.get(i).getListContent().get(j));
				}
			}
		}
		dataItemModel.setTitle("搜索结果");
		dataItemModel.setListContent(listCount);
		mSearchList.add(dataItemModel);
		return mSearchList;
	}

	public void updateLayout() {
		cityAdapter = new CityAdapter(CityActivity.this, listDataItemModels,
				R.layout.ted_pinnedlistview_adapter_list,
				R.layout.ted_pinnedlistview_adapter_list);
		listView.setAdapter(cityAdapter);
	}
}
