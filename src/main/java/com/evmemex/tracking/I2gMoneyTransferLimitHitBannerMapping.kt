/*
 * Records which transfer-limit banner produced an event by writing its tracking value under the
 * identifier key, overwriting any earlier identifier entry.
 */
package com.evmemex.tracking

import com.evmemex.tracking.InputIdentifier.I2gMoneyTransferLimitHitBanner

internal class I2gMoneyTransferLimitHitBannerMapping(
    private val identifier: I2gMoneyTransferLimitHitBanner
): (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties["identifier"] = identifier.trackingValue
    }

}
