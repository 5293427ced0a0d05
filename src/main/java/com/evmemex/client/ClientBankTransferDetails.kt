/*
 * Shows a client's bank transfer account and routing numbers and lets the user share them as a
 * message. The Controller builds a view model from the share menu item, data-bound rendering and
 * dialogs. The Presenter wires that view model in bind. It loads the client from ClientDao and
 * renders any stored Stripe bank details. When those details are absent, it fetches them from the
 * API while online or shows an offline dialog. The result of either dialog sends a back navigation
 * event, and share taps use the latest rendered numbers.
 */
package com.evmemex.client

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageClientBankTransferDetailsBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.takeResults
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.filterConnected
import com.evmemex.network.filterNotConnected
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.takeSecond
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.MessagingViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleMessagingViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class ClientBankTransferDetails {
    class Controller(bundle: Bundle? = null) :
        BaseDataBindingController<ClientBankTransferDetails.ViewModel, PageClientBankTransferDetailsBinding>(bundle) {
        override val toolbarTitle: String by bindString(R.string.bank_transfer_details_title)
        override val layoutId = R.layout.page_client_bank_transfer_details
        override val menuResId: Int? = R.menu.client_bank_transfer_details

        companion object {
            /**
             * Stores the id under "client_id", the same key the presenter reads below; a
             * controller built without it gives the presenter an empty id.
             */
            fun create(clientId: String) = Controller(Bundle().apply {
                putString("client_id", clientId)
            })
        }

        override val presenter: ClientBankTransferDetails.Presenter =
            ClientBankTransferDetails.Presenter(args.getString("client_id", ""))

        /**
         * Loading and messaging are delegated to the simple implementations, and both this and the
         * dialog need the controller to be attached to an activity because of the non-null
         * assertions.
         */
        override fun viewModel(): ClientBankTransferDetails.ViewModel = object :
                ClientBankTransferDetails.ViewModel,
                LoadingViewModel by SimpleLoadingViewModel(activity!!),
                MessagingViewModel by SimpleMessagingViewModel(this@Controller) {

            override val shareClicks = menuItemClicks(R.id.share).map { Unit }

            // With isNoConnection true the dialog shows the offline title and message; with false
            // it has no title and shows the generic error. Every value the dialog emits becomes
            // Unit, and the presenter treats each one as a signal to navigate back.
            override fun showErrorDialog(isNoConnection: Boolean) = activity!!.showConfirmationDialog(
                title = if (isNoConnection) {
                    StringInfo(R.string.offline_state_screen_title)
                } else {
                    null
                },
                message = if (isNoConnection) {
                    StringInfo(R.string.offline_state_screen_message)
                } else {
                    StringInfo(com.evmemex.datastore.R.string.generic_error)
                },
                positiveButton = StringInfo(R.string.ok)
            ).map { Unit }

            // Each state is handed to the data binding, which fills the layout's fields.
            override val render = RxUi.ui<ClientBankTransferDetails.ViewState> {
                dataBinding.viewState = it
            }
        }

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }
    }


    data class ViewState(val clientName: String, val accountNumber: String, val routingNumber: String)

    interface ViewModel :
        com.evmemex.ViewModel,
        LoadingViewModel,
        MessagingViewModel {

        val shareClicks: Observable<Unit>

        fun showErrorDialog(isNoConnection: Boolean): Observable<Unit>

        val render: Consumer<ClientBankTransferDetails.ViewState>
    }


    /**
     * Tracking for this screen is delegated to SimpleTrackingPresenter, and the client is provided
     * as the trackable once it loads.
     */
    class Presenter(private val clientId: String) :
        com.evmemex.Presenter<ClientBankTransferDetails.ViewModel>,
        TrackingPresenter<TrackingObject.Client> by SimpleTrackingPresenter(ScreenName.BANK_TRANSFER_DETAILS) {

        private val clientDao by LazyInjector.instance<ClientDao>()
        private val rxNetwork by LazyInjector.instance<RxNetwork>()
        private val apiManager by LazyInjector.instance<ApiManager>()

        /**
         * Request code paired with the share message sent through sendMessage.
         */
        private val REQ_SEND_MESSAGE = 2382

        override fun bind(
            viewModel: ClientBankTransferDetails.ViewModel,
            subs: CompositeDisposable
        ) = with(viewModel) {
            // Shared so the render, fetch and offline branches below reuse one DAO subscription
            // instead of each querying and tracking separately.
            val client = clientDao.get(clientId).async().takeResults()
                .doOnNext { provideTrackable(TrackingObject.Client(it._id, it.serverId)) }
                .share()

            // The filter admits only clients with Stripe details, so the non-null assertions in
            // the map find a value; a null billing name renders as an empty string.
            val viewState = client
                .filter { it.achCreditBankDetails?.stripe != null }
                .map {
                    ClientBankTransferDetails.ViewState(
                        clientName = it.content.billingName.orEmpty(),
                        accountNumber = it.achCreditBankDetails!!.stripe!!.accountNumber,
                        routingNumber = it.achCreditBankDetails!!.stripe!!.routingNumber
                    )
                }
                .share()

            // Shared so share taps read the same states that were rendered.
            subs += viewState.bind(render)

            val clientWithoutBankDetail = client
                .filter { it.achCreditBankDetails?.stripe == null }
                .share()

            // Runs only while connected, showing loading before the request. switchMap drops an
            // unfinished request if the client emits again.
            val fetchClientBankDetails = clientWithoutBankDetail
                .filterConnected(rxNetwork)
                .doOnNext { showLoading() }
                .switchMap {
                    apiManager.getClientBankDetail(it._id, it.serverId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { hideLoading() }
                .switchMap {
                    hideLoading()

                    Observable.empty<Unit>()
                }
                .onErrorResumeNext(showErrorDialog(isNoConnection = false))

            // Offline clients without details get the no-connection dialog instead of a request.
            val renderNoConnectionError =
                clientWithoutBankDetail
                    .filterNotConnected(rxNetwork)
                    .switchMap { showErrorDialog(isNoConnection = true) }

            // Both branches emit only dialog results, so each emission closes the page.
            subs += Observable.merge(fetchClientBankDetails, renderNoConnectionError)
                .subscribe {
                    Bus.Navigation.send(Bus.Navigation.Event.BACK)
                }

            // Each share tap is combined with the latest view state, and takeSecond keeps the
            // state so its numbers can fill the message.
            subs += shareClicks
                .withLatestFromWaitingFirst(viewState, takeSecond())
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.SHARE))
                .map {
                    REQ_SEND_MESSAGE to StringInfo(
                        R.string.bank_transfer_details_share_message,
                        it.accountNumber,
                        it.routingNumber
                    )
                }
                .bind(sendMessage)

            // bind returns Unit, which the expression body of with must end on.
            Unit
        }
    }
}
