package com.evmemex.app;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evmemex.app.databinding.ListItemCompanyBindingImpl;
import com.evmemex.app.databinding.ListItemCustomerBindingImpl;
import com.evmemex.app.databinding.ListItemDiscountBindingImpl;
import com.evmemex.app.databinding.ListItemDiscountForDocumentBindingImpl;
import com.evmemex.app.databinding.ListItemDocumentBindingImpl;
import com.evmemex.app.databinding.ListItemDocumentItemTaxBindingImpl;
import com.evmemex.app.databinding.ListItemDocumentPaymentOptionErrorBindingImpl;
import com.evmemex.app.databinding.ListItemDocumentPaymentOptionToggleBindingImpl;
import com.evmemex.app.databinding.ListItemDueDatePickerBindingImpl;
import com.evmemex.app.databinding.ListItemEstimateStatusBindingImpl;
import com.evmemex.app.databinding.ListItemExpenseCategoryBindingImpl;
import com.evmemex.app.databinding.ListItemExpenseItemBindingImpl;
import com.evmemex.app.databinding.ListItemHomeExperimentBusinessNameBindingImpl;
import com.evmemex.app.databinding.ListItemHomeExperimentEmptyDocumentBindingImpl;
import com.evmemex.app.databinding.ListItemHomeExperimentLoadingDocumentBindingImpl;
import com.evmemex.app.databinding.ListItemHomeHeaderBindingImpl;
import com.evmemex.app.databinding.ListItemHomeMetricsPageBindingImpl;
import com.evmemex.app.databinding.ListItemInstantPayoutCardBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceAttachmentBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceBreakdownItemBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceButtonBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceButtonSecondaryBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceClientBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceCommonLabelBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceCommonTextBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceCompanyDisabledBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceDividerBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceDueDateBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceExpenseItemBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceHeadingBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceItemBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceItemTaxBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceMultilineTextBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceSetupOnlinePaymentsCardBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceShippingAddressBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceSpaceBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceSpinnerBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceSubtotalBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceTaxBreakdownItemBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceTaxRateBreakdownItemBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceTextLayoutBindingImpl;
import com.evmemex.app.databinding.ListItemKeyValueRawBindingImpl;
import com.evmemex.app.databinding.ListItemLogoColorsHeaderBindingImpl;
import com.evmemex.app.databinding.ListItemProductBindingImpl;
import com.evmemex.app.databinding.ListItemRecyclerHeaderBindingImpl;
import com.evmemex.app.databinding.ListItemReportListItemBindingImpl;
import com.evmemex.app.databinding.ListItemReviewBindingImpl;
import com.evmemex.app.databinding.ListItemReviewSummaryBindingImpl;
import com.evmemex.app.databinding.ListItemRightCheckboxBindingImpl;
import com.evmemex.app.databinding.ListItemSearchFooterBindingImpl;

