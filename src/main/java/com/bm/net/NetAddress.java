/*
 * Holds the server endpoint addresses the app requests, one string constant per request. Every
 * address is the shared root URL_HEAD joined to a relative path under app/. Because each one is a
 * compile-time constant, the compiler copies the finished string into any class that reads it. The
 * paths are grouped by their second segment: login, member, job, secondHandManage, houserManage,
 * car, pet, home, localpage, integral and others. Several constants hold the same full address
 * under different names, so the same server path is reached for listing, searching and filtering.
 */
package com.bm.net;

public class NetAddress {
	/**
	 * Root shared by every endpoint below. It ends with a slash and each path starts without one,
	 * so URL_HEAD + "app/login/appLogin.html" gives exactly one slash between host and path.
	 * Changing the host here reaches callers only after they are recompiled, because the joined
	 * strings are inlined into them.
	 */
	public static final String URL_HEAD = "https://203.0.113.10/";

	public static final String ZZ_RETRIEVE_PASSWORD = URL_HEAD
			+ "app/login/retrievePassword.html";// 找回密码
	public static final String ZZ_GET_MESSAGE = URL_HEAD
			+ "app/login/sendRegistMessage.html";// 获取短信验证码
	/**
	 * This is the only address that ends in "?", so parameters appended to it by a caller form the
	 * query string directly, with no separator added.
	 */
	public static final String ZZ_REGISTER = URL_HEAD
			+ "app/login/register.html?"; // 注册
	public static final String ZZ_LOGIN = URL_HEAD + "app/login/appLogin.html"; // 登录
	public static final String ZZ_OTHER_LOGIN = URL_HEAD
			+ "app/login/thirdLogin.html"; // 第三方登录
	public static final String ZZ_UP_HEAD = URL_HEAD + "app/member/upload.html"; // 上传本地图片
	public static final String ZZ_UP_HEAD_URL = URL_HEAD
			+ "app/member/modifyMemberHeadImg.html"; // 上传头像URL
	public static final String ZZ_CHANGE_NAME = URL_HEAD
			+ "app/member/modifyMemberNickName.html"; // 修改昵称
	public static final String ZZ_MY_CENTER = URL_HEAD
			+ "app/member/myCenter.html"; // 个人中心

	/**
	 * The member-area addresses from here through ZZ_AREA cover sign-in, feedback and city
	 * handling. ZZ_AREA (member path) and ZZ_PUSH_FIND_AREA (houserManage path) are two different
	 * paths, and both look up areas by city.
	 */
	public static final String ZZ_SIGN_INFO = URL_HEAD
			+ "app/member/checkSignInfo.html"; // 签到看板
	public static final String ZZ_SIGN = URL_HEAD + "app/member/taskOver.html"; // 执行签到
	public static final String ZZ_FEEDBACK = URL_HEAD
			+ "app/member/feedBack.html"; // 意见反馈
	public static final String ZZ_SAVE_CITY = URL_HEAD
			+ "app/member/saveVisitCity.html"; // 上传或切换或定位城市。(看参数分类)
	public static final String ZZ_SEARCH_CITY = URL_HEAD
			+ "app/member/searchVisitCity.html"; // 最近访问城市列表
	public static final String ZZ_HOT_CITY = URL_HEAD
			+ "app/member/searchHotCity.html"; // 热门城市
	public static final String ZZ_AREA = URL_HEAD
			+ "app/member/searchAreaByCity.html"; // 根据城市获取区域
	public static final String ZZ_CITY_SHOW = URL_HEAD
			+ "app/startPage/findStartPage.html"; // 城市页面展示
	/**
	 * Same full address as ZZ_CONDITION_SECOND_LIST and ZZ_CLASSIFICATION_SECOND_HAND_LIST. The
	 * server receives an identical path for all three, so any difference in the results comes only
	 * from the parameters the caller sends.
	 */
	public static final String ZZ_SEARCH_SECOND_LIST = URL_HEAD
			+ "app/secondHandManage/showSecondHandList.html"; // 点击列表搜索二手信息
	public static final String ZZ_TEXT = URL_HEAD
			+ "app/words/findWordsRecodeByType.html"; // 按类型获取文字
	public static final String ZZ_TOURISM_LIST = URL_HEAD
			+ "app/tourism/TourismList.html"; // 旅游攻略列表
	public static final String ZZ_TOURISM_DETAIL = URL_HEAD
			+ "app/tourism/findTourismDetailById.html"; // 旅游攻略详情
	public static final String ZZ_HOME_PAGE_IMAGE = URL_HEAD
			+ "app/blockManage/blcokManageShowList.html"; // 首页轮播图
	public static final String ZZ_HOME_PAGE_DETAIL = URL_HEAD
			+ "app/blockManage/blcokManageShowById.html"; // 首页轮播图详情
	public static final String ZZ_CLASSIFICATION_IMAGE = URL_HEAD
			+ "app/blockManage/blcokRecommentManageShowList.html"; // 分类主页推荐信息

