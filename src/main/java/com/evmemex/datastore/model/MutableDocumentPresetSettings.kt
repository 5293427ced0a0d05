/*
 * Defines the writable view of a document preset by extending DocumentPresetSettings and
 * MutableEntity and redeclaring the inherited properties as var. Scalar settings such as flags,
 * strings, locale and currency are set directly. The nested groups (rendering, notes, document
 * numbers) are val references to their own mutable sub-interfaces, so those groups are edited in
 * place rather than swapped. The lists and some optional rendering parts are replaced by
 * assignment.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.model.secondary.PaymentMethodsMutable
import java.util.Currency
import java.util.Locale

/**
 * Overriding a val with a var in Kotlin adds a setter without changing the getter, so code holding
 * only a DocumentPresetSettings reference still sees these properties as read-only.
 */
interface MutableDocumentPresetSettings : DocumentPresetSettings, MutableEntity {

    override var signatureDeclaration: String

    override var showTaxBreakdown: Boolean

    override var showProductCode: Boolean

    override var showQuantityAndRate: Boolean

    /**
     * terms is an Int here. It is a separate property from the String terms label in
     * MutableLabels.
     */
    override var terms: Int

    override var termsAndConditions: String

    override var showDueDate: Boolean

    override var showStaticSignaturesField: Boolean

    override var showShipping: Boolean

    override var showPaymentTerms: Boolean

    override var remindersDisabled: Boolean

    override var hideCompanyName: Boolean

    /**
     * This is the only nullable String setting at this level, so null may be assigned here, while
     * the other strings must hold a value.
     */
    override var reverseChargeMessage: String?

    override var paymentDetails: String

    override var locale: Locale

    /**
     * The type is java.util.Currency, not a String, so a Currency instance such as one from
     * Currency.getInstance is assigned.
     */
    override var currencyCode: Currency

    override var separatePartsAndLabor: Boolean

    override var bankTransfersDisabled: Boolean

    override var cardPaymentsDisabled: Boolean

    override var clientFinancingEnabled: Boolean

    override var paypalEcDisabled: Boolean

    //#### =======================================  Child Entities ========================================

    override val rendering: MutableRendering

    override val notes: MutableNotes

    override val docNumber: MutableDocNumber

    /**
     * customFields and paymentMethods are vars and change only by assigning a whole new list.
     */
    override var customFields: List<KeyValue>

    /**
     * Entries are PaymentMethodsMutable from the secondary package, so each element of an assigned
     * list is itself of a mutable type.
     */
    override var paymentMethods: List<PaymentMethodsMutable>

    override var showTaxColumn: Boolean

//#### =======================================  Sub Interfaces ========================================

    interface MutableDocNumber : MutableEntity, DocumentPresetSettings.DocNumber {

        /**
         * Each of the four document kinds exposes its own val MutableDocNumberData, so prefixes
         * are changed per kind on these objects.
         */
        override val invoice: MutableDocNumberData

        override val estimate: MutableDocNumberData

        override val purchaseOrder: MutableDocNumberData

        override val creditMemo: MutableDocNumberData

        interface MutableDocNumberData : MutableEntity, DocumentPresetSettings.DocNumber.DocNumberData {
            /**
             * Only prefix is redeclared as var, so any other property that DocNumberData declares
             * stays read-only through this interface.
             */
            override var prefix: String
        }
    }

    interface MutableNotes : DocumentPresetSettings.Notes, MutableEntity {
        override var creditMemo: String
        override var defaultNote: String
        override var estimate: String
        override var invoice: String
        override var purchaseOrder: String
        override var useDefault: Boolean
    }

    interface MutableRendering : MutableEntity, DocumentPresetSettings.Rendering {

        /**
         * logo, additionalImage and remittance are nullable vars, so they can be replaced with a
         * new mutable object or set to null. labels and template are val and are edited in place.
         */
        override var logo: MutableLogo?

        override var additionalImage: MutableAdditionalImage?

        override val labels: MutableLabels

        override var remittance: MutableRemittance?

        override val template: MutableTemplate

        interface MutableAdditionalImage : MutableEntity, DocumentPresetSettings.Rendering.AdditionalImage {
            /**
             * file is typed as the read-only File rather than MutableFile, so changing the image
             * file means assigning a different File object.
             */
            override var file: File
            override var height: Int
            override var width: Int
        }

        /**
         * Only the show flag is writable. Any other Remittance property stays read-only here.
         */
        interface MutableRemittance : MutableEntity, DocumentPresetSettings.Rendering.Remittance {
            override var show: Boolean
        }

        /**
         * Every label is a non-null String var, so none of them can be assigned null.
         */
        interface MutableLabels : MutableEntity, DocumentPresetSettings.Rendering.Labels {
            override var addressHeaderInvoice: String
            override var addressHeaderOthers: String
            override var balanceDue: String
            override var clientSignature: String
            override var combinedTaxColumnName: String
            override var companySignature: String
            override var creditMemoFilename: String
            override var depositDue: String
            override var discount: String
            override var documentDate: String
            override var documentHeaderCreditMemo: String
            override var documentHeaderEstimate: String
            override var documentHeaderInvoice: String
            override var documentHeaderPurchaseOrder: String
            override var documentNumberCreditMemo: String
            override var documentNumberEstimate: String
            override var documentNumberInvoice: String
            override var documentNumberPurchaseOrder: String
            override var dueDate: String
            override var estimateFilename: String
            override var fob: String
            override var includeText: String
            override var invoiceFilename: String
            override var itemAmount: String
            override var itemCode: String
            override var itemDescription: String
            override var itemDiscountRate: String
            override var itemQuantity: String
            override var itemRate: String
            override var itemTaxRate: String
            override var laborSubtotal: String
            override var laborTotal: String
            override var nonTaxable: String
            override var notes: String
            override var paidText: String
            override var partiallyTaxable: String
            override var partsSubtotal: String
            override var partsTotal: String
            override var paymentDetails: String
            override var poFilename: String
            override var remittanceAmountPaid: String
            override var remittanceBalanceDue: String
            override var remittanceCardNumber: String
            override var remittanceCardType: String
            override var remittanceCardholdersName: String
            override var remittanceCvv: String
            override var remittanceExpiryDate: String
            override var remittanceReceivedFrom: String
            override var remittanceSignature: String
            override var remittanceText: String
            override var remittanceTitle: String
            override var reverseChargeBreakdown: String
            override var reverseChargeItemBreakdown: String
            override var shipDate: String
            override var shipTo: String
            override var shipVia: String
            override var shipping: String
            override var subtotal: String
            override var tableTaxAmount: String
            override var tableTaxableAmount: String
            override var taxComment: String
            override var terms: String
            override var termsAndConditions: String
            override var termsFormat: String
            override var total: String
            override var trackingNumber: String
        }

        interface MutableLogo : MutableEntity, DocumentPresetSettings.Rendering.Logo {
            /**
             * As in MutableAdditionalImage, file takes a File, while height, width, x and y are
             * plain Int values with no range enforced here.
             */
            override var file: File
            override var height: Int
            override var width: Int
            override var x: Int
            override var y: Int
        }

        interface MutableTemplate : DocumentPresetSettings.Rendering.Template, MutableEntity {
            override var background: String
            override var color: String
            override var header: String
            override var style: String
            override var styleV2: String
        }
    }
}
