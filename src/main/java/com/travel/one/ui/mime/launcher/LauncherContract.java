package com.travel.one.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface LauncherContract {
    interface View extends BaseView {

        /** Goes on to the main screen, once the privacy consent is given. */
        void toMain();
    }

    interface Presenter extends BasePresenter {

        void initWithPermissions();
    }
}
