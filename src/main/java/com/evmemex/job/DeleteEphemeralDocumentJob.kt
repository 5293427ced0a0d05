/*
 * Deletes a document on the server by server id, using a delete payload supplied by the caller,
 * with no local DAO involved. The job requires network and is persisted. It is single-instance per
 * server id, so queuing it twice for the same id yields one job. A failed response is only logged.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.DeletePayload
import com.evmemex.datastore.model.DocumentType
import com.evmemex.di.LazyInjector
import com.evmemex.network.response.errorException
import com.evmemex.network.services.NappyService
import retrofit2.Call
import timber.log.Timber

class DeleteEphemeralDocumentJob(
    private val docType: DocumentType,
    private val serverId: String,
    private val deletePayload: DeletePayload
) :
    BaseJob(
        Params(Priority.BACKGROUND.ordinal)
            .requireNetwork()
            .singleInstanceBy("delete_ephemeral_$serverId")
            .persist()
    ) {

    /**
     * Injected lazily, so the service is looked up only when the job actually runs.
     */
    private val apiService: NappyService by LazyInjector.instance()

    /**
     * Intentionally empty: queuing this job changes no local state.
     */
    override fun onAdded() {

    }

    override fun onRunWithContext() {
        val deleteCall: Call<Unit> = when (docType) {
            DocumentType.INVOICE -> apiService.deleteInvoice(serverId, deletePayload)
            DocumentType.ESTIMATE -> apiService.deleteEstimate(serverId, deletePayload)
            DocumentType.PURCHASE_ORDER -> apiService.deletePurchaseOrder(serverId, deletePayload)
            DocumentType.CREDIT_MEMO -> apiService.deleteCreditMemo(serverId, deletePayload)
        }

        // Synchronous call on the job's thread; an I/O failure here throws out of the method.
        val result = deleteCall.execute()

        // A non-success HTTP status is logged with its error and the method returns normally, so
        // no exception is raised for it.
        if (!result.isSuccessful) {
            Timber.e(
                result.errorException(),
                "Unable to delete document with server id: $serverId"
            )
        }
    }
}
