/*
 * Shows and hides a single indeterminate, non-cancelable progress dialog, running both through
 * Ui.execute. Any earlier dialog is dismissed before a new one is shown, so loadingDialog tracks
 * at most one.
 */
package com.evmemex.uipattern

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import com.evmemex.LoadingViewModel
import com.evmemex.Ui
import timber.log.Timber

class SimpleLoadingViewModel(private val context: Context) : LoadingViewModel {

    private var loadingDialog: Dialog? = null

    override fun showLoading(message: CharSequence) {
        Ui.execute {
            dismissIfShowing()

            ProgressDialog(context)
                .apply {
                    setMessage(message)
                    isIndeterminate = true
                    // Back presses and outside touches cannot close it; it is removed only by
                    // hideLoading or by a later showLoading.
                    setCancelable(false)
                }
                .apply {
                    show()
                }.also {
                    loadingDialog = it
                }
        }
    }

    override fun hideLoading() {
        Ui.execute {
            dismissIfShowing()
            loadingDialog = null
        }
    }

    private fun dismissIfShowing() {
        // A null dialog counts as not showing, so repeated hideLoading calls return here without
        // dismissing.
        val hasDialog = loadingDialog?.isShowing ?: false
        if (!hasDialog) return

        try {
            // A dismiss whose window token is no longer valid is logged instead of rethrown, and
            // hideLoading still clears the reference afterwards.
            loadingDialog?.dismiss()
        } catch (e: IllegalArgumentException) {
            // Thrown when dismissing a loading dialog without a correct window token
            Timber.e(
                e,
                "Trying to dismiss a loading dialog without a correct windows token - probably the app has been put in the background"
            )
        }
    }
}
