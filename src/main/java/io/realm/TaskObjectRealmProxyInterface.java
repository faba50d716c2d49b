/*
 * Getter and setter pairs linking a nullable Long task id to a RealmList of Day records.
 */
package io.realm;

import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.Day;

public interface TaskObjectRealmProxyInterface {
    public Long realmGet$taskId();
    public void realmSet$taskId(Long value);
    public RealmList<Day> realmGet$daysList();
    public void realmSet$daysList(RealmList<Day> value);
}
