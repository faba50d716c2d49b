/*
 * Getter and setter pairs for a task record. It holds a nullable id and time, a linked AlarmModel,
 * a title, a description, creation and update dates as text, a repeat type, an int ALTERNATE_DATE,
 * a priority and a weekday.
 */
package io.realm;

import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.AlarmModel;

public interface TaskModelRealmProxyInterface {
    public Long realmGet$TASK_ID();
    public void realmSet$TASK_ID(Long value);
    public Long realmGet$TASK_TIME();
    public void realmSet$TASK_TIME(Long value);
    public AlarmModel realmGet$alarmModel();
    public void realmSet$alarmModel(AlarmModel value);
    public String realmGet$TASK_TITLE();
    public void realmSet$TASK_TITLE(String value);
    public String realmGet$TASK_DESCRIPTION();
    public void realmSet$TASK_DESCRIPTION(String value);
    public String realmGet$TASK_DATE();
    public void realmSet$TASK_DATE(String value);
    public String realmGet$UPDATED_DATE();
    public void realmSet$UPDATED_DATE(String value);
    /**
     * The type and priority are plain strings, so this interface enforces no fixed set of values.
     */
    public String realmGet$TASK_TYPE();
    public void realmSet$TASK_TYPE(String value);
    public int realmGet$ALTERNATE_DATE();
    public void realmSet$ALTERNATE_DATE(int value);
    public String realmGet$TASK_PRIORITY();
    public void realmSet$TASK_PRIORITY(String value);
    public String realmGet$TASK_WeekDAY();
    public void realmSet$TASK_WeekDAY(String value);
}
