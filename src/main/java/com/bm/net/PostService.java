/*
 * Builds the form parameters for each server endpoint and hands them to the request helpers
 * inherited from BaseService. Every method creates a fresh string map, copies its arguments into
 * it under the server's key names, and sometimes adds fixed values such as a page size or a task
 * id. Many methods also read the logged-in user's id through App.getUserData() and send it as
 * memberId. Most methods write one or more Log.e lines. Each method then makes exactly one call:
 * postMap with a NetAddress constant, the callback, the map and the request id, or postFile for
 * the two upload methods.
 */
package com.bm.net;

import android.util.Log;

import com.bm.app.App;
import com.bm.volley.BaseService;
import com.bm.volley.ServiceResponseCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Declares no fields of its own, so one instance can serve any number of requests and nothing
 * carries over from one call to the next. The only outside state read here is the user data held
 * by App, which must contain a userId entry before any method that sends memberId is called.
 */
public class PostService extends BaseService {
	// 每个接口传入监听器和对应的请求标识 what

	// 登录接口
	public void login(ServiceResponseCallback serviceResponse, int what, String username, String password,String address) {
		// Sends three form fields; the address argument goes out under the key city, not address.
		Map<String, String> map = new HashMap<>();
		map.put("loginName", username);
		map.put("loginPass", password);
		map.put("city", address);

		// Log.e writes at error priority under the tag HUYI; only the URL and the username are
		// joined into the message, and the password stays out of the log.
		Log.e("HUYI","URL==" + NetAddress.ZZ_LOGIN +"username="+username);
		// The response reaches serviceResponse together with what, so a screen that fires several
		// requests at one callback can tell them apart by that number.
		postMap(NetAddress.ZZ_LOGIN, serviceResponse, map, what);
	}

	/**
	 * 注册接口
	 */
	public void register(ServiceResponseCallback serviceResponse, int what, String phone, String code, String password) {
		// Puts the phone, code and password arguments into the map as given, with no trimming or
		// checks; a null argument is stored as a null value, which HashMap allows.
		Map<String, String> map = new HashMap<>();
		map.put("phone", phone);
		map.put("code", code);
		map.put("password", password);

		postMap(NetAddress.ZZ_REGISTER, serviceResponse, map, what);
	}

	/**
	 * 获取验证码接口
	 */
	public void getCode(ServiceResponseCallback serviceResponse, int what, String phone) {
		// Sends the phone number as its only field, and the log line repeats that number after the
		// endpoint URL.
		Map<String, String> map = new HashMap<>();
		map.put("phone", phone);
		Log.e("huy", "短信验证码==" + NetAddress.ZZ_GET_MESSAGE + "电话号码=" + phone);
		postMap(NetAddress.ZZ_GET_MESSAGE, serviceResponse, map, what);
	}

	/**
	 * 密码找回接口
	 */
	public void retrievePassword(ServiceResponseCallback serviceResponse, int what, String phone, String code, String newPassword) {
		// The new password is stored under the key string exactly as written below, which must
		// match what the server reads, so keep that spelling unless the server changes too.
		Map<String, String> map = new HashMap<>();
		map.put("phone", phone);
		map.put("code", code);
		map.put("newPassowrd", newPassword);

		postMap(NetAddress.ZZ_RETRIEVE_PASSWORD, serviceResponse, map, what);
	}

	/**
	 * 上传图片，文件接口
	 */

	public void upHeadFile(ServiceResponseCallback serviceResponse, String fileName, File file, int what) {
		// The member id comes from the stored user data rather than a parameter. If no userId
		// entry exists, this passes on whatever get returns, possibly null, as memberId.
		String id = App.getUserData().get("userId");
		Map<String, String> map = new HashMap<>();
		map.put("memberId", id);

		// Concatenating a File calls File.toString, so the log shows the file's path after the
		// URL.
		Log.e("HUYI", "上传图片===" + NetAddress.ZZ_UP_HEAD + file);
		// postFile gets the file name and File object alongside the text map; argument order here
		// is URL, callback, name, file, map, what, with what last, unlike the login-style methods
		// where what comes second in their own parameter lists.
		postFile(NetAddress.ZZ_UP_HEAD, serviceResponse, fileName, file, map, what);

	}

	// 发布相关
	// 上传图片返回图片地址
	public void getImageUrl(ServiceResponseCallback callback, String fileName, File file, int what) {
		// Uploads with an empty parameter map and attaches no memberId, so this call works without
		// reading any user data; the callback receives whatever the server returns for the image.
		Map<String, String> map = new HashMap<>();
		postFile(NetAddress.ZZ_GET_IMAGE_URL,callback, fileName, file, map, what);

	}

	/**
	 * 修改会员头像接口
	 */
	public void upHeadUrl(ServiceResponseCallback serviceResponse, int what, String headImgUrl, String memberId) {
		// The memberId sent to the server is read from App's user data; the memberId parameter is
		// used only in the log line below, so passing a different value does not change the
		// request.
		String id = App.getUserData().get("userId");
		Map<String, String> map = new HashMap<>();
		map.put("headImgUrl", headImgUrl);
		map.put("memberId", id);
		// Logs the caller's memberId argument, which can differ from the id actually put in the
		// map above.
		Log.e("HUYI", NetAddress.ZZ_UP_HEAD_URL + "====headImgUrl====" + headImgUrl + "==memberId==" + memberId);
		postMap(NetAddress.ZZ_UP_HEAD_URL, serviceResponse, map, what);
	}

