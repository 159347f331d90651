/*
 * Runs title searches for the search screen. It opens the loading dialog, queries the dao on an io
 * thread, and then on the main thread either passes the result to showSearchList or logs the error
 * and hides the dialog.
 */
package com.travel.one.ui.mime.search;

import android.content.Context;
import android.util.Log;

import com.travel.one.dao.MyDatabase;
import com.travel.one.dao.TravelNewDao;
import com.viterbi.common.base.BaseCommonPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SearchActivityPresenter extends BaseCommonPresenter<SearchActivityContract.View>
        implements SearchActivityContract.Presenter {

    private TravelNewDao dao;

    public SearchActivityPresenter(SearchActivityContract.View view, Context context) {
        super(view);
        // Taken once from the app-wide database singleton.
        dao = MyDatabase.getInstance(context).getTravelDao();
    }

    @Override
    public void search(String word) {
        // Every call to the view is guarded against a null view, including both callbacks below.
        if (view != null) view.showLoadingDialog();
        // 在io线程查询，回到主线程刷新界面
        Observable.just(1)
                .map(integer -> dao.search(word))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // For the word 川藏, the dao's LIKE pattern is '%川藏%', which matches any title
                    // containing it.
                    if (view != null) view.showSearchList(list);
                }, e -> {
                    Log.e("-----error", String.valueOf(e.getLocalizedMessage()));
                    if (view != null) view.hideLoading();
                });
    }
}
