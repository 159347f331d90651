/*
 * MVP contract for the main screen: the view hears network state changes; the presenter adds no
 * calls.
 */
package com.travel.one.ui.mime.main;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface MainContract {
    interface View extends BaseView {

        void networkstateChange(boolean hasNet);
    }

    interface Presenter extends BasePresenter {
    }
}
