/*
 * Declares the data-access contract for documents and their line items, generic over a Document
 * type E and its MutableDocument counterpart ME, and combines the base, deletable, dirty and
 * server DAO contracts. Reads return QueryDaoCall, edits return TransactionDaoCall, and creations
 * return CreationDaoCall with a String result. Several edits take a lambda with a mutable receiver
 * (attachment, deposit, shipping details, item, key-value), so callers change fields inside the
 * block instead of passing a replacement object.
 */
package com.evmemex.datastore.model

import android.net.Uri
import com.evmemex.datastore.CreationDaoCall
import com.evmemex.datastore.Dao
import com.evmemex.datastore.DeletableDao
import com.evmemex.datastore.DirtyDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.ServerDao
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.secondary.PaymentType
import java.util.Currency
import java.util.Date

@Suppress("unused")
interface GenericDocumentDao<E : Document, ME : MutableDocument> : Dao<E, ME>,
    DeletableDao<E, ME>,
    DirtyDao<E, ME>,
    ServerDao<E, ME> {


    /* region Query */
    fun hasBillableTimes(documentId: String): QueryDaoCall<Boolean>

    fun getItem(itemId: String): QueryDaoCall<Document.Content.Item>
    /**
     * Takes any Collection of ids and returns a List, so the order of the result is not tied to
     * the input by this signature.
     */
    fun getItems(itemIds: Collection<String>): QueryDaoCall<List<Document.Content.Item>>
    fun getBilledReferenceFor(documentId: String): QueryDaoCall<LinkedDocument>
    /**
     * Either id may be given, and both default to null. returnEmptyRefWhenNotFound has no default,
     * so every caller must choose how a miss is handled.
     */
    fun getReferenceFor(documentLocalId: String? = null, documentServerId: String? = null, returnEmptyRefWhenNotFound: Boolean): QueryDaoCall<LinkedDocument>
    fun getUnbillableTimeIds(documentId: String): QueryDaoCall<Set<String>>
    /**
     * Either bound of the pair can be null, so callers must handle a missing minimum or maximum on
     * its own.
     */
    fun getMinMaxDocumentTaxYears(): QueryDaoCall<Pair<Int?, Int?>>
    fun hasMultipleCurrencies(): QueryDaoCall<Boolean>
    fun zombies(): QueryDaoCall<List<E>>
    /**
     * The three filters are nullable, so each can be left unset as well as given a value.
     */
    fun allForUI(
        sorting: DocumentSorting,
        withIds: List<String>?,
        onlyFullyPaid: Boolean?,
        onlyDoneEstimate: Boolean?
    ): QueryDaoCall<List<E>>
    /**
     * Takes the same sorting and filters as allForUI plus a Currency, and returns a single Long
     * instead of rows.
     */
    fun sumTotalPayableForUI(
        sorting: DocumentSorting,
        withIds: List<String>?,
        onlyFullyPaid: Boolean?,
        onlyDoneEstimate: Boolean?,
        currency: Currency
    ): QueryDaoCall<Long>

    fun exists(documentId: String): QueryDaoCall<Boolean>
    fun getAttachment(attachmentId: String): QueryDaoCall<Document.Content.Attachment>

    fun getApplicableTaxesForItem(itemId: String): QueryDaoCall<List<ApplicableTaxInfo>>
    /* endregion */

    /* region Document */
    fun create(clientId: String?): CreationDaoCall<String>
    fun markAsSent(documentId: String, documentIsSent: Boolean): TransactionDaoCall
    fun assignClient(documentId: String, clientId: String): TransactionDaoCall
    fun assignClientIfNoneSet(documentId: String, clientId: String): TransactionDaoCall
    fun removeClient(documentId: String): TransactionDaoCall
    fun removeDeposit(documentId: String): TransactionDaoCall
    fun clearZombies(): TransactionDaoCall
    /**
     * The attachment is addressed by its own id alone, with no document id.
     */
    fun mutateAttachment(
        attachmentId: String,
        block: MutableDocument.MutableContent.MutableAttachment.() -> Unit
    ): TransactionDaoCall

    fun mutateDeposit(
        documentId: String,
        block: MutableDocument.MutableContent.MutableDeposit.() -> Unit
    ): TransactionDaoCall
    fun mutateShippingDetails(
        documentId: String,
        block: MutableDocument.MutableContent.MutableShippingDetails.() -> Unit
    ): TransactionDaoCall
    fun removeAllSignatures(documentId: String): TransactionDaoCall
    /**
     * The companySignature flag is the same boolean removeSignature takes, so both calls address
     * the same one of the two signatures.
     */
    fun putSignature(
        documentId: String,
        fileId: String,
        printedName: String,
        date: Date,
        companySignature: Boolean
    ): TransactionDaoCall

    fun removeSignature(documentId: String, companySignature: Boolean): TransactionDaoCall
    /**
     * Needs both the document id and the custom-fields id, and edits through a MutableKeyValue
     * receiver.
     */
    fun mutateCustomFields(documentId: String, customFieldsId: String, block: MutableKeyValue.() -> Unit): TransactionDaoCall
    fun putAttachmentsFromFileIds(
        documentId: String,
        fileIds: List<String>,
        title: String
    ): TransactionDaoCall

    /**
     * Unlike putAttachmentsFromFileIds, which is a transaction, this is a creation call with a
     * String result and takes the file metadata plus a Uri.
     */
    fun createFileAttachment(
        documentID: String,
        fileName: String,
        mimeType: String,
        size: Long,
        uri: Uri
    ): CreationDaoCall<String>

    fun removeAttachment(attachmentId: String): TransactionDaoCall
    fun changeDepositPaymentMethod(
        documentId: String,
        paymentType: PaymentType,
        enabled: Boolean
    ): TransactionDaoCall

    /**
     * Both the percent and the amount are nullable, so one call can carry either kind of value
     * next to discountType.
     */
    fun addDiscount(
        documentId: String,
        discountType: Discount.DiscountType,
        discountPercent: Double?,
        discountAmount: Long?
    ): TransactionDaoCall

    fun removeDiscount(documentId: String): TransactionDaoCall
    /* endregion */

    /* region Items */
    fun autoApplyItemTaxes(itemId: String) : TransactionDaoCall
    /**
     * bind is optional and defaults to null; when given, it receives a MutableItem as its
     * receiver.
     */
    fun createItem(
        documentId: String,
        bind: (MutableDocument.MutableContent.MutableItem.() -> Unit)? = null
    ): CreationDaoCall<String>

    fun createItemFromProduct(
        documentId: String,
        isPurchaseOrder: Boolean,
        productId: String,
        bind: (MutableDocument.MutableContent.MutableItem.() -> Unit)? = null
    ): CreationDaoCall<String>
    fun createItemFromExpense(
        documentId: String,
        expenseId: String,
        markupUnitPrice: Long,
        itemCode: String,
        bind: (MutableDocument.MutableContent.MutableItem.() -> Unit)? = null
    ): CreationDaoCall<String>

    /**
     * Unlike the other item creators, the bind lambda here also takes a Time argument.
     */
    fun createItemFromTime(
        documentId: String,
        timeId: String,
        bind: (MutableDocument.MutableContent.MutableItem.(billingTimeId: Time) -> Unit)? = null
    ): CreationDaoCall<String>

    fun mutateItem(
        itemId: String,
        block: MutableDocument.MutableContent.MutableItem.() -> Unit
    ): TransactionDaoCall

    fun reorderItem(documentId: String, fromId: String, toId: String): TransactionDaoCall
    fun replaceItem(itemId: String, item: Document.Content.Item): TransactionDaoCall
    fun putItem(documentId: String, item: Document.Content.Item): TransactionDaoCall

    fun addItemDiscount(
        itemId: String,
        discountType: Discount.DiscountType,
        discountPercent: Double?,
        discountAmount: Long?
    ): TransactionDaoCall

    /**
     * taxRate defaults to null here, while addOrMutateItemTax requires a rate.
     */
    fun addItemTax(
        itemId: String,
        taxServerId: String,
        taxRate: Double? = null
    ): TransactionDaoCall

    fun addOrMutateItemTax(
        itemId: String,
        taxServerId: String,
        taxRate: Double
    ): TransactionDaoCall

    fun removeItem(documentId: String, itemId: String): TransactionDaoCall
    fun markItemNotDirty(itemId: String): TransactionDaoCall
    /**
     * A query rather than a transaction, returning a Document.Content.Item for the given id.
     */
    fun snapshotItem(itemId: String): QueryDaoCall<Document.Content.Item>
    fun removeItemTax(itemId: String, taxServerId: String): TransactionDaoCall

    /* endregion */
}
