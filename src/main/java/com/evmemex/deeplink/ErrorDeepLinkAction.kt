/*
 * Action that reports a failed deep link through the notification bus, as a toast or, when asked,
 * a snackbar, then logs the optional exception.
 */
package com.evmemex.deeplink

import com.evmemex.StringInfo
import com.evmemex.common.R
import com.evmemex.rx.Bus
import io.reactivex.Completable
import timber.log.Timber

class ErrorDeepLinkAction(
        message: CharSequence? = null,
        val exception: Exception? = null,
        private val useSnackBar: Boolean = false) : DeepLinkAction {

        /**
         * With no message, the generic resolution-failure string resource is shown.
         */
        private val errorMessage: CharSequence =
                message ?: StringInfo(R.string.deeplink_resolution_failure)

        override fun execute() {
                Bus.Notification.send(if (useSnackBar) {
                        Bus.Notification.Event.Snackbar(message = errorMessage)
                } else {
                        Bus.Notification.Event.Toast(text = errorMessage)
                })
                exception?.let {
                        Timber.e(it)
                }
        }
}
