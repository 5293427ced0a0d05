package com.evmemex.app;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evmemex.app.databinding.ListItemSearchHeaderBindingImpl;
import com.evmemex.app.databinding.ListItemSettingAccountHeaderBindingImpl;
import com.evmemex.app.databinding.ListItemSettingActionBindingImpl;
import com.evmemex.app.databinding.ListItemSettingActionImageBindingImpl;
import com.evmemex.app.databinding.ListItemSettingAddBindingImpl;
import com.evmemex.app.databinding.ListItemSettingBindingImpl;
import com.evmemex.app.databinding.ListItemSettingButtonBindingImpl;
import com.evmemex.app.databinding.ListItemSettingDatePickerBindingImpl;
import com.evmemex.app.databinding.ListItemSettingDividerBindingImpl;
import com.evmemex.app.databinding.ListItemSettingFooterBindingImpl;
import com.evmemex.app.databinding.ListItemSettingHeadingBindingImpl;
import com.evmemex.app.databinding.ListItemSettingImageBindingImpl;
import com.evmemex.app.databinding.ListItemSettingImageToggleBindingImpl;
import com.evmemex.app.databinding.ListItemSettingLabelSummaryValueBindingImpl;
import com.evmemex.app.databinding.ListItemSettingLabelValueActionBindingImpl;
import com.evmemex.app.databinding.ListItemSettingPaymentMethodBindingImpl;
import com.evmemex.app.databinding.ListItemSettingPaymentMethodErrorBindingImpl;
import com.evmemex.app.databinding.ListItemSettingRadioBindingImpl;
import com.evmemex.app.databinding.ListItemSettingStaticImageBindingImpl;
import com.evmemex.app.databinding.ListItemSettingStaticTextBindingImpl;
import com.evmemex.app.databinding.ListItemSettingStaticTextCardBindingImpl;
import com.evmemex.app.databinding.ListItemSettingStaticTextHyperlinkBindingImpl;
import com.evmemex.app.databinding.ListItemSettingTertiaryActionBindingImpl;
import com.evmemex.app.databinding.ListItemSettingToggleBindingImpl;
import com.evmemex.app.databinding.ListItemSettingToggleCreditCardBindingImpl;
import com.evmemex.app.databinding.ListItemSettingVerticalSpaceBindingImpl;
import com.evmemex.app.databinding.ListItemSettingWatermarkBindingImpl;
import com.evmemex.app.databinding.ListItemStripeNextBestActionBannerBindingImpl;
import com.evmemex.app.databinding.ListItemSuggestedAddressBindingImpl;
import com.evmemex.app.databinding.ListItemSuggestedAddressNoPermissionBindingImpl;
import com.evmemex.app.databinding.ListItemSuggestionBindingImpl;
import com.evmemex.app.databinding.ListItemTaskCardBindingImpl;
import com.evmemex.app.databinding.ListItemTaxAccumulativeBindingImpl;
import com.evmemex.app.databinding.ListItemTaxRateBindingImpl;
import com.evmemex.app.databinding.ListItemTaxRateEditBindingImpl;
import com.evmemex.app.databinding.ListItemTemplateCarouselBindingImpl;
import com.evmemex.app.databinding.ListItemTicketAttachmentBindingImpl;
import com.evmemex.app.databinding.ListItemTimeItemBindingImpl;
import com.evmemex.app.databinding.ListItemTodayDocumentBindingImpl;
import com.evmemex.app.databinding.ListItemTodayDocumentHistoryBindingImpl;
import com.evmemex.app.databinding.ListItemZombieBindingImpl;
import com.evmemex.app.databinding.ListItemZombieNoteBindingImpl;
import com.evmemex.app.databinding.OfflineStateInterstitialBindingImpl;
import com.evmemex.app.databinding.PageAddressFieldBindingImpl;
import com.evmemex.app.databinding.PageAppointmentDetailsBindingImpl;
import com.evmemex.app.databinding.PageAppointmentEditBindingImpl;
import com.evmemex.app.databinding.PageAppointmentScheduleContainerBindingImpl;
import com.evmemex.app.databinding.PageBottomSheetMainBindingImpl;
import com.evmemex.app.databinding.PageCcTrialNativeBindingImpl;
import com.evmemex.app.databinding.PageClientBankTransferDetailsBindingImpl;

