/*
 * Decides which money features are available from a pair of feature settings and CCP settings,
 * reducing two access flags to one availability value.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.deeplink.generated.i2gCcp
import com.evmemex.deeplink.generated.i2gMoney
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability

object AvailabilityResolver: ((Pair<FeatureSet.GETGO_MONEY_SETTINGS, I2gCcpSettings>)
            -> I2gMoneyAvailability) {
    override fun invoke(
        pair: Pair<FeatureSet.GETGO_MONEY_SETTINGS, I2gCcpSettings>
    ): I2gMoneyAvailability {
        val (i2gMoneySettings, ccpSettings) = pair

        // Card payments need both write access to the i2gCcp feature and an account status that is
        // not invalid; write access alone is not enough.
        val hasAccessToCcp = (i2gMoneySettings.i2gCcp.hasWriteAccess
                && !ccpSettings.accountStatus.isInvalid())
        val hasAccessToBanking = i2gMoneySettings.i2gMoney.hasWriteAccess

        // Order matters because the combined case is checked first: banking true and CCP true
        // gives BOTH, and both false falls through to UNKNOWN.
        return when {
            hasAccessToBanking && hasAccessToCcp -> I2gMoneyAvailability.BOTH
            hasAccessToBanking -> I2gMoneyAvailability.BANKING_ONLY
            hasAccessToCcp -> I2gMoneyAvailability.CARD_PAYMENTS_ONLY
            else -> I2gMoneyAvailability.UNKNOWN
        }
    }
}
