/*
 * Clears the zombie and dirty flags on local documents of one type, then asks the server to
 * recover those that have server IDs. The job is persistent and needs network, and each local
 * write finishes before the request is sent.
 */
package com.evmemex.document.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.daoClass
import com.evmemex.di.LazyInjector
import com.evmemex.job.BaseJob
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

class KeepZombiesJob(
        private val documentType: DocumentType,
        private val documentIds: Collection<String>
) : BaseJob(Params(BaseJob.Priority.NORMAL.ordinal)
                .requireNetwork()
                .setPersistent(true)
) {
    private val api: NappyService by LazyInjector.instance()

    /**
     * The DAO class is picked from the document type, so one job handles any document kind.
     */
    private val documentDao: GenericDocumentDao<Document, *> by LazyInjector.instanceFromType(
            documentType.daoClass)

    override fun onAdded() {
    }

    override fun onRunWithContext() {
        // With no IDs there is nothing to clear and no request is made.
        if (documentIds.isEmpty())
            return

        val remoteIds = arrayListOf<String>()
        documentIds.forEach { localId ->
            documentDao.mutate(localId) {
                // Don't send zombies that don't have server ID to the server
                serverId?.let(remoteIds::add)

                _isDirty = false
                zombie = false
            }
                    .sync()
        }

        // Sent even when no document had a server ID, so the list can be empty; an error response
        // throws after local flags are already cleared.
        api.recoverZombies(NappyService.DocumentIds(remoteIds))
                .execute()
                .throwIfError()
    }
}
