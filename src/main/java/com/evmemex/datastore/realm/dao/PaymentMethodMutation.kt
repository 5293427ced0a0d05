/*
 * Finds the preset payment method of one type and sets its details, and turns it on or off for
 * both settings and deposits.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableSettings
import com.evmemex.datastore.model.secondary.PaymentType

internal class PaymentMethodMutation(
  private val paymentType: PaymentType,
  private val paymentDetails: String,
  private val enabled: Boolean
) : (MutableSettings) -> Unit {

  override fun invoke(mutate: MutableSettings) {
    val i = mutate.content.documentPresetSettings.paymentMethods.indexOfFirst { it.type == paymentType }
    // A type with no entry leaves settings unchanged, and no new entry is added.
    if (i == -1) return

    mutate.content.documentPresetSettings.paymentMethods[i].apply {
      details = paymentDetails
      enabledInSettings = enabled
      enabledInDeposit = enabled
    }
  }
}
