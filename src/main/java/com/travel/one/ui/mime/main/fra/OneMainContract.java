/*
 * MVP contract for the home tab: the presenter loads the category row and the hot list, and each
 * result goes to its own view method.
 */
package com.travel.one.ui.mime.main.fra;

import com.travel.one.model.TravelEntity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface OneMainContract {
    interface View extends BaseView {

        /** One entry per kind, for the row of categories. */
        void showKindClass(List<TravelEntity> listAda);

        void showHotList(List<TravelEntity> listAda);
    }

    interface Presenter extends BasePresenter {

        void getKindClass();

        void getHotList();
    }
}
