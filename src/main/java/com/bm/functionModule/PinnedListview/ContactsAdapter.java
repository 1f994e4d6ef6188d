/*
 * Binds grouped contacts to rows through the SimpleAdapter base: the constructor passes both
 * layout ids up and hands over the sections, getTitleView writes a section letter or search title
 * into adapter_tv, and getContentView fills the name, number and photo.
 */
package com.bm.functionModule.PinnedListview;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.base.ViewHolder;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.functionModule.PinnedListview.kernel.SimpleAdapter;
import com.bm.functionModule.PinnedListview.model.DataItemModel;

import java.util.List;

public class ContactsAdapter extends
		SimpleAdapter<String, UserContactModel> {

	public ContactsAdapter(
			Context context,
			List<DataItemModel<String, UserContactModel>> listDataItemModels,
			int titleLayoutID, int contentLayoutID) {
		super(context, titleLayoutID, contentLayoutID);
		setData(listDataItemModels);
	}

	@Override
	public void getTitleView(ViewHolder helper, String item) {
		TextView adapter_tv = helper.getView(R.id.adapter_tv);
		adapter_tv.setText(item);
	}

	@Override
	public void getContentView(ViewHolder helper, UserContactModel item) {
		TextView adapter_tv = helper.getView(R.id.adapter_tv);
		ImageView adapter_pic = helper.getView(R.id.adapter_pic);
		TextView adapter_phone = helper.getView(R.id.adapter_phone);
		adapter_tv.setText(item.getName());
		// A null number is shown as empty text; the title layout needs only adapter_tv, while the
		// content layout also needs adapter_pic and adapter_phone.
		adapter_phone.setText(item.getPhone() == null ? "" : item.getPhone());
		adapter_pic.setImageBitmap(item.getPhoto());
	}
}
