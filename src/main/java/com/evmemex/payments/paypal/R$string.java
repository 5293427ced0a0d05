/*
 * Maps each field name below to a fixed int value that other code reads by name. The class is
 * final and declares only static members, so it is used only through these fields. All
 * thirty-three fields are assigned together in one static block the first time the class
 * initializes, and the values rise in the same order as the names.
 */
package com.evmemex.payments.paypal;

public final class R$string {
  /**
   * Every field is a blank final, so the compiler requires exactly one assignment to it in the
   * static block below; adding a field here without an assignment there, or assigning one twice,
   * is a compile error.
   */
  public static final int offline_state_snackbar_generic_message;

  public static final int offline_state_snackbar_title;

  public static final int settings_payment_options_off;

  public static final int settings_payment_options_on;

  public static final int settings_payment_options_paypal_action_in_progress;

  public static final int settings_payment_options_paypal_action_restricted;

  public static final int settings_payment_options_paypal_action_setup;

  public static final int settings_payment_options_paypal_action_verify_email;

  public static final int settings_payment_options_paypal_description_in_progress;

  public static final int settings_payment_options_paypal_description_restricted;

  public static final int settings_payment_options_paypal_description_verify_email;

  public static final int settings_paypal_accept_paypal;

  public static final int settings_paypal_additional_sub_header;

  public static final int settings_paypal_additional_unlink_dialog_body;

  public static final int settings_paypal_additional_unlink_dialog_cancel;

  public static final int settings_paypal_additional_unlink_dialog_title;

  public static final int settings_paypal_additional_unlink_dialog_unlink;

  public static final int settings_paypal_empty_email_description;

  public static final int settings_paypal_empty_email_footer_contact_paypal;

  public static final int settings_paypal_empty_email_footer_description;

  public static final int settings_paypal_empty_email_footer_title;

  public static final int settings_paypal_empty_email_title;

  public static final int settings_paypal_empty_restricted_button;

  public static final int settings_paypal_empty_restricted_description;

  public static final int settings_paypal_empty_restricted_title;

  public static final int settings_paypal_empty_transaction_title;

  public static final int settings_paypal_transaction_fee_action;

  public static final int settings_paypal_transaction_fee_description;

  public static final int settings_paypal_transaction_fee_title;

  public static final int settings_paypal_transaction_payment;

  public static final int settings_paypal_transaction_refunded;

  public static final int settings_paypal_transaction_statement;

  public static final int toolbar_title_paypal;

  public static final int toolbar_title_paypal_onboarding;

  static {
    // Because these assignments run in an initializer rather than being constant expressions, the
    // values are not compile-time constants. Other classes read them at run time instead of
    // copying them in, and none of them can be used as a switch case label. The order of the
    // assignments does not matter, since nothing in the block reads a field.
    offline_state_snackbar_generic_message = 2131888430;
    offline_state_snackbar_title = 2131888435;
    // The settings_payment_options group runs in ascending order, from 2131889013 for
    // settings_payment_options_off to 2131889023 for
    // settings_payment_options_paypal_description_verify_email.
    settings_payment_options_off = 2131889013;
    settings_payment_options_on = 2131889014;
    settings_payment_options_paypal_action_in_progress = 2131889017;
    settings_payment_options_paypal_action_restricted = 2131889018;
    settings_payment_options_paypal_action_setup = 2131889019;
    settings_payment_options_paypal_action_verify_email = 2131889020;
    settings_payment_options_paypal_description_in_progress = 2131889021;
    settings_payment_options_paypal_description_restricted = 2131889022;
    settings_payment_options_paypal_description_verify_email = 2131889023;
    // The settings_paypal group continues upward, from 2131889050 here to 2131889081 for
    // settings_paypal_transaction_statement.
    settings_paypal_accept_paypal = 2131889050;
    settings_paypal_additional_sub_header = 2131889053;
    settings_paypal_additional_unlink_dialog_body = 2131889056;
    settings_paypal_additional_unlink_dialog_cancel = 2131889057;
    settings_paypal_additional_unlink_dialog_title = 2131889058;
    settings_paypal_additional_unlink_dialog_unlink = 2131889059;
    settings_paypal_empty_email_description = 2131889062;
    settings_paypal_empty_email_footer_contact_paypal = 2131889063;
    settings_paypal_empty_email_footer_description = 2131889064;
    settings_paypal_empty_email_footer_title = 2131889065;
    settings_paypal_empty_email_title = 2131889066;
    settings_paypal_empty_restricted_button = 2131889067;
    settings_paypal_empty_restricted_description = 2131889068;
    settings_paypal_empty_restricted_title = 2131889069;
    settings_paypal_empty_transaction_title = 2131889070;
    settings_paypal_transaction_fee_action = 2131889075;
    settings_paypal_transaction_fee_description = 2131889076;
    settings_paypal_transaction_fee_title = 2131889077;
    settings_paypal_transaction_payment = 2131889079;
    settings_paypal_transaction_refunded = 2131889080;
    settings_paypal_transaction_statement = 2131889081;
    // The two toolbar values are the highest in the class and are consecutive, 2131889409 and
    // 2131889410.
    toolbar_title_paypal = 2131889409;
    toolbar_title_paypal_onboarding = 2131889410;
  }
}
