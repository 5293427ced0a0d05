/*
 * Identifies which money banner an event came from by writing the banner's tracking value under
 * the generic identifier key.
 */
package com.evmemex.tracking

import com.evmemex.tracking.InputIdentifier.I2gMoneyBanner

internal class I2gMoneyBannerMapping(
    private val identifier: I2gMoneyBanner
): (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties["identifier"] = identifier.trackingValue
    }

}
