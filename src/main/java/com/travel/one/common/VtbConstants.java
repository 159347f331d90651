package com.travel.one.common;

import com.travel.one.R;

public class VtbConstants {

    /** The home tab's hot tags: each opens the category of its text, so each is a kind as MainActivity seeds it. */
    public static final String[] tags_hot = {"川藏旅游攻略", "旅游攻略", "旅游攻略在路上"};

    /** Weather names for notes, each with its icon at the same index in weather_img. */
    public static final String[] weather = {"晴天", "多云", "雨天", "雪天"};
    public static final int[] weather_img = {R.mipmap.aa_rj_qt, R.mipmap.aa_rj_dy, R.mipmap.aa_rj_yt, R.mipmap.aa_rj_xt};
}
