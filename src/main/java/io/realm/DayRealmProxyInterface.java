/*
 * A single getter and setter pair for a day's date, held as text.
 */
package io.realm;

public interface DayRealmProxyInterface {
    public String realmGet$date();
    public void realmSet$date(String value);
}
