/*
 * Holds resource IDs for sizes such as margins, radii and elevation; each int is an ID, so code
 * must resolve it through Resources, for example getDimensionPixelSize, to get pixels.
 */
package com.evmemex.rebar.ui;

public final class R$dimen {
    public static final int card_elevation = 2131165298;

    public static final int card_radius = 2131165305;

    public static final int cell_min_height = 2131165313;

    public static final int cell_min_subline_height = 2131165314;

    public static final int default_margin = 2131165382;

    public static final int default_margin_plus_half = 2131165385;

    public static final int icon_size = 2131165460;

    public static final int label_bg_corner_radius = 2131165466;

    public static final int label_bg_stroke_width = 2131165467;
}
