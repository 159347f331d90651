/*
 * Shows one travel entry passed in the intent under "data": its title, banner image, body text and
 * a collect icon. The is_sc field holds the entry's collection flag. A tap on the icon flips the
 * flag and asks the presenter to store the new value. The icon is redrawn only when the presenter
 * reports back through successSc, not at the moment of the tap. Back closes the screen.
 */
package com.travel.one.ui.mime.content;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.travel.one.R;
import com.travel.one.databinding.ActivityContentShowBinding;
import com.travel.one.model.TravelEntity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.widget.dialog.ImageExhibitionDialog;

public class ContentShowActivity extends BaseActivity<ActivityContentShowBinding, ContentShowActivityContract.Presenter>
        implements ContentShowActivityContract.View {

    /**
     * Mirrors the entry's collection flag: showCollection treats 1 as collected and any other
     * value as not collected.
     */
    private int is_sc;
    private ImageExhibitionDialog.Builder imageBuilder;
    private ImageExhibitionDialog imageDialog;

    private TravelEntity entity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_content_show);
    }

    @Override
    public void initView() {
        createPresenter(new ContentShowActivityPresenter(this, mContext));
        imageBuilder = new ImageExhibitionDialog.Builder(mContext);
        imageDialog = imageBuilder.create();

        entity = (TravelEntity) getIntent().getSerializableExtra("data");

        // Without an entity nothing is filled in and is_sc keeps its default of 0.
        if (entity != null) {
            if (entity.getTitle() != null) {
                binding.tvTitle.setText(entity.getTitle());
            }
            if (!StringUtils.isEmpty(entity.getBanner())) {
                Glide.with(mContext).load(entity.getBanner()).into(binding.ivBg);
            }

            is_sc = entity.getIs_sc();
            showCollection(is_sc);
            binding.tvCon.setText(entity.getContent());
        }


        //事件分析:视图分析
        VTBEventMgr.getInstance().statEventExpress(this, binding.container5);
        VTBEventMgr.getInstance().statEventActivity(this);
    }


    @Override
    public void bindEvent() {
        binding.ivSc.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_sc:
                // Toggle: 0 becomes 1, and any other value becomes 0. The field changes at once,
                // while the icon waits for the presenter's callback.
                if (is_sc == 0) {
                    is_sc = 1;
                    presenter.setCollection(entity.getId(),is_sc);
                } else {
                    is_sc = 0;
                    presenter.setCollection(entity.getId(),is_sc);
                }
                break;
        }
    }

    private void showCollection(int type) {
        // Only the value 1 selects the highlighted icon, and every other value shows the plain
        // one.
        if (type == 1) {
            binding.ivSc.setImageResource(R.mipmap.aa_sc_select);
        } else {
            binding.ivSc.setImageResource(R.mipmap.aa_sc);
        }
    }


    @Override
    public void successSc(int type) {
        // type is the value the presenter was asked to store, echoed back after the write has run.
        hideLoading();
        showCollection(type);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
