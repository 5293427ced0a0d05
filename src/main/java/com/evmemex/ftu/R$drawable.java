/*
 * Maps seven drawable names to int identifiers, held as blank static finals that the static
 * initializer below fills in.
 */
package com.evmemex.ftu;

public final class R$drawable {
  public static final int ic_arrow_back_black_24dp;

  public static final int ic_check_black_24dp;

  public static final int ic_chevron_down;

  public static final int ic_clear_field;

  public static final int ic_close_black_24dp;

  public static final int ic_error;

  public static final int ic_welcome_background;

  static {
    // Values rise in declaration order but with gaps, such as from 2131230985 to 2131230991.
    ic_arrow_back_black_24dp = 2131230943;
    ic_check_black_24dp = 2131230984;
    ic_chevron_down = 2131230985;
    ic_clear_field = 2131230991;
    ic_close_black_24dp = 2131230992;
    ic_error = 2131231025;
    ic_welcome_background = 2131231282;
  }
}
