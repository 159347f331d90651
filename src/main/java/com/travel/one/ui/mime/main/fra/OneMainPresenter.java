/*
 * Loads the two home-screen lists from the local database for OneMainFragment. Each public method
 * shows the loading dialog and runs one DAO query on the RxJava io scheduler. It then delivers the
 * list on the Android main thread to the view's matching show method; on failure it only logs and
 * hides the dialog. The two methods share the DAO and the view reference and can be called in
 * either order.
 */
package com.travel.one.ui.mime.main.fra;

import android.content.Context;
import android.util.Log;

import com.travel.one.dao.MyDatabase;
import com.travel.one.dao.TravelNewDao;
import com.travel.one.model.TravelEntity;
import com.viterbi.common.base.BaseCommonPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class OneMainPresenter extends BaseCommonPresenter<OneMainContract.View> implements OneMainContract.Presenter {

    /**
     * Obtained once from the MyDatabase singleton and used by both queries.
     */
    private TravelNewDao dao;

    public OneMainPresenter(OneMainContract.View view, Context context) {
        super(view);
        dao = MyDatabase.getInstance(context).getTravelDao();
    }

    @Override
    public void getKindClass() {
        // The view can be null, so every call on it is guarded, including the calls in callbacks
        // that run later.
        if (view != null) {
            view.showLoadingDialog();
        }
        // just(1) only triggers the chain and its value is ignored; map runs the query, so it
        // executes on the io thread chosen by subscribeOn instead of the caller's thread.
        Observable.just(1).map(new Function<Integer, List<TravelEntity>>() {
                    @Override
                    public List<TravelEntity> apply(Integer integer) throws Exception {
                        // If the DAO returns null, RxJava's map rejects it and sends the error to
                        // onError, so showKindClass never receives null from here.
                        return dao.queryHotClass();
                    }
                })
                .subscribeOn(Schedulers.io())                               //  所在的线程
                .observeOn(AndroidSchedulers.mainThread())                  //  执行在的线程
                .subscribe(new Observer<List<TravelEntity>>() {
                    // The Disposable is not kept, so this subscription cannot be cancelled from
                    // here.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<TravelEntity> list) {
                        if (view != null) {
                            view.showKindClass(list);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // getLocalizedMessage can return null, and Log.e needs a non-null message,
                        // so it is logged through String.valueOf.
                        Log.e("-----error", String.valueOf(e.getLocalizedMessage()));
                        // On error the show method is not called, so the adapter keeps its current
                        // items and only the dialog closes.
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getHotList() {
        if (view != null) {
            view.showLoadingDialog();
        }
        Observable.just(1).map(new Function<Integer, List<TravelEntity>>() {
                    @Override
                    public List<TravelEntity> apply(Integer integer) throws Exception {
                        // Same pipeline as getKindClass, but queryAll is given 20 and the result
                        // goes to showHotList.
                        return dao.queryAll(20);
                    }
                })
                .subscribeOn(Schedulers.io())                               //  所在的线程
                .observeOn(AndroidSchedulers.mainThread())                  //  执行在的线程
                .subscribe(new Observer<List<TravelEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<TravelEntity> list) {
                        if (view != null) {
                            view.showHotList(list);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("-----error", String.valueOf(e.getLocalizedMessage()));
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
