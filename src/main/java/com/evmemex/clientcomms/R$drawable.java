/*
 * Holds the int resource ids of two drawables as compile-time constants.
 */
package com.evmemex.clientcomms;

public final class R$drawable {
  public static final int ic_close_black_24dp = 2131230992;

  public static final int ic_pdf = 2131231164;
}
