package com.travel.one.ui.mime.launcher;

import com.viterbi.common.base.BaseCommonPresenter;

public class LauncherPresenter extends BaseCommonPresenter<LauncherContract.View> implements LauncherContract.Presenter {

    public LauncherPresenter(LauncherContract.View view) {
        super(view);
    }

    /** The app asks for no runtime permission, so it goes straight on. */
    @Override
    public void initWithPermissions() {
        if (view != null) {
            view.toMain();
        }
    }
}
