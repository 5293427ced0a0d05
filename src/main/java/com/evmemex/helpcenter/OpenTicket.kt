/*
 * Runs a help-center page where the user types a description, picks attachments up to a limit and
 * sends them as a Zendesk request of one of three kinds. Controller reads the kind and tag strings
 * from its bundle, builds the Presenter and turns view events into the streams of the ViewModel.
 * Presenter.bind wires those streams to the sending chain, the attachment import and delete flows,
 * and exit handling. The attachments live in one RxMutableSet that rendering, sending and the
 * limit checks all read. A successful send either returns a result or shows a toast, then
 * navigates back.
 */
package com.evmemex.helpcenter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.evmemex.AdapterViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.bindViewHolders
import com.evmemex.app.databinding.ListItemTicketAttachmentBinding
import com.evmemex.app.databinding.PageOpenTicketBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.filterSuccess
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.SubscriptionDetailsDao
import com.evmemex.datastore.takeResults
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.RxNetwork
import com.evmemex.page.AttachmentImport
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.RxMutableSet
import com.evmemex.rx.bind
import com.evmemex.rx.filterSome
import com.evmemex.rx.filterTrue
import com.evmemex.rx.takeSecond
import com.evmemex.rx.toPair
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.validation.LimitTotal
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.distinctTextChangesUi
import com.evmemex.widget.rx.clicks
import com.zendesk.sdk.model.request.CreateRequest
import com.zendesk.sdk.network.impl.ZendeskConfig
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject

/**
 * Groups the page's view contract, controller, presenter, callback bridge and kind enum under one
 * name.
 */
object OpenTicket {
    /**
     * The view side supplies user input as streams and accepts the attachment set for rendering;
     * the presenter drives everything else through the mixed-in view model interfaces.
     */
    interface ViewModel : AdapterViewModel<File, ListItemTicketAttachmentBinding>, ConfirmExitViewModel, LoadingViewModel, PageResultViewModel<Set<String>>, BannerViewModel, ValidationViewModel {
        val description: Observable<String>
        val attach: Observable<Unit>
        /**
         * Receives the whole current set on each change, not a delta.
         */
        val renderAttachments: Consumer<Set<File>>
        val deleteAttachment: Observable<File>
        val send: Observable<Unit>
        /**
         * Emits the user's answer from a confirmation dialog, true for confirm.
         */
        fun showDeleteAttachmentConfirmation(): Observable<Boolean>
    }

    class Controller(bundle: Bundle) : BaseDataBindingController<ViewModel, PageOpenTicketBinding>(bundle) {

        /**
         * The cast throws when the bundle has no type entry, so instances are expected to come
         * from the companion factories, which always store one.
         */
        private val type = args.getSerializable(ARG_TYPE) as Type
        private val ticketSubject by bindString(type.subject)
        override val layoutId = R.layout.page_open_ticket
        /**
         * The subject is resolved from the kind's string resource here, so the presenter only ever
         * sees finished text.
         */
        override val presenter = Presenter(
                args.getStringArrayList(ARG_TAGS),
                ticketSubject,
                type
        )
        override val toolbarTitle by bindString(type.title)
        override val menuResId = R.menu.generic_send

        private val adapter = RxDataAdapter<File, ListItemTicketAttachmentBinding>(R.layout.list_item_ticket_attachment)

        /**
         * Each mixed-in interface is delegated to a ready-made implementation; only the
         * page-specific streams are written out below.
         */
        override fun viewModel(): ViewModel = object : ViewModel,
                AdapterViewModel<File, ListItemTicketAttachmentBinding> by SimpleAdapterViewModel(adapter, { setFile(it.item) }),
                ConfirmExitViewModel by SimpleConfirmExitViewModel(),
                LoadingViewModel by SimpleLoadingViewModel(activity!!),
                PageResultViewModel<Set<String>> by SimplePageResultViewModel<Set<String>>(),
                BannerViewModel by AutoBannerViewModel(dataBinding),
                ValidationViewModel by SimpleValidationViewModel(dataBinding) {

            override val attach = dataBinding.fabButton.clicks()

            // Replaces the adapter's whole data list with the set's contents, so order follows the
            // set's iteration order.
            override val renderAttachments = Consumer<Set<File>> { adapter.updateData(it.toList()) }

            // A getter, so each read calls itemClicks again; a tap on an attachment row is treated
            // as a request to delete it.
            override val deleteAttachment: Observable<File>
                get() = adapter.itemClicks()

            override val description = dataBinding.description.editText.distinctTextChangesUi()

            // Only the send menu item's clicks are used, mapped to Unit because the click payload
            // carries nothing the presenter needs.
            override val send = menuItemClicks(R.id.send).map { Unit }

            override fun showDeleteAttachmentConfirmation(): Observable<Boolean> =
                    activity!!.showConfirmationDialog(
                            title = StringInfo(R.string.dialog_delete_ticket_attachment_title),
                            message = StringInfo(R.string.dialog_delete_ticket_attachment_message),
                            positiveButton = StringInfo(R.string.dialog_delete_ticket_attachment_confirm),
                            negativeButton = StringInfo(R.string.cancel)
                    )
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // The adapter must be attached before the presenter binds, since renderAttachments
            // writes straight into it.
            adapter.attach(this, dataBinding.listAttachments)
            dataBinding.listAttachments.run {
                // Nested scrolling is turned off so the attachment list does not take nested
                // scroll events of its own.
                isNestedScrollingEnabled = false
            }
            dataBinding.setHint(StringInfo(type.hint).toString())
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        companion object {
            private val ARG_TYPE = "type"
            private val ARG_TAGS = "tags"

            fun createTicket(vararg tags: ZendeskHelper.TicketTag) = create(Type.TICKET, *tags)
            fun createSuggest(vararg tags: ZendeskHelper.TicketTag) = create(Type.SUGGEST, *tags)
            fun createReport(vararg tags: ZendeskHelper.TicketTag) = create(Type.REPORT, *tags)

            /**
             * Tags are stored as their plain string values because the bundle holds a string list,
             * not the enum entries.
             */
            private fun create(type: Type, vararg tags: ZendeskHelper.TicketTag) = Controller(Bundle().apply {
                putSerializable(ARG_TYPE, type)
                putStringArrayList(ARG_TAGS, tags.mapTo(arrayListOf()) { it.tag })
            })
        }

    }

