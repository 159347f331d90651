/*
 * Pairs the category screen with its loader: getKindList(type) fetches the entries of one kind,
 * and the view receives them through showKindClass.
 */
package com.travel.one.ui.mime.classdetail;

import com.travel.one.model.TravelEntity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface ClassDetailActivityContract {
    interface View extends BaseView {

        void showKindClass(List<TravelEntity> listAda);

    }

    interface Presenter extends BasePresenter {

        void getKindList(String type);

    }
}
