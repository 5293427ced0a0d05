/*
 * Gives each of 133 string names its own int identifier. The fields are declared as blank static
 * finals and all get their values in the one static initializer at the end, so none is a constant
 * expression: other code reads them at runtime and cannot use them as switch case labels.
 * Declarations appear in name order, and the initializer assigns them in that same order. The
 * values rise strictly along it from 2131886314 to 2131889574, with gaps between some neighbours.
 */
package com.evmemex.ftu;

/**
 * A field with no assignment below, or with two, makes the class fail to compile, because each
 * blank static final must be definitely assigned exactly once in the static initializer.
 */
public final class R$string {
  /**
   * The business_customer_details names pair a description with a label for each of address, name,
   * phone, trading_name and url, description first.
   */
  public static final int business_customer_details_address_description;

  public static final int business_customer_details_address_label;

  public static final int business_customer_details_name_description;

  public static final int business_customer_details_name_label;

  public static final int business_customer_details_phone_description;

  public static final int business_customer_details_phone_label;

  public static final int business_customer_details_trading_name_description;

  public static final int business_customer_details_trading_name_label;

  public static final int business_customer_details_url_description;

  public static final int business_customer_details_url_label;

  /**
   * The business_details set repeats that description-then-label pattern for address, name, phone
   * and url, with no trading_name pair.
   */
  public static final int business_details_address_description;

  public static final int business_details_address_label;

  public static final int business_details_name_description;

  public static final int business_details_name_label;

  public static final int business_details_phone_description;

  public static final int business_details_phone_label;

  public static final int business_details_url_description;

  public static final int business_details_url_label;

  /**
   * The business_legal_details set has only three pairs: address, name and phone.
   */
  public static final int business_legal_details_address_description;

  public static final int business_legal_details_address_label;

  public static final int business_legal_details_name_description;

  public static final int business_legal_details_name_label;

  public static final int business_legal_details_phone_description;

  public static final int business_legal_details_phone_label;

  /**
   * The comms_pref_onboarding entries are cta, description and heading, kept apart from the option
   * and section-header entries that follow.
   */
  public static final int comms_pref_onboarding_cta;

  public static final int comms_pref_onboarding_description;

  public static final int comms_pref_onboarding_heading;

  /**
   * Caption and title entries use the same four suffixes, app_notifications, email,
   * email_section_header and push, so each caption field has a title field with a matching suffix.
   */
  public static final int comms_pref_option_caption_app_notifications;

  public static final int comms_pref_option_caption_email;

  public static final int comms_pref_option_caption_email_section_header;

  public static final int comms_pref_option_caption_push;

  public static final int comms_pref_option_title_app_notifications;

  public static final int comms_pref_option_title_email;

  public static final int comms_pref_option_title_email_section_header;

  public static final int comms_pref_option_title_push;

  /**
   * Only email and push have section_header_title entries.
   */
  public static final int comms_pref_section_header_title_email;

  public static final int comms_pref_section_header_title_push;

  /**
   * The customize_template entries split into loading and ready subsets, and the loading subset
   * keeps subtitle_with_name and subtitle_without_name as two distinct identifiers rather than
   * one.
   */
  public static final int customize_template_loading_step1;

  public static final int customize_template_loading_step2;

  public static final int customize_template_loading_subtitle_with_name;

  public static final int customize_template_loading_subtitle_without_name;

  public static final int customize_template_loading_title1;

  public static final int customize_template_ready_customize_invoice;

  public static final int customize_template_ready_explore_app;

  public static final int customize_template_ready_get_start_with_invoice;

  public static final int customize_template_ready_subtitle;

  public static final int customize_template_ready_title;

  public static final int dialog_button_cancel;

  public static final int ftu_continue_label;

  /**
   * The ftu_default_tax entries cover primary, secondary, a rate field with label and error,
   * title, subtitles, and a type section with exclusive and inclusive variants.
   */
  public static final int ftu_default_tax_primary;

  public static final int ftu_default_tax_rate_field_error;

  public static final int ftu_default_tax_rate_field_label;

  public static final int ftu_default_tax_secondary;

  public static final int ftu_default_tax_subtitle;

  /**
   * ftu_default_tax_subtitle and its _arg1 and _arg2 companions are three separate identifiers, so
   * each is looked up on its own.
   */
  public static final int ftu_default_tax_subtitle_arg1;

  public static final int ftu_default_tax_subtitle_arg2;

  public static final int ftu_default_tax_title;

  public static final int ftu_default_tax_type_exclusive_subtitle;

  public static final int ftu_default_tax_type_exclusive_title;

  public static final int ftu_default_tax_type_inclusive_subtitle;

  public static final int ftu_default_tax_type_inclusive_title;

