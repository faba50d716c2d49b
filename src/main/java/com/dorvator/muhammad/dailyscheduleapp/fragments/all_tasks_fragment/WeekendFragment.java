/*
 * A TypeTasksFragment fixed to Constants.WEEKEND_TASK through its no-argument constructor; it adds
 * no behaviour of its own.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments.all_tasks_fragment;

import com.dorvator.muhammad.dailyscheduleapp.Utils.Constants;

public class WeekendFragment extends TypeTasksFragment {

    public WeekendFragment() {
        super(Constants.WEEKEND_TASK);
    }
}
