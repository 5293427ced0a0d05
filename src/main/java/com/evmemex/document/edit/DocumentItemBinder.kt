/*
 * Fills one document-editor list row from a row's data binding and its adapter item. It copies
 * values from the item, and from the Document stored in the item's extras, into the binding's
 * variables. Two variables shared across layouts, the document and a row label, are set first.
 * Then a chain of checks on the binding's class picks one branch, which casts the item to its
 * matching DocumentComponent or Document.Content type and binds its fields. Several branches keep
 * what the binding or its views already hold, such as editor text, the discount document, payment
 * toggles and tax rate rows, so rebinding a row does not reset it.
 */
package com.evmemex.document.edit

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evmemex.StringInfo
import com.evmemex.app.databinding.IncludeBreakdownTotalBinding
import com.evmemex.app.databinding.ListItemDiscountForDocumentBinding
import com.evmemex.app.databinding.ListItemDocumentPaymentOptionToggleBinding
import com.evmemex.app.databinding.ListItemEstimateStatusBinding
import com.evmemex.app.databinding.ListItemInvoiceAttachmentBinding
import com.evmemex.app.databinding.ListItemInvoiceBreakdownItemBinding
import com.evmemex.app.databinding.ListItemInvoiceButtonBinding
import com.evmemex.app.databinding.ListItemInvoiceButtonSecondaryBinding
import com.evmemex.app.databinding.ListItemInvoiceCommonLabelBinding
import com.evmemex.app.databinding.ListItemInvoiceDueDateBinding
import com.evmemex.app.databinding.ListItemInvoiceDividerBinding
import com.evmemex.app.databinding.ListItemInvoiceItemBinding
import com.evmemex.app.databinding.ListItemInvoiceSpaceBinding
import com.evmemex.app.databinding.ListItemInvoiceSpinnerBinding
import com.evmemex.app.databinding.ListItemInvoiceSubtotalBinding
import com.evmemex.app.databinding.ListItemInvoiceTaxBreakdownItemBinding
import com.evmemex.app.databinding.ListItemInvoiceTaxRateBreakdownItemBinding
import com.evmemex.app.databinding.ListItemInvoiceTextLayoutBinding
import com.evmemex.app.databinding.ListItemPaymentsSectionForDocumentBinding
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.widgets.payments.PaymentMethodToggleData
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.ItemMappingArrayAdapter

/**
 * A stateless singleton that can be passed wherever a (binding, item) -> Unit binder is expected;
 * all row state lives in the binding it is given.
 */
internal object DocumentItemBinder : (ViewDataBinding, AdapterItem<Any, out ViewDataBinding>) -> Unit {

