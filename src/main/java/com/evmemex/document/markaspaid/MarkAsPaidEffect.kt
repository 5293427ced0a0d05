/*
 * Lists the one-off outputs the mark-as-paid logic hands to the view: navigation, loading, error
 * and no-internet signals, preview-email results, and a full view state to render again. Because
 * the class is sealed, every kind of effect is declared here.
 */
package com.evmemex.document.markaspaid

import com.evmemex.ViewEffect
import com.evmemex.deeplink.DeepLink
import com.evmemex.document.workflow.SendPreviewEmailResult

sealed class MarkAsPaidEffect : ViewEffect {

    object PreviewEmailSent : MarkAsPaidEffect()

    object ContinueExit : MarkAsPaidEffect()

    object ShowNoInternet : MarkAsPaidEffect()

    data class ShowLoading(val message: CharSequence) : MarkAsPaidEffect()

    object HideLoading : MarkAsPaidEffect()

    data class ShowError(val throwable: Throwable) : MarkAsPaidEffect()

    data class RenderDeepLink(val deepLink: DeepLink) : MarkAsPaidEffect()

    data class PreviewEmail(val result: SendPreviewEmailResult) : MarkAsPaidEffect()

    data class ReRenderViewState(val viewState: MarkAsPaidState) : MarkAsPaidEffect()
}
