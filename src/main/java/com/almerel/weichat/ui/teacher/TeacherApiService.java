/*
 * Declares the Retrofit endpoints of the teacher screens, each returning an RxJava Observable that
 * a presenter can hand to subscribe. Relative paths resolve against the base URL TeacherApi
 * configures; the two @Url methods take a full URL and parseVideo names an absolute address, so
 * those skip that base.
 */
package com.almerel.weichat.ui.teacher;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 资讯服务接口
 */

public interface TeacherApiService {
    @GET
    io.reactivex.Observable<KeyedValue<VideoData>> getVideoByUrl(@Url String url);

    @GET
    io.reactivex.Observable<String> getByUrl(@Url String url);

    String liveListPath = "live/getAllLive";
    @GET(liveListPath)
    io.reactivex.Observable<StudyResponses> getLiveList(@Query("companyId") String companyId, @Query("page") int page);


    @Headers({
            "Content-Type:application/x-www-form-urlencoded; charset=UTF-8",
            "Cookie:PHPSESSIID=YOUR_SESSION_ID; _ga=YOUR_GA_CLIENT_ID; _gid=YOUR_GID; Hm_lvt_YOUR_SITE_ID=YOUR_TIMESTAMP;Hm_lpvt_YOUR_SITE_ID=YOUR_TIMESTAMP; _gat=1",
            "Origin:http://toutiao.iiilab.com"
    })
    @POST("https://www.parsevideo.com/api.php")
    io.reactivex.Observable<ParseVideoResponse> parseVideo(@Query("url") String url, @Query("hash") String hash);

    String courseListPath = "course/getCourseList";

    @GET(courseListPath)
    io.reactivex.Observable<StudyResponses> getCourseList(@Query("catalogId") String catalogId, @Query("companyId") String companyId, @Query("page") int page);

    /**
     * This path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * part of the base URL, unlike the other relative paths.
     */
    String teacherListPath = "/jsedu/api/teacher/getTeacherList";

    @GET(teacherListPath)
    io.reactivex.Observable<TeacherResponses> getTeacherList(@Query("typeId") String typeId, @Query("page") int page);



    //获取资讯列表
    String infoListByTypePath = "information/getInfoListByType";

    @GET(infoListByTypePath)
    io.reactivex.Observable<NewsResponse> getInfoList(@Query("infoTypeId") String infoTypeId,
                                         @Query("companyId") String companyId,
                                         @Query("page") int page);
    //获取资讯详情
    String infoDetailPath = "information/getInfoDetail";

    @GET(infoDetailPath)
    io.reactivex.Observable<NewsDetailResponse> getInfoDetail(@Query("infoId") String infoTypeId,
                                                 @Query("workId") String companyId);
    //获取评论列表
    String infoCommentPath = "information/getInfoPinglun";

    @GET(infoCommentPath)
    io.reactivex.Observable<CommentResponse> getInfoComments(@Query("infoId") String infoTypeId,
                                                @Query("page") int page);


}