    /**
     * Precondition: the item's runtime type must match the binding class. Each branch casts it
     * unchecked, and a mismatch throws ClassCastException, except in the item and attachment
     * branches, which swallow the failure.
     */
    override fun invoke(viewDataBinding: ViewDataBinding, adapterItem: AdapterItem<Any, out ViewDataBinding>) {
        val item = adapterItem.item
        // Every item's extras must hold a Document under EXTRA_INVOICE; a missing or differently
        // typed value makes this cast throw before anything is bound.
        val document: Document = adapterItem.extras["EXTRA_INVOICE"] as Document

        // Items implementing AvoidDocumentRebind keep whatever document the binding already holds;
        // all other items give the binding the current document on every bind.
        if (item !is DocumentComponent.AvoidDocumentRebind) {
            viewDataBinding.setVariable(61, document)
        }

        // This runs for any binding class, before the type-specific branch, so a label row gets
        // its text whatever layout it uses; the CharSequence is flattened to a String.
        if (item is DocumentComponent.LabelRowElement) {
            viewDataBinding.setVariable(154, item.label.toString())
        }

        if (viewDataBinding is ListItemInvoiceButtonBinding) {
            item as DocumentComponent.ButtonElement
            // Only these five buttons get an icon, and any other button leaves it null; only
            // ATTACH_PHOTOS is marked for the attachment feature highlight.
            viewDataBinding.icon = when (item.button) {
                DocumentViewModels.Render.Button.ATTACH_PHOTOS -> R.drawable.ic_attach_file_black_24dp
                DocumentViewModels.Render.Button.ADD_COMPANY_INFO -> R.drawable.ic_add_circle_outline_black_24dp
                DocumentViewModels.Render.Button.ADD_CLIENT -> R.drawable.ic_add_client_icon_24dp
                DocumentViewModels.Render.Button.ADD_ITEM -> R.drawable.ic_add_circle_outline_black_24dp
                DocumentViewModels.Render.Button.ADD_DEPOSIT -> R.drawable.ic_add_circle_outline_black_24dp
                else -> null
            }
            viewDataBinding.featureHighlight = if (item.button == DocumentViewModels.Render.Button.ATTACH_PHOTOS) Feature.Name.ATTACHMENT else null
            viewDataBinding.showNewBadge = item.showNewBadge
        } else if (viewDataBinding is ListItemInvoiceButtonSecondaryBinding) {
            item as DocumentComponent.ButtonElement
            // Secondary buttons take their icon straight from the element instead of mapping the
            // button kind.
            viewDataBinding.icon = item.icon
        } else if (viewDataBinding is ListItemInvoiceItemBinding) {
            // Any exception in this block, including a failed cast, leaves the row showing
            // whatever it was last bound to.
            try {
                item as Document.Content.Item
                // The item is read before binding; any failure skips it
                item.code
                // The second argument is true only when the document holds more than one item,
                // e.g. false for a one-line document and true for two lines.
                viewDataBinding.itemView.setContent(item, document.content.items.size > 1)
            } catch (e: Exception) {
                // Ignored.
            }
        } else if (viewDataBinding is ListItemInvoiceAttachmentBinding) {
            try {
                item as Document.Content.Attachment
                // The attachment is read before binding; any failure skips it
                item.description
                viewDataBinding.attachment = item
            } catch (e: Exception) {
                // Ignored.
            }
        } else if (viewDataBinding is ListItemInvoiceSubtotalBinding) {
            item as DocumentComponent.SubTotalElement
            viewDataBinding.subtotal = item.subTotal
        } else if (viewDataBinding is ListItemInvoiceBreakdownItemBinding) {
            item as DocumentComponent.BreakdownElement
            // A null sublabel stays null rather than becoming the text "null".
            viewDataBinding.sublabel = item.sublabel?.toString()
            viewDataBinding.amount = item.amount
            viewDataBinding.amountCheckmark = item.amountCheckmark
            // The currency comes from the document's settings, not from the element, so every
            // breakdown row shows the document's currency.
            viewDataBinding.currency = document.content.settings.currencyCode
            // The row is actionable exactly when the element carries an action.
            viewDataBinding.actionable = item.action != null
            viewDataBinding.isError = item.isError
        } else if (viewDataBinding is ListItemInvoiceTaxBreakdownItemBinding) {
            item as DocumentComponent.TaxBreakdownElement
            // A tax row is editable only when it is tied to a tax id.
            viewDataBinding.editable = item.taxId != null

            // Child rows are kept in step with item.rates. For example, with 3 child rows and 2
            // rates, rows 0 and 1 are rebound and the trailing row is removed after the loop.
            val ratesContainer = viewDataBinding.invoiceBreakDownTaxRateContainer

            val inflater = LayoutInflater.from(ratesContainer.context)

            // Reuse existing rate rows, inflating new ones when there are not enough
            @Suppress("UNCHECKED_CAST")
            (item.rates as List<Pair<CharSequence, CharSequence>>).forEachIndexed { index, (rawLabel, rawAmount) ->
                val label = rawLabel.toString()
                val amount = rawAmount.toString()

                // The child at the same index is rebound if present; otherwise a new row is
                // inflated and attached, which appends it at the end so indexes stay aligned. For
                // example, with 1 child and 3 rates, child 0 is reused and two rows are added.
                val itemBinding = viewDataBinding.invoiceBreakDownTaxRateContainer.getChildAt(index)
                    ?.let { DataBindingUtil.bind<ListItemInvoiceTaxRateBreakdownItemBinding>(it) }
                    ?: ListItemInvoiceTaxRateBreakdownItemBinding.inflate(inflater, viewDataBinding.invoiceBreakDownTaxRateContainer, true)
                itemBinding.rateLabel = label
                itemBinding.amount = amount
            }

            // Drop rows left over from a longer rate list
            if (item.rates.size < viewDataBinding.invoiceBreakDownTaxRateContainer.childCount) viewDataBinding.invoiceBreakDownTaxRateContainer.removeViews(item.rates.size, viewDataBinding.invoiceBreakDownTaxRateContainer.childCount - item.rates.size)
        } else if (viewDataBinding is ListItemInvoiceDividerBinding) {
            item as DocumentComponent.DividerElement
            viewDataBinding.withSideMargin = item.withSideMargin
        } else if (viewDataBinding is ListItemInvoiceCommonLabelBinding) {
            item as DocumentComponent.CommonLabelElement
            viewDataBinding.title = item.title
            viewDataBinding.label = item.label
            viewDataBinding.labelMaxLines = item.labelMaxLines
            viewDataBinding.enabled = item.enabled
        } else if (viewDataBinding is ListItemInvoiceTextLayoutBinding) {
            item as DocumentComponent.InlineEditorElement
            // Content is set only while the binding's content is null or empty, so a rebind keeps
            // text already on the binding instead of resetting it to the item's content.
            if (viewDataBinding.content.isNullOrEmpty()) viewDataBinding.content = item.content
            viewDataBinding.label = item.label.toString()
            viewDataBinding.maxLength = item.maxLength
            viewDataBinding.expanded = item.expanded
        } else if (viewDataBinding is ListItemDiscountForDocumentBinding) {
            item as DocumentComponent.DiscountElement
            // The document is set only on the first bind of this binding, while the label is
            // recomputed from the current document on every bind through the element's
            // labelProvider.
            if (viewDataBinding.document == null) viewDataBinding.document = document
            viewDataBinding.label = item.labelProvider(document)
        } else if (viewDataBinding is ListItemInvoiceDueDateBinding) {
            item as DocumentComponent.DueDateElement
            // The invoice's terms beside its due date.
            viewDataBinding.setLabel(item.terms.toString())
            viewDataBinding.setValue(item.dueDate)
        } else if (viewDataBinding is IncludeBreakdownTotalBinding) {
            item as DocumentComponent.BalanceDueElement
            viewDataBinding.labelLeft = item.label
            viewDataBinding.labelRight = item.amountLabel
        } else if (viewDataBinding is ListItemInvoiceSpaceBinding) {
            item as DocumentComponent.SpaceElement
            viewDataBinding.showDivider = item.hasDivider
            viewDataBinding.isLarge = item.isLarge
        } else if (viewDataBinding is ListItemPaymentsSectionForDocumentBinding) {
            item as DocumentComponent.OnlinePaymentsElement
            // Each flag is written only when it differs from the current value, so a bind with
            // unchanged data leaves these variables untouched.
            if (viewDataBinding.onlinePaymentsExpanded != item.expanded) viewDataBinding.onlinePaymentsExpanded = item.expanded
            if (viewDataBinding.cardsFeatureEnabled != item.creditCardSupported) viewDataBinding.cardsFeatureEnabled = item.creditCardSupported
            if (viewDataBinding.paypalFeatureEnabled != item.paypalEcSupported) viewDataBinding.paypalFeatureEnabled = item.paypalEcSupported
            // The card and PayPal checks compare against the toggles' checked state rather than a
            // binding variable, so a toggle already matching the item is not reassigned.
            if (viewDataBinding.paymentCardsQuickToggle.isChecked != item.creditCardEnabled) viewDataBinding.cardsEnabled = item.creditCardEnabled
            if (viewDataBinding.paymentPaypalQuickToggle.isChecked != item.paypaypalEcEnabled) viewDataBinding.paypalEnabled = item.paypaypalEcEnabled
            if (viewDataBinding.remindersEnabled != item.paymentRemindersEnabled) viewDataBinding.remindersEnabled = item.paymentRemindersEnabled
            if (viewDataBinding.remindersValid != item.paymentRemindersValid) viewDataBinding.remindersValid = item.paymentRemindersValid
            if (viewDataBinding.remindersFeatureEnabled != item.paymentRemindersFeatureEnabled) viewDataBinding.remindersFeatureEnabled = item.paymentRemindersFeatureEnabled
            if (viewDataBinding.remindersSettingsAllowed != item.paymentRemindersSettingsAllowed) viewDataBinding.remindersSettingsAllowed = item.paymentRemindersSettingsAllowed
            if (viewDataBinding.remindersVisible != item.paymentRemindersVisible) viewDataBinding.remindersVisible = item.paymentRemindersVisible
            // These are assigned on every bind, and the reminders highlight is always the payment
            // reminders feature.
            viewDataBinding.payments = item
            viewDataBinding.remindersHighlight = Feature.Name.PAYMENT_REMINDERS
            viewDataBinding.settings = item.settings
            // A new listener wrapping this binding replaces the previous one on each bind.
            viewDataBinding.paymentsContainer.setOnClickListener(PaymentsExpandClickListener(viewDataBinding))
        } else if (viewDataBinding is ListItemDocumentPaymentOptionToggleBinding) {
            // I2gCcp and StripeCardPayments map to the same title and icon, as do I2gBanking and
            // StripeAch, so paired rows differ only in description and enabled state.
            item as DocumentComponent.PaymentOptionToggleElement
            // Each payment method's row gets its name, logo and state; only the card payments row can be disabled.
            val (title, logo) = when (item) {
                is DocumentComponent.PaymentOptionToggleElement.I2gCcp,
                is DocumentComponent.PaymentOptionToggleElement.StripeCardPayments -> R.string.client_payment_overview_title_2 to R.drawable.ic_credit_card
                is DocumentComponent.PaymentOptionToggleElement.I2gBanking,
                is DocumentComponent.PaymentOptionToggleElement.StripeAch -> R.string.client_payment_overview_title_4 to R.drawable.ic_logo_bank_34_24
                is DocumentComponent.PaymentOptionToggleElement.PayPal -> R.string.client_payment_overview_title_3 to R.drawable.ic_logo_paypal_34_24
            }
            // The enabled flag falls back to true for every type except I2gCcp, which passes its
            // own flag through.
            viewDataBinding.paymentMethodToggle.onData(PaymentMethodToggleData(
                logo = ImageSource.Resource(logo),
                title = viewDataBinding.root.context.getString(title),
                // Two card rows can show at once; Stripe's says so.
                description = if (item is DocumentComponent.PaymentOptionToggleElement.StripeCardPayments)
                    viewDataBinding.root.context.getString(R.string.ftu_payment_options_list_2_subtitle) else null,
                checked = item.checked,
                enabled = (item as? DocumentComponent.PaymentOptionToggleElement.I2gCcp)?.enabled ?: true
            ))
        } else if (viewDataBinding is ListItemInvoiceSpinnerBinding) {
            item as DocumentComponent.SpinnerElement<Any>
            viewDataBinding.label = item.label
            viewDataBinding.sublabel = item.sublabel
            viewDataBinding.selectedContent = item.selectedItemId
            // Spinner entries are the map's keys in the map's iteration order, and each key is
            // then mapped by SpinnerItemMapping.
            viewDataBinding.spinnerContent = item.resIdItemMap.keys.toList()
            viewDataBinding.spinnerMappingFunc = ItemMappingArrayAdapter.Mapping(SpinnerItemMapping)
            viewDataBinding.featureHighlight = item.featureHighlightName
        } else if (viewDataBinding is ListItemEstimateStatusBinding) {
            item as DocumentComponent.EstimateStatusElement
            viewDataBinding.selectedContent = item.selectedStatus
            viewDataBinding.spinnerContent = item.statusList.keys.toList()
            // Unlike the generic spinner, this mapping is built per bind from the status element
            // itself.
            viewDataBinding.spinnerMappingFunc = ItemMappingArrayAdapter.Mapping(SpinnerStatusMapping(item))
            // The spinner is disabled exactly when statusDisabled is true.
            viewDataBinding.inputSpinner.isEnabled = !item.statusDisabled

            // The link text is empty when there is no linked document or it has no reference.
            // Otherwise it is a StringInfo of the type's label resource and the linked document's
            // number; for example, an invoice gives invoice_label_number with its documentNumber.
            viewDataBinding.documentLinkText = item.linkedDocument?.takeIf { it.hasReference }?.let { linkedDocument ->
                when (linkedDocument.header.type) {
                    DocumentType.ESTIMATE -> StringInfo(R.string.estimate_label_number, linkedDocument.content.documentNumber)
                    DocumentType.INVOICE -> StringInfo(R.string.invoice_label_number, linkedDocument.content.documentNumber)
                    DocumentType.PURCHASE_ORDER -> StringInfo(R.string.purchase_order_label_number, linkedDocument.content.documentNumber)
                    DocumentType.CREDIT_MEMO -> StringInfo(R.string.credit_memo_label_number, linkedDocument.content.documentNumber)
                }
            } ?: ""
        }
    }
}
