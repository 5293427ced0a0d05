/*
 * Maps each field name below to a fixed int value that other code reads by name. The class is
 * final and has only static members, so it cannot be subclassed and is used only through its
 * fields. All of those fields are set together in one static block the first time the class
 * initializes.
 */
package com.evmemex.payments.offline;

public final class R$string {
  /**
   * Every field here is a blank final, so the compiler requires the static block below to assign
   * it exactly once; a field added without a matching assignment there will not compile.
   */
  public static final int add_other_payment_methods_title;

  public static final int cpo_delete_payment_method;

  public static final int deposit_is_already_paid;

  public static final int deposit_payment_method_title;

  public static final int deposit_payment_methods_back;

  public static final int dialog_button_cancel;

  public static final int dialog_button_discard_changes;

  public static final int dialog_button_positive;

  public static final int dialog_button_remove;

  public static final int dialog_converting_to_invoice_title;

  public static final int dialog_delete_payment_method;

  public static final int dialog_save_payment_method;

  public static final int dialog_title_loading;

  public static final int document_deposit_dialog_positive_button;

  public static final int document_deposit_payment_disabled_alert;

  public static final int edit_other_payment_methods_title;

  public static final int edit_payment_menu_item_save;

  public static final int error_mark_deposit_as_paid;

  public static final int mark_as_paid_action_done;

  public static final int mark_as_paid_action_offline;

  public static final int mark_as_paid_action_paid_by;

  public static final int mark_as_paid_action_title;

  public static final int mark_as_paid_date_picker_hint;

  public static final int other_payment_methods_back;

  public static final int other_payment_methods_footer;

  public static final int payment_methods_section_title;

  static {
    // These values come from an initializer rather than from constant expressions, so they are not
    // compile-time constants. Other classes read them at run time instead of inlining them, and
    // they cannot serve as switch case labels.
    add_other_payment_methods_title = 2131886173;
    cpo_delete_payment_method = 2131886705;
    deposit_is_already_paid = 2131886819;
    deposit_payment_method_title = 2131886827;
    deposit_payment_methods_back = 2131886828;
    dialog_button_cancel = 2131886844;
    dialog_button_discard_changes = 2131886845;
    dialog_button_positive = 2131886846;
    dialog_button_remove = 2131886847;
    dialog_converting_to_invoice_title = 2131886848;
    dialog_delete_payment_method = 2131886849;
    dialog_save_payment_method = 2131886856;
    dialog_title_loading = 2131886858;
    document_deposit_dialog_positive_button = 2131887024;
    document_deposit_payment_disabled_alert = 2131887026;
    edit_other_payment_methods_title = 2131887218;
    edit_payment_menu_item_save = 2131887219;
    error_mark_deposit_as_paid = 2131887310;
    // As in the rest of the block, the values rise in the same order as the names, e.g.
    // mark_as_paid_action_done is 2131888126 and mark_as_paid_action_title is 2131888129.
    mark_as_paid_action_done = 2131888126;
    mark_as_paid_action_offline = 2131888127;
    mark_as_paid_action_paid_by = 2131888128;
    mark_as_paid_action_title = 2131888129;
    mark_as_paid_date_picker_hint = 2131888131;
    other_payment_methods_back = 2131888484;
    other_payment_methods_footer = 2131888485;
    payment_methods_section_title = 2131888500;
  }
}
