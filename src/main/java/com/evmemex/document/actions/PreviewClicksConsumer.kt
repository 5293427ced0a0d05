/*
 * Consumer for pager item and click pairs that only reads the click value.
 */
package com.evmemex.document.actions

import kotlin.Pair
import kotlin.Unit

object PreviewClicksConsumer : (Pair<PagerItem, Unit>) -> Unit {

    override fun invoke(ev: Pair<PagerItem, Unit>) {
        ev.second

    }

}
