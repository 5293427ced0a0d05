/*
 * Declares a suspending operation that dismisses the charge-a-card action card.
 */
package com.evmemex.home.cac

interface I2gCcpChargeACardActionCardDismiss {
    suspend fun dismissI2gCcpChargeACardActionCard()
}
