package com.almerel.weichat.ui.teacher;

import io.reactivex.subscribers.c;

/**
 * Base presenter: holds the view and the shared apiService from the TeacherApi singleton.
 */
public abstract class BasePresenter<V> {

    //可用于取消网络请求
    private io.reactivex.disposables.a_2 disposables;

    //保存传递过来的View接口对象
    protected V view;

    protected TeacherApiService apiService;

    /**
     * The first presenter constructed creates the shared HTTP client through getInstance.
     */
    public BasePresenter(V view) {
        apiService = TeacherApi.getInstance().getApiService();
        this.attachView(view);
    }


    /**
     * 关联View视图
     *
     * @param view
     */
    public void attachView(V view) {
        this.view = view;
    }

    /**
     * 解除与View视图的关联
     */
    public void detachView() {
        // view is null from here on, so late callbacks must not use it.
        this.view = null;

        // 清除资源
        release();
    }

    public void subscribe(io.reactivex.w observer, c subscriber) {

        // The container is created lazily on the first subscribe.
        if (disposables == null) {
            disposables = new io.reactivex.disposables.a_2();
        }

        disposables.a(
                observer
                        //请求在io线程中执行
                        .c(io.reactivex.e.a_2.b())
                        //响应在主线程中执行
                        .a(io.reactivex.android.b.a_2.a())
                        .L());
    }

    /**
     * TODO 需要在p层统一处理的业务就加这
     */
    public void release() {

        io.reactivex.disposables.a_2 disposables = this.disposables;

    }

}
