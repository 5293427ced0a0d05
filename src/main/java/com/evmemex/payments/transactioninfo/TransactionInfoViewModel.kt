/*
 * Builds the transaction-info page from a recycler adapter and the page binding. It merges list
 * clicks and page-exit events into one Command stream, draws each ViewState as loading indicators
 * and list rows, and turns each ViewEffect into navigation, a snackbar or the end of an exit.
 * List, error, loading and confirm-exit behaviour come from delegates, which supply viewHolders,
 * showLoading, pageExitEvents and continueExiting. A page exit becomes a NavigateBack command, and
 * the page only finishes leaving when a NavigateBack effect comes back.
 */
package com.evmemex.payments.transactioninfo

import com.evmemex.AdapterViewModel2
import com.evmemex.ConfirmExitViewModel2
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel2
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageTransactionInfoBinding
import com.evmemex.client.ClientProfile
import com.evmemex.datastore.model.DocumentType
import com.evmemex.document.actions.DocumentActions
import com.evmemex.jobs.R
import com.evmemex.payments.transactioninfo.TransactionInfoContract.Command
import com.evmemex.payments.transactioninfo.TransactionInfoContract.Command.ViewClient
import com.evmemex.payments.transactioninfo.TransactionInfoContract.Command.ViewDocument
import com.evmemex.payments.transactioninfo.TransactionInfoContract.Command.ViewLearnMore
import com.evmemex.payments.transactioninfo.TransactionInfoContract.ViewEffect
import com.evmemex.payments.transactioninfo.TransactionInfoContract.ViewEffect.ErrorOffline
import com.evmemex.payments.transactioninfo.TransactionInfoContract.ViewEffect.ErrorSnackbar
import com.evmemex.payments.transactioninfo.TransactionInfoContract.ViewEffect.NavigateToClientProfile
import com.evmemex.payments.transactioninfo.TransactionInfoContract.ViewEffect.NavigateToDocumentActions
import com.evmemex.payments.transactioninfo.TransactionInfoContract.ViewEffect.NavigateToTransactionLearnMore
import com.evmemex.payments.transactioninfo.TransactionInfoContract.ViewState
import com.evmemex.payments.transactioninfo.learnmore.TransactionInfoLearnMoreRoute
import com.evmemex.payments.transactioninfo.learnmore.TransactionInfoLearnMoreType
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.SimpleErrorViewModel2
import com.evmemex.uipattern.SimpleLoadingViewModel

import io.reactivex.Observable

/**
 * The loading delegate is built from controller.activity with !!, so constructing this before the
 * controller has an activity throws a NullPointerException.
 */
class TransactionInfoViewModel(
    private val controller: TransactionInfoController,
    private val binding: PageTransactionInfoBinding,
    private val adapter: TransactionInfoAdapter = TransactionInfoAdapter(),
    confirmExitViewModel: ConfirmExitViewModel2
) : View, AdapterViewModel2<TransactionInfoItem> by adapter.adapterViewModel, ErrorViewModel2 by SimpleErrorViewModel2.INSTANCE, LoadingViewModel by SimpleLoadingViewModel(controller.activity!!), ConfirmExitViewModel2 by confirmExitViewModel {

    /**
     * Assigned once in init, and view holders are only rendered while something subscribes to this
     * stream.
     */
    override val commands: Observable<Command>
    override val renderViewState: Consumer<ViewState>
    override val renderViewEffect: Consumer<ViewEffect>

    /**
     * The adapter is attached to the recycler view first, before any of its click streams are
     * mapped to commands.
     */
    init {
        binding.recyclerView.let {
            adapter.attach(controller, it)
        }

        // Each click carries the ids its command needs, for example a client click with clientId
        // "c1" becomes ViewClient("c1").
        commands = Observable.mergeArray(
            // View holders are only rendered here; they emit no commands
            viewHolders.doOnNext { adapter.adapterViewModel.renderViewHolder(it) }
                .switchMap { Observable.empty<Command>() },
            adapter.viewDocumentClicked().map { ViewDocument(it.documentId, it.documentType) },
            adapter.viewClientClicked().map { ViewClient(it.clientId) },
            adapter.fptLinkOfferClicked().map { ViewLearnMore(it.learnMoreType) },

            pageExitEvents.map { Command.NavigateBack }
        )

        // The two loading flags are handled separately, so both indicators can show at once. For
        // isLoading=false and isPartialLoading=true, the full loader hides, partialProgress
        // becomes VISIBLE, and the list is still updated.
        renderViewState = RxUi.ui<ViewState> { state ->
            if (state.isLoading) showLoading()
            else hideLoading()

            if (state.isPartialLoading) showPartialLoading()
            else hidePartialLoading()

            adapter.updateData(state.listItems)
        }

        // The when covers NavigateBack by calling continueExiting, which completes the exit that
        // pageExitEvents started as Command.NavigateBack.
        renderViewEffect = RxUi.ui<ViewEffect> {
            when (it) {
                is NavigateToTransactionLearnMore -> navigateToTransactionInfoLearnMore(it.type)
                is NavigateToClientProfile -> navigateToClientProfile(it.clientId)
                is NavigateToDocumentActions -> navigateToDocumentActions(it.docId, it.docType)
                is ViewEffect.NavigateBack -> continueExiting()
                is ErrorSnackbar -> errorUi(it.error, it.message)
                is ErrorOffline -> offlineErrorUi()
            }
        }
    }

    /**
     * The learn-more type chooses which controller the route returns. That controller is sent as a
     * GoTo event on the navigation bus.
     */
    private fun navigateToTransactionInfoLearnMore(type: TransactionInfoLearnMoreType) {
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(TransactionInfoLearnMoreRoute.getController(type)))
    }

    private fun navigateToClientProfile(clientId: String) {
        val clientProfileController = ClientProfile.Controller.create(clientId)
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(clientProfileController))
    }

    private fun navigateToDocumentActions(docId: String, docType: DocumentType) {
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                DocumentActions.Controller.create(
                    docId,
                    docType
                )
            )
        )
    }

    /**
     * The snackbar event carries both the throwable and the optional message, and message may be
     * null.
     */
    private fun errorUi(throwable: Throwable, message: CharSequence?) {
        Bus.Notification.send(Bus.Notification.Event.Snackbar(throwable, message))
    }

    /**
     * Passes the title and message strings as a pair to the delegated offlineErrorUi overload.
     */
    private fun offlineErrorUi() {
        offlineErrorUi(
            StringInfo(R.string.offline_state_snackbar_title) to
                    StringInfo(R.string.offline_state_snackbar_generic_message)
        )
    }

    /**
     * GONE rather than INVISIBLE in the matching hide method means the bar takes no layout space
     * while hidden.
     */
    private fun showPartialLoading() {
        binding.partialProgress.visibility = android.view.View.VISIBLE
    }

    private fun hidePartialLoading() {
        binding.partialProgress.visibility = android.view.View.GONE
    }
}
