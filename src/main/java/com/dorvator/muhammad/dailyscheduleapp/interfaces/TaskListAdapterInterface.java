/*
 * The adapter receives the row's holder and its position, which it needs to find the swiped task
 * and update the list.
 */
package com.dorvator.muhammad.dailyscheduleapp.interfaces;

import android.support.v7.widget.RecyclerView;

/**
 * A task list adapter that is told when a row is swiped to either side.
 */
public interface TaskListAdapterInterface {

    void onItemSwipedRight(RecyclerView.ViewHolder viewHolder, int position);

    void onItemSwipedLeft(RecyclerView.ViewHolder viewHolder, int position);
}
