/*
 * Defines the read-only model of a business document as nested interfaces: a header, editable
 * content (items, billing, shipping, deposit, signatures, attachments, taxes), calculated totals
 * and payments, links, states and previews of linked documents. Each nested type has a companion
 * EntityCreator, delegated to EntityClassInfoEntityCreator and paired with its Mutable
 * counterpart, and some companions override initBlock to seed defaults on new mutable instances.
 * Top-level extensions copy company settings into a new mutable document, route Observable
 * emissions into DAO item or shipping mutations, and derive the type, feature, typed casts,
 * deposit status and client presence from a document.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName
import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.MutableDocument.MutableCalculation
import com.evmemex.datastore.model.MutableDocument.MutableContent
import com.evmemex.datastore.model.MutableDocument.MutableContent.MutableAttachment
import com.evmemex.datastore.model.MutableDocument.MutableContent.MutableBilling
import com.evmemex.datastore.model.MutableDocument.MutableContent.MutableDeposit
import com.evmemex.datastore.model.MutableDocument.MutableContent.MutableItem
import com.evmemex.datastore.model.MutableDocument.MutableContent.MutableItem.MutableAppliedTax
import com.evmemex.datastore.model.MutableDocument.MutableContent.MutableShippingDetails
import com.evmemex.datastore.model.MutableDocument.MutableContent.MutableSignature
import com.evmemex.datastore.model.MutableDocument.MutableContent.MutableSourceDocument
import com.evmemex.datastore.model.MutableDocument.MutableLinks
import com.evmemex.tracking.Trackable
import java.util.Date
import com.evmemex.daysDifferenceWith
import com.evmemex.datastore.EntityClassInfo
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.bindDao
import com.evmemex.datastore.classInfo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * The root entity combines the dirty, partial, server, deletable and tracking contracts, and each
 * of its sections is a separate nested entity type.
 */
