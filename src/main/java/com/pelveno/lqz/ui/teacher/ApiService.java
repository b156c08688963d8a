/*
 * Declares the backend HTTP endpoints as a Retrofit interface whose methods return RxJava
 * Observables, so each request is built from the annotations and sent once a caller subscribes.
 * Most paths are relative to the Retrofit base URL, and the list calls take paging through an int
 * page query parameter. The video methods instead receive their whole path at call time through
 * @Url. parseVideo posts to a fixed absolute address with fixed headers, which overrides the base
 * URL.
 */
package com.pelveno.lqz.ui.teacher;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 后台接口的定义
 */

public interface ApiService {
    /**
     * A path without a leading slash resolves under the base URL's own path segment.
     */
    String GET_STUDY_LIST = "course/getCourseList";
    String GET_LIVE_LIST = "live/getAllLive";
    String GET_ARTICLE_LIST = "information/getInfoListByType";
    String GET_COMMENT_LIST = "information/getInfoPinglun";
    String GET_NEWS_INFO = "information/getInfoDetail";
    /**
     * The leading slash makes this path resolve from the host root, replacing any path in the base
     * URL.
     */
    String GET_TEACHER_LIST="/jsedu/api/teacher/getTeacherList";
    /**
     * 直播首页列表
     */

    @GET(GET_LIVE_LIST)
    Observable<StudyResponses> getLiveList(@Query("companyId") String companyId,@Query("page") int page);

    /**
     * 讲师列表接口
     */

    @GET(GET_TEACHER_LIST)
    Observable<TeacherResponses> getTeacherList(@Query("typeId") String typeId,@Query("page") int page);

    /**
     * 获取视频Data
     */
    @GET
    Observable<ResultResponse<VideoModel>> getVideoData(@Url String path);

    /**
     * 获取视频HTML
     */
    @GET
    Observable<String> getVideoHtml(@Url String path);

    /**
     * 获取视频路径
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=UTF-8",
            "Cookie:PHPSESSIID=<PHPSESSIID>; _ga=<GA_CLIENT_ID>; _gid=<GA_GID>; " +
                    "Hm_lvt_<BAIDU_SITE_ID>=1507174305;Hm_lpvt_<BAIDU_SITE_ID>=1507174305; _gat=1",
            "Origin:http://toutiao.iiilab.com"})
    @POST("https://www.parsevideo.com/api.php")
    Observable<VideoPathResponse> parseVideo(@Query("url") String url, @Query("hash") String hash);


    /**
     * 新闻列表
     */
    @GET(GET_ARTICLE_LIST)
    Observable<NewsResponses> getNewsList(@Query("infoTypeId") String channelId, @Query("companyId") String companyId, @Query("page") int page);

    /**
     * 新闻详情
     */
    @GET(GET_NEWS_INFO)
    Observable<NewsDetailResponse> getNewsDetail(@Query("infoId") String channelId, @Query("workId") String channelIdIId);


    /**
     * 学习列表
     */
    @GET(GET_STUDY_LIST)
    Observable<StudyResponses> getStudyList(@Query("catalogId") String channelId, @Query("companyId") String companyId, @Query("page") int pager);

    /**
     * 获取评论
     */
    @GET(GET_COMMENT_LIST)
    Observable<CommentResponses> getComment(@Query("infoId") String channelId, @Query("page") int page);


}
