/*
 * Defines the state, inputs and outputs of a screen showing bank account, payment method and
 * instant payout settings. ViewState keeps the latest availability, banking, card payment, instant
 * payout and bank details data, and its items getter rebuilds the whole row list from them on each
 * read. Command values carry user actions, observation requests and data updates into the screen's
 * logic, while ViewEffect values carry one-off output such as navigation, dialogs, loading and
 * errors. UnlinkReason bundles the strings for each unlink confirmation dialog, and
 * ProhibitedAccountSourceEvent records which action led to a prohibited account check.
 */
package com.evmemex.payments.i2gmoney.details

import androidx.annotation.StringRes
import com.evmemex.invoice2goplus.R
import com.evmemex.datastore.model.KnownCanvas
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.banklinking.data.BankLinkingTriggerReason
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability
import com.evmemex.payments.i2gmoney.data.InstantPayoutConfigSettings
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyExternalBankDetails
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyOtpInitiation
import com.evmemex.widget.AdapterItem2

object I2gMoneyDetailsContract {

    /**
     * With every default, banking and instant payout data are null, so items holds at most the
     * payment method section header, depending on what the UNKNOWN availability reports.
     * bankDetails is private and is read only through items.
     */
    data class ViewState(
        val availability: I2gMoneyAvailability = I2gMoneyAvailability.UNKNOWN,
        val i2gMoneyBanking: I2gMoneyBankingData? = null,
        val i2gMoneyCcp: I2gCcpSettings? = null,
        val instantPayoutConfigSettings: InstantPayoutConfigSettings? = null,
        private val bankDetails: I2gMoneyExternalBankDetails? = null,
        val plaidCustomerToken: String = ""
    ) : com.evmemex.ViewState {

        /**
         * Computed on every access, not cached. Rows always come in this order: bank account
         * block, payment method header, banking toggle and footer, card payment toggle and two
         * footers, then the instant payout block.
         */
        val items: List<I2gMoneyDetailsItem>
            get() = mutableListOf<I2gMoneyDetailsItem>().apply {
                // Built before knowing whether bank details exist, but it is only used when
                // bankDetails equals NO_BANK_DETAILS.
                val unlinkedBankCell = if (isPendingMicroDeposit) {
                    I2gMoneyDetailsItem.UnlinkedCell.forPendingMicroDeposit()
                } else {
                    I2gMoneyDetailsItem.UnlinkedCell.forExternalBank()
                }
                // A null bankDetails leaves out the whole bank account block. The NO_BANK_DETAILS
                // value still shows the block, with the unlinked cell in place of the linked one.
                // Both branches end with the same external bank footer.
                bankDetails?.let { bankData ->
                    add(I2gMoneyDetailsItem.Section.forBankAccount())
                    val bankItems = if (bankData != I2gMoneyExternalBankDetails.NO_BANK_DETAILS) {
                        listOf(
                            I2gMoneyDetailsItem.LinkedCell.forExternalBank(bankData),
                            I2gMoneyDetailsItem.LinkFooter.forExternalBank()
                        )
                    } else {
                        listOf(
                            unlinkedBankCell,
                            I2gMoneyDetailsItem.LinkFooter.forExternalBank()
                        )
                    }
                    addAll(bankItems)
                }
                // The header depends only on availability. If banking is available but its data is
                // null or not approved, the header appears with no toggle under it.
                if (availability.isBankingAvailable() || availability.isCcpAvailable()) {
                    add(I2gMoneyDetailsItem.Section.forPaymentMethod())
                }
                if (availability.isBankingAvailable()) {
                    i2gMoneyBanking?.let {
                        if (it.isApproved()) {
                            add(I2gMoneyDetailsItem.ToggleCell.forBanking(it))
                            add(I2gMoneyDetailsItem.Footer.forBanking(it))
                        }
                    }
                }
                // Banking data must be present as well, because the card payment toggle is built
                // from both settings objects. Since i2gMoneyBanking is a val, the null check
                // smart-casts it for forCcp.
                if (availability.isCcpAvailable() && i2gMoneyBanking != null) {
                    i2gMoneyCcp?.let {
                        if (it.applicationStatus.isApproved()) {
                            add(I2gMoneyDetailsItem.ToggleCell.forCcp(it, i2gMoneyBanking))
                            add(I2gMoneyDetailsItem.LinkFooter.forCcp())
                            add(I2gMoneyDetailsItem.LinkFooter.forCcpChargeACardTermsAndConditions())
                        }
                    }
                }
                // apply makes the settings the receiver, so isFeatureEnabled and
                // isWarningBannerVisible are read from it. The banner is placed between the
                // section header and the toggle, and only when the feature is enabled.
                instantPayoutConfigSettings?.apply {
                    if (isFeatureEnabled) {
                        add(I2gMoneyDetailsItem.Section.forInstantPayout())
                        if (isWarningBannerVisible) {
                            add(I2gMoneyDetailsItem.BannerCell.forInstantPayout())
                        }
                        add(I2gMoneyDetailsItem.ToggleCell.forInstantPayout(this))
                        add(I2gMoneyDetailsItem.LinkFooter.forInstantPayout())
                    }
                }
            }

        /**
         * False whenever either the banking or the card payment data is null, even if the other
         * reports a pending micro deposit. For example, banking pending with null card payment
         * data gives false. With both present, either one being pending gives true.
         */
        val isPendingMicroDeposit: Boolean
            get() = i2gMoneyBanking?.let { bankingData ->
                i2gMoneyCcp?.let { ccpData ->
                    bankingData.isPendingMicroDeposit() || ccpData.bankAccountLinkStatus.isPendingMicroDeposit()
                }
            } ?: false
    }

