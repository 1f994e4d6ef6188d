/*
 * Lets the user publish a listing in the category named by the "title" intent extra. It loads the
 * city's areas and, for four of the titles, a classification list, then lets the user pick an
 * area, a classification and photos before sending the form through PostService. Every request
 * passes this activity as its callback, and done() routes each reply by its NetCode flag: it fills
 * a bean list and adapter, records an uploaded image URL, or shows the server message and closes
 * after a publish. Picked values sit in fields (area, houseType, imageList) that the post methods
 * read later, so pickers and uploads must finish before submitting.
 */
package com.bm.activity.push_message;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.adapter.CarAdapter;
import com.bm.adapter.FindAreaAdapter;
import com.bm.adapter.PetAdapter;
import com.bm.adapter.PushGoodsGridAdapter;
import com.bm.adapter.RecruitClassificationAdapter;
import com.bm.adapter.SecondAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.ClassificationAllJobBean;
import com.bm.bean.FindAreaBean;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.exception.ServiceRulesException;
import com.bm.functionModule.PhotoPicDialog.PhotoDialogShow;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.FileUtil;
import com.bm.util.JsonUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.util.Util;
import com.bm.volley.ServiceResponseCallback;
import com.bm.widget.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushGoodsActivity extends BaseActivity implements
		View.OnClickListener, ServiceResponseCallback {
	/**
	 * Form inputs that check() and every post method read as trimmed text.
	 */
	private EditText ed_push_title_name, ed_push_cost, ed_push_detail,
			ed_push_linkman, ed_push_phone;
	/**
	 * ed_push_address is a TextView that only the area picker fills, so check() is really testing
	 * that an area was chosen.
	 */
	private TextView ed_push_address, ed_push_classification, tv_push_ok;
	/**
	 * Hidden when the title is "其他", which has no classification picker.
	 */
	private LinearLayout ll_push_good_other;
	private GridView gv;
	/**
	 * Holds whichever picker dialog was shown last; each picker's item click dismisses through
	 * this field, which builder.show() assigns before any item can be tapped.
	 */
	private AlertDialog alertDialog;
	private RecruitClassificationAdapter adapter;
	private FindAreaAdapter areaAdapter;
	private SecondAdapter secondAdapter;
	private CarAdapter carAdapter;
	private PetAdapter petAdapter;
	/**
	 * Filled from server replies in done(); each picker indexes its list by grid position, so the
	 * list must stay the one handed to its adapter.
	 */
	private ArrayList<ClassificationAllJobBean> houseBeans = new ArrayList<ClassificationAllJobBean>();
	private ArrayList<ClassificationAllJobBean> secondBeans = new ArrayList<ClassificationAllJobBean>();
	private ArrayList<ClassificationAllJobBean> carBeans = new ArrayList<ClassificationAllJobBean>();
	private ArrayList<ClassificationAllJobBean> petBeans = new ArrayList<ClassificationAllJobBean>();
	/**
	 * Areas of the current city, indexed the same way by the area picker.
	 */
	private ArrayList<FindAreaBean> findAreaBeans = new ArrayList<FindAreaBean>();
	/**
	 * Server URLs returned by image uploads; the posts send its toString form, e.g. two URLs
	 * become "[u1, u2]".
	 */
	private ArrayList<String> imageList = new ArrayList<String>();
	private Activity activity;
	/**
	 * title selects the category for loading, picking and posting; area is the chosen area id and
	 * stays null until the area picker is used; houseType is the value from whichever
	 * classification picker ran and goes to all four category posts.
	 */
	private String city, title, titleName, houseType, area, price;
	private String address, linkman, phone, descript;
	private PushGoodsGridAdapter imgAdapter;
	private FileUtil fileUtil = null;
	/**
	 * The last saved photo; photo() writes these and passes them to the upload call.
	 */
	private File file = null;
	private ImageView img;
	private String fileName = null;
	/**
	 * Thumbnail strings shown in the grid; its size is what limits how many photos can be added.
	 */
	private ArrayList<String> imgList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView(R.layout.ac_push_goods);
		activity = this;

		// City name used for the area lookup and sent with every post.
		city = PreferencesUtil.getStringPreferences(this, "city");

		// title must be read before findViewByID() and getData(), both of which call title.equals.
		if (getIntent() != null) {
			title = getIntent().getStringExtra("title");
			Log.e("huy", title);
		}
		// Pan the window rather than resize it, so the focused field stays visible above the
		// keyboard.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// Views and adapters are created before any request goes out, so done() always finds the
		// adapters it calls setList on.
		findViewByID();
		getAddress();
		getData();
	}

	/**
	 * The reply comes back to done() under PUSH_FIND_AREA.
	 */
	private void getAddress() {
		PostService post = new PostService();
		post.findArea(this, NetCode.PUSH_FIND_AREA, city);
	}

	/**
	 * Only the four titles that have a classification picker request a list; any other title
	 * requests nothing.
	 */
	private void getData() {
		if (title.equals("二手物品")) {
			PostService post = new PostService();
			post.secondClassification(this, NetCode.PUSH_SECOND_CLASSIFICATION);
		}
		if (title.equals("房产")) {
			PostService post = new PostService();
			post.houseClassification(this, NetCode.PUSH_HOUSE_CLASSIFICATION);
		}
		if (title.equals("车辆")) {
			PostService post = new PostService();
			post.carClassification(this, NetCode.PUSH_CAR_CLASSIFICATION);
		}
		if (title.equals("宠物")) {
			PostService post = new PostService();
			post.petClassification(this, NetCode.PUSH_PET_CLASSIFICATION);
		}

	}

	private void findViewByID() {
		// tv_center is inherited from BaseActivity and shows the category title in the header.
		tv_center.setText(title);
		ed_push_title_name = findEditTextById(R.id.ed_push_title_name);
		ed_push_cost = findEditTextById(R.id.ed_push_cost);
		ed_push_detail = findEditTextById(R.id.ed_push_detail);
		ed_push_address = findTextViewById(R.id.ed_push_address);
		ed_push_linkman = findEditTextById(R.id.ed_push_linkman);
		ed_push_phone = findEditTextById(R.id.ed_push_phone);

		ll_push_good_other = (LinearLayout) findViewById(R.id.ll_push_good_other);

		ed_push_address.setOnClickListener(this);
		ed_push_classification = findTextViewById(R.id.ed_push_classification);
		ed_push_classification.setOnClickListener(this);
		gv = (GridView) findViewById(R.id.gv_push_goods_photo);

		tv_push_ok = findTextViewById(R.id.tv_push_ok);
		tv_push_ok.setOnClickListener(this);

		img = findImageViewById(R.id.iv_push_goods_photo);
		img.setOnClickListener(this);
		imgAdapter = new PushGoodsGridAdapter(this);

		adapter = new RecruitClassificationAdapter(this);
		areaAdapter = new FindAreaAdapter(this);
		secondAdapter = new SecondAdapter(this);
		carAdapter = new CarAdapter(this);
		petAdapter = new PetAdapter(this);

		if (title.equals("其他")) {
			ll_push_good_other.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ed_push_address:
			address();
			break;
		// The four category titles post only when check() passes; "其他" is tested outside check(),
		// so it goes straight to postOther, whose only requirement is an uploaded image.
		case R.id.tv_push_ok:
			if (check()) {
				if (title.equals("房产")) {
					postHouse();
				}
				if (title.equals("二手物品")) {
					postSecond();
				}
				if (title.equals("车辆")) {
					postCar();
				}
				if (title.equals("宠物")) {
					postPet();
				}

			}
			if (title.equals("其他")) {
				postOther();
			}
			break;
		case R.id.iv_push_goods_photo:
			// Opens the picker while fewer than five thumbnails exist: at 4 the size test passes
			// and a fifth is added, and at 5 it stops.
			if (imgList.size() <= 4) {
				photo();
			}

			break;
		// Titles without a classification list show no picker.
		case R.id.ed_push_classification:
			if (title.equals("房产")) {
				houseClassification();
			}
			if (title.equals("二手物品")) {
				secondClassification();
			}
			if (title.equals("车辆")) {
				carClassification();
			}
			if (title.equals("宠物")) {
				petClassification();
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Sends the form for the "其他" title; the area and city go along even though no area test runs
	 * first.
	 */
	private void postOther() {
		titleName = ed_push_title_name.getText().toString().trim();
		price = ed_push_cost.getText().toString().trim();
		address = ed_push_address.getText().toString().trim();
		linkman = ed_push_linkman.getText().toString().trim();
		phone = ed_push_phone.getText().toString().trim();
		descript = ed_push_detail.getText().toString().trim();
		// imageList grows only when an upload reply arrives, so a photo still uploading does not
		// satisfy this test.
		if (imageList.size() > 0) {
			PostService post = new PostService();
			post.pushOther(this, NetCode.PUSH_MESSAGE_OTHER, titleName, area, city,
					String.valueOf(imageList), price, address, linkman, phone,
					descript);
		} else {
			ToastUtil.showShort(this, "请上传图片");
		}

	}

	/**
	 * The four category posts read the same fields and differ only in the PostService method and
	 * flag; the reply comes back to done() under that flag.
	 */
	private void postHouse() {
		titleName = ed_push_title_name.getText().toString().trim();
		price = ed_push_cost.getText().toString().trim();
		address = ed_push_address.getText().toString().trim();
		linkman = ed_push_linkman.getText().toString().trim();
		phone = ed_push_phone.getText().toString().trim();
		descript = ed_push_detail.getText().toString().trim();

		PostService post = new PostService();
		post.pushHouse(this, NetCode.PUSH_HOUSE, titleName, area, city,
				String.valueOf(imageList), price, houseType, address, linkman,
				phone, descript);
	}

	/**
	 * houseType here holds the value set by the second-hand classification picker.
	 */
	private void postSecond() {
		titleName = ed_push_title_name.getText().toString().trim();
		price = ed_push_cost.getText().toString().trim();
		address = ed_push_address.getText().toString().trim();
		linkman = ed_push_linkman.getText().toString().trim();
		phone = ed_push_phone.getText().toString().trim();
		descript = ed_push_detail.getText().toString().trim();

		PostService post = new PostService();
		post.secondPush(this, NetCode.PUSH_SECOND, titleName, area, city,
				String.valueOf(imageList), price, houseType, address, linkman,
				phone, descript);
	}

	/**
	 * Same flow as postHouse, carrying the car picker's value in houseType.
	 */
	private void postCar() {
		titleName = ed_push_title_name.getText().toString().trim();
		price = ed_push_cost.getText().toString().trim();
		address = ed_push_address.getText().toString().trim();
		linkman = ed_push_linkman.getText().toString().trim();
		phone = ed_push_phone.getText().toString().trim();
		descript = ed_push_detail.getText().toString().trim();

		PostService post = new PostService();
		post.pushCar(this, NetCode.PUSH_CAR, titleName, area, city,
				String.valueOf(imageList), price, houseType, address, linkman,
				phone, descript);
	}

	/**
	 * Same flow as postHouse, carrying the pet picker's value in houseType.
	 */
	private void postPet() {
		titleName = ed_push_title_name.getText().toString().trim();
		price = ed_push_cost.getText().toString().trim();
		address = ed_push_address.getText().toString().trim();
		linkman = ed_push_linkman.getText().toString().trim();
		phone = ed_push_phone.getText().toString().trim();
		descript = ed_push_detail.getText().toString().trim();

		PostService post = new PostService();
		post.pushPet(this, NetCode.PUSH_PET, titleName, area, city,
				String.valueOf(imageList), price, houseType, address, linkman,
				phone, descript);
	}

	/**
	 * Tests fields in order (title, area, price, linkman, phone) and toasts only the first empty
	 * one; price is not parsed, so any non-blank text passes.
	 */
	private boolean check() {
		boolean flag = false;
		if (ed_push_title_name.getText().toString().trim().length() < 1) {
			ToastUtil.showShort(this, "请输入标题");
		} else {
			if (ed_push_address.getText().toString().trim().length() < 1) {
				ToastUtil.showShort(this, "请选择区域");
			} else {
				if (ed_push_cost.getText().toString().trim().length() < 1) {
					ToastUtil.showShort(this, "请输入价格");
				} else {
					if (ed_push_linkman.getText().toString().trim().length() < 1) {
						ToastUtil.showShort(this, "请填写联系人");
					} else {
						if (ed_push_phone.getText().toString().trim().length() < 1) {
							ToastUtil.showShort(this, "请填写联系号码");
						} else {
							flag = true;
						}
					}
				}
			}
		}

		return flag;
	}

	/**
	 * The dialog returns a bitmap, which is turned into a thumbnail string and saved to a file
	 * that is then uploaded.
	 */
	private void photo() {
		PhotoDialogShow dailog = new PhotoDialogShow(this);
		dailog.setAppFile("appFile");
		dailog.setFileName("fileName");
		dailog.setFilePath("filePath");
		dailog.setTitleName("添加图片");
		dailog.setGravity(Gravity.BOTTOM);
		dailog.setPhotoPicCallBack(new PhotoDialogShow.PhotoPicCallBack() {

			@Override
			public void getBitmap(Bitmap bitmap) {
				String img = Util.convertIconToString(bitmap);

				try {

					fileUtil = new FileUtil();
					// Each capture saves under the same folder and file name, so fileName and file
					// point to the newest photo.
					file = fileUtil.saveBitmapToFile(bitmap, "test",
							"avatar.jpg");
					fileName = file.getPath().trim();
				} catch (ServiceRulesException e) {
					e.printStackTrace();
					ToastUtil.showShort(PushGoodsActivity.this, e.getMessage());
					return;
				}

				// The thumbnail is added before the upload reply arrives, so imgList can run ahead
				// of imageList.
				setImg(img);

				PostService post = new PostService();
				// The reply comes back to done() under GET_IMAGE_URL.
				post.getImageUrl(PushGoodsActivity.this, fileName, file, NetCode.GET_IMAGE_URL);
			}
		});
		dailog.show();
	}

	private void setImg(String str) {
		imgList.add(str.trim());
		imgAdapter.setList(imgList);
		// Setting the adapter again makes the grid rebind to the updated list.
		gv.setAdapter(imgAdapter);

	}

	/**
	 * Shows a grid of house classifications; tapping one writes its name to the label and its
	 * value to houseType. If the reply has not yet arrived, the grid is empty.
	 */
	private void houseClassification() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		View view = LayoutInflater.from(activity).inflate(
				R.layout.dl_recruitment, null);
		MyGridView gv = (MyGridView) view.findViewById(R.id.gv_dl_recruitment);
		gv.setAdapter(adapter);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				ed_push_classification.setText(houseBeans.get(position).getName());
				houseType = houseBeans.get(position).getValue();
				alertDialog.dismiss();
			}
		});

		builder.setView(view);
		alertDialog = builder.show();

	}

	/**
	 * Same picker built over the second-hand list and its adapter.
	 */
	private void secondClassification() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		View view = LayoutInflater.from(activity).inflate(
				R.layout.dl_recruitment, null);
		MyGridView gv = (MyGridView) view.findViewById(R.id.gv_dl_recruitment);
		gv.setAdapter(secondAdapter);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				ed_push_classification.setText(secondBeans.get(position).getName());
				houseType = secondBeans.get(position).getValue();
				alertDialog.dismiss();
			}
		});

		builder.setView(view);
		alertDialog = builder.show();

	}

	/**
	 * Same picker built over the car list and its adapter.
	 */
	private void carClassification() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		View view = LayoutInflater.from(activity).inflate(
				R.layout.dl_recruitment, null);
		MyGridView gv = (MyGridView) view.findViewById(R.id.gv_dl_recruitment);
		gv.setAdapter(carAdapter);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				ed_push_classification.setText(carBeans.get(position).getName());
				houseType = carBeans.get(position).getValue();
				alertDialog.dismiss();
			}
		});

		builder.setView(view);
		alertDialog = builder.show();

	}

	/**
	 * Same picker built over the pet list and its adapter.
	 */
	private void petClassification() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		View view = LayoutInflater.from(activity).inflate(
				R.layout.dl_recruitment, null);
		MyGridView gv = (MyGridView) view.findViewById(R.id.gv_dl_recruitment);
		gv.setAdapter(petAdapter);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				ed_push_classification.setText(petBeans.get(position).getName());
				houseType = petBeans.get(position).getValue();
				alertDialog.dismiss();
			}
		});

		builder.setView(view);
		alertDialog = builder.show();

	}

	/**
	 * Area picker; the visible name goes to ed_push_address and the area id to area, which every
	 * post sends.
	 */
	private void address() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		View view = LayoutInflater.from(activity).inflate(
				R.layout.dl_recruitment, null);
		MyGridView gv = (MyGridView) view.findViewById(R.id.gv_dl_recruitment);
		gv.setAdapter(areaAdapter);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				ed_push_address.setText(findAreaBeans.get(position).getArea_name());
				area = findAreaBeans.get(position).getArea_id();
				alertDialog.dismiss();
			}
		});

		builder.setView(view);
		alertDialog = builder.show();

	}

	@Override
	public void done(String suc, int flag, String result) {
		// flag is the NetCode that the matching PostService call was given, which is how each
		// reply finds its handler.
		switch (flag) {
		case NetCode.GET_IMAGE_URL:
			// Takes the "photoUrl" field of the upload reply.
			String img = JsonUtil.getString(result, "photoUrl");
			imageList.add(img);
			Log.e("huy", imageList.toString());
			break;
		case NetCode.PUSH_HOUSE_CLASSIFICATION:
			// Clearing first keeps the list equal to the latest reply if the request runs again.
			houseBeans.clear();
			try {
				JSONObject obj = new JSONObject(result);
				// A reply that is not JSON or has no "list" array throws JSONException, which is
				// printed; the list then stays empty.
				JSONArray array = obj.getJSONArray("list");
				Gson gson = new Gson();
				List<ClassificationAllJobBean> listBeans = gson.fromJson(
						array.toString(),
						new TypeToken<List<ClassificationAllJobBean>>() {
						}.getType());
				houseBeans.addAll(listBeans);
				adapter.setList(houseBeans);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case NetCode.PUSH_SECOND_CLASSIFICATION:
			secondBeans.clear();
			try {
				JSONObject obj = new JSONObject(result);
				JSONArray array = obj.getJSONArray("list");
				Gson gson = new Gson();
				List<ClassificationAllJobBean> listBeans = gson.fromJson(
						array.toString(),
						new TypeToken<List<ClassificationAllJobBean>>() {
						}.getType());
				secondBeans.addAll(listBeans);
				secondAdapter.setList(secondBeans);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case NetCode.PUSH_CAR_CLASSIFICATION:
			carBeans.clear();
			try {
				JSONObject obj = new JSONObject(result);
				JSONArray array = obj.getJSONArray("list");
				Gson gson = new Gson();
				List<ClassificationAllJobBean> listBeans = gson.fromJson(
						array.toString(),
						new TypeToken<List<ClassificationAllJobBean>>() {
						}.getType());
				carBeans.addAll(listBeans);
				carAdapter.setList(carBeans);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case NetCode.PUSH_PET_CLASSIFICATION:
			petBeans.clear();
			try {
				JSONObject obj = new JSONObject(result);
				JSONArray array = obj.getJSONArray("list");
				Gson gson = new Gson();
				List<ClassificationAllJobBean> listBeans = gson.fromJson(
						array.toString(),
						new TypeToken<List<ClassificationAllJobBean>>() {
						}.getType());
				petBeans.addAll(listBeans);
				petAdapter.setList(petBeans);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case NetCode.PUSH_FIND_AREA:
			try {
				JSONObject object = new JSONObject(result);
				JSONArray array = object.getJSONArray("list");
				Gson gson = new Gson();
				List<FindAreaBean> listBeans = gson.fromJson(array.toString(),
						new TypeToken<List<FindAreaBean>>() {
						}.getType());
				// Areas are appended without clearing; getAddress() runs once per onCreate.
				findAreaBeans.addAll(listBeans);
				areaAdapter.setList(findAreaBeans);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		// A publish success shows the server's message and closes the screen.
		case NetCode.PUSH_HOUSE:
			Log.e("huy", result);
			ToastUtil.showShort(this, suc);
			finish();
			break;
		case NetCode.PUSH_SECOND:
			Log.e("huy", result);
			ToastUtil.showShort(this, suc);
			finish();
			break;
		case NetCode.PUSH_CAR:
			Log.e("huy", result);
			ToastUtil.showShort(this, suc);
			finish();
			break;
		case NetCode.PUSH_PET:
			Log.e("huy", result);
			ToastUtil.showShort(this, suc);
			finish();
			break;
		case NetCode.PUSH_MESSAGE_OTHER:
			Log.e("huy", result);
			ToastUtil.showShort(this, suc);
			finish();
			break;
		default:
			break;

		}
	}

	@Override
	public void error(String str) {
		if (str != null) {
			ToastUtil.showShort(PushGoodsActivity.this, str);
		}

	}
}
