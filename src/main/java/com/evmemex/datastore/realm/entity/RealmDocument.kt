/*
 * Realm-persisted record for one business document that implements the invoice, estimate, credit
 * memo and purchase order mutable interfaces at once, with docType choosing which immutable
 * interface it reports. Plain properties are stored directly and tagged with their JSON keys.
 * Enum, list and interface-typed properties go through delegates, each paired with a protected
 * underscore-prefixed backing field. The slice properties and the list backing fields are
 * lateinit, so they must be assigned before they are first read.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CreditMemo
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.MutableAchCreditBankDetail
import com.evmemex.datastore.model.MutableCreditMemo
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.MutableEstimate
import com.evmemex.datastore.model.MutableInvoice
import com.evmemex.datastore.model.MutablePayable
import com.evmemex.datastore.model.MutablePurchaseOrder
import com.evmemex.datastore.model.PurchaseOrder
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.realm.RealmEnumDelegate
import com.evmemex.datastore.realm.RealmListDelegate
import com.evmemex.datastore.realm.realmCasted

import io.realm.RealmList
import io.realm.RealmModel

/**
 * Declared open so that Realm can generate its proxy subclass for this model.
 */
open class RealmDocument :
    RealmModel,
    MutableDocument,
    MutableInvoice,
    MutableEstimate,
    MutableCreditMemo,
    MutablePurchaseOrder

{

    // The when has no else branch, so it must cover every DocumentType, and a new type will not
    // compile until a branch is added here. For example, a document whose docType is ESTIMATE
    // reports Estimate as its immutable interface.
    override val immutableInterface: Class<out Entity>
        get() = when (docType) {
            DocumentType.INVOICE -> Invoice::class.java
            DocumentType.ESTIMATE -> Estimate::class.java
            DocumentType.PURCHASE_ORDER -> PurchaseOrder::class.java
            DocumentType.CREDIT_MEMO -> CreditMemo::class.java
        }

    // Lookup properties

    @SerializedName("local_id") override lateinit var _id: String
    // _id is the non-null local key, while the server id and revision may still be null.
    @SerializedName("id") override var serverId: String? = null
        public set // spelled out: the setter met through several mutable interfaces reads as private otherwise
    @SerializedName("revision_id") override var revisionId: String? = null
        public set
    override var _isDirty = false
    override var _isPartial = false
    // Backing realm field for deleteStatus; the delegate resolves it by name
    protected lateinit var _deleteStatus: String
    override var deleteStatus: DeletableEntity.DeleteStatus by RealmEnumDelegate(DeletableEntity.DeleteStatus::class, null)

    // Slices

    @SerializedName("header") override lateinit var header: RealmDocumentHeader
    @SerializedName("content") override lateinit var content: RealmDocumentContent
    @SerializedName("latest_calculation_results") override lateinit var calculation: RealmDocumentCalculation
    @SerializedName("states") override lateinit var states: RealmDocumentStates
    @SerializedName("sortable") override lateinit var sortable: RealmDocumentSortable

    // Invoice properties

    protected var _reminders: RealmInvoiceReminders? = null
    // A delegated property has no field of its own, so the JSON name is put on its getter and
    // setter instead.
    @get:SerializedName("reminders") @set:SerializedName("reminders")
    override var reminders: Invoice.Reminders? by realmCasted()

    // Payable properties

    protected var _payments: RealmDocumentPayments? = null
    // payments comes from the payable interface that all four document types share, and it is not
    // limited to invoices.
    @get:SerializedName("payments") @set:SerializedName("payments")
    override var payments: MutablePayable.MutablePayments? by realmCasted()

    // Document properties

    @SerializedName("links") override lateinit var links: RealmDocumentLinks
    override var zombie = false

    protected var _sourceDocumentPreview: RealmDocumentPreview? = null
    @get:SerializedName("source_document_preview") @set:SerializedName("source_document_preview")
    override var sourceDocumentPreview: MutableDocument.MutableDocumentPreview? by realmCasted()

    // Exposed as a read-only List, unlike the MutableList of previews below.
    protected lateinit var _linkedDocuments: RealmList<RealmInternalLinkedDocument>
    @get:SerializedName("linked_documents") @set:SerializedName("linked_documents")
    override var linkedDocuments: List<Document.InternalLinkedDocument> by RealmListDelegate(RealmInternalLinkedDocument::class, null)

    protected lateinit var _linkedDocumentPreviews: RealmList<RealmLinkedDocumentPreview>
    @get:SerializedName("linked_document_previews") @set:SerializedName("linked_document_previews")
    override var linkedDocumentPreviews: MutableList<MutableDocument.MutableInternalLinkedDocumentPreview> by RealmListDelegate(RealmLinkedDocumentPreview::class, null)

    // Purchase order properties

    protected var _achCreditBankDetails: RealmAchCreditBankDetail? = null
    // Only purchase orders use this property, and it is null when no bank detail is set.
    @get:SerializedName("ach_credit_bank_details") @set:SerializedName("ach_credit_bank_details")
    override var achCreditBankDetails: MutableAchCreditBankDetail? by realmCasted()

    // Unlike the fields around it, jobId has no SerializedName annotation.
    override var jobId: String? = null

}
