/*
 * Binds home page rows from TravelEntity: the kind text goes to tv_kind and the banner URL is
 * loaded into iv_bg with rounded corners. The base adapter supplies mDatas and calls convert per
 * position. Fields that are null or empty are skipped rather than cleared, so a recycled row keeps
 * its old content for them.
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
 * 首页的adapter
 */
public class MainOneAdapter extends BaseRecylerAdapter<TravelEntity> {

    private Context context;

    public MainOneAdapter(Context context, List<TravelEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);

        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // A null entry binds nothing and leaves the row's views as they were.
        if(null != mDatas.get(position)){
            TravelEntity travelEntity = mDatas.get(position);

            if(travelEntity.getKind() != null){
                holder.setText(R.id.tv_kind,travelEntity.getKind());
            }

            // The image loads only when the banner is neither null nor empty; the options give 17
            // px corners and no disk cache.
            if(!StringUtils.isEmpty(travelEntity.getBanner())){
                RoundedCorners roundedCorners = new RoundedCorners(17);//构建基础的圆角的配置类
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners)//用圆角配置构建Glide加载配置
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                holder.setImageByUrlHasTag(context,R.id.iv_bg, travelEntity.getBanner(),options);
            }
        }
    }
}
