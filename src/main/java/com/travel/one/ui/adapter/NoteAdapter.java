/*
 * Shows saved notes with their message and time, and deletes a note after the user confirms in a
 * dialog. A delete works in three steps in order: the row is deleted from the database through
 * NoteDao, then removed from the in-memory list, then the whole list is redrawn.
 */
package com.travel.one.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.travel.one.R;
import com.travel.one.dao.MyDatabase;
import com.travel.one.dao.NoteDao;
import com.travel.one.model.NoteEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.List;

/**
 * 笔记的adapter
 */
public class NoteAdapter extends BaseRecylerAdapter<NoteEntity> {

    private Context context;
    private NoteDao dao;

    public NoteAdapter(Context context, List<NoteEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);

        this.context = context;

        // The DAO comes from the MyDatabase instance for this context and serves every delete
        // click on this adapter.
        dao = MyDatabase.getInstance(context).noteDao();
    }

    @Override
    public void convert(final MyRecylerViewHolder holder, final int position) {
        // The null check comes after the lookup, so a null entry shows no text but still gets a
        // delete listener below.
        NoteEntity noteEntity = mDatas.get(position);

        if (null != noteEntity) {
            if (noteEntity.getMsg() != null) {
                holder.setText(R.id.tv_note_msg, noteEntity.getMsg());
            }

            if (noteEntity.getTime() != null) {
                holder.setText(R.id.tv_note_time, noteEntity.getTime());
            }
        }

        // setOnClickListener replaces the listener from the row's previous binding; the new one
        // captures this bind's position and holder.
        TextView tv_delete = holder.itemView.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showConfirmRreceiptDialog(context, "删除", "是否永久删除", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        dao.delete(mDatas.get(position));
                        mDatas.remove(holder.getAdapterPosition());
                        notifyDataSetChanged();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
    }
}
