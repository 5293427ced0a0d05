/*
 * Provides the Realm-backed time-entry DAO that the concrete time DAOs extend. It builds filtered,
 * sorted queries over RealmTime for list screens, keeps each entry's billing client and billing
 * document in step, and folds query results into aggregates such as header maps, duration totals
 * and the year span. Generic lookup, mutation, server-key, dirty and deletion behaviour comes from
 * realmDaoUtils and the base DAOs it is wrapped in. prepareForUI is the shared filter chain behind
 * allForUI, allForBillableUI, the client-reference queries and hasUnbilled. The aggregate methods
 * run those queries synchronously inside a result transaction and fold what they return.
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
import com.evmemex.datastore.realm.entity.RealmTime
import com.evmemex.datastore.realm.entity.RealmReference
import com.evmemex.datastore.realm.entity.RealmClientContent
import com.evmemex.datastore.realm.entity.RealmClient
import com.evmemex.datastore.realm.entity.RealmTimeContentBillingClient
import com.evmemex.datastore.realm.entity.RealmTimeContent
import com.evmemex.datastore.realm.entity.RealmCommonLinkedDocument
import com.evmemex.datastore.realm.equalTo
import com.evmemex.datastore.realm.freeze
import com.evmemex.datastore.realm.greaterThanOrEqualTo
import com.evmemex.datastore.realm.isEmpty
import com.evmemex.datastore.realm.isNotEmpty
import com.evmemex.datastore.realm.isNotNull
import com.evmemex.datastore.realm.isNull
import com.evmemex.datastore.realm.lessThanOrEqualTo
import com.evmemex.formatTrackedTimeDateHeader
import io.realm.Realm
import io.realm.RealmQuery
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Members used here but not declared, such as realmHelper, createQuery, mutate, get and
 * getByServerKey, reach this class through the delegated interfaces. Constructing an instance
 * registers a listener on clientDao, so every instance stays subscribed to client inserts.
 */
