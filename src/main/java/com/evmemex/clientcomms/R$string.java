/*
 * Holds the int ids of string resources used by this package as static final compile-time
 * constants. Java copies such constants into the classes that read them, so a changed id reaches
 * those classes only once they are recompiled.
 */
package com.evmemex.clientcomms;

public final class R$string {
  public static final int composer_edit_email = 2131886673;

  public static final int composer_screen_title = 2131886674;

  public static final int composer_send_email = 2131886675;

  public static final int composer_subject_from = 2131886676;

  public static final int composer_to_view_invoice = 2131886678;

  public static final int credit_memo_label_number = 2131886718;

  public static final int document_prepare_invoice = 2131887140;

  public static final int estimate_label_number = 2131887337;

  public static final int filename_credit_memo = 2131887402;

  public static final int filename_estimate = 2131887403;

  public static final int filename_invoice = 2131887404;

  public static final int filename_purchase_order = 2131887405;

  public static final int invoice_label_number = 2131887832;

  public static final int purchase_order_label_number = 2131888642;
}