    /**
     * Reads the DAOs and network lazily through the injector; the result it hands back is a
     * Boolean that is only ever true, after a successful send.
     */
    class Presenter(private val ticketTags: List<String>, private val ticketSubject: String, internal val type: Type) : com.evmemex.Presenter<ViewModel>, PresenterResult<Boolean> by ResultHandler(), TrackingPresenter<TrackingObject> by SimpleTrackingPresenter(type.trackingScreen) {
        private val fileDao: FileDao by LazyInjector.instance<FileDao>()
        private val settingsDao: SettingsDao by LazyInjector.instance<SettingsDao>()
        private val subscriptionDetailsDao: SubscriptionDetailsDao by LazyInjector.instance<SubscriptionDetailsDao>()
        private val rxNetwork: RxNetwork by LazyInjector.instance<RxNetwork>()
        /**
         * Matched against page results so that only the attachment import's result is read as a
         * set of file ids.
         */
        private val REQUEST_CODE_ATTACHMENT = 1
        /**
         * Set semantics mean the same file picked twice is kept once, and every size check below
         * counts distinct files.
         */
        private val attachmentSet = RxMutableSet(mutableSetOf<File>())

        @SuppressLint("MissingPermission")
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) : Unit = with(viewModel) {
            provideTrackable(type.trackingObject)
            // Sharing lets the render binding and the send chain use one upstream subscription to
            // the set.
            attachmentSet.asObservable().share().let { sharedAttachmentSet ->
                subs += sharedAttachmentSet.bind(renderAttachments)

                // Zendesk help settings are initialised from stored settings when the page binds,
                // ahead of any send.
                subs += ZendeskHelper.initHelpFromSettings(settingsDao).subscribe()

                // withLatestFrom drops send taps made before the description has emitted, and
                // switchMap drops an earlier send still in flight when a new tap arrives.
                subs += send
                        .withLatestFrom(description, takeSecond())
                        .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.SEND))
                        .doOnNext { showLoading() }
                        .withLatestFrom(sharedAttachmentSet.startWith(setOf<File>()), toPair())
                        .switchMap(AttachmentUploads)
                        .switchMap { (description, attachments) ->
                            ZendeskHelper.generateTags(settingsDao, subscriptionDetailsDao, rxNetwork, true)
                                    .toObservable()
                                    .map(TokensTriple(description, attachments))
                        }
                        .switchMap { (description, attachments, tags) ->
                            val request = CreateRequest().also {
                                // The subject is fixed per kind; only the description comes from
                                // the user.
                                it.subject = this@Presenter.ticketSubject
                                it.description = description
                                // Generated tags come first, then the tags passed in when the page
                                // was created.
                                it.tags = tags + ticketTags
                                // The attachments field stays unset on the request when the list
                                // is empty.
                                if (attachments.isNotEmpty()) {
                                    it.attachments = attachments
                                }
                            }
                            // Bridges the callback-based Zendesk request into the Rx chain; a
                            // success becomes true and a failure travels on as an error.
                            val callback = RxZendeskCallback<CreateRequest>()
                            ZendeskConfig.INSTANCE.provider().requestProvider().createRequest(request, callback)
                            callback.asObservable()
                                    .map { true }
                        }
                        .doOnNext { hideLoading() }
                        .doOnError {
                            // Errors end the chain, so loading is hidden and the kind's failure
                            // toast is shown before retry subscribes again.
                            hideLoading()
                            Bus.Notification.send(Bus.Notification.Event.Toast(text = StringInfo(type.errorMsg)))
                        }
                        // Resubscribe after a failed send so the user can send again
                        .retry()
                        .filterTrue()
                        .subscribe {
                            // A ticket hands its result back to the caller, while suggestions and
                            // reports only show their success toast.
                            when (type) {
                                Type.TICKET -> setResult(it)
                                Type.SUGGEST, Type.REPORT -> Bus.Notification.send(Bus.Notification.Event.Toast(text = StringInfo(type.successMsg)))
                            }
                            Bus.Navigation.send(Bus.Navigation.Event.BACK)
                        }