abstract class RealmGenericTimeDao<E, ME>(
    realmDaoUtils: RealmDaoUtils<E, ME, RealmTime>,
    internal val clientDao: ClientDao
) : RealmDaoUtils<E, ME, RealmTime> by realmDaoUtils,
    GenericServerDao<String, E> by BaseRealmServerDao(realmDaoUtils),
    GenericDirtyDao<String, E> by BaseRealmDirtyDao(realmDaoUtils),
    GenericDeletableDao<String, E> by BaseRealmDeletableDao(realmDaoUtils),
    GenericTimeDao<E, ME> where E : Time, ME : MutableTime {

    companion object {

        /**
         * The returned factory builds the base query per realm; TimeType.All applies no type
         * restriction, while any other value matches rows whose "type" column equals the enum
         * constant's name.
         */
        fun queryCreator(type: TimeType): (Realm) -> RealmQuery<RealmTime> = { realm ->
            when (type) {
                TimeType.All -> realm.where(RealmTime::class.java)
                else -> realm
                    .where(RealmTime::class.java)
                    .equalTo("type", type.name)
            }
        }

        /**
         * Fills in a missing client object from clientId with a blocking lookup, then sets
         * isInDocs from the outcome; if clientId is null or the lookup finds nothing, client stays
         * null and isInDocs becomes false.
         */
        fun beforeStoreAction(clientDao: ClientDao): (MutableTime) -> Unit = { existing ->
            existing.content.billingClient.let { billingClient ->
                val clientId = billingClient.clientId
                if (clientId != null && billingClient.client == null) {
                    billingClient.client = clientDao.get(clientId).sync().result
                }
                billingClient.isInDocs = billingClient.client != null
            }
        }

        /**
         * Unlike beforeStoreAction, no lookup happens here: isInDocs is only recomputed from
         * whatever client object is already attached.
         */
        fun beforeCommitAction(): (MutableTime) -> Unit = { existing ->
            existing.content.billingClient.let { billingClient ->
                billingClient.isInDocs = billingClient.client != null
            }
        }
    }

    init {
        clientDao.addDaoChangeListener(object : DaoChangeListener<Client> {
            // indices point into results, so with three results and indices [2] only results[2] is
            // passed on.
            override fun daoItemsInserted(results: List<Client>, indices: IntArray) = onNewClientInserted(
                indices.map { results[it] }
            )

            // Client changes and deletions are not propagated here; only inserts re-link time
            // entries.
            override fun daoItemsChanged(results: List<Client>, indices: IntArray) = Unit
            override fun daoItemsDeleted(results: List<Client>, indices: IntArray) = Unit
        })
    }

    //region Implementation of a dynamic view:
    protected fun RealmQuery<RealmTime>.filterWithExcludedKeys(excludedKeys: Collection<String>?) = if (excludedKeys.isNullOrEmpty()) {
        // A null or empty exclusion list leaves the query unchanged.
        this
    } else {
        // Excludes a row if either its local primary key or its server key is listed, so callers
        // can mix both kinds of key in one collection.
        not()
            .beginGroup()
            .`in`(primaryKeyColumnName, excludedKeys.toTypedArray())
            .or()
            .`in`(serverPrimaryKeyColumnName, excludedKeys.toTypedArray())
            .endGroup()
    }

    /**
     * Applies the stages in order, each ANDed onto the previous one: billed state, date range, key
     * restriction or free-text filter, exclusions, and finally removal of deleted rows.
     */
    fun RealmQuery<RealmTime>.prepareForUI(
        docId: String?,
        docServerId: String?,
        dateRange: DateRange?,
        withKeys: Collection<String>?,
        excludedKeys: Collection<String>?,
        onlyBilled: Boolean?,
        filter: String?
    ) = this
        .run {
            // A null onlyBilled means billed and unbilled entries are both kept.
            if (onlyBilled == null) {
                this

            } else if (onlyBilled) {
                // Billed means billedDocument is set and at least one of its local or server ids
                // is non-empty.
                this
                    .beginGroup()
                    .isNotNull(prepareForUIQuery1)
                    .beginGroup()
                    .isNotEmpty(prepareForUIQuery2, prepareForUIQuery3)
                    .or()
                    .isNotEmpty(prepareForUIQuery4, prepareForUIQuery5)
                    .endGroup()
                    .endGroup()

            } else {
                // Unbilled means there is no billedDocument, or both of its ids are empty, or
                // (through the optional branches below) it is linked to the given document.
                // Entries already on the document being edited therefore remain visible in the
                // unbilled list.
                this
                    .beginGroup()
                    .isNull(prepareForUIQuery6)
                    .or()
                    .beginGroup()
                    .isEmpty(prepareForUIQuery7, prepareForUIQuery8)
                    .isEmpty(prepareForUIQuery9, prepareForUIQuery10)
                    .endGroup()
                    .run {
                        // Only when docServerId is given do entries whose billed document has that
                        // server id also count as unbilled.
                        if (docServerId == null) {
                            this

                        } else {
                            or().equalTo(*arrayOf(prepareForUIQuery11Server1, prepareForUIQuery11Server2), value = docServerId)
                        }
                    }
                    .run {
                        // Same rule for the local id: entries billed to docId count as unbilled
                        // only when docId is provided.
                        if (docId == null) {
                            this

                        } else {
                            or().equalTo(*arrayOf(prepareForUIQuery11Id1, prepareForUIQuery11Id2), value = docId)
                        }
                    }
                    .endGroup()
            }
        }
        .run {
            // Both bounds are inclusive and compare content.startDate.
            if (dateRange == null) {
                this

            } else {
                this
                    .beginGroup()
                    .greaterThanOrEqualTo(*arrayOf(prepareForUIRange1, prepareForUIRange2), value = dateRange.lowerBound)
                    .lessThanOrEqualTo(*arrayOf(prepareForUIRange3, prepareForUIRange4), value = dateRange.upperBound)
                    .endGroup()
            }
        }
        .run {
            // The free-text filter is applied only when no key list is given; with an explicit key
            // list, filter is ignored.
            if (withKeys == null) {
                filterQuery(this, filter)

            } else if (withKeys.isEmpty()) {
                // An empty key list still narrows the query by primary key instead of falling
                // through to the text filter.
                this.equalTo(primaryKeyColumnName, "")

            } else {
                this.`in`(primaryKeyColumnName, withKeys.toTypedArray())
            }
        }
        .filterWithExcludedKeys(excludedKeys)
        .filterNotDeleted()
    //endregion

    //region Implementation of the TimeDao functions:
    private fun onNewClientInserted(clients: List<Client>) {
        // Inside one realm session, each time entry whose stored clientId matches a newly inserted
        // client gets its client reference updated from that client.
        realmHelper.useRealm { realmCommitable ->

            val indexedClients = clients.associateBy(Client::clientId)

            // associateBy keeps one client per clientId, so if a clientId appears twice the later
            // client wins.
            indexedClients.forEach { (clientId, client) ->
                realmCommitable.createQuery()
                    .equalTo(clientIdColumnName, clientId)
                    .findAll()
                    .forEach { it.updateClientReferenceFromClient(client) }
            }
        }
    }

    /**
     * Yields null when no time entry has this id.
     */
    override fun getReferenceFor(timeId: String): QueryDaoCall<Reference?> = RealmDaoCall.forTransactionWithResult(realmHelper) {
        get(timeId).sync().result?.createReference()
    }

    /**
     * A null clientId clears both the id and the client object and sets isInDocs to false. An
     * unknown id is stored, but the client object stays null and isInDocs is false.
     */
    override fun assignBillingClientReference(
        timeId: String,
        clientId: String?
    ): TransactionDaoCall = mutate(timeId) { existing ->

        val clientObj = clientId?.let { clientDao.get(it).sync().result }

        existing.content.billingClient.let { billingClient ->
            billingClient.clientId = clientId
            billingClient.client = clientObj
            billingClient.isInDocs = clientObj != null
        }
    }

    /**
     * Matches entries whose billed document has invoiceId as its local id or, if given,
     * invoiceServerId as its server id. Neither the UI filters nor the deleted-row filter are
     * applied.
     */
    override fun getBilledToInvoice(invoiceId: String, invoiceServerId: String?): QueryDaoCall<List<E>> = RealmDaoCall.forQueryAll(
        realmHelper,
        this,
        queryBuilder = { val query = this;
            query
                .beginGroup()
                .equalTo(*arrayOf(prepareForUIQuery11Id1, prepareForUIQuery11Id2), value = invoiceId)
                .run {
                    if (invoiceServerId == null) {
                        this

                    } else {
                        or().equalTo(*arrayOf(prepareForUIQuery11Server1, prepareForUIQuery11Server2), value = invoiceServerId)
                    }
                }
                .endGroup()
        }
    )

    /**
     * The server key is tried first and the local id is used only when that finds nothing; a null
     * key is looked up as an empty string. If neither lookup finds an entry, the transaction
     * changes nothing.
     */
    override fun markBilled(timeId: String?, timeServerId: String?, billingDocument: LinkedDocument): TransactionDaoCall = RealmDaoCall.forTransaction(realmHelper) {
        val toBilledEntity = getByServerKey(timeServerId ?: "")
            .sync().result
            ?: get(timeId ?: "").sync().result

        if (toBilledEntity != null) {
            // The inner mutate is run with sync so that it completes inside this outer
            // transaction.
            mutate(toBilledEntity._id) { existing ->
                existing.content.billingDocument = billingDocument
            }.sync()
        }
    }

    override fun markUnbilled(timeId: String): TransactionDaoCall = mutate(timeId) { existing ->
        existing.content.billingDocument = null
    }

    /**
     * Uses the unbilled branch of prepareForUI with no document ids, so only entries with no
     * usable billing document count. Excluded keys and deleted rows are left out, and the answer
     * is whether the count is at least one.
     */
    override fun hasUnbilled(excludedKeys: Collection<String>?): QueryDaoCall<Boolean> = RealmDaoCall.forTransactionWithResult(realmHelper) {
        createQuery()
            .prepareForUI(null, null, null, null, excludedKeys, false, null)
            .count() > 0
    }

    /**
     * DATE sorts by content.startDate in the requested order. CLIENT sorts by the billing client's
     * billingName in the requested order and then breaks ties by startDate, always descending.
     */
    fun Time.Sorting.toDaoSortFields(): List<DaoSortField> = when (type) {

        Time.SortType.DATE -> listOf(
            DaoSortField(arrayOf(toDaoSortFieldsDate1, toDaoSortFieldsDate2), order)
        )

        Time.SortType.CLIENT -> listOf(
            DaoSortField(arrayOf(toDaoSortFieldsClient1, toDaoSortFieldsClient2, toDaoSortFieldsClient3, toDaoSortFieldsClient4, toDaoSortFieldsClient5), order),
            DaoSortField(arrayOf(toDaoSortFieldsClient6, toDaoSortFieldsClient7), DaoSort.DESC)
        )
    }

    /**
     * Matches entries whose billing client reference has the same server id or the same local id
     * as clientReference; a null id on the reference is compared as an empty string.
     */
    fun RealmQuery<RealmTime>.filterClientReference(clientReference: Reference) = this
        .beginGroup()
        .equalTo(
            *arrayOf(
                filterClientReferenceServer1,
                filterClientReferenceServer2,
                filterClientReferenceServer3,
                filterClientReferenceServer4
            ),
            value = clientReference.referencedServerId ?: ""
        )
        .or()
        .equalTo(
            *arrayOf(
                filterClientReferenceLocal1,
                filterClientReferenceLocal2,
                filterClientReferenceLocal3,
                filterClientReferenceLocal4
            ),
            value = clientReference.referencedLocalId ?: ""
        )
        .endGroup()

    /**
     * sorting.yearFilter doubles as the date range, and no document ids are passed, so the
     * unbilled filter does not include entries already linked to a document.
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
        { query ->
            query.prepareForUI(null, null, sorting.yearFilter, withKeys, excludedKeys, onlyBilled, filter)
        }
    )

    /**
     * The optional type restriction is ANDed after prepareForUI has built the full filter chain.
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
    ): QueryDaoCall<List<E>> = RealmDaoCall.forQueryAll(
        realmHelper,
        this,
        sorting.toDaoSortFields(),
        { query ->
            query
                .prepareForUI(docId, docServerId, sorting.yearFilter, withKeys, excludedKeys, onlyBilled, filter)
                .run { if (specificType == null) this else equalTo("type", specificType.name) }
        }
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
    ): QueryDaoCall<List<E>> = RealmDaoCall.forQueryAll(
        realmHelper,
        this,
        sorting.toDaoSortFields(),
        { query ->
            query
                .prepareForUI(docId, docServerId, sorting.yearFilter, withKeys, excludedKeys, onlyBilled, filter)
                .filterClientReference(clientReference)
                .run { if (specificType == null) this else equalTo("type", specificType.name) }
        }
    )

    /**
     * The type filter comes before not(), so only the client-reference group is negated. Moving
     * the type filter after not() would negate it instead.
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
    ): QueryDaoCall<List<E>> = RealmDaoCall.forQueryAll(
        realmHelper,
        this,
        sorting.toDaoSortFields(),
        { query ->
            query
                .prepareForUI(docId, docServerId, sorting.yearFilter, withKeys, excludedKeys, onlyBilled, filter)
                .run { if (specificType == null) this else equalTo("type", specificType.name) }
                .not()
                .filterClientReference(clientReference)
        }
    )

    override fun getClientHeroMap(
        docId: String,
        docServerId: String?,
        clientReference: Reference,
        sorting: Time.Sorting,
        withKeys: Collection<String>?,
        excludedKeys: Collection<String>?,
        onlyBilled: Boolean?,
        filter: String?
    ): QueryDaoCall<ClientHeroHeaderMap?> {
        // The lambda captures the frozen form of the reference rather than the argument.
        val safeReference = clientReference.freeze()
        return RealmDaoCall.forTransactionWithResult(realmHelper) {
            val map = ClientHeroHeaderMap()
            // Passing null as specificType means the hero count covers every time type.
            val entriesMatchingReference = allMatchClientReference(docId, docServerId, safeReference, sorting, withKeys, excludedKeys, onlyBilled, filter, null)
                .sync().result
            val firstAppearance = entriesMatchingReference.firstOrNull()
            if (firstAppearance != null) {
                // Only the first matching entry supplies the name; if its client is not resolved,
                // no hero is added and the method returns null.
                val billingName = firstAppearance.content.billingClient.client?.content?.billingName
                if ((billingName != null) && (map.get(billingName) == null)) {
                    // The count is the size of the whole match, e.g. five matching entries whose
                    // first has billing name N produce a header (N, 5).
                    map.put(ClientHeroHeader(billingName, entriesMatchingReference.size))
                }
            }
            if (!map.hasHero()) null else map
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
        // Accumulates total duration per header key over the same entries allForUI would list,
        // walking them in that method's sort order.
        val map = TrackedTimeHeaderMap()
        allForUI(sorting, withIds, excludedKeys, onlyBilled, filter)
            .sync().result.forEach { it ->
                val key = when (sorting.type) {
                    // The second argument is true only when no year filter is active.
                    Time.SortType.DATE -> it.content.startDate.formatTrackedTimeDateHeader(Locales.app, sorting.yearFilter == null)
                    // Entries whose billing client is not resolved are grouped under
                    // pendingClientName.
                    Time.SortType.CLIENT -> it.content.billingClient.client?.content?.billingName ?: pendingClientName
                }
                // Running total per key: durations 30 and 45 under the same key leave 75 in the
                // map.
                val current = map.get(key)?.totalDuration ?: 0L
                map.put(
                    TrackedTimeHeaderData(
                        key,
                        current + it.content.duration
                    )
                )
            }
        map
    }

    override fun assignDocumentInitially(
        trackedTimeId: String,
        localDocumentId: String,
        documentType: DocumentType
    ): TransactionDaoCall = RealmDaoCall.forTransaction(realmHelper) {
        // The inner mutate is run with sync so that it completes inside this transaction.
        mutate(trackedTimeId) { existing ->

            val isEstimate = documentType == DocumentType.Estimate

            // Only DocumentType.Estimate produces an estimate link; every other document type is
            // linked as an invoice.
            existing.content.billingDocument = if (isEstimate) {
                linkedEstimateOf(
                    localDocumentId,
                    false
                )

            } else {
                linkedInvoiceOf(
                    localDocumentId,
                    false
                )
            }
        }.sync()
    }

    /**
     * Content fields are set first, and then the billing client is resolved with a blocking
     * lookup; an unknown clientId leaves client null while keeping the id.
     */
    override fun createFrom(
        clientId: String,
        startDate: Date,
        duration: Long,
        notes: String,
        locale: Locale
    ): CreationDaoCall<String> = create { newTime ->
        newTime.content.let {
            it.startDate = startDate
            it.duration = duration
            it.notes = notes
            it.locale = locale
        }
        newTime.content.billingClient.let { billingClient ->
            billingClient.clientId = clientId
            billingClient.client = clientDao.get(clientId).sync().result
        }
    }

    /**
     * Sums content.duration over the allForUI result, so it matches the list for the same
     * arguments; an empty result gives 0.
     */
    override fun sumTotalDurationForUI(
        sorting: Time.Sorting,
        withKeys: Collection<String>?,
        excludedKeys: Collection<String>?,
        onlyBilled: Boolean?,
        filter: String?
    ): QueryDaoCall<Long> = RealmDaoCall.forTransactionWithResult(realmHelper) {
        allForUI(sorting, withKeys, excludedKeys, onlyBilled, filter)
            .sync().result
            .sumOf { it.content.duration }
    }

    /**
     * Scans every non-deleted entry and ignores all UI filters. Years are read with the default
     * Calendar instance, so they follow the device's time zone.
     */
    override fun getMinMaxYears(): QueryDaoCall<Pair<Int?, Int?>> = RealmDaoCall.forTransactionWithResult(realmHelper) {
        val calendar = Calendar.getInstance()
        val years = createQuery()
            .filterNotDeleted()
            .findAll()
            .map { time ->
                calendar.time = time.content.startDate
                calendar.get(Calendar.YEAR)
            }
        // With no entries, both values are null; entries from two distinct years give (earlier
        // year, later year).
        Pair(years.minOrNull(), years.maxOrNull())
    }
    //endregion
}

