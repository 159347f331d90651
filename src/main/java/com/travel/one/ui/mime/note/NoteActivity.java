/*
 * Screen for writing one note. The weather icon, weather name and date arrive as intent extras and
 * are only displayed. Saving builds a NoteEntity from those same extras plus the typed text,
 * inserts it on the main thread and closes.
 */
package com.travel.one.ui.mime.note;

import android.os.Bundle;
import android.view.View;

import com.travel.one.R;
import com.travel.one.dao.MyDatabase;
import com.travel.one.databinding.ActivityNoteBinding;
import com.travel.one.model.NoteEntity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;

/**
 * 写游记: the weather and date picked on the note page, and the note's text, saved under its type.
 */
public class NoteActivity extends BaseActivity<ActivityNoteBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_note);
    }

    @Override
    public void initView() {
        // Without an "iv" extra the first weather's icon, aa_rj_qt, is shown.
        binding.ivWeather.setImageResource(getIntent().getIntExtra("iv", R.mipmap.aa_rj_qt));
        binding.tvWeather.setText(getIntent().getStringExtra("name"));
        binding.tvTime.setText(getIntent().getStringExtra("time"));
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_save) {
            NoteEntity note = new NoteEntity();
            // The note is stored under the "type" extra, and NoteDetailActivity lists by that same
            // value; a missing extra gives null, which type = :type never matches, so the note
            // would not be listed.
            note.setType(getIntent().getStringExtra("type"));
            note.setWeather(getIntent().getStringExtra("name"));
            note.setTime(getIntent().getStringExtra("time"));
            note.setMsg(binding.etNote.getText().toString());
            // Runs on the main thread, which MyDatabase allows; finish comes only after the insert
            // returns, so a list opened afterwards already includes the note.
            MyDatabase.getInstance(mContext).noteDao().insert(note);
            ToastUtils.showShort("保存成功");
            finish();
        }
    }
}
