/*
 * Reads the device's phone-number rows from the contacts provider and shows them in a
 * pinned-section list under A–Z headers taken from the first pinyin letter of each display name,
 * with photo and number, filtered live from a search box. getSIMContacts appends to four
 * index-aligned lists, and setListDataItemModel builds fresh sections from them. setData keeps a
 * copy of those sections in list as the search source. Each query change swaps listDataItemModels
 * for a search result or a rebuilt grouping, and updateLayout installs a new ContactsAdapter.
 */
package com.bm.functionModule.PinnedListview;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.text.TextUtils;
import android.widget.SearchView;

import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.functionModule.PinnedListview.kernel.PinnedSectionListView;
import com.bm.functionModule.PinnedListview.model.DataItemModel;
import com.bm.functionModule.PinnedListview.util.PinYin;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ContactsActivity extends Activity implements SearchView.OnQueryTextListener {
	/**
	 * Column order here fixes the four index constants below; changing one means changing the
	 * other.
	 */
	private static final String[] PHONES_PROJECTION = new String[] {
			Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID, Phone.CONTACT_ID };

	private static final int PHONES_DISPLAY_NAME_INDEX = 0;
	private static final int PHONES_NUMBER_INDEX = 1;
	private static final int PHONES_PHOTO_ID_INDEX = 2;
	private static final int PHONES_CONTACT_ID_INDEX = 3;

	private PinnedSectionListView listView;
	private ContactsAdapter contactsAdapter;
	private SearchView mSearchView;
	private List<DataItemModel<String, UserContactModel>> listDataItemModels;
	/**
	 * Full grouped data searched by searchItem; filled once in setData and not changed afterwards.
	 */
	private List<DataItemModel<String, UserContactModel>> list;
	/**
	 * These four lists are parallel: entry i of each belongs to the same phone row, so they must
	 * always be appended together.
	 */
	private ArrayList<String> mContactsName = new ArrayList<String>();
	private ArrayList<String> mContactsNamePy = new ArrayList<String>();
	private ArrayList<String> mContactsNumber = new ArrayList<String>();
	private ArrayList<Bitmap> mContactsPhoto = new ArrayList<Bitmap>();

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
		getSIMContacts();
		list = new ArrayList<DataItemModel<String, UserContactModel>>();
		// Returns a new list on each call, so adding its sections to list keeps list unaffected by
		// later regrouping.
		listDataItemModels = setListDataItemModel();
		// keep the full grouped list as the source for searching
		list.addAll(listDataItemModels);
		updateLayout();
		listView.setShadowVisible(true);
	}

	private List<DataItemModel<String, UserContactModel>> setListDataItemModel() {
		List<DataItemModel<String, UserContactModel>> listDataItemModels = new ArrayList<DataItemModel<String, UserContactModel>>();
		// j from 0 to 25 maps to 'A'..'Z' via char(j + 65); a contact whose key is outside that
		// range is in no section, and letters with no contacts are dropped.
		for (int j = 0; j < 26; j++) {
			DataItemModel<String, UserContactModel> dataItemModel = new DataItemModel<String, UserContactModel>();
			List<UserContactModel> listContent = new ArrayList<UserContactModel>();
			for (int i = 0; i < mContactsName.size(); i++) {
				UserContactModel userContactModel = new UserContactModel();
				userContactModel.setName(mContactsName.get(i));
				userContactModel.setPhone(mContactsNumber.get(i));
				userContactModel.setPhoto(mContactsPhoto.get(i));
				userContactModel.setPy(mContactsNamePy.get(i));
				if (String.valueOf((char) (j + 65)).equals(
						userContactModel.getPy())) {
					listContent.add(userContactModel);
				}
			}
			if (listContent.size() != 0) {
				dataItemModel.setTitle(String.valueOf((char) (j + 65)));
				dataItemModel.setListContent(listContent);
				listDataItemModels.add(dataItemModel);
			}
		}
		return listDataItemModels;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Non-empty text shows a single result section; empty text regroups from the parallel
		// lists. Returning false leaves the SearchView its default handling.
		if (newText != null && !newText.equals("")) {
			listDataItemModels = searchItem(newText);
		} else {
			listDataItemModels = setListDataItemModel();
		}
		updateLayout();
		return false;
	}

	/**
	 * 得到手机通讯录联系人信息
	 */
	private void getSIMContacts() {
		ContentResolver resolver = getContentResolver();
		// Queries phone rows, not contacts: a person with two numbers yields two entries, each
		// with its own key and photo load.
		Cursor phoneCursor = resolver.query(Phone.CONTENT_URI,
				PHONES_PROJECTION, null, null, null);
		if (phoneCursor != null) {
			while (phoneCursor.moveToNext()) {
				// 得到手机号码
				String phoneNumber = phoneCursor
						.getString(PHONES_NUMBER_INDEX);
				// 当手机号码为空或者为空字段 跳过当前循环
				if (TextUtils.isEmpty(phoneNumber))
					continue;
				// 得到联系人名称
				String contactName = phoneCursor
						.getString(PHONES_DISPLAY_NAME_INDEX);
				// 得到联系人ID
				Long contactid = phoneCursor.getLong(PHONES_CONTACT_ID_INDEX);
				// 得到姓名拼音
				String nameSortkey = PinYin.getPinYin(
						contactName.substring(0, 1)).substring(0, 1)
						.toUpperCase();

				// 得到联系人头像ID
				Long photoid = phoneCursor.getLong(PHONES_PHOTO_ID_INDEX);

				// 得到联系人头像Bitamp
				Bitmap contactPhoto = null;
				// photoid 大于0 表示联系人有头像 如果没有给此人设置头像则给他一个默认的
				if (photoid > 0) {
					// The photo is opened by contact id, not by photo id; the stream is closed
					// only when one was returned.
					Uri uri = ContentUris.withAppendedId(
							ContactsContract.Contacts.CONTENT_URI, contactid);
					InputStream input = ContactsContract.Contacts
							.openContactPhotoInputStream(resolver, uri);
					contactPhoto = BitmapFactory.decodeStream(input);
					if (input != null) {
						try {
							input.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				} else {
					// Contacts without a photo get a freshly decoded copy of the default drawable,
					// one per row.
					contactPhoto = BitmapFactory.decodeResource(getResources(),
							R.drawable.ted_pinned_empty_photo);
				}

				// Appended only after every field is read, so a skipped row leaves all four lists
				// the same length.
				mContactsName.add(contactName);
				mContactsNamePy.add(nameSortkey);
				mContactsNumber.add(phoneNumber);
				mContactsPhoto.add(contactPhoto);
			}
			phoneCursor.close();
		}
	}

	/**
	 * 搜索方法
	 */
	public List<DataItemModel<String, UserContactModel>> searchItem(String name) {
		List<DataItemModel<String, UserContactModel>> mSearchList = new ArrayList<DataItemModel<String, UserContactModel>>();
		DataItemModel<String, UserContactModel> dataItemModel = new DataItemModel<String, UserContactModel>();
		List<UserContactModel> listCount = new ArrayList<UserContactModel>();
		for (int i = 0; i < list.size(); i++) {
			int countSize = list.get(i).getListContent().size();
			for (int j = 0; j < countSize; j++) {
				int index = list.get(i).getListContent().get(j).getName()
						.indexOf(name);
				int indexPy = list.get(i).getListContent().get(j).getPy()
						.indexOf(name);
				// A case-sensitive substring of the name matches, e.g. "an" finds "Jane" and
				// "Dan"; the pinyin key is one letter, so that test hits only for exactly that
				// letter.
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

	/**
	 * Builds a new adapter over listDataItemModels each time instead of updating the old one;
	 * headers and rows use different layouts here.
	 */
	public void updateLayout() {
		contactsAdapter = new ContactsAdapter(ContactsActivity.this,
				listDataItemModels, R.layout.ted_pinnedlistview_adapter_list,
				R.layout.ted_pinnedlistview_contacts_adapter_list);
		listView.setAdapter(contactsAdapter);
	}

}