// Field paths of the queries and sorts above.
private val prepareForUIQuery1 = RealmTime::billedDocument
/**
 * Consecutive properties form a path that is spread into the vararg query helpers; for example,
 * billedDocument followed by referencedLocalId addresses the local id of the linked billing
 * document.
 */
private val prepareForUIQuery2 = RealmTime::billedDocument
private val prepareForUIQuery3 = RealmCommonLinkedDocument::referencedLocalId
private val prepareForUIQuery4 = RealmTime::billedDocument
private val prepareForUIQuery5 = RealmCommonLinkedDocument::referencedServerId
private val prepareForUIQuery6 = RealmTime::billedDocument
private val prepareForUIQuery7 = RealmTime::billedDocument
private val prepareForUIQuery8 = RealmCommonLinkedDocument::referencedLocalId
private val prepareForUIQuery9 = RealmTime::billedDocument
private val prepareForUIQuery10 = RealmCommonLinkedDocument::referencedServerId
private val prepareForUIQuery11Server1 = RealmTime::billedDocument
private val prepareForUIQuery11Server2 = RealmCommonLinkedDocument::referencedServerId
private val prepareForUIQuery11Id1 = RealmTime::billedDocument
private val prepareForUIQuery11Id2 = RealmCommonLinkedDocument::referencedLocalId
/**
 * Range bounds and the DATE sort both resolve to content.startDate.
 */
