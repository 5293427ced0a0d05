// Stand-in for MPAndroidChart v3.0 (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.components;

/** The chart legend. This stand-in draws none; it only keeps the switch. */
public class Legend extends ComponentBase {
}
