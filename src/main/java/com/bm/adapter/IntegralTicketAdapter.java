/*
 * Lists redeemable goods with an image, a name and a point cost, and lets the user redeem one
 * through a confirmation dialog. Tapping a row's exchange button opens the dialog for that item's
 * id. Confirming sends an integralShopping request through PostService, with this adapter as the
 * callback, and then dismisses the dialog. The reply arrives in done, which shows the server
 * message as a toast and redraws the list; error shows any non-null error text. The dialog shown
 * last is kept in a field so its two buttons can close it.
 */
package com.bm.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.bean.IntegralListBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class IntegralTicketAdapter extends BaseAdapter implements
		ServiceResponseCallback {
	Activity activity;
	ArrayList<IntegralListBean> list;
	/**
	 * Dialog most recently shown by showDialog. Each new dialog overwrites it, so the buttons
	 * dismiss the latest one.
	 */
	AlertDialog alertDialog;
	public IntegralTicketAdapter(Activity activity) {
		super();
		this.activity=activity;
	}
	@Override
	public int getCount() {
		return list!=null?list.size():0;
	}
	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	public void setList(ArrayList<IntegralListBean> list) {
		this.list = list;
		
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_myself_integral_ticket, null);
			holder.iv_integral_image=(ImageView) convertView.findViewById(R.id.iv_integral_image);
			holder.tv_integral_ticket_name=(TextView) convertView.findViewById(R.id.tv_integral_ticket_name);
			holder.tv_integral_num=(TextView) convertView.findViewById(R.id.tv_integral_num);
			holder.tv_integral_exchange=(TextView) convertView.findViewById(R.id.tv_integral_exchange);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Image loading from the item's URL is delegated to the shared ImageLoader singleton,
		// which must be initialised with a configuration before any row binds.
		ImageLoader.getInstance().displayImage(list.get(position).getImg1(), holder.iv_integral_image);
		holder.tv_integral_ticket_name.setText(list.get(position).getName());
		holder.tv_integral_num.setText(list.get(position).getIntegral());
		holder.tv_integral_exchange.setOnClickListener(new View.OnClickListener() {//兑换
			@Override
			public void onClick(View v) {
				showDialog(list.get(position).getId());
			}
		});
		return convertView;
	}
	/**
	 * Reuses the logout dialog layout, relabelling its title, message and both buttons for
	 * redemption. The confirm listener captures the item id.
	 */
	private void showDialog(final String id)//兑换弹框
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		View view = LayoutInflater.from(activity).inflate(R.layout.dl_myself_logout,null);
		TextView title=(TextView) view.findViewById(R.id.tv_dl_title);
		TextView content=(TextView) view.findViewById(R.id.tv_dl_content);
		TextView miss=(TextView) view.findViewById(R.id.tv_dl_miss);//取消
		TextView ok=(TextView) view.findViewById(R.id.tv_dl_ok);//确定
		ok.setText("兑换");
		miss.setText("取消");
		title.setText("提示");
		content.setText("兑换商品");
		miss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PostService post = new PostService();
				// The request code INTEGRAL_SHOPPING is what done switches on to recognise this
				// reply.
				post.integralShopping(IntegralTicketAdapter.this, NetCode.INTEGRAL_SHOPPING, id);
				// The dialog closes right after the request is sent, without waiting for the
				// reply.
				alertDialog.dismiss();
			}
		});
		builder.setView(view);
		// builder.show creates and displays the dialog in one step. Its result is stored so the
		// listeners above can dismiss it.
		alertDialog=builder.show();
	}
	class Holder
	{
		ImageView iv_integral_image;//图片
		TextView tv_integral_ticket_name;//商品名字
		TextView tv_integral_num;//积分
		TextView tv_integral_exchange;//兑换
	}
	@Override
	public void done(String msg, int state, String data) {
		// Only the redemption request code is handled; any other state is ignored.
		switch (state) {
		case NetCode.INTEGRAL_SHOPPING:
			Log.e("huy", data);
			ToastUtil.showShort(activity, msg);
			// Redraws the rows from the current list; nothing in this method changes the list.
			notifyDataSetChanged();
			break;

		default:
			break;
		}
		
	}
	@Override
	public void error(String error) {
		if(error!=null)
		{
			ToastUtil.showShort(activity, error);
		}
	}
}
