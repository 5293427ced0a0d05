/*
 * A screen for editing the shipping details of an invoice, estimate, credit memo or purchase
 * order, held in one object with its view contract, controller and presenter. The controller reads
 * the document id and type from its Bundle and builds the presenter. It turns the data-bound views
 * into input streams and render consumers. The presenter loads the document once through a shared
 * stream and writes each input back as a shipping mutation through the DAO. It renders the whole
 * form from the first document and only the date on later ones. Leaving the screen continues only
 * when validateInputs returns true.
 */
package com.evmemex.invoice.shipping

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageEditShippingDetailsBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.filterSuccess
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.bindDaoShippingMutation
import com.evmemex.datastore.model.formatShippingDate
import com.evmemex.datastore.model.ephemeralDaoClass
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.js.calculate
import com.evmemex.page.AddressField
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterSome
import com.evmemex.rx.filterTrue
import com.evmemex.rx.skipInitialValue
import com.evmemex.rx.takeSecond
import com.evmemex.toTimeZoneLess
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.uipattern.showDateDialog
import com.evmemex.widget.distinctTextChangesUi
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.Date

object EditShippingDetails {

    /**
     * The view contract: input streams that the presenter turns into DAO mutations, consumers that
     * render a Document, and a date picker the presenter can call.
     */
    interface ViewModel : ConfirmExitViewModel, PageResultViewModel<AddressField.Values.Result>, com.evmemex.ViewModel,
        ValidationViewModel {
        /**
         * Emits on taps of the address spinner, not on text changes, carrying the address text
         * shown at that moment.
         */
        val shippingAddress: Observable<String>
        val shipDate: Observable<Unit>
        val shipVia: Observable<String>
        val tracking: Observable<String>
        val fob: Observable<String>
        val amount: Observable<Long>

        /**
         * Renders the full form and is fed only the first loaded document.
         */
        val renderShippingDetails: Consumer<Document>
        /**
         * Fed every loaded document, but it refreshes only the formatted ship date.
         */
        val renderShippingDetailsUpdates: Consumer<Document>

        fun pickDate(initialValue: Date): Observable<Date>
    }

    class Controller(args: Bundle) : BaseDataBindingController<ViewModel, PageEditShippingDetailsBinding>(args) {

        companion object {
            /**
             * Both keys are written by create and read back by the presenter initializer, so a
             * controller built from a Bundle that lacks them fails when it is constructed.
             */
            val ARGS_INVOICE_ID = "invoice_id"
            val ARGS_DOCUMENT_TYPE = "document_type"
            fun create(invoiceId: String, docType: DocumentType) = Controller(Bundle().apply {
                putString(ARGS_INVOICE_ID, invoiceId)
                putSerializable(ARGS_DOCUMENT_TYPE, docType)
            })
        }

        override val layoutId: Int
            get() = R.layout.page_edit_shipping_details

        /**
         * Runs when the controller is constructed. The !! throws if the id is missing, and the
         * cast fails if the document type is absent.
         */
        override val presenter = run {
            val invoiceId = args.getString(ARGS_INVOICE_ID)!!
            val docType = args.getSerializable(ARGS_DOCUMENT_TYPE) as DocumentType

            Presenter(invoiceId, docType)
        }

        override val toolbarTitle by bindString(R.string.shipping_details_title)

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)

