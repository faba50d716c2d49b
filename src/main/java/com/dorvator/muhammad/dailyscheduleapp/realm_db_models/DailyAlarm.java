package com.dorvator.muhammad.dailyscheduleapp.realm_db_models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/*
this is a realm class for storing daily alarm.
This class will just store the name of the alarm and its time.
 */
@RealmClass
public class DailyAlarm extends RealmObject {

    /**
     * The alarm name doubles as the primary key, so two stored daily alarms cannot share a name.
     */
    @PrimaryKey
    private String alarmName;
    private Long alarmTime;

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public Long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(Long alarmTime) {
        this.alarmTime = alarmTime;
    }
}
