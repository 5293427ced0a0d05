/*
 * Integer IDs for Roboto font resources in regular, light and medium weights.
 */
package com.evmemex.rebar.styles;

public final class R$font {
  public static final int roboto = 2131296260;

  public static final int roboto_light = 2131296261;

  public static final int roboto_medium = 2131296262;
}
