/*
 * Assigns an int request code to each server request, mostly named like the ZZ_ address constants
 * in NetAddress without the prefix. The codes carry no link to those addresses; the pairing rests
 * on the matching names alone. Values run from 1 to 85 with 23 unused, and no value repeats, which
 * keeps every request distinguishable when codes are compared. Like the addresses, these are
 * compile-time constants and are copied into every class that reads them.
 */
package com.bm.net;

public class NetCode {

	/**
	 * Declarations are not in numeric order, so check the whole list before picking a value. The
	 * highest in use is 85, so 86 is the next free value above the range.
	 */
	public static final int MYCENTER = 8;// 个人中心
	public static final int CAR_SEARCH_LIST = 79;// 车辆接口（搜索功能）

	public static final int RETRIEVE_PASSWORD = 4;// 找回密码
	public static final int SAVE_CITY = 63;// 上传或切换或定位城市
	public static final int SEARCH_CITY = 64;// 最近访问的城市列表

	public static final int CITY_SHOW = 66;// 城市展示
	public static final int HOME_SEARCH_LIST = 82;// 家政接口（搜索功能）
	public static final int OTHER_LOGIN = 85;// 第三方登录
	/**
	 * Matches no ZZ_ name directly. Its comment describes the area lookup by city, the same lookup
	 * that ZZ_AREA and ZZ_PUSH_FIND_AREA describe in NetAddress.
	 */
	public static final int HOME_AREA = 84;// 根据城市获商圈

	// 分类主页
	public static final int CLASSIFICATION_CAR_DETAIL = 53;// 车辆详情
	public static final int CLASSIFICATION_PET_LIST = 51;// 宠物列表
	public static final int CLASSIFICATION_PET_DETAIL = 54;// 宠物详情
	public static final int CLASSIFICATION_CAR_LIST = 50;// 车辆列表
	public static final int CLASSIFICATION_IMAGE = 83;// 分类主页推荐信息

	public static final int HOUSE_SEARCH_LIST = 77;// 房屋接口（搜索功能）

	public static final int CLASSIFICATION_HOUSEKEEPING_LIST = 52;// 家政列表
	public static final int CLASSIFICATION_HOME_DETAIL = 55;// 家政详情

	public static final int PET_SEARCH_LIST = 81;// 宠物接口（搜索功能）

	// 条件筛选接口
	public static final int CAR_CONDITION_LIST = 78;// 车辆接口（条件筛选）
	public static final int PET_CONDITION_LIST = 80;// 宠物接口（条件筛选）

	/**
	 * Named SECOND_SEARCH_LIST here but ZZ_SEARCH_SECOND_LIST in NetAddress. Code 74 and code 76
	 * both reach the same second-hand list path, and the code alone says which use the request
	 * served.
	 */
	public static final int SECOND_SEARCH_LIST = 74;// 二手列表
	public static final int SECOND_CONDITION_LIST = 76;// 二手接口（条件筛选）

	public static final int CLASSIFICATION_OTHER_LIST = 73;// 其他（列表）

	public static final int PUSH_MESSAGE_OTHER = 72;// 其他（发布信息）
	public static final int PART_JOB_CONDITION_LIST = 71;// 兼职接口（条件筛选）

	public static final int ALL_JOB_SEARCH_LIST = 68;// 全职列表搜索

	/**
	 * 68 and 69 go to the same job list address. Giving them separate codes lets a search result
	 * and a filter result be handled differently even though the server path is identical.
	 */
	public static final int ALL_JOB_CONDITION_LIST = 69;// 全职列表搜索（条件筛选）

