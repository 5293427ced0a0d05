package com.evmemex.payments.i2gmoney.banking.debitcard

import com.evmemex.payments.i2gmoney.banking.data.Limit
import com.evmemex.widget.AdapterItem2
import java.util.Currency

interface DebitCardContract {
    enum class BankDetailsCopy {
        ACCOUNT_NUMBER,
        ROUTING_NUMBER
    }

    enum class DialogConfirmationSource {
        BANK_LINKING,
        AUTO_PAYOUT_ENABLEMENT
    }

    enum class BankLinkingSource {
        TRANSFER_BUTTON,
        AUTO_PAYOUT_TOGGLE,
        BANK_LINK_CARD
    }

    /**
     * Sealed, so a `when` over these effects can be exhaustive and a new effect makes every such
     * `when` fail to compile until it is handled.
     */
    sealed class ViewEffect : com.evmemex.ViewEffect {
        /**
         * Payload-free effects are singletons, so every emission of one is the same, equal
         * instance.
         */
        object ShowLoading : ViewEffect()
        object HideLoading : ViewEffect()

        data class ShowAdapterData(val data: AdapterItem2<DebitCardContract.DebitCardItem>) : ViewEffect()
        /**
         * Throwable does not override equals, so two ShowError effects are equal only when they
         * hold the very same exception object.
         */
        data class ShowError(val error: Throwable) : ViewEffect()

        data class NavigateToStatementDetails(val statementId: String, val statementPeriod: String) : ViewEffect()
        data class ExecutePhoneNumber(val phoneNumber: String) : ViewEffect()

        data class RerenderItems(val items: List<DebitCardItem>) : ViewEffect()

        object NavigateBack : ViewEffect()
        object OfflineSnackbar : ViewEffect()

        object ShowSnackbar : ViewEffect()

        object NavigateToVerifyMicroDeposit : ViewEffect()

        data class NavigateToChatBot(val metaTags: Map<String, String>, val supportType: DebitCardItem.SupportType) : ViewEffect()

        object NavigateToZendesk : ViewEffect()

        object NavigateToFaq : ViewEffect()

        data class NavigateToVerifyPhoneNumber(val phoneNumber: String, val verificationToken: String) : ViewEffect()
        data class NavigateToLearnMore(val uriString: String) : ViewEffect()

        object NavigateToLimits : ViewEffect()

        data class ShowPayoutLimitDialog(
            val limit: Limit,
            val totalLimitAmount: Long,
            val currency: Currency
        ) : ViewEffect()

        data class ShowConfirmationDialog(
            val source: DialogConfirmationSource
        ) : ViewEffect()
        object ShowProhibitedAccountDialog : ViewEffect()

        object OpenManualTransferController : ViewEffect()
        data class ShowPlaidOnboarding(val token: String) : ViewEffect()
    }

    /**
     * CharSequence fields let styled text, not just plain strings, reach the dialog.
     */
    data class DialogContent(
        val title: CharSequence,
        val message: CharSequence,
        val negative: CharSequence,
        val positive: CharSequence
    )
}
