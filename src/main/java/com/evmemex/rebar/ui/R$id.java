/*
 * Holds view IDs that layouts assign to views and that code passes to findViewById to fetch those
 * views after inflation. The values are strictly ascending, so no two names share a number and
 * similar names never reach the same view. Each is a compile-time constant, so code compiled
 * against these fields carries the numbers inline and must be rebuilt if a value here changes.
 */
package com.evmemex.rebar.ui;

public final class R$id {
    public static final int action = 2131361851;

    public static final int action_button = 2131361865;

    public static final int action_icon = 2131361869;

    public static final int action_image = 2131361870;

    public static final int action_label = 2131361873;

    public static final int additional_button = 2131361898;

    public static final int amount = 2131361916;

    public static final int animation = 2131361922;

    public static final int auto_complete_text = 2131361954;

    /**
     * barrier, barrier_client_invoice and barrier_rating_date are three separate IDs, so a layout
     * that refers to a barrier by ID must use its exact name.
     */
    public static final int barrier = 2131361977;

    public static final int barrier_client_invoice = 2131361978;

    public static final int barrier_rating_date = 2131361979;

    public static final int body_text = 2131361996;

    /**
     * bottomGuide and bottom_guide are separate IDs, 2131361998 and 2131361999; a lookup with one
     * does not find a view that a layout tagged with the other.
     */
    public static final int bottomGuide = 2131361998;

    public static final int bottom_guide = 2131361999;

    public static final int button = 2131362021;

    public static final int button_primary = 2131362034;

    public static final int buttons = 2131362043;

    public static final int card_number = 2131362056;

    public static final int caution = 2131362062;

    public static final int compound_button_user_engaged = 2131362248;

    public static final int container = 2131362260;

    public static final int content = 2131362266;

    public static final int cta = 2131362305;

    /**
     * cta, cta1 and cta2 are three separate IDs with consecutive values; a view found with one is
     * not found with another.
     */
    public static final int cta1 = 2131362306;

    public static final int cta2 = 2131362307;

    public static final int cta_button = 2131362308;

    public static final int cta_cell = 2131362309;

    public static final int cta_info = 2131362310;

    public static final int description = 2131362341;

    public static final int disclaimer = 2131362365;

    public static final int divider = 2131362372;

    /**
     * endGuide (2131362431) and end_guide (2131362437) differ in the same way, so code and layout
     * must agree on one spelling.
     */
    public static final int endGuide = 2131362431;

    public static final int end_barrier = 2131362433;

    public static final int end_guide = 2131362437;

    public static final int error_group = 2131362445;

    public static final int error_subtitle = 2131362450;

    public static final int error_title = 2131362452;

    public static final int extra_info = 2131362463;

    public static final int footer_container = 2131362506;

    public static final int helper = 2131362533;

    public static final int icon = 2131362550;

    public static final int image = 2131362566;

    public static final int image_end_guide = 2131362569;

    public static final int image_start_guide = 2131362571;

    public static final int info = 2131362580;

    public static final int info_button = 2131362581;

    public static final int insight_bar_chart = 2131362625;

    public static final int item_header_data = 2131362642;

    public static final int item_header_height = 2131362643;

    public static final int label_client_invoice = 2131362658;

    public static final int label_icon = 2131362662;

    public static final int label_posted_at = 2131362663;

    public static final int label_review_content = 2131362664;

    public static final int learn_more_btn = 2131362680;

    public static final int left_label = 2131362682;

    public static final int link = 2131362693;

    public static final int message = 2131362792;

    public static final int negative = 2131362860;

    public static final int pending_balance = 2131362954;

    public static final int positive = 2131363022;

    /**
     * primary_btn and primary_button are two IDs, 2131363034 and 2131363035, so a layout and the
     * code that reads it must use the same spelling; secondary_btn and secondary_button split the
     * same way.
     */
    public static final int primary_btn = 2131363034;

    public static final int primary_button = 2131363035;

    public static final int radio = 2131363054;

    public static final int rating = 2131363067;

    public static final int right_label = 2131363115;

    public static final int secondary_btn = 2131363159;

    public static final int secondary_button = 2131363160;

    public static final int spacer = 2131363225;

    public static final int stacked_cell = 2131363237;

    /**
     * startGuide is 2131363240 while start_guide is 2131363247; the two are not interchangeable.
     */
    public static final int startGuide = 2131363240;

    public static final int start_guide = 2131363247;

    public static final int start_title = 2131363252;

    public static final int sub_label = 2131363266;

    public static final int subtitle = 2131363276;

    public static final int subtitle_text = 2131363277;

    public static final int switcher = 2131363290;

    public static final int tab_layout = 2131363293;

    public static final int text_input_edit_text = 2131363361;

    public static final int text_input_layout = 2131363363;

    public static final int title = 2131363379;

    public static final int title_image = 2131363383;

    public static final int title_label = 2131363384;

    public static final int title_text = 2131363386;

    /**
     * tog_guide is its own ID, 2131363392, distinct from top_guide at 2131363405.
     */
    public static final int tog_guide = 2131363392;

    /**
     * topGuide (2131363401) and top_guide (2131363405) are likewise separate IDs.
     */
    public static final int topGuide = 2131363401;

    public static final int top_guide = 2131363405;

    public static final int total_text = 2131363415;

    public static final int value = 2131363453;

    public static final int value_label = 2131363454;
}
