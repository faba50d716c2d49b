/*
 * Drives the All Tasks screen through HomeActivity the way a user reaches it, with tasks seeded in
 * the default Realm before the activity is built. Each test seeds tasks with add, builds the
 * screen with home, picks the drawer item with drawer, then reads a tab through page and titles or
 * acts on a row through menu. Every step that can post work to the main looper is followed by
 * idle, so the assertions see settled views and stored data. The Realm, application and timestamp
 * are instance fields, so each test method works with its own copies.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments;

import static com.dorvator.muhammad.dailyscheduleapp.managers.TaskManagerTest.task;
import static com.dorvator.muhammad.dailyscheduleapp.managers.TaskManagerTest.taskAlarms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.activities.AddTaskActivity;
import com.dorvator.muhammad.dailyscheduleapp.activities.HomeActivity;
import com.dorvator.muhammad.dailyscheduleapp.activities.TaskDetailActivity;
import com.dorvator.muhammad.dailyscheduleapp.managers.TaskManager;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskModel;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskObject;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskStatus;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** All Tasks, opened from the drawer of HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class AllTasksFragmentTest {

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opened when the test instance is built, before home() creates the activity, so tasks written
     * through it are stored when the screen first queries.
     */
    final Realm realm = Realm.getDefaultInstance();
    /**
     * Taken once per test instance, so every task a test adds gets the same time value.
     */
    final long now = System.currentTimeMillis();

    /**
     * Runs everything queued on the main looper, such as fragment commits, adapter updates and
     * dialog dismissals, so later reads see their results.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home with automatic time on. */
    static ActivityController<HomeActivity> home() {
        // Written before the activity is built, so HomeActivity sees automatic time turned on from
        // its first lifecycle step.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        // setup() runs create, start, postCreate, resume and visible, so the controller holds an
        // activity that is already shown.
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /** Picks the drawer item and closes the drawer, as a user does. */
    static void drawer(HomeActivity home, int navId) {
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        // Opened and closed without animation, so the menu action runs against an open drawer and
        // nothing is left animating afterwards.
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(navId, 0);
        drawer.closeDrawer(GravityCompat.START, false);
        // Flushes the transaction the drawer item committed on the platform FragmentManager; idle
        // then runs whatever that transaction posted.
        home.getFragmentManager().executePendingTransactions();
        idle();
    }

    /** A task stored as AddTaskActivity stores it. */
    TaskModel add(long id, String type, int alarm) {
        // The id also sets the row title, which the assertions read as "Task" followed by the id;
        // alarm -1 is used where no alarm is wanted, and the delete test passes 0.
        TaskModel t = task(realm, id, type, now, "NULL", "NULL", alarm, false);
        // Goes through newTaskCreated after task so the task is registered with TaskManager the
        // same way a new task saved from AddTaskActivity is.
        new TaskManager(realm, app).newTaskCreated(t);
        idle();
        return t;
    }

    /** The page of the tab, laid out, with its rows' titles. */
    static RecyclerView page(HomeActivity home, int tab) {
        ViewPager pager = (ViewPager) home.findViewById(R.id.allTasksPager);
        // Switches without smooth scrolling; idle then lets the pager create the fragment for that
        // position.
        pager.setCurrentItem(tab, false);
        idle();
        // The tag has the form FragmentPagerAdapter gives its pages, "android:switcher:<pager
        // id>:<position>", so tab 2 is found as "android:switcher:<id>:2" on the support
        // FragmentManager.
        RecyclerView list = (RecyclerView) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.allTasksPager + ":" + tab).getView();
        // The fragment's root view must be the RecyclerView itself, placed directly in the pager.
        assertTrue(list.getParent() == pager);
        // Measured and laid out at a fixed 480 by 800 so the RecyclerView binds and attaches its
        // rows before titles reads them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * Collects the title text of the attached children in their order on screen; rows that were
     * not laid out within the 800 pixel height are not included.
     */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_TaskTitle)).getText().toString());
        }
        return titles;
    }

    /** Opens the row's menu and picks its item (0 Edit, 1 Delete). */
    static void menu(HomeActivity home, RecyclerView list, int row, int item) {
        // The row's action icon opens a popup whose list sits in a window of its own rather than
        // in the activity's view tree.
        list.getChildAt(row).findViewById(R.id.ivTaskAction).performClick();
        // The shadow window manager keeps every window added; the last one is taken as the popup
        // just opened, and find pulls its ListView out of it.
        ShadowWindowManagerImpl windows = Shadow.extract(home.getWindowManager());
        ((ListView) find(windows.getViews().get(windows.getViews().size() - 1))).performItemClick(null, item, 0);
        idle();
    }

    /**
     * Depth-first search that returns the first ListView it meets, the root included, or null when
     * the tree holds none.
     */
    static View find(View view) {
        if (view instanceof ListView) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void sevenTabsTitledByTypeEachListOnlyItsTasks() {
        // Ids 1 and 3 share the Daily type, so the first page must list two rows, Task 1 then Task
        // 3, while four of the seven types stay empty.
        add(1, "Daily", -1);
        add(2, "Weekly", -1);
        add(3, "Daily", -1);
        add(4, "Yearly", -1);
        HomeActivity home = home().get();
        drawer(home, R.id.nav_all_tasks);

        List<String> tabs = new ArrayList<>();
        TabLayout tabLayout = (TabLayout) home.findViewById(R.id.allTasksTabs);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabs.add(tabLayout.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("Daily", "Never Repeat", "Weekly", "Week Days", "Weekend", "Monthly", "Yearly"), tabs);
        List<List<String>> pages = new ArrayList<>();
        // Each tab goes through page, which selects and lays it out; entry i is tab i's list, so
        // index 2 (Weekly) must hold only Task 2 and index 6 (Yearly) only Task 4.
        for (int i = 0; i < 7; i++) {
            pages.add(titles(page(home, i)));
        }
        // Called with no arguments, this infers List<String> from the variable, giving an empty
        // list that equals an empty page.
        List<String> none = Arrays.asList();
        assertEquals(Arrays.asList(Arrays.asList("Task 1", "Task 3"), none, Arrays.asList("Task 2"), none, none, none,
                Arrays.asList("Task 4")), pages);
    }

    @Test
    public void editAndRowTapOpenTheRowsTask() {
        add(7, "Daily", -1);
        HomeActivity home = home().get();
        drawer(home, R.id.nav_all_tasks);
        // Pops one intent the activity started while opening, so the next read returns the one the
        // Edit item starts.
        shadowOf(home).getNextStartedActivity();
        RecyclerView list = page(home, 0);

        // Row 0 with menu item 0, which is Edit.
        menu(home, list, 0, 0);
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(AddTaskActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent carries the string "update" under the key "update" and the task id as a
        // long; a missing id would read as the default 0.
        assertEquals("update", edit.getStringExtra("update"));
        assertEquals(7L, edit.getLongExtra("task_id", 0));

        // Tapping the row body, not its menu icon, starts the detail screen for the same id.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7L, detail.getLongExtra("task_id", 0));
    }

    @Test
    public void deleteAsksThenRemovesTheTaskItsStatusesAndAlarmAndItsRow() {
        // Task 5 is added with alarm 0 and Task 6 with -1; after the delete no alarm may remain.
        add(5, "Daily", 0);
        add(6, "Daily", -1);
        HomeActivity home = home().get();
        drawer(home, R.id.nav_all_tasks);
        RecyclerView list = page(home, 0);
        // The confirmation dialog's buttons and message are found through the activity's decor
        // view.
        View decor = home.getWindow().getDecorView();

        // Cancel keeps it
        menu(home, list, 0, 1);
        // Cancelling leaves the row at index 0, so the second menu call below targets the same
        // task.
        decor.findViewById(R.id.cancelDialog).performClick();
        idle();
        assertNotNull(realm.where(TaskModel.class).equalTo("TASK_ID", 5L).findFirst());

        menu(home, list, 0, 1);
        assertEquals(app.getString(R.string.delete_confirmation),
                ((TextView) decor.findViewById(R.id.warningMessage)).getText().toString());
        decor.findViewById(R.id.confirmDialog).performClick();
        idle();
        // A null confirm button shows the confirmation view was removed from the decor once
        // confirmed.
        assertNull(decor.findViewById(R.id.confirmDialog));
        // Each model stores the id under its own field name (TASK_ID, taskId, task_id), so each
        // query names its own; all must come back empty for id 5.
        assertNull(realm.where(TaskModel.class).equalTo("TASK_ID", 5L).findFirst());
        assertNull(realm.where(TaskObject.class).equalTo("taskId", 5L).findFirst());
        assertEquals(0, realm.where(TaskStatus.class).equalTo("task_id", 5L).findAll().size());
        assertEquals(0, taskAlarms(app).size());
        // page lays tab 0 out again, so only the remaining task is read.
        assertEquals(Arrays.asList("Task 6"), titles(page(home, 0)));
    }

    @Test
    public void pagesFollowEditsAndNewTasksAndAReopenedScreenShowsEveryTab() {
        TaskModel task = add(8, "Daily", -1);
        ActivityController<HomeActivity> controller = home();
        HomeActivity home = controller.get();
        drawer(home, R.id.nav_all_tasks);
        // Tabs 2 and 0 are both shown before the edit, so their pages already exist and must
        // reflect the change afterwards.
        page(home, 2);
        page(home, 0);

        // An edit to another type, saved as AddTaskActivity saves it
        realm.beginTransaction();
        // A managed Realm object can only be changed inside a write transaction, hence the begin
        // and commit around the setter.
        task.setTASK_TYPE("Weekly");
        realm.commitTransaction();
        // Called after the commit, once the stored type is already Weekly.
        new TaskManager(realm, app).updateTaskModel(task);
        // Yearly is the last tab, which has not been shown yet at this point.
        add(9, "Yearly", -1);
        // Task 8 has moved from the Daily page (tab 0) to the Weekly page (tab 2).
        assertEquals(Arrays.asList(), titles(page(home, 0)));
        assertEquals(Arrays.asList("Task 8"), titles(page(home, 2)));

        // Left on the last tab, then opened again
        page(home, 6);
        // Switching to Today and back opens the All Tasks screen again; its last tab must then
        // show the new Yearly task and tab 2 the edited one.
        drawer(home, R.id.nav_today);
        drawer(home, R.id.nav_all_tasks);
        assertEquals(Arrays.asList("Task 9"), titles(page(home, 6)));
        assertEquals(Arrays.asList("Task 8"), titles(page(home, 2)));
        // Takes the activity through pause, stop and destroy so the screen's teardown runs inside
        // the test.
        controller.pause().stop().destroy();
    }
}
