/*
 * Realm-persisted record of one alarm's settings: flags for vibration, a popup window, a custom
 * message and sound, the message text, an active flag, the tone's URI and title, and a position
 * value. Boolean flags are read through methods named like the field, with no get prefix. copyTo
 * pulls every setting except the position from another instance into this one.
 */
package com.dorvator.muhammad.dailyscheduleapp.realm_db_models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class AlarmModel extends RealmObject {

    private boolean IS_VIBRATE;
    private boolean IS_POPUP_WINDOW;
    private boolean IS_CUSTOM_MSG;
    private boolean IS_PLAY_SOUND;
    private String CUSTOM_MSG;
    private boolean IS_ACTIVE;

    /**
     * The alarm time is the primary key, so Realm holds at most one alarm per time value, and two
     * alarms with the same Long cannot both be stored.
     */
    @PrimaryKey
    private Long ALARM_TIME;
    private String ALARM_TONE_URI;
    private String ALARM_TONE_TITLE;
    /**
     * copyTo does not copy this field, so it keeps this object's own value after a copy.
     */
    private int alarmPosition;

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

    public void setALARM_TIME(Long ALARM_TIME) {
        this.ALARM_TIME = ALARM_TIME;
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
     * Data flows from the argument into this object. Each field of alarmModel is read through its
     * accessor and written here, ALARM_TIME included, which gives this object the argument's
     * primary key value.
     */
    public void copyTo(AlarmModel alarmModel) {
        this.ALARM_TIME = alarmModel.getALARM_TIME();
        this.IS_VIBRATE = alarmModel.IS_VIBRATE();
        this.IS_POPUP_WINDOW = alarmModel.IS_POPUP_WINDOW();
        this.IS_CUSTOM_MSG = alarmModel.IS_CUSTOM_MSG();
        this.IS_PLAY_SOUND = alarmModel.IS_PLAY_SOUND();
        this.CUSTOM_MSG = alarmModel.getCUSTOM_MSG();
        this.IS_ACTIVE = alarmModel.IS_ACTIVE();
        this.ALARM_TIME = alarmModel.getALARM_TIME();
        this.ALARM_TONE_TITLE = alarmModel.getALARM_TONE_TITLE();
        this.ALARM_TONE_URI = alarmModel.getALARM_TONE_URI();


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
