/*
 * Reads travel entries from the local database for TwoMainFragment. Both methods run a DAO query
 * on the RxJava io scheduler and deliver the result on the Android main thread. getRandomTravel
 * shows the loading dialog first and passes the first element of queryAll(3) to the card.
 * getTravelList passes the whole queryAll(3) list without showing the dialog. Errors are logged
 * and only close the dialog.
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

public class TwoMainPresenter extends BaseCommonPresenter<TwoMainContract.View> implements TwoMainContract.Presenter {

    private TravelNewDao dao;

    public TwoMainPresenter(TwoMainContract.View view, Context context) {
        super(view);
        dao = MyDatabase.getInstance(context).getTravelDao();
    }

    @Override
    public void getRandomTravel() {
        // The view may be null, so each call on it is guarded.
        if (view != null) {
            view.showLoadingDialog();
        }
        // just(1) only starts the chain; its value is ignored.
        Observable.just(1).map(new Function<Integer, TravelEntity>() {
                    @Override
                    public TravelEntity apply(Integer integer) throws Exception {
                        // get(0) throws IndexOutOfBoundsException when the query returns an empty
                        // list; RxJava routes that to onError, so the card stays unchanged and
                        // only the dialog closes.
                        return dao.queryAll(3).get(0);
                    }
                })
                .subscribeOn(Schedulers.io())                               //  所在的线程
                .observeOn(AndroidSchedulers.mainThread())                  //  执行在的线程
                .subscribe(new Observer<TravelEntity>() {
                    // No Disposable is kept, so this request cannot be cancelled from here.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull TravelEntity travelEntity) {
                        if (view != null) {
                            view.showRandom(travelEntity);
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

    @Override
    public void getTravelList() {
        // No loading dialog is shown here, yet showListTravelList still calls hideLoading, which
        // closes any dialog that another request opened.
        Observable.just(1)
                .map(new Function<Integer, List<TravelEntity>>() {
                    @Override
                    public List<TravelEntity> apply(Integer integer) throws Exception {
                        return dao.queryAll(3);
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
                        // The list replaces the adapter contents in the fragment. It is never
                        // null, because RxJava rejects a null map result and sends it to onError.
                        if (view != null) {
                            view.showListTravelList(list);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("-----error", String.valueOf(e.getLocalizedMessage()));
                        // On error the list on screen stays as it was.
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
