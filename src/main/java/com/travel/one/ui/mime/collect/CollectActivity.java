/*
 * Shows the user's collected travel entries in a vertical list and opens the detail screen for a
 * tapped entry. The presenter loads the entries and hands them back through showCollectionList.
 * The reload is started from onResume rather than initView, so the list is fetched again each time
 * the screen comes back into view, including after a detail screen changed an entry's collection
 * flag.
 */
package com.travel.one.ui.mime.collect;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.travel.one.R;
import com.travel.one.databinding.ActivityCollectBinding;
import com.travel.one.model.TravelEntity;
import com.travel.one.ui.adapter.ClassDetailAdapter;
import com.travel.one.ui.mime.content.ContentShowActivity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity<ActivityCollectBinding, CollectActivityContract.Presenter>
        implements CollectActivityContract.View {

    private ClassDetailAdapter adapter;
    private List<TravelEntity> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_collect);
    }

    @Override
    public void initView() {
        createPresenter(new CollectActivityPresenter(this, mContext));

        // The adapter is built over this field, and the item click reads entities from this same
        // field by position.
        list = new ArrayList<>();
        adapter = new ClassDetailAdapter(mContext, list, R.layout.item_classdetail);
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext));
        binding.ry.setAdapter(adapter);
        binding.ry.addItemDecoration(new ItemDecorationPading(20));
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                Bundle bundle = new Bundle();
                // The key "data" matches the extra that ContentShowActivity reads with
                // getSerializableExtra.
                bundle.putSerializable("data",list.get(position));
                skipAct(ContentShowActivity.class,bundle);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void showCollectionList(List<TravelEntity> list) {
        hideLoading();
        // A null result leaves the rows already shown unchanged, while the loading dialog is
        // closed either way.
        if (list != null) {
            adapter.addAllAndClear(list);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getCollectionList();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
