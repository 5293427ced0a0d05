/*
 * Exposes a single string resource id as a static final int constant.
 */
package com.evmemex.compose.common;

public final class R$string {
  public static final int loading_dot_dot_dot = 2131888027;
}
