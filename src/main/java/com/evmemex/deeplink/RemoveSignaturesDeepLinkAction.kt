/*
 * Removes every signature from one stored document and then queues a background edit job for it.
 * The DAO is resolved lazily from the document type.
 */
package com.evmemex.deeplink

import com.birbit.android.jobqueue.JobManager
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.daoClass
import com.evmemex.di.LazyInjector
import com.evmemex.document.job.EditDocumentJob
import io.reactivex.Completable

class RemoveSignaturesDeepLinkAction(
    private val localDocumentId: String,
    private var documentType: DocumentType
) : DeepLinkAction, AutoDismissDeepLink {

    private val documentDao: GenericDocumentDao<*, *> by LazyInjector.instanceFromType(documentType.daoClass)
    private val jobManager: JobManager by LazyInjector.instance<JobManager>()

    override fun execute() {
        // The Completable is subscribed without keeping the result.
        asCompletable().subscribe()
    }

    override fun asCompletable(): Completable {
        // The edit job is added only after removal completes, so a failed removal queues no job.
        return documentDao.removeAllSignatures(localDocumentId)
            .async()
            .doOnComplete { jobManager.addJobInBackground(EditDocumentJob(documentType, localDocumentId)) }
    }
}
