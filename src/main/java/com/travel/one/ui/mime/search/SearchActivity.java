/*
 * Search screen. Tapping tv_search trims the typed word and, if anything is left, asks the
 * presenter, which queries off the main thread and answers through showSearchList or, on error,
 * hideLoading. The list starts empty, and a tapped row opens ContentShowActivity with the whole
 * entry as the "data" extra.
 */
package com.travel.one.ui.mime.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.travel.one.R;
import com.travel.one.databinding.ActivitySearchBinding;
import com.travel.one.model.TravelEntity;
import com.travel.one.ui.adapter.ClassDetailAdapter;
import com.travel.one.ui.mime.content.ContentShowActivity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索: lists the entries whose title holds the typed word.
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchActivityContract.Presenter>
        implements SearchActivityContract.View {

    private ClassDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_search);
    }

    @Override
    public void initView() {
        // The presenter has to exist before a search tap reaches onClickCallback.
        createPresenter(new SearchActivityPresenter(this, mContext));
        // Starts with an empty list, so nothing is shown until the first search returns.
        adapter = new ClassDetailAdapter(mContext, new ArrayList<>(), R.layout.item_classdetail);
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext));
        binding.ry.setAdapter(adapter);
        binding.ry.addItemDecoration(new ItemDecorationPading(20));
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<TravelEntity>() {
            @Override
            public void onItemClick(View view, int position, TravelEntity data) {
                Bundle bundle = new Bundle();
                // The entry goes in whole, which works because TravelEntity is Serializable.
                bundle.putSerializable("data", data);
                skipAct(ContentShowActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_search) {
            // Whitespace alone trims to "" and only shows the toast; no query runs.
            String word = binding.etSearch.getText().toString().trim();
            if (word.isEmpty()) {
                ToastUtils.showShort("请输入搜索内容");
            } else {
                presenter.search(word);
            }
        }
    }

    @Override
    public void showSearchList(List<TravelEntity> list) {
        hideLoading();
        // The loading dialog is closed first, then the result goes to the adapter's
        // addAllAndClear.
        adapter.addAllAndClear(list);
    }

    @Override
    public void hideLoading() {
        // Closes the dialog the presenter opened with showLoadingDialog; it is reached on both the
        // success path and the error path.
        hideLoadingDialog();
    }
}
