/*
 * Collects the server endpoint URLs as static strings, each built by joining one of four bases
 * with a path: HOSTHEAD from AppConfig.HOSTHEA, the fixed CONFIG_URL and STUDY hosts, and
 * AppConfig.BASE_RETROFITURL. The joins run once, in declaration order, when the class is first
 * loaded. Assigning a new HOSTHEAD or STUDY afterwards therefore changes no URL that was already
 * built from it.
 */
package com.pelveno.lqz.util;

import com.pelveno.lqz.AppConfig;

public class Urlutils {

	/**
	 * The base fields must stay declared above every field that uses them, because static
	 * initializers read earlier fields and naming a later one by its simple name here would not
	 * compile.
	 */
	public static String HOSTHEAD= AppConfig.HOSTHEA;
	/**
	 * CONFIG_URL is used only by SCHOOLDATE and MAC, which go to this fixed host rather than to
	 * HOSTHEAD.
	 */
	public static String CONFIG_URL = "http://platform.school.example:8088/";
	/**
	 * STUDY feeds the catalog, recommendation, live and comment URLs, while the course detail,
	 * unit list and study record URLs use AppConfig.BASE_RETROFITURL instead.
	 */
	public static String STUDY = "http://e-pic.school.example/api/";

	public static String FAQI = HOSTHEAD + "platform/approval/faqiBiform/";
	public static String ALLOFFER = HOSTHEAD + "platform/approval/sysProcess/";
	public static String STARTAPPROVALSEND = HOSTHEAD + "platform/approval/banliBiform/";
	public static String DAIBANAPPROVAL = HOSTHEAD + "platform/approval/processDaiban/";//待办
	public static String HANDLED = HOSTHEAD + "platform/approval/processBanli/";//已办
	public static String MYAPPLY =HOSTHEAD +  "platform/approval/processFaqi/";//我的申请

	//待办-审批列表
	public static String DAIBANACLICKPPROVAL = HOSTHEAD + "platform/approval/zsDaibanLiform/";//异步审批表单
	public static String DAIBANAGREE = HOSTHEAD + "platform/approval/banLiapproval/";//同意 终审
	public static String BOHUIMSG = HOSTHEAD + "platform/approval/boHuibiForm/";//审批驳回表单信息
	public static String BOHUICLICK = HOSTHEAD + "platform/approval/boHuiApproval/";//审批驳回
	public static String ZHUANBAN = HOSTHEAD +  "platform/approval/zhuanbanApproval/";//转办
	public static String SHOUHUI =HOSTHEAD +  "platform/approval/takebackApproval/";//收回
	public static String CUIBAN =HOSTHEAD +  "platform/approval/urgedApproval/";//催办

	//我的申请-流程进展列表
	public static String BANJIE = HOSTHEAD +  "platform/approval/finishApproval/";//办结
	public static String JIEDIAN = HOSTHEAD +  "platform/approval/processDetails/";//节点

	public static String BANLICLICK = HOSTHEAD +  "platform/approval/processPrint/";//审批表单
	//辅导员分配信息
	public static String STUDENTID = HOSTHEAD +  "platform/approval/getClassidStudent/";//通过辅导员工号查询负责班级学生信息

	public static String STUDENTINFO = HOSTHEAD +  "platform/approval/setStudetInfotmation/";//学生分配

	public static String QUNZU = HOSTHEAD +  "platform/stduentEphone/getXZClassesRoom/";//聊天在线列表获取群组
	public static String QUNZUID =HOSTHEAD + "platform/jstx/room/AllroomList";//学生获取群组id

	//补会填写信息
	public static String BOHUI0 = HOSTHEAD +  "platform/approval/faBanliBiform/";//办理页（补会）

	public static String PICTURE = HOSTHEAD +   "platform/specialphoto/getPhotoInfo";//特殊证件照列表

	public static String XUEYUAN = HOSTHEAD +  "platform/approval/getmajor/";//获取学院信息

	public static String PICTURELOAD = HOSTHEAD +  "platform/common/uploadimg/uploadPhoto";//特殊证件照上传

	public static String PICTUREDELETE = HOSTHEAD +   "platform/common/uploadimg/deleleimg";//删除证件照

	public static String GLASS = HOSTHEAD +  "platform/approval/getClassname/";//班级信息

	public static String CLASS = HOSTHEAD + "platform/approval/getClassHeadteacher/";//获取班主任

	//老师待办处理
	public static String DAIBANFENYUE=HOSTHEAD +  "platform/approval/fenyueApproval/";//待办异步分阅

	//老师已办数据请求
	public static String BANLIENYUE=HOSTHEAD +  "platform/approval/banliFenyue/";//以办阅读

	public static String TUISONGRICHENG =HOSTHEAD + "platform/scheduler/saveScheInfo/";//申请日程提醒设置  //申请日程提醒修改

