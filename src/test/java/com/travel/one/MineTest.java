/*
 * Checks the Mine tab: the cache size label and the clear action, the personalisation switch being
 * stored, and each row opening its screen. The cache test writes a file before the main screen
 * starts, so the tab's size label already counts it.
 */
package com.travel.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.travel.one.ui.mime.collect.CollectActivity;
import com.travel.one.ui.mime.main.MainActivity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

public class MineTest extends AppTestBase {

    @Test
    public void theCacheSizeCountsItsFilesAndClearingEmptiesIt() throws Exception {
        // A 3 × 1024 byte file in a nested folder must read as 3.0KB, so the size is summed
        // through subfolders.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dir/cached");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[3 * 1024]);
        }
        MainActivity main = startMain();
        View mine = tab(main, 3);
        TextView size = mine.findViewById(R.id.tv_cache);
        assertEquals("3.0KB", size.getText().toString());
        mine.findViewById(R.id.ll_mine_clear).performClick();
        // Clearing happens only after the confirm dialog's positive button.
        waitForDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> size.getText().toString().equals("0KB"));
        // After clearing, the label reads 0KB and the nested folder itself is gone, not just its
        // file.
        assertFalse(file.getParentFile().exists());
    }

    @Test
    public void thePersonalisationSwitchIsKept() throws Exception {
        MainActivity main = startMain();
        Switch personal = tab(main, 3).findViewById(R.id.st_gxh);
        // The stored flag is read with no wait after the toggle, so the switch's listener must
        // save it straight away.
        personal.setChecked(!personal.isChecked());
        assertEquals(personal.isChecked(), VTBEventMgr.getInstance().statEventPersonalType(main));
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        MainActivity main = startMain();
        View mine = tab(main, 3);
        Object[][] rows = {{R.id.iv_wd_sc, CollectActivity.class}, {R.id.ll_mine_message, FeedbackActivity.class},
                {R.id.ll_mine_about_us, AboutActivity.class}, {R.id.ll_mine_yinsi, UserPrivacyOrAgreementActivity.class},
                {R.id.ll_mine_tiaokuan, UserPrivacyOrAgreementActivity.class}};
        // getNextStartedActivity takes each intent off Robolectric's queue, so each pass sees only
        // the screen its own row started.
        for (Object[] row : rows) {
            mine.findViewById((Integer) row[0]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
        }
    }
}
