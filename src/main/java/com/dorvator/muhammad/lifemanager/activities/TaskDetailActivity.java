/*
 * Shows a read-only summary of one stored task. onCreate sets up the toolbar and reads the task id
 * from the launching intent. initializeViews then opens a Realm, finds every view and queries the
 * task, and updateViews copies the task's fields into those views only when the query found a row.
 * The Realm is held for the activity's whole life and closed in onDestroy, so the queried
 * TaskModel stays readable while the screen is up. The toolbar's up button and the back key both
 * leave through closeActivity, so the same exit animation plays either way.
 */
package com.dorvator.muhammad.lifemanager.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvator.muhammad.lifemanager.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.lifemanager.realm_db_models.TaskModel;

import io.realm.Realm;

import java.sql.Time;
import java.util.Date;

public class TaskDetailActivity extends AppCompatActivity {

    private TextView taskTitle, taskDesc, taskType,
            taskDate, taskDay, taskTime, taskPriority,
            taskReminder;

    private TextView tvSound, tvVibrate, tvPopup,tvCustomMsg,tvCustomMsgLbl;

    /**
     * Stays null unless the launching intent carries the "update" extra. It then holds the
     * "task_id" extra, which defaults to 0 when that key is absent.
     */
    private Long taskId;
    private LinearLayout llWeekDate, llWeekDay;

    /**
     * Live object from the Realm opened in initializeViews, so it can only be read while that
     * Realm is open.
     */
    private TaskModel taskModel;

    private Realm realm;
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Task Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Shows a close icon in place of the default up arrow. Its click arrives in
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_activity_close);


        Intent intent = getIntent();
        // The list adapter puts "update" and "task_id" together, and without "update" the id is
        // ignored.
        if (intent.hasExtra("update")) {
            taskId = intent.getLongExtra("task_id", 0);
        }
        initializeViews();
    }

    private void initializeViews() {
        // Opened here and closed in onDestroy. The lookup below and every later read of taskModel
        // depend on it staying open.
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


        // Takes the first task whose TASK_ID equals taskId. When none matches, taskModel is null
        // and the views keep the texts from the layout.
        taskModel = realm.where(TaskModel.class)
                .equalTo("TASK_ID", taskId)
                .findFirst();
        if (taskModel != null) {
            updateViews();
        }
    }

    private void updateViews() {

        // One stored millisecond timestamp feeds both the date line and the time line, each
        // printed by the shared GeneralFunctions formats.
        Long timeInMilli = taskModel.getTASK_TIME();
        String date = GeneralFunctions.getDateFormat().format(new Date(timeInMilli)).toString();
        String time = GeneralFunctions.getTimeFormat().format(new Date(timeInMilli)).toString();

        taskDate.setText(date);
        taskTime.setText(time);
        // An unset week day is stored as the literal string "NULL", compared ignoring case. In
        // that case the layout's text is left in place.
        if (!taskModel.getTASK_WeekDAY().equalsIgnoreCase("NULL")) {
            taskDay.setText(taskModel.getTASK_WeekDAY());
        }
        taskTitle.setText(taskModel.getTASK_TITLE());
        taskType.setText(taskModel.getTASK_TYPE());
        taskPriority.setText(taskModel.getTASK_PRIORITY());
        // A description equal to this placeholder sentence, in any case, is shown as empty rather
        // than as content.
        if (taskModel.getTASK_DESCRIPTION().equalsIgnoreCase("Task detail goes here..")) {
            taskDesc.setText("");
        } else {
            taskDesc.setText(taskModel.getTASK_DESCRIPTION());
        }

        // A task with an alarm shows its reminder time and settings. A task without one shows
        // "Reminder Not Set" and hides every alarm detail line.
        if (taskModel.getAlarmModel() != null) {
            // ALARM_TIME is a millisecond value wrapped in java.sql.Time, a Date subclass, so the
            // shared time format can print it.
            taskReminder.setText("Reminder at " + GeneralFunctions.getTimeFormat().format(new Time(taskModel.getAlarmModel().getALARM_TIME()))
            );

            tvSound.setText("Sound : " + taskModel.getAlarmModel().getALARM_TONE_TITLE());
            tvVibrate.setText("Vibrate : " + taskModel.getAlarmModel().IS_VIBRATE());
            tvPopup.setText("Popup Window : " + taskModel.getAlarmModel().IS_POPUP_WINDOW());
            tvCustomMsgLbl.setText("Play Custom Message : "+taskModel.getAlarmModel().IS_CUSTOM_MSG());
            // The message line is shown only when the custom-message flag is on. Its label line
            // reports the flag either way.
            if (taskModel.getAlarmModel().IS_CUSTOM_MSG()){
                tvCustomMsg.setText("Custom Message : "+taskModel.getAlarmModel().getCUSTOM_MSG());
                tvCustomMsg.setVisibility(View.VISIBLE);
            }else{
                tvCustomMsg.setVisibility(View.GONE);
            }

            tvSound.setVisibility(View.VISIBLE);
            tvVibrate.setVisibility(View.VISIBLE);
            tvPopup.setVisibility(View.VISIBLE);

        } else {
            taskReminder.setText("Reminder Not Set");

            tvSound.setVisibility(View.GONE);
            tvVibrate.setVisibility(View.GONE);
            tvPopup.setVisibility(View.GONE);
            tvCustomMsg.setVisibility(View.GONE);
            tvCustomMsgLbl.setVisibility(View.GONE);
        }


        // Types are matched by prefix here but by whole word, ignoring case, in the later
        // branches. Types starting with Never, Month or Yearly show the date row, Weekly shows the
        // week-day row, and Daily or any other type shows neither.
        if (taskModel.getTASK_TYPE().startsWith("Never") || taskModel.getTASK_TYPE().startsWith("Month") || taskModel.getTASK_TYPE().startsWith("Yearly")) {

            llWeekDate.setVisibility(View.VISIBLE);
            llWeekDay.setVisibility(View.GONE);

        } else if (taskModel.getTASK_TYPE().equalsIgnoreCase("Daily")) {

            llWeekDate.setVisibility(View.GONE);
            llWeekDay.setVisibility(View.GONE);

        } else if (taskModel.getTASK_TYPE().equalsIgnoreCase("Weekly")) {

            llWeekDate.setVisibility(View.GONE);
            llWeekDay.setVisibility(View.VISIBLE);

        } else {
            //For week ends and week days

            llWeekDate.setVisibility(View.GONE);
            llWeekDay.setVisibility(View.GONE);

        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            closeActivity();
        }
        // The home item still falls through to the superclass, whose result is returned for every
        // item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back goes through closeActivity instead of the default handling, so the custom exit
        // animation plays.
        closeActivity();
    }

    private void closeActivity() {
        finish();
        // Called right after finish so the animation pair applies to this activity's exit.
        overridePendingTransition(R.anim.fade_in_center, R.anim.slide_out_to_bottom);
    }
    @Override
    public void onDestroy() {
        // Closes the Realm opened in initializeViews. The null check covers a realm that was never
        // assigned.
        if (realm != null) {
            realm.close();

        }
        super.onDestroy();
    }
}
