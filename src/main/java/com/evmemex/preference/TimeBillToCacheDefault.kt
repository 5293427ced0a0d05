/*
 * Function object building a new I2GPreference.TimeBillToCache with constructor defaults per call.
 */
package com.evmemex.preference

internal object TimeBillToCacheDefault : () -> I2GPreference.TimeBillToCache {
    override fun invoke(): I2GPreference.TimeBillToCache = I2GPreference.TimeBillToCache()
}
