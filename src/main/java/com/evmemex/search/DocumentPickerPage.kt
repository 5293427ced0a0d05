/*
 * Lets the user pick one invoice, estimate, purchase order or credit memo and hands back its
 * server id as the page result. The Controller reads a billing name and the already linked server
 * ids from its bundle and builds the Presenter from them. The Presenter passes searching and
 * listing to a JobDocumentPickerPresenter limited to those four content types. Binding then
 * listens for selections: one with a server id hides the keyboard, sets the result and navigates
 * back.
 */
package com.evmemex.search

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.datastore.model.InputType
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * Picks one document to link to an appointment. The page result is the picked document's server id.
 */
object DocumentPickerPage {
    class Controller(args: Bundle) : GlobalSeachController(args) {
        // A missing billing name starts from an empty query; missing ids hide nothing.
        override val presenter: Presenter = Presenter(
            args.getString(Presenter.Extra.BillingName, ""),
            args.getStringArray(Presenter.Extra.LinkedServerIds)?.toSet() ?: emptySet()
        )

        override val layoutId: Int = R.layout.page_global_search

        companion object {
            /**
             * The set goes into the bundle as a string array, and the constructor reads it back
             * with toSet, which also drops any duplicate ids.
             */
            fun create(billingName: String, linkedServerIds: LinkedHashSet<String>): Controller =
                Controller(bundleOf(
                    Presenter.Extra.BillingName to billingName,
                    Presenter.Extra.LinkedServerIds to linkedServerIds.toTypedArray()
                ))
        }
    }

    class Presenter(
        billingName: String,
        linkedServerIds: Set<String>
    ) : com.evmemex.Presenter<SearchViewModel>,
        PresenterResult<String> by ResultHandler(),
        TrackingPresenter<TrackingObject.Input> by SimpleTrackingPresenter(ScreenName.APPOINTMENT_LINK_DOCS) {

        /**
         * Only document sections are shown, and documents already linked are hidden.
         */
        private val searchPresenter = JobDocumentPickerPage.JobDocumentPickerPresenter(
            billingName,
            this,
            linkedServerIds,
            listOf(
                SearchViewModel.Entry.Content.Type.INVOICE,
                SearchViewModel.Entry.Content.Type.ESTIMATE,
                SearchViewModel.Entry.Content.Type.PURCHASE_ORDER,
                SearchViewModel.Entry.Content.Type.CREDIT_MEMO
            )
        )

        override fun bind(viewModel: SearchViewModel, subs: CompositeDisposable) {
            // The trackable is provided on every bind, marking inputs on this page as appointment
            // inputs; the two null arguments are passed as they stand.
            provideTrackable(TrackingObject.Input(null, null, InputType.APPOINTMENT))

            // bindSearch wires the query and result list to the view model, and its subscription
            // ends with the bind's subs.
            subs += searchPresenter.bindSearch(viewModel)

            // A document without a server id can't be linked, so tapping it does nothing.
            subs += searchPresenter.itemSelected(viewModel)
                .filter { (content, _) -> content.document.serverId != null }
                .subscribe { (content, _) ->
                    viewModel.hideKeyboard()
                    // The non-null assertion holds because the filter above lets through only
                    // documents that have a server id.
                    setResult(content.document.serverId!!)
                    // The result is set before BACK is sent, so it is already in place when the
                    // page is left.
                    Bus.Navigation.send(Bus.Navigation.Event.BACK)
                }
        }

        /**
         * These keys are shared by Controller.create and the Controller constructor, so both sides
         * must use the same constants.
         */
        object Extra {
            const val BillingName = ".billing_name"
            const val LinkedServerIds = ".linked_server_ids"
        }
    }
}
