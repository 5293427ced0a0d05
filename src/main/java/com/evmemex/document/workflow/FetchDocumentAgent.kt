/*
 * Queues a background get job for one document after it passes filterConnected, has a non-empty
 * serverId and is partial; if any filter drops it, the returned Completable just completes.
 */
package com.evmemex.document.workflow

import com.birbit.android.jobqueue.JobManager
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.createGetJob
import com.evmemex.datastore.model.docType
import com.evmemex.job.fancyAddRxJobInBackground
import com.evmemex.network.RxNetwork
import com.evmemex.network.filterConnected

import io.reactivex.Completable
import io.reactivex.Observable

class FetchDocumentAgent(
    private val rxNetwork: RxNetwork,
    private val jobManager: JobManager
) : FetchDocumentWorkflow {

    override fun <T : Document> execute(document: T): Completable {
        return Observable.just(document)
            .filterConnected(rxNetwork)
            .filter { it.serverId.isNullOrEmpty().not() }     // don't fetch documents that have not been created yet
            .filter { it.isPartial }               // only documents that contain partial data should be fetched
            .flatMapCompletable {
                // The job kind follows docType, and the job is keyed by the local _id, not the
                // serverId.
                jobManager.fancyAddRxJobInBackground(it.docType.createGetJob(document._id))
            }
    }
}
