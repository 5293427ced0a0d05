/*
 * Handles a stream error by logging it, then showing a generic error snackbar through the
 * notification bus.
 */
package com.evmemex.settings

import com.evmemex.StringInfo
import com.evmemex.datastore.R
import com.evmemex.rx.Bus

import timber.log.Timber

internal object CompanyProfile2PresenterLogError : ((Throwable) -> Unit) {
    override fun invoke(e: Throwable): Unit {
        Timber.e(e)
        Bus.Notification.send(Bus.Notification.Event.Snackbar(text = StringInfo(R.string.generic_error)))
    }
}