	/**
	 * ZZ_YELLOW_SEARCH below holds this same showLocalPageListByTypeId path. Editing one of the
	 * two constants leaves the other pointing at the old address.
	 */
	public static final String ZZ_YELLOW_LIST = URL_HEAD
			+ "app/localpage/showLocalPageListByTypeId.html"; // 黄页列表
	public static final String ZZ_YELLOW_DETAIL = URL_HEAD
			+ "app/localpage/showLocalPageDetailById.html"; // 黄页详情
	public static final String ZZ_YELLOW_SEARCH = URL_HEAD
			+ "app/localpage/showLocalPageListByTypeId.html"; // 黄页搜索

	public static final String ZZ_YELLOW_IMAGE = URL_HEAD
			+ "app/localpage/showLocalPageAdvertPositionPic.html"; // 黄页轮播图

	/**
	 * "app/job/jobManageList.html" is shared by ZZ_ALL_JOB_SEARCH_LIST, ZZ_ALL_JOB_CONDITION and
	 * ZZ_CLASSIFICATION_ALL_JOB_LIST. "app/job/partTimejobManageList.html" is likewise shared by
	 * the three part-time counterparts.
	 */
	public static final String ZZ_ALL_JOB_SEARCH_LIST = URL_HEAD
			+ "app/job/jobManageList.html"; // 全职列表搜索
	public static final String ZZ_PART_JOB_SEARCH_LIST = URL_HEAD
			+ "app/job/partTimejobManageList.html"; // 兼职列表搜索

	public static final String ZZ_ALL_JOB_CONDITION = URL_HEAD
			+ "app/job/jobManageList.html"; // 全职接口（条件筛选）
	public static final String ZZ_PART_JOB_CONDITION = URL_HEAD
			+ "app/job/partTimejobManageList.html"; // 兼职接口（条件筛选）
	public static final String ZZ_CONDITION_SECOND_LIST = URL_HEAD
			+ "app/secondHandManage/showSecondHandList.html"; // 二手接口（条件筛选）
	/**
	 * Filter, search and list names reuse one path per category: car is used three times here and
	 * in ZZ_CAR_SEARCH_LIST and ZZ_CLASSIFICATION_CAR_LIST, pet three times, home twice and
	 * houserManage list twice. A path change for a category has to be made in each copy.
	 */
	public static final String ZZ_CAR_CONDITION_LIST = URL_HEAD
			+ "app/car/findCarMangeList.html"; // 车辆接口（条件筛选）
	public static final String ZZ_PET_CONDITION_LIST = URL_HEAD
			+ "app/pet/showPetManageList.html"; // 宠物接口（条件筛选）
	public static final String ZZ_HOME_SEARCH_LIST = URL_HEAD
			+ "app/home/showHomeManageList.html"; // 家政接口（条件筛选）
	public static final String ZZ_PET_SEARCH_LIST = URL_HEAD
			+ "app/pet/showPetManageList.html"; // 宠物接口（搜索功能）
	public static final String ZZ_CAR_SEARCH_LIST = URL_HEAD
			+ "app/car/findCarMangeList.html"; // 车辆接口（搜索功能）
	public static final String ZZ_HOUSE_SEARCH_LIST = URL_HEAD
			+ "app/houserManage/findAppAllHouserManageList.html"; // 房屋接口（条件筛选）

