/*
 * Realm record for a task's status at one moment, keyed by task_time rather than task_id, so one
 * task can have many status rows. Each row may also carry the task type and a link to its
 * TaskModel.
 */
package com.dorvator.muhammad.lifemanager.realm_db_models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class TaskStatus extends RealmObject {

    public TaskStatus() {
    }

    /**
     * Sets only the ID and status; task_time, the primary key, stays null until setTask_time is
     * called.
     */
    public TaskStatus(Long task_id, String taskStatus) {
        this.task_id = task_id;
        this.taskStatus = taskStatus;
    }

   /**
    * Using the time as the key means two statuses saved with the same time clash, even for
    * different tasks.
    */
   @PrimaryKey
    private Long task_time;

    private Long task_id;
    private String task_type;
    private String taskStatus;
    private TaskModel taskModel;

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
