/*
 * Stand-in for MPAndroidChart (not served): keeps and plainly draws the data, nothing more.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
