/*
 * Notes tab: initView places a NoteFragment created for NOTE_TYPE into the fl_note container, so
 * the notes this tab shows and lists are kept under that type.
 */
package com.travel.one.ui.mime.main.fra;

import android.view.View;

import com.travel.one.R;
import com.travel.one.databinding.FraMainThreeBinding;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

/**
 * 游记: hosts the note page of the travel notes' type.
 */
public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {

    public static final String NOTE_TYPE = "旅行日记";

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void initView() {
        // The child fragment manager ties the note page to this tab's life, and replace keeps a
        // single note page in the container even if initView runs again.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_note, NoteFragment.newInstance(NOTE_TYPE))
                .commit();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
    }
}
