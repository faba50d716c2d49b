/*
 * Lets the user build a task from a title, description, repeat type, date or weekday, time,
 * priority and an optional reminder. It stores the task in Realm, either as a new task or over an
 * existing one. Pickers and dialogs write into the shared calendar and timeInMilli, and into the
 * text of the form's labels, which later serve as the form's values. saveTaskToDB checks those
 * labels, moves calendar forward to the next due time for the repeat type, and passes the values
 * to updateContentValues. That method writes taskModel in an asynchronous transaction and, when a
 * reminder is set, attaches alarmModel with its time moved earlier by updateTimeForAlarm. Edit
 * mode is chosen from the launching intent before initializeViews runs, because that method loads
 * and shows the stored task only when isUpdate is already true.
 */
package com.dorvator.muhammad.dailyscheduleapp.activities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorvator.muhammad.dailyscheduleapp.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.Constants;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.managers.MyAlarmManager;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;
import com.dorvator.muhammad.dailyscheduleapp.managers.TaskManager;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.AlarmModel;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskModel;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.realm.Realm;
import io.realm.RealmAsyncTask;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * The activity is its own click, date and time listener. One onClick switch handles every field
 * label, and picker results arrive in onDateSet and onTimeSet.
 */
public class AddTaskActivity extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    private Realm realm;
    /**
     * Handle to the pending asynchronous write, replaced on each save. closeActivity and onDestroy
     * cancel it if it is still live.
     */
    private RealmAsyncTask transaction;
    private EditText taskTitle, taskDesc;
    /**
     * These labels double as the form's state: saveTaskToDB reads their text, and a text starting
     * with Select means nothing has been chosen for that field.
     */
    private TextView taskType, taskTag, taskDate, taskDay, taskTime, taskPriority, taskReminder;
    /**
     * Working date and time shared by the date and time pickers, the weekday dialog and
     * saveTaskToDB. It starts at now, is reset to now by the type and weekday dialogs, and
     * saveTaskToDB may push it forward before saving.
     */
    private Calendar calendar;
    private Toolbar toolbar;
    /**
     * 0 means no time or date has been picked yet, and saveTaskToDB rejects it.
     */
    private long timeInMilli = 0;
    /**
     * Reminder settings collected by the reminder dialog; they are attached to taskModel only when
     * isAlarmSet is true at save time.
     */
    private AlarmModel alarmModel;
    private boolean isAlarmSet = false;
    /**
     * alarmPosition is the chosen index in reminder_intervals_names and selects the lead time in
     * updateTimeForAlarm, where 0 means no lead. alternateDate stays 0 until the Monthly dialog
     * for dates 29 to 31 stores a Constants value in it, and it is saved with the task.
     */
    private int alarmPosition = 0, alternateDate = 0;
    /**
     * Parallel lists filled by LoadTones: the same index in both gives one tone's title and its
     * URI.
     */
    private List<String> alarmTone, alarmToneUri;
    private PreferenceManager preferencesManager;
    private LinearLayout llWeekDate, llWeekDay;
    /**
     * Working days as strings of Calendar.DAY_OF_WEEK numbers, compared with
     * String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)); for example Sunday is "1" and Monday is
     * "2". It is read once, when the views are set up.
     */
    private Set<String> weekDays;
    /**
     * isUpdate and taskId come from the launching intent, and in edit mode taskId is reused as the
     * saved TASK_ID.
     */
    private boolean isUpdate = false;
    private Long taskId;
    /**
     * taskModel is a fresh object filled inside the save transaction; taskModelToUpdate is the
     * stored task, read only to prefill the form.
     */
    private TaskModel taskModel, taskModelToUpdate;
    FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task);
        toolbar = (Toolbar) findViewById(R.id.addTaskToolbar);
        setSupportActionBar(toolbar);
        // The action bar exists because the toolbar was just installed; its up arrow arrives as
        // android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //FIREBASE
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // The duration is in milliseconds, so 20000 is 20 seconds.
        firebaseAnalytics.setMinimumSessionDuration(20000);

        Intent intent = getIntent();
        // Only the presence of the update extra switches to edit mode, and task_id falls back to 0
        // if it is missing. This must run before initializeViews, which reads isUpdate.
        if (intent.hasExtra("update")) {
            isUpdate = true;
            taskId = intent.getLongExtra("task_id", 0);
        }
        initializeViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu holds menuSaveTask, whose view also anchors every Snackbar on this
        // screen.
        getMenuInflater().inflate(R.menu.activity_addtask_menu, menu);
        return true;
    }

    private void initializeViews() {
        // This Realm serves the edit query and the save transaction, and it is closed in
        // onDestroy.
        realm = Realm.getDefaultInstance();
        calendar = Calendar.getInstance();
        // Until the user picks something, the pickers open at the current date and time.
        calendar.setTimeInMillis(System.currentTimeMillis());
        preferencesManager = PreferenceManager.getPreferenceManager(AddTaskActivity.this);
        taskModel = new TaskModel();
        alarmModel = new AlarmModel();
        alarmTone = new ArrayList<>();
        alarmToneUri = new ArrayList<>();
        taskTitle = (EditText) findViewById(R.id.etTaskTitle);
        taskDesc = (EditText) findViewById(R.id.etTaskDesc);
        taskType = (TextView) findViewById(R.id.tvTaskType);
        taskTag = (TextView) findViewById(R.id.tvTaskTag);
        taskDate = (TextView) findViewById(R.id.tvTaskDate);
        taskDay = (TextView) findViewById(R.id.tvTaskDay);
        taskTime = (TextView) findViewById(R.id.tvTaskTime);
        taskPriority = (TextView) findViewById(R.id.tvTaskPriority);
        taskReminder = (TextView) findViewById(R.id.tvTaskReminder);
        llWeekDate = (LinearLayout) findViewById(R.id.llWeekDate);
        llWeekDay = (LinearLayout) findViewById(R.id.llWeekDay);
        taskType.setOnClickListener(this);
        taskTag.setOnClickListener(this);
        taskDate.setOnClickListener(this);
        taskDay.setOnClickListener(this);
        taskTime.setOnClickListener(this);
        taskPriority.setOnClickListener(this);
        taskReminder.setOnClickListener(this);
        // Read only here, so a change made in Settings takes effect the next time this screen is
        // created.
        weekDays = preferencesManager.getWeekDaysNumber("weekDaysNumber");
        // Tones load in the background. The reminder dialog builds its ringtone spinner from
        // whatever alarmTone holds when it opens.
        new LoadTones().execute();
        if (isUpdate) {
            // Loads the stored task by TASK_ID to prefill the form. A stored reminder also sets
            // isAlarmSet, so saving keeps a reminder attached unless the user clears it.
            taskModelToUpdate = realm.where(TaskModel.class).equalTo("TASK_ID", taskId).findFirst();
            if (taskModelToUpdate.getAlarmModel() != null) {
                alarmModel.copyTo(taskModelToUpdate.getAlarmModel());
                // copyTo leaves out the reminder's lead time; without it the save moves the alarm
                // to the task time.
                alarmPosition = taskModelToUpdate.getAlarmModel().getAlarmPosition();
                alarmModel.setAlarmPosition(alarmPosition);
                isAlarmSet = true;
            }
            updateViews();
        }
    }

    /**
     * Fills the form from taskModelToUpdate. The date, time and day labels are reset to their
     * Select text, so saveTaskToDB asks for them again. The time check rejects a Select label even
     * though timeInMilli already holds the stored time.
     */
    private void updateViews() {
        taskDate.setText("Select Date");
        taskTime.setText("Select Time");
        taskDay.setText("Select Day");
        timeInMilli = taskModelToUpdate.getTASK_TIME();
        taskTitle.setText(taskModelToUpdate.getTASK_TITLE());
        taskType.setText(taskModelToUpdate.getTASK_TYPE());
        taskPriority.setText(taskModelToUpdate.getTASK_PRIORITY());
        // Matches the placeholder that updateContentValues stores for an empty description, so the
        // field shows empty instead of the placeholder.
        if (taskModelToUpdate.getTASK_DESCRIPTION().equalsIgnoreCase("Task detail goes here..")) {
            taskDesc.setText("");
        } else {
            taskDesc.setText(taskModelToUpdate.getTASK_DESCRIPTION());
        }
        if (taskModelToUpdate.getAlarmModel() != null) {
            // Shows the stored alarm time, which is the task time already moved earlier by the
            // reminder's lead.
            taskReminder.setText("Reminder at " + GeneralFunctions.getTimeFormat().format(new Time(taskModelToUpdate.getAlarmModel().getALARM_TIME())));
        }
        // These are the same row rules as the type dialog in onClick, keyed here on the stored
        // type text. Never, Month and Yearly prefixes show the date row, Weekly shows the weekday
        // row, and Daily or any other type hides both.
        if (taskModelToUpdate.getTASK_TYPE().startsWith("Never") || taskModelToUpdate.getTASK_TYPE().startsWith("Month") || taskModelToUpdate.getTASK_TYPE().startsWith("Yearly")) {
            llWeekDate.setVisibility(View.VISIBLE);
            llWeekDay.setVisibility(View.GONE);
        } else if (taskModelToUpdate.getTASK_TYPE().equalsIgnoreCase("Daily")) {
            llWeekDate.setVisibility(View.GONE);
            llWeekDay.setVisibility(View.GONE);
        } else if (taskModelToUpdate.getTASK_TYPE().equalsIgnoreCase("Weekly")) {
            llWeekDate.setVisibility(View.GONE);
            llWeekDay.setVisibility(View.VISIBLE);
        } else {
            llWeekDate.setVisibility(View.GONE);
            llWeekDay.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes with the same slide-out animation as closeActivity. The save item
        // validates the form and may start an asynchronous write.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_right);
                break;
            case R.id.menuSaveTask:
                saveTaskToDB();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each field label opens its own picker or dialog. Results come back through the dialog
     * listeners or through onDateSet and onTimeSet.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTaskType:
                final String array[] = getResources().getStringArray(R.array.repeat_types);
                // Rows use item_repeat with the text in tvRepeatName, so the dialog position
                // equals the index in repeat_types.
                final ArrayAdapter<String> adapter = new ArrayAdapter<>(AddTaskActivity.this, R.layout.item_repeat, R.id.tvRepeatName, array);
                final DialogPlusBuilder build = DialogPlus.newDialog(AddTaskActivity.this);
                build.setExpanded(false);
                build.setAdapter(adapter);
                build.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // Changing the type clears the date, time and day labels and moves the
                        // calendar back to now, so earlier picks must be chosen again.
                        taskType.setText(array[position]);
                        taskDate.setText("Select Date");
                        taskTime.setText("Select Time");
                        taskDay.setText("Select Day");
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        // Positions 0, 5 and 6 show the date row, 1 hides both rows, 2 shows the
                        // weekday row, and the rest hide both. These numbers depend on the order
                        // of repeat_types and must agree with the type names tested in updateViews
                        // and saveTaskToDB.
                        if (position == 0 || position == 5 || position == 6) {
                            llWeekDate.setVisibility(View.VISIBLE);
                            llWeekDay.setVisibility(View.GONE);
                        } else if (position == 1) {
                            llWeekDate.setVisibility(View.GONE);
                            llWeekDay.setVisibility(View.GONE);
                        } else if (position == 2) {
                            llWeekDate.setVisibility(View.GONE);
                            llWeekDay.setVisibility(View.VISIBLE);
                        } else {
                            llWeekDate.setVisibility(View.GONE);
                            llWeekDay.setVisibility(View.GONE);
                        }
                        dialog.dismiss();
                    }
                });
                DialogPlus dialogPlus = build.create();
                dialogPlus.show();
                break;
            case R.id.tvTaskDate:
                // Opens at calendar's current date. Calendar.DATE is the day of the month, and the
                // month is passed zero-based, as Calendar keeps it.
                DatePickerDialog datePicker = DatePickerDialog.newInstance(AddTaskActivity.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                datePicker.setAccentColor(Color.parseColor("#e74c3c"));
                datePicker.show(getFragmentManager(), "DatePicker");
                break;
            case R.id.tvTaskDay:
                // Resetting to now sets the chosen weekday within the current week, which follows
                // the Calendar's first day of the week. A weekday earlier than today therefore
                // lands in the past, and saveTaskToDB rolls it forward or refuses it depending on
                // the type.
                calendar.setTimeInMillis(System.currentTimeMillis());
                DialogPlusBuilder week = DialogPlus.newDialog(AddTaskActivity.this);
                week.setGravity(Gravity.CENTER);
                week.setContentHolder(new ViewHolder(R.layout.item_week_days));
                week.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Any tap in the dialog clears the time label. Because calendar was just
                        // reset to now, an earlier time pick no longer holds and must be made
                        // again.
                        taskTime.setText("Select Time");
                        switch (view.getId()) {
                            case R.id.tvMon:
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                                // The tapped view's own text becomes the weekday label, which is
                                // later saved as TASK_WeekDAY.
                                taskDay.setText(((TextView) view).getText().toString());
                                dialog.dismiss();
                                break;
                            case R.id.tvTue:
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                                taskDay.setText(((TextView) view).getText().toString());
                                dialog.dismiss();
                                break;
                            case R.id.tvWed:
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                                taskDay.setText(((TextView) view).getText().toString());
                                dialog.dismiss();
                                break;
                            case R.id.tvThu:
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                                taskDay.setText(((TextView) view).getText().toString());
                                dialog.dismiss();
                                break;
                            case R.id.tvFri:
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                                taskDay.setText(((TextView) view).getText().toString());
                                dialog.dismiss();
                                break;
                            case R.id.tvSat:
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                                taskDay.setText(((TextView) view).getText().toString());
                                dialog.dismiss();
                                break;
                            case R.id.tvSun:
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                                taskDay.setText(((TextView) view).getText().toString());
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
                DialogPlus day = week.create();
                day.show();
                break;
            case R.id.tvTaskTime:
                // Opens at calendar's hour and minute; false asks for a 12-hour clock.
                TimePickerDialog timePicker = TimePickerDialog.newInstance(AddTaskActivity.this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
                timePicker.setAccentColor(Color.parseColor("#e74c3c"));
                timePicker.show(getFragmentManager(), "TimePicker");
                break;
            case R.id.tvTaskPriority:
                DialogPlusBuilder priority = DialogPlus.newDialog(AddTaskActivity.this);
                priority.setCancelable(true);
                priority.setGravity(Gravity.CENTER);
                priority.setPadding(0, 10, 0, 10);
                priority.setContentHolder(new ViewHolder(R.layout.item_priority));
                priority.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.rlHighPriority:
                                // The label text itself is the priority value that gets saved.
                                taskPriority.setText("High");
                                dialog.dismiss();
                                break;
                            case R.id.rlNormalPriority:
                                taskPriority.setText("Normal");
                                dialog.dismiss();
                                break;
                            case R.id.rlLowPriority:
                                taskPriority.setText("Low");
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
                DialogPlus dialog = priority.create();
                dialog.show();
                break;
            case R.id.tvTaskReminder:
                final String reminderTimeArray[] = getResources().getStringArray(R.array.reminder_intervals_names);
                DialogPlusBuilder reminder = DialogPlus.newDialog(AddTaskActivity.this);
                reminder.setCancelable(true);
                reminder.setGravity(Gravity.CENTER);
                reminder.setPadding(0, 10, 0, 10);
                // A new layout is inflated on every opening, so its controls start at the layout
                // defaults, not at the values already held in alarmModel.
                View view = getLayoutInflater().inflate(R.layout.item_reminder, null);
                final Spinner spinner = (Spinner) view.findViewById(R.id.spinnerMinutesBefore);
                ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(AddTaskActivity.this, R.array.reminder_intervals_names, android.R.layout.simple_spinner_item);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(spinnerAdapter);
                final Spinner ringtoneSpinner = (Spinner) view.findViewById(R.id.spinnerSelectRingtone);
                ArrayAdapter<String> ringtoneSpinnerAdapter = new ArrayAdapter<>(AddTaskActivity.this, android.R.layout.simple_spinner_item, alarmTone);
                ringtoneSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ringtoneSpinner.setAdapter(ringtoneSpinnerAdapter);
                final CheckBox cbVibrate = (CheckBox) view.findViewById(R.id.cbVibrate);
                final CheckBox cbPlaySound = (CheckBox) view.findViewById(R.id.cbPlaySound);
                final CheckBox cbPopupWindow = (CheckBox) view.findViewById(R.id.cbPopupWindow);
                final CheckBox cbPlayCustomMsg = (CheckBox) view.findViewById(R.id.cbCustomMessage);
                final EditText etCustomMsg = (EditText) view.findViewById(R.id.etCustomMsg);
                // The popup option is offered only when the allowPopup preference is on.
                if (preferencesManager.getBoolPreferences("allowPopup")) {
                    cbPopupWindow.setVisibility(View.VISIBLE);
                } else {
                    cbPopupWindow.setVisibility(View.GONE);
                }
                cbPlaySound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            ringtoneSpinner.setVisibility(View.VISIBLE);
                        } else {
                            ringtoneSpinner.setVisibility(View.INVISIBLE);
                        }
                    }
                });
                cbPlayCustomMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            etCustomMsg.setVisibility(View.VISIBLE);
                        } else {
                            etCustomMsg.setVisibility(View.GONE);
                        }
                    }
                });
                reminder.setContentHolder(new ViewHolder(view));
                reminder.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.btnDoneReminder:
                                isAlarmSet = true;
                                // The spinner index serves as both the label lookup and the lead
                                // time used by updateTimeForAlarm. For example, index 3 shows
                                // reminderTimeArray[3] and gives an alarm 10 minutes before the
                                // task.
                                alarmPosition = spinner.getSelectedItemPosition();
                                taskReminder.setText("Remind " + reminderTimeArray[alarmPosition] + " before selected time");
                                alarmModel.setIS_ACTIVE(isAlarmSet);
                                alarmModel.setAlarmPosition(alarmPosition);
                                alarmModel.setIS_VIBRATE(cbVibrate.isChecked());
                                alarmModel.setIS_POPUP_WINDOW(cbPopupWindow.isChecked());
                                if (cbPlaySound.isChecked()) {
                                    // The ringtone spinner index picks the same entry in both
                                    // parallel lists, keeping a title and its URI together.
                                    alarmModel.setALARM_TONE_TITLE(alarmTone.get(ringtoneSpinner.getSelectedItemPosition()));
                                    alarmModel.setALARM_TONE_URI(alarmToneUri.get(ringtoneSpinner.getSelectedItemPosition()));
                                } else {
                                    // Without sound, the tone falls back to the saved default
                                    // tone. If either saved default is empty, it falls back to the
                                    // system notification sound instead.
                                    String defaultToneTitle = preferencesManager.getStringPreferences("defaultToneTitle");
                                    String defaultToneUri = preferencesManager.getStringPreferences("defaultToneUri");
                                    if (defaultToneTitle.isEmpty() || defaultToneUri.isEmpty()) {
                                        String simpleSound = String.valueOf(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                                        alarmModel.setALARM_TONE_TITLE("Default Notification Sound");
                                        alarmModel.setALARM_TONE_URI(simpleSound);
                                    } else {
                                        alarmModel.setALARM_TONE_TITLE(defaultToneTitle);
                                        alarmModel.setALARM_TONE_URI(defaultToneUri);
                                    }
                                }
                                alarmModel.setIS_PLAY_SOUND(cbPlaySound.isChecked());
                                alarmModel.setIS_CUSTOM_MSG(cbPlayCustomMsg.isChecked());
                                // The message text is saved even when the custom message box is
                                // unchecked; IS_CUSTOM_MSG tells whether it applies.
                                alarmModel.setCUSTOM_MSG(etCustomMsg.getText().toString().trim());
                                dialog.dismiss();
                                break;
                            case R.id.btnClearReminder:
                                // Clear resets the interval spinner and the label and turns
                                // isAlarmSet off. In edit mode, this is what makes a later save
                                // cancel the old alarm.
                                spinner.setSelection(0);
                                dialog.dismiss();
                                isAlarmSet = false;
                                taskReminder.setText("Add Reminder");
                                break;
                            default:
                                break;
                        }
                    }
                });
                // Nothing from the dialog is kept until Done. Dismissing it any other way leaves
                // isAlarmSet and alarmModel as they were.
                reminder.create().show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * Shared exit for the back key and for a finished save: it cancels a write still in progress,
     * then finishes with a slide-out animation.
     */
    private void closeActivity() {
        if (transaction != null && !transaction.isCancelled()) {
            transaction.cancel();
        }
        finish();
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_right);
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // Sets only year, month and day, so the hour, minute and second already in calendar are
        // kept. month arrives zero-based, as Calendar expects.
        calendar.set(year, month, day);
        // A time picked before the date moves to the new date too.
        timeInMilli = calendar.getTimeInMillis();
        // This formatted string is what gets saved as TASK_DATE, and for Monthly and Yearly also
        // as UPDATED_DATE.
        String date = GeneralFunctions.getDateFormat().format(calendar.getTime()).toString();
        taskDate.setText(date);
    }

    /**
     * timeInMilli is taken from calendar here and in onDateSet. It includes whatever date
     * calendar held at that moment. Seconds are zeroed so that comparisons with "now" go by whole
     * minutes.
     */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        // The picker's second argument is ignored.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        // The label is only checked for the Select prefix; the time that gets saved comes from
        // timeInMilli.
        String time = GeneralFunctions.getTimeFormat().format(calendar.getTime()).toString();
        taskTime.setText(time);
        timeInMilli = calendar.getTimeInMillis();
    }

    /**
     * Validates the form in a fixed order: title, the date if its row shows, the weekday if its
     * row shows, then the time. Only the first problem is reported. It then places calendar at the
     * next due time for the repeat type and calls updateContentValues. A type that matches none of
     * the prefixes below ends the method with no save and no message.
     */
    private void saveTaskToDB() {
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTimeInMillis(System.currentTimeMillis());
        final String title = taskTitle.getText().toString().trim();
        final String description = taskDesc.getText().toString().trim();
        final String type = taskType.getText().toString().trim();
        final String tag = taskTag.getText().toString().trim();
        final String priority = taskPriority.getText().toString().trim();
        final String date = taskDate.getText().toString().trim();
        final String day = taskDay.getText().toString().trim();
        final String time = taskTime.getText().toString().trim();
        // Each message is a long Snackbar anchored on the save item, tinted colorPrimary, with
        // white 16sp text.
        if (title.isEmpty()) {
            Snackbar snackbar = Snackbar.make(findViewById(R.id.menuSaveTask), "Please Select Title", Snackbar.LENGTH_LONG);
            View snackBarView = snackbar.getView();
            snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.white_color));
            textView.setTextSize(16);
            snackbar.show();
        } else if ((llWeekDate.getVisibility() == View.VISIBLE && date.startsWith("NULL")) || (llWeekDate.getVisibility() == View.VISIBLE && date.startsWith("Select"))) {
            Snackbar snackbar = Snackbar.make(findViewById(R.id.menuSaveTask), "Please Select Date", Snackbar.LENGTH_LONG);
            View snackBarView = snackbar.getView();
            snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.white_color));
            textView.setTextSize(16);
            snackbar.show();
        } else if ((llWeekDay.getVisibility() == View.VISIBLE && day.startsWith("Select")) || (llWeekDay.getVisibility() == View.VISIBLE && day.startsWith("NULL"))) {
            Snackbar snackbar = Snackbar.make(findViewById(R.id.menuSaveTask), "Please Select Day of week.", Snackbar.LENGTH_LONG);
            View snackBarView = snackbar.getView();
            snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.white_color));
            textView.setTextSize(16);
            snackbar.show();
        } else if (time.startsWith("Select") || timeInMilli == 0) {
            Snackbar snackbar = Snackbar.make(findViewById(R.id.menuSaveTask), "Please Select Time.", Snackbar.LENGTH_LONG);
            View snackBarView = snackbar.getView();
            snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.white_color));
            textView.setTextSize(16);
            snackbar.show();
        } else {
            // A one-time task is never moved, so a time at or before now is refused.
            if (type.startsWith("Never Repeat")) {
                if (calendar.getTimeInMillis() <= currentTime.getTimeInMillis()) {
                    Snackbar snackbar = Snackbar.make(findViewById(R.id.menuSaveTask), "Date or Time must be in Future", Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.white_color));
                    textView.setTextSize(16);
                    snackbar.show();
                } else {
                    updateContentValues(title, description, type, tag, priority, date, day);
                }
            } else if (type.startsWith("Daily")) {
                // Moving one day forward fixes a past time: 09:00 picked when it is 18:00 today
                // becomes 09:00 tomorrow. Only calendar and timeInMilli move; the date label
                // passed on is unchanged.
                if (calendar.getTimeInMillis() <= currentTime.getTimeInMillis()) {
                    calendar.add(Calendar.DATE, 1);
                    timeInMilli = calendar.getTimeInMillis();
                }
                updateContentValues(title, description, type, tag, priority, date, day);
            } else if (type.startsWith("Weekly")) {
                // Adding one WEEK_OF_MONTH moves the time seven days, so Monday 09:00 picked on a
                // Wednesday becomes the following Monday.
                if (calendar.getTimeInMillis() <= currentTime.getTimeInMillis()) {
                    calendar.add(Calendar.WEEK_OF_MONTH, 1);
                    timeInMilli = calendar.getTimeInMillis();
                }
                updateContentValues(title, description, type, tag, priority, date, day);
            } else if (type.startsWith("Week Days")) {
                // At least one working day must be set in weekDays.
                if (weekDays == null || weekDays.size() == 0) {
                    Snackbar snackbar = Snackbar.make(findViewById(R.id.menuSaveTask), "Select your weekly working days in Settings.", Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.white_color));
                    textView.setTextSize(16);
                    snackbar.show();
                } else {
                    // The three cases cover every day. A working day still ahead is kept. A
                    // working day already past, or a non-working day, steps forward to the next
                    // day whose number is in weekDays, keeping the time. With weekDays holding "2"
                    // to "6", Friday 09:00 checked at Friday 10:00 passes Saturday (7) and Sunday
                    // (1) and lands on Monday (2) at 09:00.
                    if (weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK))) && calendar.getTimeInMillis() > currentTime.getTimeInMillis()) {
                        updateContentValues(title, description, type, tag, priority, date, day);
                    } else if (weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK))) && calendar.getTimeInMillis() <= currentTime.getTimeInMillis()) {
                        calendar.add(Calendar.DAY_OF_WEEK, 1);
                        // When weekDays holds at least one number from 1 to 7, this loop reaches a
                        // listed day within seven days.
                        for (int i = 0; i < 7; i++) {
                            if (weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)))) {
                                break;
                            }
                            calendar.add(Calendar.DAY_OF_WEEK, 1);
                        }
                        timeInMilli = calendar.getTimeInMillis();
                        updateContentValues(title, description, type, tag, priority, date, day);
                    } else if (!weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)))) {
                        calendar.add(Calendar.DAY_OF_WEEK, 1);
                        for (int i = 0; i < 7; i++) {
                            if (weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)))) {
                                break;
                            }
                            calendar.add(Calendar.DAY_OF_WEEK, 1);
                        }
                        timeInMilli = calendar.getTimeInMillis();
                        updateContentValues(title, description, type, tag, priority, date, day);
                    }
                }
            } else if (type.startsWith("Weekend")) {
                // An off day exists only if fewer than seven working days are set; an empty set
                // makes every day an off day.
                if (weekDays == null || weekDays.size() >= 7) {
                    Snackbar snackbar = Snackbar.make(findViewById(R.id.menuSaveTask), "Select your weekend/off days in Settings", Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.white_color));
                    textView.setTextSize(16);
                    snackbar.show();
                } else {
                    // These cases mirror Week Days with the test inverted: the task moves to the
                    // next day whose number is not in weekDays. With weekDays holding "2" to "6",
                    // a task on Monday moves to Saturday (7).
                    if (!weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK))) && calendar.getTimeInMillis() > currentTime.getTimeInMillis()) {
                        updateContentValues(title, description, type, tag, priority, date, day);
                    } else if (!weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK))) && calendar.getTimeInMillis() <= currentTime.getTimeInMillis()) {
                        calendar.add(Calendar.DAY_OF_WEEK, 1);
                        for (int i = 0; i < 7; i++) {
                            if (!weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)))) {
                                break;
                            }
                            calendar.add(Calendar.DAY_OF_WEEK, 1);
                        }
                        timeInMilli = calendar.getTimeInMillis();
                        updateContentValues(title, description, type, tag, priority, date, day);
                    } else if (weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)))) {
                        calendar.add(Calendar.DAY_OF_WEEK, 1);
                        for (int i = 0; i < 7; i++) {
                            if (!weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)))) {
                                break;
                            }
                            calendar.add(Calendar.DAY_OF_WEEK, 1);
                        }
                        timeInMilli = calendar.getTimeInMillis();
                        updateContentValues(title, description, type, tag, priority, date, day);
                    }
                }
            } else if (type.startsWith("Monthly")) {
                // Days 1 to 28 exist in every month, so adding one month never shifts the day. For
                // example, the 15th at 10:00, already past on the 16th, becomes the 15th of next
                // month.
                int selectedDate = calendar.get(Calendar.DAY_OF_MONTH);
                if (selectedDate < 29 && calendar.getTimeInMillis() <= currentTime.getTimeInMillis()) {
                    calendar.add(Calendar.MONTH, 1);
                    timeInMilli = calendar.getTimeInMillis();
                    updateContentValues(title, description, type, tag, priority, date, day);
                } else if (selectedDate < 29 && calendar.getTimeInMillis() > currentTime.getTimeInMillis()) {
                    updateContentValues(title, description, type, tag, priority, date, day);
                } else if (selectedDate >= 29 && alternateDate == 0) {
                    // Dates 29-31 don't exist in every month, so ask which date to use instead
                    DialogPlusBuilder alternateDateDialogBuilder = DialogPlus.newDialog(AddTaskActivity.this);
                    alternateDateDialogBuilder.setCancelable(true);
                    alternateDateDialogBuilder.setGravity(Gravity.CENTER);
                    alternateDateDialogBuilder.setPadding(0, 10, 0, 10);
                    alternateDateDialogBuilder.setHeader(R.layout.dialog_header);
                    alternateDateDialogBuilder.setContentHolder(new ViewHolder(R.layout.dialog_alternate_date));
                    // Any click the listener receives dismisses the dialog and saves; ids other
                    // than the three options leave alternateDate as it was. On this path, dates 29
                    // to 31 are saved without being moved forward, even if already past.
                    alternateDateDialogBuilder.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.tvStartOfMonth:
                                    alternateDate = Constants.START_OF_MONTH;
                                    break;
                                case R.id.tvMidOfMonth:
                                    alternateDate = Constants.MID_OF_MONTH;
                                    break;
                                case R.id.tvEndOfMonth:
                                    alternateDate = Constants.END_OF_MONTH;
                                    break;
                                default:
                                    break;
                            }
                            dialog.dismiss();
                            updateContentValues(title, description, type, tag, priority, date, day);
                        }
                    });
                    DialogPlus alternateDateDialog = alternateDateDialogBuilder.create();
                    alternateDateDialog.show();
                } else {
                    // The alternate date was chosen on an earlier try.
                    updateContentValues(title, description, type, tag, priority, date, day);
                }
            } else if (type.startsWith("Yearly")) {
                // Moving one year forward fixes a past date. Calendar keeps the day of the month
                // where it exists, so only February 29 shifts, to February 28.
                if (calendar.getTimeInMillis() <= currentTime.getTimeInMillis()) {
                    calendar.add(Calendar.YEAR, 1);
                    timeInMilli = calendar.getTimeInMillis();
                }
                updateContentValues(title, description, type, tag, priority, date, day);
            }
        }
    }

    /**
     * Writes the form into taskModel inside an asynchronous Realm transaction and reports the
     * result on screen. The strings passed in are the trimmed label texts. The time comes from
     * timeInMilli, which saveTaskToDB may already have moved forward. The analytics event is
     * logged as soon as the write is queued, whatever its outcome.
     */
    private void updateContentValues(final String title, final String description, final String type, final String tag, final String priority, final String date, final String day) {

        transaction = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // A new task takes the current time in milliseconds as its TASK_ID. An edit reuses
                // taskId, so copyToRealmOrUpdate writes over the stored task instead of adding
                // one.
                if (!isUpdate) {
                    taskModel.setTASK_ID(System.currentTimeMillis());
                } else {
                    taskModel.setTASK_ID(taskId);
                }
                taskModel.setTASK_TITLE(title);
                // An empty description stores a placeholder that updateViews recognises and hides.
                taskModel.setTASK_DESCRIPTION(description.isEmpty() ? "Task detail goes here.." : description);
                taskModel.setTASK_TYPE(type);
                taskModel.setTASK_PRIORITY(priority);
                taskModel.setALTERNATE_DATE(alternateDate);
                // An unpicked date or day is stored as NULL, the same text that saveTaskToDB
                // treats as not chosen.
                taskModel.setTASK_DATE(date.startsWith("Select") ? "NULL" : date);
                taskModel.setTASK_WeekDAY(day.startsWith("Select") ? "NULL" : day);
                taskModel.setTASK_TIME(timeInMilli);
                // UPDATED_DATE keeps the picked date only for Monthly and Yearly; other types
                // store NULL.
                if(type.startsWith("Monthly") || type.startsWith("Yearly")){
                    taskModel.setUPDATED_DATE(date.startsWith("Select") ? "NULL" : date);
                }else {
                    taskModel.setUPDATED_DATE("NULL");
                }
                // Only isAlarmSet decides whether the reminder is attached. After "Clear" the
                // alarmModel fields are left as they were but are not saved with the task. Calendar
                // and timeInMilli go back to the task time, so a save retried after a failed write
                // subtracts the offset only once.
                if (isAlarmSet) {
                    // Example: a task at 09:00 with alarmPosition 3. updateTimeForAlarm moves
                    // calendar to 08:50, which becomes ALARM_TIME, and then timeInMilli and
                    // calendar return to 09:00 from TASK_TIME. This works only because TASK_TIME
                    // was set above, before the shift.
                    updateTimeForAlarm();
                    alarmModel.setALARM_TIME(timeInMilli);
                    timeInMilli = taskModel.getTASK_TIME();
                    calendar.setTimeInMillis(timeInMilli);
                    taskModel.setAlarmModel(alarmModel);
                }
                realm.copyToRealmOrUpdate(taskModel);
            }
        }, new Realm.Transaction.OnSuccess() {
            // Runs after the write commits. A new task is handed to TaskManager's newTaskCreated.
            // An edit goes to updateTaskModel, after any old alarm is cancelled. Both paths end by
            // closing the screen.
            @Override
            public void onSuccess() {
                if (!isUpdate) {
                    new TaskManager(realm, AddTaskActivity.this).newTaskCreated(taskModel);
                    Snackbar snackbar = Snackbar.make(findViewById(R.id.menuSaveTask), "Task Added Successfully", Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.white_color));
                    textView.setTextSize(16);
                    snackbar.show();
                } else {
                    Snackbar snackbar = Snackbar.make(findViewById(R.id.menuSaveTask), "Task Updated Successfully", Snackbar.LENGTH_LONG);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.white_color));
                    textView.setTextSize(16);
                    snackbar.show();
                    // An edit saved without a reminder cancels the alarm set for the task before.
                    if (!isAlarmSet) {
                        MyAlarmManager.getMyAlarmManager(AddTaskActivity.this).cancelAlarm(taskId);
                    }
                    new TaskManager(realm, AddTaskActivity.this).updateTaskModel(taskModel);
                }
                closeActivity();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // The screen stays open after a failed write, so the user can save again with the
                // same form.
                Snackbar snackbar = Snackbar.make(findViewById(R.id.menuSaveTask), "Task Creation Failed", Snackbar.LENGTH_LONG);
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(getResources().getColor(R.color.white_color));
                textView.setTextSize(16);
                snackbar.show();
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("Add_Task", "Clicked on Add Task Arrow inside AddTaskActivity");
        firebaseAnalytics.logEvent("Add_Task_Arrow_clicked", bundle);
    }

    /**
     * Loads the device's alarm tones into the task's own lists off the main thread, then adds them
     * to the parallel title and URI lists on it. If reading fails, a "Silent" entry with an empty
     * URI is appended after whatever was read.
     */
    private class LoadTones extends AsyncTask<Void, Void, Void> {

        private final List<String> tones = new ArrayList<>();
        private final List<String> toneUris = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... params) {
            // Lists alarm-type tones only. The cursor position is used as the index for both
            // getRingtone and getRingtoneUri.
            RingtoneManager ringtoneManager = new RingtoneManager(AddTaskActivity.this);
            ringtoneManager.setType(RingtoneManager.TYPE_ALARM);
            Cursor alarmsCursor = ringtoneManager.getCursor();
            alarmsCursor.moveToFirst();
            try {
                do {
                    // Both are read before either is added, so a failed URI lookup leaves no title
                    // without its URI.
                    String title = ringtoneManager.getRingtone(alarmsCursor.getPosition()).getTitle(AddTaskActivity.this);
                    String uri = ringtoneManager.getRingtoneUri(alarmsCursor.getPosition()).toString();
                    tones.add(title);
                    toneUris.add(uri);
                } while (alarmsCursor.moveToNext());
            } catch (Exception e) {
                tones.add("Silent");
                toneUris.add("");
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Both lists grow in one step on the main thread and in the same order, so an index
            // picked in the ringtone spinner names the same tone in each.
            alarmTone.addAll(tones);
            alarmToneUri.addAll(toneUris);
        }
    }

    /**
     * Moves calendar earlier by the lead time at alarmPosition and copies the result into
     * timeInMilli. Positions 1 to 7 subtract 1, 5, 10, 15, 20, 25 and 30 minutes; 8 to 10 subtract
     * 1, 5 and 12 hours; 11 to 13 subtract 1, 2 and 5 days. Position 0, or any other value, leaves
     * both untouched, so the alarm time equals the task time. calendar must hold the task time
     * when this is called, and the order must match reminder_intervals_names.
     */
    private void updateTimeForAlarm() {
        switch (alarmPosition) {
            case 1:
                calendar.add(Calendar.MINUTE, -1);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 2:
                calendar.add(Calendar.MINUTE, -5);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 3:
                calendar.add(Calendar.MINUTE, -10);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 4:
                calendar.add(Calendar.MINUTE, -15);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 5:
                calendar.add(Calendar.MINUTE, -20);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 6:
                calendar.add(Calendar.MINUTE, -25);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 7:
                calendar.add(Calendar.MINUTE, -30);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 8:
                // Calendar.HOUR adds the same amount as HOUR_OF_DAY here, so position 8 moves
                // 09:00 to 08:00.
                calendar.add(Calendar.HOUR, -1);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 9:
                calendar.add(Calendar.HOUR, -5);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 10:
                calendar.add(Calendar.HOUR, -12);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 11:
                // Subtracting days can cross into the previous month or year, and Calendar adjusts
                // the larger fields. For example, March 1 at 09:00 with position 11 gives the last
                // day of February at 09:00.
                calendar.add(Calendar.DATE, -1);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 12:
                calendar.add(Calendar.DATE, -2);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 13:
                calendar.add(Calendar.DATE, -5);
                timeInMilli = calendar.getTimeInMillis();
                break;
            default:
                break;
        }
    }

    /**
     * Closes the Realm opened in initializeViews and cancels a write that is still pending.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
        if (transaction != null && !transaction.isCancelled()) {
            transaction.cancel();
            transaction = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A value of true for CategoryPromptShown starts the walkthrough, and each prompt sets its
        // own flag to false once hidden. Only this flag is tested, so once the first prompt has
        // been hidden, the later prompts do not return on later visits.
        boolean showCategoryPrompt = preferencesManager.getBoolPreferences("CategoryPromptShown");
        preferencesManager.getBoolPreferences("ReminderPromptShown");
        preferencesManager.getBoolPreferences("submitTaskPromptShown");
        if (showCategoryPrompt) {
            showTaskCategoryPrompt();
        }
    }

    /**
     * First of three chained prompts. Each prompt's onHidePromptComplete clears its flag and opens
     * the next one: category, then reminder, then save.
     */
    private void showTaskCategoryPrompt() {
        MaterialTapTargetPrompt.Builder tapToShowCategory = new MaterialTapTargetPrompt.Builder(AddTaskActivity.this);
        tapToShowCategory.setFocalColour(getResources().getColor(R.color.white_color));
        tapToShowCategory.setBackgroundColour(getResources().getColor(R.color.colorPrimary));
        tapToShowCategory.setPrimaryText("Task Category");
        tapToShowCategory.setSecondaryText("Tap here to change task category.");
        tapToShowCategory.setTarget(R.id.tvTaskCategoryLbl);
        tapToShowCategory.setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener() {
            @Override
            public void onHidePrompt(MotionEvent event, boolean tappedTarget) {

            }

            @Override
            public void onHidePromptComplete() {
                preferencesManager.setBoolPreferences("CategoryPromptShown", false);
                showReminderPrompt();
            }
        });
        tapToShowCategory.show();
    }

    /**
     * The second prompt, opened only from the category prompt's hide callback; it points at the
     * reminder label.
     */
    private void showReminderPrompt() {
        MaterialTapTargetPrompt.Builder tapToShowReminders = new MaterialTapTargetPrompt.Builder(AddTaskActivity.this);
        tapToShowReminders.setFocalColour(getResources().getColor(R.color.white_color));
        tapToShowReminders.setBackgroundColour(getResources().getColor(R.color.colorPrimary));
        tapToShowReminders.setPrimaryText("Reminder");
        tapToShowReminders.setSecondaryText("Tap here to set reminder time.");
        tapToShowReminders.setTarget(R.id.tvTaskReminder);
        tapToShowReminders.setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener() {
            @Override
            public void onHidePrompt(MotionEvent event, boolean tappedTarget) {

            }

            @Override
            public void onHidePromptComplete() {
                preferencesManager.setBoolPreferences("ReminderPromptShown", false);
                showSubmitTaskPrompt();
            }
        });
        tapToShowReminders.show();
    }

    private void showSubmitTaskPrompt() {
        MaterialTapTargetPrompt.Builder tapToShowSubmitTask = new MaterialTapTargetPrompt.Builder(AddTaskActivity.this);
        tapToShowSubmitTask.setFocalColour(getResources().getColor(R.color.white_color));
        tapToShowSubmitTask.setBackgroundColour(getResources().getColor(R.color.colorPrimary));
        tapToShowSubmitTask.setPrimaryText("Add Task");
        tapToShowSubmitTask.setSecondaryText("Tap here to Save your task.");
        // Targets the toolbar's third child view. Which view that is depends on the toolbar's
        // child order, so adding or removing toolbar children moves this prompt.
        tapToShowSubmitTask.setTarget(toolbar.getChildAt(2));
        tapToShowSubmitTask.setIconDrawable(getResources().getDrawable(R.drawable.icon_add_task));
        tapToShowSubmitTask.setIconDrawableColourFilter(getResources().getColor(R.color.colorPrimary));
        tapToShowSubmitTask.setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener() {
            @Override
            public void onHidePrompt(MotionEvent event, boolean tappedTarget) {

            }

            @Override
            public void onHidePromptComplete() {
                // Last prompt in the chain; it opens nothing further.
                preferencesManager.setBoolPreferences("submitTaskPromptShown", false);
            }
        });
        tapToShowSubmitTask.show();
    }
}
