/*
 * Holds one int constant, assigned once by the static initializer.
 */
package com.evmemex.payments.paypal;

public final class R$dimen {
  public static final int list_item_height;

  static {
    list_item_height = 2131165475;
  }
}
