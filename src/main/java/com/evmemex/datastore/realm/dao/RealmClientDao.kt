/*
 * Client data access backed by Realm: the base, server, deletable and dirty behaviour comes from
 * shared helpers, and this class adds the client-specific queries and mutations. Each public
 * method wraps a query builder, mutation or lambda in a RealmDaoCall and returns it to the caller.
 * Sorting, prefix filtering, duplicate checks and totals caching all work on the RealmClient
 * entity and its nested content fields. When the helper offers an in-memory realm, the ephemeral
 * variant is another instance of this same class built on top of it.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.DaoSortField
import com.evmemex.datastore.GenericDeletableDao
import com.evmemex.datastore.GenericDirtyDao
import com.evmemex.datastore.GenericServerDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.Contact
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.EphemeralClientDao
import com.evmemex.datastore.model.MutableClient
import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.updateTotalsCache
import com.evmemex.datastore.realm.beginsWith
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmClient
import com.evmemex.datastore.realm.entity.RealmClientContent

import io.realm.Case
import io.realm.RealmQuery

import java.util.Currency

import kotlin.reflect.KProperty

/**
 * All four delegates wrap the same realmDaoUtils instance, so they share one realm and one helper;
 * settingsDao is also passed on to the ephemeral copy.
 */
internal class RealmClientDao(private val realmDaoUtils: RealmDaoUtils<Client, MutableClient, RealmClient>,
                              private val settingsDao: SettingsDao
) :
    RealmDaoUtils<Client, MutableClient, RealmClient>
by realmDaoUtils,
    GenericServerDao<String, Client> by BaseRealmServerDao(realmDaoUtils),
    GenericDeletableDao<String, Client> by BaseRealmDeletableDao(realmDaoUtils),
    GenericDirtyDao<String, Client> by BaseRealmDirtyDao(realmDaoUtils),
    EphemeralClientDao {
    override fun ephemeral(): EphemeralClientDao =
        ephemeralDao

    /**
     * Either reference id is null when the billing has no reference, and the builder also gets the
     * billing name; only the first matching client is returned.
     */
    override fun getFromBilling(billing: Document.Content.Billing): QueryDaoCall<Client?> =
        RealmDaoCall.forQueryFirst(realmHelper, this, queryBuilder = FirstClientQuery(this,
            billing.reference?.referencedServerId,
            billing.reference?.referencedLocalId,
            billing.name
        ))

    override fun all(sorting: Client.Sorting, withKeys: Collection<String>?, filter: String?): QueryDaoCall<List<Client>> {
        // Sort fields are applied in list order, and each one uses the caller's direction.
        val daoSortFields = when (sorting.type) {
            Client.SortType.BILLING_NAME -> listOf(
                DaoSortField(arrayOf<KProperty<*>>(RealmClient::content, RealmClientContent::billingName), sorting.order)
            )
            // Billing name is the tie-breaker, so two clients who both owe 100 in the company
            // currency are ordered by name in the same direction as the totals.
            Client.SortType.TOTAL_OWED -> listOf(
                DaoSortField(arrayOf<KProperty<*>>(RealmClient::totalOwedForCompanyCurrency), sorting.order),
                DaoSortField(arrayOf<KProperty<*>>(RealmClient::content, RealmClientContent::billingName), sorting.order)
            )
        }
        // Both withKeys and the text filter go to AllQueryFilter, which narrows the result before
        // it is sorted.
        return RealmDaoCall.forQueryAll(realmHelper, this, daoSortFields, AllQueryFilter(withKeys, this, filter))
    }

    override fun allByServerKeys(keys: Collection<String>): QueryDaoCall<List<Client>> =
        RealmDaoCall.forQueryAll(realmHelper, this, queryBuilder = AllByServerKeysFilter(this, keys))

    override fun updateWithContact(key: String, contact: Contact): TransactionDaoCall =
        mutate(key, UpdateWithContactMutation(contact))

    /**
     * A null billing name is passed as an empty string, while the contact name and email are
     * passed as they are.
     */
    override fun checkClientDuplication(client: Client): QueryDaoCall<Boolean> =
        RealmDaoCall.forTransactionWithResult(realmHelper,
            ClientDuplicationCheck(this,
                client._id,
                client.content.billingName.orEmpty(),
                client.content.contactName,
                client.content.emailAddress
            )
        )

    /**
     * The lookup runs synchronously inside the transaction. A missing client gives a null
     * Reference instead of an error.
     */
    override fun getReferenceFor(clientId: String): QueryDaoCall<Reference?> =
        RealmDaoCall.forTransactionWithResult(realmHelper) {
            get(clientId).sync().result?.let { result -> Reference.newInstance(ClientReferenceSetup(result)) }
        }

    override fun hasMultipleCurrencies(): QueryDaoCall<Boolean> =
        RealmDaoCall.forTransactionWithResult(realmHelper, HasMultipleCurrenciesQuery(this))

    /**
     * The totals cache is recomputed for every stored client in the given currency. This cast
     * depends on Realm results being usable as MutableClient.
     */
    override fun updateTotalsCache(currency: Currency): TransactionDaoCall =
        RealmDaoCall.forTransaction(realmHelper) { (createQuery().findAll() as Collection<MutableClient>).updateTotalsCache(currency) }

    override fun allWithEmail(prefix: String?): QueryDaoCall<List<String>> {
        // Full client rows are queried with the prefix filter and then mapped to strings by
        // AllWithEmailAsyncLambda.
        return RealmDaoCall.forQueryAll<List<Client>, RealmClient>(realmHelper, this, queryBuilder = AllWithEmailKueriFilter(prefix)).map(AllWithEmailAsyncLambda)
    }

    /**
     * Case-insensitive prefix match on billing name, contact name or email; for example "ab"
     * matches a billing name "Abbott". A null or empty query returns the receiver unchanged.
     */
    internal fun RealmQuery<RealmClient>.filterQuery(query: String?): RealmQuery<RealmClient> {
        return query?.takeIf { it.isNotEmpty() }
            ?.let {
                // The group keeps the three ORs together, so conditions chained onto the query
                // before or after still combine with the whole group.
                beginGroup()
                    .beginsWith(*arrayOf<KProperty<*>>(RealmClient::content, RealmClientContent::billingName), value = it, casing = Case.INSENSITIVE).or()
                    .beginsWith(*arrayOf<KProperty<*>>(RealmClient::content, RealmClientContent::contactName), value = it, casing = Case.INSENSITIVE).or()
                    .beginsWith(*arrayOf<KProperty<*>>(RealmClient::content, RealmClientContent::emailAddress), value = it, casing = Case.INSENSITIVE)
                    .endGroup()
            } ?: this
    }

    // Uses this DAO itself when no in-memory realm is available.
    private val ephemeralDao: EphemeralClientDao by lazy {
        // The in-memory DAO is created only on the first call to ephemeral(), and it gets its own
        // set of delegates over the in-memory realm.
        realmHelper.inMemoryVersion?.let {
            RealmClientDao(
                generateBaseDao<Client, MutableClient, RealmClient>(it, this@RealmClientDao),
                settingsDao
            )
        } ?: this
    }

    /**
     * Reads the settings synchronously and throws when they have no document preset settings yet.
     */
    private val documentPresetSettings: DocumentPresetSettings
        get() = settingsDao.getSettings().sync().result.content.documentPresetSettings
            ?: throw RuntimeException("No company settings available yet, try again later")

}
