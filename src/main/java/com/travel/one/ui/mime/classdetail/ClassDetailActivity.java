/*
 * Lists the travel entries of one category, named by the "kind" string extra, and opens a detail
 * screen when a row is tapped. initView builds the presenter and an empty list shared with the
 * adapter. onResume asks the presenter for that kind's entries each time the screen comes back to
 * the foreground, and the presenter answers through showKindClass or hideLoading on the main
 * thread.
 */
package com.travel.one.ui.mime.classdetail;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.travel.one.R;
import com.travel.one.databinding.ActivityClassDetailBinding;
import com.travel.one.model.TravelEntity;
import com.travel.one.ui.adapter.ClassDetailAdapter;
import com.travel.one.ui.mime.content.ContentShowActivity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类详情
 *
 */
public class ClassDetailActivity extends BaseActivity<ActivityClassDetailBinding, ClassDetailActivityContract.Presenter>
        implements ClassDetailActivityContract.View {

    private ClassDetailAdapter adapter;
    /**
     * Handed to the adapter in initView; rows are later filled through the adapter rather than
     * through this field.
     */
    private List<TravelEntity> list;
    private String kind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_class_detail);
    }

    @Override
    public void initView() {

        createPresenter(new ClassDetailActivityPresenter(this, mContext));

        list = new ArrayList<>();
        // Null when the caller sent no extra; onResume then loads nothing and leaves the title as
        // it was.
        kind = getIntent().getStringExtra("kind");
        adapter = new ClassDetailAdapter(mContext, list, R.layout.item_classdetail);
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext));
        binding.ry.setAdapter(adapter);
        binding.ry.addItemDecoration(new ItemDecorationPading(20));

        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);

        // Uses adapter, so this needs initView to have run first.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<TravelEntity>() {
            @Override
            public void onItemClick(View itemView, int position, TravelEntity data) {
                Bundle bundle = new Bundle();
                // putSerializable requires TravelEntity to be Serializable; the tapped entity is
                // stored under the key "data".
                bundle.putSerializable("data", data);
                skipAct(ContentShowActivity.class, bundle);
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
    public void showKindClass(List<TravelEntity> listAda) {
        // The loading dialog closes before the null check, so it also closes when the result is
        // null.
        hideLoading();
        // A null result keeps the current rows; a non-null one goes to the adapter's
        // addAllAndClear.
        if (listAda != null) {
            adapter.addAllAndClear(listAda);
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than in initView reads the list again each time the screen resumes,
        // for example after coming back from ContentShowActivity.
        if (kind != null) {
            presenter.getKindList(kind);
            binding.tvTitle.setText(kind);
        }
    }

}
