package com.evmemex.app;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evmemex.app.databinding.IncludeInputPasswordBindingImpl;
import com.evmemex.app.databinding.IncludeInputQuantityBindingImpl;
import com.evmemex.app.databinding.IncludeInputSpinnerBindingImpl;
import com.evmemex.app.databinding.IncludeInputSwitchBindingImpl;
import com.evmemex.app.databinding.IncludeInputSwitchWithDescriptionBindingImpl;
import com.evmemex.app.databinding.IncludeInputTextAutocompleteBindingImpl;
import com.evmemex.app.databinding.IncludeInputTextBindingImpl;
import com.evmemex.app.databinding.IncludeInputTextLargeBindingImpl;
import com.evmemex.app.databinding.IncludeInputTextWithIconOnEndBindingImpl;
import com.evmemex.app.databinding.IncludeItemLeftRightTextBindingImpl;
import com.evmemex.app.databinding.IncludeItemTodayReportBindingImpl;
import com.evmemex.app.databinding.IncludeListItemClientGenericBindingImpl;
import com.evmemex.app.databinding.IncludeListItemGenericWithDividerBindingImpl;
import com.evmemex.app.databinding.IncludeListItemGenericWithDividerForDocumentBindingImpl;
import com.evmemex.app.databinding.IncludeListItemVerticalGenericBindingImpl;
import com.evmemex.app.databinding.IncludeLoginSocialButtonsBindingImpl;
import com.evmemex.app.databinding.IncludePaymentOptionsBindingImpl;
import com.evmemex.app.databinding.IncludeProgressHeaderBindingImpl;
import com.evmemex.app.databinding.IncludeSearchEmptyStateBindingImpl;
import com.evmemex.app.databinding.IncludeSectionHeaderBillableTimeBindingImpl;
import com.evmemex.app.databinding.IncludeSectionHeaderBindingImpl;
import com.evmemex.app.databinding.IncludeSectionHeaderStickyBindingImpl;
import com.evmemex.app.databinding.IncludeSectionHeaderTodayBindingImpl;
import com.evmemex.app.databinding.IncludeSectionHeaderTrackedTimeListBindingImpl;
import com.evmemex.app.databinding.IncludeSignupSocialButtonsBindingImpl;
import com.evmemex.app.databinding.IncludeSortFilterRowBindingImpl;
import com.evmemex.app.databinding.IncludeSubscriptionDetailsQuotaBindingImpl;
import com.evmemex.app.databinding.IncludeTappableItemRowBindingImpl;
import com.evmemex.app.databinding.IncludeTappableToggleRow2BindingImpl;
import com.evmemex.app.databinding.IncludeTappableToggleRowBindingImpl;
import com.evmemex.app.databinding.IncludeTitleSubtitleImageViewBindingImpl;
import com.evmemex.app.databinding.IncludeTodayFeedbackBindingImpl;
import com.evmemex.app.databinding.IncludeTodayLockBindingImpl;
import com.evmemex.app.databinding.IncludeToolbarBindingImpl;
import com.evmemex.app.databinding.IncludeToolbarFlatBindingImpl;
import com.evmemex.app.databinding.IncludeToolbarTempRebarBindingImpl;
import com.evmemex.app.databinding.IncludeToolbarWithTabsBindingImpl;
import com.evmemex.app.databinding.IncludeUnitTypeBindingImpl;
import com.evmemex.app.databinding.ListItemAbandonedInvoiceCardBindingImpl;
import com.evmemex.app.databinding.ListItemActionCardBindingImpl;
import com.evmemex.app.databinding.ListItemAlertBannerBindingImpl;
import com.evmemex.app.databinding.ListItemAttachmentCameraBindingImpl;
import com.evmemex.app.databinding.ListItemAttachmentImageBindingImpl;
import com.evmemex.app.databinding.ListItemBankingOnboardingBindingImpl;
import com.evmemex.app.databinding.ListItemBottomSheetMenuItemBindingImpl;
import com.evmemex.app.databinding.ListItemCashflowIanavCardBindingImpl;
import com.evmemex.app.databinding.ListItemCategoriesExpensesItemBindingImpl;
import com.evmemex.app.databinding.ListItemClientVerticalBindingImpl;
import com.evmemex.app.databinding.ListItemColorsDividerBindingImpl;
import com.evmemex.app.databinding.ListItemColorsSpaceBindingImpl;

