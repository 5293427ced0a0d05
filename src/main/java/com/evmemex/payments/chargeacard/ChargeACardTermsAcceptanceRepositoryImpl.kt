/*
 * Records that the user accepted the charge-a-card terms and maps the outcome to a sealed result.
 * The result is Offline when no connection is reported, Success when the HTTP response is
 * successful and ApiError otherwise.
 */
package com.evmemex.payments.chargeacard

import com.evmemex.coroutines.await
import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork
import com.evmemex.network.request.AcceptLegalTermsRequest
import com.evmemex.network.services.NappyService

/**
 * Both collaborators default to instances from getDI(), and callers can pass in their own.
 */
class ChargeACardTermsAcceptanceRepositoryImpl(
  private val apiService: NappyService = getDI().instance(),
  private val rxNetwork: RxNetwork = getDI().instance(),
) : ChargeACardTermsAcceptanceRepository {

  override suspend fun setTermsAccepted(): ChargeACardTermsResult {
    // Connectivity is checked first, so no request is sent while offline.
    if (!rxNetwork.isConnected()) return ChargeACardTermsResult.Offline

    return apiService
        .acceptLegalTerms(AcceptLegalTermsRequest(listOf("charge_a_card_terms_of_service")))
        .await()
        .let { response ->
          if (response.isSuccessful) ChargeACardTermsResult.Success
          else ChargeACardTermsResult.ApiError
        }
  }

  private companion object {}

  sealed class ChargeACardTermsResult {
    object Success : ChargeACardTermsResult()
    object ApiError : ChargeACardTermsResult()
    object Offline : ChargeACardTermsResult()
  }
}
