/*
 * Holds two int constants, each assigned exactly once when the class first initializes.
 */
package com.evmemex.logging;

public final class R$string {
  public static final int datadog_application_id;

  public static final int datadog_client_token;

  static {
    datadog_application_id = 2131886749;
    datadog_client_token = 2131886750;
  }
}
