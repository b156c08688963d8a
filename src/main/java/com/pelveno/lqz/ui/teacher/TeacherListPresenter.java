/*
 * Fetches one page of a channel's teachers and hands it to the view. getNewsList reads the
 * channel's stored refresh time and requests the page through mApiService. The request runs on an
 * IO thread and delivers its result on the main thread. A response saves the current time in
 * seconds under the channel code and passes the data and the hasmore flag to onGetNewsListSuccess;
 * any error calls the view's onError.
 */
package com.pelveno.lqz.ui.teacher;

import android.util.Log;

import com.almerel.weichat.ui.teacher.BasePresenter;
import com.almerel.weichat.ui.teacher.TeacherListView;
import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.util.PreferenceUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TeacherListPresenter extends BasePresenter<TeacherListView> {
    private long lastTime;


    public TeacherListPresenter(TeacherListView view) {
        super(view);

    }

    /**
     * 获取老师列表
     *
     * @param channelCode 频道编码
     * @param page        请求的页码
     */
    public void getNewsList(final String channelCode, int page) {

        //从本地取出上次刷新的时间
        lastTime = PreferenceUtils.getLong(MyApplication.getContext(), channelCode, 0L);
        Log.e("nEWSlIST", "我爱你"+channelCode + "上次刷新时间为" + page+"--"+mApiService.getTeacherList(channelCode,page));
        // A channel that has never been refreshed has no stored value, so the default of 0 is
        // replaced with the current time in seconds.
        if (lastTime == 0) {
            lastTime = System.currentTimeMillis() / 1000;
        }
        Observable<TeacherResponses> observable = mApiService.getTeacherList(channelCode,page);
        // The Disposable given to onSubscribe is not kept, so nothing here cancels the request.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeacherResponses>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TeacherResponses loginBean) {
                        //记录本次刷新的时间
                        lastTime = System.currentTimeMillis() / 1000;
                        // The time is stored under channelCode as the key, so each channel keeps
                        // its own last-refresh time.
                        PreferenceUtils.putLong(MyApplication.getContext(), channelCode, lastTime);
                        List<TeacherListBean> data = loginBean.data;
                        // hasmore is an int, and only the value 1 counts as having more pages.
                        mView.onGetNewsListSuccess(data,loginBean.hasmore==1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG", "都挺好=TeacherListPresenter==51====" + e.getMessage());
                        mView.onError();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
