/*
 * Holds the int id of one string resource as a compile-time constant.
 */
package com.evmemex.compose;

public final class R$string {
  public static final int offline_state_snackbar_title = 2131888435;
}
