/*
 * Loads the collected travel entries through the DAO on a background thread and delivers them to
 * the view on the main thread. A loading dialog is shown before the query starts. It is closed by
 * the view's showCollectionList on success or by hideLoading on error. The view is checked for
 * null before each callback.
 */
package com.travel.one.ui.mime.collect;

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

public class CollectActivityPresenter extends BaseCommonPresenter<CollectActivityContract.View>
        implements CollectActivityContract.Presenter {

    private TravelNewDao dao;

    public CollectActivityPresenter(CollectActivityContract.View view, Context context) {
        super(view);
        dao = MyDatabase.getInstance(context).getTravelDao();
    }


    @Override
    public void getCollectionList() {
        if (view != null) {
            view.showLoadingDialog();
        }

        // just(1) only serves as a one-shot trigger: its value is ignored and the map step
        // replaces it with the query result. Because of subscribeOn, the query runs on the io
        // scheduler.
        Observable.just(1).map(new Function<Integer, List<TravelEntity>>() {
            @Override
            public List<TravelEntity> apply(Integer integer) throws Exception {
                return dao.queryCollection();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TravelEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<TravelEntity> list) {
                        if (view != null) {
                            view.showCollectionList(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null" instead of
                        // passing null to Log.e.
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
