/*
 * Builds the profile tab. It shows the current cache size, binds a switch to the personal setting
 * read and written through VTBEventMgr, and reports a tab event each time the tab resumes. Taps on
 * six views are routed by id to the collection, feedback, about, privacy and agreement screens, or
 * to a clear-cache confirmation. bindEvent registers the fragment itself as the click listener for
 * all six, and onClickCallback switches on the tapped view's id.
 */
package com.travel.one.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.travel.one.R;
import com.travel.one.common.App;
import com.travel.one.databinding.FraMainMyBinding;
import com.travel.one.ui.mime.collect.CollectActivity;
import com.travel.one.utils.CacheUtils;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void initView() {
        try {
            // Any exception while measuring the cache is caught and printed, so the tab still
            // builds and the label keeps its layout text.
            binding.tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //华为
        if (App.viterbi_app_channel.equals("huawei")) {
            // The switch below is still set and bound even when llGxh is hidden.
            binding.llGxh.setVisibility(View.GONE);
        }
        boolean type = VTBEventMgr.getInstance().statEventPersonalType(getActivity());
        // The stored value is applied before the listener is attached, so this initial setChecked
        // is not written back.
        binding.stGxh.setChecked(type);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VTBEventMgr.getInstance().statEventPersonalType(getActivity(),isChecked);
            }
        });
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so each return to the tab records the event
        // again.
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB4);
    }

    @Override
    public void bindEvent() {
        binding.ivWdSc.setOnClickListener(this);
        //设置中心功能
        binding.llMineMessage.setOnClickListener(this);
        binding.llMineAboutUs.setOnClickListener(this);

        //隐私政策-用户协议
        binding.llMineYinsi.setOnClickListener(this);
        //清理缓存
        binding.llMineClear.setOnClickListener(this);
        binding.llMineTiaokuan.setOnClickListener(this);
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_wd_sc:
                skipAct(CollectActivity.class);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);

                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_yinsi:
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // The privacy request also passes the channel and the privacy value from App; the
                // agreement request for the terms row sends only the type and the two names.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName", "及游行册");
                intent.putExtra("channelType", App.viterbi_app_channel);
                intent.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(intent);
                break;
            case R.id.ll_mine_clear:
                //清理缓存
                DialogUtil.showConfirmRreceiptDialog(mContext, "清理缓存", "是否清除缓存", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // After clearing, the label is set to a fixed zero value instead of being
                        // measured again.
                        CacheUtils.clearAllCache(mContext);
                        ToastUtils.showShort("已清除缓存");
                        binding.tvCache.setText("0KB");
                    }

                    // Cancelling leaves the cache and the label untouched.
                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_mine_tiaokuan:
                Intent intent1 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent1.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent1.putExtra("replayCompanyName", "示例工作室");
                intent1.putExtra("replayAppName", "及游行册");
                startActivity(intent1);
                break;
        }
    }
}