	public static String HUOQURICEHNG=HOSTHEAD +  "platform/scheduler/data/";//获取日程

	public static String SEARCH = HOSTHEAD +  "platform/scheduler/getbyKey/";//搜索日程

	//我的信息界面
	public static String DANGYUAN = HOSTHEAD + "platform/stduentEphone/myInformationCount/";//我的信息

	public static String FILECENTER = HOSTHEAD +  "platform/system/getFileListByUserName/";//文件中心

	public static String NOTICENTER = HOSTHEAD +  "platform/appgetstunotice/noticeinfo/";//通告中心

	public static String APPME = HOSTHEAD +  "platform/sysappmange/getStuapplist/";//我的应用

	//首页
	public static String SCHOOLDATE = CONFIG_URL+  "platform/system/getTeachCalendar";//获取校历

	public static String ROOMNOTICE = HOSTHEAD+  "platform/system/getGroupNotice/";//获取在线消息

	public static String TEACHER = HOSTHEAD +  "platform/approval/getDateWeekSection/";//教师获取课表

	public static String TEACHERCOURSECLASS =HOSTHEAD +  "platform/approval/getcourseclasses/";//教师授课班级查询

	//共用老师获取调课老师信息
	public static String GETTKTEACHER =HOSTHEAD +  "platform/approval/gettkteacher/";//获取调代课教师列表

	//学习
	public static String STUDYFENLEI = STUDY + "courseshidao/getAllCatalogs?companyId=YOUR_COMPANY_ID";//学习首页分类 01
	/**
	 * Like STUDYFENLEI above, this URL already carries its companyId query, so any further
	 * parameters must be appended with & rather than ?.
	 */
	public static String STUDYTUIJAIN = STUDY + "courseshidao/getRecommendData?companyId=YOUR_COMPANY_ID";//学习首页推荐及课程列表
	/**
	 * This path begins with a slash while STARTRECORD and LASTRECORD do not, so the joined result
	 * depends on whether AppConfig.BASE_RETROFITURL ends with one.
	 */
	public static String STUDYXIANGQING = AppConfig.BASE_RETROFITURL+ "/jsedu/api/courseshidao/getCourseDetailNew";//课程详情
	public static String COURSELIST = AppConfig.BASE_RETROFITURL+ "/jsedu/api/course/getItemDatail";//课程单元列表
	public static String LIVELIST = STUDY+ "live/getAllLive";//直播列表
	public static String LIVEXIANG = STUDY+ "live/getLiveInfo";//直播详情
	public static String STARTRECORD = AppConfig.BASE_RETROFITURL + "jsedu/api/course/startStudy";//开始学习记录
	public static String LASTRECORD = AppConfig.BASE_RETROFITURL + "jsedu/api/course/lastStudy";//结束学习记录

	//学习
	public static String PINGLUN = STUDY + "course/getFirstPinglun";//一级评论

	public static String TEACHERTIAO = HOSTHEAD +  "platform/approval/getFinddkTeacher/";//待调代课获取老师信息

	public static String TEACHERCLASS = HOSTHEAD + "platform/approval/hxteacourse/";//获取老师每周课程条数


	/**
	 * ALLSEARCH targets its own host directly, while ALLSEARCHALT below sends the same jses path
	 * under HOSTHEAD.
	 */
	public static String ALLSEARCH = "http://search.school.example:8308/jses/api/es/platform/search";  //全局搜索
	public static String ALLSEARCHALT = HOSTHEAD + "jses/api/es/platform/search";  //全局搜索（备用）

	public static String TODAYDELETE =HOSTHEAD + "platform/scheduler/delScheInfo";//删除日程

	public static String TODAYWRITE = HOSTHEAD +  "platform/scheduler/updScheInfo";//修改日程

	public static String MAC = CONFIG_URL + "platform/system/getMacAddress";  //获取mac地址

	/**
	 * From here on the paths start with a slash, unlike the entries above, so the number of
	 * slashes at the join depends on how HOSTHEAD ends.
	 */
	public static String PERMISSION = HOSTHEAD + "/platform/flowpower/getpower" ;  //获取权限列表

	public static String POP = HOSTHEAD + "/platform/approval/getoutstudata/" ;  //老师页面获取流程人

	public static String POPDORM = HOSTHEAD + "/platform/approval/getoutdormdata/" ;  //老师页面获取流程人

	public static String POPTWO = HOSTHEAD + "/platform/approval/hxoutstudata/";  //老师页面获取流程人

    public static String APPYY= HOSTHEAD + "/platform/sysappmange/getappyy";  //得到应用列表

	/**
	 * Uses the same jsedu/stduentEphone/getNearStudy/ path as RetrofitInterface.studytime, held as
	 * a string prefix that does not yet include the number segment.
	 */
	public static String STUDYTIMETIME= AppConfig.BASE_RETROFITURL + "/jsedu/stduentEphone/getNearStudy/";  //学习时长


}