  public static final int ftu_default_tax_type_section_title;

  /**
   * The ftu_get_started_invoice entries hold charge_tax and complete variants, and complete has
   * description, loading_title and title.
   */
  public static final int ftu_get_started_invoice_charge_tax_description;

  public static final int ftu_get_started_invoice_charge_tax_title;

  public static final int ftu_get_started_invoice_complete_description;

  public static final int ftu_get_started_invoice_complete_loading_title;

  public static final int ftu_get_started_invoice_complete_title;

  public static final int ftu_no_label;

  public static final int ftu_payment_error_close;

  public static final int ftu_payment_error_select_option;

  /**
   * Payment option lists 1 to 4 each have a subtitle and a title, while lists 5, 6 and 7 have a
   * title only.
   */
  public static final int ftu_payment_options_list_1_subtitle;

  public static final int ftu_payment_options_list_1_title;

  public static final int ftu_payment_options_list_2_subtitle;

  public static final int ftu_payment_options_list_2_title;

  public static final int ftu_payment_options_list_3_subtitle;

  public static final int ftu_payment_options_list_3_title;

  public static final int ftu_payment_options_list_4_subtitle;

  public static final int ftu_payment_options_list_4_title;

  public static final int ftu_payment_options_list_5_title;

  public static final int ftu_payment_options_list_6_title;

  public static final int ftu_payment_options_list_7_title;

  public static final int ftu_yes_label;

  public static final int generic_error;

  public static final int get_started_invoicing_toolbar_title;

  public static final int mfa_invalid_phone_number;

  public static final int notification_permission_description;

  public static final int notification_permission_dialog_negative;

  public static final int notification_permission_dialog_positive;

  public static final int notification_permission_title;

  /**
   * The onboarding_add_mobile entries include a country label and a country selection cancel entry
   * beside the mobile label, primary, subtitle and title.
   */
  public static final int onboarding_add_mobile_country_label;

  public static final int onboarding_add_mobile_country_selection_cancel;

  public static final int onboarding_add_mobile_mobile_label;

  public static final int onboarding_add_mobile_primary;

  public static final int onboarding_add_mobile_subtitle;

  public static final int onboarding_add_mobile_title;

  public static final int onboarding_business_customer_details_subtitle;

  public static final int onboarding_business_customer_details_title;

  public static final int onboarding_business_details_primary_button;

  public static final int onboarding_business_details_subtitle;

  /**
   * As with the default-tax subtitle, onboarding_business_details_subtitle has _arg1 and _arg2
   * companions that are separate identifiers.
   */
  public static final int onboarding_business_details_subtitle_arg1;

  public static final int onboarding_business_details_subtitle_arg2;

  public static final int onboarding_business_details_title;

  public static final int onboarding_business_legal_details_subtitle;

  public static final int onboarding_business_legal_details_title;

  public static final int onboarding_mfa_verify_info_resend;

  public static final int onboarding_payment_options_button_primary;

  public static final int onboarding_payment_options_subtitle;

  public static final int onboarding_payment_options_title;

  /**
   * The onboarding_verify_mobile set has seven entries, from code_label through verifying.
   */
  public static final int onboarding_verify_mobile_code_label;

  public static final int onboarding_verify_mobile_primary;

  public static final int onboarding_verify_mobile_secondary;

  public static final int onboarding_verify_mobile_sms_sent;

  public static final int onboarding_verify_mobile_subtitle;

  public static final int onboarding_verify_mobile_title;

  public static final int onboarding_verify_mobile_verifying;

  public static final int onboarding_welcome_button_primary;

  /**
   * Welcome steps run 1 to 3 and subtitles 1 to 2, and each number is a separate field.
   */
  public static final int onboarding_welcome_step1;

  public static final int onboarding_welcome_step2;

  public static final int onboarding_welcome_step3;

  public static final int onboarding_welcome_subtitle1;

  public static final int onboarding_welcome_subtitle2;

  public static final int onboarding_welcome_title;

  /**
   * Entries with the mfa infix, including three tooltip ones, sort before the plain
   * secure_account_text and secure_account_title.
   */
  public static final int secure_account_mfa_text;

  public static final int secure_account_mfa_title;

  public static final int secure_account_mfa_tooltip_add_number;

  public static final int secure_account_mfa_tooltip_text;

  public static final int secure_account_mfa_tooltip_title;

  public static final int secure_account_text;

  public static final int secure_account_title;

  public static final int set_up_account_toolbar_skip;

  public static final int set_up_account_toolbar_title;

  /**
   * Only two validation_error entries exist: max_length and non_empty.
   */
  public static final int validation_error_max_length;

  public static final int validation_error_non_empty;

