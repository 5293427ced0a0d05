/*
 * Provides the Realm-backed DAO shared by tracked times and appointments, passing server, dirty
 * and deletion behaviour to base DAOs that are all built from the same realmDaoUtils. Read methods
 * build a RealmQuery: prepareForUI adds billed state, date range, key and text filters, exclusions
 * and the not-deleted check in that order, and toDaoSortFields turns a Time.Sorting into sort
 * paths. RealmDaoCall then runs the query, either directly or inside a transaction block. Writes
 * go through mutate or create with small mutation objects. At construction the DAO also subscribes
 * to client insertions from clientDao.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.DateRange
import com.evmemex.Locales
import com.evmemex.datastore.CreationDaoCall
import com.evmemex.datastore.DaoChangeListener
import com.evmemex.datastore.DaoSort
import com.evmemex.datastore.DaoSortField
import com.evmemex.datastore.GenericDeletableDao
import com.evmemex.datastore.GenericDirtyDao
import com.evmemex.datastore.GenericServerDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.ClientHeroHeader
import com.evmemex.datastore.model.ClientHeroHeaderMap
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.GenericTimeDao
import com.evmemex.datastore.model.LinkedDocument
import com.evmemex.datastore.model.MutableTime
import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.model.TimeType
import com.evmemex.datastore.model.TrackedTimeHeaderData
import com.evmemex.datastore.model.TrackedTimeHeaderMap
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmClient
import com.evmemex.datastore.realm.entity.RealmClientContent
import com.evmemex.datastore.realm.entity.RealmReference
import com.evmemex.datastore.realm.entity.RealmTime
import com.evmemex.datastore.realm.entity.RealmTimeContent
import com.evmemex.datastore.realm.entity.RealmTimeContentBillingClient
import com.evmemex.datastore.realm.equalTo
import com.evmemex.datastore.realm.greaterThanOrEqualTo
import com.evmemex.datastore.realm.isEmpty
import com.evmemex.datastore.realm.isNotEmpty
import com.evmemex.datastore.realm.isNotNull
import com.evmemex.datastore.realm.isNull
import com.evmemex.datastore.realm.lessThanOrEqualTo
import com.evmemex.datastore.realm.sort
import com.evmemex.formatTrackedTimeDateHeader
import io.realm.Realm
import io.realm.RealmQuery
import java.util.Date
import java.util.Locale

/**
 * Tracked times and appointments share one Realm class. The queries and mutations are the lambdas
 * beside this file (AllForUIQuery, MarkBilledMutation, ...).
 */
