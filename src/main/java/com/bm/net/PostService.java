package com.bm.net;

import android.util.Log;

import com.bm.app.App;
import com.bm.volley.BaseService;
import com.bm.volley.ServiceResponseCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PostService extends BaseService {
	// 每个接口传入监听器和对应的请求标识 what
	HashMap<String, String> map = new HashMap<>();

	// 登录接口
	public void login(ServiceResponseCallback serviceResponse, int what, String username, String password,String address) {
		Map<String, String> map = new HashMap<>();
		map.put("loginName", username);
		map.put("loginPass", password);
		map.put("city", address);

		Log.e("HUYI","URL==https://203.0.113.10/app/login/appLogin.html" +"username="+username);
		postMap("https://203.0.113.10/app/login/appLogin.html", serviceResponse, map, what);
	}

	/**
	 * 注册接口
	 */
	public void register(ServiceResponseCallback serviceResponse, int what, String phone, String code, String password) {
		Map<String, String> map = new HashMap<>();
		map.put("phone", phone);
		map.put("code", code);
		map.put("password", password);

		postMap("https://203.0.113.10/app/login/register.html?", serviceResponse, map, what);
	}

	/**
	 * 获取验证码接口
	 */
	public void getCode(ServiceResponseCallback serviceResponse, int what, String phone) {
		Map<String, String> map = new HashMap<>();
		map.put("phone", phone);
		Log.e("huy", "短信验证码==https://203.0.113.10/app/login/sendRegistMessage.html" + "电话号码=" + phone);
		postMap("https://203.0.113.10/app/login/sendRegistMessage.html", serviceResponse, map, what);
	}

	/**
	 * 密码找回接口
	 */
	public void retrievePassword(ServiceResponseCallback serviceResponse, int what, String phone, String code, String newPassowrd) {
		Map<String, String> map = new HashMap<>();
		map.put("phone", phone);
		map.put("code", code);
		map.put("newPassowrd", newPassowrd);

		postMap("https://203.0.113.10/app/login/retrievePassword.html", serviceResponse, map, what);
	}

	/**
	 * 上传图片，文件接口
	 */

	public void upheadFile(ServiceResponseCallback serviceResponse, String fileName, File file, int what) {
		map = App.getUserData();
		String id = map.get("userId");
		Map<String, String> map = new HashMap<>();
		map.put("memberId", id);

		Log.e("HUYI", "上传图片===https://203.0.113.10/app/member/upload.html" + file);
		postFile("https://203.0.113.10/app/member/upload.html", serviceResponse, fileName, file, map, what);

	}

	// 发布相关
	// 上传图片返回图片地址
	public void getImageUrl(ServiceResponseCallback callback, String fileName, File file, int what) {
		Map<String, String> map = new HashMap<>();
		postFile("https://203.0.113.10/app/houserManage/fileUpload.html",callback, fileName, file, map, what);

	}

	/**
	 * 修改会员头像接口
	 */
	public void upHeadUrl(ServiceResponseCallback serviceResponse, int what, String headImgUrl, String memberId) {
		map = App.getUserData();
		String id = map.get("userId");
		Map<String, String> map = new HashMap<>();
		map.put("headImgUrl", headImgUrl);
		map.put("memberId", id);
		Log.e("HUYI", "https://203.0.113.10/app/member/modifyMemberHeadImg.html" + "====headImgUrl====" + headImgUrl + "==memberId==" + memberId);
		postMap("https://203.0.113.10/app/member/modifyMemberHeadImg.html", serviceResponse, map, what);
	}

	/**
	 * 修改会员昵称接口
	 */
	public void changeName(ServiceResponseCallback serviceResponseCallback, int what, String nickName, String memberId) {
		map = App.getUserData();
		String id = map.get("userId");
		Map<String, String> map = new HashMap<>();
		map.put("nickName", nickName);
		map.put("memberId", id);
		Log.e("HUYI", "https://203.0.113.10/app/member/modifyMemberNickName.html" + "==nickName==" + nickName + "===memberId==" + memberId);

		postMap("https://203.0.113.10/app/member/modifyMemberNickName.html", serviceResponseCallback, map, what);

	}

	/**
	 * 个人中心接口
	 */
	public void myCenter(ServiceResponseCallback serviceResponseCallback, int what, String memberId) {
		map = App.getUserData();
		String id = map.get("userId");
		Map<String, String> hasMap = new HashMap<>();
		hasMap.put("memberId", id);
		postMap("https://203.0.113.10/app/member/myCenter.html", serviceResponseCallback, hasMap, what);

	}

	/**
	 * 判断是否可以签到接口
	 */
	public void signInfo(ServiceResponseCallback serviceResponseCallback, int what) {
		map = App.getUserData();
		String id = map.get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		hashMap.put("taskId", "1");
		postMap("https://203.0.113.10/app/member/checkSignInfo.html", serviceResponseCallback, hashMap, what);

	}

	/**
	 * 点击签到接口
	 */
	public void sign(ServiceResponseCallback serviceResponseCallback, int what, String taskId) {
		map = App.getUserData();
		String id = map.get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		hashMap.put("taskId", taskId);
		Log.e("huy", "点击签到urlhttps://203.0.113.10/app/member/taskOver.html" + "参数memberId=" + id);
		postMap("https://203.0.113.10/app/member/taskOver.html", serviceResponseCallback, hashMap, what);

	}

	/**
	 * 本地黄页列表
	 */
	public void yellowList(ServiceResponseCallback serviceResponseCallback, int what, int pageNo, String type, String city, String area) {

		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("pageNo", String.valueOf(pageNo));
		hashMap.put("pageSize", "20");
		hashMap.put("type", type);
		hashMap.put("city", city);
		hashMap.put("area", area);
		Log.e("huy", "点击签到urlhttps://203.0.113.10/app/localpage/showLocalPageListByTypeId.html" + "参数type=" + type + "=城市=" + city);
		postMap("https://203.0.113.10/app/localpage/showLocalPageListByTypeId.html", serviceResponseCallback, hashMap, what);

	}

	/**
	 * 本地黄页详情接口
	 */
	public void yellowDetail(ServiceResponseCallback serviceResponseCallback, int what, String id) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		Log.e("huy", "点击签到urlhttps://203.0.113.10/app/localpage/showLocalPageDetailById.html" + "参数id=" + id);
		postMap("https://203.0.113.10/app/localpage/showLocalPageDetailById.html", serviceResponseCallback, hashMap, what);

	}

	/**
	 * 本地黄页发布接口
	 */
	public void yellowPush(ServiceResponseCallback serviceResponseCallback, int what, String title, String type, String city, String address, String phone,
			String description, String area) {
		map = App.getUserData();
		String id = map.get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("title", title);
		hashMap.put("type", type);
		hashMap.put("city", city);
		hashMap.put("address", address);
		hashMap.put("phone", phone);
		hashMap.put("memberId", id);
		hashMap.put("area", area);
		hashMap.put("description", description);
		Log.e("huy", "title=" + title);
		Log.e("huy", "type=" + type);
		Log.e("huy", "city=" + city);
		Log.e("huy", "address=" + address);
		Log.e("huy", "phone=" + phone);
		Log.e("huy", "memberId=" + id);
		Log.e("huy", "area=" + area);
		postMap("https://203.0.113.10/app/localpage/SaveMemberPublishLocalPageInfo.html", serviceResponseCallback, hashMap, what);

	}

	/**
	 * 本地黄页广告图接口
	 */
	public void yellowImage(ServiceResponseCallback serviceResponseCallback, int what, String city, String type, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("city", city);
		hashMap.put("type", type);
		hashMap.put("area", area);
		Log.e("huy", "本地黄页广告图 参数https://203.0.113.10/app/localpage/showLocalPageAdvertPositionPic.html" + "city ===" + city + "type==" + type);
		postMap("https://203.0.113.10/app/localpage/showLocalPageAdvertPositionPic.html", serviceResponseCallback, hashMap, what);

	}

	/**
	 * 旅游列表接口
	 */
	public void tourismList(ServiceResponseCallback serviceResponseCallback, int what, String city, String pageNo, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("city", city);
		hashMap.put("pageSize", "10");
		hashMap.put("pageNo", pageNo);
		hashMap.put("area", area);
		Log.e("huy", "旅游列表 参数 ===https://203.0.113.10/app/tourism/TourismList.html" + "city ==" + city + "pageNo ===" + pageNo);
		postMap("https://203.0.113.10/app/tourism/TourismList.html", serviceResponseCallback, hashMap, what);

	}

	/**
	 * 旅游详情
	 */
	public void tourismDetail(ServiceResponseCallback serviceResponseCallback, int what, String tourismId) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("tourismId", tourismId);
		Log.e("huy", "旅游详情 参数 ==https://203.0.113.10/app/tourism/findTourismDetailById.html" + "tourismId === " + tourismId);
		postMap("https://203.0.113.10/app/tourism/findTourismDetailById.html", serviceResponseCallback, hashMap, what);

	}

	/**
	 * 首页广告图
	 */
	public void homePageImage(ServiceResponseCallback callback, int what, String pageNo, String city, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("city", city);
		hashMap.put("pageSize", "9999");
		hashMap.put("pageNo", pageNo);
		hashMap.put("area", area);
		Log.e("huy", "首页广告图 参数 === https://203.0.113.10/app/blockManage/blcokManageShowList.html" + "city === " + city + "pageNo ==" + pageNo);
		postMap("https://203.0.113.10/app/blockManage/blcokManageShowList.html", callback, hashMap, what);

	}

	/**
	 * 首页详情
	 */
	public void homePageDetail(ServiceResponseCallback callback, int what, String id) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		Log.e("huy", "首页详情 参数 == https://203.0.113.10/app/blockManage/blcokManageShowById.html" + "id ===" + id);
		postMap("https://203.0.113.10/app/blockManage/blcokManageShowById.html", callback, hashMap, what);

	}

	/**
	 * 工作（招聘）首页分类接口 请求参数：无
	 */
	public void allJobs(ServiceResponseCallback callback, int what) {
		HashMap<String, String> hashMap = new HashMap<>();
		Log.e("huy", "全职招聘分类https://203.0.113.10/app/job/findAllJobType.html");
		postMap("https://203.0.113.10/app/job/findAllJobType.html", callback, hashMap, what);

	}

	public void partJobs(ServiceResponseCallback callback, int what) {
		HashMap<String, String> hashMap = new HashMap<>();
		Log.e("huy", "兼职招聘https://203.0.113.10/app/job/findAllPartTimeJobType.html");
		postMap("https://203.0.113.10/app/job/findAllPartTimeJobType.html", callback, hashMap, what);

	}

	/**
	 * 获取工作列表接口
	 */
	public void allJobList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("area", area);
		Log.e("huy", "全国招聘列表 ===https://203.0.113.10/app/job/jobManageList.html" + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap("https://203.0.113.10/app/job/jobManageList.html", callback, hashMap, what);

	}

	public void partJobList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("area", area);
		Log.e("huy", "兼职招聘列表 ===https://203.0.113.10/app/job/partTimejobManageList.html" + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap("https://203.0.113.10/app/job/partTimejobManageList.html", callback, hashMap, what);

	}

	// 获取兼职详情
	public void partJobDetail(ServiceResponseCallback callback, int what, String id) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		Log.e("huy", "兼职招聘详情 ===https://203.0.113.10/app/job/AppPartTimeJobManageDetailById.html");
		postMap("https://203.0.113.10/app/job/AppPartTimeJobManageDetailById.html", callback, hashMap, what);

	}

	public void allJobDetail(ServiceResponseCallback callback, int what, String id) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		Log.e("huy", "全职招聘详情 ===https://203.0.113.10/app/job/AppJobManageDetailById.html");
		postMap("https://203.0.113.10/app/job/AppJobManageDetailById.html", callback, hashMap, what);

	}

	/**
	 * 二手页面接口 获取分类
	 */
	public void secondHand(ServiceResponseCallback callback, int what) {
		HashMap<String, String> hashMap = new HashMap<>();
		Log.e("huy", "二手===https://203.0.113.10/app/secondHandManage/findAllSecondHandType.html");
		postMap("https://203.0.113.10/app/secondHandManage/findAllSecondHandType.html", callback, hashMap, what);

	}

	/**
	 * 二手列表接口
	 */
	public void secondHandList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("area", area);
		Log.e("huy", "二手信息列表===https://203.0.113.10/app/secondHandManage/showSecondHandList.html" + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap("https://203.0.113.10/app/secondHandManage/showSecondHandList.html", callback, hashMap, what);

	}

	/**
	 * 二手详情接口
	 */
	public void secondHandDetail(ServiceResponseCallback callback, int what, String id) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		Log.e("huy", "二手详情 ====https://203.0.113.10/app/secondHandManage/showSecondHandManageDetailById.html" + "==id==" + id);
		postMap("https://203.0.113.10/app/secondHandManage/showSecondHandManageDetailById.html", callback, hashMap, what);

	}

	/**
	 * 房产首页分类接口 请求参数：无
	 */

	public void house(ServiceResponseCallback callback, int what) {
		HashMap<String, String> hashMap = new HashMap<>();
		Log.e("huy", "房产===https://203.0.113.10/app/houserManage/findAllHouserManageType.html");
		postMap("https://203.0.113.10/app/houserManage/findAllHouserManageType.html", callback, hashMap, what);

	}

	// 房产列表接口
	public void houseList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("area", area);
		Log.e("huy", "二手信息列表===https://203.0.113.10/app/houserManage/findAppAllHouserManageList.html" + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap("https://203.0.113.10/app/houserManage/findAppAllHouserManageList.html", callback, hashMap, what);

	}

	// 房屋发布接口
	public void pushHouse(ServiceResponseCallback callback, int what, String title, String area, String city, String imgs, String price, String houseType,
			String address, String linkman, String phone, String content) {
		map = App.getUserData();
		String id = map.get("userId");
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
		postMap("https://203.0.113.10/app/houserManage/saveHouserManage.html", callback, hashMap, what);

	}

	// 房屋详情接口
	public void houseDetail(ServiceResponseCallback callback, int what, String id) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		Log.e("huy", "房产详情 ====https://203.0.113.10/app/houserManage/findHouserManageDetailById.html" + "==id==" + id);
		postMap("https://203.0.113.10/app/houserManage/findHouserManageDetailById.html", callback, hashMap, what);

	}

	// 查询工作年限
	public void workYear(ServiceResponseCallback callback, int what) {
		HashMap<String, String> hashMap = new HashMap<>();
		Log.e("huy", "查询工作年限 ====https://203.0.113.10/app/job/findAllWorkYear.html");
		postMap("https://203.0.113.10/app/job/findAllWorkYear.html", callback, hashMap, what);

	}

	// 查询区县

	public void findArea(ServiceResponseCallback callback, int what, String city) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("city", city);
		Log.e("huy", "查询区县====https://203.0.113.10/app/houserManage/findAreaByCityName.html");
		postMap("https://203.0.113.10/app/houserManage/findAreaByCityName.html", callback, hashMap, what);

	}

	// 查询薪资

	public void findSalary(ServiceResponseCallback callback, int what) {
		HashMap<String, String> hashMap = new HashMap<>();
		Log.e("huy", "查询薪资===https://203.0.113.10/app/job/findSalaryLevel.html");
		postMap("https://203.0.113.10/app/job/findSalaryLevel.html", callback, hashMap, what);

	}

	// 全职招聘发布接口

	public void pushAllJob(ServiceResponseCallback callback, int what, String companyName, String jobName, String city, String area, String salary,
			String jobType, String address, String linkman, String phone, String num, String workYear, String education, String ssfl, String shfl, String qtfl,
			String requir) {
		map = App.getUserData();
		String id = map.get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		Log.e("huy", "memberId=" + id);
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
		postMap("https://203.0.113.10/app/job/saveJobManageByMmeber.html", callback, hashMap, what);

	}

	// 兼职招聘发布接口
	public void pushPartJob(ServiceResponseCallback callback, int what, String companyName, String jobName, String city, String area, String salary,
			String salaryType, String jobType, String address, String linkman, String phone, String num, String workYear, String education, String Requir) {
		map = App.getUserData();
		String memberId = map.get("userId");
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
		postMap("https://203.0.113.10/app/job/savePartTimeJobManageByMmeber.html", callback, hashMap, what);

	}

	// 查询薪资类型

	public void salaryType(ServiceResponseCallback callback, int what) {
		HashMap<String, String> hashMap = new HashMap<>();
		postMap("https://203.0.113.10/app/job/findSalaryType.html", callback, hashMap, what);
	}

	// 兼职招聘分类接口

	public void partJobClassification(ServiceResponseCallback callback, int what) {
		HashMap<String, String> hashMap = new HashMap<>();
		postMap("https://203.0.113.10/app/job/findAllPartTimeJobType.html", callback, hashMap, what);

	}

	// 房产分类接口
	public void houseClassification(ServiceResponseCallback callback, int what) {
		HashMap<String, String> hashMap = new HashMap<>();
		postMap("https://203.0.113.10/app/houserManage/findAllHouserManageType.html", callback, hashMap, what);

	}

	// 二手信息发布分类

	public void secondClassification(ServiceResponseCallback callback, int what) {
		HashMap<String, String> hashMap = new HashMap<>();
		postMap("https://203.0.113.10/app/secondHandManage/findAllSecondHandType.html", callback, hashMap, what);
	}

	// 二手信息发布接口

	public void secondPush(ServiceResponseCallback callback, int what, String title, String area, String city, String imgs, String price, String secondType,
			String address, String linkman, String phone, String descript) {
		map = App.getUserData();
		String id = map.get("userId");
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
		postMap("https://203.0.113.10/app/secondHandManage/saveAppSecondHandManageByMember.html", callback, hashMap, what);

	}

	// 车辆分类接口

	public void carClassification(ServiceResponseCallback callback, int what) {
		HashMap<String, String> hashMap = new HashMap<>();
		postMap("https://203.0.113.10/app/car/findAllCarType.html", callback, hashMap, what);

	}

	// 车辆（二手车）发布接口
	public void pushCar(ServiceResponseCallback callback, int what, String title, String area, String city, String imgs, String price, String carType,
			String address, String linkman, String phone, String descript) {
		map = App.getUserData();
		String id = map.get("userId");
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
		postMap("https://203.0.113.10/app/car/saveAppCarManageByMember.html", callback, hashMap, what);

	}

	// 宠物分类接口

	public void petClassification(ServiceResponseCallback callback, int what) {
		HashMap<String, String> hashMap = new HashMap<>();
		postMap("https://203.0.113.10/app/pet/findAllPetType.html", callback, hashMap, what);

	}

	// 宠物发布

	public void pushPet(ServiceResponseCallback callback, int what, String title, String area, String city, String imgs, String price, String petType,
			String address, String linkman, String phone, String descript) {
		map = App.getUserData();
		String id = map.get("userId");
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
		postMap("https://203.0.113.10/app/pet/saveAppPetManageByMember.html", callback, hashMap, what);

	}

	// 家政分类接口

	public void houseKeepingClassification(ServiceResponseCallback callback, int what) {
		HashMap<String, String> hashMap = new HashMap<>();
		postMap("https://203.0.113.10/app/home/findAllHomeType.html", callback, hashMap, what);

	}

	/**
	 * 家政发布
	 */
	public void pushHouseKeeping(ServiceResponseCallback callback, int what, String title, String area, String city, String homeType, String serviceRange,
			String specialService, String descript, String address, String phone) {
		map = App.getUserData();
		String id = map.get("userId");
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
		postMap("https://203.0.113.10/app/home/saveAppHomeManageByMember.html", callback, hashMap, what);

	}

	// 车辆列表

	public void carList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("area", area);
		Log.e("huy", "车辆列表 == https://203.0.113.10/app/car/findCarMangeList.html" + "type =" + type + "pageNo" + pageNo + "city=" + city);
		postMap("https://203.0.113.10/app/car/findCarMangeList.html", callback, hashMap, what);

	}

	// 宠物列表

	public void petList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("area", area);
		Log.e("huy", "宠物列表 == https://203.0.113.10/app/pet/showPetManageList.html" + "type =" + type + "pageNo" + pageNo + "city=" + city);
		postMap("https://203.0.113.10/app/pet/showPetManageList.html", callback, hashMap, what);

	}

	// 家政列表
	public void houseKeepingList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("area", area);
		Log.e("huy", "家政列表 == https://203.0.113.10/app/home/showHomeManageList.html" + "type =" + type + "pageNo" + pageNo + "city=" + city);
		postMap("https://203.0.113.10/app/home/showHomeManageList.html", callback, hashMap, what);

	}

	// 车辆详情
	public void carDetail(ServiceResponseCallback callback, int what, String id) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		Log.e("huy", "车辆详情 ====https://203.0.113.10/app/car/findCarManageDetailById.html" + "==id==" + id);
		postMap("https://203.0.113.10/app/car/findCarManageDetailById.html", callback, hashMap, what);

	}

	// 宠物详情

	public void petDetail(ServiceResponseCallback callback, int what, String id) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		Log.e("huy", "宠物详情 ===https://203.0.113.10/app/pet/showPetManageDetailById.html" + "==id==" + id);
		postMap("https://203.0.113.10/app/pet/showPetManageDetailById.html", callback, hashMap, what);

	}

	// 家政详情
	public void homeDeatil(ServiceResponseCallback callback, int what, String id) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		Log.e("huy", "家政详情 == https://203.0.113.10/app/home/showHomeManageDetailById.html" + "==id==" + id);
		postMap("https://203.0.113.10/app/home/showHomeManageDetailById.html", callback, hashMap, what);

	}

	// 文字简介接口
	public void text(ServiceResponseCallback callback, int what, String city, String type, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("city", city);
		hashMap.put("type", type);
		hashMap.put("area", area);
		Log.e("huy", "文字简介 == https://203.0.113.10/app/words/findWordsRecodeByType.html" + " city==" + city + "==type==" + type);
		postMap("https://203.0.113.10/app/words/findWordsRecodeByType.html", callback, hashMap, what);

	}

	// 积分对话列表
	public void integralList(ServiceResponseCallback callback, int what, String pageNo, String city, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("area", area);
		Log.e("huy", "积分对话列表 == https://203.0.113.10/app/integral/showIntegralExchangeList.html" + "city==" + city + "==pageNo==");
		postMap("https://203.0.113.10/app/integral/showIntegralExchangeList.html", callback, hashMap, what);

	}

	// 积分详情接口
	public void integralDetail(ServiceResponseCallback callback, int what, String id) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		Log.e("huy", "积分兑换详情===https://203.0.113.10/app/integral/showIntegralExchangeDetailById.html" + "==id==" + id);
		postMap("https://203.0.113.10/app/integral/showIntegralExchangeDetailById.html", callback, hashMap, what);

	}

	// 兑换商品接口
	public void integralShopping(ServiceResponseCallback callback, int what, String goodsId) {
		map = App.getUserData();
		String id = map.get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		hashMap.put("goodsId", goodsId);
		Log.e("huy", "兑换商品===https://203.0.113.10/app/integral/exchange.html" + "==goodsId==" + goodsId);
		postMap("https://203.0.113.10/app/integral/exchange.html", callback, hashMap, what);

	}

	// 意见反馈接口
	public void feedBack(ServiceResponseCallback callback, int what, String content) {
		map = App.getUserData();
		String id = map.get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		hashMap.put("content", content);
		Log.e("huy", "意见反馈 === https://203.0.113.10/app/member/feedBack.html");
		postMap("https://203.0.113.10/app/member/feedBack.html", callback, hashMap, what);

	}

	// 我的发布接口
	public void myPush(ServiceResponseCallback callback, int what) {
		map = App.getUserData();
		String id = map.get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		Log.e("huy", "我的发布 === https://203.0.113.10/app/myCenter/findMyPublish.html");
		postMap("https://203.0.113.10/app/myCenter/findMyPublish.html", callback, hashMap, what);

	}

	// 删除我的发布
	public void deteleMyPush(ServiceResponseCallback callback, int what, String id, String express) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", id);
		hashMap.put("express", express);
		Log.e("huy", "删除我的发布==https://203.0.113.10/app/myCenter/deleteMemberPublishById.html");
		postMap("https://203.0.113.10/app/myCenter/deleteMemberPublishById.html", callback, hashMap, what);

	}

	// 保存最近访问城市
	public void saveCity(ServiceResponseCallback callback, int what, String city, String area) {
		map = App.getUserData();
		String id = map.get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		hashMap.put("city", city);
		hashMap.put("cs", area);
		Log.e("huy", "保存最近访问的城市 === https://203.0.113.10/app/member/saveVisitCity.html" + "==city==" + city);
		postMap("https://203.0.113.10/app/member/saveVisitCity.html", callback, hashMap, what);

	}

	// 查看最近访问的城市
	public void searchCity(ServiceResponseCallback callback, int what) {
		map = App.getUserData();
		String id = map.get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		Log.e("huy", "查看最近访问的城市 ==https://203.0.113.10/app/member/searchVisitCity.html");
		postMap("https://203.0.113.10/app/member/searchVisitCity.html", callback, hashMap, what);

	}

	// 热门城市
	public void hotCity(ServiceResponseCallback callback, int what, String city) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("city", city);
		Log.e("huy", "热门城市 == https://203.0.113.10/app/member/searchHotCity.html");
		postMap("https://203.0.113.10/app/member/searchHotCity.html", callback, hashMap, what);

	}

	// 等待页
	public void cityShow(ServiceResponseCallback callback, int what, String city, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("city", city);
		hashMap.put("area", area);
		Log.e("huy", "等待页https://203.0.113.10/app/startPage/findStartPage.html" + "==city==" + city);
		postMap("https://203.0.113.10/app/startPage/findStartPage.html", callback, hashMap, what);

	}

	public void yellowSearch(ServiceResponseCallback callback, int what, String title, int pageNo, String type, String city, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("pageNo", String.valueOf(pageNo));
		hashMap.put("pageSize", "20");
		hashMap.put("type", type);
		hashMap.put("city", city);
		hashMap.put("title", title);
		hashMap.put("area", area);
		Log.e("huy", "黄页搜索https://203.0.113.10/app/localpage/showLocalPageListByTypeId.html" + "参数type=" + type + "=城市=" + city);
		postMap("https://203.0.113.10/app/localpage/showLocalPageListByTypeId.html", callback, hashMap, what);

	}

	public void allJobSearchList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String title, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("title", title);
		hashMap.put("area", area);
		Log.e("huy", "全国招聘列表 ===https://203.0.113.10/app/job/jobManageList.html" + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap("https://203.0.113.10/app/job/jobManageList.html", callback, hashMap, what);

	}

	public void allJobConditionList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String salaryType, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("salaryType", salaryType);
		hashMap.put("area", area);
		Log.e("huy", "全国招聘列表 ===https://203.0.113.10/app/job/jobManageList.html" + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap("https://203.0.113.10/app/job/jobManageList.html", callback, hashMap, what);

	}

	public void partJobSearchList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String title, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("title", title);
		hashMap.put("area", area);
		Log.e("huy", "兼职招聘列表 ===https://203.0.113.10/app/job/partTimejobManageList.html" + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap("https://203.0.113.10/app/job/partTimejobManageList.html", callback, hashMap, what);

	}

	public void partJobConditionList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String salaryType, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("salaryType", salaryType);
		hashMap.put("area", area);
		Log.e("huy", "兼职招聘列表 ===https://203.0.113.10/app/job/partTimejobManageList.html" + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap("https://203.0.113.10/app/job/partTimejobManageList.html", callback, hashMap, what);

	}

	// 其他信息发布
	public void pushtOther(ServiceResponseCallback callback, int what, String title, String area, String city, String imgs, String price, String address,
			String linkman, String phone, String descript) {
		map = App.getUserData();
		String id = map.get("userId");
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
		postMap("https://203.0.113.10/app/other/saveAppOtherManageByMember.html", callback, hashMap, what);

	}

	// 其他信息列表
	public void otherList(ServiceResponseCallback callback, int what, String pageNo, String city) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		Log.e("huy", "其他信息列表===https://203.0.113.10/app/other/showOtherManageList.html" + "城市 ===" + city + "页数==" + pageNo);
		postMap("https://203.0.113.10/app/other/showOtherManageList.html", callback, hashMap, what);
	}

	public void secondSearchList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String title, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("title", title);
		hashMap.put("area", area);
		Log.e("huy", "二手信息列表===https://203.0.113.10/app/secondHandManage/showSecondHandList.html" + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap("https://203.0.113.10/app/secondHandManage/showSecondHandList.html", callback, hashMap, what);

	}

	public void secondConditionList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String priceType, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("priceType", priceType);
		hashMap.put("area", area);
		Log.e("huy", "二手信息列表===https://203.0.113.10/app/secondHandManage/showSecondHandList.html" + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap("https://203.0.113.10/app/secondHandManage/showSecondHandList.html", callback, hashMap, what);

	}

	// 价格区间查询
	public void section(ServiceResponseCallback callback, int what, String type) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		Log.e("huy", "区间查询==https://203.0.113.10/app/price/findPriceManage.html" + "==type==" + type);
		postMap("https://203.0.113.10/app/price/findPriceManage.html", callback, hashMap, what);

	}

	public void houseSearchList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String title, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("title", title);
		hashMap.put("area", area);
		Log.e("huy", "二手信息列表===https://203.0.113.10/app/houserManage/findAppAllHouserManageList.html" + "城市 ===" + city + "=类型 ==" + type + "页数==" + pageNo);
		postMap("https://203.0.113.10/app/houserManage/findAppAllHouserManageList.html", callback, hashMap, what);

	}

	public void carConditionList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String priceType, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("priceType", priceType);
		hashMap.put("area", area);
		Log.e("huy", "车辆列表 == https://203.0.113.10/app/car/findCarMangeList.html" + "type =" + type + "pageNo" + pageNo + "city=" + city);
		postMap("https://203.0.113.10/app/car/findCarMangeList.html", callback, hashMap, what);

	}

	public void carSearchList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String title, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("title", title);
		hashMap.put("area", area);
		Log.e("huy", "车辆列表 == https://203.0.113.10/app/car/findCarMangeList.html" + "type =" + type + "pageNo" + pageNo + "city=" + city);
		postMap("https://203.0.113.10/app/car/findCarMangeList.html", callback, hashMap, what);

	}

	public void petConditionList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String priceType, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("priceType", priceType);
		hashMap.put("area", area);
		Log.e("huy", "宠物列表 == https://203.0.113.10/app/pet/showPetManageList.html" + "type =" + type + "pageNo" + pageNo + "city=" + city);
		postMap("https://203.0.113.10/app/pet/showPetManageList.html", callback, hashMap, what);

	}

	public void petSearchList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String title, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("title", title);
		hashMap.put("area", area);
		Log.e("huy", "宠物列表 == https://203.0.113.10/app/pet/showPetManageList.html" + "type =" + type + "pageNo" + pageNo + "city=" + city);
		postMap("https://203.0.113.10/app/pet/showPetManageList.html", callback, hashMap, what);

	}

	public void homeSearchList(ServiceResponseCallback callback, int what, String pageNo, String city, String type, String title, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("type", type);
		hashMap.put("pageSize", "15");
		hashMap.put("pageNo", pageNo);
		hashMap.put("city", city);
		hashMap.put("title", title);
		hashMap.put("area", area);
		Log.e("huy", "家政列表 == https://203.0.113.10/app/home/showHomeManageList.html" + "type =" + type + "pageNo" + pageNo + "city=" + city);
		postMap("https://203.0.113.10/app/home/showHomeManageList.html", callback, hashMap, what);

	}

	public void classificationImage(ServiceResponseCallback callback, int what, String pageNo, String city, String area) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("city", city);
		hashMap.put("pageSize", "9999");
		hashMap.put("pageNo", pageNo);
		hashMap.put("area", area);
		Log.e("huy", "首页广告图 参数 === https://203.0.113.10/app/blockManage/blcokManageShowList.html" + "city === " + city + "pageNo ==" + pageNo);
		postMap("https://203.0.113.10/app/blockManage/blcokRecommentManageShowList.html", callback, hashMap, what);

	}

	/**
	 * 点击分享签到接口 参数memberId
	 */
	public void signShare(ServiceResponseCallback serviceResponseCallback, int what) {
		map = App.getUserData();
		String id = map.get("userId");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("memberId", id);
		hashMap.put("taskId", "2");
		Log.e("huy", "点击签到urlhttps://203.0.113.10/app/member/taskOver.html" + "参数memberId=" + id);
		postMap("https://203.0.113.10/app/member/taskOver.html", serviceResponseCallback, hashMap, what);

	}

	/**
	 * 按城市查询区县 传参 city
	 */
	public void getArea(ServiceResponseCallback callback, int what, String city) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("city", city);
		postMap("https://203.0.113.10/app/member/searchAreaByCity.html", callback, hashMap, what);

	}

	/**
	 * 第三方登录 参数 openid,nickname,headimgurl,city,type
	 */
	public void otherLogin(ServiceResponseCallback callback, int what, String openid, String nickname, String headimgurl, String city, String type) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("openid", openid);
		hashMap.put("headimgurl", headimgurl);
		hashMap.put("nickname", nickname);
		hashMap.put("city", city);
		hashMap.put("type", type);
		postMap("https://203.0.113.10/app/login/thirdLogin.html", callback, hashMap, what);

	}

}