interface Document :
    DirtyEntity,
    PartialEntity,
    ServerEntity,
    DeletableEntity,
    Trackable {

    val header: DocumentHeader
    /**
     * Only a preview of the source document is held here, as a header type and state plus a
     * document number, rather than the full document.
     */
    val sourceDocumentPreview: DocumentPreview?
    val calculation: Calculation
    val content: Content
    val links: Links
    val states: States
    val sortable: Sortable
    val achCreditBankDetails: AchCreditBankDetail?

    val linkedDocumentPreviews: List<InternalLinkedDocumentPreview>

    /**
     * Holds the reference ids, type and added date of linked documents, while
     * linkedDocumentPreviews carries their previews.
     */
    val linkedDocuments: List<InternalLinkedDocument>

    val jobId: String?

    var zombie: Boolean

    /**
     * The content section is both partial and dirty-tracked, so the user-editable parts of a
     * document can be loaded and changed separately from the calculated totals.
     */
    interface Content :
        PartialEntity,
        DirtyEntity {

        interface Billing : Entity {
            val name: String?
            val address: String?
            val addressData: AddressData?
            val email: String?
            val mobile: String?
            val phone: String?
            val client: Client?
            val reference: Reference?

            companion object : EntityCreator<Billing, MutableBilling> by EntityClassInfoEntityCreator(Billing::class)
        }

        /**
         * Unlike the other content parts, an item is dirty-tracked and trackable on its own, and
         * it has its own serverId so it can be addressed individually, as mutateItem(itemId) does
         * below.
         */
        interface Item : DirtyEntity, Trackable {
            interface AppliedTax : Entity {
                val taxId: String
                val rate: Double
                val reverseCharge: Boolean

                companion object : EntityCreator<AppliedTax, MutableAppliedTax> by EntityClassInfoEntityCreator(AppliedTax::class)
            }

            val type: UnitType
            val serverId: String?
            val code: String?
            val name: String?
            val description: String?
            val quantity: Double
            /**
             * Amounts on items and totals are whole Long values, while quantities and tax rates
             * are Double.
             */
            val unitPrice: Long
            /**
             * An item can carry several taxes, each pointing at a taxId with its rate and a
             * reverse-charge flag.
             */
            val appliedTaxes: List<AppliedTax>
            val reference: Reference?
            val discount: Discount
            val withholdingTaxApplies: Boolean
            val pContent: Content?


            companion object : EntityCreator<Item, MutableItem> by EntityClassInfoEntityCreator(Item::class) {
                // A new item gets a freshly generated serverId and starts as the PARTS unit type.
                override val initBlock = { m: MutableItem ->
                    m.serverId = ServerEntity.generateServerId()
                    m.type = UnitType.PARTS
                }
            }
        }

        interface ShippingDetails : Entity {
            val address: String?
            val addressData: AddressData?
            val fob: String?
            val amount: Long?
            val shipDate: DateTimeZoneLess?
            val shipVia: String?
            val tracking: String?

            companion object : EntityCreator<ShippingDetails, MutableShippingDetails> by EntityClassInfoEntityCreator(ShippingDetails::class)
        }

        interface Attachment : Entity {
            val title: String?
            val description: String?
            val file: File

            companion object : EntityCreator<Attachment, MutableAttachment> by EntityClassInfoEntityCreator(Attachment::class)
        }

        interface Signature : Entity {
            val printedName: String?
            val date: DateTimeZoneLess?
            val file: File?
            val signedPdfLegacySupport: File?

            companion object : EntityCreator<Signature, MutableSignature> by EntityClassInfoEntityCreator(Signature::class) {
                // A new signature starts with a freshly constructed DateTimeZoneLess as its date.
                override val initBlock = { m: MutableSignature ->
                    m.date = DateTimeZoneLess()
                }
            }
        }

        interface SourceDocument : Entity, ReferenceIds {
            val type: DocumentType?
            val triggeredBy: String?

            companion object : EntityCreator<SourceDocument, MutableSourceDocument> by EntityClassInfoEntityCreator(SourceDocument::class)
        }

        interface Deposit : DirtyEntity, Trackable {
            /**
             * The SerializedName values are the strings Gson reads and writes for each constant,
             * so renaming a constant does not change the stored value.
             */
            enum class Type {
                @SerializedName("percentage") PERCENTAGE,
                @SerializedName("fixed_amount") FIXED,
                @SerializedName("fixed_amount_percentage_screen") FIXED_ON_PERCENTAGE;

                /**
                 * Collapses FIXED_ON_PERCENTAGE into PERCENTAGE and returns every other value
                 * unchanged, so FIXED stays FIXED and only two base choices are ever shown.
                 */
                fun getSpinnerValue() = when (this) {
                    FIXED_ON_PERCENTAGE -> PERCENTAGE
                    else -> this
                }
            }

            val serverId: String?
            val dueDate: DateTimeZoneLess?
            val type: Type?
            val percentage: Double?
            val fixedAmount: Long?

            companion object : EntityCreator<Deposit, MutableDeposit> by EntityClassInfoEntityCreator(Deposit::class) {
                // A new deposit gets its own generated serverId and a freshly constructed
                // DateTimeZoneLess as its due date.
                override val initBlock = { m: MutableDeposit ->
                    m.serverId = ServerEntity.generateServerId()
                    m.dueDate = DateTimeZoneLess()
                }
            }
        }

        val items: List<Item>
        val sourceDocument: SourceDocument?
        val docNumber: String?
        val docDate: DateTimeZoneLess
        /**
         * Seeded with DEFAULT_CONTENT_CALCULATION_VERSION by the content initBlock.
         */
        val calculationVersion: String?
        val billing: Billing
        /** Shipping address and tracking details */
        val shippingDetails: ShippingDetails?
        val discount: Discount
        val clientSignature: Signature?
        val companySignature: Signature?
        val settings: DocumentPresetSettings
        val fileAttachments: List<Attachment>
        val attachments: List<Attachment>
        val deposit: Deposit?
        val companyInfo: CompanyInfo

        /**
         * Seeded from company settings by bootstrapWithSettings, as are usedTaxes, companyInfo and
         * settings.
         */
        val withholdingTax: CompanySettings.WithholdingTax?
        val usedTaxes: List<com.evmemex.datastore.model.Tax>
        val pDocument: Document?

        companion object : EntityCreator<Content, MutableContent> by EntityClassInfoEntityCreator(Content::class) {
            // The type is written out explicitly here, while the other initBlock overrides rely on
            // the lambda parameter type.
            override val initBlock: (MutableContent) -> Unit = { m: MutableContent ->
                m.docDate = DateTimeZoneLess()
                m.calculationVersion = DEFAULT_CONTENT_CALCULATION_VERSION
            }
        }
    }

    /**
     * Calculated totals for the whole document, per item and per tax, plus a payments summary;
     * every amount is a Long.
     */
    interface Calculation: Entity {

        interface Payments: Entity {

            /**
             * Separate from the content deposit: this one carries payment state and amounts, while
             * the content deposit carries the due date and type; hasDeposit reads this one and
             * depositOverdue reads both.
             */
            interface Deposit: Entity {
                enum class State {
                    @SerializedName("unpaid") UNPAID,
                    @SerializedName("paid") PAID,
                    @SerializedName("canceled") CANCELED
                }
                /**
                 * hasDeposit treats this state differently per document type, so adding a state
                 * changes which deposits count.
                 */
                val state: State
                val amountPaid: Long
                val amountRemaining: Long
                val percentage: Double
                val totalAmount: Long

                companion object : EntityCreator<Deposit, MutableCalculation.MutablePayments.MutableDeposit> by EntityClassInfoEntityCreator(Deposit::class)
            }

            val amountPaid: Long
            val feesPaid: Long
            val tipPaid: Long
            /**
             * Kept next to amountPaid and feesPaid so callers can tell payments with and without
             * fees apart.
             */
            val amountPaidExcludingFees: Long
            val outstandingBalance: Long
            val deposit: Deposit?
            val isFullyPaid: Boolean

            companion object : EntityCreator<Payments, MutableCalculation.MutablePayments> by EntityClassInfoEntityCreator(Payments::class)
        }

        interface Tax: Entity {
            val taxId: String
            val rate: Double
            val total: Long
            val subTotal: Long
            val reverseChargeTotal: Long

            companion object : EntityCreator<Tax, MutableCalculation.MutableTax> by EntityClassInfoEntityCreator(Tax::class)
        }

        interface Item: Entity {
            /**
             * Links these totals back to a content item through its id.
             */
            val itemId: String
            val subTotal: Long
            val total: Long
            val totalTax: Long
            val totalReverseChargeTax: Long
            val taxes: List<Tax>
            val totalWithholding: Long

            /** Total discount amount for this item. */
            val totalDiscount: Long

            companion object : EntityCreator<Item, MutableCalculation.MutableItem> by EntityClassInfoEntityCreator(Item::class)
        }

        val items: List<Item>
        val taxes: List<Tax>
        val subTotal: Long
        val subTotalParts: Long
        val subTotalLabor: Long
        val totalDiscount: Long
        val total: Long
        val totalParts: Long
        val totalLabor: Long
        val totalTax: Long
        val totalReverseChargeTax: Long
        val withholdingTaxTotal: Long
        val withholdingTaxSubTotal: Long
        val totalPayable: Long
        val truncated: Boolean
        val payments: Payments

        companion object : EntityCreator<Calculation, MutableDocument.MutableCalculation> by EntityClassInfoEntityCreator(Calculation::class)
    }

    interface Links : Entity {
        val portalUrl: String
        val electronicPaymentUrl: String
        val notifyPaymentUrl: String
        val beaconUrl: String
        val pDocument: Document?

        companion object : EntityCreator<Links, MutableLinks> by EntityClassInfoEntityCreator(Links::class)
    }

    interface States : Entity {
        enum class Email {
            @SerializedName("unsent") UNSENT,
            @SerializedName("sent") SENT,
            @SerializedName("opened") OPENED
        }

        /**
         * Each value also carries a lowercase trackingName string alongside its serialized name.
         */
        enum class Overall(val trackingName: String) {
            @SerializedName("unsent") UNSENT("unsent"),
            @SerializedName("sent") SENT("sent"),
            @SerializedName("opened") OPENED("opened"),
            @SerializedName("partially_paid") PARTIALLY_PAID("partially_paid"),
            @SerializedName("fully_paid") FULLY_PAID("fully_paid"),
            OVERDUE("overdue")
        }

        /**
         * sentDate and email are var even on this read-only interface, so they can be set without
         * going through the mutable type.
         */
        var sentDate: Date?
        val printedDate: Date?
        val openedDate: Date?
        var email: Email
        val overall: Overall

        val hasPendingPayments: Boolean
        val pDocument: Document?

        companion object : EntityCreator<States, MutableDocument.MutableStates> by EntityClassInfoEntityCreator(States::class) {
            // A new states entity starts with both the email and overall state as UNSENT.
            override val initBlock = { m: MutableDocument.MutableStates ->
                m.email = Email.UNSENT
                m.overall = Overall.UNSENT
            }
        }
    }

    interface Sortable : Entity {
        val docNumber: String?

        companion object : EntityCreator<Sortable, MutableDocument.MutableSortable> by EntityClassInfoEntityCreator(Sortable::class)
    }

    /**
     * A lightweight view of another document: its type, optional state and document number, plus
     * reference ids.
     */
    interface DocumentPreview : Entity, ReferenceIds {
        interface DocumentPreviewHeader : Entity {
            val type: DocumentType
            val state: BaseCommonHeader.State?

            companion object : EntityCreator<DocumentPreviewHeader, MutableDocument.MutableDocumentPreview.MutableDocumentPreviewHeader> by EntityClassInfoEntityCreator(DocumentPreviewHeader::class)
        }

        interface DocumentPreviewContent : Entity {
            val documentNumber: String

            companion object : EntityCreator<DocumentPreviewContent, MutableDocument.MutableDocumentPreview.MutableDocumentPreviewContent> by EntityClassInfoEntityCreator(DocumentPreviewContent::class)
        }

        val header: DocumentPreviewHeader
        val content: DocumentPreviewContent

        companion object : EntityCreator<DocumentPreview, MutableDocument.MutableDocumentPreview> by EntityClassInfoEntityCreator(DocumentPreview::class)
    }

    interface InternalLinkedDocument : Entity, ReferenceIds {
        val dateAdded: Date
        val type: DocumentType

        companion object : EntityCreator<InternalLinkedDocument, MutableDocument.MutableInternalLinkedDocument> by EntityClassInfoEntityCreator(InternalLinkedDocument::class)
    }

    interface InternalLinkedDocumentPreview : Entity {
        val dateAdded: Date
        val document: DocumentPreview

        companion object : EntityCreator<InternalLinkedDocumentPreview, MutableDocument.MutableInternalLinkedDocumentPreview> by EntityClassInfoEntityCreator(InternalLinkedDocumentPreview::class)
    }

    companion object : EntityCreator<Document, MutableDocument> by EntityClassInfoEntityCreator(Document::class) {
        /**
         * The calculation version that new content receives through the Content initBlock.
         */
        const val DEFAULT_CONTENT_CALCULATION_VERSION = "3.0.0"
    }
}

