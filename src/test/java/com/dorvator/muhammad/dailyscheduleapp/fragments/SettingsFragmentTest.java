/*
 * Exercises the Settings screen reached from HomeActivity's drawer, checking that each control
 * writes the PreferenceManager keys it owns and that stored values appear when the screen opens.
 * openSettings builds the activity, optionally registers the Media provider, and drains intents
 * the activity started on its own, so started() afterwards sees only what a click caused. Dialogs
 * are read through ShadowDialog and started intents through the activity shadow, and every click
 * is followed by idle so preference writes and dialog changes are settled before asserting. Tests
 * that seed preferences or permissions do so before openSettings, because the screen reads them
 * while it opens.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.activities.HomeActivity;
import com.dorvator.muhammad.dailyscheduleapp.activities.TutorialActivity;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

/** Settings, opened from HomeActivity's drawer as a user opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Ends in 7, the _id every Media row carries, so a confirmed pick of that row is expected to
     * store exactly this uri.
     */
    static final String TONE = "content://media/internal/audio/media/7";
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Obtained for the same application the activity runs in; the tests seed and read every
     * setting through it.
     */
    final PreferenceManager prefs = PreferenceManager.getPreferenceManager(app);
    /**
     * Assigned by openSettings; started, click and aboutShown all read it, so each test opens the
     * screen before using them.
     */
    HomeActivity home;

    /** The media store with one alarm tone, "Chime". */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Answers any projection: columns named _id get 7L and every other column gets "Chime".
         * Only uris under internal media get the row, so other queries return an empty cursor with
         * the requested columns.
         */
        public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(cols);
            Object[] row = new Object[cols.length];
            for (int i = 0; i < cols.length; i++) row[i] = cols[i].equals("_id") ? (Object) 7L : "Chime";
            if (uri.toString().startsWith("content://media/internal")) cursor.addRow(row);
            return cursor;
        }
        /**
         * Nothing is stored: the write methods return null or 0 and the type is unknown.
         */
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private void openSettings(boolean withTone) {
        // When withTone is false no provider is registered, and the sound dialog then offers a
        // single entry.
        if (withTone) Robolectric.setupContentProvider(Media.class, "media");
        // Gives the shadow player a 1000 ms duration and no preparation delay for the tone uri.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(TONE)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // AsyncTasks run on the calling thread, so work the screen hands to one is done before the
        // next statement.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        // setup() runs the lifecycle through resume, so the drawer and its menu exist when they
        // are looked up below.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        drawer.closeDrawer(GravityCompat.START, false);
        // Flushes the settings fragment transaction committed on the platform FragmentManager.
        home.getFragmentManager().executePendingTransactions();
        // idle runs what the transaction posted; the loop that follows pops every intent started
        // so far, so each test's started() returns only intents its own clicks caused.
        idle();
        while (started() != null) ; // HomeActivity's own overlay-permission request
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the oldest started intent not yet read, or returns null when none is left.
     */
    private Intent started() {
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Returns the clicked view so a caller can keep it, as the popup test keeps its CheckBox.
     */
    private View click(int id) {
        View view = home.findViewById(id);
        view.performClick();
        idle();
        return view;
    }

    /**
     * Idles first so a dialog shown through posted work is registered; the cast expects the newest
     * dialog to be a support AlertDialog.
     */
    private AlertDialog dialog() {
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /**
     * Each item click toggles that position in the dialog's multiple-choice list, so tapping a
     * checked day unchecks it.
     */
    private void tap(ListView list, int... positions) {
        for (int position : positions) list.performItemClick(null, position, 0);
    }

    /**
     * Reads exactly seven positions, one per day, in list order.
     */
    private boolean[] checked(ListView list) {
        boolean[] checked = new boolean[7];
        for (int i = 0; i < 7; i++) checked[i] = list.isItemChecked(i);
        return checked;
    }

    @Test
    public void workingDaysDialogShowsTheStoredDaysAndConfirmStoresSetAndArray() {
        openSettings(true);
        click(R.id.rlSelectWeekDays);
        AlertDialog dialog = dialog();
        // The default before any change: positions 1 to 5 checked, 0 and 6 not.
        assertArrayEquals(new boolean[]{false, true, true, true, true, true, false}, checked(dialog.getListView()));
        // Toggling 0 and 5 turns {F,T,T,T,T,T,F} into {T,T,T,T,T,F,F}.
        tap(dialog.getListView(), 0, 5);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // The set holds each checked position plus one as a string: positions 0 to 4 become "1" to
        // "5".
        assertEquals(new HashSet<>(Arrays.asList("1", "2", "3", "4", "5")), prefs.getWeekDaysNumber("weekDaysNumber"));
        // The array form keeps the seven checked flags by position, exactly as the dialog showed
        // them.
        assertArrayEquals(new boolean[]{true, true, true, true, true, false, false}, prefs.getBooleanArray("weekDaysList"));
    }

    @Test
    public void choosingTheDefaultSoundStoresTitleAndUriAndShowsTheTitle() {
        openSettings(true);
        TextView sound = (TextView) home.findViewById(R.id.tvDefaultSound);
        // Before any pick the row shows the prompt text.
        assertEquals("Select default sound for notification", sound.getText().toString());
        click(R.id.rlDefaultNotiSound);
        AlertDialog dialog = dialog();
        // The dialog's first entry is the title from the Media row.
        assertEquals("Chime", dialog.getListView().getItemAtPosition(0).toString());
        tap(dialog.getListView(), 0);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // Confirming updates the row text and stores both the title and the uri for the row's _id.
        assertEquals("Chime", sound.getText().toString());
        assertEquals("Chime", prefs.getStringPreferences("defaultToneTitle"));
        assertEquals(TONE, prefs.getStringPreferences("defaultToneUri"));
    }

    @Test
    public void checkBoxesStoreTheirSettingsAndPopupGoesThroughTheOverlayScreen() {
        openSettings(true);
        // Each box starts unchecked, so one click turns it on; cbAllowOldTasks writes
        // markOldTasksCompleted.
        click(R.id.cbShowCompletedTasks);
        click(R.id.cbAllowOldTasks);
        click(R.id.cbSilentModeSound);
        click(R.id.cbMuteSound);
        click(R.id.cbShowCatDetail);
        for (String key : new String[]{"showCompletedTasks", "markOldTasksCompleted", "silentModeSound", "muteNotiSound"})
            assertTrue(key, prefs.getBoolPreferences(key));
        // The category detail box is read through isCategoryDetailShow rather than a plain key.
        assertTrue(prefs.isCategoryDetailShow());

        // Without overlay permission, checking popup starts the system overlay settings screen for
        // this package and leaves allowPopup false until a result arrives.
        click(R.id.cbPopupNoti);
        Intent overlay = started();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals("package:" + app.getPackageName(), overlay.getDataString());
        assertFalse(prefs.getBoolPreferences("allowPopup"));
        // The result is delivered with code 0 after permission is granted, and allowPopup still
        // becomes true, so the stored value follows canDrawOverlays, not the result code.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(home).receiveResult(overlay, 0, null);
        assertTrue(prefs.getBoolPreferences("allowPopup"));
        assertTrue(((CheckBox) home.findViewById(R.id.cbPopupNoti)).isChecked());
    }

    @Test
    public void rowsResetGuidelinesOpenTutorialBlogFacebookAndAbout() {
        openSettings(true);
        // Set first so that clicking the tutorials row can be seen to clear it.
        prefs.setBoolPreferences("tutorialsScreenShown", true);
        // Clicking the overlay row leaves every prompt key listed below set to true.
        click(R.id.rlScreenOverlay);
        for (String key : new String[]{"NavigationPromptShown", "WeekDaysPromptShown", "CategoryPromptShown", "ReminderPromptShown",
                "submitTaskPromptShown", "AddTaskPromptShown", "monthlyStatsPromptShown", "popupNotiPromptShown"})
            assertTrue(key, prefs.getBoolPreferences(key));
        click(R.id.rlShowTutorials);
        assertFalse(prefs.getBoolPreferences("tutorialsScreenShown"));
        // The tutorials row clears tutorialsScreenShown and starts TutorialActivity.
        assertEquals(TutorialActivity.class.getName(), started().getComponent().getClassName());
        click(R.id.rlShowBlog);
        assertEquals("http://blog.example/how-it-works.html", started().getDataString());
        // With no social app installed the row opens the page's web address.
        click(R.id.rlFbLike);
        assertEquals("https://www.facebook.com/examplepage", started().getDataString());
        // About is found by its text in the activity's window, so it must be absent before the row
        // is clicked.
        assertFalse(aboutShown());
        click(R.id.rlAbout);
        assertTrue(aboutShown());
    }

    @Test
    public void rateShowsItsDialogThenTheStoreAndTheMenuShowsAbout() {
        openSettings(true);
        click(R.id.rlPlayStoreLike);
        AlertDialog rating = dialog();
        assertTrue(rating.isShowing());
        // The store button closes the rating dialog and opens the market uri for this package.
        rating.findViewById(R.id.btnGoToStore).performClick();
        assertFalse(rating.isShowing());
        assertEquals("market://details?id=" + app.getPackageName(), started().getDataString());

        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_about, 0);
        // The toolbar's about item shows the same text as the About row.
        assertTrue(aboutShown());
    }

    @Test
    public void weekDaysCancelKeepsTheStoredDaysAndConfirmClearsTheDayPrompts() {
        // Both prompt flags are set before opening so that confirming a day change can be seen to
        // clear them.
        prefs.setBoolPreferences("WeekDaysPromptShown", true);
        prefs.setBoolPreferences("NavigationPromptShown", true);
        openSettings(true);
        click(R.id.rlSelectWeekDays);
        AlertDialog dialog = dialog();
        tap(dialog.getListView(), 0);
        // A toggle followed by the negative button is dropped: the reopened dialog shows the
        // default days again.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        click(R.id.rlSelectWeekDays);
        dialog = dialog();
        assertArrayEquals(new boolean[]{false, true, true, true, true, true, false}, checked(dialog.getListView()));
        // Unchecking positions 1 to 5 leaves no day selected, so confirming stores an empty set
        // and an array of seven falses.
        tap(dialog.getListView(), 1, 2, 3, 4, 5);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(new HashSet<String>(), prefs.getWeekDaysNumber("weekDaysNumber"));
        assertArrayEquals(new boolean[7], prefs.getBooleanArray("weekDaysList"));
        assertFalse(prefs.getBoolPreferences("WeekDaysPromptShown"));
        assertFalse(prefs.getBoolPreferences("NavigationPromptShown"));
    }

    @Test
    public void openingShowsTheStoredSettings() {
        // Permission is granted and allowPopup stored true before opening, so all six boxes, the
        // popup box included, are expected checked.
        ShadowSettings.setCanDrawOverlays(true);
        for (String key : new String[]{"showCompletedTasks", "markOldTasksCompleted", "silentModeSound", "muteNotiSound", "allowPopup"})
            prefs.setBoolPreferences(key, true);
        prefs.showCategoryDetail(true);
        // Only the title is stored; the row text shown comes from it.
        prefs.setStringPreferences("defaultToneTitle", "Bell");
        openSettings(true);
        for (int id : new int[]{R.id.cbShowCompletedTasks, R.id.cbAllowOldTasks, R.id.cbSilentModeSound, R.id.cbMuteSound,
                R.id.cbShowCatDetail, R.id.cbPopupNoti})
            assertTrue(((CheckBox) home.findViewById(id)).isChecked());
        assertEquals("Bell", ((TextView) home.findViewById(R.id.tvDefaultSound)).getText().toString());
    }

    @Test
    public void withoutTonesOnlySilentIsOfferedAndConfirmWithoutAPickKeepsTheSound() {
        openSettings(false);
        click(R.id.rlDefaultNotiSound);
        AlertDialog dialog = dialog();
        // With no provider registered the list holds one entry.
        assertEquals(1, dialog.getListView().getCount());
        // Confirming without picking anything stores an empty title.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("", prefs.getStringPreferences("defaultToneTitle"));
        click(R.id.rlDefaultNotiSound);
        dialog = dialog();
        // Picking that single entry stores "Silent" as the title and an empty uri.
        tap(dialog.getListView(), 0);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Silent", prefs.getStringPreferences("defaultToneTitle"));
        assertEquals("", prefs.getStringPreferences("defaultToneUri"));
    }

    @Test
    public void popupDeniedIsUncheckedAllowedIsStoredAtOnceAndUncheckStoresFalse() {
        openSettings(true);
        CheckBox popup = (CheckBox) click(R.id.cbPopupNoti);
        // The overlay intent is answered while permission is still off, so the box is unchecked
        // again and nothing is stored.
        shadowOf(home).receiveResult(started(), 0, null);
        assertFalse(popup.isChecked());
        assertFalse(prefs.getBoolPreferences("allowPopup"));
        ShadowSettings.setCanDrawOverlays(true);
        // With permission already granted no intent is started, and allowPopup is stored on the
        // click itself.
        click(R.id.cbPopupNoti);
        assertNull(started());
        assertTrue(prefs.getBoolPreferences("allowPopup"));
        // A second click unchecks the box and writes false.
        click(R.id.cbPopupNoti);
        assertFalse(prefs.getBoolPreferences("allowPopup"));
    }

    @Test
    public void facebookOpensInItsAppWhenInstalledAndRatingFallsBackToTheWebStore() {
        openSettings(true);
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // At versionCode 3002850 the row uses the facewebmodal form of the uri; reinstalled at
        // 3002849 it uses the page form instead.
        facebook.versionCode = 3002850;
        shadowOf(app.getPackageManager()).installPackage(facebook);
        click(R.id.rlFbLike);
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/examplepage", started().getDataString());
        facebook.versionCode = 3002849;
        shadowOf(app.getPackageManager()).installPackage(facebook);
        click(R.id.rlFbLike);
        assertEquals("fb://page/examplepage", started().getDataString());

        // Only the web store uri gets a resolving activity; with checkActivities on, starting an
        // intent nothing resolves throws, so the market uri fails and the button falls back to
        // this uri.
        String web = "http://play.google.com/store/apps/details?id=" + app.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(app).checkActivities(true);
        click(R.id.rlPlayStoreLike);
        dialog().findViewById(R.id.btnGoToStore).performClick();
        assertEquals(web, started().getDataString());
    }

    /**
     * Searches the activity window's views for the about text; true once any view shows it.
     */
    private boolean aboutShown() {
        ArrayList<View> found = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, app.getString(R.string.about_text), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
