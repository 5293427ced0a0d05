package com.evmemex.app;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * The layout table lives in a private nested holder class, so it is built only when that class is
 * first used, not when this class loads. The JVM's class-initialization lock runs the static block
 * exactly once, even if several threads reach it at the same time. Any thread that then reads the
 * map sees it fully filled, never partly filled.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout resource keys to their layout ids.
     */
    private static class InnerLayoutIdLookup {

        /**
         * The initial capacity equals the number of puts below, which is 293. HashMap rounds 293
         * up to a table of 512 buckets. With the default load factor of 0.75, it resizes only once
         * the size goes past 384, so filling the table never rehashes. Up to 91 more keys fit
         * before the first resize. Going past that still gives a correct map; it only costs one
         * rehash while the class initializes. When entries are added or removed, keep this number
         * in step with the count to keep that property.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(293);

        static {
            // Each key is the resource folder, a slash, the layout file name and the suffix "_0".
            // For example, activity_main in the default folder gives "layout/activity_main_0". A
            // lookup needs the exact same string. A key that differs in folder, case or suffix
            // finds nothing, and HashMap.get then returns null, not 0, so a miss has to be handled
            // as null.
            sKeys.put("layout/activity_bottom_sheet_0", com.evmemex.invoice2goplus.R.layout.activity_bottom_sheet);
            sKeys.put("layout/activity_main_0", com.evmemex.invoice2goplus.R.layout.activity_main);
            // The values are int fields of an R class in a different package from this one. That
            // class is not imported, which is why every value is written with its fully qualified
            // name. Each int is boxed to an Integer when it is put.
            sKeys.put("layout/databinding_home_section_title_0", com.evmemex.invoice2goplus.R.layout.databinding_home_section_title);
            sKeys.put("layout/databinding_insight_container_0", com.evmemex.invoice2goplus.R.layout.databinding_insight_container);
            sKeys.put("layout/databinding_invoice_breakdown_0", com.evmemex.invoice2goplus.R.layout.databinding_invoice_breakdown);
            // Renaming a layout file renames both its R field and its key. The value side then
            // stops compiling until it is updated. A stale key string still compiles and only
            // misses at lookup time, so the key and the value have to be changed together.
            sKeys.put("layout/dialog_duration_picker_0", com.evmemex.invoice2goplus.R.layout.dialog_duration_picker);
            sKeys.put("layout/dialog_item_edit_text_0", com.evmemex.invoice2goplus.R.layout.dialog_item_edit_text);
            sKeys.put("layout/dialog_item_text_with_checkbox_0", com.evmemex.invoice2goplus.R.layout.dialog_item_text_with_checkbox);
            sKeys.put("layout/dialog_number_picker_0", com.evmemex.invoice2goplus.R.layout.dialog_number_picker);
            sKeys.put("layout/grid_item_colour_0", com.evmemex.invoice2goplus.R.layout.grid_item_colour);
            sKeys.put("layout/grid_item_logo_0", com.evmemex.invoice2goplus.R.layout.grid_item_logo);
            // Entries are sorted by file name within each prefix. A HashMap ignores insertion
            // order, so the sorting only helps readers find an entry. Putting a new key anywhere
            // in this block gives the same map.
            sKeys.put("layout/include_action_bottom_sheet_list_0", com.evmemex.invoice2goplus.R.layout.include_action_bottom_sheet_list);
            sKeys.put("layout/include_action_label_0", com.evmemex.invoice2goplus.R.layout.include_action_label);
            sKeys.put("layout/include_breakdown_total_0", com.evmemex.invoice2goplus.R.layout.include_breakdown_total);
            sKeys.put("layout/include_client_profile_quick_action_0", com.evmemex.invoice2goplus.R.layout.include_client_profile_quick_action);
            sKeys.put("layout/include_common_list_item_document_0", com.evmemex.invoice2goplus.R.layout.include_common_list_item_document);
            sKeys.put("layout/include_component_checkbox_0", com.evmemex.invoice2goplus.R.layout.include_component_checkbox);
            sKeys.put("layout/include_component_client_grouping_0", com.evmemex.invoice2goplus.R.layout.include_component_client_grouping);
            sKeys.put("layout/include_component_client_profile_grouping_0", com.evmemex.invoice2goplus.R.layout.include_component_client_profile_grouping);
            sKeys.put("layout/include_component_document_grouping_0", com.evmemex.invoice2goplus.R.layout.include_component_document_grouping);
            sKeys.put("layout/include_component_expense_grouping_0", com.evmemex.invoice2goplus.R.layout.include_component_expense_grouping);
            sKeys.put("layout/include_component_home_metrics_0", com.evmemex.invoice2goplus.R.layout.include_component_home_metrics);
            sKeys.put("layout/include_component_reports_card_0", com.evmemex.invoice2goplus.R.layout.include_component_reports_card);
            sKeys.put("layout/include_component_reports_dashboard_list_0", com.evmemex.invoice2goplus.R.layout.include_component_reports_dashboard_list);
            sKeys.put("layout/include_component_reports_filter_checkbox_row_0", com.evmemex.invoice2goplus.R.layout.include_component_reports_filter_checkbox_row);
            sKeys.put("layout/include_component_reports_link_0", com.evmemex.invoice2goplus.R.layout.include_component_reports_link);
            sKeys.put("layout/include_component_reports_summary_0", com.evmemex.invoice2goplus.R.layout.include_component_reports_summary);
            sKeys.put("layout/include_component_reports_text_0", com.evmemex.invoice2goplus.R.layout.include_component_reports_text);
            sKeys.put("layout/include_component_sorting_grouping_radio_0", com.evmemex.invoice2goplus.R.layout.include_component_sorting_grouping_radio);
            sKeys.put("layout/include_component_statement_filter_0", com.evmemex.invoice2goplus.R.layout.include_component_statement_filter);
            sKeys.put("layout/include_component_tracked_time_grouping_0", com.evmemex.invoice2goplus.R.layout.include_component_tracked_time_grouping);
            sKeys.put("layout/include_edit_document_item_quantity_price_0", com.evmemex.invoice2goplus.R.layout.include_edit_document_item_quantity_price);
            sKeys.put("layout/include_edit_document_item_quantity_rate_amount_0", com.evmemex.invoice2goplus.R.layout.include_edit_document_item_quantity_rate_amount);
            sKeys.put("layout/include_empty_state_0", com.evmemex.invoice2goplus.R.layout.include_empty_state);
            sKeys.put("layout/include_empty_state_new_0", com.evmemex.invoice2goplus.R.layout.include_empty_state_new);
            sKeys.put("layout/include_empty_state_updating_data_0", com.evmemex.invoice2goplus.R.layout.include_empty_state_updating_data);
            sKeys.put("layout/include_empty_tab_state_0", com.evmemex.invoice2goplus.R.layout.include_empty_tab_state);
            // The "_2" is part of the layout file name here, and the "_0" after it is the suffix
            // every key carries. The key is always the full file name plus "_0", digits included,
            // so this key and the one above stay distinct.
            sKeys.put("layout/include_empty_tab_state_2_0", com.evmemex.invoice2goplus.R.layout.include_empty_tab_state_2);
            sKeys.put("layout/include_feature_highlight_bar_0", com.evmemex.invoice2goplus.R.layout.include_feature_highlight_bar);
            sKeys.put("layout/include_flat_row_footer_0", com.evmemex.invoice2goplus.R.layout.include_flat_row_footer);
            sKeys.put("layout/include_flat_row_header_0", com.evmemex.invoice2goplus.R.layout.include_flat_row_header);
            sKeys.put("layout/include_flat_row_title_subtitle_action_0", com.evmemex.invoice2goplus.R.layout.include_flat_row_title_subtitle_action);
            sKeys.put("layout/include_flat_row_title_subtitle_map_0", com.evmemex.invoice2goplus.R.layout.include_flat_row_title_subtitle_map);
            sKeys.put("layout/include_floating_action_bar_content_0", com.evmemex.invoice2goplus.R.layout.include_floating_action_bar_content);
            sKeys.put("layout/include_input_checkbox_with_text_0", com.evmemex.invoice2goplus.R.layout.include_input_checkbox_with_text);
            sKeys.put("layout/include_input_fake_spinner_0", com.evmemex.invoice2goplus.R.layout.include_input_fake_spinner);
            sKeys.put("layout/include_input_fake_spinner_half_width_0", com.evmemex.invoice2goplus.R.layout.include_input_fake_spinner_half_width);
            sKeys.put("layout/include_input_label_0", com.evmemex.invoice2goplus.R.layout.include_input_label);
            sKeys.put("layout/include_input_money_0", com.evmemex.invoice2goplus.R.layout.include_input_money);
            sKeys.put("layout/include_input_money_half_width_0", com.evmemex.invoice2goplus.R.layout.include_input_money_half_width);
            sKeys.put("layout/include_input_password_0", com.evmemex.invoice2goplus.R.layout.include_input_password);
            sKeys.put("layout/include_input_quantity_0", com.evmemex.invoice2goplus.R.layout.include_input_quantity);
            sKeys.put("layout/include_input_spinner_0", com.evmemex.invoice2goplus.R.layout.include_input_spinner);
            sKeys.put("layout/include_input_switch_0", com.evmemex.invoice2goplus.R.layout.include_input_switch);
            sKeys.put("layout/include_input_switch_with_description_0", com.evmemex.invoice2goplus.R.layout.include_input_switch_with_description);
            sKeys.put("layout/include_input_text_0", com.evmemex.invoice2goplus.R.layout.include_input_text);
            sKeys.put("layout/include_input_text_autocomplete_0", com.evmemex.invoice2goplus.R.layout.include_input_text_autocomplete);
            sKeys.put("layout/include_input_text_large_0", com.evmemex.invoice2goplus.R.layout.include_input_text_large);
            sKeys.put("layout/include_input_text_with_icon_on_end_0", com.evmemex.invoice2goplus.R.layout.include_input_text_with_icon_on_end);
            sKeys.put("layout/include_item_left_right_text_0", com.evmemex.invoice2goplus.R.layout.include_item_left_right_text);
            sKeys.put("layout/include_item_today_report_0", com.evmemex.invoice2goplus.R.layout.include_item_today_report);
            sKeys.put("layout/include_list_item_client_generic_0", com.evmemex.invoice2goplus.R.layout.include_list_item_client_generic);
            sKeys.put("layout/include_list_item_generic_with_divider_0", com.evmemex.invoice2goplus.R.layout.include_list_item_generic_with_divider);
            sKeys.put("layout/include_list_item_generic_with_divider_for_document_0", com.evmemex.invoice2goplus.R.layout.include_list_item_generic_with_divider_for_document);
            sKeys.put("layout/include_list_item_vertical_generic_0", com.evmemex.invoice2goplus.R.layout.include_list_item_vertical_generic);
            sKeys.put("layout/include_login_social_buttons_0", com.evmemex.invoice2goplus.R.layout.include_login_social_buttons);
            sKeys.put("layout/include_payment_options_0", com.evmemex.invoice2goplus.R.layout.include_payment_options);
            sKeys.put("layout/include_progress_header_0", com.evmemex.invoice2goplus.R.layout.include_progress_header);
            sKeys.put("layout/include_search_empty_state_0", com.evmemex.invoice2goplus.R.layout.include_search_empty_state);
            sKeys.put("layout/include_section_header_0", com.evmemex.invoice2goplus.R.layout.include_section_header);
            sKeys.put("layout/include_section_header_billable_time_0", com.evmemex.invoice2goplus.R.layout.include_section_header_billable_time);
            sKeys.put("layout/include_section_header_sticky_0", com.evmemex.invoice2goplus.R.layout.include_section_header_sticky);
            sKeys.put("layout/include_section_header_today_0", com.evmemex.invoice2goplus.R.layout.include_section_header_today);
            sKeys.put("layout/include_section_header_tracked_time_list_0", com.evmemex.invoice2goplus.R.layout.include_section_header_tracked_time_list);
            sKeys.put("layout/include_signup_social_buttons_0", com.evmemex.invoice2goplus.R.layout.include_signup_social_buttons);
            sKeys.put("layout/include_sort_filter_row_0", com.evmemex.invoice2goplus.R.layout.include_sort_filter_row);
            sKeys.put("layout/include_subscription_details_quota_0", com.evmemex.invoice2goplus.R.layout.include_subscription_details_quota);
            sKeys.put("layout/include_tappable_item_row_0", com.evmemex.invoice2goplus.R.layout.include_tappable_item_row);
            sKeys.put("layout/include_tappable_toggle_row_0", com.evmemex.invoice2goplus.R.layout.include_tappable_toggle_row);
            sKeys.put("layout/include_tappable_toggle_row_2_0", com.evmemex.invoice2goplus.R.layout.include_tappable_toggle_row_2);
            sKeys.put("layout/include_title_subtitle_image_view_0", com.evmemex.invoice2goplus.R.layout.include_title_subtitle_image_view);
            sKeys.put("layout/include_today_feedback_0", com.evmemex.invoice2goplus.R.layout.include_today_feedback);
            sKeys.put("layout/include_today_lock_0", com.evmemex.invoice2goplus.R.layout.include_today_lock);
            sKeys.put("layout/include_toolbar_0", com.evmemex.invoice2goplus.R.layout.include_toolbar);
            sKeys.put("layout/include_toolbar_flat_0", com.evmemex.invoice2goplus.R.layout.include_toolbar_flat);
            sKeys.put("layout/include_toolbar_temp_rebar_0", com.evmemex.invoice2goplus.R.layout.include_toolbar_temp_rebar);
            sKeys.put("layout/include_toolbar_with_tabs_0", com.evmemex.invoice2goplus.R.layout.include_toolbar_with_tabs);
            sKeys.put("layout/include_unit_type_0", com.evmemex.invoice2goplus.R.layout.include_unit_type);
            // Deleting a layout file removes its R field. Its line here must then be deleted too,
            // or the block stops compiling. So every key in this table always names a layout that
            // still has an R field.
            sKeys.put("layout/list_item_abandoned_invoice_card_0", com.evmemex.invoice2goplus.R.layout.list_item_abandoned_invoice_card);
            sKeys.put("layout/list_item_action_card_0", com.evmemex.invoice2goplus.R.layout.list_item_action_card);
            sKeys.put("layout/list_item_alert_banner_0", com.evmemex.invoice2goplus.R.layout.list_item_alert_banner);
            sKeys.put("layout/list_item_attachment_camera_0", com.evmemex.invoice2goplus.R.layout.list_item_attachment_camera);
            sKeys.put("layout/list_item_attachment_image_0", com.evmemex.invoice2goplus.R.layout.list_item_attachment_image);
            sKeys.put("layout/list_item_banking_onboarding_0", com.evmemex.invoice2goplus.R.layout.list_item_banking_onboarding);
            sKeys.put("layout/list_item_bottom_sheet_menu_item_0", com.evmemex.invoice2goplus.R.layout.list_item_bottom_sheet_menu_item);
            sKeys.put("layout/list_item_cashflow_ianav_card_0", com.evmemex.invoice2goplus.R.layout.list_item_cashflow_ianav_card);
            sKeys.put("layout/list_item_categories_expenses_item_0", com.evmemex.invoice2goplus.R.layout.list_item_categories_expenses_item);
            sKeys.put("layout/list_item_client_vertical_0", com.evmemex.invoice2goplus.R.layout.list_item_client_vertical);
            sKeys.put("layout/list_item_colors_divider_0", com.evmemex.invoice2goplus.R.layout.list_item_colors_divider);
            sKeys.put("layout/list_item_colors_space_0", com.evmemex.invoice2goplus.R.layout.list_item_colors_space);
            sKeys.put("layout/list_item_company_0", com.evmemex.invoice2goplus.R.layout.list_item_company);
            sKeys.put("layout/list_item_customer_0", com.evmemex.invoice2goplus.R.layout.list_item_customer);
            sKeys.put("layout/list_item_discount_0", com.evmemex.invoice2goplus.R.layout.list_item_discount);
            sKeys.put("layout/list_item_discount_for_document_0", com.evmemex.invoice2goplus.R.layout.list_item_discount_for_document);
            sKeys.put("layout/list_item_document_0", com.evmemex.invoice2goplus.R.layout.list_item_document);
            sKeys.put("layout/list_item_document_item_tax_0", com.evmemex.invoice2goplus.R.layout.list_item_document_item_tax);
            sKeys.put("layout/list_item_document_payment_option_error_0", com.evmemex.invoice2goplus.R.layout.list_item_document_payment_option_error);
            sKeys.put("layout/list_item_document_payment_option_toggle_0", com.evmemex.invoice2goplus.R.layout.list_item_document_payment_option_toggle);
            sKeys.put("layout/list_item_due_date_picker_0", com.evmemex.invoice2goplus.R.layout.list_item_due_date_picker);
            sKeys.put("layout/list_item_estimate_status_0", com.evmemex.invoice2goplus.R.layout.list_item_estimate_status);
            sKeys.put("layout/list_item_expense_category_0", com.evmemex.invoice2goplus.R.layout.list_item_expense_category);
            sKeys.put("layout/list_item_expense_item_0", com.evmemex.invoice2goplus.R.layout.list_item_expense_item);
            sKeys.put("layout/list_item_home_experiment_business_name_0", com.evmemex.invoice2goplus.R.layout.list_item_home_experiment_business_name);
            sKeys.put("layout/list_item_home_experiment_empty_document_0", com.evmemex.invoice2goplus.R.layout.list_item_home_experiment_empty_document);
            sKeys.put("layout/list_item_home_experiment_loading_document_0", com.evmemex.invoice2goplus.R.layout.list_item_home_experiment_loading_document);
            sKeys.put("layout/list_item_home_header_0", com.evmemex.invoice2goplus.R.layout.list_item_home_header);
            sKeys.put("layout/list_item_home_metrics_page_0", com.evmemex.invoice2goplus.R.layout.list_item_home_metrics_page);
            sKeys.put("layout/list_item_instant_payout_card_0", com.evmemex.invoice2goplus.R.layout.list_item_instant_payout_card);
            sKeys.put("layout/list_item_invoice_attachment_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_attachment);
            sKeys.put("layout/list_item_invoice_breakdown_item_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_breakdown_item);
            sKeys.put("layout/list_item_invoice_button_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_button);
            sKeys.put("layout/list_item_invoice_button_secondary_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_button_secondary);
            sKeys.put("layout/list_item_invoice_client_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_client);
            sKeys.put("layout/list_item_invoice_common_label_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_common_label);
            sKeys.put("layout/list_item_invoice_common_text_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_common_text);
            sKeys.put("layout/list_item_invoice_company_disabled_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_company_disabled);
            sKeys.put("layout/list_item_invoice_divider_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_divider);
            sKeys.put("layout/list_item_invoice_due_date_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_due_date);
            sKeys.put("layout/list_item_invoice_expense_item_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_expense_item);
            sKeys.put("layout/list_item_invoice_heading_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_heading);
            sKeys.put("layout/list_item_invoice_item_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_item);
            sKeys.put("layout/list_item_invoice_item_tax_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_item_tax);
            sKeys.put("layout/list_item_invoice_multiline_text_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_multiline_text);
            sKeys.put("layout/list_item_invoice_setup_online_payments_card_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_setup_online_payments_card);
            sKeys.put("layout/list_item_invoice_shipping_address_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_shipping_address);
            sKeys.put("layout/list_item_invoice_space_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_space);
            sKeys.put("layout/list_item_invoice_spinner_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_spinner);
            sKeys.put("layout/list_item_invoice_subtotal_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_subtotal);
            sKeys.put("layout/list_item_invoice_tax_breakdown_item_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_tax_breakdown_item);
            sKeys.put("layout/list_item_invoice_tax_rate_breakdown_item_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_tax_rate_breakdown_item);
            sKeys.put("layout/list_item_invoice_text_layout_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_text_layout);
            sKeys.put("layout/list_item_key_value_raw_0", com.evmemex.invoice2goplus.R.layout.list_item_key_value_raw);
            sKeys.put("layout/list_item_logo_colors_header_0", com.evmemex.invoice2goplus.R.layout.list_item_logo_colors_header);
            sKeys.put("layout/list_item_product_0", com.evmemex.invoice2goplus.R.layout.list_item_product);
            sKeys.put("layout/list_item_recycler_header_0", com.evmemex.invoice2goplus.R.layout.list_item_recycler_header);
            sKeys.put("layout/list_item_report_list_item_0", com.evmemex.invoice2goplus.R.layout.list_item_report_list_item);
            sKeys.put("layout/list_item_review_0", com.evmemex.invoice2goplus.R.layout.list_item_review);
            sKeys.put("layout/list_item_review_summary_0", com.evmemex.invoice2goplus.R.layout.list_item_review_summary);
            sKeys.put("layout/list_item_right_checkbox_0", com.evmemex.invoice2goplus.R.layout.list_item_right_checkbox);
            sKeys.put("layout/list_item_search_footer_0", com.evmemex.invoice2goplus.R.layout.list_item_search_footer);
            sKeys.put("layout/list_item_search_header_0", com.evmemex.invoice2goplus.R.layout.list_item_search_header);
            sKeys.put("layout/list_item_setting_0", com.evmemex.invoice2goplus.R.layout.list_item_setting);
            sKeys.put("layout/list_item_setting_account_header_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_account_header);
            sKeys.put("layout/list_item_setting_action_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_action);
            sKeys.put("layout/list_item_setting_action_image_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_action_image);
            sKeys.put("layout/list_item_setting_add_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_add);
            sKeys.put("layout/list_item_setting_button_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_button);
            sKeys.put("layout/list_item_setting_date_picker_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_date_picker);
            sKeys.put("layout/list_item_setting_divider_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_divider);
            sKeys.put("layout/list_item_setting_footer_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_footer);
            sKeys.put("layout/list_item_setting_heading_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_heading);
            sKeys.put("layout/list_item_setting_image_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_image);
            sKeys.put("layout/list_item_setting_image_toggle_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_image_toggle);
            sKeys.put("layout/list_item_setting_label_summary_value_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_label_summary_value);
            sKeys.put("layout/list_item_setting_label_value_action_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_label_value_action);
            sKeys.put("layout/list_item_setting_payment_method_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_payment_method);
            sKeys.put("layout/list_item_setting_payment_method_error_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_payment_method_error);
            sKeys.put("layout/list_item_setting_radio_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_radio);
            sKeys.put("layout/list_item_setting_static_image_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_static_image);
            sKeys.put("layout/list_item_setting_static_text_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_static_text);
            sKeys.put("layout/list_item_setting_static_text_card_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_static_text_card);
            sKeys.put("layout/list_item_setting_static_text_hyperlink_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_static_text_hyperlink);
            sKeys.put("layout/list_item_setting_tertiary_action_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_tertiary_action);
            sKeys.put("layout/list_item_setting_toggle_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_toggle);
            sKeys.put("layout/list_item_setting_toggle_credit_card_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_toggle_credit_card);
            sKeys.put("layout/list_item_setting_vertical_space_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_vertical_space);
            sKeys.put("layout/list_item_setting_watermark_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_watermark);
            sKeys.put("layout/list_item_stripe_next_best_action_banner_0", com.evmemex.invoice2goplus.R.layout.list_item_stripe_next_best_action_banner);
            sKeys.put("layout/list_item_suggested_address_0", com.evmemex.invoice2goplus.R.layout.list_item_suggested_address);
            sKeys.put("layout/list_item_suggested_address_no_permission_0", com.evmemex.invoice2goplus.R.layout.list_item_suggested_address_no_permission);
            sKeys.put("layout/list_item_suggestion_0", com.evmemex.invoice2goplus.R.layout.list_item_suggestion);
            sKeys.put("layout/list_item_task_card_0", com.evmemex.invoice2goplus.R.layout.list_item_task_card);
            sKeys.put("layout/list_item_tax_accumulative_0", com.evmemex.invoice2goplus.R.layout.list_item_tax_accumulative);
            sKeys.put("layout/list_item_tax_rate_0", com.evmemex.invoice2goplus.R.layout.list_item_tax_rate);
            sKeys.put("layout/list_item_tax_rate_edit_0", com.evmemex.invoice2goplus.R.layout.list_item_tax_rate_edit);
            sKeys.put("layout/list_item_template_carousel_0", com.evmemex.invoice2goplus.R.layout.list_item_template_carousel);
            sKeys.put("layout/list_item_ticket_attachment_0", com.evmemex.invoice2goplus.R.layout.list_item_ticket_attachment);
            sKeys.put("layout/list_item_time_item_0", com.evmemex.invoice2goplus.R.layout.list_item_time_item);
            sKeys.put("layout/list_item_today_document_0", com.evmemex.invoice2goplus.R.layout.list_item_today_document);
            sKeys.put("layout/list_item_today_document_history_0", com.evmemex.invoice2goplus.R.layout.list_item_today_document_history);
            sKeys.put("layout/list_item_zombie_0", com.evmemex.invoice2goplus.R.layout.list_item_zombie);
            sKeys.put("layout/list_item_zombie_note_0", com.evmemex.invoice2goplus.R.layout.list_item_zombie_note);
            sKeys.put("layout/offline_state_interstitial_0", com.evmemex.invoice2goplus.R.layout.offline_state_interstitial);
            // Almost every entry lists only the default layout folder, so each of those layouts
            // has a single key. The signature layout further down is the exception, with a second
            // key for its landscape folder.
            sKeys.put("layout/page_address_field_0", com.evmemex.invoice2goplus.R.layout.page_address_field);
            sKeys.put("layout/page_appointment_details_0", com.evmemex.invoice2goplus.R.layout.page_appointment_details);
            sKeys.put("layout/page_appointment_edit_0", com.evmemex.invoice2goplus.R.layout.page_appointment_edit);
            sKeys.put("layout/page_appointment_schedule_container_0", com.evmemex.invoice2goplus.R.layout.page_appointment_schedule_container);
            sKeys.put("layout/page_bottom_sheet_main_0", com.evmemex.invoice2goplus.R.layout.page_bottom_sheet_main);
            sKeys.put("layout/page_cc_trial_native_0", com.evmemex.invoice2goplus.R.layout.page_cc_trial_native);
            sKeys.put("layout/page_client_bank_transfer_details_0", com.evmemex.invoice2goplus.R.layout.page_client_bank_transfer_details);
            sKeys.put("layout/page_client_list_0", com.evmemex.invoice2goplus.R.layout.page_client_list);
            sKeys.put("layout/page_client_profile_0", com.evmemex.invoice2goplus.R.layout.page_client_profile);
            sKeys.put("layout/page_colour_selection_0", com.evmemex.invoice2goplus.R.layout.page_colour_selection);
            sKeys.put("layout/page_company_list_0", com.evmemex.invoice2goplus.R.layout.page_company_list);
            sKeys.put("layout/page_company_profile_0", com.evmemex.invoice2goplus.R.layout.page_company_profile);
            // page_company_profile2 is a separate file from page_company_profile on the line
            // above, so it has its own R field and its own id. The "2" belongs to the name and the
            // "_0" is the shared suffix, giving "page_company_profile2_0".
            sKeys.put("layout/page_company_profile2_0", com.evmemex.invoice2goplus.R.layout.page_company_profile2);
            sKeys.put("layout/page_copy_to_0", com.evmemex.invoice2goplus.R.layout.page_copy_to);
            sKeys.put("layout/page_date_duration_list_0", com.evmemex.invoice2goplus.R.layout.page_date_duration_list);
            sKeys.put("layout/page_document_actions_preview_0", com.evmemex.invoice2goplus.R.layout.page_document_actions_preview);
            // The landscape copy of this layout sits in the layout-land folder. Android gives one
            // R.layout field per file name, whatever the folder qualifier, so this key and the
            // next one map to the same id. A HashMap allows two keys with one value; only the keys
            // must be unique. In this table this is the only pair that shares an id, so the 293
            // puts hold 292 distinct layout ids.
            sKeys.put("layout-land/page_document_edit_signature_0", com.evmemex.invoice2goplus.R.layout.page_document_edit_signature);
            // This is the default-folder key for the same layout. The order of these two puts does
            // not matter, because the keys differ and neither one replaces the other. If a key
            // string were ever repeated exactly, the later put would silently replace the earlier
            // value and the map would hold one entry fewer than the puts.
            sKeys.put("layout/page_document_edit_signature_0", com.evmemex.invoice2goplus.R.layout.page_document_edit_signature);
            sKeys.put("layout/page_document_list_0", com.evmemex.invoice2goplus.R.layout.page_document_list);
            sKeys.put("layout/page_document_sign_0", com.evmemex.invoice2goplus.R.layout.page_document_sign);
            sKeys.put("layout/page_document_sign_action_0", com.evmemex.invoice2goplus.R.layout.page_document_sign_action);
            sKeys.put("layout/page_due_date_picker_0", com.evmemex.invoice2goplus.R.layout.page_due_date_picker);
            sKeys.put("layout/page_edit_appointment_contact_0", com.evmemex.invoice2goplus.R.layout.page_edit_appointment_contact);
            sKeys.put("layout/page_edit_attachment_0", com.evmemex.invoice2goplus.R.layout.page_edit_attachment);
            sKeys.put("layout/page_edit_client_0", com.evmemex.invoice2goplus.R.layout.page_edit_client);
            sKeys.put("layout/page_edit_document_0", com.evmemex.invoice2goplus.R.layout.page_edit_document);
            sKeys.put("layout/page_edit_document_client_0", com.evmemex.invoice2goplus.R.layout.page_edit_document_client);
            sKeys.put("layout/page_edit_document_custom_fields_0", com.evmemex.invoice2goplus.R.layout.page_edit_document_custom_fields);
            sKeys.put("layout/page_edit_document_details_0", com.evmemex.invoice2goplus.R.layout.page_edit_document_details);
            sKeys.put("layout/page_edit_document_item_0", com.evmemex.invoice2goplus.R.layout.page_edit_document_item);
            sKeys.put("layout/page_edit_document_payment_request_0", com.evmemex.invoice2goplus.R.layout.page_edit_document_payment_request);
            sKeys.put("layout/page_edit_expense_0", com.evmemex.invoice2goplus.R.layout.page_edit_expense);
            sKeys.put("layout/page_edit_product_0", com.evmemex.invoice2goplus.R.layout.page_edit_product);
            sKeys.put("layout/page_edit_shipping_details_0", com.evmemex.invoice2goplus.R.layout.page_edit_shipping_details);
            sKeys.put("layout/page_edit_tax_0", com.evmemex.invoice2goplus.R.layout.page_edit_tax);
            sKeys.put("layout/page_edit_tax_details_0", com.evmemex.invoice2goplus.R.layout.page_edit_tax_details);
            sKeys.put("layout/page_expenses_0", com.evmemex.invoice2goplus.R.layout.page_expenses);
            sKeys.put("layout/page_feedback_survey_0", com.evmemex.invoice2goplus.R.layout.page_feedback_survey);
            sKeys.put("layout/page_ftu_onboarding_0", com.evmemex.invoice2goplus.R.layout.page_ftu_onboarding);
            sKeys.put("layout/page_global_search_0", com.evmemex.invoice2goplus.R.layout.page_global_search);
            sKeys.put("layout/page_home_0", com.evmemex.invoice2goplus.R.layout.page_home);
            sKeys.put("layout/page_image_list_0", com.evmemex.invoice2goplus.R.layout.page_image_list);
            sKeys.put("layout/page_image_preview_0", com.evmemex.invoice2goplus.R.layout.page_image_preview);
            sKeys.put("layout/page_in_app_email_0", com.evmemex.invoice2goplus.R.layout.page_in_app_email);
            sKeys.put("layout/page_invoice_charge_card_0", com.evmemex.invoice2goplus.R.layout.page_invoice_charge_card);
            sKeys.put("layout/page_invoice_payment_history_0", com.evmemex.invoice2goplus.R.layout.page_invoice_payment_history);
            sKeys.put("layout/page_invoice_record_transaction_0", com.evmemex.invoice2goplus.R.layout.page_invoice_record_transaction);
            sKeys.put("layout/page_items_list_0", com.evmemex.invoice2goplus.R.layout.page_items_list);
            sKeys.put("layout/page_logo_design_0", com.evmemex.invoice2goplus.R.layout.page_logo_design);
            sKeys.put("layout/page_logo_position_0", com.evmemex.invoice2goplus.R.layout.page_logo_position);
            sKeys.put("layout/page_main_0", com.evmemex.invoice2goplus.R.layout.page_main);
            sKeys.put("layout/page_match_payment_0", com.evmemex.invoice2goplus.R.layout.page_match_payment);
            sKeys.put("layout/page_notifications_0", com.evmemex.invoice2goplus.R.layout.page_notifications);
            sKeys.put("layout/page_offers_0", com.evmemex.invoice2goplus.R.layout.page_offers);
            sKeys.put("layout/page_open_text_field_0", com.evmemex.invoice2goplus.R.layout.page_open_text_field);
            sKeys.put("layout/page_open_ticket_0", com.evmemex.invoice2goplus.R.layout.page_open_ticket);
            sKeys.put("layout/page_opt_out_trial_web_view_0", com.evmemex.invoice2goplus.R.layout.page_opt_out_trial_web_view);
            sKeys.put("layout/page_preview_crop_0", com.evmemex.invoice2goplus.R.layout.page_preview_crop);
            sKeys.put("layout/page_product_list_0", com.evmemex.invoice2goplus.R.layout.page_product_list);
            sKeys.put("layout/page_referafriend_0", com.evmemex.invoice2goplus.R.layout.page_referafriend);
            sKeys.put("layout/page_renderer_0", com.evmemex.invoice2goplus.R.layout.page_renderer);
            sKeys.put("layout/page_report_dashboard_0", com.evmemex.invoice2goplus.R.layout.page_report_dashboard);
            sKeys.put("layout/page_report_list_0", com.evmemex.invoice2goplus.R.layout.page_report_list);
            sKeys.put("layout/page_report_view_0", com.evmemex.invoice2goplus.R.layout.page_report_view);
            sKeys.put("layout/page_reports_filter_date_0", com.evmemex.invoice2goplus.R.layout.page_reports_filter_date);
            sKeys.put("layout/page_reports_filter_non_date_0", com.evmemex.invoice2goplus.R.layout.page_reports_filter_non_date);
            sKeys.put("layout/page_reports_filter_non_date_custom_0", com.evmemex.invoice2goplus.R.layout.page_reports_filter_non_date_custom);
            sKeys.put("layout/page_request_review_client_0", com.evmemex.invoice2goplus.R.layout.page_request_review_client);
            sKeys.put("layout/page_settings_0", com.evmemex.invoice2goplus.R.layout.page_settings);
            sKeys.put("layout/page_settings_edit_email_template_0", com.evmemex.invoice2goplus.R.layout.page_settings_edit_email_template);
            sKeys.put("layout/page_settings_no_padding_0", com.evmemex.invoice2goplus.R.layout.page_settings_no_padding);
            sKeys.put("layout/page_settings_template_editor_0", com.evmemex.invoice2goplus.R.layout.page_settings_template_editor);
            sKeys.put("layout/page_settings_watermark_selection_0", com.evmemex.invoice2goplus.R.layout.page_settings_watermark_selection);
            sKeys.put("layout/page_sheet_loading_0", com.evmemex.invoice2goplus.R.layout.page_sheet_loading);
            sKeys.put("layout/page_signup_process_0", com.evmemex.invoice2goplus.R.layout.page_signup_process);
            sKeys.put("layout/page_splash_0", com.evmemex.invoice2goplus.R.layout.page_splash);
            sKeys.put("layout/page_splash_error_0", com.evmemex.invoice2goplus.R.layout.page_splash_error);
            sKeys.put("layout/page_statement_view_0", com.evmemex.invoice2goplus.R.layout.page_statement_view);
            sKeys.put("layout/page_sunset_0", com.evmemex.invoice2goplus.R.layout.page_sunset);
            sKeys.put("layout/page_template_carousel_0", com.evmemex.invoice2goplus.R.layout.page_template_carousel);
            sKeys.put("layout/page_template_editor_0", com.evmemex.invoice2goplus.R.layout.page_template_editor);
            sKeys.put("layout/page_template_editor_logo_setup_0", com.evmemex.invoice2goplus.R.layout.page_template_editor_logo_setup);
            sKeys.put("layout/page_template_editor_nav_0", com.evmemex.invoice2goplus.R.layout.page_template_editor_nav);
            sKeys.put("layout/page_time_bill_to_invoice_0", com.evmemex.invoice2goplus.R.layout.page_time_bill_to_invoice);
            sKeys.put("layout/page_today_0", com.evmemex.invoice2goplus.R.layout.page_today);
            sKeys.put("layout/page_tracked_time_create_0", com.evmemex.invoice2goplus.R.layout.page_tracked_time_create);
            sKeys.put("layout/page_tracked_time_edit_0", com.evmemex.invoice2goplus.R.layout.page_tracked_time_edit);
            sKeys.put("layout/page_tracked_time_list_0", com.evmemex.invoice2goplus.R.layout.page_tracked_time_list);
            sKeys.put("layout/page_unmatched_transactions_list_0", com.evmemex.invoice2goplus.R.layout.page_unmatched_transactions_list);
            sKeys.put("layout/page_view_zombie_document_0", com.evmemex.invoice2goplus.R.layout.page_view_zombie_document);
            sKeys.put("layout/page_view_zombie_subpage_0", com.evmemex.invoice2goplus.R.layout.page_view_zombie_subpage);
            sKeys.put("layout/page_webview_0", com.evmemex.invoice2goplus.R.layout.page_webview);
            sKeys.put("layout/page_zombie_list_0", com.evmemex.invoice2goplus.R.layout.page_zombie_list);
            // The prefixes "setting_" and "settings_" on these two lines differ by one letter.
            // Keys have to match file names exactly, so each one is written with the prefix its
            // file actually uses.
            sKeys.put("layout/setting_item_key_value_dialog_0", com.evmemex.invoice2goplus.R.layout.setting_item_key_value_dialog);
            sKeys.put("layout/settings_item_button_info_0", com.evmemex.invoice2goplus.R.layout.settings_item_button_info);
            sKeys.put("layout/widget_attachment_image_0", com.evmemex.invoice2goplus.R.layout.widget_attachment_image);
            sKeys.put("layout/widget_discount_0", com.evmemex.invoice2goplus.R.layout.widget_discount);
            // As with the company profile pair, widget_discount2 is its own file with its own id,
            // separate from widget_discount above it. Its key is the name plus "_0".
            sKeys.put("layout/widget_discount2_0", com.evmemex.invoice2goplus.R.layout.widget_discount2);
            sKeys.put("layout/widget_discount_for_document_0", com.evmemex.invoice2goplus.R.layout.widget_discount_for_document);
            // This is the 293rd put, the count the capacity was sized for. A key added after this
            // line still leaves the size well under the resize threshold of 384.
            sKeys.put("layout/widget_floating_search_bar_0", com.evmemex.invoice2goplus.R.layout.widget_floating_search_bar);
        }
    }

}
