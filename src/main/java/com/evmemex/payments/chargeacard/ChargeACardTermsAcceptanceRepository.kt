package com.evmemex.payments.chargeacard

/**
 * The result type is nested in the Impl class, so callers depend on it.
 */
interface ChargeACardTermsAcceptanceRepository {
  /** Records that the user accepted the charge-a-card terms of service. */
  suspend fun setTermsAccepted(): ChargeACardTermsAcceptanceRepositoryImpl.ChargeACardTermsResult
}
