package com.travel.one.ui.mime.collect;

import com.travel.one.model.TravelEntity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

import java.util.List;

/**
 * MVP contract for the collection screen: the presenter loads the collected entries and passes
 * them to showCollectionList.
 */
public interface CollectActivityContract {
    interface View extends BaseView {

        void showCollectionList(List<TravelEntity> list);
    }

    interface Presenter extends BasePresenter {

        void getCollectionList();
    }
}
