/*
 * Models a PayPal settings screen as one immutable state plus the commands it accepts and the
 * one-shot effects it emits. ViewState keeps the settings, the loaded transactions, a first-load
 * flag and a next-page URL, and computes everything the UI reads from them: a readiness check, the
 * list rows, empty-state data and footer data. Commands are grouped by trigger: user actions, the
 * settings observe/display pair, and the transaction initial fetch, next fetch and result.
 * ViewEffects carry navigation, dialogs, snackbars, loading toggles and re-render requests back to
 * the view.
 */
package com.evmemex.payments.paypal.pages.settings

import com.evmemex.Locales
import com.evmemex.formatLongAbbr
import com.evmemex.formatShort
import com.evmemex.datastore.model.DocumentType
import com.evmemex.payments.paypal.common.data.PayPalSettings
import com.evmemex.rebar.ui.widgets.payments.LinkFooterData
import com.evmemex.rebar.ui.widgets.payments.paypal.PayPalEmptyStateData
import com.evmemex.widget.AdapterItem2

object PayPalSettingsContract {
    data class ViewState(
        val paypalSettings: PayPalSettings? = null,
        val transactions: List<PayPalTransaction> = listOf(),
        val isInitialFetch: Boolean = true,
        val nextPageUrl: String? = null
    ) : com.evmemex.ViewState {

        /**
         * If there is a new account that completed onboarding,
         * then we should wait for the transactions to be loaded as well before displaying anything on the UI.
         */
        val isReadyToRender: Boolean
            get() {
                val settings = paypalSettings ?: return false
                // Null settings are never ready. A COMPLETED account with isInitialFetch still
                // true yields false; any other status renders at once.
                return settings.status != PayPalSettings.OnboardingStatus.COMPLETED || !isInitialFetch
            }

        val items: List<PayPalSettingsItem>
            get() {

                val result = mutableListOf<PayPalSettingsItem>()
                val settings = paypalSettings

                // Rows are built only for COMPLETED accounts; with any other status, or null
                // settings, the list is empty.
                if (settings != null && settings.status == PayPalSettings.OnboardingStatus.COMPLETED) {
                    result += PayPalSettingsItem.Toggle.of(paypalSettings)
                    result += PayPalSettingsItem.Footer.forFeeInfo()

                    // Headers are only added when the formatLongAbbr key changes from the previous
                    // transaction, so grouping relies on same-key transactions being adjacent:
                    // keys A, A, B, A produce headers A, B, A.
                    var currentSectionHeader: String? = null
                    transactions.forEach { transaction ->
                        val newSectionHeader = transaction.createdTime.formatLongAbbr(Locales.app)
                        if (newSectionHeader != currentSectionHeader) {
                            currentSectionHeader = newSectionHeader
                            // The grouping key and the visible label differ: the key comes from
                            // formatLongAbbr, while the header text comes from formatShort.
                            val localizedHeader = transaction.createdTime.formatShort(Locales.app)
                            result += PayPalSettingsItem.Section.of(localizedHeader)
                        }

                        result += PayPalSettingsItem.Transaction.of(transaction)
                    }
                }

                return result
            }

        val emptyInfo: PayPalEmptyStateData?
            get() {
                val settings = paypalSettings ?: return null
                // PayPalEmptyState.from decides from the settings and whether any transactions are
                // loaded; its null result hides the empty state.
                val emptyStateData = PayPalEmptyState.from(settings, transactions.isEmpty())
                    ?: return null

                return PayPalEmptyStateData(
                    emptyStateData.image,
                    emptyStateData.title,
                    emptyStateData.description,
                    emptyStateData.buttonText
                )
            }

        val footerData: LinkFooterData?
            get() {
                val settings = paypalSettings ?: return null
                // Null here, or null settings, means no footer is shown.
                val footerData = PayPalLinkFooterState.from(settings) ?: return null

                return LinkFooterData(
                    footerData.title,
                    footerData.description,
                    footerData.link
                )
            }
    }

    sealed class Command : com.evmemex.Command {
        object MenuClicked : Command()
        data class ToggleChanged(val isChecked: Boolean) : Command()
        object FeeInfoClicked : Command()
        data class TransactionClicked(val id: String) : Command()
        object EmptyStateActionClicked : Command()
        object UnlinkClicked : Command()
        data class ViewClient(val clientId: String) : Command()

        /**
         * Carries the transaction's own document type, whereas NavigateToDocumentActions takes a
         * DocumentType, so the two are not interchangeable.
         */
        data class ViewDocument(
            val docId: String,
            val docType: PayPalTransaction.Document.TransactionDocType
        ) : Command()

        object UnlinkAccount : Command()

        object PayPalSettingsData {
            object Observe : Command()
            data class Display(val paypalSettings: PayPalSettings) : Command()
        }

        object PayPalTransactionsData {
            object InitialFetch : Command()
            object NextFetch : Command()
            /**
             * Delivers one page of transactions together with the URL for the following page.
             */
            data class Result(
                val transactions: List<PayPalTransaction>,
                val nextUrl: String?
            ) : Command()
        }

        object FooterLinkClicked : Command()
        /**
         * Wraps the same AdapterItem2 type that RenderViewHolder carries to the view.
         */
        data class UpdateBindingAdapter(val data: AdapterItem2<PayPalSettingsItem>) : Command()
    }

    sealed class ViewEffect : com.evmemex.ViewEffect {
        data class NavigateToDocumentActions(val docId: String, val docType: DocumentType) : ViewEffect()
        data class NavigateToPayPalOnboarding(val url: String) : ViewEffect()
        data class ErrorSnackbar(val error: Throwable) : ViewEffect()
        data class ShowAccountBottomSheet(val paypalSettings: PayPalSettings) : ViewEffect()
        data class ShowConfirmationDialog(val paypalSettings: PayPalSettings) : ViewEffect()
        data class RenderViewHolder(val data: AdapterItem2<PayPalSettingsItem>) : ViewEffect()
        object ShowLoading : ViewEffect()
        object HideLoading : ViewEffect()
        /**
         * Holds a full list of rows, as produced by ViewState.items.
         */
        data class RerenderItems(val items: List<PayPalSettingsItem>) : ViewEffect()

        data class ShowTransactionDialog(
            val clientId: String,
            val docId: String,
            val docType: PayPalTransaction.Document.TransactionDocType
        ) : ViewEffect()

        data class NavigateToClientProfile(val clientId: String) : ViewEffect()
        data class OpenDeepLink(val link: String) : ViewEffect()
        object OfflineSnackbar : ViewEffect()
        object ContinueExit : ViewEffect()
    }
}
