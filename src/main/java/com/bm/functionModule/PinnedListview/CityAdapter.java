/*
 * Binds grouped country data to rows through the SimpleAdapter base: the constructor passes both
 * layout ids up and hands over the sections, getTitleView writes a section title into adapter_tv
 * and getContentView writes the country name into the same view id, so the layout must contain
 * adapter_tv.
 */
package com.bm.functionModule.PinnedListview;

import android.content.Context;
import android.widget.TextView;

import com.bm.base.ViewHolder;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.functionModule.PinnedListview.kernel.SimpleAdapter;
import com.bm.functionModule.PinnedListview.model.DataItemModel;

import java.util.List;

public class CityAdapter extends
		SimpleAdapter<String, CountryModel> {

	public CityAdapter(
			Context context,
			List<DataItemModel<String, CountryModel>> listDataItemModels,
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
	public void getContentView(ViewHolder helper, CountryModel item) {
		TextView adapter_tv = helper.getView(R.id.adapter_tv);
		adapter_tv.setText(item.getCountryName());
	}

}
