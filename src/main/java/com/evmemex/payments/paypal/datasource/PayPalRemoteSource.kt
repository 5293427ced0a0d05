/*
 * Gives one entry point for PayPal-related network work: thin wrappers over PayPalApiService and
 * NappyService, plus a background job for onboarding sync. Every dependency defaults to a DI
 * instance, so a test can pass its own. Callers such as PayPalOnboardingAgent apply subscribeOn
 * and observeOn themselves.
 */
package com.evmemex.payments.paypal.datasource

import com.birbit.android.jobqueue.JobManager
import com.evmemex.di.getDI
import com.evmemex.job.fancyAddRxJobInBackground
import com.evmemex.network.response.GetClientResponse
import com.evmemex.network.response.GetEstimateResponse
import com.evmemex.network.response.GetInvoiceResponse
import com.evmemex.network.response.PaymentResponse
import com.evmemex.network.services.NappyService
import com.evmemex.payments.paypal.common.PayPalJobFactory
import com.evmemex.payments.paypal.network.PayPalApiService
import com.evmemex.payments.paypal.network.request.PayPalEcPayload
import com.evmemex.payments.paypal.network.response.GetPayPalEcOnboardingResponse
import com.evmemex.payments.paypal.network.response.GetPayPalTransactionsResponse
import com.evmemex.rx.onCompleteEmitSingleUnit
import io.reactivex.Single
import kotlin.Unit
import retrofit2.Call
import retrofit2.Response

class PayPalRemoteSource(
  private val payPalApiService: PayPalApiService = getDI().instance(),
  private val nappyService: NappyService = getDI().instance(),
  private val jobFactory: PayPalJobFactory = getDI().instance(),
  private val jobManager: JobManager = getDI().instance()
) {

  private companion object

  /**
   * Returns a retrofit Call that has not run yet; the caller must execute or enqueue it, as with
   * estimate and client.
   */
  fun invoice(invoiceId: String): Call<GetInvoiceResponse> {
    return nappyService.invoice(invoiceId)
  }


  fun estimate(estimateId: String): Call<GetEstimateResponse> {
    return nappyService.estimate(estimateId)
  }

  fun client(clientId: String): Call<GetClientResponse> {
    return nappyService.client(clientId)
  }

  /**
   * Adds the job built by jobFactory to jobManager and maps its completion to a Single emitting
   * Unit.
   */
  fun syncPayPalOnboarding(): Single<Unit> {
    return jobManager
      .fancyAddRxJobInBackground(jobFactory.createSyncPayPalOnboardingJob(), true)
      .onCompleteEmitSingleUnit()
  }

  /**
   * Results wrapped in Response let callers read the HTTP status, as checkOnboarding does with
   * isSuccessful; unlinkPayPalEc yields only the body.
   */
  fun savePayPalEc(payload: PayPalEcPayload): Single<Response<PaymentResponse>> =
      payPalApiService.savePayPalEc(payload)

  fun getPayPalEcOnboarding(): Single<Response<GetPayPalEcOnboardingResponse>> =
      payPalApiService.getPayPalEcOnboarding()

  fun unlinkPayPalEc(): Single<PaymentResponse> =
      payPalApiService.unlinkPayPalEc()

  fun getPayPalTransactions(): Single<Response<GetPayPalTransactionsResponse>> =
      payPalApiService.getPayPalTransactions()

  /**
   * url is a next-page link, such as the nextUrl from an earlier transactions Result.
   */
  fun getPayPalTransactionsNextPage(url: String): Single<Response<GetPayPalTransactionsResponse>> =
      payPalApiService.getPayPalTransactionsNextPage(url)
}
