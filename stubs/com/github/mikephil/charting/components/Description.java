// Stand-in for MPAndroidChart v3.0 (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.components;

/** Text drawn in the chart's bottom right corner. */
public class Description extends ComponentBase {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
