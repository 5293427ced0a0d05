/*
 * Declares the message types for one screen: a ViewState of five optional display values,
 * ViewEffects that navigate or run a deep link, and Commands naming requests such as loading
 * canvas data, purchasing or observing the page's call to action.
 */
package com.evmemex.onboarding.optouttrialnative

class OptOutTrialNativeContract {

    data class ViewState(
        val title: CharSequence?
    , val subtitle: CharSequence?
    , val primaryButtonText: CharSequence?
    , val primaryButtonAction: String?
    , val ctaInfo: CharSequence?
    ) : com.evmemex.ViewState

    sealed class ViewEffect : com.evmemex.ViewEffect {
        object GoToMainScreen : ViewEffect()
        object GoToOnboarding : ViewEffect()
        data class ExecutePurchaseCtaDeepLinkAction(
            val purchaseIntentDeepLink: String
        ) : ViewEffect()
    }

    sealed class Command : com.evmemex.Command {
        object GetCanvasData : Command()
        /**
         * Has the same five fields as ViewState, with matching names and types.
         */
        data class UpdateViewState(
            val title: CharSequence?
            , val subtitle: CharSequence?
            , val primaryButtonText: CharSequence?
            , val primaryButtonAction: String?
            , val ctaInfo: CharSequence?
        ) : Command()
        /**
         * Unlike the nullable action in ViewState and UpdateViewState, the action here must be
         * non-null.
         */
        data class ExecutePurchase(val primaryButtonAction: String) : Command()
        data class ObservePageCta(val isOnboarding: Boolean) : Command()
        object PurchaseCtaTapped : Command()
    }
}
