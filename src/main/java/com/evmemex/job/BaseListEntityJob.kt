/*
 * Fetches one page of an entity list from the server and reconciles it into the local cache, then
 * records where the next page starts. A run either requests the first page or follows the
 * next-page URL stored by an earlier run, at background priority for next pages and UI priority
 * otherwise, with one queued instance per entity type and page mode. The response is checked for
 * errors and for a cache-outdated marker before its deletions, entities and pagination state are
 * written. A subclass supplies the DAO, both endpoint calls and an optional follow-up job, which
 * is queued only while a next-page URL is stored.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.Dao
import com.evmemex.datastore.DirtyDao
import com.evmemex.datastore.ServerDao
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.CreditMemoDao
import com.evmemex.datastore.model.DirtyEntity
import com.evmemex.datastore.model.EstimateDao
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.MutableDirtyEntity
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.datastore.model.PaginationInfoDao
import com.evmemex.datastore.model.ProductDao
import com.evmemex.datastore.model.PurchaseOrderDao
import com.evmemex.datastore.plus
import com.evmemex.di.LazyInjector
import com.evmemex.network.interceptors.cacheMetadata
import com.evmemex.network.response.BaseListEntityResponse
import com.evmemex.network.response.ResponseOutdatedEntity
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.genericPaginationHeader
import com.evmemex.network.response.isLocalCacheOutdatedFor
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService
import retrofit2.Call
import timber.log.Timber

/**
 *
 * Abstract base class for jobs that fetch a list of entities from the server and save them to the local cache.
 */
abstract class BaseListEntityJob<E: DirtyEntity, ME: MutableDirtyEntity>(
    private val entityType: PaginationInfo.EntityType,
    protected val forNextPage: Boolean
) : BaseJob(
    Params((if (forNextPage) BaseJob.Priority.BACKGROUND else BaseJob.Priority.UI).ordinal).requireNetwork().singleInstanceBy("list_${entityType.name}_${forNextPage.toString()}")
) {

    protected val nappyService: NappyService by LazyInjector.instance()

    /**
     * Injected lazily, so these are resolved on first use inside the run.
     */
    private val jobManager: JobManager by LazyInjector.instance()
    private val paginationInfoDao: PaginationInfoDao by LazyInjector.instance()

    /**
     * Its concrete type also chooses the outdated-cache marker checked during the run.
     */
    protected abstract val dao: DirtyDao<E, ME>

    protected abstract fun getListEndpointCall(): Call<out BaseListEntityResponse<E>>

    protected abstract fun getNextPageEndpointCall(nextPageUrl: String): Call<out BaseListEntityResponse<E>>

    override fun onRunWithContext() {
        val response = if (forNextPage) {
            // A null here means no URL was stored for this entity type, so the run ends without
            // any request or write.
            val nextPageUrl = paginationInfoDao.getFor(entityType).sync().result?.nextPageUrl
            if (nextPageUrl == null) {
                Timber.i("No more pages available for entity type: $entityType")
                return
            }
            getNextPageEndpointCall(nextPageUrl).execute()
        } else {
            getListEndpointCall().execute()
        }
        // Errors throw here, before any local write happens.
        response.throwIfError()
        getToOutdatedEntityType(dao)?.let { responseOutdatedEntityType ->
            if (response.isLocalCacheOutdatedFor(responseOutdatedEntityType)) {
                // Only rows without pending local edits are cleared, and this happens before the
                // new page is stored, so the fresh entities are not wiped.
                dao.clearNotDirty().sync()
                Timber.i("Wiped local cache for entity: $entityType")
            }
        }
        val body = response.bodyOrThrow()
        // dao must also be a ServerDao, or this cast throws. Server IDs are mapped to local
        // keys, and dirty rows are kept.
        val deletedKeysCall = dao.deleteKeysIfNotDirty((dao as ServerDao<*, *>).getLocalKeysFromServerKeys(body.deletedEntityServerIds).sync().result)
        val putEntitiesCall = dao.putIfNotDirty(body.entities)
        val paginationInfoCall = paginationInfoDao.markEntityTypeFetched(entityType)
        (deletedKeysCall + putEntitiesCall + paginationInfoCall).sync()
        response.cacheMetadata()
        val nextPageUrl = response.genericPaginationHeader()
        // A first-page response with no header leaves any stored URL unchanged, while a next-page
        // response with no header stores null and ends the chain.
        if (forNextPage || nextPageUrl != null) {
            paginationInfoDao.replaceNextPageUrlFor(entityType, nextPageUrl).sync()
        }
        getAutoPaginationJob()?.let { autoPaginationJob ->
            if (paginationInfoDao.getFor(entityType).sync().result?.nextPageUrl != null) {
                Timber.i("Executing auto pagination for entity type: $entityType")
                jobManager.addJobInBackground(autoPaginationJob)
            } else {
                Timber.d("Not running auto pagination for entity type: $entityType - no more pages available")
            }
        }
    }

    /**
     * Adding the job needs no local work.
     */
    final override fun onAdded() = Unit

    /**
     * Dao types with no match return null, which skips the wipe check entirely.
     */
    private fun getToOutdatedEntityType(dao: Dao<*, *>): ResponseOutdatedEntity? {
        return when (dao) {
            is InvoiceDao -> ResponseOutdatedEntity.INVOICE
            is EstimateDao -> ResponseOutdatedEntity.ESTIMATE
            is CreditMemoDao -> ResponseOutdatedEntity.CREDIT_MEMO
            is PurchaseOrderDao -> ResponseOutdatedEntity.PURCHASE_ORDER
            is ClientDao -> ResponseOutdatedEntity.CLIENT
            is ProductDao -> ResponseOutdatedEntity.PRODUCT
            is ExpenseDao -> ResponseOutdatedEntity.EXPENSE
            else -> null
        }
    }

    /**
     * Returning null turns auto pagination off for the subclass.
     */
    protected abstract fun getAutoPaginationJob(): BaseListEntityJob<E, ME>?
}
