/*
 * Predicate that is true only for History entries whose type is DUE.
 */
package com.evmemex.js

import com.evmemex.datastore.model.DocumentHistory.History

internal object YakkaIsDueHistory : (History) -> Boolean {
    override fun invoke(history: History): Boolean {
        return history.type == History.Type.DUE
    }
}