abstract class RealmGenericTimeDao<E, ME>(
    realmDaoUtils: RealmDaoUtils<E, ME, RealmTime>,
    internal val clientDao: ClientDao
) : RealmDaoUtils<E, ME, RealmTime> by realmDaoUtils,
    GenericServerDao<String, E> by BaseRealmServerDao(realmDaoUtils),
    GenericDirtyDao<String, E> by BaseRealmDirtyDao(realmDaoUtils),
    GenericDeletableDao<String, E> by BaseRealmDeletableDao(realmDaoUtils),
    GenericTimeDao<E, ME> where E : Time, ME : MutableTime {

    /**
     * Factories that return function objects without needing a DAO instance, so they can be
     * supplied before one exists.
     */
    companion object {
        fun queryCreator(type: TimeType): (Realm) -> RealmQuery<RealmTime> = TimeTypeQueryCreator(type)

        fun beforeStoreAction(clientDao: ClientDao): (MutableTime) -> Unit = BeforeStoreAction(clientDao)

        fun beforeCommitAction(): (MutableTime) -> Unit = BeforeCommitAction
    }

    /**
     * Registration runs once per DAO instance. The anonymous listener captures this DAO, and the
     * callback uses its realmHelper.
     */
    init {
        // Times stored before their client get the client once it is inserted.
        clientDao.addDaoChangeListener(object : DaoChangeListener<Client> {
            override fun daoItemsInserted(results: List<Client?>, indices: IntArray) {
                // Only the reported indices are read. getOrNull drops out-of-range indices and
                // mapNotNull drops null clients, so results [A, null, B] with indices [0, 1, 5]
                // give just [A].
                val clients = indices.toList().mapNotNull { results.getOrNull(it) }
                // No Realm is opened when no usable client was inserted.
                if (clients.size > 0) {
                    realmHelper.useRealm(OnNewClientInsertedRealmCallback(clients, this@RealmGenericTimeDao))
                }
            }

            // Only insertions matter here; changed and deleted clients are ignored.
            override fun daoItemsChanged(results: List<Client?>, indices: IntArray) = Unit
            override fun daoItemsDeleted(results: List<Client?>, indices: IntArray) = Unit
        })
    }

    /**
     * A null or empty collection leaves the query untouched. Otherwise it wraps NOT(local key in
     * keys OR server key in keys), so excluding "a" drops a row whose local or server key is "a".
     * When serverPrimaryKeyColumnName is null, the group holds only the local key test.
     */
    fun filterWithExcludedKeys(query: RealmQuery<RealmTime>, excludedKeys: Collection<String>?): RealmQuery<RealmTime> =
        if (excludedKeys.isNullOrEmpty()) {
            query
        } else {
            // not() negates the whole group that follows, not just the first condition.
            query.not()
                .beginGroup()
                .`in`(primaryKeyColumnName, excludedKeys.toTypedArray())
                .run { serverPrimaryKeyColumnName?.let { or().`in`(it, excludedKeys.toTypedArray()) } ?: this }
                .endGroup()
        }

    /**
     * Each step either adds a condition or returns the query unchanged, and consecutive conditions
     * combine with AND. The final filterNotDeleted applies after every other filter, whatever the
     * arguments are.
     */
    fun RealmQuery<RealmTime>.prepareForUI(
        docId: String?,
        docServerId: String?,
        dateRange: DateRange?,
        withKeys: Collection<String>?,
        excludedKeys: Collection<String>?,
        onlyBilled: Boolean?,
        filter: String?
    ): RealmQuery<RealmTime> = this
        .run {
            // A null onlyBilled adds no billing condition, so billed and unbilled entries both
            // pass.
            when (onlyBilled) {
                null -> this
                // Billed: a billed document with a local or a server id.
                true -> beginGroup()
                    .isNotNull(RealmTimeBilledDocument)
                    .beginGroup()
                    .isNotEmpty(RealmTimeBilledDocumentBilledLocalId, RealmCommonLinkedDocumentReferencedLocalId)
                    .or()
                    .isNotEmpty(RealmTimeBilledDocumentBilledServerId, RealmCommonLinkedDocumentReferencedServerId)
                    .endGroup()
                    .endGroup()
                // Unbilled, plus the entries billed to the given document.
                false -> beginGroup()
                    .isNull(RealmTimeBilledDocumentUnbilled)
                    .or()
                    .beginGroup()
                    .isEmpty(RealmTimeBilledDocumentUnlinkedLocalId, RealmCommonLinkedDocumentReferencedLocalIdUnlinked)
                    .isEmpty(RealmTimeBilledDocumentUnlinkedServerId, RealmCommonLinkedDocumentReferencedServerIdUnlinked)
                    .endGroup()
                    .run {
                        // Without a server id, no server-side match is added. Then onlyBilled =
                        // false keeps only entries that are fully unbilled, or matched by the
                        // local id below.
                        if (docServerId.isNullOrEmpty()) this
                        else or().equalTo(RealmTimeBilledDocumentMatchServerId, RealmCommonLinkedDocumentReferencedServerIdMatch, value = docServerId)
                    }
                    .run {
                        // Only null skips this clause, so an empty docId still adds an equality
                        // test on the local id.
                        if (docId == null) this
                        else or().equalTo(RealmTimeBilledDocumentMatchLocalId, RealmCommonLinkedDocumentReferencedLocalIdMatch, value = docId)
                    }
                    .endGroup()
            }
        }
        .run {
            if (dateRange == null) {
                this
            } else {
                // Both bounds are inclusive, and they are grouped so they combine with AND with
                // the surrounding conditions.
                beginGroup()
                    .greaterThanOrEqualTo(RealmTime::content, RealmTimeContent::startDate, value = dateRange.lowerBound)
                    .lessThanOrEqualTo(RealmTime::content, RealmTimeContent::startDate, value = dateRange.upperBound)
                    .endGroup()
            }
        }
        .run {
            when {
                // An explicit key set replaces the text filter.
                withKeys == null -> filterQuery(filter)
                // An empty, non-null key set does not fall back to the text filter. It becomes a
                // single primary-key equality test instead of an in clause over no values.
                withKeys.isEmpty() -> equalTo(primaryKeyColumnName, "")
                else -> `in`(primaryKeyColumnName, withKeys.toTypedArray())
            }
        }
        .let { filterWithExcludedKeys(it, excludedKeys) }
        .filterNotDeleted()

    /**
     * Each field is a property path walked from RealmTime. The CLIENT path passes through
     * billingClient, client and the client content to reach billingName.
     */
    fun Time.Sorting.toDaoSortFields(): List<DaoSortField> = when (type) {
        Time.SortType.DATE -> listOf(
            DaoSortField(RealmTime::content, RealmTimeContent::startDate, order = order)
        )
        // By client name, then the latest entry first.
        Time.SortType.CLIENT -> listOf(
            DaoSortField(
                RealmTime::content,
                RealmTimeContent::billingClient,
                RealmTimeContentBillingClient::client,
                RealmClient::content,
                RealmClientContent::billingName,
                order = order
            ),
            DaoSortField(RealmTime::content, RealmTimeContent::startDate, order = DaoSort.DESC)
        )
    }

    /**
     * Matches when the billing client's reference names the given client by server or local id.
     */
    fun RealmQuery<RealmTime>.filterClientReference(clientReference: Reference): RealmQuery<RealmTime> = this
        .beginGroup()
        .equalTo(
            RealmTime::content,
            RealmTimeContent::billingClient,
            RealmTimeContentBillingClient::reference,
            RealmReference::referencedServerId,
            value = clientReference.referencedServerId ?: ""
        )
        .or()
        .equalTo(
            RealmTime::content,
            RealmTimeContent::billingClient,
            RealmTimeContentBillingClient::reference,
            RealmReference::referencedLocalId,
            value = clientReference.referencedLocalId ?: ""
        )
        .endGroup()

    /**
     * The sort fields and the query object come from the same sorting. RealmDaoCall.forQueryAll
     * executes them and maps the results to E.
     */
    override fun allForUI(
        sorting: Time.Sorting,
        withKeys: Collection<String>?,
        excludedKeys: Collection<String>?,
        onlyBilled: Boolean?,
        filter: String?
    ): QueryDaoCall<List<E>> = RealmDaoCall.forQueryAll(
        realmHelper,
        this,
        sorting.toDaoSortFields(),
        AllForUIQuery(sorting, this, withKeys, excludedKeys, onlyBilled, filter)
    )

    /**
     * Adds the document ids and an optional specificType to the allForUI inputs. The result is
     * typed as List<Time> rather than List<E>.
     */
    override fun allForBillableUI(
        docId: String,
        docServerId: String?,
        sorting: Time.Sorting,
        withKeys: Collection<String>?,
        excludedKeys: Collection<String>?,
        onlyBilled: Boolean?,
        filter: String?,
        specificType: TimeType?
    ): QueryDaoCall<List<Time>> = RealmDaoCall.forQueryAll(
        realmHelper,
        this,
        sorting.toDaoSortFields(),
        AllForBillableUIQuery(sorting, this, docId, docServerId, withKeys, excludedKeys, onlyBilled, filter, specificType)
    )

    override fun allMatchClientReference(
        docId: String,
        docServerId: String?,
        clientReference: Reference,
        sorting: Time.Sorting,
        withKeys: Collection<String>?,
        excludedKeys: Collection<String>?,
        onlyBilled: Boolean?,
        filter: String?,
        specificType: TimeType?
    ): QueryDaoCall<List<Time>> = RealmDaoCall.forQueryAll(
        realmHelper,
        this,
        sorting.toDaoSortFields(),
        AllMatchClientReferenceQuery(sorting, this, docId, docServerId, withKeys, excludedKeys, onlyBilled, filter, clientReference, specificType)
    )

    /**
     * The argument order differs from allMatchClientReference: specificType comes before
     * clientReference here.
     */
    override fun allNonMatchClientReference(
        docId: String,
        docServerId: String?,
        clientReference: Reference,
        sorting: Time.Sorting,
        withKeys: Collection<String>?,
        excludedKeys: Collection<String>?,
        onlyBilled: Boolean?,
        filter: String?,
        specificType: TimeType?
    ): QueryDaoCall<List<Time>> = RealmDaoCall.forQueryAll(
        realmHelper,
        this,
        sorting.toDaoSortFields(),
        AllNonMatchClientReferenceQuery(sorting, this, docId, docServerId, withKeys, excludedKeys, onlyBilled, filter, specificType, clientReference)
    )

    /**
     * Runs the query and sort synchronously inside a transaction. specificType is passed as null
     * below.
     */
    override fun getClientHeroMap(
        docId: String,
        docServerId: String?,
        clientReference: Reference,
        sorting: Time.Sorting,
        withKeys: Collection<String>?,
        excludedKeys: Collection<String>?,
        onlyBilled: Boolean?,
        filter: String?
    ): QueryDaoCall<ClientHeroHeaderMap?> = RealmDaoCall.forTransactionWithResult(realmHelper) {
        // Every type counts toward the hero.
        val entries = AllMatchClientReferenceQuery(sorting, this@RealmGenericTimeDao, docId, docServerId, withKeys, excludedKeys, onlyBilled, filter, clientReference, null)
            .invoke(createQuery())
            .sort(sorting.toDaoSortFields())
            .findAll()
        // One hero: the client of the first matching entry, counting every matching entry.
        val billingName = entries.firstOrNull()?.content?.billingClient?.client?.content?.billingName
        // A missing or empty billing name yields a null map, not an empty one.
        if (billingName.isNullOrEmpty()) {
            null
        } else {
            // Three matching entries produce a single header holding the first entry's billing
            // name and the count 3.
            ClientHeroHeaderMap().apply { put(ClientHeroHeader(billingName, entries.size)) }
        }
    }

    override fun getListHeaderMap(
        sorting: Time.Sorting,
        withIds: Collection<String>?,
        excludedKeys: Collection<String>?,
        onlyBilled: Boolean?,
        filter: String?,
        pendingClientName: String
    ): QueryDaoCall<TrackedTimeHeaderMap> = RealmDaoCall.forTransactionWithResult(realmHelper) {
        // The map is filled and returned within the same transaction block.
        val map = TrackedTimeHeaderMap()
        // Results are not sorted here. Each entry picks its header key and adds its duration, so
        // entries of 30 and 45 under one key give a total of 75.
        AllForUIQuery(sorting, this@RealmGenericTimeDao, withIds, excludedKeys, onlyBilled, filter)
            .invoke(createQuery())
            .findAll()
            .forEach { time ->
                val key = when (sorting.type) {
                    // The last argument is true only when no year filter is set, which changes how
                    // the date header is formatted.
                    Time.SortType.DATE -> time.content.startDate.formatTrackedTimeDateHeader(Locales.app, sorting.yearFilter == null)
                    // Entries with no resolved client or billing name are grouped under
                    // pendingClientName.
                    Time.SortType.CLIENT -> time.content.billingClient.client?.content?.billingName ?: pendingClientName
                }
                // Durations under one header add up.
                map.put(TrackedTimeHeaderData(key, (map.get(key)?.totalDuration ?: 0L) + time.content.duration))
            }
        // The filled map becomes the transaction's result.
        map
    }

    /**
     * The summing is done entirely by TotalDurationSumBlock, using the same filter inputs as
     * allForUI.
     */
    override fun sumTotalDurationForUI(
        sorting: Time.Sorting,
        withKeys: Collection<String>?,
        excludedKeys: Collection<String>?,
        onlyBilled: Boolean?,
        filter: String?
    ): QueryDaoCall<Long> = RealmDaoCall.forTransactionWithResult(
        realmHelper,
        TotalDurationSumBlock(sorting, this, withKeys, excludedKeys, onlyBilled, filter)
    )

    /**
     * Either year in the returned pair may be null.
     */
    override fun getMinMaxYears(): QueryDaoCall<Pair<Int?, Int?>> = RealmDaoCall.forTransactionWithResult(realmHelper, MinMaxYearsCalculator(this))

    /**
     * A null excludedKeys is passed on as an empty collection.
     */
    override fun hasUnbilled(excludedKeys: Collection<String>?): QueryDaoCall<Boolean> =
        RealmDaoCall.forTransactionWithResult(realmHelper, HasUnbilledCheck(this, excludedKeys.orEmpty()))

    /**
     * get(timeId) runs synchronously inside the transaction. If no entry is found, the result is a
     * null reference.
     */
    override fun getReferenceFor(timeId: String): QueryDaoCall<Reference?> = RealmDaoCall.forTransactionWithResult(realmHelper) {
        get(timeId).sync().result?.createReference()
    }

    /**
     * No sort fields are given, only the named queryBuilder, so result order is whatever
     * RealmDaoCall uses by default.
     */
    override fun getBilledToInvoice(invoiceId: String, invoiceServerId: String?): QueryDaoCall<List<E>> = RealmDaoCall.forQueryAll(
        realmHelper,
        this,
        queryBuilder = BilledToInvoiceFilter(invoiceId, invoiceServerId)
    )

    /**
     * Creation goes through create. CreateFromTimeInit receives this DAO together with the client
     * id and the entry values.
     */
    override fun createFrom(
        clientId: String,
        startDate: Date,
        duration: Long,
        notes: String,
        locale: Locale
    ): CreationDaoCall<String> = create(CreateFromTimeInit(duration, startDate, notes, locale, this, clientId))

    /**
     * The local id wins; without one the entry is looked up by its server id.
     */
    override fun markBilled(timeId: String?, timeServerId: String?, billingDocument: LinkedDocument): TransactionDaoCall =
        RealmDaoCall.forTransaction(realmHelper) {
            // A server-id lookup runs only when timeId is null. If both ids are null or the lookup
            // finds nothing, localId stays null.
            val localId = timeId ?: timeServerId?.let { getByServerKey(it).sync().result?._id }
            // With no local id the transaction does nothing, and no error is raised.
            if (localId != null) {
                // sync() makes the mutation finish inside this transaction block.
                mutate(localId, MarkBilledMutation(billingDocument)).sync()
            }
        }

    /**
     * The same MarkUnbilledMutation object is shared by every call.
     */
    override fun markUnbilled(timeId: String): TransactionDaoCall = mutate(timeId, MarkUnbilledMutation)

    /**
     * clientId may be null and is passed on unchanged, together with this DAO.
     */
    override fun assignBillingClientReference(timeId: String, clientId: String?): TransactionDaoCall =
        mutate(timeId, AssignBillingClientReference(clientId, this))

    /**
     * The entry is looked up by trackedTimeId. Only the local document id and type are handed to
     * the mutation.
     */
    override fun assignDocumentInitially(
        trackedTimeId: String,
        localDocumentId: String,
        documentType: DocumentType
    ): TransactionDaoCall = mutate(trackedTimeId, AssignDocumentInitially(localDocumentId, documentType))
}
