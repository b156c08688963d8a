/*
 * Declares Retrofit endpoints for a student's daily schedule, app list, personal information and
 * photo list, each keyed by a student number. Each call returns an RxJava Observable that emits
 * the response parsed into its bean type. Path placeholders are filled from the @Path arguments,
 * while the app list sends the number as a query parameter.
 */
package com.pelveno.lqz.util;

import com.pelveno.lqz.bean.AppBean;
import com.pelveno.lqz.bean.PersonBean;
import com.pelveno.lqz.bean.PictureBean;
import com.pelveno.lqz.bean.TodaytingBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface APIInterface {

    //查询课程表
    @POST("platform/scheduler/getStuNowDaySchedul/{number}")
    Observable<TodaytingBean> datas(@Path("number")String number);

    //查询应用
    @POST("platform/sysappmange/getStuapplist")
    Observable<AppBean> repo(@Query("number") String numb);


    //查询个人信息
    @GET("platform/stduentEphone/myInformation/{number}")
    Observable<PersonBean> person(@Path("number") String numb);


    //查询照片列表
    @POST("platform/stduentEphone/getPhotoInfo/{number}/{specialId}")
    Observable<PictureBean> picture(@Path("number") String numb,@Path("specialId") String specialId);

}
