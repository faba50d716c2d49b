/*
 * Stand-in for MPAndroidChart (not served): keeps and plainly draws the data, nothing more.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class BarData {

    /**
     * Stored but never read; MPAndroidChart draws these as x-axis labels.
     */
    private final ArrayList<String> xVals;
    private final BarDataSet dataSet;

    public BarData(ArrayList<String> xVals, BarDataSet dataSet) {
        this.xVals = new ArrayList<>(xVals);
        this.dataSet = dataSet;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }
}
