/*
 * A TypeTasksFragment fixed to Constants.WEEK_DAYS through its no-argument constructor; it adds no
 * behaviour of its own.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments.all_tasks_fragment;

import com.dorvator.muhammad.dailyscheduleapp.Utils.Constants;

public class WeekdaysFragment extends TypeTasksFragment {

    public WeekdaysFragment() {
        super(Constants.WEEK_DAYS);
    }
}
