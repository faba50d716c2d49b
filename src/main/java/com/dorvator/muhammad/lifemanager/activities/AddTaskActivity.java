/*
 * Lets the user create a task or edit a stored one, picked by an "update" extra and a task id in
 * the starting intent. Row clicks open pickers and DialogPlus dialogs that write their choice into
 * the row's text view and into one shared Calendar, with timeInMilli holding the picked moment,
 * while the reminder dialog fills an AlarmModel. On save, saveTaskToDB checks the row labels
 * against the rows that are visible, moves the calendar forward by a step that depends on the
 * repeat type so the moment lies ahead of now, and calls updateContentValues. That method writes
 * the TaskModel in an async Realm transaction, puts the alarm earlier by the chosen lead time, and
 * passes the model to TaskManager on success. A background task lists the alarm ringtones, and
 * onResume starts a chain of three tap-target prompts that run once, tracked by preference flags.
 */
package com.dorvator.muhammad.lifemanager.activities;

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

import com.dorvator.muhammad.lifemanager.R;
import com.dorvator.muhammad.dailyscheduleapp.Utils.Constants;
import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;
import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;
import com.dorvator.muhammad.lifemanager.managers.TaskManager;
import com.dorvator.muhammad.lifemanager.realm_db_models.AlarmModel;
import com.dorvator.muhammad.lifemanager.realm_db_models.TaskModel;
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
 * Serves as the click listener for the seven form rows and as the callback for the date and time
 * picker dialogs, so these all write into the same fields of this one instance.
 */
public class AddTaskActivity extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {


    private Toolbar toolbar;
    /**
     * A fresh, unmanaged model that updateContentValues fills and writes. In update mode it takes
     * the opened task's id, so the write is aimed at that stored task instead of a new one.
     */
    private TaskModel taskModel;
    /**
     * Holds the reminder settings from the dialog's Done button, or the stored alarm in update
     * mode. It is attached to the task at save only while isAlarmSet is true.
     */
    private AlarmModel alarmModel;
    private EditText taskTitle, taskDesc;
    /**
     * The labels of these rows double as form state: saveTaskToDB reads them back and treats a
     * label that still starts with "Select" as a value never chosen.
     */
    private TextView taskType, taskTag, taskDate, taskDay, taskTime, taskPriority, taskReminder;
    /**
     * Their visibility, set from the repeat type, decides whether saveTaskToDB asks for a date, a
     * weekday or neither.
     */
    private LinearLayout llWeekDate, llWeekDay;
    /**
     * Shared by the date, weekday and time pickers, each of which changes only its own fields.
     * saveTaskToDB may roll it forward, and updateTimeForAlarm moves it back by the reminder lead
     * time.
     */
    private Calendar calendar;
    /**
     * 0 means no time or date has been picked yet. saveTaskToDB refuses to save while it is 0.
     */
    private long timeInMilli = 0;
    /**
     * This list and alarmToneUri are parallel: the same index pairs a tone title with its URI.
     * Both stay empty until LoadTones finishes.
     */
    private List<String> alarmTone;
    private List<String> alarmToneUri;
    private Realm realm;
    /**
     * Handle of the last async Realm write, kept so closeActivity and onDestroy can cancel it
     * while it is still running.
     */
    private RealmAsyncTask transaction;
    private boolean isAlarmSet = false;
    private PreferenceManager preferencesManager;
    /**
     * Weekday numbers as strings, matched against
     * String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)), so Monday is "2" and Sunday is "1". A
     * null or empty set blocks saving "Week Days" and "Weekend" tasks.
     */
    private Set<String> weekDays;
    /**
     * alarmPosition is the chosen index in reminder_intervals_names and also the case that
     * updateTimeForAlarm switches on. alternateDate stays 0 until the Monthly dialog records a
     * choice, and a non-zero value stops that dialog from opening again.
     */
    private int alarmPosition = 0, alternateDate = 0;
    /**
     * The stored task, read from Realm on the UI thread, that seeds the form in update mode.
     */
    private TaskModel taskModelToUpdate;
    private boolean isUpdate = false;
    /**
     * Stays null unless the "update" extra is present.
     */
    private Long taskId;

