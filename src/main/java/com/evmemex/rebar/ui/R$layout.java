/*
 * Holds layout resource IDs that code passes to LayoutInflater.inflate or setContentView to build
 * a view tree from the matching layout file. Each int names a layout, not a view, so it cannot be
 * passed to findViewById. The values are compile-time constants, so callers carry the numbers
 * inline.
 */
package com.evmemex.rebar.ui;

public final class R$layout {
    public static final int action_alert = 2131558428;

    public static final int basic_component_action_icon_cell = 2131558433;

    public static final int basic_component_action_icon_subline_cell = 2131558434;

    public static final int basic_component_push_cell = 2131558435;

    public static final int basic_component_stacked_cell = 2131558436;

    public static final int basic_component_static_label_value = 2131558437;

    public static final int basic_component_toggle = 2131558438;

    /**
     * component_autocomplete_textfield and text_field are different layouts with their own IDs, so
     * inflating one never yields the other's view tree.
     */
    public static final int component_autocomplete_textfield = 2131558475;

    public static final int component_date_picker = 2131558477;

    public static final int component_grouped_section_divider_item_decoration = 2131558478;

    public static final int component_primary_secondary_text_list_item = 2131558479;

    public static final int component_radio_button = 2131558480;

    public static final int component_text_list_item = 2131558482;

    public static final int educational_panel = 2131558513;

    public static final int text_field = 2131559015;

    public static final int tooltip = 2131559021;

    public static final int widget_compact_calendar_view = 2131559024;

    public static final int widget_debit_card_balance_cell = 2131559025;

    public static final int widget_debit_card_banner = 2131559026;

    public static final int widget_debit_card_cell = 2131559027;

    /**
     * widget_i2gmoney_button_stack through widget_i2gmoney_onboarding_screen_cell hold the
     * consecutive IDs 2131559033 to 2131559037; each one is inflated on its own.
     */
    public static final int widget_i2gmoney_button_stack = 2131559033;

    public static final int widget_i2gmoney_canvas = 2131559034;

    public static final int widget_i2gmoney_empty_state = 2131559035;

    public static final int widget_i2gmoney_onboarding_hero_cell = 2131559036;

    public static final int widget_i2gmoney_onboarding_screen_cell = 2131559037;

    public static final int widget_insight_cards = 2131559038;

    public static final int widget_insight_details_cell = 2131559039;

    public static final int widget_insight_empty_state = 2131559040;

    public static final int widget_insight_footer_cell = 2131559041;

    public static final int widget_insight_header_cell = 2131559042;

    /**
     * widget_insight_tab is 2131559044 while widget_insight_header_cell is 2131559042, so the
     * values are not contiguous and one ID cannot be computed from another by adding an offset.
     */
    public static final int widget_insight_tab = 2131559044;

    public static final int widget_link_footer = 2131559046;

    public static final int widget_payment_amount_balance_label = 2131559047;

    public static final int widget_payments_banner_cell = 2131559048;

    public static final int widget_payments_linked_state_cell = 2131559049;

    public static final int widget_payments_method_cell = 2131559050;

    public static final int widget_payments_method_error_cell = 2131559051;

    public static final int widget_payments_method_toggle = 2131559052;

    public static final int widget_payments_transaction_cell = 2131559053;

    public static final int widget_payments_unlinked_state_error_cell = 2131559054;

    public static final int widget_paypal_settings_empty_state = 2131559055;

    public static final int widget_review_cell = 2131559056;

    /**
     * Passing a layout ID where an R$id view ID is expected finds nothing, since the two sets hold
     * different numbers.
     */
    public static final int widget_transaction_detailed_processing_fee_cell = 2131559058;
}
