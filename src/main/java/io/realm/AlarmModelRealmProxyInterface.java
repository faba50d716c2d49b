/*
 * Declares a realmGet$ and realmSet$ pair for each field of an alarm record. The fields are its
 * position, its time, an optional custom message, flags for active, vibrate, play-sound and
 * popup-window behaviour, and the title and URI of the alarm tone.
 */
package io.realm;

public interface AlarmModelRealmProxyInterface {
    public int realmGet$alarmPosition();
    public void realmSet$alarmPosition(int value);
    /**
     * A boxed Long, so the time can be null, unlike the int and boolean fields here.
     */
    public Long realmGet$ALARM_TIME();
    public void realmSet$ALARM_TIME(Long value);
    public boolean realmGet$IS_CUSTOM_MSG();
    public void realmSet$IS_CUSTOM_MSG(boolean value);
    public String realmGet$CUSTOM_MSG();
    public void realmSet$CUSTOM_MSG(String value);
    public boolean realmGet$IS_ACTIVE();
    public void realmSet$IS_ACTIVE(boolean value);
    public boolean realmGet$IS_VIBRATE();
    public void realmSet$IS_VIBRATE(boolean value);
    public boolean realmGet$IS_PLAY_SOUND();
    public void realmSet$IS_PLAY_SOUND(boolean value);
    public String realmGet$ALARM_TONE_TITLE();
    public void realmSet$ALARM_TONE_TITLE(String value);
    public String realmGet$ALARM_TONE_URI();
    public void realmSet$ALARM_TONE_URI(String value);
    public boolean realmGet$IS_POPUP_WINDOW();
    public void realmSet$IS_POPUP_WINDOW(boolean value);
}
