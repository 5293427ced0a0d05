/*
 * Holds the read-only preset settings that a new document can start from. The settings are a tree
 * of nested Entity interfaces: notes, numbering and rendering, where rendering covers the
 * template, images, labels and the remittance slip. Each interface has a companion EntityCreator
 * that delegates to EntityClassInfoEntityCreator, built from that interface's class and typed to
 * its Mutable counterpart. Some companions override initBlock, a lambda with the mutable type as
 * receiver, to assign starting values. Only logo, additionalImage, remittance,
 * reverseChargeMessage and creditCardTypes are nullable; every other member is non-null.
 */
package com.evmemex.datastore.model

import com.evmemex.Locales
import com.evmemex.datastore.model.secondary.PaymentMethods
import java.util.Currency
import java.util.Locale

/**
 * Can be used to define default [Document] settings that should automatically be set when creating
 * a document.
 *
 * @see MutableDocumentPresetSettings
 */
interface DocumentPresetSettings : Entity {

    /**
     * Keeps one note text per document kind, plus defaultNote and the useDefault flag.
     */
    interface Notes : Entity {
        val useDefault: Boolean
        val creditMemo: String
        val estimate: String
        val invoice: String
        val purchaseOrder: String
        val defaultNote: String

        /**
         * The companion overrides only initBlock. That block sets useDefault to true, and every
         * note string keeps whatever the delegated creator supplies.
         */
        companion object :
            EntityCreator<Notes, MutableDocumentPresetSettings.MutableNotes> by EntityClassInfoEntityCreator(
                Notes::class
            ) {
            override val initBlock: MutableDocumentPresetSettings.MutableNotes.() -> Unit = {
                useDefault = true
            }
        }

    }

    /**
     * Holds one DocNumberData for each of the four document kinds that the note and label fields
     * also name.
     */
    interface DocNumber : Entity {
        val estimate: DocNumberData
        val invoice: DocNumberData
        val purchaseOrder: DocNumberData
        val creditMemo: DocNumberData

        /**
         * Holds only a prefix string for that kind's document numbers.
         */
        interface DocNumberData : Entity {
            val prefix: String

            /**
             * No initBlock override, so prefix starts as the delegated creator leaves it.
             */
            companion object :
                EntityCreator<DocNumberData, MutableDocumentPresetSettings.MutableDocNumber.MutableDocNumberData> by EntityClassInfoEntityCreator(
                    DocNumberData::class
                )
        }

        /**
         * DocNumber's creator also keeps the delegated initBlock, so no prefix is assigned here.
         */
        companion object : EntityCreator<DocNumber, MutableDocumentPresetSettings.MutableDocNumber> by
        EntityClassInfoEntityCreator(DocNumber::class)
    }

    val rendering: Rendering
    /**
     * Custom fields are an ordered list of KeyValue entries and may be empty.
     */
    val customFields: List<KeyValue>
    /**
     * The three payment disabled flags are separate Booleans, and none of them is set by the
     * initBlock below.
     */
    val cardPaymentsDisabled: Boolean
    val paypalEcDisabled: Boolean
    val bankTransfersDisabled: Boolean
    /**
     * This is nullable, unlike signatureDeclaration and termsAndConditions, so callers must handle
     * null.
     */
    val reverseChargeMessage: String?
    val signatureDeclaration: String
    /**
     * initBlock starts this at 30.
     */
    val terms: Int
    val paymentDetails: String
    val paymentMethods: List<PaymentMethods>
    /**
     * Assigned from Locales.app inside initBlock, so a new instance takes the value Locales.app
     * returns at that moment.
     */
    val locale: Locale
    /**
     * Despite the name this is a java.util.Currency, not a code string. It is taken from
     * Locales.companyCurrency when initBlock runs.
     */
    val currencyCode: Currency
    val notes: Notes
    val showProductCode: Boolean
    val showQuantityAndRate: Boolean
    val showStaticSignaturesField: Boolean
    val showTaxColumn: Boolean
    val showPaymentTerms: Boolean
    val separatePartsAndLabor: Boolean
    val showDueDate: Boolean
    val showShipping: Boolean
    val clientFinancingEnabled: Boolean
    val showTaxBreakdown: Boolean
    val remindersDisabled: Boolean
    val termsAndConditions: String
    val hideCompanyName: Boolean
    val docNumber: DocNumber

    companion object : EntityCreator<DocumentPresetSettings, MutableDocumentPresetSettings> by
    EntityClassInfoEntityCreator(DocumentPresetSettings::class) {
        /**
         * Sets terms, currency and locale, and turns on six flags: product code, quantity and
         * rate, shipping, due date, payment terms, and separate parts and labor. The remaining
         * Booleans, such as showTaxColumn and remindersDisabled, are not touched here.
         */
        override val initBlock: MutableDocumentPresetSettings.() -> Unit = {
            terms = 30
            currencyCode = Locales.companyCurrency
            locale = Locales.app
            showProductCode = true
            showQuantityAndRate = true
            showShipping = true
            showDueDate = true
            showPaymentTerms = true
            separatePartsAndLabor = true
        }
    }

    /**
     * Groups everything about how a document looks: template, optional images, label texts and
     * optional remittance settings.
     */
    interface Rendering : Entity {

        interface Template : Entity {
            val style: String
            val styleV2: String
            val background: String
            val color: String
            val header: String

