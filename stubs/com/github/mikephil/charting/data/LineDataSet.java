/*
 * Stand-in for MPAndroidChart (not served): keeps and plainly draws the data, nothing more.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;

public class LineDataSet {

    // A copy: callers refill their own list (from worker threads) after handing it over.
    private final ArrayList<Entry> entries;
    private final String label;
    private int[] colors = {Color.GRAY};
    /**
     * Stored only, so lines stay straight; in MPAndroidChart it draws cubic curves.
     */
    private boolean drawCubic;

    public LineDataSet(ArrayList<Entry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setDrawCubic(boolean drawCubic) {
        this.drawCubic = drawCubic;
    }

    public ArrayList<Entry> getEntries() {
        return entries;
    }

    public int[] getColors() {
        return colors;
    }
}