	/**
	 * 修改会员昵称接口
	 */
	public void changeName(ServiceResponseCallback serviceResponseCallback, int what, String nickName, String memberId) {
		// As in upHeadUrl, the memberId argument only appears in the log; the request carries the
		// stored userId together with the new nickname.
		String id = App.getUserData().get("userId");
		Map<String, String> map = new HashMap<>();
		map.put("nickName", nickName);
		map.put("memberId", id);
		Log.e("HUYI", NetAddress.ZZ_CHANGE_NAME + "==nickName==" + nickName + "===memberId==" + memberId);

		postMap(NetAddress.ZZ_CHANGE_NAME, serviceResponseCallback, map, what);

	}

	/**
	 * 个人中心接口
	 */
	public void myCenter(ServiceResponseCallback serviceResponseCallback, int what, String memberId) {
		// Sends only memberId, taken from the stored user data; the memberId parameter is not read
		// anywhere in this method.
		String id = App.getUserData().get("userId");
		Map<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		postMap(NetAddress.ZZ_MY_CENTER, serviceResponseCallback, hashMap, what);

	}

	/**
	 * 判断是否可以签到接口
	 */
	public void signInfo(ServiceResponseCallback serviceResponseCallback, int what) {
		// Both the member id and the task id are fixed by this method, so callers supply only the
		// callback and request id.
		String id = App.getUserData().get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		// The task id is the constant string "1"; signShare further down sends "2" to the sign
		// endpoint, while sign takes its task id from the caller.
		hashMap.put("taskId", "1");
		postMap(NetAddress.ZZ_SIGN_INFO, serviceResponseCallback, hashMap, what);

	}

	/**
	 * 点击签到接口
	 */
	public void sign(ServiceResponseCallback serviceResponseCallback, int what, String taskId) {
		// Posts to the same NetAddress.ZZ_SIGN endpoint as signShare; the difference between them
		// is only where taskId comes from.
		String id = App.getUserData().get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		hashMap.put("taskId", taskId);
		Log.e("huy", "点击签到url" + NetAddress.ZZ_SIGN + "参数memberId=" + id);
		postMap(NetAddress.ZZ_SIGN, serviceResponseCallback, hashMap, what);

	}

	/**
	 * 本地黄页列表
	 */
	public void yellowList(ServiceResponseCallback serviceResponseCallback, int what, int pageNo, String type, String city, String area) {

		// The page number arrives as an int and is turned into text here; for example pageNo 3
		// becomes "3", while most list methods below take pageNo already as a String.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("pageNo", String.valueOf(pageNo));
		// Pages for this list hold 20 entries, against 10 for tourism and 15 for most other lists
		// in this class.
		hashMap.put("pageSize", "20");
		hashMap.put("type", type);
		hashMap.put("city", city);
		hashMap.put("area", area);
		Log.e("huy", "点击签到url" + NetAddress.ZZ_YELLOW_LIST + "参数type=" + type + "=城市=" + city);
		postMap(NetAddress.ZZ_YELLOW_LIST, serviceResponseCallback, hashMap, what);

	}

	/**
	 * 本地黄页详情接口
	 */
	public void yellowDetail(ServiceResponseCallback serviceResponseCallback, int what, String id) {
		// Detail lookups like this one send a single id field and nothing about the user.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		Log.e("huy", "点击签到url" + NetAddress.ZZ_YELLOW_DETAIL + "参数id=" + id);
		postMap(NetAddress.ZZ_YELLOW_DETAIL, serviceResponseCallback, hashMap, what);

	}

	/**
	 * 本地黄页发布接口
	 */
	public void yellowPush(ServiceResponseCallback serviceResponseCallback, int what, String title, String type, String city, String address, String phone,
			String description, String area) {
		// Builds eight fields, seven from arguments plus memberId from the stored user data, so
		// the caller cannot post under another member's id.
		String id = App.getUserData().get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("title", title);
		hashMap.put("type", type);
		hashMap.put("city", city);
		hashMap.put("address", address);
		hashMap.put("phone", phone);
		hashMap.put("memberId", id);
		hashMap.put("area", area);
		hashMap.put("description", description);
		// Each field is logged on its own line in the order below; description is the only field
		// in the map that is never logged.
		Log.e("huy", "title=" + title);
		Log.e("huy", "type=" + type);
		Log.e("huy", "city=" + city);
		Log.e("huy", "address=" + address);
		Log.e("huy", "phone=" + phone);
		Log.e("huy", "memberId=" + id);
		Log.e("huy", "area=" + area);
		// The map is sent as is after logging; nothing here checks that title, phone or the other
		// fields are non-empty.
		postMap(NetAddress.ZZ_YELLOW_PUSH, serviceResponseCallback, hashMap, what);

	}

	/**
	 * 本地黄页广告图接口
	 */
	public void yellowImage(ServiceResponseCallback serviceResponseCallback, int what, String city, String type, String area) {
		// Sends city, type and area; the log line shows only city and type.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("city", city);
		hashMap.put("type", type);
		hashMap.put("area", area);
		Log.e("huy", "本地黄页广告图 参数" + NetAddress.ZZ_YELLOW_IMAGE + "city ===" + city + "type==" + type);
		postMap(NetAddress.ZZ_YELLOW_IMAGE, serviceResponseCallback, hashMap, what);

	}

	/**
	 * 旅游列表接口
	 */
	public void tourismList(ServiceResponseCallback serviceResponseCallback, int what, String city, String pageNo, String area) {
		// Tourism pages ask for 10 items, and pageNo is passed through as the caller's string
		// without parsing, so a value such as "2" is sent unchanged.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("city", city);
		hashMap.put("pageSize", "10");
		hashMap.put("pageNo", pageNo);
		hashMap.put("area", area);
		Log.e("huy", "旅游列表 参数 ===" + NetAddress.ZZ_TOURISM_LIST + "city ==" + city + "pageNo ===" + pageNo);
		postMap(NetAddress.ZZ_TOURISM_LIST, serviceResponseCallback, hashMap, what);

	}

