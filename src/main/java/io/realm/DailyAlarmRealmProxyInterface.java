/*
 * Getter and setter pairs for a named alarm: its name and its time as a nullable Long.
 */
package io.realm;

public interface DailyAlarmRealmProxyInterface {
    public String realmGet$alarmName();
    public void realmSet$alarmName(String value);
    public Long realmGet$alarmTime();
    public void realmSet$alarmTime(Long value);
}
