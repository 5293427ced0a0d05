/*
 * Declares the data-access contract for tracked time entries, generic over a Time type E and its
 * MutableTime counterpart ME, combining the server, dirty and deletable DAO contracts. Most
 * queries take the same filter set of sorting, included and excluded keys, a nullable billed flag
 * and a text filter. The billable queries add the document ids and an optional TimeType, and
 * return plain Time lists rather than E.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.CreationDaoCall
import com.evmemex.datastore.DeletableDao
import com.evmemex.datastore.DirtyDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.ServerDao
import com.evmemex.datastore.TransactionDaoCall
import java.util.Date
import java.util.Locale

@Suppress("unused")
interface GenericTimeDao<E : Time, ME : MutableTime> : ServerDao<E, ME>, DirtyDao<E, ME>, DeletableDao<E, ME> {

    /* region Query */
    fun allForUI(
        sorting: Time.Sorting,
        withKeys: Collection<String>?,
        excludedKeys: Collection<String>?,
        onlyBilled: Boolean?,
        filter: String?
    ): QueryDaoCall<List<E>>

    /**
     * docServerId is nullable while docId is required, so a document can be matched before it has
     * a server id.
     */
    fun allForBillableUI(
        docId: String,
        docServerId: String?,
        sorting: Time.Sorting,
        withKeys: Collection<String>?,
        excludedKeys: Collection<String>?,
        onlyBilled: Boolean?,
        filter: String?,
        specificType: TimeType?
    ): QueryDaoCall<List<Time>>

    /**
     * Takes the same parameters as allNonMatchClientReference, so the two calls can split one
     * filtered set by clientReference.
     */
    fun allMatchClientReference(
        docId: String,
        docServerId: String?,
        clientReference: Reference,
        sorting: Time.Sorting,
        withKeys: Collection<String>?,
        excludedKeys: Collection<String>?,
        onlyBilled: Boolean?,
        filter: String?,
        specificType: TimeType?
    ): QueryDaoCall<List<Time>>

    fun allNonMatchClientReference(
        docId: String,
        docServerId: String?,
        clientReference: Reference,
        sorting: Time.Sorting,
        withKeys: Collection<String>?,
        excludedKeys: Collection<String>?,
        onlyBilled: Boolean?,
        filter: String?,
        specificType: TimeType?
    ): QueryDaoCall<List<Time>>

    /**
     * The result itself is nullable, so callers must handle a missing header map.
     */
    fun getClientHeroMap(
        docId: String,
        docServerId: String?,
        clientReference: Reference,
        sorting: Time.Sorting,
        withKeys: Collection<String>?,
        excludedKeys: Collection<String>?,
        onlyBilled: Boolean?,
        filter: String?
    ): QueryDaoCall<ClientHeroHeaderMap?>

    /**
     * pendingClientName is a required String passed in by the caller rather than looked up.
     */
    fun getListHeaderMap(
        sorting: Time.Sorting,
        withIds: Collection<String>?,
        excludedKeys: Collection<String>?,
        onlyBilled: Boolean?,
        filter: String?,
        pendingClientName: String
    ): QueryDaoCall<TrackedTimeHeaderMap>

    fun sumTotalDurationForUI(
        sorting: Time.Sorting,
        withKeys: Collection<String>?,
        excludedKeys: Collection<String>?,
        onlyBilled: Boolean?,
        filter: String?
    ): QueryDaoCall<Long>

    /**
     * Either year bound of the pair can be null.
     */
    fun getMinMaxYears(): QueryDaoCall<Pair<Int?, Int?>>
    fun hasUnbilled(excludedKeys: Collection<String>?): QueryDaoCall<Boolean>
    fun getReferenceFor(timeId: String): QueryDaoCall<Reference?>
    fun getBilledToInvoice(invoiceId: String, invoiceServerId: String?): QueryDaoCall<List<E>>
    /* endregion */

    /* region Tracked Time */
    fun createFrom(clientId: String, startDate: Date, duration: Long, notes: String, locale: Locale): CreationDaoCall<String>
    /**
     * Both the local and the server time id are nullable, so a caller may pass whichever one it
     * has.
     */
    fun markBilled(timeId: String?, timeServerId: String?, billingDocument: LinkedDocument): TransactionDaoCall
    fun markUnbilled(timeId: String): TransactionDaoCall
    fun assignBillingClientReference(timeId: String, clientId: String?): TransactionDaoCall
    fun assignDocumentInitially(trackedTimeId: String, localDocumentId: String, documentType: DocumentType): TransactionDaoCall
    /* endregion */
}
