/*
 * Second tab that shows one featured TravelEntity card (title and banner) above a vertical list,
 * both read through TwoMainPresenter. initView requests the featured entry, and onResume reloads
 * the list every time the fragment resumes; the refresh button requests both again. The featured
 * entry is kept in a field, so tapping the card opens ContentShowActivity with it. Tapping a list
 * row opens the same activity with that row, in each case after VTBEventMgr calls back.
 */
package com.travel.one.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.travel.one.R;
import com.travel.one.databinding.FraMainTwoBinding;
import com.travel.one.model.TravelEntity;
import com.travel.one.ui.adapter.ClassDetailAdapter;
import com.travel.one.ui.mime.content.ContentShowActivity;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, TwoMainContract.Presenter>
        implements TwoMainContract.View {

    /**
     * Last entry shown on the card, read by the card click. It keeps its previous value when
     * showRandom receives null.
     */
    private TravelEntity entity;

    private ClassDetailAdapter adapter;
    private List<TravelEntity> list;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void initView() {
        createPresenter(new TwoMainPresenter(this, mContext));
        list = new ArrayList<>();
        adapter = new ClassDetailAdapter(mContext, list, R.layout.item_classdetail);
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext));
        binding.ry.setAdapter(adapter);
        // Only the featured card is requested here; the list is loaded from onResume instead.
        presenter.getRandomTravel();

        VTBEventMgr.getInstance().statEventBanner(getActivity(), binding.container);
    }

    @Override
    public void bindEvent() {
        binding.clLayout.setOnClickListener(this);
        binding.ivUpdate.setOnClickListener(this);

        // The listener is declared with the raw type, so o is an Object; the row is read from list
        // by position rather than taken from o.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        Bundle bundle = new Bundle();
                        // The position is looked up when eventFinish runs, against the fragment's
                        // list field that was given to the adapter.
                        bundle.putSerializable("data", list.get(position));
                        skipAct(ContentShowActivity.class, bundle);
                    }
                });
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.cl_layout:
                VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        Bundle bundle = new Bundle();
                        // Passes the stored entity, which is null until a showRandom call has
                        // received data.
                        bundle.putSerializable("data", entity);
                        skipAct(ContentShowActivity.class, bundle);
                    }
                });
                break;
            case R.id.iv_update:
                // These are two separate async requests whose results can arrive in either order;
                // each result callback hides the loading dialog that getRandomTravel opens.
                presenter.getTravelList();
                presenter.getRandomTravel();
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void showRandom(TravelEntity data) {
        hideLoading();
        if (data != null) {
            entity = data;
            // A null title leaves the previous text in place instead of clearing it.
            if (data.getTitle() != null) {
                binding.tvTitle.setText(data.getTitle());
            }
            if (!StringUtils.isEmpty(data.getBanner())) {
                RoundedCorners roundedCorners = new RoundedCorners(17);
                // Rounded corners, with no disk cache.
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).diskCacheStrategy(DiskCacheStrategy.NONE);
                // The same banner and options are loaded into both image views, the card and the
                // background.
                Glide.with(mContext).load(data.getBanner()).apply(options).into(binding.ivBg);
                Glide.with(mContext).load(data.getBanner()).apply(options).into(binding.ivMainBg);
            }
        }
    }

    @Override
    public void showListTravelList(List<TravelEntity> data) {
        hideLoading();
        if (data != null) {
            adapter.addAllAndClear(data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment resumes, not only when it is first created.
        presenter.getTravelList();
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB2);

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


}