/**
 * Copies company info, document preset settings, company taxes and withholding tax from settings
 * into this document's content, passing cloneId through to every clone call; an invoice then gets
 * its due date updated last, after the settings are in place.
 */
fun MutableDocument.bootstrapWithSettings(settings: Settings, cloneId: Boolean = false) {
    val companyInfo = settings.content.companyInfo
    companyInfo.classInfo.clone(companyInfo, content.companyInfo, cloneId)
    val documentPresetSettings = settings.content.documentPresetSettings
    documentPresetSettings.classInfo.clone(documentPresetSettings, content.settings, cloneId)

    // The check runs after the preset settings are cloned, because the logo it inspects comes from
    // them; a logo whose file has no serverId is removed and the error is logged, and document
    // creation continues.
    content.settings.rendering.logo?.let {
        if(it.file.serverId == null) {
            content.settings.rendering.logo = null
            Timber.e(IllegalStateException("Logo server id was null when creating a new document"))
        }
    }

    // Copies each company tax into content.usedTaxes through the list clone helper.
    EntityClassInfo.cloneList(
        settings.content.companySettings.taxes as List<MutableTax>,
        content.usedTaxes as MutableList<MutableTax>,
        cloneId
    )
    val withholdingTax = settings.content.companySettings.withholdingTax
    withholdingTax.classInfo.clone(withholdingTax, content.withholdingTax, cloneId)

    // The safe cast yields null for an object that is not a MutableInvoice, so updateDueDate is
    // then skipped.
    if (docType == DocumentType.INVOICE) {
        (this as? MutableInvoice)?.updateDueDate()
    }
}