  static {
    // Each line assigns the field declared at the same position above, so a new name needs its
    // assignment inserted at the matching position.
    business_customer_details_address_description = 2131886314;
    business_customer_details_address_label = 2131886315;
    business_customer_details_name_description = 2131886316;
    business_customer_details_name_label = 2131886317;
    business_customer_details_phone_description = 2131886318;
    business_customer_details_phone_label = 2131886319;
    business_customer_details_trading_name_description = 2131886320;
    business_customer_details_trading_name_label = 2131886321;
    business_customer_details_url_description = 2131886322;
    business_customer_details_url_label = 2131886323;
    // The business_details values 2131886324 to 2131886331 continue the customer run with no gap,
    // giving eighteen consecutive values from the start of the block.
    business_details_address_description = 2131886324;
    business_details_address_label = 2131886325;
    business_details_name_description = 2131886326;
    business_details_name_label = 2131886327;
    business_details_phone_description = 2131886328;
    business_details_phone_label = 2131886329;
    business_details_url_description = 2131886330;
    business_details_url_label = 2131886331;
    // 2131886332 is skipped, so business_legal_details starts at 2131886333 and neighbouring names
    // do not always differ by one.
    business_legal_details_address_description = 2131886333;
    business_legal_details_address_label = 2131886334;
    business_legal_details_name_description = 2131886335;
    business_legal_details_name_label = 2131886336;
    business_legal_details_phone_description = 2131886337;
    business_legal_details_phone_label = 2131886338;
    // The step from 2131886338 to 2131886654 is 316, the first large jump between name groups.
    comms_pref_onboarding_cta = 2131886654;
    comms_pref_onboarding_description = 2131886655;
    comms_pref_onboarding_heading = 2131886656;
    // 2131886657 is skipped after comms_pref_onboarding_heading, so the caption entries start at
    // 2131886658.
    comms_pref_option_caption_app_notifications = 2131886658;
    comms_pref_option_caption_email = 2131886659;
    comms_pref_option_caption_email_section_header = 2131886660;
    comms_pref_option_caption_push = 2131886661;
    comms_pref_option_title_app_notifications = 2131886662;
    comms_pref_option_title_email = 2131886663;
    comms_pref_option_title_email_section_header = 2131886664;
    comms_pref_option_title_push = 2131886665;
    // 2131886666 and 2131886668 are both skipped, so the two section-header values differ by 2.
    comms_pref_section_header_title_email = 2131886667;
    comms_pref_section_header_title_push = 2131886669;
    // The ten customize_template values run with no gap from 2131886739 to 2131886748.
    customize_template_loading_step1 = 2131886739;
    customize_template_loading_step2 = 2131886740;
    customize_template_loading_subtitle_with_name = 2131886741;
    customize_template_loading_subtitle_without_name = 2131886742;
    customize_template_loading_title1 = 2131886743;
    customize_template_ready_customize_invoice = 2131886744;
    customize_template_ready_explore_app = 2131886745;
    customize_template_ready_get_start_with_invoice = 2131886746;
    customize_template_ready_subtitle = 2131886747;
    customize_template_ready_title = 2131886748;
    // dialog_button_cancel sits alone at 2131886844, 96 above the end of the customize_template
    // run.
    dialog_button_cancel = 2131886844;
    // 2131887408 and 2131887409 are skipped between ftu_continue_label and
    // ftu_default_tax_primary.
    ftu_continue_label = 2131887407;
    ftu_default_tax_primary = 2131887410;
    ftu_default_tax_rate_field_error = 2131887411;
    ftu_default_tax_rate_field_label = 2131887412;
    ftu_default_tax_secondary = 2131887413;
    ftu_default_tax_subtitle = 2131887414;
    // The subtitle and its two companions take the consecutive values 2131887414, 2131887415 and
    // 2131887416.
    ftu_default_tax_subtitle_arg1 = 2131887415;
    ftu_default_tax_subtitle_arg2 = 2131887416;
    ftu_default_tax_title = 2131887417;
    ftu_default_tax_type_exclusive_subtitle = 2131887418;
    ftu_default_tax_type_exclusive_title = 2131887419;
    ftu_default_tax_type_inclusive_subtitle = 2131887420;
    ftu_default_tax_type_inclusive_title = 2131887421;
    ftu_default_tax_type_section_title = 2131887422;
    ftu_get_started_invoice_charge_tax_description = 2131887423;
    ftu_get_started_invoice_charge_tax_title = 2131887424;
    ftu_get_started_invoice_complete_description = 2131887425;
    ftu_get_started_invoice_complete_loading_title = 2131887426;
    ftu_get_started_invoice_complete_title = 2131887427;
    ftu_no_label = 2131887428;
    // Fourteen values, 2131887429 through 2131887442, are skipped between ftu_no_label and
    // ftu_payment_error_close.
    ftu_payment_error_close = 2131887443;
    ftu_payment_error_select_option = 2131887444;
    // The eleven payment option values are consecutive: subtitle-title pairs at 2131887445 to
    // 2131887452, then titles only at 2131887453 to 2131887455.
    ftu_payment_options_list_1_subtitle = 2131887445;
    ftu_payment_options_list_1_title = 2131887446;
    ftu_payment_options_list_2_subtitle = 2131887447;
    ftu_payment_options_list_2_title = 2131887448;
    ftu_payment_options_list_3_subtitle = 2131887449;
    ftu_payment_options_list_3_title = 2131887450;
    ftu_payment_options_list_4_subtitle = 2131887451;
    ftu_payment_options_list_4_title = 2131887452;
    ftu_payment_options_list_5_title = 2131887453;
    ftu_payment_options_list_6_title = 2131887454;
    ftu_payment_options_list_7_title = 2131887455;
    ftu_yes_label = 2131887456;
    // 2131887457 is skipped between ftu_yes_label and generic_error.
    generic_error = 2131887458;
    get_started_invoicing_toolbar_title = 2131887476;
    // The step from 2131887476 to 2131888224 is a jump of 748.
    mfa_invalid_phone_number = 2131888224;
    // The four notification_permission values run from 2131888397 to 2131888400 with no gap.
    notification_permission_description = 2131888397;
    notification_permission_dialog_negative = 2131888398;
    notification_permission_dialog_positive = 2131888399;
    notification_permission_title = 2131888400;
    // Fifteen onboarding values, from add_mobile through business_legal_details, run without a gap
    // from 2131888439 to 2131888453.
    onboarding_add_mobile_country_label = 2131888439;
    onboarding_add_mobile_country_selection_cancel = 2131888440;
    onboarding_add_mobile_mobile_label = 2131888441;
    onboarding_add_mobile_primary = 2131888442;
    onboarding_add_mobile_subtitle = 2131888443;
    onboarding_add_mobile_title = 2131888444;
    onboarding_business_customer_details_subtitle = 2131888445;
    onboarding_business_customer_details_title = 2131888446;
    onboarding_business_details_primary_button = 2131888447;
    onboarding_business_details_subtitle = 2131888448;
    onboarding_business_details_subtitle_arg1 = 2131888449;
    onboarding_business_details_subtitle_arg2 = 2131888450;
    onboarding_business_details_title = 2131888451;
    onboarding_business_legal_details_subtitle = 2131888452;
    onboarding_business_legal_details_title = 2131888453;
    // 2131888454 is skipped, and the run from here up to 2131888466 covers twelve consecutive
    // values.
    onboarding_mfa_verify_info_resend = 2131888455;
    onboarding_payment_options_button_primary = 2131888456;
    onboarding_payment_options_subtitle = 2131888457;
    onboarding_payment_options_title = 2131888458;
    onboarding_verify_mobile_code_label = 2131888459;
    onboarding_verify_mobile_primary = 2131888460;
    onboarding_verify_mobile_secondary = 2131888461;
    onboarding_verify_mobile_sms_sent = 2131888462;
    onboarding_verify_mobile_subtitle = 2131888463;
    onboarding_verify_mobile_title = 2131888464;
    onboarding_verify_mobile_verifying = 2131888465;
    onboarding_welcome_button_primary = 2131888466;
    // Six values, 2131888467 to 2131888472, are skipped before onboarding_welcome_step1.
    onboarding_welcome_step1 = 2131888473;
    onboarding_welcome_step2 = 2131888474;
    onboarding_welcome_step3 = 2131888475;
    onboarding_welcome_subtitle1 = 2131888476;
    onboarding_welcome_subtitle2 = 2131888477;
    onboarding_welcome_title = 2131888478;
    // The step from 2131888478 to 2131888799 is a jump of 321, and the seven secure_account values
    // then run to 2131888805 without a gap.
    secure_account_mfa_text = 2131888799;
    secure_account_mfa_title = 2131888800;
    secure_account_mfa_tooltip_add_number = 2131888801;
    secure_account_mfa_tooltip_text = 2131888802;
    secure_account_mfa_tooltip_title = 2131888803;
    secure_account_text = 2131888804;
    secure_account_title = 2131888805;
    // 2131888806 to 2131888810 are skipped before the two set_up_account values.
    set_up_account_toolbar_skip = 2131888811;
    set_up_account_toolbar_title = 2131888812;
    // The jump of 760 from 2131888812 to 2131889572 is the widest here, and 2131889573 is skipped,
    // so the block ends at 2131889574.
    validation_error_max_length = 2131889572;
    validation_error_non_empty = 2131889574;
  }
}
