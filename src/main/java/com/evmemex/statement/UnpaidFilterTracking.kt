/*
 * Adds the client statement filter screen name to a tracking extra-data map under the screen-name
 * key, overwriting any value already there.
 */
package com.evmemex.statement

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName

internal object UnpaidFilterTracking : Function1<MutableMap<String, Any>, Unit> {
    override fun invoke(map: MutableMap<String, Any>) {
        map[InputIdentifier.ExtraData.SCREEN_NAME.trackingValue] = ScreenName.CLIENT_STATEMENT_FILTER.trackingValue
    }
}
