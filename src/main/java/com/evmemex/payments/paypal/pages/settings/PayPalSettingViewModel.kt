/*
 * Wires the PayPal settings page to its controller. UI events from the list adapter, the menu, the
 * empty screen, the footer and three dialog view models are mapped into one stream of contract
 * commands. View states and one-off view effects are drawn back onto the binding. List, paging,
 * error, loading and dialog behaviour are delegated to the adapter and to simple implementations
 * built from the controller's activity.
 */
package com.evmemex.payments.paypal.pages.settings

import android.view.View
import com.evmemex.AdapterViewModel2
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel2
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.deeplink.DeepLink
import com.evmemex.payments.paypal.R
import com.evmemex.payments.paypal.common.PayPalNavigator
import com.evmemex.payments.paypal.databinding.PagePaypalSettingsBinding
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.InfiniteScrollViewModel
import com.evmemex.uipattern.SimpleErrorViewModel2
import com.evmemex.uipattern.SimpleLoadingViewModel
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Every delegate built from controller.activity!! throws NullPointerException during construction
 * if the controller has no activity yet, so this must be created while an activity is attached.
 */
internal class PayPalSettingViewModel(
    private val controller: PayPalSettingsController,
    private val binding: PagePaypalSettingsBinding,
    private val adapter: PayPalSettingsAdapter = PayPalSettingsAdapter(),
    private val navigator: PayPalNavigator = PayPalNavigator()
) : ViewModel,
    AdapterViewModel2<PayPalSettingsItem> by adapter.adapterViewModel,
    InfiniteScrollViewModel by adapter.infiniteScrollViewModel,
    ErrorViewModel2 by SimpleErrorViewModel2.INSTANCE,
    LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
    PayPalSettingsDialogs.PayPalSettingTransactionDialogViewModel by SimplePayPalTransactionDialogViewModel(
        controller.activity!!
    ),
    PayPalSettingsDialogs.PayPalSettingAccountDialogViewModel by SimplePayPalSettingAccountDialogViewModel(
        controller.activity!!
    ),
    PayPalSettingsDialogs.PayPalSettingConfirmationDialogViewModel by SimplePayPalSettingConfirmationDialogViewModel(
        controller.activity!!
    ) {

    init {
        // Kotlin runs initialisers in declaration order, so the adapter is attached to the list
        // before the commands property below reads the adapter's streams.
        adapter.attach(controller, binding.list)
    }

    /**
     * Merges all event sources so that each emission becomes one command, and an error from any
     * source ends the whole stream. Next-page requests pass throttleFirst, so within each 500 ms
     * window only the first one counts; requests at 0, 200 and 600 ms yield fetches at 0 and 600.
     * FeeInfoClicked can come from the adapter row and from the account dialog.
     */
    override val commands: Observable<PayPalSettingsContract.Command> = Observable.mergeArray(
        viewHolders
            .map { PayPalSettingsContract.Command.UpdateBindingAdapter(it) },
        nextPageRequest
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .map { PayPalSettingsContract.Command.PayPalTransactionsData.NextFetch },
        controller.menuItemClicks(R.id.menu_open)
            .map { PayPalSettingsContract.Command.MenuClicked },
        adapter.toggleChanged()
            .map { PayPalSettingsContract.Command.ToggleChanged(it) },
        adapter.feeInfoClicked()
            .map { PayPalSettingsContract.Command.FeeInfoClicked },
        adapter.transactionClicked()
            .map { PayPalSettingsContract.Command.TransactionClicked(it.id) },
        binding.emptyScreen.actionClicks()
            .map { PayPalSettingsContract.Command.EmptyStateActionClicked },
        binding.footer.linkClicks()
            .map { PayPalSettingsContract.Command.FooterLinkClicked },
        viewClientClicked
            .map { PayPalSettingsContract.Command.ViewClient(it) },
        viewDocumentClicked
            .map {
                // The dialog emits a pair, whose first and second values become the two
                // ViewDocument arguments in that order.
                PayPalSettingsContract.Command.ViewDocument(
                    it.first,
                    it.second
                )
            },
        unlinkClicked
            .map { PayPalSettingsContract.Command.UnlinkClicked },
        feeInfoClicked
            .map { PayPalSettingsContract.Command.FeeInfoClicked },
        unlinkConfirmed
            .map { PayPalSettingsContract.Command.UnlinkAccount }
    )

    override val renderViewState: Consumer<PayPalSettingsContract.ViewState> = RxUi.ui { viewState ->
        if (viewState.isReadyToRender) {
            // Replaces the adapter's items with the state's list on every ready state.
            adapter.updateData(viewState.items)
            val emptyInfo = viewState.emptyInfo
            with(binding.emptyScreen) {
                // A null emptyInfo hides the empty screen and leaves its old content unbound,
                // while a non-null one shows it and binds the new data.
                visibility = if (emptyInfo != null) View.VISIBLE else View.GONE
                emptyInfo?.let { onData(it) }
            }
            val footerData = viewState.footerData
            with(binding.footer) {
                visibility = if (footerData != null) View.VISIBLE else View.GONE
            }
            // The divider is shown and hidden together with the footer, so it never appears
            // without one.
            with(binding.footerDivider) {
                visibility = when {
                    footerData == null -> View.GONE
                    else -> View.VISIBLE
                }
            }
            // Footer data is bound only when present; when it is null the footer is hidden above
            // and keeps its previous content.
            footerData?.let { binding.footer.onData(it) }
        }
    }

    /**
     * Handles each effect kind with a single UI action. Routing goes through the navigator or a
     * deep link, dialogs go through the delegated dialog view models, and loading and snackbars go
     * through the delegated loading and error view models.
     */
    override val renderViewEffect: Consumer<PayPalSettingsContract.ViewEffect> = RxUi.ui { viewEffect ->
        when (viewEffect) {
            is PayPalSettingsContract.ViewEffect.RenderViewHolder ->
                adapter.adapterViewModel.renderViewHolder(viewEffect.data)
            is PayPalSettingsContract.ViewEffect.ShowAccountBottomSheet ->
                showAccountDetailDialog(viewEffect.paypalSettings)
            is PayPalSettingsContract.ViewEffect.ShowConfirmationDialog ->
                showUnlinkConfirmationDialog(viewEffect.paypalSettings)
            is PayPalSettingsContract.ViewEffect.OpenDeepLink ->
                DeepLink(viewEffect.link).executeAction()
            is PayPalSettingsContract.ViewEffect.NavigateToClientProfile ->
                navigator.navigateToClientProfile(viewEffect.clientId)
            is PayPalSettingsContract.ViewEffect.NavigateToPayPalOnboarding ->
                navigator.navigateToPayPalOnboarding(viewEffect.url)
            is PayPalSettingsContract.ViewEffect.ShowTransactionDialog ->
                showTransactionDialog(viewEffect.clientId, viewEffect.docId, viewEffect.docType)
            is PayPalSettingsContract.ViewEffect.NavigateToDocumentActions ->
                navigator.navigateToDocumentActions(viewEffect.docId, viewEffect.docType)
            is PayPalSettingsContract.ViewEffect.OfflineSnackbar -> {
                // Loading is hidden before any snackbar or exit, so a spinner started by
                // ShowLoading does not stay on screen after the operation ends.
                hideLoading()
                offlineErrorUi(
                    StringInfo(R.string.offline_state_snackbar_title)
                        to StringInfo(R.string.offline_state_snackbar_generic_message)
                )
            }
            is PayPalSettingsContract.ViewEffect.ErrorSnackbar -> {
                hideLoading()
                errorUi(viewEffect.error)
            }
            is PayPalSettingsContract.ViewEffect.ContinueExit -> {
                hideLoading()
                // Back navigation runs only after the loading indicator has been hidden.
                controller.handleBack()
            }
            is PayPalSettingsContract.ViewEffect.ShowLoading -> showLoading()
            is PayPalSettingsContract.ViewEffect.HideLoading -> hideLoading()
            is PayPalSettingsContract.ViewEffect.RerenderItems ->
                adapter.updateData(viewEffect.items)
        }
    }
}
