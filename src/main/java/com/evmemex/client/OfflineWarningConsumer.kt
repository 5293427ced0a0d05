/*
 * Ignores the filter it receives and posts a snackbar notification on the bus showing the generic
 * offline incomplete-data warning string.
 */
package com.evmemex.client

import com.evmemex.StringInfo
import com.evmemex.datastore.model.DocumentFiltering
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import io.reactivex.functions.Consumer

object OfflineWarningConsumer : Consumer<DocumentFiltering> {
    override fun accept(value: DocumentFiltering) {
        Bus.Notification.send(Bus.Notification.Event.Snackbar(message = StringInfo(R.string.list_generic_offline_incomplete_data_warning)))
    }
}
