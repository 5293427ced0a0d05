/*
 * Function object returning a fresh default I2GPreference.DepositStateCache on every call.
 */
package com.evmemex.preference

internal object InvoiceLastDepositAddedDefault :
    () -> I2GPreference.DepositStateCache {
    override fun invoke(): I2GPreference.DepositStateCache = I2GPreference.DepositStateCache()
}
