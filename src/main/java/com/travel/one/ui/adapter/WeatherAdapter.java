/*
 * Recycler adapter for the weather choices that marks one row: singleChoose stores a position and
 * redraws every row, and convert binds each row's icon and name and sets the selected state only
 * on the stored position.
 */
package com.travel.one.ui.adapter;

import android.content.Context;

import com.travel.one.R;
import com.travel.one.model.WeatherBean;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 天气的adapter: the chosen weather is marked.
 */
public class WeatherAdapter extends BaseRecylerAdapter<WeatherBean> {

    /**
     * Starts at 0, so the first weather is marked before any tap.
     */
    private int selected = 0;

    public WeatherAdapter(Context context, List<WeatherBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    public void singleChoose(int position) {
        selected = position;
        // Every row is rebound, so the previously marked row loses its selected state too.
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        WeatherBean bean = mDatas.get(position);
        holder.setImageResource(R.id.iv_weather, bean.getImg());
        holder.setText(R.id.tv_weather, bean.getName());
        holder.itemView.setSelected(position == selected);
    }
}
