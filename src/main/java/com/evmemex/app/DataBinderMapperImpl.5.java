package com.evmemex.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evmemex.app.databinding.PageClientListBindingImpl;
import com.evmemex.app.databinding.PageClientProfileBindingImpl;
import com.evmemex.app.databinding.PageColourSelectionBindingImpl;
import com.evmemex.app.databinding.PageCompanyListBindingImpl;
import com.evmemex.app.databinding.PageCompanyProfile2BindingImpl;
import com.evmemex.app.databinding.PageCompanyProfileBindingImpl;
import com.evmemex.app.databinding.PageCopyToBindingImpl;
import com.evmemex.app.databinding.PageDateDurationListBindingImpl;
import com.evmemex.app.databinding.PageDocumentActionsPreviewBindingImpl;
import com.evmemex.app.databinding.PageDocumentEditSignatureBindingImpl;
import com.evmemex.app.databinding.PageDocumentEditSignatureBindingLandImpl;
import com.evmemex.app.databinding.PageDocumentListBindingImpl;
import com.evmemex.app.databinding.PageDocumentSignActionBindingImpl;
import com.evmemex.app.databinding.PageDocumentSignBindingImpl;
import com.evmemex.app.databinding.PageDueDatePickerBindingImpl;
import com.evmemex.app.databinding.PageEditAppointmentContactBindingImpl;
import com.evmemex.app.databinding.PageEditAttachmentBindingImpl;
import com.evmemex.app.databinding.PageEditClientBindingImpl;
import com.evmemex.app.databinding.PageEditDocumentBindingImpl;
import com.evmemex.app.databinding.PageEditDocumentClientBindingImpl;
import com.evmemex.app.databinding.PageEditDocumentCustomFieldsBindingImpl;
import com.evmemex.app.databinding.PageEditDocumentDetailsBindingImpl;
import com.evmemex.app.databinding.PageEditDocumentItemBindingImpl;
import com.evmemex.app.databinding.PageEditDocumentPaymentRequestBindingImpl;
import com.evmemex.app.databinding.PageEditExpenseBindingImpl;
import com.evmemex.app.databinding.PageEditProductBindingImpl;
import com.evmemex.app.databinding.PageEditShippingDetailsBindingImpl;
import com.evmemex.app.databinding.PageEditTaxBindingImpl;
import com.evmemex.app.databinding.PageEditTaxDetailsBindingImpl;
import com.evmemex.app.databinding.PageExpensesBindingImpl;
import com.evmemex.app.databinding.PageFeedbackSurveyBindingImpl;
import com.evmemex.app.databinding.PageFtuOnboardingBindingImpl;
import com.evmemex.app.databinding.PageGlobalSearchBindingImpl;
import com.evmemex.app.databinding.PageHomeBindingImpl;
import com.evmemex.app.databinding.PageImageListBindingImpl;
import com.evmemex.app.databinding.PageImagePreviewBindingImpl;
import com.evmemex.app.databinding.PageInAppEmailBindingImpl;
import com.evmemex.app.databinding.PageInvoiceChargeCardBindingImpl;
import com.evmemex.app.databinding.PageInvoicePaymentHistoryBindingImpl;
import com.evmemex.app.databinding.PageInvoiceRecordTransactionBindingImpl;
import com.evmemex.app.databinding.PageItemsListBindingImpl;
import com.evmemex.app.databinding.PageLogoDesignBindingImpl;
import com.evmemex.app.databinding.PageLogoPositionBindingImpl;
import com.evmemex.app.databinding.PageMainBindingImpl;
import com.evmemex.app.databinding.PageMatchPaymentBindingImpl;
import com.evmemex.app.databinding.PageNotificationsBindingImpl;
import com.evmemex.app.databinding.PageOffersBindingImpl;
import com.evmemex.app.databinding.PageOpenTextFieldBindingImpl;
import com.evmemex.app.databinding.PageOpenTicketBindingImpl;
import com.evmemex.app.databinding.PageOptOutTrialWebViewBindingImpl;
import com.evmemex.app.databinding.PagePreviewCropBindingImpl;

