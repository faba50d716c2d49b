/*
 * Realm record that pairs a task id, used as its primary key, with a list of Day objects, exposed
 * through plain getters and setters.
 */
package com.dorvator.muhammad.dailyscheduleapp.realm_db_models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TaskObject extends RealmObject {

    @PrimaryKey
    private Long taskId;

    private RealmList<Day> daysList;

    public TaskObject() {
    }

    /**
     * Only this constructor creates the list; the no-argument one leaves daysList null until
     * setDaysList or Realm fills it.
     */
    public TaskObject(Long id) {
        this.taskId = id;
        daysList = new RealmList<>();
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public RealmList<Day> getDaysList() {
        return daysList;
    }

    public void setDaysList(RealmList<Day> daysList) {
        this.daysList = daysList;
    }
}
