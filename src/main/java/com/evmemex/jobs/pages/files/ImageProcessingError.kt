/*
 * Error handler for image import that logs the throwable through Timber and then posts a toast on
 * the notification bus, built from the attachment_import_failed string resource.
 */
package com.evmemex.jobs.pages.files

import com.evmemex.StringInfo
import com.evmemex.jobs.R
import com.evmemex.rx.Bus

import timber.log.Timber

private object ImageProcessingError : (Throwable) -> Unit {

    override operator fun invoke(throwable: Throwable) {
        Timber.e(throwable)
        Bus.Notification.send(
            event = Bus.Notification.Event.Toast(
                text = StringInfo(R.string.attachment_import_failed)
            )
        )
    }
}
