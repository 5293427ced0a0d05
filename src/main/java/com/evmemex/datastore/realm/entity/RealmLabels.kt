/*
 * Holds the editable text labels of a document preset's rendering settings as a Realm-persisted
 * object that Gson can also read from and write to JSON. Every label is a plain String field that
 * starts as an empty string, and each field's JSON key comes from its @SerializedName annotation.
 * The object's id comes from the Realm model contract and has no default. The class is open
 * because Realm subclasses model classes to build its managed proxies.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocumentPresetSettings
import io.realm.RealmModel

open class RealmLabels : MutableDocumentPresetSettings.MutableRendering.MutableLabels, RealmModel {

    /**
     * Names the read-only Labels entity interface that this mutable Realm object stands in for, so
     * code given only an Entity can find its immutable type.
     */
    override val immutableInterface: Class<out Entity> = DocumentPresetSettings.Rendering.Labels::class.java

    /**
     * Each JSON key is fixed by its annotation and not by the Kotlin name, so renaming a property
     * keeps JSON compatibility. Changing the key string stops existing payloads from filling that
     * field, which then keeps its empty default.
     */
    @SerializedName("lb_document_header_inv")
    override var documentHeaderInvoice: String = ""

    @SerializedName("lb_document_header_est")
    override var documentHeaderEstimate: String = ""

    @SerializedName("lb_document_header_po")
    override var documentHeaderPurchaseOrder: String = ""

    @SerializedName("lb_document_header_crn")
    override var documentHeaderCreditMemo: String = ""

    /**
     * Only the invoice has its own address header key; lb_address_header_others fills the single
     * shared field for all other headers.
     */
    @SerializedName("lb_address_header_inv")
    override var addressHeaderInvoice: String = ""

    @SerializedName("lb_address_header_others")
    override var addressHeaderOthers: String = ""

    @SerializedName("lb_document_date")
    override var documentDate: String = ""

    /**
     * The inv, est, po and crn key suffixes line up with the Invoice, Estimate, PurchaseOrder and
     * CreditMemo property suffixes, giving one field per document kind.
     */
    @SerializedName("lb_document_number_inv")
    override var documentNumberInvoice: String = ""

    @SerializedName("lb_document_number_est")
    override var documentNumberEstimate: String = ""

    @SerializedName("lb_document_number_po")
    override var documentNumberPurchaseOrder: String = ""

    @SerializedName("lb_document_number_crn")
    override var documentNumberCreditMemo: String = ""

    @SerializedName("lb_due_date")
    override var dueDate: String = ""

    @SerializedName("lb_terms")
    override var terms: String = ""

    @SerializedName("lb_item_code")
    override var itemCode: String = ""

    @SerializedName("lb_item_description")
    override var itemDescription: String = ""

    /**
     * The key and the property name differ here, with lb_item_qty mapping to itemQuantity, so
     * searching by one name will not find the other.
     */
    @SerializedName("lb_item_qty")
    override var itemQuantity: String = ""

    @SerializedName("lb_item_rate")
    override var itemRate: String = ""

    @SerializedName("lb_item_amount")
    override var itemAmount: String = ""

    @SerializedName("lb_subtotal")
    override var subtotal: String = ""

    @SerializedName("lb_discount")
    override var discount: String = ""

    @SerializedName("lb_shipping")
    override var shipping: String = ""

    @SerializedName("lb_total")
    override var total: String = ""

    @SerializedName("lb_paid")
    override var paid: String = ""

    @SerializedName("lb_client_signature")
    override var clientSignature: String = ""

    @SerializedName("lb_company_signature")
    override var companySignature: String = ""

    @SerializedName("lb_ship_to")
    override var shipTo: String = ""

    @SerializedName("lb_balance_due")
    override var balanceDue: String = ""

    @SerializedName("lb_ship_via")
    override var shipVia: String = ""

    @SerializedName("lb_ship_date")
    override var shipDate: String = ""

    /**
     * The key is lb_tracking_no while the property is trackingNumber; the annotation is the only
     * link between them.
     */
    @SerializedName("lb_tracking_no")
    override var trackingNumber: String = ""

    @SerializedName("lb_fob")
    override var fob: String = ""

    /**
     * The remittance labels from here on all use keys that start with lb_remittance_, followed by
     * the rest of the property name in snake case.
     */
    @SerializedName("lb_remittance_text")
    override var remittanceText: String = ""

    @SerializedName("lb_remittance_amount_paid")
    override var remittanceAmountPaid: String = ""

    @SerializedName("lb_remittance_balance_due")
    override var remittanceBalanceDue: String = ""

    @SerializedName("lb_remittance_received_from")
    override var remittanceReceivedFrom: String = ""

    @SerializedName("lb_item_discount_rate")
    override var itemDiscountRate: String = ""

    @SerializedName("lb_item_tax_rate")
    override var itemTaxRate: String = ""

    @SerializedName("lb_terms_format")
    override var termsFormat: String = ""

    @SerializedName("lb_include_text")
    override var includeText: String = ""

    @SerializedName("lb_non_taxable")
    override var nonTaxable: String = ""

    @SerializedName("lb_partially_taxable")
    override var partiallyTaxable: String = ""

    @SerializedName("lb_paid_text")
    override var paidText: String = ""

    @SerializedName("lb_remittance_title")
    override var remittanceTitle: String = ""

    @SerializedName("lb_table_taxable_amount")
    override var tableTaxableAmount: String = ""

    @SerializedName("lb_table_tax_amount")
    override var tableTaxAmount: String = ""

    @SerializedName("lb_parts_subtotal")
    override var partsSubtotal: String = ""

    @SerializedName("lb_labor_subtotal")
    override var laborSubtotal: String = ""

    @SerializedName("lb_tax_comment")
    override var taxComment: String = ""

    /**
     * These card-payment remittance labels are caption text only; like every field here, each
     * holds a String label and no card data.
     */
    @SerializedName("lb_remittance_card_type")
    override var remittanceCardType: String = ""

    @SerializedName("lb_remittance_cardholders_name")
    override var remittanceCardholdersName: String = ""

    @SerializedName("lb_remittance_card_number")
    override var remittanceCardNumber: String = ""

    @SerializedName("lb_remittance_signature")
    override var remittanceSignature: String = ""

    @SerializedName("lb_remittance_cvv")
    override var remittanceCvv: String = ""

    @SerializedName("lb_remittance_expiry_date")
    override var remittanceExpiryDate: String = ""

    @SerializedName("lb_combined_tax_column_name")
    override var combinedTaxColumnName: String = ""

    @SerializedName("lb_notes")
    override var notes: String = ""

    @SerializedName("lb_terms_and_conditions")
    override var termsAndConditions: String = ""

    @SerializedName("lb_payment_details")
    override var paymentDetails: String = ""

    /**
     * The filename keys put the document kind last, as in lb_document_file_name_crn, while the
     * properties put it first, as in creditMemoFilename.
     */
    @SerializedName("lb_document_file_name_crn")
    override var creditMemoFilename: String = ""

    @SerializedName("lb_document_file_name_po")
    override var poFilename: String = ""

    @SerializedName("lb_document_file_name_est")
    override var estimateFilename: String = ""

    @SerializedName("lb_document_file_name_inv")
    override var invoiceFilename: String = ""

    @SerializedName("lb_labor_total")
    override var laborTotal: String = ""

    @SerializedName("lb_parts_total")
    override var partsTotal: String = ""

    @SerializedName("lb_deposit_due")
    override var depositDue: String = ""

    @SerializedName("lb_pay_now_button")
    override var payNowButton: String = ""

    @SerializedName("lb_fpt_fee_amount")
    override var fptFeeAmount: String = ""

    @SerializedName("lb_paid_stamp")
    override var paidStamp: String = ""

    /**
     * The key lb_breakdown_subtotal maps to breakdownSubTotal, whose capital T differs from the
     * other subtotal properties.
     */
    @SerializedName("lb_breakdown_subtotal")
    override var breakdownSubTotal: String = ""

    /**
     * The three deposit-note labels split by document kind: one for invoices and two for
     * estimates, a percentage form and an amount form.
     */
    @SerializedName("lb_deposit_note_on_invoice")
    override var depositNoteOnInvoice: String = ""

    @SerializedName("lb_deposit_note_percentage_on_estimate")
    override var depositNotePercentageOnEstimate: String = ""

    @SerializedName("lb_deposit_note_amount_on_estimate")
    override var depositNoteAmountOnEstimate: String = ""

    /**
     * The bank-details labels share the lb_bank_details_ key prefix and cover a title plus the
     * account and routing number captions.
     */
    @SerializedName("lb_bank_details_title")
    override var bankDetailsTitle: String = ""

    @SerializedName("lb_bank_details_account_number")
    override var bankDetailsAccountNumber: String = ""

    @SerializedName("lb_bank_details_routing_number")
    override var bankDetailsRoutingNumber: String = ""

    /**
     * The word order is reversed between key and property here, as with
     * lb_breakdown_reverse_charge mapping to reverseChargeBreakdown.
     */
    @SerializedName("lb_breakdown_reverse_charge")
    override var reverseChargeBreakdown: String = ""

    @SerializedName("lb_item_tax_reverse_charge")
    override var reverseChargeItemBreakdown: String = ""

    /**
     * lateinit has no default, so reading _id before anything assigns it throws
     * UninitializedPropertyAccessException. It must be set before the object is used as an entity.
     */
    override lateinit var _id: String
}
