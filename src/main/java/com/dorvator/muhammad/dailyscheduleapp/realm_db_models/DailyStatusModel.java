/*
 * The values are copied in the constructor, so later changes to the DailyStatus do not reach this
 * object.
 */
package com.dorvator.muhammad.dailyscheduleapp.realm_db_models;

/**
 * A plain copy of one day's DailyStatus for the monthly list: its efficiency, how many tasks it
 * listed, how many of them were completed and how many were not.
 */
public class DailyStatusModel {

    private int rate;
    private int totalTasks;
    private long completed;
    private int missed;
    private String statusDate;
    private long date;

    public DailyStatusModel(DailyStatus status) {
        this.rate = status.getTodaysEfficiency();
        this.totalTasks = status.getTodaysTasksList().size();
        for (TaskStatus taskStatus : status.getTodaysTasksList()) {
            // A task counts as completed only when its status text equals "Completed" in any
            // letter case; every other value counts toward missed.
            if (taskStatus.getTaskStatus().equalsIgnoreCase("Completed")) {
                completed++;
            }
        }
        // For example, 8 listed tasks with 5 completed give missed = 3. Because completed is a
        // long, the subtraction is done in long and then cast back to int.
        this.missed = (int) (totalTasks - completed);
        this.statusDate = status.getStatusDate();
        this.date = status.getDate();
    }

    public int getRate() {
        return rate;
    }

    public int getTotalTasks() {
        return totalTasks;
    }

    public long getCompleted() {
        return completed;
    }

    public int getMissed() {
        return missed;
    }

    public String getStatusDate() {
        return statusDate;
    }

    public long getDate() {
        return date;
    }
}
