/*
 * Holds one alarm's settings as a Realm record: an on/off flag, the vibrate, popup, custom-message
 * and sound switches, the message text, the tone's URI and title, and a list position. ALARM_TIME
 * is the primary key, so each stored alarm is identified by its time value and no two records can
 * share one. copyTo fills this object from another one, field by field.
 */
package com.dorvator.muhammad.lifemanager.realm_db_models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class AlarmModel extends RealmObject {

    /*
    Variables
     */
    private String CUSTOM_MSG;
    private boolean IS_ACTIVE;
    private boolean IS_VIBRATE, IS_POPUP_WINDOW, IS_CUSTOM_MSG, IS_PLAY_SOUND;
    /**
     * Boxed Long, so it reads null until set; as the primary key its value must be unique among
     * stored alarms.
     */
    @PrimaryKey private Long ALARM_TIME;
    private String ALARM_TONE_URI, ALARM_TONE_TITLE;
    /**
     * Not part of copyTo, so copying keeps the receiver's own position.
     */
    private int alarmPosition;

    /*
    Getters and setters
     */
    public String getCUSTOM_MSG() {
        return CUSTOM_MSG;
    }

    public void setCUSTOM_MSG(String CUSTOM_MSG) {
        this.CUSTOM_MSG = CUSTOM_MSG;
    }

    public boolean IS_ACTIVE() {
        return IS_ACTIVE;
    }

    public void setIS_ACTIVE(boolean IS_ACTIVE) {
        this.IS_ACTIVE = IS_ACTIVE;
    }

    public Long getALARM_TIME() {
        return ALARM_TIME;
    }

    public void setALARM_TIME(Long alarmTime) {
        ALARM_TIME = alarmTime;
    }

    public String getALARM_TONE_URI() {
        return ALARM_TONE_URI;
    }

    public void setALARM_TONE_URI(String ALARM_TONE_URI) {
        this.ALARM_TONE_URI = ALARM_TONE_URI;
    }

    public String getALARM_TONE_TITLE() {
        return ALARM_TONE_TITLE;
    }

    public void setALARM_TONE_TITLE(String ALARM_TONE_TITLE) {
        this.ALARM_TONE_TITLE = ALARM_TONE_TITLE;
    }

    /**
     * Data flows from the argument into this object: each setting except alarmPosition is read
     * from alarm and written here, overwriting this object's values. Passing this object itself
     * leaves it unchanged.
     */
    public void copyTo(AlarmModel alarm) {
        this.ALARM_TIME = alarm.getALARM_TIME();
        this.IS_VIBRATE = alarm.IS_VIBRATE();
        this.IS_POPUP_WINDOW = alarm.IS_POPUP_WINDOW();
        this.IS_CUSTOM_MSG = alarm.IS_CUSTOM_MSG();
        this.IS_PLAY_SOUND = alarm.IS_PLAY_SOUND();
        this.CUSTOM_MSG = alarm.getCUSTOM_MSG();
        this.IS_ACTIVE = alarm.IS_ACTIVE();
        this.ALARM_TIME = alarm.getALARM_TIME();
        this.ALARM_TONE_TITLE = alarm.getALARM_TONE_TITLE();
        this.ALARM_TONE_URI = alarm.getALARM_TONE_URI();
    }

    public boolean IS_VIBRATE() {
        return IS_VIBRATE;
    }

    public void setIS_VIBRATE(boolean IS_VIBRATE) {
        this.IS_VIBRATE = IS_VIBRATE;
    }

    public boolean IS_POPUP_WINDOW() {
        return IS_POPUP_WINDOW;
    }

    public void setIS_POPUP_WINDOW(boolean IS_POPUP_WINDOW) {
        this.IS_POPUP_WINDOW = IS_POPUP_WINDOW;
    }

    public boolean IS_CUSTOM_MSG() {
        return IS_CUSTOM_MSG;
    }

    public void setIS_CUSTOM_MSG(boolean IS_CUSTOM_MSG) {
        this.IS_CUSTOM_MSG = IS_CUSTOM_MSG;
    }

    public boolean IS_PLAY_SOUND() {
        return IS_PLAY_SOUND;
    }

    public void setIS_PLAY_SOUND(boolean IS_PLAY_SOUND) {
        this.IS_PLAY_SOUND = IS_PLAY_SOUND;
    }

    public int getAlarmPosition() {
        return alarmPosition;
    }

    public void setAlarmPosition(int alarmPosition) {
        this.alarmPosition = alarmPosition;
    }
}