/**
 * Through bindDao, each value the Observable emits runs mutateItem on the item with this itemId,
 * and bind applies the value to that item; the returned Disposable ends the binding.
 */
fun <T, E : Document, ME : MutableDocument> Observable<T>.bindDocumentItemMutation(dao: GenericDocumentDao<E, out ME>, itemId: String, bind: MutableDocument.MutableContent.MutableItem.(T) -> Unit): Disposable = bindDao(dao) {
    mutateItem(itemId) {
        bind(it)
    }
}

/**
 * Works like the item binder but mutates the shipping details under key; when calculate is given,
 * it is chained after the shipping mutation with combineWith, otherwise the mutation runs alone.
 */
fun <T, E : Document, ME : MutableDocument> Observable<T>.bindDaoShippingMutation(documentDao: GenericDocumentDao<E, out ME>, key: String, calculate: TransactionDaoCall? = null, bind: MutableDocument.MutableContent.MutableShippingDetails.(T) -> Unit): Disposable = bindDao(documentDao) {
    val mutateShippingDetailsTransaction = mutateShippingDetails(key) {
        bind(it)
    }
    // Chain the optional recalculation after the shipping mutation
    if(calculate != null) mutateShippingDetailsTransaction.combineWith(calculate) else mutateShippingDetailsTransaction
}

