/*
 * Declares the Retrofit endpoints for the study section. Each method sends a POST to a path under
 * jsedu/stduentEphone/, fills the {number} segment from its first argument and maps the JSON reply
 * into the named bean type. Calls return RxJava Observables, so the Retrofit instance needs an
 * RxJava 2 call adapter and a converter for those beans. No request is sent until the Observable
 * is subscribed.
 */
package com.pelveno.lqz.util;

import com.pelveno.lqz.bean.RetrofitBean.DingyueBean;
import com.pelveno.lqz.bean.RetrofitBean.StudythridBean;
import com.pelveno.lqz.bean.RetrofitBean.StudytitlefirstBean;
import com.pelveno.lqz.bean.RetrofitBean.SucceedBean;
import com.pelveno.lqz.bean.StudyProjectBean;
import com.pelveno.lqz.bean.StudyTimeBean;
import com.pelveno.lqz.bean.Studyexam;
import com.pelveno.lqz.bean.TeacherevaluateBean;
import com.pelveno.lqz.bean.StudyhotBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetrofitInterface {
    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * instead of replacing that path.
     */
    @POST("jsedu/stduentEphone/getStudyTopMenu/{number}")
    Observable<StudytitlefirstBean> datas(@Path("number") String number);

    /**
     * Query values go into the URL, not the POST body; pageNum is sent as its decimal text, so 2
     * becomes pageNum=2.
     */
    @POST("jsedu/stduentEphone/getStudyTopMenuSection/{number}")
    Observable<StudythridBean> classes(@Path("number") String number, @Query("sectionTypeId") String sectionTypeId, @Query("pageNum") int pageNum);

    @POST("jsedu/stduentEphone/getStudyFirst/{number}")
    Observable<StudyhotBean> hot(@Path("number") String number);

    @POST("jsedu/stduentEphone/subscribeChannelAndFocusOnPlatform/{number}")
    Observable<SucceedBean> observe(@Path("number") String number, @Query("channelId") String channelId, @Query("type") String type);

    @POST("jsedu/stduentEphone/getSubscribeChannelAndFocusOnPlatform/{number}")
    Observable<DingyueBean> ding(@Path("number") String number, @Query("type") String type);

    @POST("jsedu/stduentEphone/deleteDubscribeChannelAndFocusOnPlatform/{number}")
    Observable<SucceedBean> cancelobserve(@Path("number") String number, @Query("channelId") String channelId, @Query("type") String type);

    @POST("jsedu/stduentEphone/getStudyTask/{number}")
    Observable<StudyProjectBean> project(@Path("number") String number);

    @POST("jsedu/stduentEphone/getNearStudy/{number}")
    Observable<StudyTimeBean> studytime(@Path("number") String number);

    @POST("jsedu/stduentEphone/getTestTask/{number}")
    Observable<Studyexam> exam(@Path("number") String number);

    @POST("jsedu/stduentEphone/getTeacherEvaluate/{number}")
    Observable<TeacherevaluateBean> getTeacherEvaluate(@Path("number") String number);
}
