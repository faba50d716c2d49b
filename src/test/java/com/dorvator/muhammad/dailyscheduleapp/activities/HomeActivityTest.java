/*
 * Drives HomeActivity under Robolectric through its launch paths: with automatic time on it shows
 * Today's Tasks, queues an overlay-permission request and schedules one daily alarm; with it off
 * it shows a warning and adds no screen. The static helpers start the activity, tap the toolbar's
 * drawer button and run frames until the drawer has moved, and TodaysTasksTest reuses start. The
 * tests share the default Realm, the preferences, the global AUTO_TIME setting and the shadow's
 * queue of started intents. Calls that drain that queue must come before any check that expects it
 * empty or holding one particular intent.
 */
package com.dorvator.muhammad.dailyscheduleapp.activities;

import static com.dorvator.muhammad.dailyscheduleapp.activities.TodaysTasksTest.titles;
import static com.dorvator.muhammad.dailyscheduleapp.managers.TaskManagerTest.at;
import static com.dorvator.muhammad.dailyscheduleapp.managers.TaskManagerTest.task;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.Constants;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.fragments.general_fragments.AllTasksFragment;
import com.dorvator.muhammad.dailyscheduleapp.fragments.general_fragments.SettingsFragment;
import com.dorvator.muhammad.dailyscheduleapp.fragments.general_fragments.StatisticsFragment;
import com.dorvator.muhammad.dailyscheduleapp.fragments.general_fragments.TagsFragment;
import com.dorvator.muhammad.dailyscheduleapp.fragments.general_fragments.TodayFragment;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;
import com.dorvator.muhammad.dailyscheduleapp.managers.TaskManager;
import com.dorvator.muhammad.dailyscheduleapp.receivers.DailyAlarmReceiver;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