            enableToolbarBack(toolbar)
        }

        /**
         * Confirm-exit, error, page-result and validation behaviour are delegated to the stock
         * implementations, so only the shipping fields are written here.
         */
        override fun viewModel(): ViewModel = with(dataBinding) {
            object :
                ViewModel,
                ConfirmExitViewModel by SimpleConfirmExitViewModel(),
                ErrorViewModel by SimpleErrorViewModel.INSTANCE,
                PageResultViewModel<AddressField.Values.Result> by SimplePageResultViewModel(),
                ValidationViewModel by SimpleValidationViewModel(dataBinding) {
                /**
                 * A null text becomes an empty string, so the address page always receives a
                 * non-null value.
                 */
                override val shippingAddress: Observable<String> =
                    dataBinding.shippingAddress.fakeSpinner.clicks().map {
                        dataBinding.shippingAddress.text?.toString().orEmpty()
                    }

                override val shipDate: Observable<Unit> =
                    date.fakeSpinner.clicks()

                /**
                 * Each text edit is validated as it arrives. The value present at subscription is
                 * skipped, so the current value is not written back as an edit.
                 */
                override val shipVia: Observable<String> =
                    dataBinding.shipVia.editText.distinctTextChangesUi().onNextValidate().skipInitialValue()

                override val tracking: Observable<String> =
                    dataBinding.tracking.editText.distinctTextChangesUi().onNextValidate().skipInitialValue()

                override val fob: Observable<String> =
                    dataBinding.fob.editText.distinctTextChangesUi().onNextValidate().skipInitialValue()

                /**
                 * The value present at subscription is skipped here too, so only user changes
                 * reach the DAO.
                 */
                override val amount: Observable<Long> =
                    dataBinding.amount.editText.valueChangesAndDebounce().skipInitialValue()

                /**
                 * The dialog is shown on the host activity, and the !! throws if the controller is
                 * not attached to one.
                 */
                override fun pickDate(initialValue: Date): Observable<Date> =
                    activity!!.showDateDialog(initialValue)

                /**
                 * Sets both the shipping details and the document settings binding variables.
                 */
                override val renderShippingDetails: Consumer<Document> =
                    RxUi.ui {
                        dataBinding.shippingDetails = it.content.shippingDetails
                        dataBinding.documentSettings = it.content.settings
                    }

                /**
                 * Leaves the editable fields untouched and rewrites only the displayed ship date.
                 */
                override val renderShippingDetailsUpdates: Consumer<Document> =
                    RxUi.ui {
                        dataBinding.shippingDate = it.content.shippingDetails.formatShippingDate()
                    }
            }
        }
    }

    /**
     * The screen name used for tracking is picked per document type, so INVOICE tracks as
     * INVOICE_SHIPPING_INFO. This when covers the four listed types.
     */
    class Presenter(private val invoiceId: String, docType: DocumentType) :
        com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<Document> by SimpleTrackingPresenter(
            screenName = when (docType) {
                DocumentType.INVOICE -> ScreenName.INVOICE_SHIPPING_INFO
                DocumentType.ESTIMATE -> ScreenName.ESTIMATE_SHIPPING_INFO
                DocumentType.CREDIT_MEMO -> ScreenName.CREDIT_MEMO_SHIPPING_INFO
                DocumentType.PURCHASE_ORDER -> ScreenName.PURCHASE_ORDER_SHIPPING_INFO
            }
        ) {

        // The DAO is resolved lazily from the class that the document type maps to.
        private val documentDao: EphemeralGenericDocumentDao<Document, out MutableDocument>
            by LazyInjector.instanceFromType(docType.ephemeralDaoClass)

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // share lets the date picker, the first render and the update render all use one
            // upstream subscription to the document. Each loaded document is also handed to
            // tracking.
            val documentStream = documentDao.get(invoiceId).async()
                                            .takeResults()
                                            .doOnNext { provideTrackable(it) }
                                            .share()


            //Action
            subs += viewModel.shippingAddress.doOnNext {
                // The tap is tracked first. Then navigation opens the address page with the
                // current text, using request code 1.
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SHIPPING_ADDRESS))
            }.subscribe {
                Bus.Navigation.send(
                    Bus.Navigation.Event.GoTo(
                        AddressField.Controller.create(
                            AddressField.Values.Request(
                                title = StringInfo(R.string.client_field_shipping_address),
                                text = it,
                                screenName = screenName
                            )
                        ),
                        1
                    )
                )

            }

            // Shared because the page results are filtered by request code. Only successful
            // results for code 1, the address page opened above, carry an address.
            val pageResults = viewModel.pageResults.share()
            subs += pageResults.filterSuccess<AddressField.Values.Result>(1).filterSome().bindDaoShippingMutation(
                documentDao,
                invoiceId
            ) { (address, clearData) ->
                this.address = address
                // When clearData is true the stored addressData is dropped. Otherwise the earlier
                // structured address stays next to the new text.
                if (clearData) {
                    addressData = null
                }
            }

            subs += viewModel.fob.bindDaoShippingMutation(documentDao, invoiceId) { fob = it }
            // The amount is the only mutation here that also passes the DAO's calculate for this
            // invoice id.
            subs += viewModel.amount.bindDaoShippingMutation(documentDao, invoiceId, documentDao.calculate(invoiceId)) { amount = it }
            // Each tap takes the latest document and opens the picker, seeded with the stored ship
            // date or with the current time when none is set. Taps before the first document loads
            // are dropped by withLatestFrom. switchMap drops an earlier picker if tapped again.
            // The chosen date is stored through toTimeZoneLess.
            subs += viewModel.shipDate.withLatestFrom(documentStream, takeSecond())
                    .switchMap { viewModel.pickDate(it.content.shippingDetails?.shipDate ?: Date()) }
                .bindDaoShippingMutation(
                documentDao,
                invoiceId
            ) { shipDate = it.toTimeZoneLess() }
            subs += viewModel.tracking.bindDaoShippingMutation(documentDao, invoiceId) { tracking = it }
            subs += viewModel.shipVia.bindDaoShippingMutation(documentDao, invoiceId) { shipVia = it }

            //Reaction
            subs += {
                documentStream.firstOrError()
                              .toObservable()
                    .bind(viewModel.renderShippingDetails)
            }()

            // Bound on every emission, so later document changes refresh the ship date shown.
            subs += documentStream.bind(viewModel.renderShippingDetailsUpdates)

            //Exit request
            subs += viewModel.pageExitEvents.map { viewModel.validateInputs() }
                                  .filterTrue()
                                  .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
                                  .map { }.bind(viewModel.continueExiting)

            // Added to the same disposable set as the other bindings, so it is released together
            // with them.
            subs += viewModel.connectResults()
        }
    }
}
