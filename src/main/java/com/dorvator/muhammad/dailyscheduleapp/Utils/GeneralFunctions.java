/*
 * Provides shared formatters for a 12-hour time with an AM/PM marker, a day, month-name and year
 * date, and a short weekday name such as "Mon".
 */
package com.dorvator.muhammad.dailyscheduleapp.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class GeneralFunctions {

    private static DateFormat timeFormat = new SimpleDateFormat("hh:mm a");
    private static DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    /**
     * Fixed to English; the two formatters above take whatever default locale is set when the
     * class loads.
     */
    private static DateFormat dayFormat = new SimpleDateFormat("EE", Locale.ENGLISH);

    public static DateFormat getTimeFormat() {
        return timeFormat;
    }

    public static DateFormat getDateFormat() {
        return dateFormat;
    }

    public static DateFormat getDayFormat() {
        return dayFormat;
    }
}
