/*
 * Activates a purchase through the legacy endpoint as a persisted job that needs network and runs
 * at UI priority. Errors in the response are thrown first; otherwise a body whose status is
 * "PendingRecording" is also treated as a failed activation.
 */
package com.evmemex.settings.job

import com.birbit.android.jobqueue.Params
import com.evmemex.di.LazyInjector
import com.evmemex.job.BaseJob
import com.evmemex.network.ActivatePurchasePayloadV2
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService
import com.evmemex.paywall.billing.BillingActivationError

// Activates a purchase through the legacy activation endpoint
class ActivatePurchaseJobLegacy
constructor(
      private val payload: ActivatePurchasePayloadV2
) : BaseJob(Params(Priority.UI.ordinal)
        .requireNetwork()
        .persist()) {

      /**
       * @throws BillingActivationError
       */
      override fun onRunWithContext() {
      // The call blocks on the job's own thread until the response arrives.
      val response = api.activatePurchaseLegacy(payload).execute()
      response.throwIfError()

      val body = response.body()
      // A body with this status still counts as a failure, with the HTTP code and the body text
      // carried in the error.
      if (body?.status == "PendingRecording") {
          throw BillingActivationError(response.code(), body.toString())
      }
}

override fun onAdded() { }

private val api: NappyService by LazyInjector.instance()
}