	public static final String ZZ_CLASSIFICATION_PART_JOB_DETAIL = URL_HEAD
			+ "app/job/AppPartTimeJobManageDetailById.html"; // 兼职详情
	public static final String ZZ_CLASSIFICATION_ALL_JOB_DETAIL = URL_HEAD
			+ "app/job/AppJobManageDetailById.html"; // 全职详情
	/**
	 * Category lookups used by the classification pages. ZZ_CLASSIFICATION_PART_JOB,
	 * ZZ_CLASSIFICATION_SECOND_HAND and ZZ_CLASSIFICATION_HOUSE hold the same addresses as
	 * ZZ_PUSH_PART_JOB_CLASSIFICATION, ZZ_PUSH_SECOND_CLASSIFICATION and
	 * ZZ_PUSH_HOUSE_CLASSIFICATION further down.
	 */
	public static final String ZZ_CLASSIFICATION_ALL_JOB = URL_HEAD
			+ "app/job/findAllJobType.html"; // 全职获取分类
	public static final String ZZ_CLASSIFICATION_PART_JOB = URL_HEAD
			+ "app/job/findAllPartTimeJobType.html"; // 兼职获取分类
	public static final String ZZ_CLASSIFICATION_PART_JOB_LIST = URL_HEAD
			+ "app/job/partTimejobManageList.html"; // 兼职列表
	public static final String ZZ_CLASSIFICATION_ALL_JOB_LIST = URL_HEAD
			+ "app/job/jobManageList.html"; // 全职列表
	public static final String ZZ_CLASSIFICATION_SECOND_HAND = URL_HEAD
			+ "app/secondHandManage/findAllSecondHandType.html"; // 二手市场分类
	public static final String ZZ_CLASSIFICATION_SECOND_HAND_LIST = URL_HEAD
			+ "app/secondHandManage/showSecondHandList.html"; // 二手市场列表
	public static final String ZZ_CLASSIFICATION_SECOND_HAND_DETAIL = URL_HEAD
			+ "app/secondHandManage/showSecondHandManageDetailById.html"; // 二手市场详情
	public static final String ZZ_CLASSIFICATION_HOUSE = URL_HEAD
			+ "app/houserManage/findAllHouserManageType.html"; // 房屋租赁分类
	public static final String ZZ_CLASSIFICATION_HOUSE_LIST = URL_HEAD
			+ "app/houserManage/findAppAllHouserManageList.html"; // 房屋租赁列表
	public static final String ZZ_CLASSIFICATION_HOUSE_DETAIL = URL_HEAD
			+ "app/houserManage/findHouserManageDetailById.html"; // 房屋租赁详情
	public static final String ZZ_CLASSIFICATION_CAR_LIST = URL_HEAD
			+ "app/car/findCarMangeList.html"; // 车辆列表
	public static final String ZZ_CLASSIFICATION_CAR_DETAIL = URL_HEAD
			+ "app/car/findCarManageDetailById.html"; // 车辆详情
	public static final String ZZ_CLASSIFICATION_PET_LIST = URL_HEAD
			+ "app/pet/showPetManageList.html"; // 宠物列表
	public static final String ZZ_CLASSIFICATION_PET_DETAIL = URL_HEAD
			+ "app/pet/showPetManageDetailById.html"; // 宠物详情
	public static final String ZZ_CLASSIFICATION_HOUSEKEEPING_LIST = URL_HEAD
			+ "app/home/showHomeManageList.html"; // 家政列表
	public static final String ZZ_CLASSIFICATION_HOME_DETAIL = URL_HEAD
			+ "app/home/showHomeManageDetailById.html"; // 家政详情
	public static final String ZZ_CLASSIFICATION_OTHER_LIST = URL_HEAD
			+ "app/other/showOtherManageList.html"; // 其他列表
	/**
	 * Lookups for publishing forms. Work years and salary levels come from job paths, while the
	 * area lookup and the image upload come from houserManage paths.
	 */
	public static final String ZZ_PUSH_FIND_WORK_YEAR = URL_HEAD
			+ "app/job/findAllWorkYear.html"; // 获取经验
	public static final String ZZ_PUSH_FIND_AREA = URL_HEAD
			+ "app/houserManage/findAreaByCityName.html"; // 获取商圈
	public static final String ZZ_PUSH_SALARY = URL_HEAD
			+ "app/job/findSalaryLevel.html"; // 获取薪酬
	public static final String ZZ_GET_IMAGE_URL = URL_HEAD
			+ "app/houserManage/fileUpload.html"; // 上传图片获取URL

