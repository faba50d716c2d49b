/*
 * Realm record of one day's task progress, keyed by its date string. For each of seven task type
 * labels it keeps a total counter and a completed counter, which callers change by passing the
 * label to the increment, decrement and count methods. A label outside the seven changes nothing,
 * or reads as 0. setTodaysEfficiency stores a percentage derived from the completed counters and
 * the size of todaysTasksList, so it must be called again after either changes before
 * getTodaysEfficiency reflects them. setStatusDate also fills the numeric date from the parsed
 * string.
 */
package com.dorvator.muhammad.dailyscheduleapp.realm_db_models;

import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

/*
    this class is for storing the (daily) progress counter.
 */
@RealmClass
public class DailyStatus extends RealmObject {

    /**
     * Holds the result of setTodaysEfficiency as a whole-number percentage; it is not recomputed
     * when the counters or the task list change.
     */
    private int todaysEfficiency = 0;


    //count of total daily tasks for today
    private long totalDailyTasks = 0;
    //count of completed daily tasks for today
    private long compDailyTasks = 0;

    //count of total never repeat tasks for today
    private long totalNeverRepeatTasks = 0;
    //count of completed never repeat tasks for today
    private long compNeverRepeatTasks = 0;

    //count of total weekly tasks for today
    private long totalWeeklyTasks = 0;
    //count of completed weekly tasks for today
    private long compWeeklyTasks = 0;

    //count of total weekdays tasks for today
    private long totalWeekdaysTasks = 0;
    //count of completed weekdays tasks for today
    private long compWeekdaysTasks = 0;

    //count of total weekend tasks for today
    private long totalWeekendTasks = 0;
    //count of completed weekend tasks for today
    private long compWeekendTasks = 0;

    //count of total monthly tasks for today
    private long totalMonthlyTasks = 0;
    //count of completed monthly tasks for today
    private long compMonthlyTasks = 0;

    //count of total yearly tasks for today
    private long totalYearlyTasks = 0;
    //count of completed yearly tasks for today
    private long compYearlyTasks = 0;


    /**
     * The date string is the key, so there is one status record per distinct string. Its format
     * must match GeneralFunctions.getDateFormat for setStatusDate to fill date.
     */
    @PrimaryKey
    private String statusDate;
    /**
     * Millisecond form of statusDate. setDate can also set it directly, and then the two may no
     * longer agree.
     */
    private long date;

    /**
     * Starts empty. Its size, not the total counters, is the denominator of the efficiency.
     */
    private RealmList<TaskStatus> todaysTasksList = new RealmList<>();


    public String getStatusDate() {
        return statusDate;
    }

    public void setStatusDate(String statusDate) {
        // statusDate is assigned before parsing. On a ParseException the key is still set, date
        // keeps its previous value, and only a stack trace is printed.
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
     * Sums the seven completed counters and divides by the list size. An empty list gives 0, which
     * avoids dividing by zero.
     */
    public void setTodaysEfficiency() {
        if (todaysTasksList.size() > 0) {

            long compTasks = compDailyTasks + compNeverRepeatTasks +
                    compWeeklyTasks + compWeekdaysTasks + compWeekendTasks +
                    compMonthlyTasks + compYearlyTasks;

            // Multiplying by 100 before the integer division keeps the percentage: 3 completed of
            // 4 listed tasks gives 300 / 4 = 75, and 2 of 3 gives 200 / 3 = 66 after truncation.
            // Nothing caps the result at 100 if the completed counters exceed the list size.
            this.todaysEfficiency = (int) ((compTasks * 100) / todaysTasksList.size());
        } else {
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
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }




    /**
     * Labels must match exactly, case included. An unknown label changes nothing, and a null label
     * throws NullPointerException from the string switch.
     */
    public void incrementCounterForTotalTaskType(String taskType){
        switch (taskType) {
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
     * Mirrors the increment. Counters are not clamped, so decrementing a zero counter yields -1.
     */
    public void decrementCounterForTotalTaskType(String taskType){
        switch (taskType) {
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
     * Returns the total counter for the label. A label outside the seven returns 0, which looks
     * the same as a real zero count.
     */
    public long getCountOfTotalTaskType(String taskType){
        long toReturn = 0;
        switch (taskType) {
            case "Daily":
                toReturn = totalDailyTasks;
                break;
            case "Never Repeat":
                toReturn = totalNeverRepeatTasks;
                break;
            case "Weekly":
                toReturn = totalWeeklyTasks;
                break;
            case "Week Days":
                toReturn = totalWeekdaysTasks;
                break;
            case "Weekend":
                toReturn = totalWeekendTasks;
                break;
            case "Monthly":
                toReturn = totalMonthlyTasks;
                break;
            case "Yearly":
                toReturn = totalYearlyTasks;
                break;
        }
        return toReturn;
    }


    /**
     * Uses the same seven labels as the total counters. Completed counts feed setTodaysEfficiency,
     * which only sees a change once it is called again.
     */
    public void incrementCounterForCompTaskType(String taskType){

        switch (taskType) {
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
     * Not clamped at zero, so a negative completed count lowers the efficiency sum.
     */
    public void decrementCounterForCompTaskType(String taskType){

        switch (taskType) {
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

    /**
     * Returns 0 for unknown labels, like getCountOfTotalTaskType.
     */
    public long getCountOfCompTaskType(String taskType){
        long toReturn = 0;
        switch (taskType) {
            case "Daily":
                toReturn = compDailyTasks;
                break;
            case "Never Repeat":
                toReturn = compNeverRepeatTasks;
                break;
            case "Weekly":
                toReturn = compWeeklyTasks;
                break;
            case "Week Days":
                toReturn = compWeekdaysTasks;
                break;
            case "Weekend":
                toReturn = compWeekendTasks;
                break;
            case "Monthly":
                toReturn = compMonthlyTasks;
                break;
            case "Yearly":
                toReturn = compYearlyTasks;
                break;
        }
        return toReturn;
    }

}
