/*
 * A TypeTasksFragment fixed to Constants.NEVER_REPEAT, whose public no-argument constructor lets
 * the system recreate it.
 */
package com.dorvator.muhammad.dailyscheduleapp.fragments.all_tasks_fragment;

import com.dorvator.muhammad.dailyscheduleapp.Utils.Constants;

public class NeverRepeatFragment extends TypeTasksFragment {

    public NeverRepeatFragment() {
        super(Constants.NEVER_REPEAT);
    }
}