	/**
	 * One category lookup per publishable type. Each pairs with the matching save address below:
	 * part-time job with savePartTimeJobManageByMmeber, home with saveAppHomeManageByMember, and
	 * so on.
	 */
	public static final String ZZ_PUSH_PART_JOB_CLASSIFICATION = URL_HEAD
			+ "app/job/findAllPartTimeJobType.html"; // 获取兼职分类
	public static final String ZZ_PUSH_HOUSEKEEPING_CLASSIFICATION = URL_HEAD
			+ "app/home/findAllHomeType.html"; // 获取家政分类
	public static final String ZZ_PUSH_SECOND_CLASSIFICATION = URL_HEAD
			+ "app/secondHandManage/findAllSecondHandType.html"; // 获取二手市场分类
	public static final String ZZ_PUSH_HOUSE_CLASSIFICATION = URL_HEAD
			+ "app/houserManage/findAllHouserManageType.html"; // 获取房屋租赁分类
	public static final String ZZ_PUSH_PET_CLASSIFICATION = URL_HEAD
			+ "app/pet/findAllPetType.html"; // 获取宠物分类
	public static final String ZZ_PUSH_CAR_CLASSIFICATION = URL_HEAD
			+ "app/car/findAllCarType.html"; // 获取车辆分类

	public static final String ZZ_PUSH_PART_SALARY_TYPE = URL_HEAD
			+ "app/job/findSalaryType.html"; // 获取兼职工资

	/**
	 * Save addresses for member-published entries, one per category. Yellow-page publishing uses a
	 * separate localpage path declared after ZZ_DELETE_MY_PUSH.
	 */
	public static final String ZZ_PUSH_HOUSEKEEPING = URL_HEAD
			+ "app/home/saveAppHomeManageByMember.html"; // 家政发布
	public static final String ZZ_PUSH_SECOND = URL_HEAD
			+ "app/secondHandManage/saveAppSecondHandManageByMember.html"; // 二手发布
	public static final String ZZ_PUSH_HOUSE = URL_HEAD
			+ "app/houserManage/saveHouserManage.html"; // 房屋发布
	public static final String ZZ_PUSH_PET = URL_HEAD
			+ "app/pet/saveAppPetManageByMember.html"; // 宠物发布
	public static final String ZZ_PUSH_CAR = URL_HEAD
			+ "app/car/saveAppCarManageByMember.html"; // 车辆发布
	public static final String ZZ_PUSH_PART_JOB = URL_HEAD
			+ "app/job/savePartTimeJobManageByMmeber.html"; // 兼职发布
	public static final String ZZ_PUSH_ALL_JOB = URL_HEAD
			+ "app/job/saveJobManageByMmeber.html"; // 全职发布
	public static final String ZZ_PUSH_MESSAGE_OTHER = URL_HEAD
			+ "app/other/saveAppOtherManageByMember.html"; // 其他信息

	/**
	 * The member's own published entries are listed and deleted through the myCenter paths. The
	 * delete path ends in ById, matching the other ById detail paths.
	 */
	public static final String ZZ_MY_PUSH = URL_HEAD
			+ "app/myCenter/findMyPublish.html"; // 我的发布
	public static final String ZZ_DELETE_MY_PUSH = URL_HEAD
			+ "app/myCenter/deleteMemberPublishById.html"; // 删除发布
	public static final String ZZ_YELLOW_PUSH = URL_HEAD
			+ "app/localpage/SaveMemberPublishLocalPageInfo.html"; // 黄页发布
	public static final String ZZ_YELLOW_PUSH_GET_CLASS = URL_HEAD
			+ "app/localpage/findLocalPageAllType.html"; // 黄页获取分类

	/**
	 * Points-mall list, detail and exchange, all under the integral path.
	 */
	public static final String ZZ_INTEGRAL_LIST = URL_HEAD
			+ "app/integral/showIntegralExchangeList.html"; // 积分商城列表
	public static final String ZZ_INTEGRAL_DETAIL = URL_HEAD
			+ "app/integral/showIntegralExchangeDetailById.html"; // 积分商城详情
	public static final String ZZ_INTEGRAL_SHOPPING = URL_HEAD
			+ "app/integral/exchange.html"; // 积分商城兑换

	/**
	 * The only address under the price path. Its request code in NetCode is SECTION.
	 */
	public static final String ZZ_SECTION = URL_HEAD
			+ "app/price/findPriceManage.html"; // 栏目分类
 
}
