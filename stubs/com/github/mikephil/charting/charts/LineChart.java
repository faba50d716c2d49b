/*
 * Stand-in for MPAndroidChart (not served): keeps and plainly draws the data, nothing more.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

public class LineChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String description;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;

    public LineChart(Context context) {
        super(context);
        paint.setStrokeWidth(4);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * This only redraws; MPAndroidChart's animateY animates the line over the duration.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    /**
     * Only straight segments are drawn, with no axes, labels or description as MPAndroidChart
     * draws them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet().getEntries().size() < 2) {
            return;
        }
        List<Entry> entries = data.getDataSet().getEntries();
        int[] colors = data.getDataSet().getColors();
        float max = 0;
        for (Entry entry : entries) {
            max = Math.max(max, entry.getVal());
        }
        float step = (float) getWidth() / (entries.size() - 1);
        for (int i = 1; i < entries.size(); i++) {
            paint.setColor(colors[(i - 1) % colors.length]);
            canvas.drawLine((i - 1) * step, y(entries.get(i - 1), max), i * step, y(entries.get(i), max), paint);
        }
    }

    private float y(Entry entry, float max) {
        return max > 0 ? getHeight() * (1 - entry.getVal() / max) : getHeight();
    }
}
