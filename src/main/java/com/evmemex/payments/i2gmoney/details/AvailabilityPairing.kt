/*
 * Combines the money feature settings and the CCP settings into one Pair, in that order, so both
 * travel as the single argument AvailabilityResolver takes.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.datastore.model.FeatureSet
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings

object AvailabilityPairing: ((FeatureSet.GETGO_MONEY_SETTINGS, I2gCcpSettings)
            -> Pair<FeatureSet.GETGO_MONEY_SETTINGS, I2gCcpSettings>) {
    override fun invoke(
        f: FeatureSet.GETGO_MONEY_SETTINGS,
        c: I2gCcpSettings
    ): Pair<FeatureSet.GETGO_MONEY_SETTINGS, I2gCcpSettings> {
        return Pair(f, c)
    }
}
