/*
 * MVP contract for search: the presenter's search finds entries and the view's showSearchList
 * receives them.
 */
package com.travel.one.ui.mime.search;

import com.travel.one.model.TravelEntity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface SearchActivityContract {
    interface View extends BaseView {

        void showSearchList(List<TravelEntity> list);
    }

    interface Presenter extends BasePresenter {

        /** Loads the entries whose title holds the word. */
        void search(String word);
    }
}
