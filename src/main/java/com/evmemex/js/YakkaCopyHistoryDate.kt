/*
 * Returns history.copy, passing the input's own date, so the date stays unchanged.
 */
package com.evmemex.js

import com.evmemex.datastore.model.DocumentHistory.History

internal object YakkaCopyHistoryDate : (History) -> History {
    override fun invoke(history: History): History {
        return history.copy(date = history.date)
    }
}