/**
 * Maps a layout id and the tag on the layout's root view to the binding class for that layout, for
 * the include_* and list_item_* layouts imported above.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for internal ids 51 to 100 only. The view is expected to be the root of the
   * inflated layout, and tag is that view's tag. There are three outcomes: a new binding instance
   * when the id and tag agree, an IllegalArgumentException when the id is known but the tag is not
   * the expected one, and null when the id is outside 51 to 100. Each successful call constructs a
   * fresh binding, and nothing is cached here.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case ids follow the alphabetical order of the layout names: include_* takes 51 to 88 and
    // list_item_* takes 89 to 100. Each id is paired with exactly one tag string and one binding
    // class. If an id and its tag were moved out of step, the call would build the wrong binding
    // or throw for a correct view.
    switch(internalId) {
      // Every case below has the same shape. It requires an exact match on "layout/<layout
      // name>_0" and otherwise fails loudly rather than guessing.
      case 51: {
        // Calling equals on the literal keeps a null tag from causing a NullPointerException,
        // because the comparison is simply false. A tag that is not a String also compares false.
        // The match is exact and case-sensitive, so any other spelling or suffix goes to the
        // throw.
        if ("layout/include_input_password_0".equals(tag)) {
          return new IncludeInputPasswordBindingImpl(component, view);
        }
        // Throwing here keeps "right id, wrong view" apart from "unknown id", which returns null
        // at the end. The message includes the received tag, and string concatenation prints
        // "null" when the view has no tag.
        throw new IllegalArgumentException("The tag for include_input_password is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/include_input_quantity_0".equals(tag)) {
          return new IncludeInputQuantityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_quantity is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/include_input_spinner_0".equals(tag)) {
          return new IncludeInputSpinnerBindingImpl(component, view);
        }
        // "_2" is part of this layout's name, and the trailing "_0" is added just as for every
        // other tag. So "layout/include_tappable_toggle_row_0" belongs to id 79, and under id 80
        // that tag throws.
        throw new IllegalArgumentException("The tag for include_input_spinner is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/include_input_switch_0".equals(tag)) {
          return new IncludeInputSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_switch is invalid. Received: " + tag);
      }
      case 55: {
        // From here the layout names, tags and binding classes all carry the list_item_ prefix
        // rather than include_.
        if ("layout/include_input_switch_with_description_0".equals(tag)) {
          return new IncludeInputSwitchWithDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_switch_with_description is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/include_input_text_0".equals(tag)) {
          return new IncludeInputTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_text is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/include_input_text_autocomplete_0".equals(tag)) {
          return new IncludeInputTextAutocompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_text_autocomplete is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/include_input_text_large_0".equals(tag)) {
          return new IncludeInputTextLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_text_large is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/include_input_text_with_icon_on_end_0".equals(tag)) {
          return new IncludeInputTextWithIconOnEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_text_with_icon_on_end is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/include_item_left_right_text_0".equals(tag)) {
          return new IncludeItemLeftRightTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_item_left_right_text is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/include_item_today_report_0".equals(tag)) {
          return new IncludeItemTodayReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_item_today_report is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/include_list_item_client_generic_0".equals(tag)) {
          return new IncludeListItemClientGenericBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_list_item_client_generic is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/include_list_item_generic_with_divider_0".equals(tag)) {
          return new IncludeListItemGenericWithDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_list_item_generic_with_divider is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/include_list_item_generic_with_divider_for_document_0".equals(tag)) {
          return new IncludeListItemGenericWithDividerForDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_list_item_generic_with_divider_for_document is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/include_list_item_vertical_generic_0".equals(tag)) {
          return new IncludeListItemVerticalGenericBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_list_item_vertical_generic is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/include_login_social_buttons_0".equals(tag)) {
          return new IncludeLoginSocialButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_login_social_buttons is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/include_payment_options_0".equals(tag)) {
          return new IncludePaymentOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_payment_options is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/include_progress_header_0".equals(tag)) {
          return new IncludeProgressHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_progress_header is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/include_search_empty_state_0".equals(tag)) {
          return new IncludeSearchEmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_search_empty_state is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/include_section_header_0".equals(tag)) {
          return new IncludeSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_section_header is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/include_section_header_billable_time_0".equals(tag)) {
          return new IncludeSectionHeaderBillableTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_section_header_billable_time is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/include_section_header_sticky_0".equals(tag)) {
          return new IncludeSectionHeaderStickyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_section_header_sticky is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/include_section_header_today_0".equals(tag)) {
          return new IncludeSectionHeaderTodayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_section_header_today is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/include_section_header_tracked_time_list_0".equals(tag)) {
          return new IncludeSectionHeaderTrackedTimeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_section_header_tracked_time_list is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/include_signup_social_buttons_0".equals(tag)) {
          return new IncludeSignupSocialButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_signup_social_buttons is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/include_sort_filter_row_0".equals(tag)) {
          return new IncludeSortFilterRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_sort_filter_row is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/include_subscription_details_quota_0".equals(tag)) {
          return new IncludeSubscriptionDetailsQuotaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_subscription_details_quota is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/include_tappable_item_row_0".equals(tag)) {
          return new IncludeTappableItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_tappable_item_row is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/include_tappable_toggle_row_0".equals(tag)) {
          return new IncludeTappableToggleRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_tappable_toggle_row is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/include_tappable_toggle_row_2_0".equals(tag)) {
          return new IncludeTappableToggleRow2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_tappable_toggle_row_2 is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/include_title_subtitle_image_view_0".equals(tag)) {
          return new IncludeTitleSubtitleImageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_subtitle_image_view is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/include_today_feedback_0".equals(tag)) {
          return new IncludeTodayFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_today_feedback is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/include_today_lock_0".equals(tag)) {
          return new IncludeTodayLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_today_lock is invalid. Received: " + tag);
      }
      case 84: {
        // Worked example: id 84 with tag "layout/include_toolbar_0" returns an
        // IncludeToolbarBindingImpl. The same id with "layout/include_toolbar_flat_0" throws,
        // because that tag belongs to id 85.
        if ("layout/include_toolbar_0".equals(tag)) {
          return new IncludeToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/include_toolbar_flat_0".equals(tag)) {
          return new IncludeToolbarFlatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_flat is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/include_toolbar_temp_rebar_0".equals(tag)) {
          return new IncludeToolbarTempRebarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_temp_rebar is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/include_toolbar_with_tabs_0".equals(tag)) {
          return new IncludeToolbarWithTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_with_tabs is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/include_unit_type_0".equals(tag)) {
          return new IncludeUnitTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_unit_type is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/list_item_abandoned_invoice_card_0".equals(tag)) {
          return new ListItemAbandonedInvoiceCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_abandoned_invoice_card is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/list_item_action_card_0".equals(tag)) {
          return new ListItemActionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_action_card is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/list_item_alert_banner_0".equals(tag)) {
          return new ListItemAlertBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_alert_banner is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/list_item_attachment_camera_0".equals(tag)) {
          return new ListItemAttachmentCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_attachment_camera is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/list_item_attachment_image_0".equals(tag)) {
          return new ListItemAttachmentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_attachment_image is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/list_item_banking_onboarding_0".equals(tag)) {
          return new ListItemBankingOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_banking_onboarding is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/list_item_bottom_sheet_menu_item_0".equals(tag)) {
          return new ListItemBottomSheetMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_bottom_sheet_menu_item is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/list_item_cashflow_ianav_card_0".equals(tag)) {
          return new ListItemCashflowIanavCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cashflow_ianav_card is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/list_item_categories_expenses_item_0".equals(tag)) {
          return new ListItemCategoriesExpensesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_categories_expenses_item is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/list_item_client_vertical_0".equals(tag)) {
          return new ListItemClientVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_client_vertical is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/list_item_colors_divider_0".equals(tag)) {
          return new ListItemColorsDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_colors_divider is invalid. Received: " + tag);
      }
      // 100 is the highest id this method handles, and 51 is the lowest. Any id outside that range
      // skips every case.
      case 100: {
        if ("layout/list_item_colors_space_0".equals(tag)) {
          return new ListItemColorsSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_colors_space is invalid. Received: " + tag);
      }
    }
    // This line is reached only when no case matched the id. A known id with a bad tag has already
    // thrown above, so null here means "no mapping in this method", not "tag mismatch".
    return null;
  }
}
