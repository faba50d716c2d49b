/*
 * A TypeTasksFragment fixed to Constants.MONTHLY_TASK, whose public no-argument constructor lets
 * the system recreate it.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments.all_tasks_fragment;

import com.dorvator.muhammad.dailyscheduleapp.Utils.Constants;

public class MonthlyFragment extends TypeTasksFragment {

    public MonthlyFragment() {
        super(Constants.MONTHLY_TASK);
    }
}
