/*
 * A TypeTasksFragment fixed to Constants.DAILY_TASK, whose public no-argument constructor lets the
 * system recreate it.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments.all_tasks_fragment;

import com.dorvator.muhammad.dailyscheduleapp.Utils.Constants;

public class DailyTasksFragment extends TypeTasksFragment {

    public DailyTasksFragment() {
        super(Constants.DAILY_TASK);
    }
}