    /**
     * The extras are read before initializeViews because that method branches on isUpdate and
     * queries taskId.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task);
        toolbar = (Toolbar) findViewById(R.id.addTaskToolbar);
        setSupportActionBar(toolbar);
        // The up arrow arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        if (intent.hasExtra("update")) {
            isUpdate = true;
            // getLongExtra returns 0 when "task_id" is missing.
            taskId = intent.getLongExtra("task_id", 0);
        }
        initializeViews();
    }

    /**
     * The inflated menu supplies the menuSaveTask item that onOptionsItemSelected routes to
     * saveTaskToDB. Every snackbar in this class also uses that id as its anchor view.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_addtask_menu, menu);
        return true;
    }


    /**
     * Opens the Realm instance that onDestroy closes, builds fresh models and lists, binds the
     * rows to this listener, starts loading tones, and in update mode loads the stored task into
     * the form.
     */
    private void initializeViews() {

        realm = Realm.getDefaultInstance();
        // The pickers open on this moment until a choice changes it.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        preferencesManager = PreferenceManager.getPreferenceManager(this);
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

        // Read only here, so a change to the week-day setting is not seen until the activity is
        // created again.
        weekDays = preferencesManager.getWeekDaysNumber("weekDaysNumber");
        // Loads the tones in the background and fills alarmTone and alarmToneUri when done. The
        // reminder dialog's ringtone spinner reads alarmTone.
        new LoadTones().execute();

        if (isUpdate) {

            // Looks up the stored task whose TASK_ID equals the id passed in the intent.
            taskModelToUpdate = realm.where(TaskModel.class).equalTo("TASK_ID", taskId).findFirst();
            if (taskModelToUpdate.getAlarmModel() != null) {
                alarmModel.copyTo(taskModelToUpdate.getAlarmModel());
                // copyTo leaves out the reminder's lead time; without it the save moves the alarm
                // to the task time.
                alarmPosition = taskModelToUpdate.getAlarmModel().getAlarmPosition();
                alarmModel.setAlarmPosition(alarmPosition);
                // Setting this makes a save in update mode attach the alarm again even if the
                // reminder dialog is never opened.
                isAlarmSet = true;
            }

            // Runs after the lookup because it reads every field from taskModelToUpdate.
            updateViews();
        }


    }


    /**
     * Copies title, type, priority, description and reminder text from the stored task into the
     * form. Date, time and weekday labels are reset to their "Select" text while timeInMilli takes
     * the stored time, so saveTaskToDB still reports "Please Select Time." until a time is picked
     * again.
     */
    private void updateViews() {


        taskDate.setText("Select Date");
        taskTime.setText("Select Time");
        taskDay.setText("Select Day");


        // Restores the non-zero time that the save check expects, although the calendar itself
        // stays at now.
        timeInMilli = taskModelToUpdate.getTASK_TIME();

        taskTitle.setText(taskModelToUpdate.getTASK_TITLE());
        taskType.setText(taskModelToUpdate.getTASK_TYPE());
        taskPriority.setText(taskModelToUpdate.getTASK_PRIORITY());
        // updateContentValues stores this placeholder when the description is empty, and this maps
        // it back to an empty field so it is not saved again as text the user typed.
        if (taskModelToUpdate.getTASK_DESCRIPTION().equalsIgnoreCase("Task detail goes here..")) {
            taskDesc.setText("");
        } else {
            taskDesc.setText(taskModelToUpdate.getTASK_DESCRIPTION());
        }
        if (taskModelToUpdate.getAlarmModel() != null) {
            // Shows the stored alarm moment, already moved back by its lead time, in the app's
            // time format.
            taskReminder.setText("Reminder at " + GeneralFunctions.getTimeFormat().format(new Time(taskModelToUpdate.getAlarmModel().getALARM_TIME())));
        }


        // Chooses the rows by type text: Never, Monthly and Yearly show the date row, Weekly shows
        // the weekday row, and every other type hides both. The type dialog makes the same choice
        // by array position, so both must stay in step with the order of R.array.repeat_types.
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
        switch (item.getItemId()) {
            case android.R.id.home:
                // The slide-out animation must follow finish for this exit to use it.
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_right);
                break;
            case R.id.menuSaveTask:
                // Validation and the Realm write may end in a snackbar and nothing else. The
                // activity closes only from the write's success callback.
                saveTaskToDB();
                break;
        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Each row opens its own chooser, and the choice is written both to the row's label and, for
     * date, weekday and time, to the shared calendar.
     */
    @Override
    public void onClick(View v) {


        switch (v.getId()) {


            case R.id.tvTaskType:

                // The dialog position indexes this same array, so the label set here and the
                // visibility chosen below match the same entry.
                final String[] array = getResources().getStringArray(R.array.repeat_types);
                final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_repeat, R.id.tvRepeatName, array);
                DialogPlusBuilder builder = DialogPlus.newDialog(this);
                builder.setExpanded(false);
                builder.setAdapter(adapter);
                builder.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {

                        // Changing the type clears date, time and day and moves the calendar back
                        // to now, so a value chosen for the old type is not kept for the new one.
                        taskType.setText(array[position]);
                        taskDate.setText("Select Date");
                        taskTime.setText("Select Time");
                        taskDay.setText("Select Day");
                        calendar.setTimeInMillis(System.currentTimeMillis());

                        // Positions 0, 5 and 6 show the date row, 1 hides both rows, and 2 shows
                        // the weekday row. Every other position hides both.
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

                        // Dismissed only once the type, the cleared labels and the row visibility
                        // are all updated.
                        dialog.dismiss();

                    }
                });

                DialogPlus dialogPlus = builder.create();
                dialogPlus.show();

                break;

            case R.id.tvTaskDate:

                // Opens on the calendar's current date and returns through onDateSet.
                DatePickerDialog datePicker = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePicker.setAccentColor(Color.parseColor("#e74c3c"));
                datePicker.show(getFragmentManager(), "DatePicker");

