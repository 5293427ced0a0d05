/*
 * Builds the settings screens for renaming the labels printed on documents, one screen per label
 * group. Each group is a list of triples that pair a setter on the mutable labels model, a getter
 * on the read-only labels model and a title string. A map keyed by a group's title resource picks
 * the list. The Controller passes that resource id from its Bundle to the Presenter, which reads
 * the stored settings and turns each triple into a text setting showing the current label. An edit
 * goes back through settingsDao.mutate into the same field.
 */
package com.evmemex.settings

import android.os.Bundle
import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.datastore.model.DocumentPresetSettings.Rendering.Labels
import com.evmemex.datastore.model.MutableDocumentPresetSettings.MutableRendering.MutableLabels
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.bind
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.TextSetting
import com.evmemex.validation.EditTextValidator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object CustomLabelsTemplate {
    /**
     * Each triple is (mutator, accessor, title) and both properties must name the same label
     * field, or the screen shows one field while saving into another. List order is screen order,
     * because the Presenter's fold appends entries in sequence.
     */
    private val headingsLabels = listOf(
            Triple(MutableLabels::documentHeaderInvoice, Labels::documentHeaderInvoice, StringInfo(R.string.document_custom_labels_heading_invoice)),
            Triple(MutableLabels::documentHeaderEstimate, Labels::documentHeaderEstimate, StringInfo(R.string.document_custom_labels_heading_estimate)),
            Triple(MutableLabels::documentHeaderPurchaseOrder, Labels::documentHeaderPurchaseOrder, StringInfo(R.string.document_custom_labels_heading_purchase_order)),
            Triple(MutableLabels::documentHeaderCreditMemo, Labels::documentHeaderCreditMemo, StringInfo(R.string.document_custom_labels_heading_credit_memo)),
            Triple(MutableLabels::termsFormat, Labels::termsFormat, StringInfo(R.string.document_custom_labels_heading_terms_format)),
            Triple(MutableLabels::addressHeaderInvoice, Labels::addressHeaderInvoice, StringInfo(R.string.document_custom_labels_heading_bill_to)),
            Triple(MutableLabels::addressHeaderOthers, Labels::addressHeaderOthers, StringInfo(R.string.document_custom_labels_heading_for)),
            Triple(MutableLabels::documentDate, Labels::documentDate, StringInfo(R.string.document_custom_labels_heading_date)),
            Triple(MutableLabels::documentNumberInvoice, Labels::documentNumberInvoice, StringInfo(R.string.document_custom_labels_heading_invoice_no)),
            Triple(MutableLabels::documentNumberEstimate, Labels::documentNumberEstimate, StringInfo(R.string.document_custom_labels_heading_estimate_no)),
            Triple(MutableLabels::documentNumberPurchaseOrder, Labels::documentNumberPurchaseOrder, StringInfo(R.string.document_custom_labels_heading_purchase_order_no)),
            Triple(MutableLabels::documentNumberCreditMemo, Labels::documentNumberCreditMemo, StringInfo(R.string.document_custom_labels_heading_credit_memo_no)),
            Triple(MutableLabels::dueDate, Labels::dueDate, StringInfo(R.string.document_custom_labels_heading_due_date)),
            Triple(MutableLabels::terms, Labels::terms, StringInfo(R.string.document_custom_labels_heading_terms)))

    /**
     * Column and line-item labels; the same triple layout and ordering rule as the headings list
     * apply.
     */
    private val generalLabels = listOf(
            Triple(MutableLabels::itemAmount, Labels::itemAmount, StringInfo(R.string.document_custom_labels_general_amount)),
            Triple(MutableLabels::itemCode, Labels::itemCode, StringInfo(R.string.document_custom_labels_general_code)),
            Triple(MutableLabels::itemDescription, Labels::itemDescription, StringInfo(R.string.document_custom_labels_general_description)),
            Triple(MutableLabels::itemQuantity, Labels::itemQuantity, StringInfo(R.string.document_custom_labels_general_quantity)),
            Triple(MutableLabels::itemRate, Labels::itemRate, StringInfo(R.string.document_custom_labels_general_rate)),
            Triple(MutableLabels::combinedTaxColumnName, Labels::combinedTaxColumnName, StringInfo(R.string.document_custom_labels_general_combined_tax_col_name)),
            Triple(MutableLabels::discount, Labels::discount, StringInfo(R.string.document_custom_labels_general_discount)))

    /**
     * Labels for the totals, signature and notes area, grouped under the doc summary title below.
     */
    private val docSummaryLabels = listOf(
            Triple(MutableLabels::balanceDue, Labels::balanceDue, StringInfo(R.string.document_custom_labels_summary_balance_due)),
            Triple(MutableLabels::depositDue, Labels::depositDue, StringInfo(R.string.document_custom_labels_summary_deposit_due)),
            Triple(MutableLabels::clientSignature, Labels::clientSignature, StringInfo(R.string.document_custom_labels_summary_client_signature)),
            Triple(MutableLabels::companySignature, Labels::companySignature, StringInfo(R.string.document_custom_labels_summary_company_signature)),
            Triple(MutableLabels::nonTaxable, Labels::nonTaxable, StringInfo(R.string.document_custom_labels_summary_ind_non_taxable)),
            Triple(MutableLabels::notes, Labels::notes, StringInfo(R.string.document_custom_labels_summary_comments)),
            Triple(MutableLabels::paidText, Labels::paidText, StringInfo(R.string.document_custom_labels_summary_paid)),
            Triple(MutableLabels::paymentDetails, Labels::paymentDetails, StringInfo(R.string.document_custom_labels_summary_payment_details)),
            Triple(MutableLabels::shipping, Labels::shipping, StringInfo(R.string.document_custom_labels_summary_shipping)),
            Triple(MutableLabels::termsAndConditions, Labels::termsAndConditions, StringInfo(R.string.document_custom_labels_summary_terms_and_conditions)),
            Triple(MutableLabels::total, Labels::total, StringInfo(R.string.document_custom_labels_summary_total)),
            Triple(MutableLabels::includeText, Labels::includeText, StringInfo(R.string.document_custom_labels_summary_includes)))

    /**
     * Shipping block labels; the fob entry takes its title from the free-shipping string resource.
     */
    private val shippingDetailsLabels = listOf(
            Triple(MutableLabels::shipDate, Labels::shipDate, StringInfo(R.string.document_custom_labels_shipping_details_ship_date)),
            Triple(MutableLabels::shipTo, Labels::shipTo, StringInfo(R.string.document_custom_labels_shipping_details_ship_to)),
            Triple(MutableLabels::shipVia, Labels::shipVia, StringInfo(R.string.document_custom_labels_shipping_details_ship_via)),
            Triple(MutableLabels::trackingNumber, Labels::trackingNumber, StringInfo(R.string.document_custom_labels_shipping_details_tracking_no)),
            Triple(MutableLabels::fob, Labels::fob, StringInfo(R.string.document_custom_labels_shipping_details_free_shipping)))

    /**
     * Remittance slip labels, eleven entries shown in this order on their screen.
     */
    private val remittanceLabels = listOf(
            Triple(MutableLabels::remittanceTitle, Labels::remittanceTitle, StringInfo(R.string.document_custom_labels_remittance_title)),
            Triple(MutableLabels::remittanceCardNumber, Labels::remittanceCardNumber, StringInfo(R.string.document_custom_labels_remittance_card_number)),
            Triple(MutableLabels::remittanceCardType, Labels::remittanceCardType, StringInfo(R.string.document_custom_labels_remittance_card_type)),
            Triple(MutableLabels::remittanceCardholdersName, Labels::remittanceCardholdersName, StringInfo(R.string.document_custom_labels_remittance_cardholder_name)),
            Triple(MutableLabels::remittanceCvv, Labels::remittanceCvv, StringInfo(R.string.document_custom_labels_remittance_cvv)),
            Triple(MutableLabels::remittanceExpiryDate, Labels::remittanceExpiryDate, StringInfo(R.string.document_custom_labels_remittance_expiry_date)),
            Triple(MutableLabels::remittanceSignature, Labels::remittanceSignature, StringInfo(R.string.document_custom_labels_remittance_signature)),
            Triple(MutableLabels::remittanceAmountPaid, Labels::remittanceAmountPaid, StringInfo(R.string.document_custom_labels_remittance_amount_paid)),
            Triple(MutableLabels::remittanceBalanceDue, Labels::remittanceBalanceDue, StringInfo(R.string.document_custom_labels_remittance_balance_due)),
            Triple(MutableLabels::remittanceReceivedFrom, Labels::remittanceReceivedFrom, StringInfo(R.string.document_custom_labels_remittance_received_from)),
            Triple(MutableLabels::remittanceText, Labels::remittanceText, StringInfo(R.string.document_custom_labels_remittance_please_detach)))

    /**
     * The keys are the string resources used as group titles, and the Presenter looks them up with
     * !!. Only these five ids are valid Presenter arguments. Any other id throws a
     * NullPointerException as soon as settings arrive, not when the screen is created.
     */
    val labelToPropAndString = mapOf(
            R.string.document_custom_labels_doc_headings to headingsLabels,
            R.string.document_custom_labels_general to generalLabels,
            R.string.document_custom_labels_doc_summary to docSummaryLabels,
            R.string.document_custom_labels_shipping_detail to shippingDetailsLabels,
            R.string.document_custom_labels_remittance to remittanceLabels

    )


    /**
     * labelStringRes selects which group from labelToPropAndString this presenter lists, and
     * nothing else about the group is stored here.
     */
    class Presenter(val labelStringRes: Int) : SettingsPresenter() {

        // Reads settings asynchronously and maps each result into a fresh list of TextSettings.
        // The values shown are those read at mapping time; an update function mutates the store
        // and does not touch the list already rendered.
        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            val setting = settingsDao.getSettings()
                    .async()
                    .takeResults()
                    .map { settings ->
                        val props = labelToPropAndString[labelStringRes]!!
                        // Starts from an empty list and appends one TextSetting per triple, so for
                        // the general group the result has seven entries, from Amount first to
                        // Discount last. Each `acc +` builds a new list rather than changing the
                        // previous one.
                        props.fold(listOf<Setting>()) { acc, (mutator, accessor, stringInfo) ->
                            acc + TextSetting(
                                    title = stringInfo,
                                    value = accessor.get(settings.content.documentPresetSettings.rendering.labels),
                                    validator = EditTextValidator.GENERIC_TEXT,
                                    updateFunc = { text ->
                                        // Writes the edited text back into the matching label field
                                        settingsDao.mutate { mutator.set(content.documentPresetSettings.rendering.labels, text.toString()) }.asyncSubscribe()
                                    })
                        }
                    }

            // Adding the binding to subs lets it be disposed together with the screen's other
            // subscriptions, which stops further renders into viewModel.
            subs += setting.bind(viewModel.render)
        }
    }

    /**
     * Holds the Bundle argument that names the label group and exposes it both as the presenter's
     * group key and as the toolbar title.
     */
    class Controller(args: Bundle?) : SettingsController(true, args) {

        companion object {
            /**
             * Bundle key under which create stores the group's string resource id; the presenter
             * and toolbarTitle read it back with getInt.
             */
            val LABEL_STRING_RES = "label string resource"
            /**
             * Packs the resource id into a new Bundle so the controller can be rebuilt from its
             * arguments alone. Callers should pass one of the keys of labelToPropAndString.
             */
            fun create(labelStringResource: Int): Controller {
                val args = Bundle()
                args.putInt(LABEL_STRING_RES, labelStringResource)
                return Controller(args)
            }
        }

        /**
         * The elvis throws only when args is null. A Bundle that lacks the key makes getInt return
         * 0, which passes this check and later fails the map lookup in bindSettings.
         */
        override val presenter = Presenter(labelStringRes = args?.getInt(LABEL_STRING_RES)
                ?: throw IllegalStateException("label not supported"))
        /**
         * Uses the same resource id as the toolbar title, so the group's name, for example the
         * remittance title string, heads its own screen. Because presenter is initialised first, a
         * null args has already thrown before this line runs.
         */
        override val toolbarTitle by bindString(args?.getInt(LABEL_STRING_RES)
                ?: 0)
    }
}