	public static final int PART_JOB_SEARCH_LIST = 70;// 兼职列表搜索
	public static final int YELLOW_SEARCH = 67;// 黄页搜索
	public static final int HOT_CITY = 65;// 热门城市
	public static final int DELETE_MY_PUSH = 62;// 删除发布
	public static final int MY_PUSH = 61;// 我的发布
	public static final int FEEDBACK = 60;// 意见反馈
	public static final int INTEGRAL_SHOPPING = 59;// 积分兑换
	public static final int INTEGRAL_DETAIL = 58;// 积分须知详情
	public static final int INTEGRAL_LIST = 57;// 积分商城列表
	public static final int TEXT = 56;// 按类型获取的文字
	public static final int CLASSIFICATION_HOUSE_DETAIL = 32;// 租房详情
	public static final int CLASSIFICATION_HOUSE_LIST = 30;// 租房列表
	/**
	 * Spelled SECOND_HEAD here while the NetAddress constants say SECOND_HAND. Refer to these
	 * codes by the names exactly as written.
	 */
	public static final int CLASSIFICATION_SECOND_HEAD_LIST = 27;//二手市场列表
	public static final int CLASSIFICATION_SECOND_HAND_DETAIL = 28;//二手市场详情
	public static final int CLASSIFICATION_HOUSE = 29;//房屋租赁分类
	public static final int CLASSIFICATION_SECOND_HEAD = 26;//二手市场分类
	public static final int CLASSIFICATION_ALL_JOB_DETAIL = 25;// 全职列表详情
	public static final int CLASSIFICATION_PART_JOB_DETAIL = 24;// 兼职列表详情
	public static final int CLASSIFICATION_ALL_JOB_LIST = 21;// 全职列表
	public static final int CLASSIFICATION_PART_JOB_LIST = 22;// 兼职列表
	public static final int CLASSIFICATION_PART_JOB = 20;// 兼职分类
	public static final int CLASSIFICATION_ALL_JOB = 19;// 全职分类
	public static final int HOME_PAGE_IMAGE_DETAIL = 18;// 首页轮播图详情
	public static final int HOME_PAGE_IMAGE = 17;// 首页轮播图
	public static final int TOURISM_DETAIL = 16;// 旅游攻略列表详情
	public static final int TOURISM_LIST = 15;// 旅游攻略列表
	public static final int YELLOW_IMAGE = 14;// 黄页轮播图
	public static final int YELLOW_PUSH_GET_MESSAGE = 13;// 黄页分类
	public static final int YELLOW_DETAIL = 12;// 黄页详情
	public static final int YELLOW_LIST = 11;// 黄页列表
	public static final int SIGN = 10;// 执行签到
	public static final int SIGNINFO = 9;// 签到信息
	public static final int CHANGE_NAME = 7;// 修改昵称
	public static final int UP_HEAD_URL = 6;// 更换头像
	public static final int UP_HEAD = 5;// 上传头像
	/**
	 * These three lowest codes use lowercase names (getCode, registered, login) and must be
	 * referenced exactly so.
	 */
	public static final int getCode = 3;// 获取验证码
	public static final int registered = 2;// 注册
	public static final int login = 1;// 登录

	/**
	 * Publishing codes fill 31 through 49 with no gaps. Each category's lookup code sits one below
	 * its save code: second-hand 42/43, car 44/45, pet 46/47, housekeeping 48/49.
	 */
	public static final int PUSH_HOUSE = 31;//房屋发布
	public static final int PUSH_FIND_WORK_YEAR = 33;//经验
	public static final int PUSH_FIND_AREA = 34;//商圈
	public static final int PUSH_FIND_SALARY = 35;//薪酬
	
	public static final int PUSH_ALL_JOB = 36;//全职发布
	/**
	 * Part-time job publish, the code for the ZZ_PUSH_PART_JOB address.
	 */
	public static final int PUSH_PART_JOB = 37;
	public static final int PUSH_PART_JOB_SALARY_TYPE=38;//兼职工资
	public static final int PUSH_PART_JOB_CLASSIFICATION=39;//兼职分类
	public static final int GET_IMAGE_URL=40;//获取图片地址
	public static final int PUSH_HOUSE_CLASSIFICATION=41;//租房分类
	public static final int PUSH_SECOND_CLASSIFICATION=42;//二手发布获取分类
	public static final int PUSH_SECOND=43;//二手发布
	public static final int PUSH_CAR_CLASSIFICATION=44;//车辆发布获取分类
	public static final int PUSH_CAR=45;//车辆发布
	public static final int PUSH_PET_CLASSIFICATION=46;//宠物发布获取分类
	public static final int PUSH_PET=47;//宠物发布
	public static final int PUSH_HOUSEKEEPING_CLASSIFICATION=48;//家政发布获取分类
	public static final int PUSH_HOUSEKEEPING=49;//家政发布
	
	/**
	 * Declared last but numbered 75, between SECOND_SEARCH_LIST (74) and SECOND_CONDITION_LIST
	 * (76). It belongs to the price-path address ZZ_SECTION.
	 */
	public static final int SECTION = 75;// 栏目分类
}
