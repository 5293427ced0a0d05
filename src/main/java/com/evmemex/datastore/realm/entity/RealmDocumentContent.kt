/*
 * Stores a document's content in Realm as a mutable entity. The persisted data lives in the
 * underscore-prefixed backing properties, while the public interface properties are marked ignored
 * and reach those fields through delegates. Nested parts such as billing, shipping, withholding
 * tax, signatures, source document, deposit and discount are held as Realm entity objects, and
 * items, taxes and attachments as RealmLists. companyInfo, settings, calculationVersion and
 * docNumber are stored directly, without a delegate.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.Discount
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanySettings
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.MutableTax
import com.evmemex.datastore.realm.RealmListDelegate
import com.evmemex.datastore.realm.realmCasted
import com.evmemex.datastore.realm.realmDateTimeZoneLess

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.internal.RealmObjectProxy

import java.util.Date

/**
 * Realm-managed instances are proxy subclasses of this open class, so the same property
 * initializers also run inside the proxy.
 */
open class RealmDocumentContent : MutableDocument.MutableContent, RealmModel {
    init {
        // Only a proxy gets its object context injected here, before the field initializers below
        // run; a plain unmanaged instance skips this step.
        if (this is RealmObjectProxy) {
            `realm$injectObjectContext`()
        }
    }

    /**
     * Reports the read-only Document.Content type that this mutable entity stands for, rather than
     * its own class.
     */
    override val immutableInterface: Class<out Entity>
        get() = Document.Content::class.java

    /**
     * Starts false for every new instance, managed or not.
     */
    override var _isDirty: Boolean = false

    override var _isPartial: Boolean = false

    /**
     * Realm's primary key, so it must be unique among stored contents; being lateinit, reading it
     * before assignment throws.
     */
    @PrimaryKey
    override lateinit var _id: String

    /**
     * Persisted backing value for docDate, stored as a plain Date; the public property exposes it
     * as DateTimeZoneLess through its delegate.
     */
    protected lateinit var _docDate: Date

    // Delegates are not persisted by Realm; they map the public types onto the stored fields.
    @delegate:Ignore
    @get:SerializedName("doc_date")
    @set:SerializedName("doc_date")
    override var docDate: DateTimeZoneLess by realmDateTimeZoneLess()

    /**
     * Persisted backing object for billing.
     */
    public lateinit var _billing: RealmDocumentContentBilling

    @delegate:Ignore
    @get:SerializedName("billing")
    @set:SerializedName("billing")
    override var billing: MutableDocument.MutableContent.MutableBilling by realmCasted()

    /**
     * Persisted backing for shippingDetails; null means the content has no shipping part.
     */
    protected var _shippingDetails: RealmDocumentShippingDetails? = null

    @delegate:Ignore
    @get:SerializedName("shipping")
    @set:SerializedName("shipping")
    override var shippingDetails: MutableDocument.MutableContent.MutableShippingDetails? by realmCasted()

    /**
     * Persisted backing object for withholdingTax.
     */
    protected lateinit var _withholdingTax: RealmWithholdingTax

    @delegate:Ignore
    @get:SerializedName("withholding_tax")
    @set:SerializedName("withholding_tax")
    override var withholdingTax: MutableCompanySettings.MutableWithholdingTax? by realmCasted()

    @SerializedName("company_info")
    override lateinit var companyInfo: RealmCompanyInfo

    @SerializedName("settings")
    override lateinit var settings: RealmDocumentPresetSettings

    /**
     * Persisted tax list behind usedTaxes, typed with the concrete Realm entity, while the public
     * property exposes MutableTax elements.
     */
    protected lateinit var _usedTaxes: RealmList<RealmTax>

    @delegate:Ignore
    @get:SerializedName("taxes")
    @set:SerializedName("taxes")
    override var usedTaxes: MutableList<MutableTax> by RealmListDelegate<RealmTax, MutableTax>(RealmTax::class, null)

    protected lateinit var _discount: RealmDiscount

    @delegate:Ignore
    @get:SerializedName("discount")
    @set:SerializedName("discount")
    override var discount: Discount by realmCasted()

    /**
     * Persisted item list; like the other list delegates, items is handed
     * RealmDocumentContentItem::class to fix the stored element type.
     */
    protected lateinit var _items: RealmList<RealmDocumentContentItem>

    @delegate:Ignore
    @get:SerializedName("items")
    @set:SerializedName("items")
    override var items: MutableList<MutableDocument.MutableContent.MutableItem> by RealmListDelegate<RealmDocumentContentItem, MutableDocument.MutableContent.MutableItem>(RealmDocumentContentItem::class, null)

    /**
     * Same element type as _fileAttachments, yet kept as a separate stored list under its own JSON
     * key.
     */
    protected lateinit var _attachments: RealmList<RealmDocumentContentAttachment>

    @delegate:Ignore
    @get:SerializedName("attachments")
    @set:SerializedName("attachments")
    override var attachments: MutableList<MutableDocument.MutableContent.MutableAttachment> by RealmListDelegate<RealmDocumentContentAttachment, MutableDocument.MutableContent.MutableAttachment>(RealmDocumentContentAttachment::class, null)

    protected lateinit var _fileAttachments: RealmList<RealmDocumentContentAttachment>

    @delegate:Ignore
    @get:SerializedName("file_attachments")
    @set:SerializedName("file_attachments")
    override var fileAttachments: MutableList<MutableDocument.MutableContent.MutableAttachment> by RealmListDelegate<RealmDocumentContentAttachment, MutableDocument.MutableContent.MutableAttachment>(RealmDocumentContentAttachment::class, null)

    /**
     * The client and company signatures are separate nullable fields; either may be absent on its
     * own.
     */
    protected var _clientSignature: RealmSignature? = null

    @delegate:Ignore
    @get:SerializedName("client_signature")
    @set:SerializedName("client_signature")
    override var clientSignature: MutableDocument.MutableContent.MutableSignature? by realmCasted()

    protected var _companySignature: RealmSignature? = null

    @delegate:Ignore
    @get:SerializedName("company_signature")
    @set:SerializedName("company_signature")
    override var companySignature: MutableDocument.MutableContent.MutableSignature? by realmCasted()

    /**
     * Stored and serialized directly, with no backing field or delegate.
     */
    @SerializedName("calculation_version")
    override var calculationVersion: String? = null

    protected var _sourceDocument: RealmSourceDocument? = null

    @delegate:Ignore
    @get:SerializedName("source_document")
    @set:SerializedName("source_document")
    override var sourceDocument: MutableDocument.MutableContent.MutableSourceDocument? by realmCasted()

    /**
     * Persisted backing for deposit; null when the content carries no deposit.
     */
    protected var _deposit: RealmDocumentContentDeposit? = null

    @delegate:Ignore
    @get:SerializedName("deposit")
    @set:SerializedName("deposit")
    override var deposit: MutableDocument.MutableContent.MutableDeposit? by realmCasted()

    @SerializedName("doc_number")
    override var docNumber: String? = null

    /**
     * Nullable link to a RealmDocument that defaults to null; unlike the fields above, it carries
     * no SerializedName.
     */
    override var pDocument: RealmDocument? = null
}
