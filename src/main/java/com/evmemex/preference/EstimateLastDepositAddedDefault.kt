/*
 * Function object that builds a new I2GPreference.DepositStateCache with default constructor
 * arguments.
 */
package com.evmemex.preference

internal object EstimateLastDepositAddedDefault :
    () -> I2GPreference.DepositStateCache {
    override fun invoke(): I2GPreference.DepositStateCache = I2GPreference.DepositStateCache()
}
