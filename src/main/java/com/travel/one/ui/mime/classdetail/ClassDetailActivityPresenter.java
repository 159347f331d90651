/*
 * Loads a category's travel entries from the local database off the main thread and hands them to
 * the view. getKindList shows a loading dialog, runs TravelNewDao.queryKind on an RxJava io
 * thread, then delivers the list or the error on the Android main thread. On either path the view
 * ends up hiding the dialog.
 */
package com.travel.one.ui.mime.classdetail;

import android.content.Context;
import android.util.Log;

import com.travel.one.dao.MyDatabase;
import com.travel.one.dao.TravelNewDao;
import com.travel.one.model.TravelEntity;
import com.viterbi.common.base.BaseCommonPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class ClassDetailActivityPresenter extends BaseCommonPresenter<ClassDetailActivityContract.View>
        implements ClassDetailActivityContract.Presenter {

    private TravelNewDao dao;

    public ClassDetailActivityPresenter(ClassDetailActivityContract.View view, Context c) {
        super(view);

        // The DAO comes from the MyDatabase instance and is reused for every query.
        dao = MyDatabase.getInstance(c).getTravelDao();
    }

    @Override
    public void getKindList(String type) {
        if (view != null) view.showLoadingDialog();

        // 在io线程查询分类数据，回到主线程刷新界面
        Observable.just(1)
                .map(new Function<Integer, List<TravelEntity>>() {
                    @Override
                    public List<TravelEntity> apply(Integer integer) throws Exception {
                        // If queryKind returns null, RxJava 3's map turns that into a
                        // NullPointerException, so the chain ends in onError instead of onNext.
                        return dao.queryKind(type);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TravelEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<TravelEntity> travelEntityList) {
                        // The null check drops the result when no view is set.
                        if (view != null) {
                            view.showKindClass(travelEntityList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null" instead of
                        // throwing; hideLoading then closes the dialog even though nothing was
                        // loaded.
                        Log.e("-----error", String.valueOf(e.getLocalizedMessage()));
                        if (view != null) view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
