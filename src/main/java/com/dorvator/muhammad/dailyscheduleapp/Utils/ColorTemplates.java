/*
 * Extends the charting library's ColorTemplate with a bar chart palette built from hex strings.
 */
package com.dorvator.muhammad.dailyscheduleapp.Utils;

import android.graphics.Color;

import com.github.mikephil.charting.utils.ColorTemplate;

public class ColorTemplates extends ColorTemplate{

        // Custom Color Representation
    public static final int[] BAR_CHART_COLORS = {
            rgb("#80E6403A"), //-- Red--
            rgb("#80FFB805"), //-- Yellow--
            rgb("#8000B200"), //-- Green--
            rgb("#AAB805"), //-- Yellow--
            rgb("#BB8B50"), //-- Brown--
            rgb("#00CCCC"), //-- Blue--
            rgb("#DDB805"), //-- Gold--
    };

    /**
     * Parses the hex as a long, keeps only the low 24 bits and drops any alpha, so the result is
     * fully opaque: "#80E6403A" gives red 0xE6, green 0x40 and blue 0x3A.
     */
    public static int rgb(String hex) {
            int color = (int) Long.parseLong(hex.replace("#", ""), 16);
            int r = (color >> 16) & 0xFF;
            int g = (color >> 8) & 0xFF;
            int b = (color >> 0) & 0xFF;
            return Color.rgb(r, g, b);
    }

}