/**
 * Resolves a layout id and a root view tag to the binding class built for that layout. Each id,
 * tag string and binding class must stay paired; renumbering one without the others hands a view
 * to a binding that expects a different layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps the list item layout ids 101 through 150 to their generated binding
   * implementations, after checking that the view tag matches the layout.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case below ends in a return or a throw, so none falls through into the next. A new
    // case must end the same way, or a mismatched tag would fall through into the next layout's
    // check.
    switch(internalId) {
      case  101: {
        // The literal is on the left of equals, so a null tag compares false and reaches the throw
        // below with "Received: null" instead of raising a NullPointerException. The same holds in
        // every case. The match is exact and case-sensitive, including the trailing "_0".
        if ("layout/list_item_company_0".equals(tag)) {
          return new ListItemCompanyBindingImpl(component, view);
        }
        // Reaching this line means the id says list_item_company but the view's tag says
        // otherwise. The message names the expected layout and echoes the tag actually received,
        // so the wrong inflation can be traced.
        throw new IllegalArgumentException("The tag for list_item_company is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/list_item_customer_0".equals(tag)) {
          return new ListItemCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_customer is invalid. Received: " + tag);
      }
      case  103: {
        // Ids 103 and 104 both have discount in their names but are separate layouts with separate
        // bindings. A list_item_discount_for_document tag sent with id 103 throws rather than
        // binding.
        if ("layout/list_item_discount_0".equals(tag)) {
          return new ListItemDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_discount is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/list_item_discount_for_document_0".equals(tag)) {
          return new ListItemDiscountForDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_discount_for_document is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/list_item_document_0".equals(tag)) {
          return new ListItemDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_document is invalid. Received: " + tag);
      }
      case  106: {
        // This is the document item tax layout. It is distinct from list_item_invoice_item_tax at
        // 132, and each id accepts only its own tag.
        if ("layout/list_item_document_item_tax_0".equals(tag)) {
          return new ListItemDocumentItemTaxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_document_item_tax is invalid. Received: " + tag);
      }
      case  107: {
        // The payment option error and toggle rows, ids 107 and 108, are adjacent but not
        // interchangeable. Each id accepts only its own tag.
        if ("layout/list_item_document_payment_option_error_0".equals(tag)) {
          return new ListItemDocumentPaymentOptionErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_document_payment_option_error is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/list_item_document_payment_option_toggle_0".equals(tag)) {
          return new ListItemDocumentPaymentOptionToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_document_payment_option_toggle is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/list_item_due_date_picker_0".equals(tag)) {
          return new ListItemDueDatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_due_date_picker is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/list_item_estimate_status_0".equals(tag)) {
          return new ListItemEstimateStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_estimate_status is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/list_item_expense_category_0".equals(tag)) {
          return new ListItemExpenseCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_expense_category is invalid. Received: " + tag);
      }
      case  112: {
        // This id pairs with list_item_expense_item at 112 in name only. Each id accepts only its
        // own tag.
        if ("layout/list_item_expense_item_0".equals(tag)) {
          return new ListItemExpenseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_expense_item is invalid. Received: " + tag);
      }
      case  113: {
        // The three home experiment layouts, ids 113 to 115, differ only in the last part of the
        // tag. A copy-paste slip between them would surface as an IllegalArgumentException at bind
        // time, not at build time.
        if ("layout/list_item_home_experiment_business_name_0".equals(tag)) {
          return new ListItemHomeExperimentBusinessNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_experiment_business_name is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/list_item_home_experiment_empty_document_0".equals(tag)) {
          return new ListItemHomeExperimentEmptyDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_experiment_empty_document is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/list_item_home_experiment_loading_document_0".equals(tag)) {
          return new ListItemHomeExperimentLoadingDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_experiment_loading_document is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/list_item_home_header_0".equals(tag)) {
          return new ListItemHomeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_header is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/list_item_home_metrics_page_0".equals(tag)) {
          return new ListItemHomeMetricsPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_metrics_page is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/list_item_instant_payout_card_0".equals(tag)) {
          return new ListItemInstantPayoutCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_instant_payout_card is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/list_item_invoice_attachment_0".equals(tag)) {
          return new ListItemInvoiceAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_attachment is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/list_item_invoice_breakdown_item_0".equals(tag)) {
          return new ListItemInvoiceBreakdownItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_breakdown_item is invalid. Received: " + tag);
      }
      case  121: {
        // The primary and secondary invoice buttons, ids 121 and 122, have separate binding
        // classes. The secondary tag sent with id 121 is rejected here.
        if ("layout/list_item_invoice_button_0".equals(tag)) {
          return new ListItemInvoiceButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_button is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/list_item_invoice_button_secondary_0".equals(tag)) {
          return new ListItemInvoiceButtonSecondaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_button_secondary is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/list_item_invoice_client_0".equals(tag)) {
          return new ListItemInvoiceClientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_client is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/list_item_invoice_common_label_0".equals(tag)) {
          return new ListItemInvoiceCommonLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_common_label is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/list_item_invoice_common_text_0".equals(tag)) {
          return new ListItemInvoiceCommonTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_common_text is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/list_item_invoice_company_disabled_0".equals(tag)) {
          return new ListItemInvoiceCompanyDisabledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_company_disabled is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/list_item_invoice_divider_0".equals(tag)) {
          return new ListItemInvoiceDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_divider is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/list_item_invoice_due_date_0".equals(tag)) {
          return new ListItemInvoiceDueDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_due_date is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/list_item_invoice_expense_item_0".equals(tag)) {
          return new ListItemInvoiceExpenseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_expense_item is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/list_item_invoice_heading_0".equals(tag)) {
          return new ListItemInvoiceHeadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_heading is invalid. Received: " + tag);
      }
      case  131: {
        // This is the plain invoice item. Id 132 is its tax variant and id 129 its expense
        // variant, each with its own tag and binding.
        if ("layout/list_item_invoice_item_0".equals(tag)) {
          return new ListItemInvoiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_item is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/list_item_invoice_item_tax_0".equals(tag)) {
          return new ListItemInvoiceItemTaxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_item_tax is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/list_item_invoice_multiline_text_0".equals(tag)) {
          return new ListItemInvoiceMultilineTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_multiline_text is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/list_item_invoice_setup_online_payments_card_0".equals(tag)) {
          return new ListItemInvoiceSetupOnlinePaymentsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_setup_online_payments_card is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/list_item_invoice_shipping_address_0".equals(tag)) {
          return new ListItemInvoiceShippingAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_shipping_address is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/list_item_invoice_space_0".equals(tag)) {
          return new ListItemInvoiceSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_space is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/list_item_invoice_spinner_0".equals(tag)) {
          return new ListItemInvoiceSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_spinner is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/list_item_invoice_subtotal_0".equals(tag)) {
          return new ListItemInvoiceSubtotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_subtotal is invalid. Received: " + tag);
      }
      case  139: {
        // The tax breakdown at 139 and the tax rate breakdown at 140 differ only by "rate" in the
        // tag. The exact equals check keeps one from binding as the other.
        if ("layout/list_item_invoice_tax_breakdown_item_0".equals(tag)) {
          return new ListItemInvoiceTaxBreakdownItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_tax_breakdown_item is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/list_item_invoice_tax_rate_breakdown_item_0".equals(tag)) {
          return new ListItemInvoiceTaxRateBreakdownItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_tax_rate_breakdown_item is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/list_item_invoice_text_layout_0".equals(tag)) {
          return new ListItemInvoiceTextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_text_layout is invalid. Received: " + tag);
      }
      case  142: {
        // The tag string keeps "raw" exactly as written in the layout name; the binding class name
        // matches it.
        if ("layout/list_item_key_value_raw_0".equals(tag)) {
          return new ListItemKeyValueRawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_key_value_raw is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/list_item_logo_colors_header_0".equals(tag)) {
          return new ListItemLogoColorsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_logo_colors_header is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/list_item_product_0".equals(tag)) {
          return new ListItemProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_product is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/list_item_recycler_header_0".equals(tag)) {
          return new ListItemRecyclerHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_recycler_header is invalid. Received: " + tag);
      }
      case  146: {
        // The layout name repeats "list_item" inside itself, and the tag check uses it exactly as
        // written.
        if ("layout/list_item_report_list_item_0".equals(tag)) {
          return new ListItemReportListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_report_list_item is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/list_item_review_0".equals(tag)) {
          return new ListItemReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_review is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/list_item_review_summary_0".equals(tag)) {
          return new ListItemReviewSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_review_summary is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/list_item_right_checkbox_0".equals(tag)) {
          return new ListItemRightCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_right_checkbox is invalid. Received: " + tag);
      }
      case  150: {
        // This is the last id in the block. An id added above 150 needs its own case here as well,
        // or it reaches the null return below.
        if ("layout/list_item_search_footer_0".equals(tag)) {
          return new ListItemSearchFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_footer is invalid. Received: " + tag);
      }
    }
    // Any id without a case, including zero, negative values and anything outside 101 to 150,
    // returns null here rather than throwing. The tag is never examined for such ids.
    return null;
  }

}