	/**
	 * 旅游详情
	 */
	public void tourismDetail(ServiceResponseCallback serviceResponseCallback, int what, String tourismId) {
		// The single key here is tourismId, not id as in the other detail methods.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("tourismId", tourismId);
		Log.e("huy", "旅游详情 参数 ==" + NetAddress.ZZ_TOURISM_DETAIL + "tourismId === " + tourismId);
		postMap(NetAddress.ZZ_TOURISM_DETAIL, serviceResponseCallback, hashMap, what);

	}

	/**
	 * 首页广告图
	 */
	public void homePageImage(ServiceResponseCallback callback, int what, String pageNo, String city, String area) {
		// Uses the same four keys as classificationImage further down, but posts them to the home
		// page image endpoint.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("city", city);
		// A page size of 9999 asks for pages of up to 9999 entries, far more than the 15 or 20
		// used by the list methods.
		hashMap.put("pageSize", "9999");
		hashMap.put("pageNo", pageNo);
		hashMap.put("area", area);
		Log.e("huy", "首页广告图 参数 === " + NetAddress.ZZ_HOME_PAGE_IMAGE + "city === " + city + "pageNo ==" + pageNo);
		postMap(NetAddress.ZZ_HOME_PAGE_IMAGE, callback, hashMap, what);

	}

	/**
	 * 首页详情
	 */
	public void homePageDetail(ServiceResponseCallback callback, int what, String id) {
		// Sends only the id of the entry whose details are wanted.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		Log.e("huy", "首页详情 参数 == " + NetAddress.ZZ_HOME_PAGE_DETAIL + "id ===" + id);
		postMap(NetAddress.ZZ_HOME_PAGE_DETAIL, callback, hashMap, what);

	}

	/**
	 * 工作（招聘）首页分类接口 请求参数：无
	 */
	public void allJobs(ServiceResponseCallback callback, int what) {
		// The map stays empty, yet it is still passed to postMap, so the request goes out with no
		// form fields.
		HashMap<String, String> hashMap = new HashMap<>();
		Log.e("huy", "全职招聘分类" + NetAddress.ZZ_CLASSIFICATION_ALL_JOB);
		postMap(NetAddress.ZZ_CLASSIFICATION_ALL_JOB, callback, hashMap, what);

	}

	/**
	 * Same shape as allJobs, an empty map and a log line, but aimed at the part-time category
	 * endpoint.
	 */
	public void partJobs(ServiceResponseCallback callback, int what) {
		HashMap<String, String> hashMap = new HashMap<>();
		Log.e("huy", "兼职招聘" + NetAddress.ZZ_CLASSIFICATION_PART_JOB);
		postMap(NetAddress.ZZ_CLASSIFICATION_PART_JOB, callback, hashMap, what);

	}

