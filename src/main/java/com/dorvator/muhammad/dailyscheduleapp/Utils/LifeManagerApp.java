/*
 * Sets up the process at start. It stores itself for static access, makes English the default
 * locale and names the default Realm database file. While the IS_WEEK_DAYS_SET preference reads
 * false, it also saves default working days in two forms.
 */
package com.dorvator.muhammad.dailyscheduleapp.Utils;

import android.app.Application;

import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class LifeManagerApp extends Application {

    private static LifeManagerApp myApp;

    @Override
    public void onCreate() {
        super.onCreate();

        // getMyApp returns null until this line has run.
        myApp = this;

        // Initiating LifeManagerApp in English
        Locale locale = new Locale("en");
        Locale.setDefault(locale);


        // Adding Realm Configuration
        RealmConfiguration config = new RealmConfiguration.Builder(this)
                .name("lifeManager.realm")
                .build();
        // Later default Realm instances open lifeManager.realm with this configuration.
        Realm.setDefaultConfiguration(config);

        // Setting Week days on First Run
        if (!PreferenceManager.getPreferenceManager(this).getBoolPreferences(Constants.IS_WEEK_DAYS_SET)) {
            // Setting Always selected Days
            Set<String> weekDaysList = new HashSet<String>();
            // Numbers 2 to 6 in this set and indexes 1 to 5 of the seven-entry array below name
            // the same days, each number one above its index, so a change to one must be made to
            // the other.
            weekDaysList.add("2");
            weekDaysList.add("3");
            weekDaysList.add("4");
            weekDaysList.add("5");
            weekDaysList.add("6");
            PreferenceManager.getPreferenceManager(this).saveWeekDaysNumber(Constants.WEEK_DAYS_NUMBER, weekDaysList);
            PreferenceManager.getPreferenceManager(this).saveBooleanArray(Constants.WEEK_DAYS_LIST, new boolean[]{false, true, true, true, true, true, false});
        }

    }

    public static synchronized LifeManagerApp getMyApp() {
        return myApp;
    }
    
}
