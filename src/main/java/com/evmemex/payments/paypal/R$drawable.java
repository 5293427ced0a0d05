/*
 * Holds six int constants, one per field name, assigned together when the class first initializes.
 */
package com.evmemex.payments.paypal;

public final class R$drawable {
  public static final int ic_empty_paypal_restricted;

  public static final int ic_logo_paypal_34_24;

  public static final int ic_logo_paypal_v2;

  public static final int ic_pictogram_paypal_email_empty_state;

  public static final int ic_pictogram_paypal_transaction_empty_state;

  public static final int ic_unlink;

  static {
    // Each final must be assigned exactly once in this block, and the values ascend with the
    // names.
    ic_empty_paypal_restricted = 2131231024;
    ic_logo_paypal_34_24 = 2131231106;
    ic_logo_paypal_v2 = 2131231109;
    ic_pictogram_paypal_email_empty_state = 2131231209;
    ic_pictogram_paypal_transaction_empty_state = 2131231210;
    ic_unlink = 2131231277;
  }
}
