/*
 * Home tab screen that shows two lists of TravelEntity rows read through OneMainPresenter: a
 * horizontal strip from getKindClass and a two-column grid from getHotList. initView builds both
 * adapters over empty lists and then asks the presenter for both lists. The presenter calls back
 * showKindClass and showHotList on the main thread, which replace the adapter contents and close
 * the loading dialog. Item taps go through VTBEventMgr and open ClassDetailActivity with the
 * entry's kind, or ContentShowActivity with the whole entry.
 */
package com.travel.one.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.travel.one.R;
import com.travel.one.common.VtbConstants;
import com.travel.one.databinding.FraMainOneBinding;
import com.travel.one.model.TravelEntity;
import com.travel.one.ui.adapter.MainOneAdapter;
import com.travel.one.ui.adapter.MainTwoAdapter;
import com.travel.one.ui.mime.classdetail.ClassDetailActivity;
import com.travel.one.ui.mime.content.ContentShowActivity;
import com.travel.one.ui.mime.search.SearchActivity;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class OneMainFragment extends BaseFragment<FraMainOneBinding, OneMainContract.Presenter>
        implements OneMainContract.View {


    /**
     * Adapter for the horizontal strip; assigned in initView and filled by showKindClass.
     */
    private MainOneAdapter adapterOne;
    private MainTwoAdapter adapterTwo;
    /**
     * Backing lists handed to the adapters when they are built; they start empty, and the
     * presenter's results fill the views.
     */
    private List<TravelEntity> list;
    private List<TravelEntity> list1;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void initView() {
        // The presenter must exist before the two fetch calls below, and its constructor opens the
        // DAO from mContext.
        createPresenter(new OneMainPresenter(this, mContext));

        list = new ArrayList<>();
        // The hot tags go to the layout's data-binding variable from a constant, not from the
        // database.
        binding.setTagHots(VtbConstants.tags_hot);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapterOne = new MainOneAdapter(mContext, list, R.layout.item_main_one);
        binding.ry1.setLayoutManager(linearLayoutManager);
        binding.ry1.setAdapter(adapterOne);
        binding.ry1.addItemDecoration(new ItemDecorationPading(20));

        list1 = new ArrayList<>();
        // Two columns, vertical scrolling, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
        adapterTwo = new MainTwoAdapter(mContext, list1, R.layout.item_main_two);
        binding.ry2.setLayoutManager(gridLayoutManager);
        binding.ry2.setAdapter(adapterTwo);
        binding.ry2.addItemDecoration(new ItemDecorationPading(10));

        // Both requests start here and each one shows the loading dialog; whichever result or
        // error comes back hides it again.
        presenter.getKindClass();
        presenter.getHotList();

        VTBEventMgr.getInstance().statEventExpress(getActivity(), binding.container5);
    }

    @Override
    public void onResume() {
        super.onResume();
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB1);

    }

    /**
     * Uses adapterOne and adapterTwo, so it depends on initView having run first.
     */
    @Override
    public void bindEvent() {
        binding.layoutSearch.setOnClickListener(this);

        adapterOne.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<TravelEntity>() {
            @Override
            public void onItemClick(View view, int position, TravelEntity o) {
                // Navigation sits inside eventFinish, so the detail screen opens only when
                // VTBEventMgr invokes that callback, not directly on the tap.
                VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        Bundle bundle = new Bundle();
                        // ClassDetailActivity receives only the kind string under the key "kind",
                        // not the entity.
                        bundle.putString("kind", o.getKind());
                        skipAct(ClassDetailActivity.class, bundle);
                    }
                });
            }
        });

        adapterTwo.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<TravelEntity>() {
            @Override
            public void onItemClick(View view, int position, TravelEntity o) {
                VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        Bundle bundle = new Bundle();
                        // ContentShowActivity receives the whole entity, serialized under the key
                        // "data".
                        bundle.putSerializable("data", o);
                        skipAct(ContentShowActivity.class, bundle);
                    }
                });
            }
        });


    }


    /**
     * Handles clicks for views that use this fragment as their listener; only layout_search is
     * matched, and it opens SearchActivity with no extras.
     */
    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.layout_search) {
            skipAct(SearchActivity.class);
        }
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    /**
     * Called by the presenter on the main thread. A null list leaves the current items in place,
     * while a non-null one replaces them.
     */
    @Override
    public void showKindClass(List<TravelEntity> listAda) {
        hideLoading();
        if (listAda != null) {
            adapterOne.addAllAndClear(listAda);
        }
    }

    @Override
    public void showHotList(List<TravelEntity> listAda) {
        hideLoading();
        if (listAda != null) {
            adapterTwo.addAllAndClear(listAda);
        }
    }

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is started; only a RESULT_OK result reaches the body.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                    }
                }
            });

    /**
     * Both show callbacks and the presenter's error paths close the dialog through this method.
     */
    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
