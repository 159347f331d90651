// Stand-in for the maker's base library (not served by any registry): the privacy consent, kept in SharedPreferences.
package com.viterbi.common.utils;

import android.content.Context;

public class SharedPreferencesUtil {

    private static final String NAME = "vtb_common", AGREE_PRIVACY = "agree_privacy";

    public static boolean getArgeePrivacy(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(AGREE_PRIVACY, false);
    }

    public static void setArgeePrivacy(Context context, boolean agree) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(AGREE_PRIVACY, agree).apply();
    }
}
