/*
 * Records one day's task results as a Realm record keyed by its date string. For each of seven
 * task types it keeps a total counter and a completed counter. Callers change these by passing the
 * type name to the increment and decrement methods, and read them back with the two count getters.
 * The day's TaskStatus list and the completed counters feed setTodaysEfficiency, which must be
 * called again after either changes because the stored percentage does not update on its own.
 * setStatusDate also fills the numeric date field in milliseconds.
 */
package com.dorvator.muhammad.lifemanager.realm_db_models;

import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

@RealmClass
public class DailyStatus extends RealmObject {

    @PrimaryKey
    private String statusDate;
    /**
     * Whole percentage written only by setTodaysEfficiency; starts at 0.
     */
    private int todaysEfficiency = 0;
    private long totalDailyTasks = 0;
    private long compDailyTasks = 0; // daily tasks which have been completed

    private long totalNeverRepeatTasks = 0;
    private long compNeverRepeatTasks = 0; // never repeat tasks which have been completed

    private long totalWeeklyTasks = 0;
    private long compWeeklyTasks = 0; // weekly tasks which have been completed

    private long totalWeekdaysTasks = 0;
    private long compWeekdaysTasks = 0; // week days tasks which have been completed

    private long totalWeekendTasks = 0;
    private long compWeekendTasks = 0; // weekend tasks which have been completed

    private long totalMonthlyTasks = 0;
    private long compMonthlyTasks = 0; // monthly tasks which have been completed

    private long totalYearlyTasks = 0;
    private long compYearlyTasks = 0; // yearly tasks which have been completed

    /**
     * Starts as an empty list, so a new status yields 0 efficiency until tasks are added; its
     * size, not the total counters, is the efficiency denominator.
     */
    private RealmList<TaskStatus> todaysTasksList = new RealmList<>();

    /**
     * Epoch milliseconds parsed from statusDate by setStatusDate, or set directly through setDate.
     */
    private long date;

    public String getStatusDate() {
        return statusDate;
    }

    /**
     * Stores the string first, then parses it with the shared date format from GeneralFunctions
     * and keeps the result's millisecond time in date. If parsing fails, the stack trace is
     * printed and the string is still stored while date keeps its earlier value, so the two fields
     * can disagree.
     */
    public void setStatusDate(String statusDate) {
        try {
            this.statusDate = statusDate;
            DateFormat df = GeneralFunctions.getDateFormat();
            Date date = df.parse(statusDate);
            this.date = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    public int getTodaysEfficiency() {
        return todaysEfficiency;
    }

    /**
     * Adds all seven completed counters, multiplies by 100 and divides by the list size using long
     * integer division, which drops the fraction: 3 completed with 7 listed tasks gives 300 / 7 =
     * 42. An empty list gives 0 instead of dividing by zero. The result is not capped at 100 if
     * the counters exceed the list size.
     */
    public void setTodaysEfficiency() {
        if(todaysTasksList.size() > 0){
            long totalCompleted = compDailyTasks + compNeverRepeatTasks + compWeeklyTasks +
                    compWeekdaysTasks + compWeekendTasks + compMonthlyTasks + compYearlyTasks;
            this.todaysEfficiency = (int) (100*totalCompleted / todaysTasksList.size());
        }else {
            this.todaysEfficiency = 0;
        }

    }

    public RealmList<TaskStatus> getTodaysTasksList() {
        return todaysTasksList;
    }

    public void setTodaysTasksList(RealmList<TaskStatus> todaysTasksList) {
        this.todaysTasksList = todaysTasksList;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long date){
        this.date = date;
    }

    /**
     * Type names must match one of the seven case labels exactly, including case and spaces. Any
     * other name changes nothing, and a null name makes the string switch throw
     * NullPointerException.
     */
    public void incrementCounterForTotalTaskType(String taskType){
        switch (taskType){
            case "Daily":
                totalDailyTasks++;
                break;
            case "Never Repeat":
                totalNeverRepeatTasks++;
                break;
            case "Weekly":
                totalWeeklyTasks++;
                break;
            case "Week Days":
                totalWeekdaysTasks++;
                break;
            case "Weekend":
                totalWeekendTasks++;
                break;
            case "Monthly":
                totalMonthlyTasks++;
                break;
            case "Yearly":
                totalYearlyTasks++;
                break;
        }
    }

    /**
     * Mirror of the increment; there is no lower bound, so decrementing a zero counter leaves it
     * at -1.
     */
    public void decrementCounterForTotalTaskType(String taskType){
        switch (taskType){
            case "Daily":
                totalDailyTasks--;
                break;
            case "Never Repeat":
                totalNeverRepeatTasks--;
                break;
            case "Weekly":
                totalWeeklyTasks--;
                break;
            case "Week Days":
                totalWeekdaysTasks--;
                break;
            case "Weekend":
                totalWeekendTasks--;
                break;
            case "Monthly":
                totalMonthlyTasks--;
                break;
            case "Yearly":
                totalYearlyTasks--;
                break;
        }
    }

    /**
     * Returns 0 for a name that matches no case label, the same as for a known type with no tasks.
     */
    public long getCountOfTotalTaskType(String taskType){
        long count = 0;
        switch (taskType){
            case "Daily":
                count = totalDailyTasks;
                break;
            case "Never Repeat":
                count = totalNeverRepeatTasks;
                break;
            case "Weekly":
                count = totalWeeklyTasks;
                break;
            case "Week Days":
                count = totalWeekdaysTasks;
                break;
            case "Weekend":
                count = totalWeekendTasks;
                break;
            case "Monthly":
                count = totalMonthlyTasks;
                break;
            case "Yearly":
                count = totalYearlyTasks;
                break;
        }

        return count;
    }

    /**
     * Completed counters are the ones summed by setTodaysEfficiency, so call it after changing
     * them to refresh the percentage.
     */
    public void incrementCounterForCompTaskType(String taskType){
        switch (taskType){
            case "Daily":
                compDailyTasks++;
                break;
            case "Never Repeat":
                compNeverRepeatTasks++;
                break;
            case "Weekly":
                compWeeklyTasks++;
                break;
            case "Week Days":
                compWeekdaysTasks++;
                break;
            case "Weekend":
                compWeekendTasks++;
                break;
            case "Monthly":
                compMonthlyTasks++;
                break;
            case "Yearly":
                compYearlyTasks++;
                break;
        }
    }

    /**
     * As with decrementCounterForTotalTaskType, an unknown name is ignored and the counter can
     * drop below zero.
     */
    public void decrementCounterForCompTaskType(String taskType){
        switch (taskType){
            case "Daily":
                compDailyTasks--;
                break;
            case "Never Repeat":
                compNeverRepeatTasks--;
                break;
            case "Weekly":
                compWeeklyTasks--;
                break;
            case "Week Days":
                compWeekdaysTasks--;
                break;
            case "Weekend":
                compWeekendTasks--;
                break;
            case "Monthly":
                compMonthlyTasks--;
                break;
            case "Yearly":
                compYearlyTasks--;
                break;
        }
    }

    public long getCountOfCompTaskType(String taskType){
        long count = 0;
        switch (taskType){
            case "Daily":
                count = compDailyTasks;
                break;
            case "Never Repeat":
                count = compNeverRepeatTasks;
                break;
            case "Weekly":
                count = compWeeklyTasks;
                break;
            case "Week Days":
                count = compWeekdaysTasks;
                break;
            case "Weekend":
                count = compWeekendTasks;
                break;
            case "Monthly":
                count = compMonthlyTasks;
                break;
            case "Yearly":
                count = compYearlyTasks;
                break;
        }

        return count;
    }
}
