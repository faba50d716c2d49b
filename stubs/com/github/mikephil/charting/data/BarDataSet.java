/*
 * Stand-in for MPAndroidChart (not served): keeps and plainly draws the data, nothing more.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;

public class BarDataSet {

    // A copy: callers refill their own list (from worker threads) after handing it over.
    private final ArrayList<BarEntry> entries;
    /**
     * Stored only; MPAndroidChart shows it in the legend.
     */
    private final String label;
    private int[] colors = {Color.GRAY};

    public BarDataSet(ArrayList<BarEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public ArrayList<BarEntry> getEntries() {
        return entries;
    }

    public int[] getColors() {
        return colors;
    }
}
