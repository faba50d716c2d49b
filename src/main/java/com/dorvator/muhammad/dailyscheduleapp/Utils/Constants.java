/*
 * Holds the app's shared string and number constants: screen titles, repeat types, stats labels,
 * preference keys, extra keys and request codes. The code that writes a value and the code that
 * reads it both use the same constant, so they always use the same text. Several strings serve
 * twice, as visible text and as a key, so changing the wording of one can change both uses.
 */
package com.dorvator.muhammad.dailyscheduleapp.Utils;

public class Constants {

    // Replace Fragment Constants
    public static final String TODAYS_FRAGMENT="Today's Tasks";
    /**
     * Together with TODAYS_FRAGMENT above, these titles go to replaceFragment in HomeActivity. It
     * shows each one as the toolbar title, stores it as the fragment tag and compares tags
     * ignoring case, so two titles that differ only in case would count as the same screen. Each
     * title also becomes part of an analytics event name.
     */
    public static final String ALL_TASKS_FRAGMENT="All Tasks";
    public static final String TASK_CATEGORIES="Task Categories";
    public static final String STATISTICS_FRAGMENT="Statistics";
    public static final String SETTINGS_FRAGMENT="Settings";
    public static final String WEEK_DAYS="Week Days";

    // Simple Alarm Tone
    public static final String SIMPLE_NOTI_SOUND="Default Notification Sound";

    // Task Types
    public static final String NEVER_REPEAT="Never Repeat";
    /**
     * Task repeat labels, starting with NEVER_REPEAT above; the plain text is the value, so each
     * must stay distinct from the others.
     */
    public static final String DAILY_TASK="Daily";
    public static final String WEEKLY_TASK="Weekly";
    public static final String WEEKEND_TASK="Weekend";
    public static final String MONTHLY_TASK="Monthly";
    public static final String YEARLY_TASK="Yearly";


    // Stats
    public static final String TASK_COMPLETED="Completed";
    public static final String TASK_MISSED="Missed";
    public static final String TASK_PENDING="Pending";

    // Facebook Page
    public static final String FB_PAGE_ID="sampleplannerpage";
    public static final String FB_PAGE_URL="https://www.facebook.com/sampleplannerpage";

    // Rate This App
    public static final String MY_APP_URL="https://play.google.com/store/apps/details?id=com.dorvator.muhammad.dailyscheduleapp";


    // Task Priorities
    public static final String PRIORITY_HIGH="High";
    public static final String PRIORITY_NORMAL="Normal";
    public static final String PRIORITY_LOW="Low";

    /**
     * The literal four-letter text "NULL", a string and not Java null.
     */
    public static final String NULL_VALUE="NULL";
    /**
     * Request code that HomeActivity passes to startActivityForResult for the overlay permission
     * screen. onActivityResult handles this code apart from every other code, so it must differ
     * from the 0 used for the date settings screen.
     */
    public static final int OVERLAY_PERMISSION_REQUEST=1234;

    public static final String POPUP_TASK_TITLE="TaskTitle";
    public static final String POPUP_TASK_DESC="TaskDescription";
    public static final String POPUP_TASK_TIME="TaskTime";
    public static final String POPUP_TASK_TYPE="TaskType";
    public static final String POPUP_PRIORITY="Priority";
    public static final String POPUP_OPEN_ACTIVITY="OpenActivity";


    public static final int DAILY_ALARM_REQ_CODE=1010;
    public static final String TASK_ID="taskID";
    public static final String TASK_TIME="taskTime";
    public static final String TASK_TYPE="taskType";


    // User Preferences Keys
    public static final String IS_VIBRATE="isVibrate";
    /**
     * Preference keys: changing the text of a key makes any value already saved under the old text
     * unreachable.
     */
    public static final String ALARM_TONE_URI="AlarmToneUri";
    public static final String SHOW_COMPLETED_TASKS="showCompletedTasks";
    public static final String SHOW_CATEGORY_DETAIL="showCategoryDetail";
    public static final String MARK_OLD_TASK_COMPLETED="markOldTasksCompleted";
    public static final String MUTE_NOTI_SOUND="muteNotiSound";
    public static final String SILENT_MODE_SOUND="silentModeSound";


    // Activity Prompts
    public static final String REMINDER_PROMPT_SHOWN="ReminderPromptShown";
    /**
     * RATING_DIALOG_SHOWN is read in HomeActivity.onBackPressed and written by both buttons of the
     * rating dialog.
     */
    public static final String RATING_DIALOG_SHOWN="ratingDialogShown";
    public static final String WEEK_DAYS_PROMPT_SHOWN="WeekDaysPromptShown";
    public static final String TASK_CATEGORY_PROMPT_SHOWN="CategoryPromptShown";
    public static final String SUBMIT_TASK_PROMPT_SHOWN="submitTaskPromptShown";
    public static final String MONTHLY_STATS_PROMPT_SHOWN="monthlyStatsPromptShown";
    public static final String NAVIGATION_PROMPT_SHOWN="NavigationPromptShown";
    public static final String TUTORIAL_SREENS_SHOWN="tutorialsScreenShown";
    public static final String POPUP_NOTI_PROMPT_SHOWN="popupNotiPromptShown";
    public static final String ADD_TASK_PROMPT_SHOWN="AddTaskPromptShown";


    // Common Keys
    public static final String DEFAULT_TONE_URI="defaultToneUri";
    public static final String DEFAULT_TONE_TITLE="defaultToneTitle";
    /**
     * Written by HomeActivity.onActivityResult from the result of the overlay permission check.
     */
    public static final String ALLOW_POPUP="allowPopup";
    /**
     * These three keys hold the default working days that LifeManagerApp saves: a flag, a
     * seven-entry boolean array and a set of day numbers.
     */
    public static final String IS_WEEK_DAYS_SET="isWeekDaysSet";
    public static final String WEEK_DAYS_LIST="weekDaysList";
    public static final String WEEK_DAYS_NUMBER="weekDaysNumber";


    // From Month to Date Particular
    public static final int START_OF_MONTH=1;
    public static final int MID_OF_MONTH=2;
    public static final int END_OF_MONTH=3;




}
