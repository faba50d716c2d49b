/*
 * Checks the week-day settings that a freshly started app holds: working days as Calendar day
 * numbers "2" to "6", and the matching seven-entry flag array indexed from Sunday. It then saves a
 * different choice and runs Application.onCreate again, as a restart would. The saved choice is
 * expected to survive, so the defaults must be written only when nothing is stored yet.
 */
package com.dorvator.muhammad.dailyscheduleapp.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class DailyScheduleAppTest {

    @Test
    public void weekDaysAreSeededOnceAndTheUserChoiceSurvivesARestart() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager prefs = PreferenceManager.getPreferenceManager(app);
        assertEquals(new HashSet<>(Arrays.asList("2", "3", "4", "5", "6")), prefs.getWeekDaysNumber("weekDaysNumber"));
        // Index 0 is Sunday, so the true entries at 1 to 5 match the day numbers "2" to "6" above.
        assertArrayEquals(new boolean[]{false, true, true, true, true, true, false}, prefs.getBooleanArray("weekDaysList"));
        prefs.saveWeekDaysNumber("weekDaysNumber", new HashSet<>(Arrays.asList("1", "7")));
        prefs.saveBooleanArray("weekDaysList", new boolean[]{true, false, false, false, false, false, true});
        // This calls onCreate again on the same Application. prefs reads the same preferences
        // file, so it sees whatever onCreate writes.
        app.onCreate();
        assertEquals(new HashSet<>(Arrays.asList("1", "7")), prefs.getWeekDaysNumber("weekDaysNumber"));
        assertArrayEquals(new boolean[]{true, false, false, false, false, false, true}, prefs.getBooleanArray("weekDaysList"));
    }
}
