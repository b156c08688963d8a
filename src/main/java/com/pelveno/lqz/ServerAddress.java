/*
 * Builds the endpoint URLs for teachers, courses and study tasks by adding paths to the host
 * prefix from AppConfig. It also keeps a lookup from course-unit type codes to display names.
 */
package com.pelveno.lqz;

import java.util.HashMap;
import java.util.Map;

/**
 * 名师与课程的接口地址
 */
public class ServerAddress {
    /**
     * Both prefixes are computed once, when the class loads, so every URL below uses the host
     * value from that moment.
     */
    private static final String TEACHER = AppConfig.HOSTHEA + "jsedu/api/teacher/";
    private static final String COURSE = AppConfig.HOSTHEA + "jsedu/api/course/";

    /** 名师分类 */
    public static String teacherType = TEACHER + "getTeacherType";
    /** 老师的介绍 */
    public static String getTeacherInfo = TEACHER + "getTeacherInfo";
    /** 老师的课程 */
    public static String getTeacherCourse = TEACHER + "getTeacherCourse";
    /** 课程的评论 */
    public static String getCoursePinglun = COURSE + "getCoursePinglun";
    /** 课程的单元（文章、文档） */
    public static String courseItemList = COURSE + "getCourseItemList";
    /** 课程信息（详情页） */
    public static String COURSE_INFO = COURSE + "getCourseInfo";
    /** 发表课程评论 */
    public static String COMMENT_ADD = COURSE + "addPinglun";
    /** 点赞与取消 */
    public static String THUMB = COURSE + "thumb";
    /** 收藏与取消 */
    public static String COLLECT = COURSE + "collect";
    /** 视频的学习进度 */
    public static String studyRecordUrl = COURSE + "studyRecord";
    /** 我的学习任务 */
    public static String MY_COURSE = AppConfig.HOSTHEA + "jsedu/api/study/myCourse";
    /** 学习任务中的课程 */
    public static String TASK_COURSE = AppConfig.HOSTHEA + "jsedu/api/study/taskCourse";

    /** 课程单元的类型名 */
    public static Map<String, String> courseMap = new HashMap<>();

    static {
        // Keys are type codes held as strings, e.g. courseMap.get("2") gives "pdf"; a code outside
        // 0 to 3 gives null.
        courseMap.put("0", "单文章");
        courseMap.put("1", "文章组");
        courseMap.put("2", "pdf");
        courseMap.put("3", "pdf组");
    }
}
