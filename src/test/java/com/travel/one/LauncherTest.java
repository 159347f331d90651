/*
 * Covers the launch flow around the privacy dialog. Agreeing leads to the four-tab main screen and
 * is stored, so the next launch goes straight on with no dialog. Declining finishes the launcher,
 * kills the process and stores nothing. Leaving the splash early must not bring the dialog up
 * later. The dialog's two links must open the policy and agreement screens while the dialog stays
 * open. The tab buttons and pager pages must stay in step both ways.
 */
package com.travel.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.travel.one.ui.mime.launcher.LauncherActivity;
import com.travel.one.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;

public class LauncherTest extends AppTestBase {

    @Test
    public void agreeingReachesTheTabsAndIsKeptForTheNextStart() throws Exception {
        MainActivity main = startMain();
        assertEquals(4, ((ViewPager2) main.findViewById(R.id.main_page)).getAdapter().getItemCount());
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(main));

        // The reset drops the dialog seen during the first start, so a null after the relaunch
        // proves no new one was shown.
        ShadowAlertDialog.reset();
        Activity launcher = launch();
        next(launcher, MainActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void decliningEndsTheApp() throws Exception {
        Activity launcher = launch();
        waitForDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(launcher::isFinishing);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(launcher));
    }

    @Test
    public void leavingTheSplashEarlyShowsNoDialogLater() throws Exception {
        // The launcher is destroyed right after setup, before any delayed step could show the
        // dialog.
        Robolectric.buildActivity(LauncherActivity.class).setup().pause().stop().destroy();
        // Three seconds of wall time pass before checking, so a delayed dialog would have had time
        // to appear.
        long end = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theDialogsLinksOpenPrivacyAndAgreement() throws Exception {
        Activity launcher = launch();
        AlertDialog dialog = waitForDialog();
        for (String[] link : new String[][]{{"《隐私政策》", "privacy"}, {"《用户协议》", "agreement"}}) {
            ArrayList<View> found = new ArrayList<>();
            dialog.getWindow().getDecorView().findViewsWithText(found, link[0], View.FIND_VIEWS_WITH_TEXT);
            // Text lookup can also match other views whose text contains the link, such as the
            // dialog's message, so only the Button is clicked.
            found.stream().filter(v -> v instanceof Button).findFirst().get().performClick();
            Intent intent = shadowOf(launcher).getNextStartedActivity();
            assertEquals(UserPrivacyOrAgreementActivity.class.getName(), intent.getComponent().getClassName());
            // Both links open the same screen and differ only in the type extra, privacy or
            // agreement.
            assertEquals(link[1], intent.getStringExtra("type"));
        }
        assertTrue(dialog.isShowing());
    }

    @Test
    public void tabButtonsAndPagesFollowEachOther() throws Exception {
        MainActivity main = startMain();
        ViewPager2 pager = main.findViewById(R.id.main_page);
        ((RadioButton) main.findViewById(R.id.rb_three)).performClick();
        waitFor(() -> pager.getCurrentItem() == 2);
        // Going the other way, a page change set on the pager must check the matching button and
        // uncheck the one before.
        pager.setCurrentItem(1);
        waitFor(() -> ((RadioButton) main.findViewById(R.id.rb_two)).isChecked());
        assertFalse(((RadioButton) main.findViewById(R.id.rb_three)).isChecked());
    }
}
