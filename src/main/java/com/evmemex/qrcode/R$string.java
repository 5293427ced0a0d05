/*
 * Integer IDs for string resources, grouped by name: shared entries such as cancel and faqs, and
 * qr_ entries for actions, awareness, education and screen or error text. Each ID resolves to its
 * text through the app's Resources.
 */
package com.evmemex.qrcode;

public final class R$string {
  public static final int cancel = 2131886342;

  public static final int education_continue = 2131887235;

  public static final int faqs = 2131887394;

  public static final int qr_action_done = 2131888650;

  public static final int qr_action_go_back = 2131888651;

  /**
   * The numbered body, info and error entries are separate strings, each with its own ID.
   */
  public static final int qr_awareness_body_1 = 2131888652;

  public static final int qr_awareness_body_2 = 2131888653;

  public static final int qr_awareness_footer = 2131888654;

  public static final int qr_awareness_message = 2131888655;

  public static final int qr_awareness_primary_action = 2131888656;

  public static final int qr_awareness_secondary_action = 2131888657;

  /**
   * The three info entries hold consecutive values, but nothing here ties their order to the
   * numbers in their names.
   */
  public static final int qr_education_info_1 = 2131888659;

  public static final int qr_education_info_2 = 2131888660;

  public static final int qr_education_info_3 = 2131888661;

  public static final int qr_education_message = 2131888662;

  public static final int qr_education_sub_message = 2131888663;

  public static final int qr_education_title = 2131888664;

  public static final int qr_screen_education_show_code = 2131888665;

  public static final int qr_screen_education_subtitle = 2131888666;

  public static final int qr_screen_education_title = 2131888667;

  public static final int qr_screen_error_msg_1 = 2131888668;

  public static final int qr_screen_error_msg_2 = 2131888669;

  public static final int qr_screen_title = 2131888670;
}
