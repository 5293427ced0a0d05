/*
 * Holds one int identifier, assigned in the static initializer below.
 */
package com.evmemex.ftu;

public final class R$raw {
  public static final int i2g_money_celebration;

  static {
    i2g_money_celebration = 2131820548;
  }
}
