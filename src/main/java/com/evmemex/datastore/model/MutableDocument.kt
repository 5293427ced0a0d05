/*
 * Declares the writable view of a document and of everything nested inside it. Each interface
 * extends its read-only counterpart in Document and redeclares some properties as var or narrows
 * them to a Mutable type. Edits reach the document through header, content and states, which are
 * fixed val references to writable objects. The document, its content, each item and the deposit
 * all extend MutableDirtyEntity and carry their own _isDirty flag. Items, taxes, attachments and
 * linked previews are held in MutableList, so they are edited in place rather than replaced.
 */
package com.evmemex.datastore.model

import com.evmemex.DateTimeZoneLess
import java.util.Date

/**
 * Besides Document, it takes members from four Mutable interfaces, including deleteStatus from
 * MutableDeletableEntity and _isDirty from MutableDirtyEntity.
 */
interface MutableDocument: MutableServerEntity, MutablePartialEntity, MutableDirtyEntity, Document, MutableDeletableEntity {

    //region Nested
    interface MutableStates: Document.States, MutableEntity {
        /**
         * Email state and overall state can be reassigned separately, and this interface does not
         * link them.
         */
        override var email: Document.States.Email
        override var overall: Document.States.Overall
    }

    /**
     * This is a marker with no writable members. The sortable property below keeps the read-only
     * Document.Sortable type.
     */
    interface MutableLinks: Document.Links, MutableEntity

    interface MutableSortable: Document.Sortable, MutableEntity

    interface MutableDocumentPreview: Document.DocumentPreview, MutableEntity {

        interface MutableDocumentPreviewHeader: Document.DocumentPreview.DocumentPreviewHeader, MutableEntity
        interface MutableDocumentPreviewContent: Document.DocumentPreview.DocumentPreviewContent, MutableEntity

        override var referencedLocalId: String?
    }

    /**
     * Refers to another document by up to three nullable ids, together with its type and the date
     * it was added.
     */
    interface MutableInternalLinkedDocument : Document.InternalLinkedDocument, MutableEntity {
        override var type: DocumentType
        override var dateAdded: Date
        override var referencedLocalId: String?
        override var referencedServerId: String?
        override var referencedRevisionId: String?
    }

    interface MutableInternalLinkedDocumentPreview : Document.InternalLinkedDocumentPreview, MutableEntity {
        /**
         * The type is narrowed from the read type, so the nested preview can be edited but cannot
         * be swapped for another.
         */
        override val document: MutableDocumentPreview
    }
    // endregion

    override val header: MutableDocumentHeader
    override val content: MutableContent
    override var jobId: String?
    override val sortable: Document.Sortable

    override var zombie: Boolean
    override var achCreditBankDetails: MutableAchCreditBankDetail?

    interface MutableContent: Document.Content, MutablePartialEntity, MutableDirtyEntity {
        // This is non-null and var, so billing is replaced as a whole object. Its own fields can
        // also be edited through MutableBilling.
        override var billing: MutableBilling
        override var docNumber: String?
        override var docDate: DateTimeZoneLess
        // This uses the read-only Discount type, so changing it means assigning a new Discount,
        // such as a MutableDiscount instance. The item discount works the same way.
        override var discount: Discount
        // Reuses the company-settings withholding tax type. A null value means the document has no
        // withholding tax set.
        override var withholdingTax: MutableCompanySettings.MutableWithholdingTax?
        override var calculationVersion: String?
        override var sourceDocument: MutableSourceDocument?

        override var deposit: MutableDeposit?
        override val items: MutableList<MutableItem>

        // These are two separate lists of the same attachment type, and this interface does not
        // say how their entries differ.
        override val attachments: MutableList<MutableAttachment>
        override val companyInfo: MutableCompanyInfo
        override val fileAttachments: MutableList<MutableAttachment>
        override val usedTaxes: MutableList<MutableTax>

        override val settings: MutableDocumentPresetSettings

        override var shippingDetails: MutableShippingDetails?

        override var clientSignature: MutableSignature?
        override var companySignature: MutableSignature?

        interface MutableBilling: Document.Content.Billing, MutableEntity {
            override var name: String?
            override var address: String?
            override var addressData: AddressData?
            override var phone: String?
            override var mobile: String?
            override var email: String?
            override var client: Client?
            override var reference: Reference?
        }

        // Each item carries its own _isDirty flag, separate from the flags on the content and the
        // document.
        interface MutableItem: Document.Content.Item, MutableDirtyEntity {

            interface MutableAppliedTax : Document.Content.Item.AppliedTax, MutableEntity {
                override var rate: Double
                override var reverseCharge: Boolean
                override var taxId: String
            }

            /**
             * unitPrice is a Long while quantity is a Double, so a quantity such as 2.5 is
             * allowed.
             */
            override var unitPrice: Long
            override var quantity: Double
            override var discount: Discount
            override var name: String?
            override var reference: Reference?
            override var code: String?
            override var description: String?
            override var type: UnitType
            override var serverId: String?
            override val appliedTaxes: MutableList<MutableAppliedTax>
            override var withholdingTaxApplies: Boolean
        }

        interface MutableShippingDetails: Document.Content.ShippingDetails, MutableEntity {
            override var address: String?
            override var addressData: AddressData?
            override var amount: Long?
            override var fob: String?
            override var tracking: String?
            override var shipVia: String?
            override var shipDate: DateTimeZoneLess?
        }

        // file is non-null here but nullable in MutableSignature, so by type an attachment must
        // have a file.
        interface MutableAttachment : Document.Content.Attachment, MutableEntity {
            override var title: String?
            override var description: String?
            override var file: File
        }

        interface MutableSignature : Document.Content.Signature, MutableEntity {
            override var printedName: String?
            override var date: DateTimeZoneLess?
            override var file: File?
            override var signedPdfLegacySupport: File?
        }

        interface MutableSourceDocument : Document.Content.SourceDocument, MutableEntity {
            override var type: DocumentType
            override var referencedLocalId: String?
            override var referencedServerId: String?
            override var referencedRevisionId: String?
            override var triggeredBy: String?
        }

        // fixedAmount and percentage are both nullable, and this interface does not tie either of
        // them to type.
        interface MutableDeposit : Document.Content.Deposit, MutableDirtyEntity {
            override var type: Document.Content.Deposit.Type
            override var dueDate: DateTimeZoneLess?
            override var serverId: String?
            override var fixedAmount: Long?
            override var percentage: Double?
        }
    }

    /**
     * The calculation interfaces add no writable members; they only join the read types with
     * MutableEntity.
     */
    interface MutableCalculation : Document.Calculation, MutableEntity {

        interface MutableItem : Document.Calculation.Item, MutableEntity

        interface MutableTax : Document.Calculation.Tax, MutableEntity

        interface MutablePayments : Document.Calculation.Payments, MutableEntity {

            interface MutableDeposit : Document.Calculation.Payments.Deposit, MutableEntity

        }
    }

    override var sourceDocumentPreview: MutableDocumentPreview?
    override val states: MutableStates
    /**
     * The list reference is fixed, but linked previews can be added or removed in place.
     */
    override val linkedDocumentPreviews: MutableList<MutableInternalLinkedDocumentPreview>
}
