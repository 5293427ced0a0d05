/*
 * Holds the bucket the screen shows, if there is one. EMPTY has no bucket, so both action buttons
 * stay disabled until a non-null bucket arrives.
 */
package com.evmemex.document.nextbestaction.stripedecommission

import com.evmemex.document.nextbestaction.stripedecommission.data.StripeDecommissionBucket

data class NbaStripeDecommissionUiState(
    val decommissionBucket: StripeDecommissionBucket?
) {
    companion object {
        val EMPTY: NbaStripeDecommissionUiState = NbaStripeDecommissionUiState(
            decommissionBucket = null
        )
    }
}
