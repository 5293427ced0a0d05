/*
 * Holds three int constants, one per field name, each assigned once when the class first
 * initializes.
 */
package com.evmemex.payments.paypal;

public final class R$layout {
  public static final int include_paypal_settings_account;

  public static final int page_paypal_onboarding;

  public static final int page_paypal_settings;

  static {
    include_paypal_settings_account = 2131558589;
    page_paypal_onboarding = 2131558877;
    page_paypal_settings = 2131558878;
  }
}
