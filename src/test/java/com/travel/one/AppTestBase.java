/*
 * Base for Robolectric UI tests. The helpers start the app from its launch intent, agree to the
 * privacy dialog, follow each started activity by building it from the recorded intent, and poll
 * with waitFor. Each wait idles the paused main looper in 50 ms steps and sleeps between checks so
 * work on other threads can finish, failing after about 15 seconds. After every test,
 * closeDatabase drops the MyDatabase singleton so the next test builds a new instance.
 */
package com.travel.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.travel.one.dao.MyDatabase;
import com.travel.one.dao.TravelNewDao;
import com.travel.one.ui.mime.main.MainActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as a user does and drives it: the main looper is paused, so waits idle it while
 * the app's Rx chains work on their own threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void closeDatabase() throws Exception {
        // Reaches the private static field by name, so renaming it in MyDatabase breaks every
        // test.
        Field field = MyDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        MyDatabase db = (MyDatabase) field.get(null);
        if (db != null) db.close();
        // Clearing the field makes the next getInstance call build a database for the next test's
        // application.
        field.set(null, null);
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs the main-thread tasks that fall due within 50 ms, including results posted by
            // observeOn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            // Checked after the condition, so a condition that becomes true on the last poll still
            // passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the launcher through the launch intent that the manifest declares. */
    public static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The activity class comes from the intent, so the test follows whichever activity the
        // manifest marks as launcher.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static AlertDialog waitForDialog() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The activity that the given one started next, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        return started(from, cls).get();
    }

    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> cls) {
        // peek leaves the intent in place; getNextStartedActivity then consumes it, so a later
        // call sees the activity started after this one.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Launches, agrees to the privacy dialog and waits for the main screen's four tabs. */
    public static MainActivity startMain() throws Exception {
        return startMainController().get();
    }

    public static ActivityController<MainActivity> startMainController() throws Exception {
        Activity launcher = launch();
        // The positive button is the agreement; the launcher then starts MainActivity.
        waitForDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ActivityController<MainActivity> controller = started(launcher, MainActivity.class);
        waitForTabs(controller.get());
        return controller;
    }

    public static void waitForTabs(MainActivity main) {
        ViewPager2 pager = main.findViewById(R.id.main_page);
        // Ready once the pager has its adapter and all four tab fragments are attached.
        waitFor(() -> pager.getAdapter() != null && main.getSupportFragmentManager().getFragments().size() == 4);
    }

    /** The view of the main screen's tab at the index. */
    public static View tab(FragmentActivity main, int index) {
        // ViewPager2's fragment adapter tags each page "f" plus its item id, which is the position
        // because MainPager2Adapter keeps the default ids; a tab not yet created returns null, and
        // getView then throws.
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("f" + index);
        return fragment.getView();
    }

    public static int count(View root, int id) {
        RecyclerView ry = root.findViewById(id);
        // Counts the adapter's items, not the rows laid out on screen.
        return ry.getAdapter().getItemCount();
    }

    /** Taps the list's row at the position once it is laid out. */
    public static View clickItem(View root, int id, int position) {
        RecyclerView ry = root.findViewById(id);
        // Waits until the row is bound, which can take layout passes after the data arrives.
        waitFor(() -> ry.findViewHolderForAdapterPosition(position) != null);
        View row = ry.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
        return row;
    }

    public static TravelNewDao dao() {
        // The same singleton the app uses, so tests read and change the app's own data.
        return MyDatabase.getInstance(RuntimeEnvironment.getApplication()).getTravelDao();
    }
}
