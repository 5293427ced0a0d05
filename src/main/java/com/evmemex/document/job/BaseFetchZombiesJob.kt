/*
 * Syncs the locally stored zombie documents of one document type with the server's list, as a
 * persistent job that waits for network. Subclasses supply the blocking fetch, and the run flags
 * each result as a zombie, clears the old zombies, then stores the new set.
 */
package com.evmemex.document.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.daoClass
import com.evmemex.di.LazyInjector.instance
import com.evmemex.di.LazyInjector.instanceFromType
import com.evmemex.job.BaseJob
import com.evmemex.network.ApiManager

abstract class BaseFetchZombiesJob<out T : Document>(private val documentType: DocumentType) : BaseJob(Params(Priority.NORMAL.ordinal).requireNetwork().setPersistent(true)) {
    protected val apiManager by instance<ApiManager>()
    private val documentDao by instanceFromType<GenericDocumentDao<Document, MutableDocument>>(documentType.daoClass)

    override fun onAdded() {
    }

    override fun onRunWithContext() {
        val zombies = fetchZombieDocs().map { it.apply { zombie = true } }
        // Clearing first drops zombies the server no longer lists, and a fetch that throws leaves
        // local data untouched.
        documentDao.clearZombies().sync()
        documentDao.put(zombies).sync()
    }

    abstract fun fetchZombieDocs(): List<T>
}
