/*
 * Holds resource IDs for backgrounds and icons, which callers turn into Drawable objects through
 * Resources or ContextCompat before setting them on a view.
 */
package com.evmemex.rebar.ui;

public final class R$drawable {
    public static final int bg_primary_rounded_selectable = 2131230849;

    public static final int bg_row_flat_no_border = 2131230857;

    public static final int ic_alert32 = 2131230941;

    public static final int ic_baseline_keyboard_arrow_down_24 = 2131230959;

    public static final int ic_delete_black_24dp = 2131231002;

    public static final int ic_info32 = 2131231037;
}
