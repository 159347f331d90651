package com.travel.one.ui.mime.content;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

/**
 * MVP contract for an entry's page: the presenter writes the collected flag and the view gets the
 * written value through successSc.
 */
public interface ContentShowActivityContract {
    interface View extends BaseView {

        /** The collected flag was written: 1 collected, 0 not. */
        void successSc(int type);
    }

    interface Presenter extends BasePresenter {

        void setCollection(int id, int sc);
    }
}
