/*
 * Outcomes emitted by SendPreviewEmailAgent.execute; NoAccess carries the upsell deep link and
 * Error carries the failure from the preview request.
 */
package com.evmemex.document.workflow

import com.evmemex.deeplink.DeepLink

sealed class SendPreviewEmailResult {
    data class NoAccess(val deepLink: DeepLink) : SendPreviewEmailResult()
    data class Error(val throwable: Throwable) : SendPreviewEmailResult()
    object Loading : SendPreviewEmailResult()
    object Success : SendPreviewEmailResult()
    object NoInternet : SendPreviewEmailResult()
}