	/**
	 * 获取工作列表接口
	 */
	public void allJobList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String area) {
		// Sends type, paging, city and area; pageSize is fixed at 15, so page n covers items
		// 15(n−1)+1 to 15n, e.g. page "2" covers items 16 to 30.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("area", area);
		Log.e("huy", "全国招聘列表 ===" + NetAddress.ZZ_CLASSIFICATION_ALL_JOB_LIST + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap(NetAddress.ZZ_CLASSIFICATION_ALL_JOB_LIST, callback, hashMap, what);

	}

	/**
	 * Builds exactly the same five fields as allJobList; only the endpoint constant and the log
	 * label differ.
	 */
	public void partJobList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("area", area);
		Log.e("huy", "兼职招聘列表 ===" + NetAddress.ZZ_CLASSIFICATION_PART_JOB_LIST + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap(NetAddress.ZZ_CLASSIFICATION_PART_JOB_LIST, callback, hashMap, what);

	}

	// 获取兼职详情
	public void partJobDetail(ServiceResponseCallback callback, int what, String id) {
		// The log records only the URL; the id sent to the server is not printed.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		Log.e("huy", "兼职招聘详情 ===" + NetAddress.ZZ_CLASSIFICATION_PART_JOB_DETAIL);
		postMap(NetAddress.ZZ_CLASSIFICATION_PART_JOB_DETAIL, callback, hashMap, what);

	}

	/**
	 * Mirrors partJobDetail but targets the full-time detail endpoint.
	 */
	public void allJobDetail(ServiceResponseCallback callback, int what, String id) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		Log.e("huy", "全职招聘详情 ===" + NetAddress.ZZ_CLASSIFICATION_ALL_JOB_DETAIL);
		postMap(NetAddress.ZZ_CLASSIFICATION_ALL_JOB_DETAIL, callback, hashMap, what);

	}

	/**
	 * 二手页面接口 获取分类
	 */
	public void secondHand(ServiceResponseCallback callback, int what) {
		// Category fetch with an empty map, like allJobs and house.
		HashMap<String, String> hashMap = new HashMap<>();
		Log.e("huy", "二手===" + NetAddress.ZZ_CLASSIFICATION_SECOND_HAND);
		postMap(NetAddress.ZZ_CLASSIFICATION_SECOND_HAND, callback, hashMap, what);

	}

	/**
	 * 二手列表接口
	 */
	public void secondHandList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String area) {
		// Paging and filter keys match allJobList, with 15 items per page.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("area", area);
		Log.e("huy", "二手信息列表===" + NetAddress.ZZ_CLASSIFICATION_SECOND_HAND_LIST + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap(NetAddress.ZZ_CLASSIFICATION_SECOND_HAND_LIST, callback, hashMap, what);

	}

	/**
	 * 二手详情接口
	 */
	public void secondHandDetail(ServiceResponseCallback callback, int what, String id) {
		// Sends the id and logs it after the URL.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		Log.e("huy", "二手详情 ====" + NetAddress.ZZ_CLASSIFICATION_SECOND_HAND_DETAIL + "==id==" + id);
		postMap(NetAddress.ZZ_CLASSIFICATION_SECOND_HAND_DETAIL, callback, hashMap, what);

	}

	/**
	 * 房产首页分类接口 请求参数：无
	 */

	public void house(ServiceResponseCallback callback, int what) {
		// Another category request with no parameters; the response goes to callback tagged with
		// what.
		HashMap<String, String> hashMap = new HashMap<>();
		Log.e("huy", "房产===" + NetAddress.ZZ_CLASSIFICATION_HOUSE);
		postMap(NetAddress.ZZ_CLASSIFICATION_HOUSE, callback, hashMap, what);

	}

	// 房产列表接口
	public void houseList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String area) {
		// Same five keys and page size of 15 as the other list methods, sent to the house list
		// endpoint.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("area", area);
		Log.e("huy", "二手信息列表===" + NetAddress.ZZ_CLASSIFICATION_HOUSE_LIST + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap(NetAddress.ZZ_CLASSIFICATION_HOUSE_LIST, callback, hashMap, what);

	}

	// 房屋发布接口
	public void pushHouse(ServiceResponseCallback callback, int what, String title, String area, String city, String imgs, String price, String houseType,
			String address, String linkman, String phone, String content) {
		// Sends eleven fields: memberId from the stored user data plus ten arguments; imgs is
		// passed as a single string, so any joining of several image addresses must happen before
		// this call.
		String id = App.getUserData().get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		hashMap.put("title", title);
		hashMap.put("city", city);
		hashMap.put("area", area);
		hashMap.put("imgs", imgs);
		hashMap.put("price", price);
		hashMap.put("houseType", houseType);
		hashMap.put("address", address);
		hashMap.put("linkman", linkman);
		hashMap.put("phone", phone);
		hashMap.put("content", content);
		postMap(NetAddress.ZZ_PUSH_HOUSE, callback, hashMap, what);

	}

	// 房屋详情接口
	public void houseDetail(ServiceResponseCallback callback, int what, String id) {
		// Single-id detail request for a house entry.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		Log.e("huy", "房产详情 ====" + NetAddress.ZZ_CLASSIFICATION_HOUSE_DETAIL + "==id==" + id);
		postMap(NetAddress.ZZ_CLASSIFICATION_HOUSE_DETAIL, callback, hashMap, what);

	}

	// 查询工作年限
	public void workYear(ServiceResponseCallback callback, int what) {
		// Parameterless lookup; the empty map is sent as is.
		HashMap<String, String> hashMap = new HashMap<>();
		Log.e("huy", "查询工作年限 ====" + NetAddress.ZZ_PUSH_FIND_WORK_YEAR);
		postMap(NetAddress.ZZ_PUSH_FIND_WORK_YEAR, callback, hashMap, what);

	}

	// 查询区县

	public void findArea(ServiceResponseCallback callback, int what, String city) {
		// Filters by city only; getArea at the end of the class sends the same single field to a
		// different endpoint constant.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("city", city);
		Log.e("huy", "查询区县====" + NetAddress.ZZ_PUSH_FIND_AREA);
		postMap(NetAddress.ZZ_PUSH_FIND_AREA, callback, hashMap, what);

	}

	// 查询薪资

	public void findSalary(ServiceResponseCallback callback, int what) {
		// Parameterless lookup, same pattern as workYear.
		HashMap<String, String> hashMap = new HashMap<>();
		Log.e("huy", "查询薪资===" + NetAddress.ZZ_PUSH_SALARY);
		postMap(NetAddress.ZZ_PUSH_SALARY, callback, hashMap, what);

	}

	// 全职招聘发布接口

	public void pushAllJob(ServiceResponseCallback callback, int what, String companyName, String jobName, String city, String area, String salary,
			String jobType, String address, String linkman, String phone, String num, String workYear, String education, String ssfl, String shfl, String qtfl,
			String requir) {
		// Reads the stored user id first and logs it before putting it into the map as memberId.
		String id = App.getUserData().get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		Log.e("huy", "memberId=" + id);
		// Seventeen fields in total. The keys ssfl, shfl, qtfl and requir are taken straight from
		// the parameters of the same names and sent unchanged.
		hashMap.put("memberId", id);
		hashMap.put("companyName", companyName);
		hashMap.put("jobName", jobName);
		hashMap.put("city", city);
		hashMap.put("area", area);
		hashMap.put("salary", salary);
		hashMap.put("jobType", jobType);
		hashMap.put("address", address);
		hashMap.put("linkman", linkman);
		hashMap.put("phone", phone);
		hashMap.put("num", num);
		hashMap.put("workYear", workYear);
		hashMap.put("education", education);
		hashMap.put("ssfl", ssfl);
		hashMap.put("shfl", shfl);
		hashMap.put("qtfl", qtfl);
		hashMap.put("requir", requir);
		postMap(NetAddress.ZZ_PUSH_ALL_JOB, callback, hashMap, what);

	}

	// 兼职招聘发布接口
	public void pushPartJob(ServiceResponseCallback callback, int what, String companyName, String jobName, String city, String area, String salary,
			String salaryType, String jobType, String address, String linkman, String phone, String num, String workYear, String education, String Requir) {
		// Fourteen fields. The parameter Requir, with a capital R, is sent under the lowercase key
		// requir, the same key pushAllJob uses.
		String memberId = App.getUserData().get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", memberId);
		hashMap.put("companyName", companyName);
		hashMap.put("jobName", jobName);
		hashMap.put("city", city);
		hashMap.put("area", area);
		hashMap.put("salary", salary);
		hashMap.put("salaryType", salaryType);
		hashMap.put("jobType", jobType);
		hashMap.put("address", address);
		hashMap.put("linkman", linkman);
		hashMap.put("phone", phone);
		hashMap.put("num", num);
		hashMap.put("workYear", workYear);
		hashMap.put("education", education);
		hashMap.put("requir", Requir);
		postMap(NetAddress.ZZ_PUSH_PART_JOB, callback, hashMap, what);

	}

	// 查询薪资类型

	public void salaryType(ServiceResponseCallback callback, int what) {
		// Parameterless lookup with no logging.
		HashMap<String, String> hashMap = new HashMap<>();
		postMap(NetAddress.ZZ_PUSH_PART_SALARY_TYPE, callback, hashMap, what);
	}

	// 兼职招聘分类接口

	public void partJobClassification(ServiceResponseCallback callback, int what) {
		// Empty map, no logging; the category list comes back through callback.
		HashMap<String, String> hashMap = new HashMap<>();
		postMap(NetAddress.ZZ_PUSH_PART_JOB_CLASSIFICATION, callback, hashMap, what);

	}

	// 房产分类接口
	public void houseClassification(ServiceResponseCallback callback, int what) {
		// Same parameterless pattern as partJobClassification, for the house endpoint.
		HashMap<String, String> hashMap = new HashMap<>();
		postMap(NetAddress.ZZ_PUSH_HOUSE_CLASSIFICATION, callback, hashMap, what);

	}

	// 二手信息发布分类

	public void secondClassification(ServiceResponseCallback callback, int what) {
		// Parameterless request for the second-hand categories.
		HashMap<String, String> hashMap = new HashMap<>();
		postMap(NetAddress.ZZ_PUSH_SECOND_CLASSIFICATION, callback, hashMap, what);
	}

	// 二手信息发布接口

	public void secondPush(ServiceResponseCallback callback, int what, String title, String area, String city, String imgs, String price, String secondType,
			String address, String linkman, String phone, String descript) {
		// Same eleven-field layout as pushHouse except that the category goes under secondType and
		// the text under descript rather than houseType and content.
		String id = App.getUserData().get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		hashMap.put("title", title);
		hashMap.put("city", city);
		hashMap.put("area", area);
		hashMap.put("imgs", imgs);
		hashMap.put("price", price);
		hashMap.put("secondType", secondType);
		hashMap.put("address", address);
		hashMap.put("linkman", linkman);
		hashMap.put("phone", phone);
		hashMap.put("descript", descript);
		postMap(NetAddress.ZZ_PUSH_SECOND, callback, hashMap, what);

	}

	// 车辆分类接口

	public void carClassification(ServiceResponseCallback callback, int what) {
		// Parameterless request for the car categories.
		HashMap<String, String> hashMap = new HashMap<>();
		postMap(NetAddress.ZZ_PUSH_CAR_CLASSIFICATION, callback, hashMap, what);

	}

	// 车辆（二手车）发布接口
	public void pushCar(ServiceResponseCallback callback, int what, String title, String area, String city, String imgs, String price, String carType,
			String address, String linkman, String phone, String descript) {
		// Identical layout to secondPush with carType in place of secondType.
		String id = App.getUserData().get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		hashMap.put("title", title);
		hashMap.put("city", city);
		hashMap.put("area", area);
		hashMap.put("imgs", imgs);
		hashMap.put("price", price);
		hashMap.put("carType", carType);
		hashMap.put("address", address);
		hashMap.put("linkman", linkman);
		hashMap.put("phone", phone);
		hashMap.put("descript", descript);
		postMap(NetAddress.ZZ_PUSH_CAR, callback, hashMap, what);

	}

	// 宠物分类接口

	public void petClassification(ServiceResponseCallback callback, int what) {
		// Parameterless request for the pet categories.
		HashMap<String, String> hashMap = new HashMap<>();
		postMap(NetAddress.ZZ_PUSH_PET_CLASSIFICATION, callback, hashMap, what);

	}

	// 宠物发布

	public void pushPet(ServiceResponseCallback callback, int what, String title, String area, String city, String imgs, String price, String petType,
			String address, String linkman, String phone, String descript) {
		// Identical layout to pushCar with petType as the category key.
		String id = App.getUserData().get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		hashMap.put("title", title);
		hashMap.put("city", city);
		hashMap.put("area", area);
		hashMap.put("imgs", imgs);
		hashMap.put("price", price);
		hashMap.put("petType", petType);
		hashMap.put("address", address);
		hashMap.put("linkman", linkman);
		hashMap.put("phone", phone);
		hashMap.put("descript", descript);
		postMap(NetAddress.ZZ_PUSH_PET, callback, hashMap, what);

	}

	// 家政分类接口

	public void houseKeepingClassification(ServiceResponseCallback callback, int what) {
		// Parameterless request for the housekeeping categories.
		HashMap<String, String> hashMap = new HashMap<>();
		postMap(NetAddress.ZZ_PUSH_HOUSEKEEPING_CLASSIFICATION, callback, hashMap, what);

	}

	/**
	 * 家政发布
	 */
	public void pushHouseKeeping(ServiceResponseCallback callback, int what, String title, String area, String city, String homeType, String serviceRange,
			String specialService, String descript, String address, String phone) {
		// Ten fields; unlike the other publish methods there is no imgs, price or linkman, and
		// homeType, serviceRange and specialService are sent instead.
		String id = App.getUserData().get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		hashMap.put("title", title);
		hashMap.put("city", city);
		hashMap.put("area", area);
		hashMap.put("homeType", homeType);
		hashMap.put("serviceRange", serviceRange);
		hashMap.put("specialService", specialService);
		hashMap.put("descript", descript);
		hashMap.put("address", address);
		hashMap.put("phone", phone);
		postMap(NetAddress.ZZ_PUSH_HOUSEKEEPING, callback, hashMap, what);

	}

	// 车辆列表

	public void carList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String area) {
		// Car list with the usual type, pageSize 15, pageNo, city and area.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("area", area);
		Log.e("huy", "车辆列表 == " + NetAddress.ZZ_CLASSIFICATION_CAR_LIST + "type =" + type + "pageNo" + pageNo + "city=" + city);
		postMap(NetAddress.ZZ_CLASSIFICATION_CAR_LIST, callback, hashMap, what);

	}

	// 宠物列表

	public void petList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String area) {
		// Pet list, same five keys as carList.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("area", area);
		Log.e("huy", "宠物列表 == " + NetAddress.ZZ_CLASSIFICATION_PET_LIST + "type =" + type + "pageNo" + pageNo + "city=" + city);
		postMap(NetAddress.ZZ_CLASSIFICATION_PET_LIST, callback, hashMap, what);

	}

	// 家政列表
	public void houseKeepingList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String area) {
		// Housekeeping list, same five keys as carList.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("area", area);
		Log.e("huy", "家政列表 == " + NetAddress.ZZ_CLASSIFICATION_HOUSEKEEPING_LIST + "type =" + type + "pageNo" + pageNo + "city=" + city);
		postMap(NetAddress.ZZ_CLASSIFICATION_HOUSEKEEPING_LIST, callback, hashMap, what);

	}

	// 车辆详情
	public void carDetail(ServiceResponseCallback callback, int what, String id) {
		// Detail request by id for a car entry.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		Log.e("huy", "车辆详情 ====" + NetAddress.ZZ_CLASSIFICATION_CAR_DETAIL + "==id==" + id);
		postMap(NetAddress.ZZ_CLASSIFICATION_CAR_DETAIL, callback, hashMap, what);

	}

	// 宠物详情

	public void petDetail(ServiceResponseCallback callback, int what, String id) {
		// Detail request by id for a pet entry.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		Log.e("huy", "宠物详情 ===" + NetAddress.ZZ_CLASSIFICATION_PET_DETAIL + "==id==" + id);
		postMap(NetAddress.ZZ_CLASSIFICATION_PET_DETAIL, callback, hashMap, what);

	}

	// 家政详情
	public void homeDetail(ServiceResponseCallback callback, int what, String id) {
		// Detail request by id for a housekeeping entry.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		Log.e("huy", "家政详情 == " + NetAddress.ZZ_CLASSIFICATION_HOME_DETAIL + "==id==" + id);
		postMap(NetAddress.ZZ_CLASSIFICATION_HOME_DETAIL, callback, hashMap, what);

	}

	// 文字简介接口
	public void text(ServiceResponseCallback callback, int what, String city, String type, String area) {
		// Sends city, type and area to the text endpoint; the area value is sent but not logged.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("city", city);
		hashMap.put("type", type);
		hashMap.put("area", area);
		Log.e("huy", "文字简介 == " + NetAddress.ZZ_TEXT + " city==" + city + "==type==" + type);
		postMap(NetAddress.ZZ_TEXT, callback, hashMap, what);

	}

	// 积分对话列表
	public void integralList(ServiceResponseCallback callback, int what, String pageNo, String city, String area) {
		// No type key here: the points list is filtered only by city and area, 15 per page.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("area", area);
		Log.e("huy", "积分对话列表 == " + NetAddress.ZZ_INTEGRAL_LIST + "city==" + city + "==pageNo==");
		postMap(NetAddress.ZZ_INTEGRAL_LIST, callback, hashMap, what);

	}

	// 积分详情接口
	public void integralDetail(ServiceResponseCallback callback, int what, String id) {
		// Sends the id of one points item.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		Log.e("huy", "积分兑换详情===" + NetAddress.ZZ_INTEGRAL_DETAIL + "==id==" + id);
		postMap(NetAddress.ZZ_INTEGRAL_DETAIL, callback, hashMap, what);

	}

	// 兑换商品接口
	public void integralShopping(ServiceResponseCallback callback, int what, String goodsId) {
		// Needs both the stored user id and the goods id, so it relies on user data being present
		// just as the publish methods do.
		String id = App.getUserData().get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		hashMap.put("goodsId", goodsId);
		Log.e("huy", "兑换商品===" + NetAddress.ZZ_INTEGRAL_SHOPPING + "==goodsId==" + goodsId);
		postMap(NetAddress.ZZ_INTEGRAL_SHOPPING, callback, hashMap, what);

	}

	// 意见反馈接口
	public void feedBack(ServiceResponseCallback callback, int what, String content) {
		// The feedback text is sent but not written to the log.
		String id = App.getUserData().get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		hashMap.put("content", content);
		Log.e("huy", "意见反馈 === " + NetAddress.ZZ_FEEDBACK);
		postMap(NetAddress.ZZ_FEEDBACK, callback, hashMap, what);

	}

	// 我的发布接口
	public void myPush(ServiceResponseCallback callback, int what) {
		// Asks for the current member's posts using only the stored user id.
		String id = App.getUserData().get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		Log.e("huy", "我的发布 === " + NetAddress.ZZ_MY_PUSH);
		postMap(NetAddress.ZZ_MY_PUSH, callback, hashMap, what);

	}

	// 删除我的发布
	public void deleteMyPush(ServiceResponseCallback callback, int what, String id, String express) {
		// Identifies the post by id and express only; no memberId is added, so the server receives
		// nothing about which user asked.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		hashMap.put("express", express);
		Log.e("huy", "删除我的发布==" + NetAddress.ZZ_DELETE_MY_PUSH);
		postMap(NetAddress.ZZ_DELETE_MY_PUSH, callback, hashMap, what);

	}

	// 保存最近访问城市
	public void saveCity(ServiceResponseCallback callback, int what, String city, String area) {
		// The area argument is sent under the key cs, while city keeps its own name.
		String id = App.getUserData().get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		hashMap.put("city", city);
		hashMap.put("cs", area);
		Log.e("huy", "保存最近访问的城市 === " + NetAddress.ZZ_SAVE_CITY + "==city==" + city);
		postMap(NetAddress.ZZ_SAVE_CITY, callback, hashMap, what);

	}

	// 查看最近访问的城市
	public void searchCity(ServiceResponseCallback callback, int what) {
		// Reads back using only memberId; any city stored by saveCity is looked up on the server
		// side.
		String id = App.getUserData().get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		Log.e("huy", "查看最近访问的城市 ==" + NetAddress.ZZ_SEARCH_CITY);
		postMap(NetAddress.ZZ_SEARCH_CITY, callback, hashMap, what);

	}

	// 热门城市
	public void hotCity(ServiceResponseCallback callback, int what, String city) {
		// Sends the city alone and logs only the URL.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("city", city);
		Log.e("huy", "热门城市 == " + NetAddress.ZZ_HOT_CITY);
		postMap(NetAddress.ZZ_HOT_CITY, callback, hashMap, what);

	}

	// 等待页
	public void cityShow(ServiceResponseCallback callback, int what, String city, String area) {
		// Sends city and area to the city-show endpoint and logs the city.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("city", city);
		hashMap.put("area", area);
		Log.e("huy", "等待页" + NetAddress.ZZ_CITY_SHOW + "==city==" + city);
		postMap(NetAddress.ZZ_CITY_SHOW, callback, hashMap, what);

	}

	/**
	 * Same fields as yellowList plus title, with the int pageNo converted the same way, e.g. 1
	 * becomes "1", and 20 items per page.
	 */
	public void yellowSearch(ServiceResponseCallback callback, int what, String title, int pageNo, String type, String city, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("pageNo", String.valueOf(pageNo));
		hashMap.put("pageSize", "20");
		hashMap.put("type", type);
		hashMap.put("city", city);
		hashMap.put("title", title);
		hashMap.put("area", area);
		Log.e("huy", "黄页搜索" + NetAddress.ZZ_YELLOW_SEARCH + "参数type=" + type + "=城市=" + city);
		postMap(NetAddress.ZZ_YELLOW_SEARCH, callback, hashMap, what);

	}

	/**
	 * Adds a title search term to the allJobList fields while keeping 15 per page.
	 */
	public void allJobSearchList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String title, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("title", title);
		hashMap.put("area", area);
		Log.e("huy", "全国招聘列表 ===" + NetAddress.ZZ_ALL_JOB_SEARCH_LIST + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap(NetAddress.ZZ_ALL_JOB_SEARCH_LIST, callback, hashMap, what);

	}

	/**
	 * Replaces the title of allJobSearchList with salaryType as the filter; the other five keys
	 * stay the same.
	 */
	public void allJobConditionList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String salaryType, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("salaryType", salaryType);
		hashMap.put("area", area);
		Log.e("huy", "全国招聘列表 ===" + NetAddress.ZZ_ALL_JOB_CONDITION + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap(NetAddress.ZZ_ALL_JOB_CONDITION, callback, hashMap, what);

	}

	/**
	 * Part-time counterpart of allJobSearchList, same six keys.
	 */
	public void partJobSearchList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String title, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("title", title);
		hashMap.put("area", area);
		Log.e("huy", "兼职招聘列表 ===" + NetAddress.ZZ_PART_JOB_SEARCH_LIST + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap(NetAddress.ZZ_PART_JOB_SEARCH_LIST, callback, hashMap, what);

	}

	/**
	 * Part-time counterpart of allJobConditionList, filtering by salaryType.
	 */
	public void partJobConditionList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String salaryType, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("salaryType", salaryType);
		hashMap.put("area", area);
		Log.e("huy", "兼职招聘列表 ===" + NetAddress.ZZ_PART_JOB_CONDITION + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap(NetAddress.ZZ_PART_JOB_CONDITION, callback, hashMap, what);

	}

	// 其他信息发布
	public void pushOther(ServiceResponseCallback callback, int what, String title, String area, String city, String imgs, String price, String address,
			String linkman, String phone, String descript) {
		// Ten fields, the same as secondPush but without any category key.
		String id = App.getUserData().get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		hashMap.put("title", title);
		hashMap.put("city", city);
		hashMap.put("area", area);
		hashMap.put("imgs", imgs);
		hashMap.put("price", price);
		hashMap.put("address", address);
		hashMap.put("linkman", linkman);
		hashMap.put("phone", phone);
		hashMap.put("descript", descript);
		postMap(NetAddress.ZZ_PUSH_MESSAGE_OTHER, callback, hashMap, what);

	}

	// 其他信息列表
	public void otherList(ServiceResponseCallback callback, int what, String pageNo, String city) {
		// Sends only paging and city; neither type nor area is included here, unlike the other
		// list methods.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		Log.e("huy", "其他信息列表===" + NetAddress.ZZ_CLASSIFICATION_OTHER_LIST + "城市 ===" + city + "页数==" + pageNo);
		postMap(NetAddress.ZZ_CLASSIFICATION_OTHER_LIST, callback, hashMap, what);
	}

	/**
	 * Second-hand search: the list keys plus title.
	 */
	public void secondSearchList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String title, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("title", title);
		hashMap.put("area", area);
		Log.e("huy", "二手信息列表===" + NetAddress.ZZ_SEARCH_SECOND_LIST + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap(NetAddress.ZZ_SEARCH_SECOND_LIST, callback, hashMap, what);

	}

	/**
	 * Second-hand condition list: the list keys plus priceType instead of title.
	 */
	public void secondConditionList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String priceType, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("priceType", priceType);
		hashMap.put("area", area);
		Log.e("huy", "二手信息列表===" + NetAddress.ZZ_CONDITION_SECOND_LIST + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap(NetAddress.ZZ_CONDITION_SECOND_LIST, callback, hashMap, what);

	}

	// 价格区间查询
	public void section(ServiceResponseCallback callback, int what, String type) {
		// Sends a single type field to get price ranges; the reply is handled through callback and
		// what like all other calls.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		Log.e("huy", "区间查询==" + NetAddress.ZZ_SECTION + "==type==" + type);
		postMap(NetAddress.ZZ_SECTION, callback, hashMap, what);

	}

	/**
	 * House search: type, paging, city, title and area, 15 per page.
	 */
	public void houseSearchList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String title, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("title", title);
		hashMap.put("area", area);
		Log.e("huy", "二手信息列表===" + NetAddress.ZZ_HOUSE_SEARCH_LIST + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap(NetAddress.ZZ_HOUSE_SEARCH_LIST, callback, hashMap, what);

	}

	/**
	 * Car list filtered by priceType, same layout as secondConditionList.
	 */
	public void carConditionList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String priceType, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("priceType", priceType);
		hashMap.put("area", area);
		Log.e("huy", "车辆列表 == " + NetAddress.ZZ_CAR_CONDITION_LIST + "type =" + type + "pageNo" + pageNo + "city=" + city);
		postMap(NetAddress.ZZ_CAR_CONDITION_LIST, callback, hashMap, what);

	}

	/**
	 * Car search by title, same layout as secondSearchList.
	 */
	public void carSearchList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String title, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("title", title);
		hashMap.put("area", area);
		Log.e("huy", "车辆列表 == " + NetAddress.ZZ_CAR_SEARCH_LIST + "type =" + type + "pageNo" + pageNo + "city=" + city);
		postMap(NetAddress.ZZ_CAR_SEARCH_LIST, callback, hashMap, what);

	}

	/**
	 * Pet list filtered by priceType.
	 */
	public void petConditionList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String priceType, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("priceType", priceType);
		hashMap.put("area", area);
		Log.e("huy", "宠物列表 == " + NetAddress.ZZ_PET_CONDITION_LIST + "type =" + type + "pageNo" + pageNo + "city=" + city);
		postMap(NetAddress.ZZ_PET_CONDITION_LIST, callback, hashMap, what);

	}

	/**
	 * Pet search by title.
	 */
	public void petSearchList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String title, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("title", title);
		hashMap.put("area", area);
		Log.e("huy", "宠物列表 == " + NetAddress.ZZ_PET_SEARCH_LIST + "type =" + type + "pageNo" + pageNo + "city=" + city);
		postMap(NetAddress.ZZ_PET_SEARCH_LIST, callback, hashMap, what);

	}

	/**
	 * Housekeeping search by title with the same six keys as the other search lists.
	 */
	public void homeSearchList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String title, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("title", title);
		hashMap.put("area", area);
		Log.e("huy", "家政列表 == " + NetAddress.ZZ_HOME_SEARCH_LIST + "type =" + type + "pageNo" + pageNo + "city=" + city);
		postMap(NetAddress.ZZ_HOME_SEARCH_LIST, callback, hashMap, what);

	}

	/**
	 * Builds the same map as homePageImage, including pageSize 9999, but postMap targets
	 * NetAddress.ZZ_CLASSIFICATION_IMAGE.
	 */
	public void classificationImage(ServiceResponseCallback callback, int what, String pageNo, String city, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("city", city);
		hashMap.put("pageSize", "9999");
		hashMap.put("pageNo", pageNo);
		hashMap.put("area", area);
		Log.e("huy", "首页广告图 参数 === " + NetAddress.ZZ_HOME_PAGE_IMAGE + "city === " + city + "pageNo ==" + pageNo);
		postMap(NetAddress.ZZ_CLASSIFICATION_IMAGE, callback, hashMap, what);

	}

	/**
	 * 点击分享签到接口 参数memberId
	 */
	public void signShare(ServiceResponseCallback serviceResponseCallback, int what) {
		// Member id from stored user data and a fixed taskId of "2", sent to the same sign
		// endpoint that sign and its caller-supplied taskId use.
		String id = App.getUserData().get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		hashMap.put("taskId", "2");
		Log.e("huy", "点击签到url" + NetAddress.ZZ_SIGN + "参数memberId=" + id);
		postMap(NetAddress.ZZ_SIGN, serviceResponseCallback, hashMap, what);

	}

	/**
	 * 按城市查询区县 传参 city
	 */
	public void getArea(ServiceResponseCallback callback, int what, String city) {
		// Sends only city, with no logging; the result arrives through callback under the given
		// what.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("city", city);
		postMap(NetAddress.ZZ_AREA, callback, hashMap, what);

	}

	/**
	 * 第三方登录 参数 openid,nickname,headimgurl,city,type
	 */
	public void otherLogin(ServiceResponseCallback callback, int what, String openid, String nickname, String headimgurl, String city, String type) {
		// Reads no stored user data and sends the five values given by the caller unchanged;
		// nickname and headimgurl go out under those lowercase keys.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("openid", openid);
		hashMap.put("headimgurl", headimgurl);
		hashMap.put("nickname", nickname);
		hashMap.put("city", city);
		hashMap.put("type", type);
		postMap(NetAddress.ZZ_OTHER_LOGIN, callback, hashMap, what);

	}

}
