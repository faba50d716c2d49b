/*
 * Stand-in for MPAndroidChart (not served): keeps and plainly draws the data, nothing more.
 */
package com.github.mikephil.charting.components;

/**
 * Settings are only stored; no chart here draws the legend, as MPAndroidChart does.
 */
public class Legend {

    public enum LegendPosition { BELOW_CHART_LEFT }

    public enum LegendForm { SQUARE }

    private boolean enabled = true;
    private float textSize;
    private float formSize;
    private float formToTextSpace;
    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
    private LegendForm form = LegendForm.SQUARE;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setFormSize(float formSize) {
        this.formSize = formSize;
    }

    public void setFormToTextSpace(float formToTextSpace) {
        this.formToTextSpace = formToTextSpace;
    }

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
