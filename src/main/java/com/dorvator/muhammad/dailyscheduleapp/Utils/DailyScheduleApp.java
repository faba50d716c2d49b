package com.dorvator.muhammad.dailyscheduleapp.Utils;

import android.app.Application;

import com.dorvator.muhammad.dailyscheduleapp.managers.PreferenceManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class DailyScheduleApp extends Application {

    private static DailyScheduleApp myApp;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so getMyApp returns this instance to anything that runs later; it returns null
        // before onCreate.
        myApp = this;

        // Initiating DailyScheduleApp in English
        Locale locale = new Locale("en");
        Locale.setDefault(locale);


        // Adding Realm Configuration
        RealmConfiguration config = new RealmConfiguration.Builder(this)
                .name("lifeManager.realm")
                .build();
        // Realm.getDefaultInstance() opens "lifeManager.realm" from here on.
        Realm.setDefaultConfiguration(config);

        // Setting Week days on First Run
        if (!PreferenceManager.getPreferenceManager(this).getBoolPreferences(Constants.IS_WEEK_DAYS_SET)) {
            // Setting Always selected Days
            Set<String> weekDaysList = new HashSet<String>();
            // The set and the array must agree: array positions 1 to 5 are true, and each matches
            // the number one higher (2 to 6).
            weekDaysList.add("2");
            weekDaysList.add("3");
            weekDaysList.add("4");
            weekDaysList.add("5");
            weekDaysList.add("6");
            PreferenceManager.getPreferenceManager(this).saveWeekDaysNumber(Constants.WEEK_DAYS_NUMBER, weekDaysList);
            PreferenceManager.getPreferenceManager(this).saveBooleanArray(Constants.WEEK_DAYS_LIST, new boolean[]{false, true, true, true, true, true, false});
            PreferenceManager.getPreferenceManager(this).setBoolPreferences(Constants.IS_WEEK_DAYS_SET, true);
        }

    }

    public static synchronized DailyScheduleApp getMyApp() {
        return myApp;
    }
    
}
