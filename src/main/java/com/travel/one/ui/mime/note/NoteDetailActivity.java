/*
 * Lists the stored notes of one type. The type comes from the intent's "type" extra, and the rows
 * are read once in initView on the main thread and handed to NoteAdapter, which also handles
 * deletion.
 */
package com.travel.one.ui.mime.note;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.travel.one.R;
import com.travel.one.dao.MyDatabase;
import com.travel.one.databinding.ActivityNoteDetailBinding;
import com.travel.one.ui.adapter.NoteAdapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.view.ItemDecorationPading;

/**
 * 历史游记: the notes of the "type" extra, newest first; each can be deleted.
 */
public class NoteDetailActivity extends BaseActivity<ActivityNoteDetailBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_note_detail);
    }

    @Override
    public void initView() {
        String type = getIntent().getStringExtra("type");
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext));
        // Queried only here: notes saved while this screen is open show only after it is opened
        // again. A missing type extra yields null, so the list stays empty.
        binding.ry.setAdapter(new NoteAdapter(mContext, MyDatabase.getInstance(mContext).noteDao().queryType(type), R.layout.item_note));
        binding.ry.addItemDecoration(new ItemDecorationPading(20));
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