/** The launcher screen: start, drawer, automatic-time warning, overlay permission, rating. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * The one application instance serves for the content resolver, the package name, the alarm
     * manager and the preferences read in the checks.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /** Starts HomeActivity as the launcher does, with automatic time on or off. */
    static HomeActivity start(boolean autoTime) {
        Application app = RuntimeEnvironment.getApplication();
        // The setting is written before the activity is built because the activity chooses between
        // Today's Tasks and the warning while it starts; start(false) leaves no fragment in the
        // container.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, autoTime ? 1 : 0);
        // setup() runs create, start, post-create, resume and visible, so the views and the first
        // fragment transaction exist when it returns.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling runs work posted to the main looper during startup, such as list binding, so
        // callers see a settled screen rather than one still waiting on posted messages.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Runs frames long enough for the drawer to finish sliding. */
    static void settle(Activity activity) {
        // A 1x1 bitmap is enough, since only the draw pass matters and the pixels are thrown away.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Forty steps of 20 ms move the clock 800 ms in total, with a draw after each step,
        // because DrawerLayout advances its slide in computeScroll during drawing; idling the
        // clock alone would not move it.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Taps the toolbar's drawer button. */
    static void openDrawer(HomeActivity home) {
        // The support Toolbar adds its drawer toggle as an ImageButton child, so scanning the
        // children finds it without a view id.
        ViewGroup toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton child is clicked, so this relies on the drawer toggle being the
            // only one.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        settle(home);
    }

    /**
     * Opens the drawer, performs the menu item's action as a tap would, then waits for the drawer
     * to close and the screen to change.
     */
    private void pick(HomeActivity home, int item) {
        openDrawer(home);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Settling after the action is needed so the closing slide finishes before callers check
        // that the drawer is shut.
        settle(home);
    }

    /** Opens the drawer and closes it with no new choice: nothing is started again. */
    private void reopenWithNoChoice(HomeActivity home) {
        // Callers have already drained the intent their pick started, so anything queued after
        // this close would mean the earlier item fired again.
        openDrawer(home);
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        settle(home);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Checks the start-edge drawer, the one the toolbar button opens.
     */
    private boolean drawerOpen(HomeActivity home) {
        return ((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START);
    }

    /**
     * Returns whatever fragment fills flContainer, or null when none was added, as with the
     * automatic-time warning.
     */
    private Fragment screen(HomeActivity home) {
        return home.getFragmentManager().findFragmentById(R.id.flContainer);
    }

    @Test
    public void startShowsTodaysTasksAndTheDrawerOrTheWarningAndAsksForTheOverlay() throws Exception {
        String today = GeneralFunctions.getDateFormat().format(new Date());
        Realm realm = Realm.getDefaultInstance();
        // A Daily task numbered 1 is stored and today's list is built before launch, so the first
        // screen has exactly one row to show.
        task(realm, 1, "Daily", at(today, 9), "NULL", "NULL", -1, false);
        new TaskManager(realm, app).loadTasksOftheDay(today);

        HomeActivity home = start(true);
        assertEquals("Today's Tasks", home.getSupportActionBar().getTitle());
        assertTrue(screen(home) instanceof TodayFragment);
        assertEquals(Arrays.asList("Task 1"), titles((RecyclerView) home.findViewById(R.id.rvTodayFragment)));
        // The overlay-permission request is the first thing queued for a result, carrying the
        // package URI so the settings screen opens on this app.
        IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.intent.getAction());
        assertEquals("package:" + app.getPackageName(), asked.intent.getDataString());
        assertEquals(Constants.OVERLAY_PERMISSION_REQUEST, asked.requestCode);
        // Only alarms whose PendingIntent targets DailyAlarmReceiver are counted; exactly one
        // means a launch schedules the daily alarm once.
        int dailyAlarms = 0;
        for (ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(DailyAlarmReceiver.class.getName())) dailyAlarms++;
        }
        assertEquals(1, dailyAlarms);
        openDrawer(home);
        assertTrue(drawerOpen(home));

        // A second launch in the same test with automatic time off adds no fragment and shows the
        // warning text.
        HomeActivity off = start(false);
        assertNull(screen(off));
        assertTrue(((TextView) off.findViewById(R.id.warningMessage)).getText().toString().contains("Automatic Date & Time"));
    }

    @Test
    public void drawerItemsShowTheirScreensUnderTheirTitlesAndStartShareFeedbackAndBlogOnce() {
        HomeActivity home = start(true);
        // Drains the overlay request queued at launch so later reads see only intents the drawer
        // starts.
        shadowOf(home).getNextStartedActivity();
        // The three arrays match by index; Today comes last so the loop ends on the first screen,
        // ready for the check that picking it again keeps the same fragment.
        int[] items = {R.id.nav_all_tasks, R.id.nav_categories, R.id.nav_statistics, R.id.nav_settings, R.id.nav_today};
        Class<?>[] screens = {AllTasksFragment.class, TagsFragment.class, StatisticsFragment.class, SettingsFragment.class, TodayFragment.class};
        String[] titles = {"All Tasks", "Task Categories", "Statistics", "Settings", "Today's Tasks"};
        for (int i = 0; i < items.length; i++) {
            pick(home, items[i]);
            assertFalse(drawerOpen(home));
            assertTrue(screens[i].isInstance(screen(home)));
            // isShown also requires every parent to be visible, so the fragment is on screen and
            // not just attached.
            assertTrue(screen(home).getView().isShown());
            assertEquals(titles[i], home.getSupportActionBar().getTitle());
        }
        // the screen shown is picked again: it stays as it is
        Fragment today = screen(home);
        pick(home, R.id.nav_today);
        assertSame(today, screen(home));

        pick(home, R.id.nav_share);
        // Share and feedback are wrapped in a chooser, so the real intent is read from
        // EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(Constants.MY_APP_URL));
        // After each external start the drawer is opened and closed once more to prove the item
        // started its activity only once.
        reopenWithNoChoice(home);
        pick(home, R.id.nav_feedback);
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("feedback@sample-planner.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        reopenWithNoChoice(home);
        pick(home, R.id.nav_blog);
        // The blog intent is started directly, with no chooser around it.
        Intent blog = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, blog.getAction());
        assertTrue(blog.getDataString().startsWith("http://blog."));
        reopenWithNoChoice(home);
    }

    @Test
    public void backPressAsksForARatingUntilCancelledWithTheBoxChecked() {
        // First launch: back shows the rating dialog, and Cancel dismisses it and finishes the
        // activity.
        HomeActivity home = start(true);
        home.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.findViewById(R.id.btnCancel).performClick();
        assertFalse(rating.isShowing());
        assertTrue(home.isFinishing());

        HomeActivity again = start(true);
        again.onBackPressed();
        Dialog second = ShadowDialog.getLatestDialog();
        // A different dialog object shows the rating prompt came back after a plain cancel.
        assertTrue(second != rating && second.isShowing());
        // Ticking the checkbox before Cancel is what stops later launches from asking again.
        second.findViewById(R.id.cbRatingDialog).performClick();
        second.findViewById(R.id.btnCancel).performClick();
        assertTrue(again.isFinishing());

        HomeActivity last = start(true);
        last.onBackPressed();
        // The latest dialog is still the second one, so back on the third launch finished with no
        // new prompt.
        assertSame(second, ShadowDialog.getLatestDialog());
        assertTrue(last.isFinishing());
    }

    @Test
    public void backClosesAnOpenDrawerFirstAndTheStoreButtonOpensTheStoreForGood() {
        HomeActivity home = start(true);
        // Drains the overlay request so the store intent read later is the next one in the queue.
        shadowOf(home).getNextStartedActivity();
        openDrawer(home);
        // With the drawer open, back only closes it; no rating dialog appears.
        home.onBackPressed();
        settle(home);
        assertFalse(drawerOpen(home));
        assertNull(ShadowDialog.getLatestDialog());

        // With the drawer shut, back now shows the rating dialog.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGoToStore).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        // The flags must equal exactly these two, no more.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, store.getFlags());
        assertTrue(home.isFinishing());
        // The store button sets RATING_DIALOG_SHOWN, which is why the prompt is gone for good
        // after it.
        assertTrue(PreferenceManager.getPreferenceManager(app).getBoolPreferences(Constants.RATING_DIALOG_SHOWN));
    }

    @Test
    public void warningButtonsAndTheOverlayPermissionResult() {
        HomeActivity home = start(false);
        // The overlay intent is kept so its result can be delivered later in this test.
        Intent overlay = shadowOf(home).getNextStartedActivity();
        home.findViewById(R.id.confirmDialog).performClick();
        IntentForResult dateSettings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_DATE_SETTINGS, dateSettings.intent.getAction());
        // The date settings screen is requested with request code 0.
        assertEquals(0, dateSettings.requestCode);
        settle(home);
        // Pressing confirm removes the warning view from the screen.
        assertNull(home.findViewById(R.id.warningMessage));
        // automatic time turned on in date settings: back on Today's Tasks, with no drawer choice made
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        // The result code is CANCELED, yet Today's Tasks appears, so the choice rests on the
        // AUTO_TIME value written just before.
        shadowOf(home).receiveResult(dateSettings.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(home) instanceof TodayFragment);

        // A cancelled overlay result with no overlay permission leaves ALLOW_POPUP false.
        shadowOf(home).receiveResult(overlay, Activity.RESULT_CANCELED, null);
        assertFalse(PreferenceManager.getPreferenceManager(app).getBoolPreferences(Constants.ALLOW_POPUP));
        ShadowSettings.setCanDrawOverlays(true);
        // With overlay drawing allowed and an OK result, ALLOW_POPUP is stored as true.
        shadowOf(home).receiveResult(overlay, Activity.RESULT_OK, null);
        assertTrue(PreferenceManager.getPreferenceManager(app).getBoolPreferences(Constants.ALLOW_POPUP));

        // Clears the application-wide queue so the next check sees only what the new launch
        // starts.
        shadowOf(app).clearNextStartedActivities();
        HomeActivity allowed = start(false);
        // Once ALLOW_POPUP is true, a launch no longer asks for the overlay permission.
        assertNull(shadowOf(allowed).getNextStartedActivity());
        // The warning's cancel button finishes the activity.
        allowed.findViewById(R.id.cancelDialog).performClick();
        assertTrue(allowed.isFinishing());
    }
}
