/*
 * Realm-persisted task record keyed by TASK_ID. Title, description, type, priority, date, weekday
 * and update date are plain strings; the time is a nullable Long and ALTERNATE_DATE a primitive
 * int. It can link to one AlarmModel object stored in Realm, and every getter and setter reads or
 * writes its field directly.
 */
package com.dorvator.muhammad.lifemanager.realm_db_models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

@RealmClass
public class TaskModel extends RealmObject {

    /**
     * Primary key: Realm refuses to insert a second object with an existing TASK_ID unless the
     * write is an explicit update.
     */
    @PrimaryKey
    private Long TASK_ID;
    /**
     * Realm rejects a null title when the object is written, so the title must be set before
     * saving.
     */
    @Required
    private String TASK_TITLE;
    private String TASK_DESCRIPTION;
    private String TASK_TYPE;
    private String TASK_PRIORITY;
    /**
     * Dates are stored as text, so any ordering or comparison depends on how callers format them.
     */
    private String TASK_DATE;
    private String TASK_WeekDAY;
    private String UPDATED_DATE;
    /**
     * Boxed Long, so an unset time stays null rather than 0.
     */
    private Long TASK_TIME;
    /**
     * Primitive int, so it reads as 0 until a caller sets it.
     */
    private int ALTERNATE_DATE;
    /**
     * Link to another Realm object; deleting this task does not by itself delete the linked alarm.
     */
    private AlarmModel alarmModel;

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
}
