/*
 * Binds string section titles and string items the same way as MyAdapter: each is written
 * unchanged into adapter_tv by getTitleView or getContentView, with the constructor forwarding
 * both layout ids to SimpleAdapter and then handing it the section list.
 */
package com.bm.functionModule.PinnedListview;

import android.content.Context;
import android.widget.TextView;

import com.bm.base.ViewHolder;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.functionModule.PinnedListview.kernel.SimpleAdapter;
import com.bm.functionModule.PinnedListview.model.DataItemModel;

import java.util.List;

public class PinnerSimpleAdapter extends SimpleAdapter<String, String> {

	public PinnerSimpleAdapter(Context context,
			List<DataItemModel<String, String>> list, int titleLayoutID,
			int contentLayoutID) {
		super(context, titleLayoutID, contentLayoutID);
		setData(list);
	}

	@Override
	public void getTitleView(ViewHolder helper, String item) {
		TextView adapter_tv = helper.getView(R.id.adapter_tv);
		adapter_tv.setText(item);
	}

	@Override
	public void getContentView(ViewHolder helper, String item) {
		TextView adapter_tv = helper.getView(R.id.adapter_tv);
		adapter_tv.setText(item);
	}
}
