/*
 * Takes the title, description and priority from the TaskModel linked to the status row and the
 * type from the row itself, and formats the row's time once with GeneralFunctions' time format.
 */
package com.dorvator.muhammad.dailyscheduleapp.realm_db_models;

import com.dorvator.muhammad.dailyscheduleapp.Utils.GeneralFunctions;

import java.util.Date;

/**
 * A plain copy of one TaskStatus row and its task, for the widget rows. It holds values only, so it
 * can be read on any thread after the Realm it came from is gone.
 */
public class TaskStatusModel {

    private String title;
    private String desc;
    private String time;
    private String type;
    private String priority;

    public TaskStatusModel(TaskStatus status) {
        this.title = status.getTaskModel().getTASK_TITLE();
        this.desc = status.getTaskModel().getTASK_DESCRIPTION();
        // The time becomes text here, so getTime returns the formatted string and not
        // milliseconds.
        this.time = GeneralFunctions.getTimeFormat().format(new Date(status.getTask_time()));
        this.type = status.getTask_type();
        this.priority = status.getTaskModel().getTASK_PRIORITY();
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getPriority() {
        return priority;
    }
}
