/*
 * Base for presenters that keep a view reference and the shared ApiService and run Rx requests for
 * that view. The constructor takes the service from the TeacherApi singleton and attaches the
 * view. Subclasses call subscribe to run an Observable on the io scheduler and deliver its results
 * on the Android main thread, and each subscriber is recorded in one CompositeDisposable.
 * detachView clears the view and then calls release.
 */
package com.almerel.weichat.ui.teacher;

import com.pelveno.lqz.ui.teacher.ApiService;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

public abstract class BasePresenter<V> {

    //可用于取消网络请求
    private CompositeDisposable disposables;

    //保存传递过来的View接口对象
    protected V mView;

    protected ApiService mApiService;

    public BasePresenter(V view) {
        mApiService = TeacherApi.getInstance().getApiService();
        this.attachView(view);
    }


    /**
     * 关联View视图
     *
     * @param view
     */
    public void attachView(V view) {
        this.mView = view;
    }

    /**
     * 解除与View视图的关联
     */
    public void detachView() {
        this.mView = null;

        // 清除资源
        release();
    }

    public void subscribe(Observable observer, DisposableSubscriber subscriber) {

        // The container is created on the first subscribe, so a presenter that never subscribes
        // allocates none.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        disposables.add(subscriber);
        observer
                //请求在io线程中执行
                .subscribeOn(Schedulers.io())
                //响应在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(subscriber);
    }

    /**
     * TODO 需要在p层统一处理的业务就加这
     */
    public void release() {

        CompositeDisposable disposables = this.disposables;

    }

}
