/*
 * Declares a source for the complete list of available industry codes.
 */
package com.evmemex.payments.i2gmoney.ccp.industry

interface IndustryProvider {
    fun getAllAvaiableIndustries(): List<IndustryCode>
}
