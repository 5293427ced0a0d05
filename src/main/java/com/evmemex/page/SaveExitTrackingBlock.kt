/*
 * Puts the presenter's current cached field value into a tracking map under the query-term key.
 */
package com.evmemex.page

import com.evmemex.tracking.InputIdentifier

internal class SaveExitTrackingBlock(
    private val presenter: AddressField.Presenter
) : (MutableMap<String, Any>) -> Unit {

    override fun invoke(map: MutableMap<String, Any>) {
        map[InputIdentifier.ExtraData.QUERY_TERM.trackingValue] = presenter.valueCache.value
    }
}
