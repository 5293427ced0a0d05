/*
 * Holds four fixed int values, one per field name, all assigned together when the class first
 * initializes; the class has no instance state.
 */
package com.evmemex.payments.offline;

public final class R$drawable {
  public static final int ic_baseline_delete_outline_24;

  public static final int ic_baseline_keyboard_arrow_down_24;

  public static final int ic_pictogram_offline;

  public static final int ic_pictogram_today_empty_state;

  static {
    // Each blank final must be assigned exactly once here. The values rise in field order, e.g.
    // 2131230957 and then 2131230959.
    ic_baseline_delete_outline_24 = 2131230957;
    ic_baseline_keyboard_arrow_down_24 = 2131230959;
    ic_pictogram_offline = 2131231207;
    ic_pictogram_today_empty_state = 2131231227;
  }
}
