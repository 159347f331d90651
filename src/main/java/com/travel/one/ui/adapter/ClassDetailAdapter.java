/*
 * Binds each TravelEntity of a category list to a row: the title text, a fixed time label, an icon
 * chosen by getIs_sc(), and a banner image loaded through Glide with rounded corners. The base
 * adapter holds the rows in mDatas and calls convert for each position it binds.
 */
package com.travel.one.ui.adapter;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.travel.one.R;
import com.travel.one.model.TravelEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 分类详情adapter
 *
 */
public class ClassDetailAdapter extends BaseRecylerAdapter<TravelEntity> {

    private Context context;

    public ClassDetailAdapter(Context context, List<TravelEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);

        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // A null entry binds nothing, so a recycled row keeps whatever it showed before.
        if (null != mDatas.get(position)) {
            TravelEntity travelEntity = mDatas.get(position);

            if (travelEntity.getTitle() != null) {
                holder.setText(R.id.tv_title, travelEntity.getTitle());
            }

            // tv_time gets only this fixed label; no field of the entity is read for it.
            holder.setText(R.id.tv_time,"发布时间：");

            // Only the value 1 selects aa_sc_select; 0 or any other number shows aa_sc.
            if (travelEntity.getIs_sc() == 1) {
                holder.setImageResource(R.id.iv_sc, R.mipmap.aa_sc_select);
            } else {
                holder.setImageResource(R.id.iv_sc, R.mipmap.aa_sc);
            }

            // StringUtils.isEmpty is true for null as well as for an empty string, so no load
            // starts without a URL.
            if (!StringUtils.isEmpty(travelEntity.getBanner())) {
                RoundedCorners roundedCorners = new RoundedCorners(17);//构建基础的圆角的配置类
                // The radius 17 is in pixels, and DiskCacheStrategy.NONE keeps Glide from writing
                // or reading the banner on disk.
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners)//用圆角配置构建Glide加载配置
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                holder.setImageByUrlHasTag(context, R.id.iv_bg, travelEntity.getBanner(), options);
            }

        }
    }
}
