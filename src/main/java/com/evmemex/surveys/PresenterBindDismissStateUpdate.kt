/*
 * Sets the post-purchase state to DISMISSED only when no state is recorded yet, so an existing
 * state is left unchanged.
 */
package com.evmemex.surveys

import com.evmemex.datastore.model.MutablePostPurchaseInfo
import com.evmemex.datastore.model.PostPurchaseState

object PresenterBindDismissStateUpdate : (MutablePostPurchaseInfo) -> Unit {
    override fun invoke(postPurchaseInfo: MutablePostPurchaseInfo) {
        if (postPurchaseInfo.state == null) {
            postPurchaseInfo.state = PostPurchaseState.DISMISSED
        }
    }
}
