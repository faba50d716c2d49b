/*
 * Realm-stored record for one scheduled task, made only of getter and setter pairs over private
 * fields with no logic of their own. MyAlarmService finds a task by matching the long from an
 * alarm intent against TASK_ID. It then reads the title, description, time, type, priority and the
 * linked AlarmModel from the record it finds.
 */
package com.dorvator.muhammad.dailyscheduleapp.realm_db_models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

@RealmClass
public class TaskModel extends RealmObject {

    public AlarmModel getAlarmModel() {
        return alarmModel;
    }

    public void setAlarmModel(AlarmModel alarmModel) {
        this.alarmModel = alarmModel;
    }

    public int getALTERNATE_DATE() {
        return ALTERNATE_DATE;
    }

    public void setALTERNATE_DATE(int ALTERNATE_DATE) {
        this.ALTERNATE_DATE = ALTERNATE_DATE;
    }

    public Long getTASK_TIME() {
        return TASK_TIME;
    }

    public void setTASK_TIME(Long TASK_TIME) {
        this.TASK_TIME = TASK_TIME;
    }

    public String getTASK_WeekDAY() {
        return TASK_WeekDAY;
    }

    public void setTASK_WeekDAY(String TASK_WeekDAY) {
        this.TASK_WeekDAY = TASK_WeekDAY;
    }

    public String getTASK_DATE() {
        return TASK_DATE;
    }

    public void setTASK_DATE(String TASK_DATE) {
        this.TASK_DATE = TASK_DATE;
    }

    public String getTASK_PRIORITY() {
        return TASK_PRIORITY;
    }

    public void setTASK_PRIORITY(String TASK_PRIORITY) {
        this.TASK_PRIORITY = TASK_PRIORITY;
    }

    public String getTASK_TYPE() {
        return TASK_TYPE;
    }

    public void setTASK_TYPE(String TASK_TYPE) {
        this.TASK_TYPE = TASK_TYPE;
    }

    public String getTASK_DESCRIPTION() {
        return TASK_DESCRIPTION;
    }

    public void setTASK_DESCRIPTION(String TASK_DESCRIPTION) {
        this.TASK_DESCRIPTION = TASK_DESCRIPTION;
    }

    public String getTASK_TITLE() {
        return TASK_TITLE;
    }

    public void setTASK_TITLE(String TASK_TITLE) {
        this.TASK_TITLE = TASK_TITLE;
    }

    public Long getTASK_ID() {
        return TASK_ID;
    }

    public void setTASK_ID(Long TASK_ID) {
        this.TASK_ID = TASK_ID;
    }

    public String getUPDATED_DATE() {
        return UPDATED_DATE;
    }

    public void setUPDATED_DATE(String UPDATED_DATE) {
        this.UPDATED_DATE = UPDATED_DATE;
    }

    /**
     * As the Realm primary key, each TASK_ID must be unique in the table. The field name is also
     * the string that queries use, as in equalTo("TASK_ID", ...), so renaming the field breaks
     * those lookups.
     */
    @PrimaryKey
    private Long TASK_ID;

    @Required
    private String TASK_TITLE;
    private String TASK_DESCRIPTION,TASK_TYPE,TASK_PRIORITY;
    private String TASK_DATE;
    private String TASK_WeekDAY;
    private Long TASK_TIME;
    /**
     * This is a primitive int, so it defaults to 0 and can never be null, unlike the boxed Long
     * fields.
     */
    private int ALTERNATE_DATE;
    /**
     * This link to another Realm object may be null, and MyAlarmService checks for that before
     * reading alarm settings from it.
     */
    private AlarmModel alarmModel;
    private String UPDATED_DATE;

}
