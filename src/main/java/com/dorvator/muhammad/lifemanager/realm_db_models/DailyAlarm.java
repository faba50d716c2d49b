/*
 * Stores a named alarm and its time as a Realm record, with the name as primary key.
 */
package com.dorvator.muhammad.lifemanager.realm_db_models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class DailyAlarm extends RealmObject {

    @PrimaryKey
    private String alarmName;
    /**
     * Boxed Long, so the time reads null until setAlarmTime is called.
     */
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
