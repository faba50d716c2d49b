/*
 * Realm record that ties a task ID to a list of Day objects. The ID-taking constructor starts with
 * an empty list, while the no-argument constructor Realm uses leaves the list null until it is
 * set.
 */
package com.dorvator.muhammad.lifemanager.realm_db_models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TaskObject extends RealmObject {
    @PrimaryKey
    private Long taskId;
    private  RealmList<Day>daysList;
    public TaskObject() {
    }

    public TaskObject(Long taskId) {
        this.taskId = taskId;
        // Gives new unmanaged objects a non-null list, so callers can add days right away.
        this.daysList=new RealmList<>();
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
