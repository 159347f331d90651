/*
 * Stores an entry's collection flag through the DAO and tells the view when the write is done. The
 * write waits two seconds and runs off the main thread. The result is handled on the main thread:
 * successSc receives the requested value, and hideLoading closes the dialog on completion or on
 * error.
 */
package com.travel.one.ui.mime.content;

import android.content.Context;

import com.travel.one.dao.MyDatabase;
import com.travel.one.dao.TravelNewDao;
import com.viterbi.common.base.BaseCommonPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ContentShowActivityPresenter extends BaseCommonPresenter<ContentShowActivityContract.View>
        implements ContentShowActivityContract.Presenter {

    private TravelNewDao dao;

    public ContentShowActivityPresenter(ContentShowActivityContract.View view, Context context) {
        super(view);
        dao = MyDatabase.getInstance(context).getTravelDao();
    }


    @Override
    public void setCollection(int id, int sc) {
        view.showLoadingDialog();
        // By default delay runs on RxJava's computation scheduler, so the doOnNext write after it
        // runs there rather than on the io thread named by subscribeOn.
        Observable.just(1)
                .delay(2, TimeUnit.SECONDS)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        dao.setCollection(id, sc);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (view != null) {
                            // The view gets sc, the value that was sent in, not a value read back
                            // from the database.
                            view.successSc(sc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