                break;

            case R.id.tvTaskDay:

                // The calendar is reset to now first, so picking a weekday sets DAY_OF_WEEK inside
                // the current week as the calendar's first day of week defines it. The result can
                // fall before today, and the Weekly branch of saveTaskToDB then adds a week when
                // that moment is not ahead of now.
                calendar.setTimeInMillis(System.currentTimeMillis());
                DialogPlusBuilder dayDialog = DialogPlus.newDialog(this);
                dayDialog.setGravity(Gravity.CENTER);
                dayDialog.setContentHolder(new ViewHolder(R.layout.item_week_days));
                dayDialog.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Setting DAY_OF_WEEK leaves timeInMilli unchanged, so the time label is
                        // reset. The save check then makes the user pick a time again, and
                        // onTimeSet recomputes timeInMilli from the calendar that now holds the
                        // new day.
                        taskTime.setText("Select Time");
                        switch (view.getId()) {

                            case R.id.tvMon:
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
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
                        }
                    }
                });
                DialogPlus day = dayDialog.create();
                day.show();

                break;
            case R.id.tvTaskTime:

                // Opens at the calendar's hour and minute in 12-hour mode, since the last argument
                // is false, and returns through onTimeSet.
                TimePickerDialog timePicker = TimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
                timePicker.setAccentColor(Color.parseColor("#e74c3c"));
                timePicker.show(getFragmentManager(), "TimePicker");

                break;

            case R.id.tvTaskPriority:
                DialogPlusBuilder priorityBuilder = DialogPlus.newDialog(this);
                priorityBuilder.setCancelable(true);
                priorityBuilder.setGravity(Gravity.CENTER);
                priorityBuilder.setPadding(0, 10, 0, 10);
                priorityBuilder.setContentHolder(new ViewHolder(R.layout.item_priority));
                priorityBuilder.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View v) {

                        // Only the three priority rows change the label. Any other click that
                        // reaches this listener still dismisses the dialog below.
                        switch (v.getId()) {
                            case R.id.rlHighPriority:
                                taskPriority.setText("High");
                                break;
                            case R.id.rlNormalPriority:
                                taskPriority.setText("Normal");
                                break;
                            case R.id.rlLowPriority:
                                taskPriority.setText("Low");
                                break;

                        }

                        dialog.dismiss();
                    }
                });


                DialogPlus dialog = priorityBuilder.create();
                dialog.show();

                break;

            case R.id.tvTaskReminder:

                // Indexed by the spinner position at Done to build the reminder label, so it must
                // be the same array the spinner shows.
                final String[] reminderTimeArray = getResources().getStringArray(R.array.reminder_intervals_names);
                DialogPlusBuilder reminderBuilder = DialogPlus.newDialog(this);
                reminderBuilder.setCancelable(true);
                reminderBuilder.setGravity(Gravity.CENTER);
                reminderBuilder.setPadding(0, 10, 0, 10);
                // The dialog is built from scratch on every opening, so its checkboxes and
                // spinners start from the layout defaults and do not show the values already held
                // in alarmModel.
                View view = getLayoutInflater().inflate(R.layout.item_reminder, null);
                final Spinner spinner = view.findViewById(R.id.spinnerMinutesBefore);
                // Built from the same array as reminderTimeArray, so one spinner position picks
                // both the label text and the lead time in updateTimeForAlarm.
                ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(this, R.array.reminder_intervals_names, android.R.layout.simple_spinner_item);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(spinnerAdapter);
                final Spinner ringtoneSpinner = view.findViewById(R.id.spinnerSelectRingtone);
                // Wraps the alarmTone list that LoadTones fills. If the dialog opens before
                // loading ends, the list is still empty.
                ArrayAdapter<String> ringtoneSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, alarmTone);
                ringtoneSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ringtoneSpinner.setAdapter(ringtoneSpinnerAdapter);
                final CheckBox cbVibrate = view.findViewById(R.id.cbVibrate);
                final CheckBox cbPlaySound = view.findViewById(R.id.cbPlaySound);
                final CheckBox cbPopupWindow = view.findViewById(R.id.cbPopupWindow);
                final CheckBox cbPlayCustomMsg = view.findViewById(R.id.cbCustomMessage);
                final EditText etCustomMsg = view.findViewById(R.id.etCustomMsg);

                // The popup option is offered only when the "allowPopup" preference is true.
                if (preferencesManager.getBoolPreferences("allowPopup")) {
                    cbPopupWindow.setVisibility(View.VISIBLE);
                } else {
                    cbPopupWindow.setVisibility(View.GONE);
                }


                // The ringtone spinner is visible only while sound is checked. INVISIBLE keeps its
                // space in the layout, unlike the GONE used for the message field.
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

                reminderBuilder.setContentHolder(new ViewHolder(view));
                reminderBuilder.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View v) {
                        switch (v.getId()) {

                            // Done copies every dialog control into alarmModel. alarmPosition also
                            // feeds updateTimeForAlarm at save, where position 3, for example,
                            // moves the alarm ten minutes before the task time.
                            case R.id.btnDoneReminder:
                                isAlarmSet = true;
                                alarmPosition = spinner.getSelectedItemPosition();
                                taskReminder.setText("Remind " + reminderTimeArray[alarmPosition] + " before selected time");
                                alarmModel.setIS_ACTIVE(isAlarmSet);
                                alarmModel.setAlarmPosition(alarmPosition);
                                alarmModel.setIS_VIBRATE(cbVibrate.isChecked());
                                alarmModel.setIS_POPUP_WINDOW(cbPopupWindow.isChecked());

                                // With sound checked, the title and URI come from the same index
                                // of the two parallel lists. Without it, the default tone from
                                // preferences is used when both its title and URI are non-empty,
                                // and otherwise the system default notification sound.
                                if (cbPlaySound.isChecked()) {
                                    alarmModel.setALARM_TONE_TITLE(alarmTone.get(ringtoneSpinner.getSelectedItemPosition()));
                                    alarmModel.setALARM_TONE_URI(alarmToneUri.get(ringtoneSpinner.getSelectedItemPosition()));
                                } else {
                                    String defaultToneTitle = preferencesManager.getStringPreferences("defaultToneTitle");
                                    String defaultToneUri = preferencesManager.getStringPreferences("defaultToneUri");

                                    if (!defaultToneTitle.isEmpty() && !defaultToneUri.isEmpty()) {
                                        alarmModel.setALARM_TONE_TITLE(defaultToneTitle);
                                        alarmModel.setALARM_TONE_URI(defaultToneUri);
                                    } else {
                                        String simpleSound = String.valueOf(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                                        alarmModel.setALARM_TONE_TITLE("Default Notification Sound");
                                        alarmModel.setALARM_TONE_URI(simpleSound);
                                    }

                                }
                                // The sound flag is stored separately, so a tone title and URI are
                                // recorded even when sound is off.
                                alarmModel.setIS_PLAY_SOUND(cbPlaySound.isChecked());
                                alarmModel.setIS_CUSTOM_MSG(cbPlayCustomMsg.isChecked());
                                // The message text is stored whatever the state of the box.
                                // IS_CUSTOM_MSG records whether the box was checked.
                                alarmModel.setCUSTOM_MSG(etCustomMsg.getText().toString().trim());
                                dialog.dismiss();
                                break;
                            // Clearing only turns off isAlarmSet and resets the label. The fields
                            // already in alarmModel keep their values but are no longer attached
                            // at save.
                            case R.id.btnClearReminder:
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

                DialogPlus reminderDialog = reminderBuilder.create();
                reminderDialog.show();
                break;
        }
    }

    /**
     * Goes through closeActivity so a write still running is cancelled before the screen closes.
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * Also called from the write's success callback once the task is stored, and there it closes
     * the form.
     */
    private void closeActivity() {
        if (transaction != null && !transaction.isCancelled()) {
            transaction.cancel();
        }
        finish();
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_right);
    }

    /**
     * The month arrives zero-based, as Calendar.set expects, and setting the date leaves the hour
     * and minute in the calendar unchanged.
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {

        calendar.set(year, month, day);
        // A time picked before the date moves to the new date too.
        timeInMilli = calendar.getTimeInMillis();
        // Formats the calendar's new date with the app's shared date format for the date row.
        String date = GeneralFunctions.getDateFormat().format(calendar.getTime()).toString();
        taskDate.setText(date);

    }

    /**
     * Changes only the time fields of the calendar, so a date or weekday set earlier is kept.
     */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {

        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        // Zeroing the seconds puts the saved moment on a whole minute instead of the seconds of
        // when the form opened.
        calendar.set(Calendar.SECOND, 0);

        String time = GeneralFunctions.getTimeFormat().format(calendar.getTime()).toString();
        taskTime.setText(time);
        // A non-zero value here, together with a time label no longer starting with "Select", is
        // what lets saveTaskToDB past its time check.
        timeInMilli = calendar.getTimeInMillis();
    }

    /**
     * Checks title, date (when its row is shown), weekday (when its row is shown) and time, in
     * that order, and shows a snackbar for the first that fails. It then adjusts the calendar by
     * repeat type and calls updateContentValues, which does the write.
     */
    private void saveTaskToDB() {

        // Taken once, so every "is it in the future" test below compares against the same moment.
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTimeInMillis(System.currentTimeMillis());

        Snackbar snackBar;
        View snackBarView;
        TextView snackBarText;

        String title = taskTitle.getText().toString().trim();
        String description = taskDesc.getText().toString().trim();
        String type = taskType.getText().toString().trim();
        String tag = taskTag.getText().toString().trim();
        String priority = taskPriority.getText().toString().trim();
        String date = taskDate.getText().toString().trim();
        String day = taskDay.getText().toString().trim();
        String time = taskTime.getText().toString().trim();


        if (title.isEmpty()) {
            snackBar = Snackbar.make(findViewById(R.id.menuSaveTask), "Please Select Title", Snackbar.LENGTH_LONG);
            snackBarView = snackBar.getView();
            snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            snackBarText = snackBarView.findViewById(R.id.snackbar_text);
            snackBarText.setTextColor(getResources().getColor(R.color.white_color));
            snackBarText.setTextSize(16);
            snackBar.show();
        } else if ((llWeekDate.getVisibility() == View.VISIBLE && date.startsWith("NULL")) || (llWeekDate.getVisibility() == View.VISIBLE && date.startsWith("Select"))) {
            snackBar = Snackbar.make(findViewById(R.id.menuSaveTask), "Please Select Date", Snackbar.LENGTH_LONG);
            snackBarView = snackBar.getView();
            snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            snackBarText = snackBarView.findViewById(R.id.snackbar_text);
            snackBarText.setTextColor(getResources().getColor(R.color.white_color));
            snackBarText.setTextSize(16);
            snackBar.show();
        } else if (((llWeekDay.getVisibility() == View.VISIBLE) && day.startsWith("Select")) || ((llWeekDay.getVisibility() == View.VISIBLE) && day.startsWith("NULL"))) {
            snackBar = Snackbar.make(findViewById(R.id.menuSaveTask), "Please Select Day of week.", Snackbar.LENGTH_LONG);
            snackBarView = snackBar.getView();
            snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            snackBarText = snackBarView.findViewById(R.id.snackbar_text);
            snackBarText.setTextColor(getResources().getColor(R.color.white_color));
            snackBarText.setTextSize(16);
            snackBar.show();
        } else if (!time.startsWith("Select") && timeInMilli != 0) {

            // Types are matched by prefix in this order. A type that matches none of the branches
            // saves nothing and shows no message.
            if (type.startsWith("Never Repeat")) {

                // A one-time task is never rolled forward, so a moment at or before now is
                // rejected.
                if (calendar.getTimeInMillis() <= currentTime.getTimeInMillis()) {
                    snackBar = Snackbar.make(findViewById(R.id.menuSaveTask), "Date or Time must be in Future", Snackbar.LENGTH_LONG);
                    snackBarView = snackBar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    snackBarText = snackBarView.findViewById(R.id.snackbar_text);
                    snackBarText.setTextColor(getResources().getColor(R.color.white_color));
                    snackBarText.setTextSize(16);
                    snackBar.show();
                } else {
                    updateContentValues(title, description, type, tag, priority, date, day);
                }


            } else if (type.startsWith("Daily")) {

                // Only one day is added. For example, at 18:00 a pick of 09:00 today becomes 09:00
                // tomorrow.
                if (calendar.getTimeInMillis() <= currentTime.getTimeInMillis()) {
                    //set future date and updated timeInMilli if selected time is equal to or less than current time of the day.
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    timeInMilli = calendar.getTimeInMillis();
                }

                updateContentValues(title, description, type, tag, priority, date, day);


            } else if (type.startsWith("Weekly")) {

                // Adding one WEEK_OF_MONTH moves the calendar seven days. For example, on a
                // Wednesday a Monday from the same week becomes the next Monday.
                if (calendar.getTimeInMillis() <= currentTime.getTimeInMillis()) {
                    calendar.add(Calendar.WEEK_OF_MONTH, 1);
                    timeInMilli = calendar.getTimeInMillis();
                }

                updateContentValues(title, description, type, tag, priority, date, day);

            } else if (type.startsWith("Week Days")) {


                if (weekDays == null || weekDays.size() == 0) {
                    snackBar = Snackbar.make(findViewById(R.id.menuSaveTask), "Set your Week Days in Setting", Snackbar.LENGTH_LONG);
                    snackBarView = snackBar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    snackBarText = snackBarView.findViewById(R.id.snackbar_text);
                    snackBarText.setTextColor(getResources().getColor(R.color.white_color));
                    snackBarText.setTextSize(16);
                    snackBar.show();
                } else if (!weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK))) || (weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK))) && calendar.getTimeInMillis() <= currentTime.getTimeInMillis())) {

                    //set future date and updated timeInMilli if selected time is equal to or less than current time of the day.
                    calendar.add(Calendar.DAY_OF_WEEK, 1);

                    // With weekDays {"2".."6"} (Monday to Friday) and the calendar on a Saturday,
                    // the first step reaches Sunday ("1"), the loop adds one more day, and it
                    // stops on Monday ("2"). The bound of seven stops the loop even when no entry
                    // matches a day number.
                    for (int day1 = 0; day1 < 7; day1++) {
                        if (weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)))) {
                            break;
                        }
                        calendar.add(Calendar.DAY_OF_WEEK, 1);
                    }

                    timeInMilli = calendar.getTimeInMillis();
                    updateContentValues(title, description, type, tag, priority, date, day);

                } else if (weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK))) && calendar.getTimeInMillis() > currentTime.getTimeInMillis()) {

                    updateContentValues(title, description, type, tag, priority, date, day);

                }


            } else if (type.startsWith("Weekend")) {

                if (weekDays == null || weekDays.size() == 0) {
                    snackBar = Snackbar.make(findViewById(R.id.menuSaveTask), "Set your Week Days in Setting", Snackbar.LENGTH_LONG);
                    snackBarView = snackBar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    snackBarText = snackBarView.findViewById(R.id.snackbar_text);
                    snackBarText.setTextColor(getResources().getColor(R.color.white_color));
                    snackBarText.setTextSize(16);
                    snackBar.show();
                } else if (!weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK))) && calendar.getTimeInMillis() > currentTime.getTimeInMillis()) {

                    updateContentValues(title, description, type, tag, priority, date, day);

                } else if (!weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK))) && calendar.getTimeInMillis() <= currentTime.getTimeInMillis() || (weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK))))) {

                    //set future date and updated timeInMilli if selected time is equal to or less than current time of the day.
                    calendar.add(Calendar.DAY_OF_WEEK, 1);

                    // Looks for the first day not in weekDays. With Monday to Friday set and the
                    // calendar on a Friday, one step gives Saturday ("7"), which is not in the
                    // set, so the loop stops there.
                    for (int day1 = 0; day1 < 7; day1++) {
                        if (!weekDays.contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)))) {
                            break;
                        }
                        calendar.add(Calendar.DAY_OF_WEEK, 1);
                    }

                    timeInMilli = calendar.getTimeInMillis();
                    updateContentValues(title, description, type, tag, priority, date, day);
                }


            } else if (type.startsWith("Monthly")) {

                // Days 1 to 28 exist in every month and simply move one month ahead when past.
                // Days 29 and later first ask for an alternate date through a dialog.
                int selectedDate = calendar.get(Calendar.DAY_OF_MONTH);
                if ((selectedDate < 29) && calendar.getTimeInMillis() <= currentTime.getTimeInMillis()) {
                    calendar.add(Calendar.MONTH, 1);
                    timeInMilli = calendar.getTimeInMillis();
                    updateContentValues(title, description, type, tag, priority, date, day);
                } else if ((selectedDate < 29) && calendar.getTimeInMillis() > currentTime.getTimeInMillis()) {
                    updateContentValues(title, description, type, tag, priority, date, day);
                } else if ((selectedDate >= 29) && alternateDate == 0) {

                    // Shown only while alternateDate is 0. The save runs from this dialog's click
                    // listener instead of from this method.
                    DialogPlusBuilder alternateDateDialogBuilder = DialogPlus.newDialog(this);
                    alternateDateDialogBuilder.setCancelable(true);
                    alternateDateDialogBuilder.setGravity(Gravity.CENTER);
                    alternateDateDialogBuilder.setPadding(0, 10, 0, 10);
                    alternateDateDialogBuilder.setHeader(R.layout.dialog_header);
                    alternateDateDialogBuilder.setContentHolder(new ViewHolder(R.layout.dialog_alternate_date));
                    alternateDateDialogBuilder.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View v) {

                            switch (v.getId()) {

                                case R.id.tvStartOfMonth:
                                    alternateDate = Constants.START_OF_MONTH;
                                    break;
                                case R.id.tvMidOfMonth:
                                    alternateDate = Constants.MID_OF_MONTH;
                                    break;
                                case R.id.tvEndOfMonth:
                                    alternateDate = Constants.END_OF_MONTH;
                                    break;
                            }
                            dialog.dismiss();
                            updateContentValues(title, description, type, tag, priority, date, day);

                        }
                    });

                    DialogPlus dialog = alternateDateDialogBuilder.create();
                    dialog.show();
                }


            } else if (type.startsWith("Yearly")) {

                // A yearly moment that is not ahead of now moves exactly one year.
                if (calendar.getTimeInMillis() <= currentTime.getTimeInMillis()) {
                    calendar.add(Calendar.YEAR, 1);
                    timeInMilli = calendar.getTimeInMillis();
                }
                updateContentValues(title, description, type, tag, priority, date, day);

            }
        } else {

            snackBar = Snackbar.make(findViewById(R.id.menuSaveTask), "Please Select Time.", Snackbar.LENGTH_LONG);
            snackBarView = snackBar.getView();
            snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            snackBarText = snackBarView.findViewById(R.id.snackbar_text);
            snackBarText.setTextColor(getResources().getColor(R.color.white_color));
            snackBarText.setTextSize(16);
            snackBar.show();

        }

    }

    /**
     * Runs the write on Realm's background thread through executeTransactionAsync. The success and
     * error callbacks come back on this UI thread, which is why they can touch views. The
     * parameters are final because the anonymous transaction captures them.
     */
    private void updateContentValues(final String title, final String description, final String type, final String tag, final String priority, final String date, final String day) {

        transaction = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                if (!isUpdate) {
                    // A new task takes the current time in milliseconds as its id. An edit keeps
                    // the id it was opened with.
                    taskModel.setTASK_ID(System.currentTimeMillis());
                } else {
                    taskModel.setTASK_ID(taskId);
                }
                taskModel.setTASK_TITLE(title);
                // An empty description is stored as this placeholder, and updateViews turns it
                // back into an empty field.
                taskModel.setTASK_DESCRIPTION(description.isEmpty() ? "Task detail goes here.." : description);
                taskModel.setTASK_TYPE(type);
                taskModel.setTASK_PRIORITY(priority);
                taskModel.setALTERNATE_DATE(alternateDate);
                // An unpicked date or weekday is stored as "NULL", which the date and weekday
                // checks in saveTaskToDB also treat as missing.
                taskModel.setTASK_DATE(date.startsWith("Select") ? "NULL" : date);
                taskModel.setTASK_WeekDAY(day.startsWith("Select") ? "NULL" : day);
                taskModel.setTASK_TIME(timeInMilli);
                // Only Monthly and Yearly tasks carry the picked date into UPDATED_DATE. All other
                // types store "NULL".
                if (type.startsWith("Monthly") || type.startsWith("Yearly")) {
                    taskModel.setUPDATED_DATE(date.startsWith("Select") ? "NULL" : date);
                } else {
                    taskModel.setUPDATED_DATE("NULL");
                }


                if (isAlarmSet) {

                    // TASK_TIME was already set from timeInMilli above, so only ALARM_TIME
                    // receives the value moved back by the reminder offset. Calendar and
                    // timeInMilli are then put back to the task time, so a save retried after a
                    // failed write subtracts the offset only once.
                    updateTimeForAlarm();
                    alarmModel.setALARM_TIME(timeInMilli);
                    timeInMilli = taskModel.getTASK_TIME();
                    calendar.setTimeInMillis(timeInMilli);
                    taskModel.setAlarmModel(alarmModel);

                }

                // Inserts or replaces the stored row. taskModel itself stays unmanaged, and it is
                // that object that the success callback passes to TaskManager.
                realm.copyToRealmOrUpdate(taskModel);

            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {

                Snackbar snackBar;
                View snackBarView;
                TextView snackBarText;

                // A new task goes to newTaskCreated before its snackbar. An edit shows its
                // snackbar first and then goes to updateTaskModel.
                if (!isUpdate) {
                    new TaskManager(realm, AddTaskActivity.this).newTaskCreated(taskModel);
                    snackBar = Snackbar.make(findViewById(R.id.menuSaveTask), "Task Added Successfully", Snackbar.LENGTH_LONG);
                    snackBarView = snackBar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    snackBarText = snackBarView.findViewById(R.id.snackbar_text);
                    snackBarText.setTextColor(getResources().getColor(R.color.white_color));
                    snackBarText.setTextSize(16);
                    snackBar.show();
                } else {
                    snackBar = Snackbar.make(findViewById(R.id.menuSaveTask), "Task Updated Successfully", Snackbar.LENGTH_LONG);
                    snackBarView = snackBar.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    snackBarText = snackBarView.findViewById(R.id.snackbar_text);
                    snackBarText.setTextColor(getResources().getColor(R.color.white_color));
                    snackBarText.setTextSize(16);
                    snackBar.show();
                    new TaskManager(realm, AddTaskActivity.this).updateTaskModel(taskModel);
                }

                // The form closes only after a successful write.
                closeActivity();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {

                Snackbar snackBar = Snackbar.make(findViewById(R.id.menuSaveTask), "Task Creation Failed", Snackbar.LENGTH_LONG);
                View snackBarView = snackBar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                TextView snackBarText = snackBarView.findViewById(R.id.snackbar_text);
                snackBarText.setTextColor(getResources().getColor(R.color.white_color));
                snackBarText.setTextSize(16);
                snackBar.show();
            }
        });

    }

    /**
     * Turns alarmPosition into a lead time, subtracting it from the calendar and copying the
     * result to timeInMilli. Position 0, or any value outside 1 to 13, leaves both unchanged.
     * Calendar.add carries into larger fields, so one day before 1 March 09:00 gives the last day
     * of February at 09:00.
     */
    private void updateTimeForAlarm() {

        switch (alarmPosition) {
            case 0: //default
                break;
            case 1: //1 minute
                calendar.add(Calendar.MINUTE, -1);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 2: //5 minutes
                calendar.add(Calendar.MINUTE, -5);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 3: //10 minutes
                calendar.add(Calendar.MINUTE, -10);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 4: //15 minutes
                calendar.add(Calendar.MINUTE, -15);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 5://20 minutes
                calendar.add(Calendar.MINUTE, -20);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 6://25 minutes
                calendar.add(Calendar.MINUTE, -25);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 7://30 minutes
                calendar.add(Calendar.MINUTE, -30);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 8://1 hour
                // Adding to HOUR moves the moment by whole hours, so 02:30 minus one hour gives
                // 01:30 on the same day.
                calendar.add(Calendar.HOUR, -1);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 9://5 hours
                calendar.add(Calendar.HOUR, -5);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 10://12 hours
                calendar.add(Calendar.HOUR, -12);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 11://1 day
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 12://2 days
                calendar.add(Calendar.DAY_OF_MONTH, -2);
                timeInMilli = calendar.getTimeInMillis();
                break;
            case 13://5 days
                calendar.add(Calendar.DAY_OF_MONTH, -5);
                timeInMilli = calendar.getTimeInMillis();
                break;

        }

    }

    /**
     * Closes the Realm instance opened in initializeViews, then cancels a write that has not
     * finished.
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


    /**
     * Lists all alarm ringtones into the task's own lists, then adds them to alarmTone and
     * alarmToneUri on the UI thread. On any exception, one "Silent" entry with an empty URI is
     * appended after whatever was already added.
     */
    private class LoadTones extends AsyncTask<Void, Void, Void> {

        /**
         * The worker thread fills these private lists and never the shared alarmTone and
         * alarmToneUri. Those grow only in onPostExecute on the UI thread.
         */
        private final List<String> tones = new ArrayList<>();
        private final List<String> toneUris = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... params) {

            RingtoneManager ringtoneManager = new RingtoneManager(AddTaskActivity.this);
            // Lists only ringtones of the alarm type.
            ringtoneManager.setType(RingtoneManager.TYPE_ALARM);
            Cursor alarmsCursor = ringtoneManager.getCursor();
            // The do-while reads the row at the cursor before its first moveToNext check.
            alarmsCursor.moveToFirst();

            try {
                do {
                    // Both are read before either is added, so a failed URI lookup leaves no title
                    // without its URI.
                    String title = ringtoneManager.getRingtone(alarmsCursor.getPosition()).getTitle(AddTaskActivity.this);
                    // Title and URI are both fetched by the cursor's current position, which keeps
                    // the pair in one index.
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
            // Runs on the UI thread once the background work ends, and it is the only place the
            // shared tone lists grow.
            alarmTone.addAll(tones);
            alarmToneUri.addAll(toneUris);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only the category flag decides whether prompts start. The reminder and submit prompts
        // appear only as follow-ons in the chain, each shown after the previous one hides.
        boolean taskCategoryPromptShown = preferencesManager.getBoolPreferences("CategoryPromptShown");
        preferencesManager.getBoolPreferences("ReminderPromptShown");
        preferencesManager.getBoolPreferences("submitTaskPromptShown");

        if (!taskCategoryPromptShown) {
            showTaskCategoryPrompt();
        }
    }

    /**
     * Points at the category label. The flag is stored only once the prompt has fully hidden, and
     * then the reminder prompt is chained.
     */
    private void showTaskCategoryPrompt() {

        MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(this);
        builder.setFocalColour(getResources().getColor(R.color.white_color));
        builder.setBackgroundColour(getResources().getColor(R.color.colorPrimary));
        builder.setPrimaryText("Task Category");
        builder.setSecondaryText("Tap here to change task category.");
        builder.setTarget(R.id.tvTaskCategoryLbl);
        builder.setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener() {
            @Override
            public void onHidePrompt(MotionEvent event, boolean tappedTarget) {

            }

            @Override
            public void onHidePromptComplete() {
                preferencesManager.setBoolPreferences("CategoryPromptShown", true);
                showReminderPrompt();
            }
        });
        builder.show();

    }

    /**
     * Second in the chain. It records its own flag and then starts the submit prompt.
     */
    private void showReminderPrompt() {

        MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(this);
        builder.setFocalColour(getResources().getColor(R.color.white_color));
        builder.setBackgroundColour(getResources().getColor(R.color.colorPrimary));
        builder.setPrimaryText("Reminder");
        builder.setSecondaryText("Tap here to set reminder time.");
        builder.setTarget(R.id.tvTaskReminder);
        builder.setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener() {
            @Override
            public void onHidePrompt(MotionEvent event, boolean tappedTarget) {

            }

            @Override
            public void onHidePromptComplete() {
                preferencesManager.setBoolPreferences("ReminderPromptShown", true);
                showSubmitTaskPrompt();
            }
        });
        builder.show();
    }

    private void showSubmitTaskPrompt() {

        MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(this);
        builder.setFocalColour(getResources().getColor(R.color.white_color));
        builder.setBackgroundColour(getResources().getColor(R.color.colorPrimary));
        builder.setPrimaryText("Add Task");
        builder.setSecondaryText("Tap here to add task to database.");
        // Targets the toolbar's third child view by index, so the spot it points at depends on the
        // order of the toolbar's children.
        builder.setTarget(toolbar.getChildAt(2));
        builder.setIconDrawable(getResources().getDrawable(R.drawable.icon_add_task));
        builder.setIconDrawableColourFilter(getResources().getColor(R.color.colorPrimary));

        builder.setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener() {
            @Override
            public void onHidePrompt(MotionEvent event, boolean tappedTarget) {

            }

            @Override
            public void onHidePromptComplete() {
                // Last in the chain: it only records its flag and starts no further prompt.
                preferencesManager.setBoolPreferences("submitTaskPromptShown", true);

            }
        });
        builder.show();
    }
}
