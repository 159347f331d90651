/*
 * MVP contract for the second tab: the presenter loads one featured entry and a list of entries,
 * and each result goes to its own view method.
 */
package com.travel.one.ui.mime.main.fra;

import com.travel.one.model.TravelEntity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface TwoMainContract {
    interface View extends BaseView {

        void showRandom(TravelEntity data);

        void showListTravelList(List<TravelEntity> data);
    }

    interface Presenter extends BasePresenter {

        /** Loads one featured entry in random order. */
        void getRandomTravel();

        void getTravelList();
    }
}
