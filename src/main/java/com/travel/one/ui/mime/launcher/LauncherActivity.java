/*
 * Runs the splash flow: a short countdown, then a privacy consent check, then event-manager
 * initialisation and a splash display before MainActivity opens. Control passes from the
 * countdown's onComplete to permissionsCheck, and from there to either the consent dialog or
 * presenter.initWithPermissions. The toMain view callback starts VTBEventMgr. Its init callback
 * calls start, whose splash callback opens MainActivity and finishes this activity. The
 * countdown's Disposable is the only state kept across these steps.
 */
package com.travel.one.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.travel.one.R;
import com.travel.one.common.App;
import com.travel.one.databinding.ActivityLauncherBinding;
import com.travel.one.ui.mime.main.MainActivity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherContract.Presenter> implements LauncherContract.View {

    /**
     * Set in the countdown's onSubscribe and disposed in onDestroy.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenter(this));

        // interval emits 0, 1 and 2 at 0 s, 1 s and 2 s, and map turns them into 2, 1 and 0.
        // take(3) completes right after the third value, so permissionsCheck runs about two
        // seconds after onCreate. The emitted numbers themselves are not used.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return 2 - aLong.intValue();
                    }
                })
                .take(3)
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        permissionsCheck();
                    }
                });
    }


    @Override
    public void bindEvent() {
        // Returning true from onTouch consumes the event, so the result of statWebStatus decides
        // whether the masker swallows the touch.
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return VTBEventMgr.getInstance().statWebStatus();
            }
        });
    }

    private void start() {
        // statEventSplash shows its content in binding.container and calls eventFinish when done.
        // Finishing afterwards removes this activity from the back stack, so Back from
        // MainActivity does not return to the splash.
        VTBEventMgr.getInstance().statEventSplash(this, binding.container, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    //权限审核
    private void permissionsCheck() {
        // Consent is stored after the first agreement. Later launches skip the dialog and call
        // initWithPermissions directly; App has already called initThirdSdk at start.
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            showPermissionsDialog();
        } else {
            presenter.initWithPermissions();
        }
    }

    private void showPermissionsDialog() {
        new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                // The SDK setup runs before initWithPermissions. The consent flag is saved only on
                // this path, so a user who declines is shown the dialog again on the next launch.
                App.getInstance().initThirdSdk();
                presenter.initWithPermissions();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The privacy page gets the channel and App.APP_PRIVACY extras, while the
                // agreement page in onXieyi is opened without them.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Corp");
                intent.putExtra("replayAppName", "\u53ca\u6e38\u884c\u518c");
                intent.putExtra("channelType", App.viterbi_app_channel);
                intent.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "Example Corp");
                intent.putExtra("replayAppName", "\u53ca\u6e38\u884c\u518c");
                startActivity(intent);
            }
        }).show();
    }

    @Override
    public void toMain() {
        //事件分析:初始化
        VTBEventMgr.getInstance().init(this, App.viterbi_app_channel, new VTBEventMgr.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
                start();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /** Leaving the splash before the wait ends cancels it, so permissionsCheck never runs on it. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View view) {

    }
}
