/*
 * Saves the chosen priority string to the post-purchase info in mutable settings, replacing any
 * earlier answer.
 */
package com.evmemex.surveys

import com.evmemex.datastore.model.MutableSettings

internal class SetPriority(private val priority: String) : (MutableSettings) -> Unit {
    override fun invoke(settings: MutableSettings) {
        settings.content.postPurchaseInfo.priority = priority
    }
}