/**
 * The document type is read from the header, and the extensions below depend on it.
 */
val Document.docType: DocumentType
    get() = header.type

/**
 * The when has no else branch, so it compiles only while these four branches cover every
 * DocumentType; a new type needs its own branch here.
 */
val Document.featureNameMapping: Feature.Name<*>
    get() = when (docType) {
            DocumentType.INVOICE -> Feature.Name.INVOICES
            DocumentType.ESTIMATE -> Feature.Name.ESTIMATE
            DocumentType.CREDIT_MEMO -> Feature.Name.CREDIT_MEMO
            DocumentType.PURCHASE_ORDER -> Feature.Name.PURCHASE_ORDER
        }

/**
 * These casts trust the header type: when the header says INVOICE but the object is not an
 * Invoice, the hard cast throws ClassCastException rather than returning null.
 */
val Document.asInvoice: Invoice?
    get() = if(docType == DocumentType.INVOICE) this as Invoice else null

val Document.asEstimate: Estimate?
    get() = if(docType == DocumentType.ESTIMATE) this as Estimate else null

val Document.asPurchaseOrder: PurchaseOrder?
    get() = if(docType == DocumentType.PURCHASE_ORDER) this as PurchaseOrder else null

val Document.asCreditMemo: CreditMemo?
    get() = if(docType == DocumentType.CREDIT_MEMO) this as CreditMemo else null

/**
 * A null document gives false, because the null-safe docType matches neither branch. For an
 * invoice, only an UNPAID calculated deposit counts; for an estimate, any deposit that is not
 * CANCELED counts, so a PAID deposit yields true on an estimate but false on an invoice.
 */
val Document?.hasDeposit: Boolean
    get() =  if(this?.docType == DocumentType.INVOICE) {
            calculation.payments.deposit != null &&
                calculation.payments.deposit!!.state == Document.Calculation.Payments.Deposit.State.UNPAID
        } else {
            if(this?.docType == DocumentType.ESTIMATE) {
                calculation.payments.deposit != null &&
                    calculation.payments.deposit!!.state != Document.Calculation.Payments.Deposit.State.CANCELED
            } else false}

/**
 * Requires hasDeposit first, so a null document or a non-counting deposit gives false without
 * reading the due date. It is then true only when the content deposit has a dueDate whose day
 * difference with the current time, as computed by daysDifferenceWith, is negative; a missing
 * dueDate gives false.
 */
val Document?.depositOverdue: Boolean
    get() = hasDeposit && this?.content?.deposit?.dueDate?.let{ it.daysDifferenceWith(Date(), false).toInt() < 0 } == true

/**
 * True when any of billing name, email or address is non-empty; phone, mobile and the client field
 * are not checked, and a null document gives false.
 */
val Document?.hasClient: Boolean
    get() = if(this == null) false
    else content.run { !(this.billing.name.isNullOrEmpty() && this.billing.email.isNullOrEmpty() && this.billing.address.isNullOrEmpty()) }
