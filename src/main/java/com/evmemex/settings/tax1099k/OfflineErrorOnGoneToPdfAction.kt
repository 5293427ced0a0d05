/*
 * Function object handed to showOfflineError; invoking it runs the wrapped callback.
 */
package com.evmemex.settings.tax1099k

internal class OfflineErrorOnGoneToPdfAction(
    private val onGoneToPdf: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        onGoneToPdf()
    }
}
