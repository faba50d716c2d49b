/*
 * Stand-in for MPAndroidChart (not served): keeps and plainly draws the data, nothing more.
 */
package com.github.mikephil.charting.data;

public class Entry {

    private final float val;
    /**
     * No getter here, unlike MPAndroidChart's getXIndex().
     */
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }
}
