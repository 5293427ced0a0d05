/*
 * Resource IDs for two chart bar colors; resolve them first, as they are not ARGB values.
 */
package com.evmemex.rebar.ui;

public final class R$color {
    public static final int dashboard_chart_bar_color = 2131099772;

    public static final int dashboard_chart_highlighted_bar_color = 2131099773;
}
