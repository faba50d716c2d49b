/*
 * Realm record holding only a date string as its primary key. Realm uses the empty constructor;
 * callers can use the one that takes the key.
 */
package com.dorvator.muhammad.dailyscheduleapp.realm_db_models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Day extends RealmObject {

    @PrimaryKey
    private String date;

    public Day(){

    }

    public Day(String date){
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }


}
