/*
 * Holds fifteen int constants, one per name such as list or footer, all set in a single static
 * block on first use of the class.
 */
package com.evmemex.payments.paypal;

public final class R$id {
  /**
   * These fields are blank finals, so each must get exactly one assignment in the static block
   * below.
   */
  public static final int divider;

  public static final int empty_screen;

  public static final int fee_footer;

  public static final int footer;

  public static final int footer_divider;

  public static final int linked_state_cell;

  public static final int list;

  public static final int loading;

  public static final int menu_open;

  public static final int progress_bar_determinate;

  public static final int section_title;

  public static final int view_client;

  public static final int view_estimate;

  public static final int view_invoice;

  public static final int web;

  static {
    // Because the values are assigned here and not written as constant expressions, they are read
    // at run time and cannot be used as switch case labels.
    divider = 2131362372;
    empty_screen = 2131362419;
    fee_footer = 2131362475;
    footer = 2131362504;
    footer_divider = 2131362507;
    linked_state_cell = 2131362698;
    list = 2131362699;
    loading = 2131362705;
    menu_open = 2131362765;
    progress_bar_determinate = 2131363043;
    section_title = 2131363163;
    view_client = 2131363458;
    view_estimate = 2131363459;
    view_invoice = 2131363460;
    web = 2131363472;
  }
}