            companion object :
                EntityCreator<Template, MutableDocumentPresetSettings.MutableRendering.MutableTemplate>
                by EntityClassInfoEntityCreator(Template::class) {
                /**
                 * Sets both style and styleV2 to "impact", background to "no_background", color to
                 * the hex string "#000000" and header to "none".
                 */
                override val initBlock: MutableDocumentPresetSettings.MutableRendering.MutableTemplate.() -> Unit = {
                    style = "impact"
                    styleV2 = "impact"
                    background = "no_background"
                    color = "#000000"
                    header = "none"
                }
            }
        }

        /**
         * Not an Entity and has no companion. It only gives Logo and AdditionalImage a shared
         * file, width and height, so code can treat either one as an Image. Target names those two
         * kinds.
         */
        interface Image {
            val file: File
            val width: Int
            val height: Int
            enum class Target { LOGO, ADDITIONAL_IMAGE }
        }

        /**
         * Repeats the Image members as overrides and adds an x and y position. An AdditionalImage
         * has no position.
         */
        interface Logo : Entity, Image {
            override val file: File
            override val width: Int
            override val height: Int
            val x: Int
            val y: Int

            companion object :
                EntityCreator<Logo, MutableDocumentPresetSettings.MutableRendering.MutableLogo> by
                EntityClassInfoEntityCreator(Logo::class)
        }

        /**
         * Holds the user-facing text for headings, table columns, totals, deposit notes,
         * signatures, shipping fields, the remittance slip, filenames, bank details and terms
         * formatting. Its creator has no initBlock override.
         */
        interface Labels : Entity {
            val documentNumberEstimate: String
            val documentNumberInvoice: String
            val documentNumberPurchaseOrder: String
            val documentNumberCreditMemo: String

            val documentDate: String
            val combinedTaxColumnName: String
            val tableTaxAmount: String
            val tableTaxableAmount: String
            val nonTaxable: String
            val partiallyTaxable: String
            val dueDate: String
            val itemCode: String
            val itemDescription: String
            val itemQuantity: String
            val itemRate: String
            val itemAmount: String
            val itemTaxRate: String
            val itemDiscountRate: String
            val documentHeaderInvoice: String
            val documentHeaderEstimate: String
            val documentHeaderCreditMemo: String
            val documentHeaderPurchaseOrder: String
            val subtotal: String
            val laborSubtotal: String
            val laborTotal: String
            val partsSubtotal: String
            val partsTotal: String
            val shipping: String
            val discount: String
            val fptFeeAmount: String
            val total: String
            val paid: String
            val balanceDue: String
            val depositDue: String
            val includeText: String
            val taxComment: String
            val notes: String
            val terms: String
            val addressHeaderInvoice: String
            val addressHeaderOthers: String
            val paidStamp: String
            val depositNoteOnInvoice: String
            val depositNotePercentageOnEstimate: String
            val depositNoteAmountOnEstimate: String
            val termsAndConditions: String
            val companySignature: String
            val clientSignature: String
            val paidText: String
            val shipVia: String
            val shipDate: String
            val trackingNumber: String
            val fob: String
            val shipTo: String

            val remittanceTitle: String
            val remittanceText: String
            val remittanceCardholdersName: String
            val remittanceCardNumber: String
            val remittanceCardType: String
            val remittanceCvv: String
            val remittanceExpiryDate: String
            val remittanceSignature: String
            val remittanceAmountPaid: String
            val remittanceReceivedFrom: String
            val remittanceBalanceDue: String
            val invoiceFilename: String
            val estimateFilename: String
            val creditMemoFilename: String
            val poFilename: String
            val bankDetailsTitle: String
            val bankDetailsRoutingNumber: String
            val bankDetailsAccountNumber: String
            val paymentDetails: String
            val payNowButton: String
            val reverseChargeBreakdown: String
            val reverseChargeItemBreakdown: String
            val breakdownSubTotal: String
            val termsFormat: String

            companion object :
                EntityCreator<Labels, MutableDocumentPresetSettings.MutableRendering.MutableLabels> by
                EntityClassInfoEntityCreator(Labels::class)
        }

        /**
         * show toggles the remittance section. creditCardTypes is one nullable String, not a list.
         */
        interface Remittance : Entity {
            val show: Boolean
            val creditCardTypes: String?

            companion object :
                EntityCreator<Remittance, MutableDocumentPresetSettings.MutableRendering.MutableRemittance> by
                EntityClassInfoEntityCreator(Remittance::class)
        }

        /**
         * Same shape as Image with Entity added, so it gets its own EntityCreator.
         */
        interface AdditionalImage : Entity, Image {
            override val file: File
            override val width: Int
            override val height: Int

            companion object :
                EntityCreator<AdditionalImage, MutableDocumentPresetSettings.MutableRendering.MutableAdditionalImage> by
                EntityClassInfoEntityCreator(AdditionalImage::class)
        }

        /**
         * A null logo or additionalImage means that image is absent. template and labels are
         * always present.
         */
        val logo: Logo?

        val additionalImage: AdditionalImage?

        val template: Template

        val labels: Labels

        /**
         * A null remittance is distinct from a Remittance whose show is false.
         */
        val remittance: Remittance?

        companion object :
            EntityCreator<Rendering, MutableDocumentPresetSettings.MutableRendering> by
            EntityClassInfoEntityCreator(Rendering::class)
    }
}
