/*
 * Models which charge-card provider applies, with each variant carrying a card status; None fixes
 * that status at NOT_AVAILABLE.
 */
package com.evmemex.document.actions

import com.evmemex.payments.chargeacard.ChargeCardEducationType

sealed class ChargeACardProviderInfo(open val cardStatus: ChargeCardStatus) {

  object None : ChargeACardProviderInfo(ChargeCardStatus.NOT_AVAILABLE)

  /**
   * Only this variant also carries an education type.
   */
  data class I2gCcp(
    override val cardStatus: ChargeCardStatus,
    val educationType: ChargeCardEducationType
  ) : ChargeACardProviderInfo(cardStatus)

  data class Stripe(
    override val cardStatus: ChargeCardStatus
  ) : ChargeACardProviderInfo(cardStatus)
}
