/*
 * Each call to getPreferenceManager makes a new wrapper over the same default SharedPreferences,
 * so separate instances see the same data. Every write goes through apply, which updates memory at
 * once and saves to disk in the background, so a read right after a write already sees the new
 * value. A boolean array is spread over one size key plus one key per index.
 */
package com.dorvator.muhammad.dailyscheduleapp.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvator.muhammad.dailyscheduleapp.Utils.Constants;

import java.util.Set;

/**
 * The app's settings, kept in the default SharedPreferences. A missing boolean reads false, a
 * missing string "", a missing week-day set null, and a missing boolean array seven false entries.
 */
public class PreferenceManager {

    private SharedPreferences preferences;

    private PreferenceManager(Context context) {
        preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PreferenceManager getPreferenceManager(Context context) {
        return new PreferenceManager(context);
    }

    public boolean getBoolPreferences(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBoolPreferences(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getStringPreferences(String key) {
        return preferences.getString(key, "");
    }

    public void setStringPreferences(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Day numbers as Calendar.DAY_OF_WEEK strings, "1" for Sunday to "7" for Saturday.
     */
    public void saveWeekDaysNumber(String key, Set<String> weekDays) {
        // The whole set is stored under the single key and replaces any set saved there before.
        preferences.edit().putStringSet(key, weekDays).apply();
    }

    public Set<String> getWeekDaysNumber(String key) {
        // The default is null rather than an empty set, so a key that was never written can be
        // told apart from one saved empty.
        return preferences.getStringSet(key, null);
    }

    /**
     * Stored as the array's length under key_size and each entry under key_index.
     */
    public void saveBooleanArray(String key, boolean[] array) {
        SharedPreferences.Editor editor = preferences.edit();
        // For example, the key "weekDaysList" with three entries writes weekDaysList_size=3 and
        // then weekDaysList_0 to weekDaysList_2. If a shorter array is saved later, the extra
        // index keys stay in the file, but getBooleanArray stops at the saved size and never reads
        // them.
        editor.putInt(key + "_size", array.length);
        for (int i = 0; i < array.length; i++) {
            editor.putBoolean(key + "_" + i, array[i]);
        }
        editor.apply();
    }

    public boolean[] getBooleanArray(String key) {
        // With no size saved, the array has 7 entries. Any index whose key is missing reads false,
        // so an unsaved key gives seven false values.
        boolean[] array = new boolean[preferences.getInt(key + "_size", 7)];
        for (int i = 0; i < array.length; i++) {
            array[i] = preferences.getBoolean(key + "_" + i, false);
        }
        return array;
    }

    public boolean isCategoryDetailShow() {
        return preferences.getBoolean(Constants.SHOW_CATEGORY_DETAIL, false);
    }

    public void showCategoryDetail(boolean show) {
        preferences.edit().putBoolean(Constants.SHOW_CATEGORY_DETAIL, show).apply();
    }
}
