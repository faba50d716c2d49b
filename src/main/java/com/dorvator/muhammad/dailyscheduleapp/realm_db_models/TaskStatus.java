/*
 * Realm record for a status string attached to a task, which also keeps the task id, a task type
 * and an optional link to the TaskModel itself. The fields are plain, with getters and setters and
 * no logic of their own.
 */
package com.dorvator.muhammad.dailyscheduleapp.realm_db_models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class TaskStatus extends RealmObject {

    private TaskModel taskModel;

    /**
     * The key is task_time rather than task_id. Two statuses with the same time value therefore
     * cannot coexist even for different tasks, while one task may hold several statuses at
     * different times.
     */
    @PrimaryKey
    private Long task_time;
    private String taskStatus;
    private Long task_id;
    private String task_type;

    public TaskStatus() {
    }

    /**
     * This constructor leaves task_time, the primary key, null, so it must be set with
     * setTask_time when more than one record is stored.
     */
    public TaskStatus(Long task_id, String taskStatus) {
        this.task_id = task_id;
        this.taskStatus = taskStatus;
    }


    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public Long getTask_id() {
        return task_id;
    }

    public void setTask_id(Long task_id) {
        this.task_id = task_id;
    }

    public Long getTask_time() {
        return task_time;
    }

    public void setTask_time(Long task_time) {
        this.task_time = task_time;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public TaskModel getTaskModel() {
        return taskModel;
    }

    public void setTaskModel(TaskModel taskModel) {
        this.taskModel = taskModel;
    }

}
