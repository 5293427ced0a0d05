/*
 * Holds two int constants, paypal_setting and paypal_transaction, each set once at class
 * initialization.
 */
package com.evmemex.payments.paypal;

public final class R$menu {
  public static final int paypal_setting;

  public static final int paypal_transaction;

  static {
    paypal_setting = 2131623991;
    paypal_transaction = 2131623992;
  }
}
