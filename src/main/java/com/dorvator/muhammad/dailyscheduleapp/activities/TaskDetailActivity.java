/*
 * Read-only detail screen for a single TaskModel. When the intent carries "update", the id in
 * "task_id" is used to find the task by TASK_ID in the default Realm. If the task is found,
 * updateViews fills in the title, description, type, priority, date, time and week day, plus the
 * reminder's tone, vibrate, popup and custom-message settings. Which of the week-date and week-day
 * rows is visible depends on the task type string. The Realm opened in initializeViews is closed
 * in onDestroy.
 */
package com.dorvator.muhammad.dailyscheduleapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskModel;

import io.realm.Realm;

import java.sql.Time;
import java.util.Date;

public class TaskDetailActivity extends AppCompatActivity {


    Toolbar toolbar;
    private TextView taskTitle, taskDesc, taskType, taskDate, taskDay, taskTime, taskPriority, taskReminder;
    private TextView tvSound, tvVibrate, tvPopup, tvCustomMsgLbl, tvCustomMsg;
    private LinearLayout llWeekDay, llWeekDate;
    private Long taskId;
    private Realm realm;
    private TaskModel taskModel;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Task Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_activity_close);

        Intent intent = getIntent();
        // taskId is set only when "update" is present; getLongExtra yields 0 if "task_id" is
        // missing, and without "update" taskId stays null.
        if (intent.hasExtra("update")) {
            taskId = intent.getLongExtra("task_id", 0);
        }

        initializeViews();

    }

    private void initializeViews() {
        // The Realm is opened here, before the lookup below that needs it, and it stays open for
        // the life of the screen so taskModel remains readable.
        realm = Realm.getDefaultInstance();
        taskTitle = (TextView) findViewById(R.id.etTaskTitle);
        taskDesc = (TextView) findViewById(R.id.etTaskDesc);
        taskType = (TextView) findViewById(R.id.tvTaskType);
        taskDate = (TextView) findViewById(R.id.tvTaskDate);
        taskDay = (TextView) findViewById(R.id.tvTaskDay);
        taskTime = (TextView) findViewById(R.id.tvTaskTime);
        taskPriority = (TextView) findViewById(R.id.tvTaskPriority);
        taskReminder = (TextView) findViewById(R.id.tvTaskReminder);
        tvSound = (TextView) findViewById(R.id.tvSound);
        tvVibrate = (TextView) findViewById(R.id.tvVibrate);
        tvPopup = (TextView) findViewById(R.id.tvPopup);
        tvCustomMsgLbl = (TextView) findViewById(R.id.tvCustomMsgLabel);
        tvCustomMsg = (TextView) findViewById(R.id.tvCustomMsg);
        llWeekDate = (LinearLayout) findViewById(R.id.llWeekDate);
        llWeekDay = (LinearLayout) findViewById(R.id.llWeekDay);

        taskModel = realm.where(TaskModel.class).equalTo("TASK_ID", taskId).findFirst();
        // If no task matches the id, every view keeps the text and visibility set in the layout.
        if (taskModel != null) {
            updateViews();
        }
    }

    private void updateViews() {
        // TASK_TIME holds epoch milliseconds, and both the date text and the time text are
        // formatted from this one instant.
        Long timeInMilli = taskModel.getTASK_TIME();
        String date = GeneralFunctions.getDateFormat().format(new Date(timeInMilli)).toString();
        String time = GeneralFunctions.getTimeFormat().format(new Date(timeInMilli)).toString();
        taskDate.setText(date);
        taskTime.setText(time);


        // The literal "NULL", in any case, marks a task with no week day; the day label then keeps
        // its layout text.
        if (!taskModel.getTASK_WeekDAY().equalsIgnoreCase("NULL")) {
            taskDay.setText(taskModel.getTASK_WeekDAY());
        }

        taskTitle.setText(taskModel.getTASK_TITLE());
        taskType.setText(taskModel.getTASK_TYPE());
        taskPriority.setText(taskModel.getTASK_PRIORITY());
        // The placeholder description is shown as an empty field rather than as text.
        if (taskModel.getTASK_DESCRIPTION().equalsIgnoreCase("Task detail goes here..")) {
            taskDesc.setText("");
        } else {
            taskDesc.setText(taskModel.getTASK_DESCRIPTION());
        }

        if (taskModel.getAlarmModel() != null) {


            // ALARM_TIME is also in milliseconds; wrapping it in java.sql.Time only feeds it to
            // the time formatter, which ignores the date part.
            String reminderTime = GeneralFunctions.getTimeFormat()
                    .format(new Time(taskModel.getAlarmModel().getALARM_TIME())).toString();
            taskReminder.setText("Reminder at "+reminderTime);
            tvSound.setText("Sound : "+taskModel.getAlarmModel().getALARM_TONE_TITLE());
            // The boolean flags are joined into the text as "true" or "false".
            tvVibrate.setText("Vibrate : "+taskModel.getAlarmModel().IS_VIBRATE());
            tvPopup.setText("Popup Window : "+taskModel.getAlarmModel().IS_POPUP_WINDOW());
            tvCustomMsgLbl.setText("Play Custom Message : "+taskModel.getAlarmModel().IS_CUSTOM_MSG());
            // The custom message line is shown only when the flag is set; otherwise it is hidden
            // so it takes no space.
            if(taskModel.getAlarmModel().IS_CUSTOM_MSG()){
                tvCustomMsg.setText("Custom Message : "+taskModel.getAlarmModel().getCUSTOM_MSG());
                tvCustomMsg.setVisibility(View.VISIBLE);
            }else {
                tvCustomMsg.setVisibility(View.GONE);
            }
            tvSound.setVisibility(View.VISIBLE);
            tvVibrate.setVisibility(View.VISIBLE);
            tvPopup.setVisibility(View.VISIBLE);

        } else {
            // With no AlarmModel, every alarm detail line, including the custom-message label, is
            // removed from the layout.
            taskReminder.setText("Reminder Not Set");
            tvSound.setVisibility(View.GONE);
            tvVibrate.setVisibility(View.GONE);
            tvPopup.setVisibility(View.GONE);
            tvCustomMsg.setVisibility(View.GONE);
            tvCustomMsgLbl.setVisibility(View.GONE);

        }
        // The prefix checks are case-sensitive, so "Monthly" or "Yearly" shows the date row. "Week
        // Days" and "Weekend" equal neither "Daily" nor "Weekly", so they fall through to the last
        // branch, which hides both rows.
        if (taskModel.getTASK_TYPE().startsWith("Never") || taskModel.getTASK_TYPE().startsWith("Month")
                || taskModel.getTASK_TYPE().startsWith("Yearly")) {
            llWeekDate.setVisibility(View.VISIBLE);
            llWeekDay.setVisibility(View.GONE);
        } else if (taskModel.getTASK_TYPE().equalsIgnoreCase("Daily")) {
            llWeekDate.setVisibility(View.GONE);
            llWeekDay.setVisibility(View.GONE);
        } else if (taskModel.getTASK_TYPE().equalsIgnoreCase("Weekly")) {
            llWeekDate.setVisibility(View.GONE);
            llWeekDay.setVisibility(View.VISIBLE);
        } else {
            llWeekDate.setVisibility(View.GONE);
            llWeekDay.setVisibility(View.GONE);
        }


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closeActivity();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * This exit animation mirrors the slide_in_from_bottom and fade_out_center pair that
     * AllTasksAdapter uses when it opens this screen.
     */
    private void closeActivity() {
        finish();
        overridePendingTransition(R.anim.fade_in_center, R.anim.slide_out_to_bottom);
    }

    @Override
    public void onDestroy() {
        // The check guards onDestroy in case initializeViews never ran.
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }
}