private val prepareForUIRange1 = RealmTime::content
private val prepareForUIRange2 = RealmTimeContent::startDate
private val prepareForUIRange3 = RealmTime::content
private val prepareForUIRange4 = RealmTimeContent::startDate
private val toDaoSortFieldsDate1 = RealmTime::content
private val toDaoSortFieldsDate2 = RealmTimeContent::startDate
/**
 * These five steps lead from a time entry through its billing client to the client's billingName,
 * which the CLIENT sort orders by.
 */
private val toDaoSortFieldsClient1 = RealmTime::content
private val toDaoSortFieldsClient2 = RealmTimeContent::billingClient
private val toDaoSortFieldsClient3 = RealmTimeContentBillingClient::client
private val toDaoSortFieldsClient4 = RealmClient::content
private val toDaoSortFieldsClient5 = RealmClientContent::billingName
private val toDaoSortFieldsClient6 = RealmTime::content
private val toDaoSortFieldsClient7 = RealmTimeContent::startDate
/**
 * Client-reference matching follows content, then billingClient, then reference, ending at the
 * server id here and at the local id in the following group.
 */
private val filterClientReferenceServer1 = RealmTime::content
private val filterClientReferenceServer2 = RealmTimeContent::billingClient
private val filterClientReferenceServer3 = RealmTimeContentBillingClient::reference
private val filterClientReferenceServer4 = RealmReference::referencedServerId
private val filterClientReferenceLocal1 = RealmTime::content
private val filterClientReferenceLocal2 = RealmTimeContent::billingClient
private val filterClientReferenceLocal3 = RealmTimeContentBillingClient::reference
private val filterClientReferenceLocal4 = RealmReference::referencedLocalId
