/*
 * Shows one tracked-time entry and lets the user edit it, delete it, bill it, or open its client
 * or its billed document. The Controller keeps the entry id and a from-creation flag in its
 * bundle, passes the id to the Presenter and supplies a ViewModel whose click streams come from
 * menu items and bound views. The Presenter loads the entry, looks up its billed document through
 * a DAO picked by document type, and pushes a ViewState to render. Most click streams read the
 * latest state to decide where to navigate, and every subscription is added to the
 * CompositeDisposable given to bind.
 */
package com.evmemex.trackedtime

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageTrackedTimeDetailBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.InputType
import com.evmemex.datastore.model.TimeType
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.datastore.model.TrackedTimeDao
import com.evmemex.datastore.model.daoClass
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.di.getDI
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.takeSecond
import com.evmemex.tracking.InputIdentifier.Button
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction.ButtonTapped
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.EntitiesToBeDeleted
import com.evmemex.uipattern.EntityToBeDeleted
import com.evmemex.uipattern.SimpleDeletePresenter
import com.evmemex.uipattern.SimpleDeleteViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.widget.rx.clicks
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.document.EditDocumentDeepLinkHandler
import com.evmemex.document.edit.EditDocument
import com.evmemex.client.ClientProfile
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object TrackedTimeDetail {

    /**
     * All display values are computed once, when the state is built, so the layout binds to plain
     * fields.
     */
    data class ViewState(
        val trackedTime: TrackedTime,
        private val linkedDocument: Document? = null
    ) {
        /**
         * True only when the linked document was actually loaded, so an entry whose billed
         * reference finds no document shows as unbilled.
         */
        val billed: Boolean = linkedDocument != null
        val billedText: StringInfo = StringInfo(
                R.string.tracked_time_detail_billed_to_invoice,
                linkedDocument?.content?.docNumber ?: ""
        )
        val startDateText: String = formatTrackedTimeStartDateDetailPage(trackedTime.content.startDate, Locales.app)
        val durationText: CharSequence = trackedTime.content.duration.formatTimeEntryDuration()
        val clientText: CharSequence = trackedTime.formatBillingName()
    }

    interface ViewModel : com.evmemex.ViewModel, DeleteViewModel, ErrorViewModel, ConfirmExitViewModel {
        val editClicks: Observable<Unit>
        val deleteClicks: Observable<Unit>
        val clientClicks: Observable<Unit>
        val linkClicks: Observable<Unit>
        val billClicks: Observable<Unit>
        val render: Consumer<ViewState>
    }

    class Presenter(private val ttId: String):
            com.evmemex.Presenter<ViewModel>,
            TrackingPresenter<TrackingObject.Input> by SimpleTrackingPresenter(ScreenName.VIEW_TRACKED_TIME) {
        private val trackedTimeDao: TrackedTimeDao by LazyInjector.instance()

        private val deletePresenter = SimpleDeletePresenter()

        override fun bind(model: ViewModel, subs: CompositeDisposable) {

            // The state stream emits a ViewState each time the entry emits. switchMap drops a
            // pending document lookup when a newer entry arrives, and share lets render and the
            // click streams use a single upstream subscription. Each emission also refreshes the
            // tracking object.
            val state = trackedTimeDao[ttId].async().takeResults()
                    .switchMap { trackedTime ->
                        provideTrackable(trackedTime.trackedTimeInput)
                        val linkedDocument = trackedTime.billedDocument
                                ?: return@switchMap Observable.just(ViewState(trackedTime))
                        trackedTime.linkedDocumentDao()?.run {
                            // Prefer the server id, fall back to the local id
                            val documentCall = when {
                                !linkedDocument.referencedServerId.isNullOrEmpty() -> getByServerKey(linkedDocument.referencedServerId!!)
                                !linkedDocument.referencedLocalId.isNullOrEmpty() -> get(linkedDocument.referencedLocalId!!)
                                else -> null
                            }
                            // take(1) keeps only the first query result, so later changes to the
                            // document are not rendered until the entry itself emits again.
                            documentCall?.async()?.take(1)?.map { documentQuery -> ViewState(trackedTime, documentQuery.result) }
                                    ?: Observable.just(ViewState(trackedTime))
                        }
                    }.share()

            subs += state bind model.render

            // withLatestFrom ignores clicks made before the first state arrives.
            subs += model.clientClicks
                    .withLatestFrom(state, takeSecond())
                    .filter { it.trackedTime.hasClient }
                    .onNextTrack { ButtonTapped(Button.CLIENT_DETAILS) }
                    .subscribe {
                        // The non-null assertion relies on the hasClient filter above.
                        Bus.Navigation.send(Bus.Navigation.Event.GoTo(ClientProfile.Controller.create(it.trackedTime.content.billingClient.client!!._id)))
                    }

            subs += model.editClicks
                    .withLatestFrom(state, takeSecond())
                    .onNextTrack { ButtonTapped(Button.EDIT) }
                    .subscribe {
                        Bus.Navigation.send(Bus.Navigation.Event.GoTo(TrackedTimeEdit.Controller.create(it.trackedTime._id)))
                    }

            // The delete presenter receives the current entry, not marked as a batch, and handles
            // confirmation. Its output is bound to continueExiting so the page can close once
            // deletion finishes.
            subs += model.deleteClicks.takeLatestFrom(state)
                    .map { EntitiesToBeDeleted(false, EntityToBeDeleted(it.trackedTime)) }
                    .let { deletePresenter.handleDeleteTrigger(it, model, this) }

                    .bind(model.continueExiting)
            // This uses the same server-then-local preference as the state lookup. A server id
            // opens the document through a view deep link, a local id goes straight to the
            // edit-document controller, and with neither id the click does nothing.
            subs += model.linkClicks
                    .withLatestFrom(state, takeSecond())
                    .onNextTrack { ButtonTapped(Button.BILLED_INVOICE_LINK) }
                    .subscribe {
                        val linkedDocument = it.trackedTime.billedDocument ?: return@subscribe
                        when {
                            !linkedDocument.referencedServerId.isNullOrEmpty() -> EditDocumentDeepLinkHandler.deeplinkForView(linkedDocument.type, linkedDocument.referencedServerId).executeAction()
                            !linkedDocument.referencedLocalId.isNullOrEmpty() -> GoToDeepLinkAction(EditDocument.Controller.create(linkedDocument.referencedLocalId, linkedDocument.type, false)).execute()
                            else -> {

                            }
                        }
                    }

            // This uses the constructor id rather than the state, so billing works even before the
            // entry has loaded.
            subs += model.billClicks.onNextTrack { ButtonTapped(Button.BILL_TRACKED_TIME) }
                    .subscribe {
                        Bus.Navigation.send(Bus.Navigation.Event.GoTo(TimeBillToInvoice.Controller.create(TimeType.TRACKED_TIME, null, ttId)))
                    }

            // Back and exit events are tracked before they are allowed to continue.
            subs += model.pageExitEvents
                    .onNextTrack { ButtonTapped(Button.BACK) }
                    .bind(model.continueExiting)
        }

        /**
         * Builds the tracking object from both the local and the server id of the entry.
         */
        private val TrackedTime.trackedTimeInput get() = TrackingObject.Input(_id, serverId, InputType.TRACKED_TIME)

        /**
         * The DAO class comes from the billed document's type and is resolved through DI. It
         * returns null when the entry has no billed document.
         */
        @Suppress("UNCHECKED_CAST")
        private fun TrackedTime.linkedDocumentDao(): GenericDocumentDao<Document, *>? {
            return billedDocument?.let { getDI(this).instanceFromType(it.type.daoClass) as GenericDocumentDao<Document, *> }
        }
    }

    class Controller(bundle: Bundle) :
            BaseDataBindingController<ViewModel, PageTrackedTimeDetailBinding>(bundle),
            BlockupPage
    {

        companion object {

            private val ARG_TT_ID = "ttId"
            private val ARG_FROM_CREATION = "fromCreation"

            /**
             * Both arguments go into the bundle, so the controller can be rebuilt from the bundle
             * alone.
             */
            fun create(ttId: String, fromCreation: Boolean = false) = Controller(Bundle().also {
                it.putString(ARG_TT_ID, ttId)
                it.putBoolean(ARG_FROM_CREATION, fromCreation)
            })
        }

        private val ttId = args.getString(ARG_TT_ID)
        private val fromCreation = args.getBoolean(ARG_FROM_CREATION)

        override val layoutId: Int = R.layout.page_tracked_time_detail
        override val toolbarTitle: String = ""
        override val menuResId: Int? = R.menu.generic_edit_delete
        // The presenter is built from the bundle id when the controller is constructed.
        override val presenter: Presenter = Presenter(ttId)

        // The page is tied to read access on the tracked-time feature.
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> = mapOf(
                Feature.Name.TRACKED_TIME to Feature.Toggle.READ
        )

        // Spotlight content is loaded under the same screen name that the presenter uses for
        // tracking.
        init {
            spotlightController.loadForScreenName(ScreenName.VIEW_TRACKED_TIME)
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)

            enableToolbarBack(toolbar)

            // When the page was opened right after creating the entry, the back arrow is replaced
            // with a close icon.
            if(fromCreation && toolbar != null) {
                toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
            }
        }

        // Delete, error and confirm-exit behaviour is delegated to stock implementations, and only
        // the page-specific streams are declared here.
        override fun viewModel(): ViewModel = object :
                ViewModel,
                DeleteViewModel by SimpleDeleteViewModel(this@Controller),
                ErrorViewModel by SimpleErrorViewModel.INSTANCE,
                ConfirmExitViewModel by SimpleConfirmExitViewModel() {

            // Each state is assigned to the binding, and the layout reads its derived texts from
            // there.
            override val render: Consumer<ViewState> = RxUi.ui { dataBinding.viewState = it }

            // Menu clicks are mapped to Unit to match the ViewModel's stream types.
            override val editClicks = menuItemClicks(R.id.menu_edit).map { }
            override val deleteClicks= menuItemClicks(R.id.menu_delete).map { }

            override val clientClicks = dataBinding.client.clicks()
            override val linkClicks = dataBinding.link.clicks()
            override val billClicks= dataBinding.bill.clicks()
        }

    }

}
