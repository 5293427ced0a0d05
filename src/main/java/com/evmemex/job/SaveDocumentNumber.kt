/*
 * Sends a new number for one document type to the server, picking the endpoint by type and raising
 * a failed response through throwIfError. The job is persisted, needs network and is grouped so
 * these saves run one at a time.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.DocumentType
import com.evmemex.di.LazyInjector
import com.evmemex.network.DocumentNumberPayload
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

// NOTE: This is not an Entity job
class SaveDocumentNumber(private val documentType: DocumentType, private val newNumber: Int) :
  BaseJob(
    Params(BaseJob.Priority.NORMAL.ordinal)
      .requireNetwork()
      .persist()
      .groupBy("SaveDocumentNumber")
  ) {

  private val apiService by LazyInjector.instance<NappyService>()

  override fun onRunWithContext() {
    val savePayload = DocumentNumberPayload(newNumber)
    // Used as an expression, so this when must cover every DocumentType; a new type won't compile
    // without a branch.
    when (documentType) {
      DocumentType.INVOICE -> apiService.saveInvoiceNumber(savePayload).execute()
      DocumentType.ESTIMATE -> apiService.saveEstimateNumber(savePayload).execute()
      DocumentType.PURCHASE_ORDER -> apiService.savePurchaseOrderNumber(savePayload).execute()
      DocumentType.CREDIT_MEMO -> apiService.saveCreditMemoNumber(savePayload).execute()
    }.throwIfError()
  }

  override fun onAdded() {
    // no-op
  }
}
