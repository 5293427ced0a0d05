package com.evmemex.settings.tax1099k

import com.evmemex.compose.utils.showOfflineError

/**
 * Shows the offline error, handing it a callback that runs [onGoneToPdf].
 */
internal fun showOfflineErrorEffect(
    onGoneToPdf: () -> Unit,
) {
    // Wraps onGoneToPdf so the offline error receives a plain () -> Unit action.
    showOfflineError(OfflineErrorOnGoneToPdfAction(onGoneToPdf))
}
