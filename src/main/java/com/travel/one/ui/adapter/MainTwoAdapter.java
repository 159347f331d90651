/*
 * Binds recommended sight rows from TravelEntity: the title goes to tv_title and the banner URL is
 * loaded into iv_bg with rounded corners. The base adapter supplies mDatas and calls convert per
 * position. Null or empty fields are skipped, not cleared, so a recycled row keeps its previous
 * text or image for them.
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
 * 景点推荐
 *
 */
public class MainTwoAdapter extends BaseRecylerAdapter<TravelEntity> {

    private Context context;

    public MainTwoAdapter(Context context, List<TravelEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);

        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // A null entry binds nothing, leaving the recycled views unchanged.
        if(null != mDatas.get(position)){
            TravelEntity mainTwoEntity = mDatas.get(position);

            if(mainTwoEntity.getTitle() != null){
                holder.setText(R.id.tv_title,mainTwoEntity.getTitle());
            }

            // Loads only for a non-null, non-empty URL, using 17 px corners and no Glide disk
            // cache.
            if(!StringUtils.isEmpty(mainTwoEntity.getBanner())){
                RoundedCorners roundedCorners = new RoundedCorners(17);//构建基础的圆角的配置类
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners)//用圆角配置构建Glide加载配置
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                holder.setImageByUrlHasTag(context,R.id.iv_bg,mainTwoEntity.getBanner(),options);
            }
        }
    }
}
