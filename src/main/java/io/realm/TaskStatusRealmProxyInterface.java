/*
 * Getter and setter pairs for one task's status entry: its time, id, repeat type, status text and
 * the TaskModel it refers to.
 */
package io.realm;

import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskModel;

public interface TaskStatusRealmProxyInterface {
    public Long realmGet$task_time();
    public void realmSet$task_time(Long value);
    public Long realmGet$task_id();
    public void realmSet$task_id(Long value);
    public String realmGet$task_type();
    public void realmSet$task_type(String value);
    /**
     * Entries whose value equals "Completed" are left out of the widget list.
     */
    public String realmGet$taskStatus();
    public void realmSet$taskStatus(String value);
    public TaskModel realmGet$taskModel();
    public void realmSet$taskModel(TaskModel value);
}