                // Attach taps are shared and split in two: below the limit they open the importer,
                // at or above it they show a banner.
                attach.share().let {
                    subs += it
                            .filter {
                                attachmentSet.size < LimitTotal.OPEN_TICKET_ATTACHMENT_COUNT.intValue
                            }
                            .subscribe {
                                // Opens the importer with the number of free slots, for example a
                                // limit of 5 with 3 files attached gives 2; max keeps it from
                                // going below zero.
                                val count = Math.max(
                                        0, LimitTotal.OPEN_TICKET_ATTACHMENT_COUNT.intValue - attachmentSet.size
                                )
                                Bus.Navigation.send(Bus.Navigation.Event.GoTo(
                                        AttachmentImport.Controller.create(null, false, true, false, count),
                                        REQUEST_CODE_ATTACHMENT))
                            }

                    subs += it
                            .filter {
                                attachmentSet.size >= LimitTotal.OPEN_TICKET_ATTACHMENT_COUNT.intValue
                            }
                            .flatMap {
                                // hideBanner runs for each emission of showBanner, so the banner
                                // closes once that stream emits.
                                showBanner(StringInfo(R.string.import_limit_message))
                            }
                            .subscribe { hideBanner() }
                }

                // Only successful results for the attachment request with a non-empty id set go on
                // to load the matching files.
                subs += pageResults
                        .filterSuccess<Set<String>>(REQUEST_CODE_ATTACHMENT)
                        .filterSome()
                        .filter { it.isNotEmpty() }
                        .flatMap {
                            fileDao.all(it).async().takeResults()
                        }
                        .subscribe {
                            // Adding the loaded files triggers renderAttachments through the
                            // shared set stream.
                            attachmentSet.addAll(it)
                        }

                // switchMap drops a dialog's answer if another row is tapped before the user
                // answers.
                subs += deleteAttachment.switchMap { file ->
                    showDeleteAttachmentConfirmation().map { file to it }
                }.subscribe { (file, confirmed) ->
                    if (confirmed) {
                        // The file leaves the set only on confirm; cancel leaves it as it was.
                        attachmentSet.remove(file)
                    }
                }

                // Back presses are tracked and then allowed to continue exiting with no
                // confirmation step.
                subs += pageExitEvents
                        .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
                        .bind(continueExiting)

                bindViewHolders(subs)

                subs += connectResults()
            }
        }
    }

    /**
     * Wraps a Zendesk callback in a subject: success emits the value then completes, and failure
     * becomes an error carrying the response's reason.
     */
    class RxZendeskCallback<T : Any> : ZendeskCallback<T>() {
        private val subject = BehaviorSubject.create<T>()

        override fun onSuccess(t: T) {
            subject.onNext(t)
            subject.onComplete()
        }

        override fun onError(errorResponse: ErrorResponse) {
            subject.onError(Throwable(errorResponse.reason))
        }

        /**
         * hide stops callers from casting the stream back to the subject and pushing values into
         * it.
         */
        fun asObservable(): Observable<T> = subject.hide()
    }


    /**
     * Each kind supplies the string resources for the title, subject, hint and the success and
     * failure messages, plus its tracking object and screen.
     */
    enum class Type(
            val title: Int,
            val subject: Int,
            val hint: Int,
            val successMsg: Int,
            val errorMsg: Int,
            val trackingObject: TrackingObject,
            val trackingScreen: ScreenName
    ) {
        TICKET(
                R.string.toolbar_title_open_ticket,
                R.string.help_center_send_ticket_subject,
                R.string.help_center_open_ticket_hint,
                R.string.help_center_send_ticket_dialog_sent_message,
                R.string.help_center_send_ticket_dialog_unsent_message,
                TrackingObject.Ticket(),
                ScreenName.TICKET
        ),
        /**
         * SUGGEST and REPORT share the Feedback tracking object and differ by screen name and
         * strings.
         */
        SUGGEST(
                R.string.toolbar_title_suggest,
                R.string.help_center_send_suggest_subject,
                R.string.help_center_send_suggest_hint,
                R.string.help_center_send_suggest_dialog_sent_message,
                R.string.help_center_send_suggest_dialog_unsent_message,
                TrackingObject.Feedback(),
                ScreenName.SUGGEST
        ),
        REPORT(
                R.string.toolbar_title_send_report,
                R.string.help_center_send_report_subject,
                R.string.help_center_send_report_hint,
                R.string.help_center_send_report_dialog_sent_message,
                R.string.help_center_send_report_dialog_unsent_message,
                TrackingObject.Feedback(),
                ScreenName.REPORT_PROBLEM
        )
    }
}
