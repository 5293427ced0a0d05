// Stand-in for MPAndroidChart v3.0 (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.components;

/** The axis along the entries' x values. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