    /**
     * Inputs handled by the screen's logic: user clicks, requests to observe or check data, and
     * Update commands that deliver new data to store in ViewState.
     */
    sealed class Command : com.evmemex.Command {

        /**
         * The grouping objects are not commands themselves. They only namespace the nested
         * commands, as in Command.Availability.Check.
         */
        object Availability {
            object Check : Command()
            data class Update(val availability: I2gMoneyAvailability) : Command()
        }

        object I2gMoneyBanking {
            object Observe : Command()
            data class Update(val i2gBankingData: I2gMoneyBankingData) : Command()
        }

        object I2gMoneyCcp {
            object Observe : Command()
            data class Update(val i2gCardPaymentsSettings: I2gCcpSettings) : Command()
            /**
             * Equality, hashing and toString use only value, so two instances with the same value
             * compare equal, much like a one-property data class. value can only be assigned
             * inside the class.
             */
            class ForceCcpState protected constructor() : Command() {
                var value: Boolean = false
                    private set

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is ForceCcpState) return false
                    return value == other.value
                }

                override fun hashCode(): Int = if (value) 1 else 0

                override fun toString(): String = "ForceCcpState(value=$value)"
            }
        }

        object InstantPayout {
            object Observe : Command()
            data class Update(val instantPayoutConfigSettings: InstantPayoutConfigSettings) : Command()
        }

        object ExternalBankDetails {
            object Observe : Command()
            object Sync : Command()
            data class Update(val bankDetails: I2gMoneyExternalBankDetails) : Command()
        }

        object UnlinkBankAccountClicked : Command()
        object UnlinkBankAccountConfirmed : Command()
        object LinkBankClicked : Command()
        object BankingInfoClicked : Command()
        object ExternalBankFooterLinkClicked : Command()

        object CcpInfoClicked : Command()
        object CcpFooterLinkClicked : Command()
        object CcpChargeACardFooterLinkClicked : Command()

        object InstantPayoutFooterLinkClicked : Command()
        object InstantPayoutBannerLinkClicked : Command()

        /**
         * Carries adapter data into the logic. ShowAdapterData holds the same payload type for
         * output to the view.
         */
        data class UpdateAdapterData(
            val data: AdapterItem2<I2gMoneyDetailsItem>
        ) : Command()

        /**
         * isMicroDepositFlow tells whether the Plaid result came from the micro-deposit path
         * rather than a direct link.
         */
        data class TriggerPlaidResult(
            val plaidPublicToken: String,
            val plaidAccountId: String,
            val isMicroDepositFlow: Boolean
        ) : Command()

        data class LinkBankExit(
            val exitReason: String
        ) : Command()

        data class SavePlaidCustomerToken(
            val token: String
        ) : Command()

        data class OpenPhoneVerification(val otpInitiation: I2gMoneyOtpInitiation) : Command()

        data class OpenPlaidOnboarding(val token: String) : Command()

        /**
         * Each of the three Trigger toggle commands has a matching toggle case in
         * ProhibitedAccountSourceEvent, carrying the same requested Boolean.
         */
        data class TriggerBankingToggle(
            val value: Boolean
        ) : Command()

        data class TriggerCcpToggle(
            val value: Boolean
        ) : Command()

        data class TriggerInstantPayoutToggle(
            val value: Boolean
        ) : Command()

        data class UpdateInstantPayout(
            val value: Boolean
        ) : Command()

        /**
         * A command that carries no data or action.
         */
        object NoOp : Command()

        object SupportButtonClicked : Command()

        /**
         * source records which toggle or bank-linking action started the check, together with its
         * requested value where there is one.
         */
        data class PaymentProhibitedAccountCheck(
            val source: ProhibitedAccountSourceEvent
        ) : Command()
    }

    /**
     * One-off outputs for the view to act on once, unlike ViewState, which describes what is
     * currently shown.
     */
    sealed class ViewEffect : com.evmemex.ViewEffect {

        data class ShowAdapterData(
            val data: AdapterItem2<I2gMoneyDetailsItem>
        ) : ViewEffect()

        /**
         * isRtpEligible is nullable, so besides true and false it can also be left unknown.
         */
        data class ShowUnlinkConfirmationDialog(
            val unlinkReason: UnlinkReason,
            val isRtpEligible: Boolean?
        ) : ViewEffect()

        data class NavigateToVerifyPhoneNumber(val otpInitiation: I2gMoneyOtpInitiation) : ViewEffect()

        data class NavigateToPlaidOnboarding(val token: String) : ViewEffect()

        data class OpenDeeplink(val link: String) : ViewEffect()
        /**
         * Equality and toString depend only on canvas, which can be assigned only inside the class
         * and starts as null.
         */
        class NavigateToLearnMoreCanvas protected constructor() : ViewEffect() {
            var canvas: KnownCanvas? = null
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NavigateToLearnMoreCanvas) return false
                return canvas == other.canvas
            }

            override fun hashCode(): Int = canvas!!.hashCode()

            override fun toString(): String = "NavigateToLearnMoreCanvas(canvas=$canvas)"
        }

        /**
         * Carries a ready-made row list, such as the items computed by ViewState.
         */
        data class RerenderItems(val items: List<I2gMoneyDetailsItem>) : ViewEffect()
        data class ShowError(val error: Throwable) : ViewEffect()

        object OfflineSnackbar : ViewEffect()
        object ShowLoading : ViewEffect()
        object HideLoading : ViewEffect()

        data class NavigateToAdaChat(val metaFields: Map<String, String>) : ViewEffect()
        object NavigateToZendesk : ViewEffect()
        object NavigateToLimits : ViewEffect()

        object ShowProhibitedAccountDialog : ViewEffect()
        data class NavigateToBankLinkingCanvas(val reason: BankLinkingTriggerReason) : ViewEffect()
        object NavigateToVerifyMicroDeposit : ViewEffect()
        object NavigateToChargeACardTerms : ViewEffect()
    }

    /**
     * Each reason supplies string resource IDs for a dialog's title, message and two buttons. All
     * four reasons share the same positive option and cancel buttons, and differ only in title and
     * message.
     */
    sealed class UnlinkReason(
        @StringRes val titleId: Int,
        @StringRes val messageId: Int,
        @StringRes val positiveButtonId: Int,
        @StringRes val negativeButtonId: Int
    ) {
        object Others : UnlinkReason(
            titleId = R.string.evmemex_money_unlink_dialog_title,
            messageId = R.string.evmemex_money_unlink_dialog_message,
            positiveButtonId = R.string.evmemex_money_unlink_dialog_positive_option,
            negativeButtonId = R.string.cancel
        )

        object Ccp : UnlinkReason(
            titleId = R.string.evmemex_money_unlink_dialog_non_mandatory_bank_linking_title,
            messageId = R.string.evmemex_money_unlink_dialog_non_mandatory_bank_linking_message,
            positiveButtonId = R.string.evmemex_money_unlink_dialog_positive_option,
            negativeButtonId = R.string.cancel
        )

        object InstantPayout : UnlinkReason(
            titleId = R.string.instant_payout_setting_unlink_title,
            messageId = R.string.instant_payout_setting_unlink_message,
            positiveButtonId = R.string.evmemex_money_unlink_dialog_positive_option,
            negativeButtonId = R.string.cancel
        )

        object InstantPayoutEnablement : UnlinkReason(
            titleId = R.string.instant_payout_home_rtp_ineligible_dialog_title,
            messageId = R.string.instant_payout_home_rtp_ineligible_dialog_description,
            positiveButtonId = R.string.evmemex_money_unlink_dialog_positive_option,
            negativeButtonId = R.string.cancel
        )
    }

    /**
     * Identifies the action that triggered a prohibited account check. The three toggle cases keep
     * the requested value, and BankLinking carries none.
     */
    sealed class ProhibitedAccountSourceEvent {
        data class CcpToggle(val value: Boolean) : ProhibitedAccountSourceEvent()
        data class InstantPayoutToggle(val value: Boolean) : ProhibitedAccountSourceEvent()
        data class BankingToggle(val value: Boolean) : ProhibitedAccountSourceEvent()
        object BankLinking : ProhibitedAccountSourceEvent()
    }
}
