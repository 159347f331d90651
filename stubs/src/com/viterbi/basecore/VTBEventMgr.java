// Plain stand-in for the maker's event and ad SDK (not served by any registry): every callback answers at once,
// nothing is shown or sent; only the personalisation flag is kept, in SharedPreferences.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class VTBEventMgr {

    public interface VTBCoreInitCallback {
        void initFinish();
    }

    public interface EventCallback {
        void eventFinish();
    }

    private static final VTBEventMgr INSTANCE = new VTBEventMgr();

    public static VTBEventMgr getInstance() {
        return INSTANCE;
    }

    /** Called by the app once the user has agreed to the privacy policy. */
    public void preInit(Context context, String channel) {
    }

    public void init(Context context, String channel, VTBCoreInitCallback callback) {
        callback.initFinish();
    }

    /** Whether a web page of the SDK is open; none ever is. */
    public boolean statWebStatus() {
        return false;
    }

    public void statEventSplash(Activity activity, View container, EventCallback callback) {
        callback.eventFinish();
    }

    public void statEventCommon(Activity activity, EventCallback callback) {
        callback.eventFinish();
    }

    public void statEventActivity(Activity activity) {
    }

    public void statEventFirst(Activity activity) {
    }

    public void statEventTab(Activity activity, String tab) {
    }

    public void statEventExpress(Activity activity, View container) {
    }

    public void statEventBanner(Activity activity, View container) {
    }

    public boolean statEventPersonalType(Activity activity) {
        return activity.getSharedPreferences("vtb_event", Context.MODE_PRIVATE).getBoolean("personal", true);
    }

    public void statEventPersonalType(Activity activity, boolean personal) {
        activity.getSharedPreferences("vtb_event", Context.MODE_PRIVATE).edit().putBoolean("personal", personal).apply();
    }
}