/**
 * Maps a layout's internal id and root view tag to that layout's generated binding class. Each id
 * in this range stands for exactly one layout name. The tag literal in each case must match the
 * tag on that layout's root view exactly, or binding that layout fails with an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Builds the view data binding for layout ids 201 to 250, checking each layout tag and
    // returning the matching generated binding, or null for any other id.
    private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
          android.view.View view, int internalId, Object tag) {
        // No case uses break because every branch either returns a new binding or throws, so
        // control never falls through to the next id. Any case added here must keep that shape. A
        // branch that neither returns nor throws would drop into the following case and build the
        // wrong binding.
        switch(internalId) {
          case  201:
              // The comparison calls equals on the literal, so a null tag causes no
              // NullPointerException here. It fails the match and reaches the
              // IllegalArgumentException below, with "Received: null" in the message.
              if ("layout/page_client_list_0".equals(tag)) {
                return new PageClientListBindingImpl(component, view);
              }
              // A known id with a wrong tag throws rather than returning null. Null is kept for
              // ids outside this range, so a caller that moves on when it gets null cannot quietly
              // skip a view whose tag does not match its id.
              throw new IllegalArgumentException("The tag for page_client_list is invalid. Received: " + tag);
          case  202:
              if ("layout/page_client_profile_0".equals(tag)) {
                return new PageClientProfileBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_client_profile is invalid. Received: " + tag);
          case  203:
              if ("layout/page_colour_selection_0".equals(tag)) {
                return new PageColourSelectionBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_colour_selection is invalid. Received: " + tag);
          case  204:
              if ("layout/page_company_list_0".equals(tag)) {
                return new PageCompanyListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_company_list is invalid. Received: " + tag);
          case  205:
              if ("layout/page_company_profile_0".equals(tag)) {
                return new PageCompanyProfileBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_company_profile is invalid. Received: " + tag);
          case  206:
              // Matching is exact, so the "page_company_profile_0" tag of case 205 never matches
              // here, and the two layouts keep separate binding classes even though one name
              // begins with the other.
              if ("layout/page_company_profile2_0".equals(tag)) {
                return new PageCompanyProfile2BindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_company_profile2 is invalid. Received: " + tag);
          case  207:
              if ("layout/page_copy_to_0".equals(tag)) {
                return new PageCopyToBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_copy_to is invalid. Received: " + tag);
          case  208:
              if ("layout/page_date_duration_list_0".equals(tag)) {
                return new PageDateDurationListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_date_duration_list is invalid. Received: " + tag);
          case  209:
              if ("layout/page_document_actions_preview_0".equals(tag)) {
                return new PageDocumentActionsPreviewBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_document_actions_preview is invalid. Received: " + tag);
          // This is the only id that accepts two tags: one for the landscape resource variant and
          // one for the default layout. Each tag builds its own generated binding class.
          case  210:
              // The landscape tag is tested first, but both tests are exact comparisons, so the
              // order does not change the result. What matters is that each tag stays paired with
              // its own class. Swapping the pairs would bind one variant's views with the other
              // variant's binding class.
              if ("layout-land/page_document_edit_signature_0".equals(tag)) {
                return new PageDocumentEditSignatureBindingLandImpl(component, view);
              }
              if ("layout/page_document_edit_signature_0".equals(tag)) {
                return new PageDocumentEditSignatureBindingImpl(component, view);
              }
              // The message names only the base layout, so the same text is reported whether the
              // view was expected as the landscape variant or the default one.
              throw new IllegalArgumentException("The tag for page_document_edit_signature is invalid. Received: " + tag);
          case  211:
              if ("layout/page_document_list_0".equals(tag)) {
                return new PageDocumentListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_document_list is invalid. Received: " + tag);
          case  212:
              if ("layout/page_document_sign_0".equals(tag)) {
                return new PageDocumentSignBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_document_sign is invalid. Received: " + tag);
          case  213:
              if ("layout/page_document_sign_action_0".equals(tag)) {
                return new PageDocumentSignActionBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_document_sign_action is invalid. Received: " + tag);
          case  214:
              if ("layout/page_due_date_picker_0".equals(tag)) {
                return new PageDueDatePickerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_due_date_picker is invalid. Received: " + tag);
          case  215:
              if ("layout/page_edit_appointment_contact_0".equals(tag)) {
                return new PageEditAppointmentContactBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_appointment_contact is invalid. Received: " + tag);
          case  216:
              if ("layout/page_edit_attachment_0".equals(tag)) {
                return new PageEditAttachmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_attachment is invalid. Received: " + tag);
          case  217:
              if ("layout/page_edit_client_0".equals(tag)) {
                return new PageEditClientBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_client is invalid. Received: " + tag);
          case  218:
              if ("layout/page_edit_document_0".equals(tag)) {
                return new PageEditDocumentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_document is invalid. Received: " + tag);
          case  219:
              if ("layout/page_edit_document_client_0".equals(tag)) {
                return new PageEditDocumentClientBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_document_client is invalid. Received: " + tag);
          case  220:
              if ("layout/page_edit_document_custom_fields_0".equals(tag)) {
                return new PageEditDocumentCustomFieldsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_document_custom_fields is invalid. Received: " + tag);
          case  221:
              if ("layout/page_edit_document_details_0".equals(tag)) {
                return new PageEditDocumentDetailsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_document_details is invalid. Received: " + tag);
          case  222:
              if ("layout/page_edit_document_item_0".equals(tag)) {
                return new PageEditDocumentItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_document_item is invalid. Received: " + tag);
          case  223:
              if ("layout/page_edit_document_payment_request_0".equals(tag)) {
                return new PageEditDocumentPaymentRequestBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_document_payment_request is invalid. Received: " + tag);
          case  224:
              if ("layout/page_edit_expense_0".equals(tag)) {
                return new PageEditExpenseBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_expense is invalid. Received: " + tag);
          case  225:
              if ("layout/page_edit_product_0".equals(tag)) {
                return new PageEditProductBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_product is invalid. Received: " + tag);
          case  226:
              if ("layout/page_edit_shipping_details_0".equals(tag)) {
                return new PageEditShippingDetailsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_shipping_details is invalid. Received: " + tag);
          case  227:
              if ("layout/page_edit_tax_0".equals(tag)) {
                return new PageEditTaxBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_tax is invalid. Received: " + tag);
          case  228:
              if ("layout/page_edit_tax_details_0".equals(tag)) {
                return new PageEditTaxDetailsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_tax_details is invalid. Received: " + tag);
          case  229:
              if ("layout/page_expenses_0".equals(tag)) {
                return new PageExpensesBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_expenses is invalid. Received: " + tag);
          case  230:
              if ("layout/page_feedback_survey_0".equals(tag)) {
                return new PageFeedbackSurveyBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_feedback_survey is invalid. Received: " + tag);
          case  231:
              if ("layout/page_ftu_onboarding_0".equals(tag)) {
                return new PageFtuOnboardingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_ftu_onboarding is invalid. Received: " + tag);
          case  232:
              if ("layout/page_global_search_0".equals(tag)) {
                return new PageGlobalSearchBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_global_search is invalid. Received: " + tag);
          case  233:
              if ("layout/page_home_0".equals(tag)) {
                return new PageHomeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_home is invalid. Received: " + tag);
          case  234:
              if ("layout/page_image_list_0".equals(tag)) {
                return new PageImageListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_image_list is invalid. Received: " + tag);
          case  235:
              if ("layout/page_image_preview_0".equals(tag)) {
                return new PageImagePreviewBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_image_preview is invalid. Received: " + tag);
          case  236:
              if ("layout/page_in_app_email_0".equals(tag)) {
                return new PageInAppEmailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_in_app_email is invalid. Received: " + tag);
          case  237:
              if ("layout/page_invoice_charge_card_0".equals(tag)) {
                return new PageInvoiceChargeCardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_invoice_charge_card is invalid. Received: " + tag);
          case  238:
              if ("layout/page_invoice_payment_history_0".equals(tag)) {
                return new PageInvoicePaymentHistoryBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_invoice_payment_history is invalid. Received: " + tag);
          case  239:
              if ("layout/page_invoice_record_transaction_0".equals(tag)) {
                return new PageInvoiceRecordTransactionBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_invoice_record_transaction is invalid. Received: " + tag);
          case  240:
              if ("layout/page_items_list_0".equals(tag)) {
                return new PageItemsListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_items_list is invalid. Received: " + tag);
          case  241:
              if ("layout/page_logo_design_0".equals(tag)) {
                return new PageLogoDesignBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_logo_design is invalid. Received: " + tag);
          case  242:
              if ("layout/page_logo_position_0".equals(tag)) {
                return new PageLogoPositionBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_logo_position is invalid. Received: " + tag);
          case  243:
              if ("layout/page_main_0".equals(tag)) {
                return new PageMainBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_main is invalid. Received: " + tag);
          case  244:
              if ("layout/page_match_payment_0".equals(tag)) {
                return new PageMatchPaymentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_match_payment is invalid. Received: " + tag);
          case  245:
              if ("layout/page_notifications_0".equals(tag)) {
                return new PageNotificationsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_notifications is invalid. Received: " + tag);
          case  246:
              if ("layout/page_offers_0".equals(tag)) {
                return new PageOffersBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_offers is invalid. Received: " + tag);
          case  247:
              if ("layout/page_open_text_field_0".equals(tag)) {
                return new PageOpenTextFieldBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_open_text_field is invalid. Received: " + tag);
          case  248:
              if ("layout/page_open_ticket_0".equals(tag)) {
                return new PageOpenTicketBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_open_ticket is invalid. Received: " + tag);
          case  249:
              if ("layout/page_opt_out_trial_web_view_0".equals(tag)) {
                return new PageOptOutTrialWebViewBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_opt_out_trial_web_view is invalid. Received: " + tag);
          // Ids run contiguously from 201 to 250, one case each. An id above 250 gets no case in
          // this method and ends at the null return below.
          case  250:
              if ("layout/page_preview_crop_0".equals(tag)) {
                return new PagePreviewCropBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_preview_crop is invalid. Received: " + tag);
        }
        // Reached only when the id matched no case, because every matched case returns or throws
        // above. For example, id 200 or 251 returns null here and the tag is never examined.
        return null;
    }

}
