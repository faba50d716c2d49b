/*
 * Runs each background path the way the system starts it. A broadcast reaches a receiver,
 * broadcast() returns the service Intent the receiver started, and the test builds that service
 * and calls onHandleIntent itself. Fixtures come from TaskManagerTest.task and taskAlarms, and
 * entry() finds a task in today's DailyStatus by statusDate. Covered are the reminder notification
 * and popup, the midnight roll-over (also started at boot), the widget's list, and the
 * memory-clean notification.
 */
package com.dorvator.muhammad.dailyscheduleapp.services;

import static com.dorvator.muhammad.dailyscheduleapp.managers.TaskManagerTest.task;
import static com.dorvator.muhammad.dailyscheduleapp.managers.TaskManagerTest.taskAlarms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.managers.TaskManager;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.DailyStatus;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskModel;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskStatus;
import com.dorvator.muhammad.dailyscheduleapp.receivers.DailyAlarmReceiver;
import com.dorvator.muhammad.dailyscheduleapp.receivers.MemoryCleanReceiver;
import com.dorvator.muhammad.dailyscheduleapp.receivers.MyAlarmReceiver;
import com.dorvator.muhammad.dailyscheduleapp.widget.DailyScheduleRemoteViewService;
import com.dorvator.muhammad.dailyscheduleapp.widget.DailyScheduleWidget;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The background jobs, each started as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    static final long HOUR = 3600000L;
    final Application app = RuntimeEnvironment.getApplication();
    final Realm realm = Realm.getDefaultInstance();
    /**
     * now and today are taken once per test, so every fixture time and the status date key agree.
     */
    final long now = System.currentTimeMillis();
    final String today = GeneralFunctions.getDateFormat().format(new Date(now));

    /** Delivers the broadcast and returns the service intent the receiver started. */
    private Intent broadcast(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records startService, so the service is started here and nothing runs
        // it yet.
        return shadowOf(app).getNextStartedService();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private TaskStatus entry(long taskId) {
        // Relies on today's DailyStatus having been built by an earlier load or roll-over;
        // otherwise status is null.
        DailyStatus status = realm.where(DailyStatus.class).equalTo("statusDate", today).findFirst();
        return status.getTodaysTasksList().where().equalTo("task_id", taskId).findFirst();
    }

    @Test
    public void reminderShowsTheNotificationOrThePopupWhoseCompletedMarksTheTask() {
        task(realm, 11, "Daily", now, "NULL", "NULL", 0, false);
        // Task 12 asks for the popup window (last argument true); task 11 gets a plain
        // notification.
        task(realm, 12, "Daily", now + 1, "NULL", "NULL", 0, true);
        // Loading today creates the status entries the popup's Completed button later marks.
        new TaskManager(realm, app).loadTasksOftheDay(today);

        Intent service = broadcast(new Intent(app, MyAlarmReceiver.class).putExtra("taskID", 11L).putExtra("taskType", "Daily").putExtra("taskTime", now));
        Robolectric.buildIntentService(MyAlarmService.class, service).create().get().onHandleIntent(service);
        // The notification id is the task id, and its custom contentView is inflated to read the
        // title.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(11);
        assertEquals("Task 11", text(notification.contentView.apply(app, new FrameLayout(app)), R.id.notiTitle));

        // A task with no reminder of its own still gets a notification, a silent one.
        task(realm, 13, "Daily", now, "NULL", "NULL", -1, false);
        // Aimed at MyAlarmService directly, skipping the receiver and every extra but taskID.
        Intent silent = new Intent(app, MyAlarmService.class).putExtra("taskID", 13L);
        Robolectric.buildIntentService(MyAlarmService.class, silent).create().get().onHandleIntent(silent);
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(13).sound);

        service = broadcast(new Intent(app, MyAlarmReceiver.class).putExtra("taskID", 12L).putExtra("taskType", "Daily").putExtra("taskTime", now + 1));
        MyAlarmService alarmService = Robolectric.buildIntentService(MyAlarmService.class, service).create().get();
        alarmService.onHandleIntent(service);
        // Handing on to the popup leaves the service running for alarms queued behind this one.
        assertFalse(shadowOf(alarmService).isStoppedBySelf());
        Intent popup = shadowOf(app).getNextStartedService();
        // startCommand runs onStartCommand, which adds the popup through WindowManager; the shadow
        // exposes the added view.
        MyPopupService popupService = Robolectric.buildService(MyPopupService.class, popup).create().startCommand(0, 1).get();
        ShadowWindowManagerImpl windows = Shadow.extract(popupService.getSystemService(WindowManager.class));
        View window = windows.getViews().get(0);
        assertEquals("Task 12", text(window, R.id.taskTitlePopup));
        // Completed must both remove the window and mark task 12 in today's status, leaving task
        // 11 pending.
        window.findViewById(R.id.btnCompletedPopup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(windows.getViews().isEmpty());
        assertEquals("Completed", entry(12).getTaskStatus());
        assertEquals("Pending", entry(11).getTaskStatus());
    }

    @Test
    public void dailyRollOverMovesTasksListsTodayArmsAlarmsAndRefreshesTheWidget() {
        // Due 23 hours ago, so rolling one day forward gives now − 23h + 24h = now + HOUR, and its
        // reminder is armed there.
        TaskModel daily = task(realm, 21, "Daily", now - 23 * HOUR, "NULL", "NULL", 0, false);
        // Dated yesterday, so it is not in today's list, leaving one entry.
        task(realm, 22, "Never Repeat", now - 24 * HOUR, GeneralFunctions.getDateFormat().format(new Date(now - 24 * HOUR)), "NULL", -1, false);

        Intent service = broadcast(new Intent(app, DailyAlarmReceiver.class));
        Robolectric.buildIntentService(DailyAlarmService.class, service).create().get().onHandleIntent(service);
        assertEquals(now + HOUR, (long) daily.getTASK_TIME());
        assertEquals(1, realm.where(DailyStatus.class).equalTo("statusDate", today).findFirst().getTodaysTasksList().size());
        assertEquals("Pending", entry(21).getTaskStatus());
        List<long[]> alarms = taskAlarms(app);
        assertEquals(1, alarms.size());
        assertEquals(now + HOUR, alarms.get(0)[1]);
        boolean widgetUpdated = false;
        // The widget refresh shows up as an APPWIDGET_UPDATE broadcast aimed at
        // DailyScheduleWidget.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            widgetUpdated |= AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(sent.getAction())
                    && sent.getComponent().getClassName().equals(DailyScheduleWidget.class.getName());
        }
        assertTrue(widgetUpdated);
        assertDailyAlarmArmed();
    }

    /**
     * Exactly one DailyAlarmReceiver alarm must exist, set for the coming local midnight.
     */
    private void assertDailyAlarmArmed() {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        int armed = 0;
        for (ScheduledAlarm a : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (shadowOf(a.operation).getSavedIntent().getComponent().getClassName().equals(DailyAlarmReceiver.class.getName())) {
                assertEquals(midnight.getTimeInMillis(), a.triggerAtTime);
                armed++;
            }
        }
        assertEquals(1, armed);
    }

    @Test
    public void bootStartsTheRollOver() {
        task(realm, 31, "Daily", now, "NULL", "NULL", -1, false);
        // BOOT_COMPLETED must start DailyAlarmService, which then builds today's list and arms the
        // midnight alarm.
        Intent service = broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(DailyAlarmService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(DailyAlarmService.class, service).create().get().onHandleIntent(service);
        assertEquals("Pending", entry(31).getTaskStatus());
        assertDailyAlarmArmed();
    }

    @Test
    public void widgetListsTodaysTasksThatAreNotCompleted() {
        task(realm, 41, "Daily", now, "NULL", "NULL", -1, false);
        // The week-day field is today's day name, so this weekly task is due today.
        task(realm, 42, "Weekly", now + 1, "NULL", GeneralFunctions.getDayFormat().format(new Date(now)), -1, false);
        TaskManager manager = new TaskManager(realm, app);
        manager.loadTasksOftheDay(today);
        manager.markTaskAsCompleted(today, 41L);
        shadowOf(Looper.getMainLooper()).idle();

        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(DailyScheduleWidget.class, R.layout.widget_main_layout);
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
        // With no rows, the widget's list shows noTaskText as its empty view.
        assertEquals(R.id.noTaskText, ((ListView) widget.findViewById(R.id.widgetList)).getEmptyView().getId());

        RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(DailyScheduleRemoteViewService.class).create().get()
                .onGetViewFactory(new Intent(app, DailyScheduleRemoteViewService.class));
        // Task 41 was completed, so only task 42 is left.
        assertEquals(1, factory.getCount());
        View row = factory.getViewAt(0).apply(app, new FrameLayout(app));
        assertEquals("Task 42", text(row, R.id.tv_WidgetTaskTitle));
        assertEquals("About 42", text(row, R.id.tv_WidgetTaskDesc));
        assertEquals(GeneralFunctions.getTimeFormat().format(new Date(now + 1)), text(row, R.id.tv_WidgetTaskTime));
        // The type column shows a letter: W for Weekly.
        assertEquals("W", text(row, R.id.tv_TaskType));
    }

    @Test
    public void memoryCleanIsOpenToOtherAppsAndNotifiesTheActionsTail() throws Exception {
        // The receiver must be exported so that other apps can send to it.
        assertTrue(app.getPackageManager().getReceiverInfo(new ComponentName(app, MemoryCleanReceiver.class), 0).exported);
        // The part of the action after "com.dorvator.muhammad." becomes the notification text,
        // posted under id 1000 with the title "Clean Memory".
        app.sendBroadcast(new Intent("com.dorvator.muhammad.120 MB freed").setClass(app, MemoryCleanReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1000);
        assertEquals("Clean Memory", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("120 MB freed", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