/**
 * Maps a layout id plus the root view's tag to the generated binding class for that layout. Each
 * case ties together one id, one tag string and one binding class, and all three must be changed
 * together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for local layout ids 151..200 after checking the view's layout tag.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // The id alone is not enough. Every case also requires the view's tag to match the one layout
    // name tied to that id, so a view whose id and tag disagree fails loudly instead of being
    // wrapped by the wrong binding class.
    switch(localizedLayoutId) {
      // Case numbers follow the alphabetical order of the layout names. For example, 151
      // list_item_search_header sorts before 152 list_item_setting, which sorts before 153
      // list_item_setting_account_header. The order of the labels does not change dispatch; only
      // the id-to-tag pairing does.
      case 151: {
        // The constant sits on the left of equals, so a null tag does not throw
        // NullPointerException. It falls through to the IllegalArgumentException below, whose
        // message then reads "Received: null".
        if ("layout/list_item_search_header_0".equals(tag)) {
          // Every call builds a new binding object for the given view, and nothing is cached or
          // reused here.
          return new ListItemSearchHeaderBindingImpl(component, view);
        }
        // Only the exact "layout/<name>_0" string is accepted, and any other tag is rejected,
        // including one that names a different layout or carries another suffix. The received
        // value goes into the message so the layout the view really came from is visible.
        throw new IllegalArgumentException("The tag for list_item_search_header is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/list_item_setting_0".equals(tag)) {
          return new ListItemSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/list_item_setting_account_header_0".equals(tag)) {
          return new ListItemSettingAccountHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_account_header is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/list_item_setting_action_0".equals(tag)) {
          return new ListItemSettingActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_action is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/list_item_setting_action_image_0".equals(tag)) {
          return new ListItemSettingActionImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_action_image is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/list_item_setting_add_0".equals(tag)) {
          return new ListItemSettingAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_add is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/list_item_setting_button_0".equals(tag)) {
          return new ListItemSettingButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_button is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/list_item_setting_date_picker_0".equals(tag)) {
          return new ListItemSettingDatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_date_picker is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/list_item_setting_divider_0".equals(tag)) {
          return new ListItemSettingDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_divider is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/list_item_setting_footer_0".equals(tag)) {
          return new ListItemSettingFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_footer is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/list_item_setting_heading_0".equals(tag)) {
          return new ListItemSettingHeadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_heading is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/list_item_setting_image_0".equals(tag)) {
          return new ListItemSettingImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_image is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/list_item_setting_image_toggle_0".equals(tag)) {
          return new ListItemSettingImageToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_image_toggle is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/list_item_setting_label_summary_value_0".equals(tag)) {
          return new ListItemSettingLabelSummaryValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_label_summary_value is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/list_item_setting_label_value_action_0".equals(tag)) {
          return new ListItemSettingLabelValueActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_label_value_action is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/list_item_setting_payment_method_0".equals(tag)) {
          return new ListItemSettingPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_payment_method is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/list_item_setting_payment_method_error_0".equals(tag)) {
          return new ListItemSettingPaymentMethodErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_payment_method_error is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/list_item_setting_radio_0".equals(tag)) {
          return new ListItemSettingRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_radio is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/list_item_setting_static_image_0".equals(tag)) {
          return new ListItemSettingStaticImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_static_image is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/list_item_setting_static_text_0".equals(tag)) {
          return new ListItemSettingStaticTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_static_text is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/list_item_setting_static_text_card_0".equals(tag)) {
          return new ListItemSettingStaticTextCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_static_text_card is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/list_item_setting_static_text_hyperlink_0".equals(tag)) {
          // The range is split by id, not by kind of layout, so list items, the offline
          // interstitial and page layouts are all handled by this one method.
          return new ListItemSettingStaticTextHyperlinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_static_text_hyperlink is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/list_item_setting_tertiary_action_0".equals(tag)) {
          return new ListItemSettingTertiaryActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_tertiary_action is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/list_item_setting_toggle_0".equals(tag)) {
          return new ListItemSettingToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_toggle is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/list_item_setting_toggle_credit_card_0".equals(tag)) {
          return new ListItemSettingToggleCreditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_toggle_credit_card is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/list_item_setting_vertical_space_0".equals(tag)) {
          return new ListItemSettingVerticalSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_vertical_space is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/list_item_setting_watermark_0".equals(tag)) {
          return new ListItemSettingWatermarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_watermark is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/list_item_stripe_next_best_action_banner_0".equals(tag)) {
          return new ListItemStripeNextBestActionBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_stripe_next_best_action_banner is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/list_item_suggested_address_0".equals(tag)) {
          return new ListItemSuggestedAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_suggested_address is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/list_item_suggested_address_no_permission_0".equals(tag)) {
          return new ListItemSuggestedAddressNoPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_suggested_address_no_permission is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/list_item_suggestion_0".equals(tag)) {
          return new ListItemSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_suggestion is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/list_item_task_card_0".equals(tag)) {
          return new ListItemTaskCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_task_card is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/list_item_tax_accumulative_0".equals(tag)) {
          return new ListItemTaxAccumulativeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tax_accumulative is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/list_item_tax_rate_0".equals(tag)) {
          return new ListItemTaxRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tax_rate is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/list_item_tax_rate_edit_0".equals(tag)) {
          return new ListItemTaxRateEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tax_rate_edit is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/list_item_template_carousel_0".equals(tag)) {
          return new ListItemTemplateCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_template_carousel is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/list_item_ticket_attachment_0".equals(tag)) {
          return new ListItemTicketAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_attachment is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/list_item_time_item_0".equals(tag)) {
          return new ListItemTimeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_time_item is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/list_item_today_document_0".equals(tag)) {
          return new ListItemTodayDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_today_document is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/list_item_today_document_history_0".equals(tag)) {
          return new ListItemTodayDocumentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_today_document_history is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/list_item_zombie_0".equals(tag)) {
          return new ListItemZombieBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_zombie is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/list_item_zombie_note_0".equals(tag)) {
          return new ListItemZombieNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_zombie_note is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/offline_state_interstitial_0".equals(tag)) {
          return new OfflineStateInterstitialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_state_interstitial is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/page_address_field_0".equals(tag)) {
          return new PageAddressFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_address_field is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/page_appointment_details_0".equals(tag)) {
          return new PageAppointmentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_appointment_details is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/page_appointment_edit_0".equals(tag)) {
          return new PageAppointmentEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_appointment_edit is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/page_appointment_schedule_container_0".equals(tag)) {
          return new PageAppointmentScheduleContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_appointment_schedule_container is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/page_bottom_sheet_main_0".equals(tag)) {
          return new PageBottomSheetMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_bottom_sheet_main is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/page_cc_trial_native_0".equals(tag)) {
          return new PageCcTrialNativeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_cc_trial_native is invalid. Received: " + tag);
      }
      // 200 is the highest id handled here, and anything above it reaches the default branch.
      case 200: {
        if ("layout/page_client_bank_transfer_details_0".equals(tag)) {
          return new PageClientBankTransferDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_client_bank_transfer_details is invalid. Received: " + tag);
      }
      // Ids outside 151..200 return null rather than throw, so null here means the id is not in
      // this range. An id inside the range with a wrong tag always throws instead, and callers
      // have to keep these two outcomes apart.
      default:
        return null;
    }
  }
}
