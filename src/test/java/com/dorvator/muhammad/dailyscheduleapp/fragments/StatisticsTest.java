/*
 * Checks the statistics screens against task data built date by date in Realm through TaskManager.
 * day seeds tasks for one date, loads that date's list and marks the first ones completed;
 * statistics opens HomeActivity's statistics item, and page drives a MonthlyStatisticsActivity tab
 * and its month picker. rows, values and days turn the shown list and chart entries into strings
 * so a whole screen is compared in one assertion. Ids continue from nextId across every day call
 * in a test, so task titles and completed ids follow the order of the calls.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments;

import static com.dorvator.muhammad.dailyscheduleapp.managers.TaskManagerTest.at;
import static com.dorvator.muhammad.dailyscheduleapp.managers.TaskManagerTest.task;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.activities.HomeActivity;
import com.dorvator.muhammad.dailyscheduleapp.activities.MonthlyStatisticsActivity;
import com.dorvator.muhammad.dailyscheduleapp.activities.SingleDateTasksActivity;
import com.dorvator.muhammad.dailyscheduleapp.managers.TaskManager;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    final Application app = RuntimeEnvironment.getApplication();
    final Realm realm = Realm.getDefaultInstance();
    /**
     * A single TaskManager over the test's Realm, used for every seeding call.
     */
    final TaskManager manager = new TaskManager(realm, app);
    /**
     * The next task id; day moves it past each task it creates, so ids never repeat within one
     * test.
     */
    long nextId = 1;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loads the date's list with `total` tasks of the type due that date, the first `done` completed. */
    void day(String date, String type, int total, int done) throws Exception {
        // Each task's time is at(date, 8) plus its id in minutes, so id 3 adds 180000 ms and tasks
        // of one date never share a time.
        long first = nextId;
        for (; nextId < first + total; nextId++) {
            task(realm, nextId, type, at(date, 8) + nextId * 60000, date, "NULL", -1, false);
        }
        // The date's list is loaded before any completion is marked, and markTaskAsCompleted gets
        // the same date with ids from this call.
        manager.loadTasksOftheDay(date);
        // Only the first done ids are completed: called with total 4 and done 1 while nextId is 5,
        // it creates 5 to 8 and completes only 5.
        for (long id = first; id < first + done; id++) {
            manager.markTaskAsCompleted(date, id);
        }
        idle();
    }

    /** HomeActivity with automatic time, the drawer's statistics item chosen. */
    Activity statistics() {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The drawer is settled before an item is chosen.
        idle();
        // Calls onNavigationItemSelected directly with the statistics item instead of going
        // through the menu.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_statistics));
        drawer.closeDrawer(GravityCompat.START, false);
        home.getFragmentManager().executePendingTransactions();
        idle();
        return home;
    }

    @Test
    public void statisticsShowTheAverageOfPastDaysAndEachTypesCompletion() throws Exception {
        // 15-Jun has 3 of 4 tasks done (75%) and 16-Jun 1 of 4 (25%), so the arc shows their
        // average, (75 + 25) / 2 = 50.
        day("15-Jun-2020", "Never Repeat", 2, 1);
        day("15-Jun-2020", "Monthly", 2, 2);
        day("16-Jun-2020", "Never Repeat", 4, 1);
        manager.getTodaysListOfTasks("17-Jun-2020"); // a day without tasks, and a day to come: left out
        // A Yearly task two days ahead, never completed, must leave that average at 50.
        day(GeneralFunctions.getDateFormat().format(System.currentTimeMillis() + 2 * 86400000L), "Yearly", 1, 0);

        Activity home = statistics();
        assertEquals(50, ((ArcProgress) home.findViewById(R.id.arc_progress)).getProgress());
        // one bar per type (Daily, Never, Weekly, Weekday, Weekend, Monthly, Yearly): its percentage done
        assertEquals("[0.0, 33.0, 0.0, 0.0, 0.0, 100.0, 0.0]", values(((BarChart) home.findViewById(R.id.barChart)).getData().getDataSet().getEntries()));
        // With data found the waiting text is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.tvWaitPlz).getVisibility());
    }

    @Test
    public void withNoDataTheScreenSaysSo() {
        // the home screen leaves today's status without tasks: no day to average
        Activity home = statistics();
        TextView wait = (TextView) home.findViewById(R.id.tvWaitPlz);
        // The waiting text stays visible and carries the no-data message, trailing space included.
        assertEquals(View.VISIBLE, wait.getVisibility());
        assertEquals("Statistics Data Not Found... ", wait.getText().toString());
    }

    /** The monthly page at the tab, its month picked through the picker. */
    View page(MonthlyStatisticsActivity monthly, int tab, int year, int month, int dayOfMonth) {
        ((TabLayout) monthly.findViewById(R.id.monthlyStatsTabs)).getTabAt(tab).select();
        // idle lets the pager create the selected tab's fragment before it is looked up by its
        // switcher tag.
        idle();
        View page = monthly.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.monthlyStatsPager + ":" + tab).getView();
        // Tapping the month label opens a DatePickerDialog tagged DatePicker on the platform
        // FragmentManager, flushed before the lookup.
        page.findViewById(R.id.tvSelectedMonth).performClick();
        monthly.getFragmentManager().executePendingTransactions();
        DatePickerDialog picker = (DatePickerDialog) monthly.getFragmentManager().findFragmentByTag("DatePicker");
        // The month is zero-based: 5 is June, 11 December and 0 January.
        picker.onDayOfMonthSelected(year, month, dayOfMonth);
        // The day is set first, then the dialog's ok button confirms it.
        picker.getDialog().findViewById(R.id.ok).performClick();
        monthly.getFragmentManager().executePendingTransactions();
        idle();
        return page;
    }

    /** Each shown row as "day|rate|counts". */
    static List<String> rows(View page) {
        // Laid out at 320 by 480 so rows attach; each row's three texts are joined with '|', and
        // only rows that fit are returned.
        RecyclerView rv = (RecyclerView) page.findViewById(R.id.rvMonthlyStatistics);
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 480);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            rows.add(text(r, R.id.tvMonthDate) + "|" + text(r, R.id.tvRate) + "|" + text(r, R.id.tvTasksCounter));
        }
        return rows;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Entry values in data-set order, printed with List.toString so a whole chart compares as one
     * string.
     */
    static String values(List<? extends Entry> entries) {
        List<Float> values = new ArrayList<>();
        for (Entry e : entries) {
            values.add(e.getVal());
        }
        return values.toString();
    }

    @Test
    public void monthlyListAndChartsShowTheChosenMonthAndARowOpensItsDay() throws Exception {
        day("15-Jun-2020", "Never Repeat", 2, 1);
        day("15-Jun-2020", "Monthly", 2, 2);
        day("16-Jun-2020", "Never Repeat", 4, 1);
        day("01-Jul-2020", "Yearly", 1, 1);
        Activity home = statistics();
        shadowOf(home).clickMenuItem(R.id.monthlyStatistcs);
        // Built from the intent the menu item started, so the monthly screen gets the extras
        // HomeActivity sent.
        MonthlyStatisticsActivity monthly = Robolectric.buildActivity(MonthlyStatisticsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        View list = page(monthly, 0, 2020, 5, 1);
        assertEquals("Jun-2020", text(list, R.id.tvSelectedMonth));
        // 15-Jun: 4 tasks with 3 done gives 75%; 16-Jun: 1 of 4 gives 25%.
        assertEquals("[15|Success Rate : 75%|Total Tasks: 4 Completed: 3 Missed: 1, "
                + "16|Success Rate : 25%|Total Tasks: 4 Completed: 1 Missed: 3]", rows(list).toString());
        // Next moves to July, which holds only the completed Yearly day.
        list.findViewById(R.id.ivNextMonth).performClick();
        idle();
        assertEquals("[01|Success Rate : 100%|Total Tasks: 1 Completed: 1 Missed: 0]", rows(list).toString());
        // Two steps back from July reach May, which has no tasks.
        list.findViewById(R.id.ivPrevMonth).performClick();
        list.findViewById(R.id.ivPrevMonth).performClick();
        idle();
        assertEquals("May-2020", text(list, R.id.tvSelectedMonth));
        assertEquals(0, rows(list).size());
        // Back to June, where row 1 is the 16th.
        list.findViewById(R.id.ivNextMonth).performClick();
        idle();
        ((RecyclerView) list.findViewById(R.id.rvMonthlyStatistics)).getChildAt(1).performClick();
        Intent day = shadowOf(monthly).getNextStartedActivity();
        assertEquals(SingleDateTasksActivity.class.getName(), day.getComponent().getClassName());
        assertEquals("16-Jun-2020", day.getStringExtra("date"));
        // The single-date screen lists the four tasks of 16-Jun, Task 5 first, the first id
        // created for that date.
        View tasks = Robolectric.buildActivity(SingleDateTasksActivity.class, day).setup().get().findViewById(R.id.rvSingleDateTasks);
        assertEquals(4, ((RecyclerView) tasks).getAdapter().getItemCount());
        assertEquals("Task 5", text(((RecyclerView) tasks).getChildAt(0), R.id.tv_TaskTitle));

        // The bar and line tabs show June's same data: percentage per type, then one point per day
        // in date order.
        View bars = page(monthly, 1, 2020, 5, 1);
        assertEquals("[0.0, 33.0, 0.0, 0.0, 0.0, 100.0, 0.0]", values(((BarChart) bars.findViewById(R.id.monthlyBarChart)).getData().getDataSet().getEntries()));
        View line = page(monthly, 2, 2020, 5, 1);
        assertEquals("[75.0, 25.0]", values(((LineChart) line.findViewById(R.id.monthlyLineChart)).getData().getDataSet().getEntries()));
        monthly.onBackPressed();
        assertTrue(monthly.isFinishing());
    }

    @Test
    public void rowsAreColouredByRateBandsAndFutureDaysCountPending() throws Exception {
        // Dates in 2099 lie ahead, so their rows count unfinished tasks as Pending under a Total
        // label.
        day("01-Jun-2099", "Never Repeat", 2, 1);
        day("02-Jun-2099", "Never Repeat", 49, 25);
        day("03-Jun-2099", "Never Repeat", 4, 3);
        day("04-Jun-2099", "Never Repeat", 25, 19);
        MonthlyStatisticsActivity monthly = Robolectric.buildActivity(MonthlyStatisticsActivity.class).setup().get();
        View list = page(monthly, 0, 2099, 5, 1);
        assertEquals("[01|Success Rate : 50%|Total: 2 Completed: 1 Pending: 1, 02|Success Rate : 51%|Total: 49 Completed: 25 Pending: 24, "
                + "03|Success Rate : 75%|Total: 4 Completed: 3 Pending: 1, 04|Success Rate : 76%|Total: 25 Completed: 19 Pending: 6]", rows(list).toString());
        // The rates 50, 51, 75 and 76 (1/2, 25/49, 3/4, 19/25) fall on both sides of two
        // boundaries: 50 and 51 get different colours, as do 75 and 76.
        int[] bands = {R.color.colorDaily, R.color.colorNeverRepeat, R.color.colorNeverRepeat, R.color.colorWeekDays};
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rvMonthlyStatistics);
        for (int i = 0; i < 4; i++) {
            assertEquals(app.getResources().getColor(bands[i]),
                    ((ColorDrawable) rv.getChildAt(i).findViewById(R.id.tvMonthDate).getBackground()).getColor());
        }
    }

    @Test
    public void aMonthTakesAllItsDaysOnlyAndTheArrowsCrossYearsAndShortMonths() throws Exception {
        // 30-Nov-2020, 01-Jan-2021 and a December of another year all lie outside December 2020
        // and must stay out of its list.
        for (String date : new String[]{"30-Nov-2020", "01-Dec-2020", "31-Dec-2020", "15-Dec-2021", "01-Jan-2021"}) {
            day(date, "Never Repeat", 1, 0);
        }
        MonthlyStatisticsActivity monthly = Robolectric.buildActivity(MonthlyStatisticsActivity.class).setup().get();
        View list = page(monthly, 0, 2020, 11, 1);
        assertEquals("[01, 31]", days(list));
        // Next from Dec-2020 crosses into Jan-2021, and two steps back reach Nov-2020.
        list.findViewById(R.id.ivNextMonth).performClick();
        idle();
        assertEquals("Jan-2021 [01]", text(list, R.id.tvSelectedMonth) + " " + days(list));
        list.findViewById(R.id.ivPrevMonth).performClick();
        list.findViewById(R.id.ivPrevMonth).performClick();
        idle();
        assertEquals("Nov-2020 [30]", text(list, R.id.tvSelectedMonth) + " " + days(list));

        // Picks 31-Jan-2021 on tab 0 again; list still refers to that same page.
        page(monthly, 0, 2021, 0, 31);
        // picked on the 31st: the next month is February, not March
        list.findViewById(R.id.ivNextMonth).performClick();
        assertEquals("Feb-2021", text(list, R.id.tvSelectedMonth));
    }

    /**
     * The first two characters of each row, which are the two-digit day of the month.
     */
    static String days(View page) {
        List<String> days = new ArrayList<>();
        for (String row : rows(page)) {
            days.add(row.substring(0, 2));
        }
        return days.toString();
    }
}
