/*
 * Builds the company profile page, which has a tab of editable company, contact and legal details
 * and an optional tab of customer reviews. Presenter combines stored Settings, a KYC-update
 * feature flag and account details into a list of Setting rows. It also loads reviews from three
 * zipped API calls, which a swipe refresh can rerun. Row edits and results from child pages,
 * matched by request code, are written through a SettingsUpdateStrategy chosen from Params, and
 * KYC state decides whether the legal section is editable or read-only. Controller reads Params
 * from its Bundle and turns its tabs, list and dialogs into the ViewModel, and bind connects the
 * shared tab and settings streams only after every subscriber is attached.
 */
package com.evmemex.settings

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.birbit.android.jobqueue.JobManager
import com.evmemex.AdapterViewModel
import com.evmemex.ClipboardViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.Locales
import com.evmemex.PageResultViewModel
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.bindViewHolders
import com.evmemex.formatShort
import com.evmemex.address.AddressFieldData
import com.evmemex.app.databinding.PageCompanyProfile2Binding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.AccountDetails
import com.evmemex.datastore.model.AccountDetailsDao
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.LegalInfo
import com.evmemex.datastore.model.MutableLegalInfo
import com.evmemex.datastore.model.ContactDetails
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.email
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.isOwnerUser
import com.evmemex.datastore.model.isUsUser
import com.evmemex.datastore.model.phoneNumber
import com.evmemex.datastore.model.website
import com.evmemex.di.getDI
import com.evmemex.document.SettingsUpdateStrategy
import com.evmemex.helpcenter.ZendeskHelper
import com.evmemex.network.ApiManager
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.services.NappyService
import com.evmemex.page.AddressField
import com.evmemex.page.OpenTextField
import com.evmemex.page.enableToolbarBack
import com.evmemex.payments.i2gmoney.utils.allowKycManualUpdate
import com.evmemex.payments.i2gmoney.utils.allowKycResubmit
import com.evmemex.payments.i2gmoney.utils.isKycNotSubmitted
import com.evmemex.rebar.ui.widgets.reviews.ReviewCell
import com.evmemex.renderable.EmailViewModel
import com.evmemex.renderable.SimpleEmailViewModel
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.addTo
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterTrue
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.onErrorComplete
import com.evmemex.settings.profile.RequestReviewList
import com.evmemex.settings.types.ChoiceSetting
import com.evmemex.settings.types.Heading
import com.evmemex.settings.types.KeyValueEdit
import com.evmemex.settings.types.ReadOnlyTextSetting
import com.evmemex.settings.types.ReviewCellHack
import com.evmemex.settings.types.ReviewSummaryHack
import com.evmemex.settings.types.Screen
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.TextSetting
import com.evmemex.settings.types.ToggleInfoSettings
import com.evmemex.tracking.CustomProperty
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.Properties
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleClipboardViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.TabStateManager
import com.evmemex.uipattern.TabStateManagerDelegate
import com.evmemex.utils.mapUnit
import com.evmemex.validation.EditTextValidator
import com.evmemex.widget.DeleteItemTouchHelperCallback
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.setupTabs
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.refreshes
import com.evmemex.widget.rx.selections
import com.evmemex.invoice2goplus.R
import com.evmemex.jobs.R as JobsR
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

object CompanyProfile2 {
    /**
     * Launch options for the page, carried in the controller's Bundle. Parcelling is written by
     * hand, so writeToParcel and CREATOR must handle the same fields in the same order: four
     * flags, the optional screen name, the document pair, then the last two flags. Adding a field
     * means changing both sides at the same position.
     */
    data class Params(
        val showContacts: Boolean = true,
        private val showTerms: Boolean = true,
        private val showCurrencyAndTaxes: Boolean = true,
        val openReviewTab: Boolean = false,
        val trackableScreenName: ScreenName? = null,
        val document: Pair<DocumentType, String>? = null,
        val reviewsTabEnabled: Boolean = false,
        private val forAccountSettings: Boolean = false
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Each Boolean is written as an int, 1 or 0. The screen name is preceded by a presence int
         * so that null can round-trip, and is stored by its enum name rather than its ordinal.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeInt(if (showContacts) 1 else 0)
            writeInt(if (showTerms) 1 else 0)
            writeInt(if (showCurrencyAndTaxes) 1 else 0)
            writeInt(if (openReviewTab) 1 else 0)
            when (trackableScreenName) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeString(trackableScreenName.name)
                }
            }
            // The whole Pair goes through Java serialization, so both of its values must be
            // Serializable at runtime, or writing fails here.
            writeSerializable(document)
            writeInt(if (reviewsTabEnabled) 1 else 0)
            writeInt(if (forAccountSettings) 1 else 0)
        }

        companion object {
            /**
             * Entry point from the settings menu. It shows everything, has no document, and
             * enables the reviews tab only when showReviewsTab is true. openReviewTab has no
             * default, so every caller must decide whether the page opens on reviews.
             */
            fun createForSettings(
                showReviewsTab: Boolean = false,
                openReviewTab: Boolean,
                forAccountSettings: Boolean = false
            ): Params = Params(
                showContacts = true,
                showTerms = true,
                showCurrencyAndTaxes = true,
                openReviewTab = openReviewTab,
                trackableScreenName = ScreenName.SETTINGS_COMPANY_PROFILE,
                reviewsTabEnabled = showReviewsTab,
                forAccountSettings = forAccountSettings
            )

            /**
             * Entry point for editing the company details of one document. The type and id pair is
             * what SettingsUpdateStrategy.provide receives in the presenter. The reviews tab stays
             * off and the page opens on details.
             */
            fun createForDocument(type: DocumentType, id: String): Params = Params(
                showContacts = true,
                showTerms = true,
                showCurrencyAndTaxes = true,
                trackableScreenName = ScreenName.SETTINGS_COMPANY_INFORMATION,
                document = type to id
            )

            @JvmField
            val CREATOR: Parcelable.Creator<Params> = object : Parcelable.Creator<Params> {
                override fun createFromParcel(parcel: Parcel): Params {
                    return parcel.run {
                        // Reads back in writing order. The positional arguments map to
                        // showContacts, showTerms, showCurrencyAndTaxes, openReviewTab,
                        // trackableScreenName, document, reviewsTabEnabled and forAccountSettings,
                        // so reordering the constructor would silently swap flags.
                        Params(
                            readInt() != 0,
                            readInt() != 0,
                            readInt() != 0,
                            readInt() != 0,
                            when (readInt()) {
                                // A zero flag means no name was written, so no string is read. Any
                                // other value reads the name and resolves it with valueOf, which
                                // throws if the text is not a ScreenName constant.
                                0 -> null
                                else -> ScreenName.valueOf(readString()!!)
                            },
                            @Suppress("UNCHECKED_CAST")
                            (readSerializable() as Pair<DocumentType, String>?),
                            readInt() != 0,
                            readInt() != 0)
                    }
                }

                override fun newArray(size: Int): Array<Params?> = arrayOfNulls(size)
            }
        }
    }

    data class TabData(val identifier: String, val label: CharSequence)

    /**
     * Tab positions index this list: position 0 is the details tab and position 1 is the reviews
     * tab. For that reason the presenter tests for position 1 and looks up tab tracking
     * identifiers by position, so a position outside 0 to 1 would throw.
     */
    internal val tabs = listOf(
        TabData("info", StringInfo(R.string.settings_profile_public_details_tab_title)),
        TabData("reviews", StringInfo(R.string.profile_reviews_tab))
    )

    /**
     * One full render of the list. The settings tab sets only items and leaves refresh, empty
     * state and footer at their defaults. The reviews tab fills every field, whether it loaded or
     * failed.
     */
    data class ViewState(
        val items: List<Setting>,
        val refreshEnabled: Boolean = false,
        val emptyStateMessage: CharSequence = "",
        val emptyStateHeader: CharSequence = "",
        val emptyStateIcon: Int? = null,
        val footerEnabled: Boolean = false,
        val footerText: CharSequence = ""
    )

    /**
     * Everything the presenter needs from the screen. tabChanges gives selected tab positions,
     * items emits row actions to run, refresh gives the tab position current at a swipe refresh,
     * and render takes whole ViewStates.
     */
    interface ViewModel : com.evmemex.ViewModel,
        AdapterViewModel<Setting, ViewDataBinding>,
        BannerViewModel,
        LoadingViewModel,
        ErrorViewModel,
        EmailViewModel,
        PageResultViewModel<Any>,
        ConfirmExitViewModel {
        val tabChanges: Observable<Int>
        val items: Observable<() -> Unit>
        val itemSwipes: Observable<Setting>
        val render: Consumer<ViewState>
        val refresh: Observable<Int>
        val footerClicks: Observable<Unit>
        /**
         * Opens the customer support chat with the given meta tags and greeting id. The presenter
         * calls it only for the Prohibited KYC state.
         */
        fun goToCustomerSupport(metaTags: Map<String, String>, greetingId: String)
    }

    /**
     * Tracking is delegated to a SimpleTrackingPresenter built for the screen name from Params.
     * trackAction, provideTrackable and screenName used below all come from that delegate.
     */
    class Presenter(private val params: Params) : com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<Settings> by SimpleTrackingPresenter<Settings>(params.trackableScreenName) {
        /**
         * Each collaborator is looked up from the DI container by type and cast. A missing or
         * mismatched binding therefore fails when the presenter is constructed, not on first use.
         */
        private val apiManager: ApiManager = getDI().instanceFromType(ApiManager::class, null) as ApiManager
        internal val jobManager: JobManager = getDI().instanceFromType(JobManager::class, null) as JobManager
        private val apiService: NappyService = getDI().instanceFromType(NappyService::class, null) as NappyService
        private val settingsDao: SettingsDao = getDI().instanceFromType(SettingsDao::class, null) as SettingsDao
        private val featureDao: FeatureDao = getDI().instanceFromType(FeatureDao::class, null) as FeatureDao
        private val accountDetailsDao: AccountDetailsDao =
            getDI().instanceFromType(AccountDetailsDao::class, null) as AccountDetailsDao

        /**
         * Every local write in this presenter goes through this strategy. It is provided for
         * params.document, which is null when the page comes from settings and a type and id pair
         * when it comes from a document.
         */
        private val updateStrategy: SettingsUpdateStrategy by SettingsUpdateStrategy.provide(params.document)

        /**
         * Separate tracking presenters for the country, term and currency screens. In this class
         * they only receive Settings, in provideTrackables.
         */
        private val countryTrackingPresenter =
            SimpleTrackingPresenter<Settings>(ScreenName.SETTINGS_COMPANY_INFORMATION_CHANGE_COUNTRY, true)
        private val termTrackingPresenter =
            SimpleTrackingPresenter<Settings>(ScreenName.SETTINGS_COMPANY_INFORMATION_CHANGE_TERM, true)
        private val currencyTrackingPresenter =
            SimpleTrackingPresenter<Settings>(ScreenName.SETTINGS_COMPANY_INFORMATION_CHANGE_CURRENCY, true)
        /**
         * Sends a screen event each time the reviews tab is selected or a review cell is tapped.
         */
        internal val reviewItemsTracking =
            SimpleTrackingPresenter<TrackingObject.ProfileReadReview>(ScreenName.PROFILE_READ_REVIEWS, true)
        internal val dialogTrackingPresenter = SimpleTrackingPresenter<TrackingObject.Dialog>(screenName, false)

        /**
         * Holds the connections of the auto-connected streams below. clear disposes them but keeps
         * the container usable, so it can be cleared both at onCreate and at onDestroy.
         */
        private val lifetimeSubs = CompositeDisposable()

        /**
         * Settings are read into one shared stream. replay(1) gives later subscribers the last
         * value, and autoConnect(1) starts the query at the first subscriber. The connection goes
         * into lifetimeSubs, so it ends with the presenter rather than with a single bind.
         */
        private val settings: Observable<Settings> =
            settingsDao.getSettings()
                .async()
                .takeResults()
                .replay(1)
                .autoConnect(1, addTo(lifetimeSubs))

        /**
         * Unlike settings, this stream and account are not replayed. Each subscriber, including
         * each combineLatest built by settings(), therefore starts its own query.
         */
        private val i2gMoneyKycUpdate: Observable<Feature> =
            featureDao.getByFeatureName(Feature.Name.I2G_MONEY_KYC_UPDATE)
                .async()
                .takeResults()

        private val account: Observable<AccountDetails> = accountDetailsDao.getOrCreate()
            .async()
            .takeResults()

        override fun onCreate() {
            super.onCreate()
            // Clears first, so this lifecycle starts with no connections held in lifetimeSubs
            // before new binds subscribe.
            lifetimeSubs.clear()
        }

        override fun onDestroy() {
            lifetimeSubs.clear()
            super.onDestroy()
        }

        /**
         * Each emission reruns the reviews calls through repeatWhen in reviewsApi. Only swipe
         * refreshes on the reviews tab push to it.
         */
        private val onRefresh = PublishSubject.create<Unit>()

        /**
         * Reviews tab state. The three calls are zipped, so the map runs only after all of them
         * succeed. Any failure, including an exception from bodyOrThrow, becomes the onErrorReturn
         * error state instead of an error, which keeps the stream alive for later refreshes. For
         * example, 3 reviews with a summary give 5 rows (toggle, summary and the 3 reviews). The
         * same 3 reviews with no summary body give only the 3 review rows, and no reviews give an
         * empty list, which shows the empty-state texts.
         */
        internal val reviewsApi: Observable<ViewState> = Singles.zip(
            apiService.getReviewsSettings(),
            apiService.getReviews(),
            apiService.getReviewsSummary()
        )
            .map { reviewSettings ->
                val settings = reviewSettings.first
                val reviewsResponse = reviewSettings.second
                val summaryResponse = reviewSettings.third

                // Review cells need a successful reviews body. The invoice label falls back to an
                // empty string when a review has no invoice, and the creation date is formatted in
                // the app locale.
                val reviewItems: List<Setting> = reviewsResponse.bodyOrThrow().reviews
                    .map {
                        ReviewCellHack(
                            ReviewCell.Data(
                                it.reviewer.clientName,
                                it.invoice?.run { StringInfo(R.string.invoice_label_number, name) }
                                    ?: "",
                                it.starRating,
                                it.createdTime.formatShort(Locales.app),
                                it.comment,
                                StringInfo(R.string.structured_reviews_cells_readmore)
                            ),
                            onClicks = {
                                reviewItemsTracking.trackScreen()
                            }
                        )
                    }

                // The summary is read without throwing. A missing summary body therefore only
                // drops the toggle and summary rows, rather than failing the whole tab.
                val reviewSummary = summaryResponse.body()

                val items = if (reviewItems.isNotEmpty() && reviewSummary != null) {
                    buildList {
                        addAll(
                            mutableListOf<Setting>().apply {
                                // The toggle starts from the review settings response and is false
                                // when that body or its fields are absent. Tapping it pushes to
                                // syncProfileUrl. The lambda reads that relay only when invoked,
                                // after construction has finished, so the relay being declared
                                // later does no harm.
                                this.add(
                                    ToggleInfoSettings(
                                        title = StringInfo(R.string.structured_reviews_toggle),
                                        checked = settings.body()?.reviewSettings?.paymentReviewEnabled ?: false,
                                        updateFunc = { isEnabled: Boolean ->
                                            syncProfileUrl.accept(isEnabled)
                                        }
                                    )
                                )
                                this.add(
                                    ReviewSummaryHack(
                                        reviewSummary,
                                    )
                                )
                                addAll(reviewItems)
                            }.toList()
                        )
                    }
                } else {
                    reviewItems
                }

                // A successful load always enables refresh and the request-review footer, even
                // when items is empty and the empty-state texts show.
                ViewState(
                    refreshEnabled = true,
                    emptyStateMessage = StringInfo(R.string.profile_reviews_empty_state_content),
                    emptyStateHeader = StringInfo(R.string.profile_reviews_empty_state_header),
                    footerEnabled = true,
                    footerText = StringInfo(R.string.request_review_footer_entry),
                    items = items
                )
            }.onErrorReturn {
               // The error state has no footer and shows an error icon. Refresh stays enabled, so
               // the user can retry with a swipe.
               ViewState(
                   items = emptyList(),
                   refreshEnabled = true,
                   emptyStateMessage = StringInfo(R.string.profile_reviews_error_state_content),
                   emptyStateHeader = StringInfo(R.string.profile_reviews_error_state_header),
                   emptyStateIcon =  JobsR.drawable.ic_error_big,
               )
            }
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .repeatWhen {
                // repeatWhen resubscribes after each completion, but only once onRefresh emits.
                // Each pass yields a single ViewState, so every refresh means one new round of the
                // three calls. Downstream, replay(1) keeps the last ViewState, so returning to tab
                // 1 renders at once without a new call.
                it.switchMap {
                    onRefresh
                }
            }
            .replay(1)
            .autoConnect(1, addTo(lifetimeSubs))

        /**
         * Carries the new state of the review toggle into the sync pipeline set up in bind.
         */
        private val syncProfileUrl = PublishRelay.create<Boolean>()

        /**
         * Wires one view model for one bind, and every subscription goes into subs. The published
         * tab stream and the replayed settings stream are connected only at the end, after all
         * their subscribers are attached, so no early emission is lost.
         */
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            bindSettings(viewModel, subs)

            subs += viewModel.items
                .subscribe {
                    // Each emission is a row action produced by the adapter, run here on the
                    // presenter side.
                    it()
                }

            viewModel.bindViewHolders(subs)

            // A toggle change writes paymentReviewEnabled locally, then syncs settings to the
            // server. onErrorComplete turns a failure into completion, and onCompleteEmitUnit
            // turns completion into one Unit. As a result hideLoading runs after success and
            // failure alike, and without them no item would reach doOnNext. switchMap drops an
            // unfinished sync when the toggle changes again.
            subs += syncProfileUrl
                .doOnNext {
                    viewModel.showLoading("")
                }
                .switchMap { isEnabled ->
                    val syncSettings = settingsDao
                        .mutate { content.companySettings.paymentReviewEnabled = isEnabled }
                        .async()
                        .andThen(apiManager.syncSettings())
                    syncSettings.onErrorComplete().onCompleteEmitUnit()
                }
                .doOnNext {
                    viewModel.hideLoading()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()

            // publish shares one upstream, so the onNextTrack event fires once per tab change
            // instead of once per subscriber. Nothing flows until connect is called at the end of
            // bind.
            val trackableTabChange = viewModel.tabChanges
                .onNextTrack(trackingActionGenerator = { position ->
                    TrackingAction.TabSelected(tabs[position].identifier)
                })
                .publish()

            // Replayed but not auto-connected, so it connects only after the render subscription
            // exists. Switching back to tab 0 replays the last list instead of rebuilding it.
            val sharedSettings = settings()
                .replay(1)

            val pageExitEvents = viewModel.pageExitEvents
            // Each exit attempt reads settings once and checks the mandatory fields.
            // switchMapSingle drops an older check when a newer exit event arrives. This stream is
            // not shared, so the two subscriptions below each run their own check per event.
            val exitPageEvents = pageExitEvents
                .switchMapSingle {
                    validateMandatoryFields()
                }

            // When the check passes, the page continues exiting.
            subs.plusAssign(
                exitPageEvents
                    .filterTrue()
                    .mapUnit()
                    .bind(viewModel.continueExiting)
            )

            // When the check fails, the page stays open and shows an OK-only dialog whose text
            // comes from getMissingInfoDialogDescription.
            val exitPageEventsNotPass =
                exitPageEvents
                    .filterNotTrue()
            subs.plusAssign(
                exitPageEventsNotPass
                    .switchMapSingle {
                        getMissingInfoDialogDescription()
                    }
                    .switchMap { description ->
                        viewModel.showConfirmation(null, description, StringInfo(android.R.string.ok), null)
                    }
                    .subscribe()
            )

            // Second tab holds the reviews
            subs += trackableTabChange
                .filter {
                    // Sends a reviews screen event on each selection of position 1.
                    it == 1
                }
                .subscribe {
                    reviewItemsTracking.trackScreen()
                }

            // Renders whichever tab is selected. switchMap drops the previous tab's subscription,
            // but reviewsApi keeps its own auto-connected connection, so leaving the tab does not
            // cancel a load in progress.
            subs += trackableTabChange
                .switchMap { position ->
                    if (position == 1) reviewsApi else sharedSettings
                }
                .bind(viewModel.render)

            // A swipe refresh carries the selected tab position. Only refreshes on the reviews tab
            // rerun the reviews calls, and the rest are ignored.
            subs += viewModel.refresh
                .filter { tab ->
                    tab == 1
                }
                .subscribe {
                    onRefresh.onNext(Unit)
                }

            // The footer, enabled only in successful reviews states, is tracked as a button tap
            // and opens the request-review list.
            subs += viewModel.footerClicks
                .subscribe {
                    reviewItemsTracking.trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.REQUEST_REVIEWS)
                    )
                    Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(RequestReviewList.Controller.create())
                    )
                }

            // A primary action on a read-only legal row in the Prohibited state opens customer
            // support. Single.just supplies an empty meta-tag map at once.
            subs += kycUpdateClicks
                .filter {
                    it is KycUpdateState.SubKycUpdateState.Prohibited
                }
                .switchMapSingle {
                    Single.just(emptyMap<String, String>())
                }
                .subscribe({ metaTags ->
                    viewModel.goToCustomerSupport(metaTags, "GREETING_ID_PLACEHOLDER")
                }, {
                    Timber.e(it)
                })

            subs += kycUpdateClicks
                .filter {
                    it is KycUpdateState.SubKycUpdateState.EditThroughKyc
                }
                .subscribe {

                }


            // Connecting here, after every subscriber above, is why these streams were published
            // and replayed rather than auto-connected.
            subs.plusAssign(trackableTabChange.connect())
            subs.plusAssign(sharedSettings.connect())
            subs += viewModel.connectResults()
            // Subscribing here connects reviewsApi, so the reviews calls start at bind even while
            // the details tab is shown.
            subs += reviewsApi.subscribe()
        }

        /**
         * Fed by handleKycUpdateDialogAction from the read-only legal rows. bind routes each
         * sub-state to its own subscription.
         */
        private val kycUpdateClicks = PublishSubject.create<KycUpdateState.SubKycUpdateState>()

        /**
         * A one-shot settings read mapped to the text of the missing-info dialog. takeSingleResult
         * makes the query a Single, so switchMapSingle in bind can use it.
         */
        internal fun getMissingInfoDialogDescription(): Single<String> {
            return settingsDao.getSettings()
                .async()
                .takeSingleResult()
                .map {
                    CompanyProfile2PresenterMissingInfoDescription(it)
                }
        }

        /**
         * A one-shot check run on each exit attempt. A true result lets the page close.
         */
        internal fun validateMandatoryFields(): Single<Boolean> {
            return settingsDao.getSettings()
                .async()
                .takeSingleResult()
                .map {
                    CompanyProfile2PresenterHasMandatoryFields(it)
                }
        }

        /**
         * Subscriptions for data coming back from rows and child pages. provideTrackables runs on
         * every settings emission, so tracking always holds the latest Settings.
         */
        fun bindSettings(viewModel: ViewModel, subs: CompositeDisposable) {
            subs += settings.subscribe { settings ->
                provideTrackables(settings)
            }

            // Every swiped row is cast to KeyValueEdit, so only rows of that type may be
            // swipe-deletable, and any other Setting would throw here. The row entity's id selects
            // the contact detail to delete.
            subs += viewModel.itemSwipes.subscribe {
                updateStrategy.deleteContactDetail((it as KeyValueEdit).entity._id).asyncSubscribe()
            }

            // share keeps one upstream subscription for the four request-code filters below, and
            // each filter sees every result once.
            val pageResults = viewModel.pageResults
                .share()

            // Request codes 1, 2 and 3 are the ones passed to the Screen settings below
            subs += pageResults
                .filter {
                    // Request code 1 is the company address page. Cancelled results and results
                    // whose data is of another type are dropped before the write.
                    it.requestCode == 1 && !it.cancelled
                }
                .mapNotNull {
                    it.data as? AddressFieldData.Values.Result
                }
                .subscribe { (address, checked) ->
                    updateStrategy
                        .mutateCompanyInfo {
                            this.address = address
                            // A changed text makes the stored structured address stale.
                            if (checked) addressData = null
                        }
                        .asyncSubscribe()
                }

            subs += pageResults
                .filter {
                    // Request code 3 is the legal address page, opened with
                    // returnAddressBreakdown. A result whose flag is false is ignored. Otherwise
                    // its text, its breakdown and its fourth value (stored as vendorId, or empty
                    // if null) replace the whole legal address.
                    it.requestCode == 3 && !it.cancelled
                }
                .mapNotNull {
                    it.data as? AddressFieldData.Values.Result
                }
                .subscribe { (address, checked, breakdown, text) ->
                    if (checked) {
                        updateStrategy
                            .mutateLegalInfo {
                                this.address = LegalInfo.LegalAddressData.newInstance {
                                    this.text = address
                                    this.breakdown = breakdown
                                    this.vendorId = text.orEmpty()
                                } as MutableLegalInfo.MutableLegalAddressData
                            }
                            .asyncSubscribe()
                    }
                }

            subs += pageResults
                .filter {
                    // Request code 2 is the additional-information text page, and its result is a
                    // plain String.
                    it.requestCode == 2 && !it.cancelled
                }
                .mapNotNull {
                    it.data as? String
                }
                .subscribe { additionalInformation ->
                    updateStrategy
                        .mutateCompanyInfo {
                            this.additionalInformation = additionalInformation
                        }
                        .asyncSubscribe()
                }

            subs += pageResults
                .filter {
                    // Request code 4 stores a String result as the company description. No Screen
                    // row built in this class uses that code.
                    it.requestCode == 4 && !it.cancelled
                }
                .mapNotNull {
                    it.data as? String
                }
                .subscribe { summary ->
                    updateStrategy
                        .mutateCompanyInfo {
                            description = summary
                        }
                        .asyncSubscribe()
                }
        }

        /**
         * combineLatest waits until settings, the KYC feature and account details have each
         * emitted once. After that, any later change in one of them rebuilds the whole list.
         */
        private fun settings(): Observable<ViewState> {
            return Observable.combineLatest(
                settings,
                i2gMoneyKycUpdate,
                account,
                Function3 { settings: Settings, feature: Feature, account: AccountDetails ->
                    ViewState(
                        buildSettings(
                            settings = settings,
                            i2gMoneyKycUpdate = feature.hasWriteAccess,
                            isOwnerUser = account.isOwnerUser(Session.currentAccount)
                        )
                    )
                })
        }

        /**
         * Builds the details tab in a fixed order: optional heading, contact heading and company
         * name, address, then phone, email and website when shown, additional info, the legal
         * section chosen by KYC state, and finally other information with the employee count. Each
         * row's updateFunc writes through updateStrategy.
         */
        fun buildSettings(
            settings: Settings,
            i2gMoneyKycUpdate: Boolean,
            isOwnerUser: Boolean
        ): List<Setting> {
            val items = mutableListOf<Setting>()

            // isKycSubmitted goes into most tracking calls, so each event records whether KYC had
            // been submitted.
            val payments = settings.content.companySettings.payments
            val isKycSubmitted = !payments.isKycNotSubmitted()

            // When the tab strip is hidden, this heading shows the details tab title in its place.
            if (!params.reviewsTabEnabled) {
                items += Heading(R.string.settings_profile_public_details_tab_title)
            }
            items += mutableListOf<Setting>(
                Heading(R.string.settings_company_contact_details_header),
                TextSetting(
                    title =
                    if (settings.content.companySettings.isUsUser) {
                        StringInfo(R.string.settings_company_name_v2)
                    } else {
                        StringInfo(R.string.settings_company_name_v2_trading)
                    },
                    value = settings.content.companyInfo.companyName,
                    validator = EditTextValidator.COMPANY_NAME,
                    postSelection = { trackTextFieldTapped(InputIdentifier.TextField.DOING_BUSINESS_AS, isKycSubmitted) },
                    updateFunc = { name ->
                        updateStrategy
                            .mutateCompanyInfo {
                                companyName = name
                            }
                            .asyncSubscribe()
                    }
                )
            )

            // Opens the address page with request code 1, showing up to three summary lines. The
            // edited address returns through the code 1 handler in bindSettings, not through this
            // row.
            items +=
                Screen(
                    StringInfo(R.string.settings_company_address_v2),
                    controllerProvider = {
                        AddressField.Controller.create(
                            AddressFieldData.Values.Request(StringInfo(R.string.settings_company_address_v2), settings.content.companyInfo.address.orEmpty(), screenName)
                        )
                    },
                    value = settings.content.companyInfo.address,
                    summary = StringInfo(R.string.settings_summary_dot_dot_dot),
                    summaryLines = 3,
                    requestCode = 1,
                    postSelection = { trackButtonTapped(InputIdentifier.Button.BUSINESS_ADDRESS, isKycSubmitted) }
                )

            // Phone, email and website appear only when showContacts is true, which both factory
            // methods set.
            if (params.showContacts) {
                val validator = EditTextValidator.GENERIC_TEXT
                // Phone and website are only stored through the strategy. Email also syncs
                // settings to the server once the local write completes. defer creates that sync
                // call only at that point, and a failure is logged rather than shown.
                items += listOf(
                    TextSetting(
                        StringInfo(R.string.settings_company_phone),
                        value = settings.content.companyInfo.phoneNumber,
                        validator = validator,
                        postSelection = { trackTextFieldTapped(InputIdentifier.TextField.PHONE, isKycSubmitted) },
                        updateFunc = { phoneNumber ->
                            updateStrategy
                                .mutateContactDetail(ContactDetails.PHONE, phoneNumber)
                                .asyncSubscribe()
                        }
                    ),
                    TextSetting(
                        StringInfo(R.string.settings_company_email),
                        value = settings.content.companyInfo.email,
                        validator = EditTextValidator.EMAIL,
                        inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                        postSelection = { trackTextFieldTapped(InputIdentifier.TextField.EMAIL, isKycSubmitted) },
                        updateFunc = { email ->
                            updateStrategy
                                .mutateContactDetail(ContactDetails.EMAIL, email)
                                .async()
                                .andThen(Observable.defer { apiManager.syncSettings() })
                                .subscribe({}, { CompanyProfile2PresenterLogError(it) })
                        }
                    ),
                    TextSetting(
                        StringInfo(R.string.settings_company_website),
                        value = settings.content.companyInfo.website,
                        validator = validator,
                        postSelection = { trackTextFieldTapped(InputIdentifier.TextField.URL, isKycSubmitted) },
                        updateFunc = { website ->
                            updateStrategy
                                .mutateContactDetail(ContactDetails.WEBSITE, website)
                                .asyncSubscribe()
                        }
                    )
                )
            }

            // Additional information uses request code 2 and shows one summary line. Its result
            // returns through bindSettings.
            items += Screen(
                StringInfo(R.string.settings_company_additional_info),
                controllerProvider = {
                    OpenTextField.Controller.create(
                        OpenTextField.Values(StringInfo(R.string.settings_company_additional_info), settings.content.companyInfo.additionalInformation)
                    )
                },
                value = settings.content.companyInfo.additionalInformation,
                summary = StringInfo(R.string.settings_summary_dot_dot_dot),
                summaryLines = 1,
                requestCode = 2,
                postSelection = { trackButtonTapped(InputIdentifier.Button.ADDITIONAL_INFO, isKycSubmitted) }
            )

            val businessNameTitle =
                StringInfo(R.string.settings_company_legal_info_business_name)
            val businessAddressTitle =
                StringInfo(R.string.settings_company_legal_info_business_registered_address)
            val businessPhoneTitle =
                StringInfo(R.string.settings_company_legal_info_business_phone)

            // For example, without the KYC-update feature and with KYC not yet submitted, the
            // state is ManuallyEdit and the legal rows are editable. After submission the same
            // inputs give NonEditable and read-only rows.
            val kycSubmissionAttemptState = getKycUpdateState(payments, i2gMoneyKycUpdate, isKycSubmitted, isOwnerUser)

            // No else branch is needed because KycUpdateState is sealed. ManuallyEdit is its only
            // direct object, and every other state is a SubKycUpdateState.
            val legalInfoSettings: List<Setting> = when (kycSubmissionAttemptState) {
                KycUpdateState.ManuallyEdit -> {
                    buildEditableLegalInfoSection(settings, businessAddressTitle, businessPhoneTitle)
                }
                is KycUpdateState.SubKycUpdateState -> {
                    buildReadOnlyLegalInfoSection(settings, businessNameTitle, businessAddressTitle, businessPhoneTitle, kycSubmissionAttemptState)
                }
            }

            items += Heading(R.string.settings_company_legal_info_header)
            items += legalInfoSettings

            items += Heading(R.string.settings_header_other_information)

            // The option keys are the radio tracking values. The stored numOfEmployees and the
            // tracked INPUT_VALUE_IDENTIFIER therefore use the same key.
            items += ChoiceSetting(
                title = StringInfo(R.string.post_purchase_num_of_employee_title),
                options = mapOf(
                    InputIdentifier.Radio.ZERO.trackingValue to StringInfo(R.string.post_purchase_num_of_employee_opt_1),
                    InputIdentifier.Radio.ONE.trackingValue to StringInfo(R.string.post_purchase_num_of_employee_opt_2a),
                    InputIdentifier.Radio.TWO.trackingValue to StringInfo(R.string.post_purchase_num_of_employee_opt_2b),
                    InputIdentifier.Radio.THREE.trackingValue to StringInfo(R.string.post_purchase_num_of_employee_opt_2c),
                    InputIdentifier.Radio.FOUR.trackingValue to StringInfo(R.string.post_purchase_num_of_employee_opt_2d),
                    InputIdentifier.Radio.FIVE.trackingValue to StringInfo(R.string.post_purchase_num_of_employee_opt_2e),
                    InputIdentifier.Radio.SIX_TO_TEN.trackingValue to StringInfo(R.string.post_purchase_num_of_employee_opt_2f),
                    InputIdentifier.Radio.ELEVEN_TO_FIFTEEN.trackingValue to StringInfo(R.string.post_purchase_num_of_employee_opt_2g),
                    InputIdentifier.Radio.SIXTEEN_PLUS.trackingValue to StringInfo(R.string.post_purchase_num_of_employee_opt_2h),
                ),
                selectedOption = settings.content.companyInfo.numOfEmployees,
                summary = StringInfo(R.string.settings_summary_dot_dot_dot),
                postSelection = { trackButtonTapped(InputIdentifier.Button.NUMBER_OF_EMPLOYEES, isKycSubmitted) },
                updateFunc = { employeeNumberKey ->
                    trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.SELECT_NUM_EMPLOYEES),
                        extraDataMapping = { this[CustomProperty.INPUT_VALUE_IDENTIFIER] = employeeNumberKey }
                    )

                    updateStrategy
                        .mutateCompanyInfo {
                            numOfEmployees = employeeNumberKey
                        }
                        .asyncSubscribe()
                }
            )

            return items
        }

        /**
         * Gives the current Settings to this presenter's own tracking and to the country, term and
         * currency presenters, and gives a fresh ProfileReadReview to review tracking. It is
         * called on every settings emission.
         */
        internal fun provideTrackables(settings: Settings) {
            Timber.d("Trackables provided")
            provideTrackable(settings)
            countryTrackingPresenter.provideTrackable(settings)
            termTrackingPresenter.provideTrackable(settings)
            currencyTrackingPresenter.provideTrackable(settings)

            reviewItemsTracking.provideTrackable(
                TrackingObject.ProfileReadReview()
            )
        }

        /**
         * Editable legal section with three rows: the legal name, the registered address through
         * the address page with request code 3, and a numeric phone field. Its tracking calls rely
         * on the default false for the KYC flag.
         */
        private fun buildEditableLegalInfoSection(
            settings: Settings,
            registeredBusinessAddressTitle: StringInfo,
            businessPhoneTitle: StringInfo
        ): List<Setting> = listOf(
            TextSetting(
                title = StringInfo(R.string.settings_company_legal_info_business_name),
                value = settings.content.companyInfo.legalInfo?.legalName.orEmpty(),
                postSelection = { trackTextFieldTapped(InputIdentifier.TextField.LEGAL_BUSINESS_NAME) },
                updateFunc = { name ->
                    updateStrategy
                        .mutateLegalInfo {
                            legalName = name
                        }
                        .asyncSubscribe()
                }
            ),

            Screen(
                registeredBusinessAddressTitle,
                controllerProvider = {
                    AddressField.Controller.create(
                        AddressFieldData.Values.Request(
                            registeredBusinessAddressTitle,
                            settings.content.companyInfo.legalInfo?.address?.text.orEmpty(),
                            screenName,
                            returnAddressBreakdown = true
                        )
                    )
                },
                value = settings.content.companyInfo.legalInfo?.address?.text.orEmpty(),
                summary = StringInfo(R.string.settings_summary_dot_dot_dot),
                summaryLines = 3,
                requestCode = 3,
                postSelection = { trackButtonTapped(InputIdentifier.Button.REGISTERED_BUSINESS_ADDRESS) },
            ),

            TextSetting(
                title = businessPhoneTitle,
                value = settings.content.companyInfo.legalInfo?.phone?.text.orEmpty(),
                inputType = InputType.TYPE_CLASS_NUMBER,
                postSelection = { trackTextFieldTapped(InputIdentifier.TextField.BUSINESS_PHONE) },
                updateFunc = { phoneText ->
                    updateStrategy
                        .mutateLegalInfo {
                            // The phone is replaced as a whole, with a new phone object built from
                            // the typed text. The cast requires newInstance to return the mutable
                            // type.
                            phone = LegalInfo.LegalPhoneData.newInstance { text = phoneText } as MutableLegalInfo.MutableLegalPhoneData
                        }
                        .asyncSubscribe()
                }
            )
        )

        /**
         * Read-only legal section. Each row carries the KYC sub-state and forwards its dialog
         * action to handleKycUpdateDialogAction. The business type and primary place rows are
         * built only when their text is present and non-empty, and filterNotNull drops the others,
         * so the list holds three to five rows.
         */
        private fun buildReadOnlyLegalInfoSection(
            settings: Settings,
            registeredBusinessNameTitle: StringInfo,
            registeredBusinessAddressTitle: StringInfo,
            businessPhoneTitle: StringInfo,
            subKycUpdateState: KycUpdateState.SubKycUpdateState
        ): List<Setting> {

            return listOf(
                ReadOnlyTextSetting(
                    title = registeredBusinessNameTitle,
                    value = settings.content.companyInfo.legalInfo?.legalName.orEmpty(),
                    screenName = screenName,
                    trackingValue = InputIdentifier.Button.LEGAL_BUSINESS_NAME.trackingValue,
                    updateFunc = { actionClicked -> handleKycUpdateDialogAction(actionClicked, subKycUpdateState) },
                    postSelection = { trackTextFieldTapped(InputIdentifier.TextField.LEGAL_BUSINESS_NAME, true) },
                    subKycUpdateState = subKycUpdateState
                ),

                    settings.content.companyInfo.legalInfo?.entityType
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { entityType ->
                        ReadOnlyTextSetting(
                            title = StringInfo(R.string.settings_company_legal_info_business_type),
                            value = getLegalEntityTypeString(entityType),
                            screenName = screenName,
                            trackingValue = InputIdentifier.Button.LEGAL_BUSINESS_TYPE.trackingValue,
                            updateFunc = { actionClicked -> handleKycUpdateDialogAction(actionClicked, subKycUpdateState) },
                            postSelection = { trackTextFieldTapped(InputIdentifier.TextField.LEGAL_BUSINESS_TYPE, true) },
                            subKycUpdateState = subKycUpdateState
                        )
                    },

                ReadOnlyTextSetting(
                    title = registeredBusinessAddressTitle,
                    value = settings.content.companyInfo.legalInfo?.address?.text.orEmpty(),
                    screenName = screenName,
                    summaryLines = 3,
                    trackingValue = InputIdentifier.Button.LEGAL_BUSINESS_ADDRESS.trackingValue,
                    updateFunc = { actionClicked -> handleKycUpdateDialogAction(actionClicked, subKycUpdateState) },
                    postSelection = { trackButtonTapped(InputIdentifier.Button.REGISTERED_BUSINESS_ADDRESS, true) },
                    subKycUpdateState = subKycUpdateState
                ),

                settings.content.companyInfo.legalInfo?.primaryPlaceOfBusiness
                    ?.text
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        ReadOnlyTextSetting(
                            title = StringInfo(R.string.settings_company_legal_info_business_primary_address),
                            value = it,
                            screenName = screenName,
                            summaryLines = 3,
                            trackingValue = InputIdentifier.Button.LEGAL_PRIMARY_PLACE.trackingValue,
                            updateFunc = { actionClicked -> handleKycUpdateDialogAction(actionClicked, subKycUpdateState) },
                            postSelection = { trackTextFieldTapped(InputIdentifier.TextField.LEGAL_PRIMARY_PLACE, true) },
                            subKycUpdateState = subKycUpdateState
                        )
                    },

                ReadOnlyTextSetting(
                    title = businessPhoneTitle,
                    value = settings.content.companyInfo.legalInfo?.phone?.text.orEmpty(),
                    screenName = screenName,
                    trackingValue = InputIdentifier.Button.LEGAL_BUSINESS_PHONE.trackingValue,
                    updateFunc = { actionClicked -> handleKycUpdateDialogAction(actionClicked, subKycUpdateState) },
                    postSelection = { trackTextFieldTapped(InputIdentifier.TextField.BUSINESS_PHONE, true) },
                    subKycUpdateState = subKycUpdateState
                )
            ).filterNotNull()
        }

        /**
         * Only the primary dialog action is forwarded. Any other action does nothing.
         */
        private fun handleKycUpdateDialogAction(primaryActionClicked: Boolean, subKycUpdateState: KycUpdateState.SubKycUpdateState) {
            if (primaryActionClicked) kycUpdateClicks.onNext(subKycUpdateState)
        }

        /**
         * These tracking helpers take isKycSubmitted, which defaults to false, so callers that
         * omit it record false.
         */
        private fun trackTextFieldTapped(textField: InputIdentifier.TextField, isKycSubmitted: Boolean = false) {
            trackAction(
                TrackingAction.TextFieldTapped(textField),
                extraDataMapping = {
                    this[CustomProperty.SETTINGS_KYC_SUBMITTED] = isKycSubmitted
                }
            )
        }

        private fun trackButtonTapped(button: InputIdentifier.Button, isKycSubmitted: Boolean = false) {
            trackAction(
                TrackingAction.ButtonTapped(button),
                extraDataMapping = {
                    this[CustomProperty.SETTINGS_KYC_SUBMITTED] = isKycSubmitted
                }
            )
        }

        /**
         * Maps the four known entity type keys to localized labels. Any other key is shown as its
         * raw string.
         */
        private fun getLegalEntityTypeString(legalEntityType: String): CharSequence {
            return when (legalEntityType) {
                "corporation" -> StringInfo(R.string.settings_company_legal_info_business_type_corporation)
                "sole_proprietorship" -> StringInfo(R.string.settings_company_legal_info_business_type_sole_proprietorship)
                "limited_liability_company" -> StringInfo(R.string.settings_company_legal_info_business_type_limited_liability_company)
                "partnership" -> StringInfo(R.string.settings_company_legal_info_business_type_partnership)
                else -> legalEntityType
            }
        }

        /**
         * Decides how the legal section behaves. With the feature's write access, a manual update
         * wins first, then a prohibited payment account, then resubmission, which only the owner
         * may use; anything else is read-only. Without that access, only KYC submission matters.
         * For example, feature on, no manual update, not prohibited and resubmit allowed gives
         * NonEditable for a non-owner and EditThroughKyc for the owner.
         */
        fun getKycUpdateState(payments: CompanySettings.Payments, i2gMoneyKycUpdate: Boolean, isKycSubmitted: Boolean, isOwnerUser: Boolean): KycUpdateState {
            return if (i2gMoneyKycUpdate) {
                if (payments.allowKycManualUpdate()) {
                    KycUpdateState.ManuallyEdit
                } else {
                    when {
                        payments.isPaymentAccountProhibited -> KycUpdateState.SubKycUpdateState.Prohibited
                        payments.allowKycResubmit() -> if (isOwnerUser) KycUpdateState.SubKycUpdateState.EditThroughKyc else KycUpdateState.SubKycUpdateState.NonEditable
                        else -> KycUpdateState.SubKycUpdateState.NonEditable
                    }
                }
            } else {
                if (isKycSubmitted) {
                    KycUpdateState.SubKycUpdateState.NonEditable
                } else {
                    KycUpdateState.ManuallyEdit
                }
            }
        }

        /**
         * Sealed, which keeps the when in buildSettings exhaustive. All three sub-states get the
         * read-only section and differ only in what their dialog action leads to in bind.
         */
        sealed class KycUpdateState {

            sealed class SubKycUpdateState : KycUpdateState(){
                object Prohibited : SubKycUpdateState()
                object EditThroughKyc : SubKycUpdateState()
                object NonEditable : SubKycUpdateState()
            }

            object ManuallyEdit : KycUpdateState()
        }
    }

    /**
     * Hosts the page. It reads Params from its arguments, sets up the tabs and the list, and
     * supplies the ViewModel. Scroll position and tab state are saved and restored through the two
     * delegates.
     */
    class Controller(args: Bundle? = null) : BaseDataBindingController<ViewModel, PageCompanyProfile2Binding>(args), ListStateManager by ListStateManagerDelegate(), TabStateManager by TabStateManagerDelegate() {
        companion object {
            /**
             * Params travel under the ".params" key, which the params property reads back.
             */
            fun create(params: Params): Controller = Controller(
                Bundle().apply {
                    putParcelable(".params", params)
                }
            )
        }

        /**
         * Falls back to default Params when none was stored. It is declared before presenter, and
         * property initializers run in order, so the presenter receives the value read here.
         */
        private val params: Params = this.args.getParcelable<Params>(".params") ?: Params()

        override val layoutId: Int = R.layout.page_company_profile2

        override val toolbarTitle: String by bindString(R.string.profile_reviews_toolbar)

        val adapter = RxDataAdapter<Setting, ViewDataBinding>(
            onGetItemViewLayout = CompanyProfile2ControllerAdapter
        )

        override val presenter = Presenter(params)

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            // tabs comes from the tab state delegate and is what tab save and restore work on.
            tabs = dataBinding.tabs

            // Gives the adapter the empty-state view and a swipe-delete callback limited by
            // CompanyProfile2ControllerIsDeletable. Accepted swipes reach the presenter through
            // itemSwipes.
            adapter.attach(
                this,
                dataBinding.settingsList,
                emptyStateView = dataBinding.emptyState.root,
                touchHelperCallback = DeleteItemTouchHelperCallback(filter = CompanyProfile2ControllerIsDeletable),
                itemDecorations = *arrayOf(
                    DividerDecoration(view.context, childDrawMode = CompanyProfile2ControllerDecoration)
                )
            )

            // Without the reviews tab, only the details tab is added and the strip is hidden,
            // which matches the heading buildSettings adds in that case.
            if (params.reviewsTabEnabled) {
                dataBinding.tabs.setupTabs(CompanyProfile2.tabs.map { it.label })
            } else {
                dataBinding.tabs.setupTabs(listOf(CompanyProfile2.tabs.first().label))
                dataBinding.tabs.visibility = View.GONE
            }

            if (params.openReviewTab) {
                // Selects position 1, which exists only when both tabs were added.
                dataBinding.tabs.selectTab(dataBinding.tabs.getTabAt(1))
            }
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override fun onRestoreViewState(view: View, savedViewState: Bundle) {
            super.onRestoreViewState(view, savedViewState)

            // Restores the selected tab and keeps the saved list state from the bundle for the
            // list state delegate.
            restoreTabViewState(tabs, savedViewState)
            captureListState(savedViewState)
        }

        override fun onSaveViewState(view: View, outState: Bundle) {
            super.onSaveViewState(view, outState)

            saveTabViewState(tabs, outState)

            // The cast requires the settings list to use a LinearLayoutManager and throws
            // otherwise.
            val layoutManager = (dataBinding.settingsList.layoutManager as LinearLayoutManager)
            saveListState(layoutManager, outState)
        }

        /**
         * Most view-model roles come from delegates. This object adds the loading dialog and the
         * page's own streams.
         */
        override fun viewModel(): ViewModel = object : ViewModel, EmailViewModel by SimpleEmailViewModel(
            this@Controller
        ),
            AdapterViewModel<Setting, ViewDataBinding> by SimpleAdapterViewModel(adapter, { CompanyProfile2ControllerBindItem(this, it) }),
            BannerViewModel by AutoBannerViewModel(dataBinding),
            ErrorViewModel by SimpleErrorViewModel.INSTANCE,
            PageResultViewModel<Any> by SimplePageResultViewModel<Any>(),
            ClipboardViewModel by SimpleClipboardViewModel(activity!!),
            ConfirmExitViewModel by SimpleConfirmExitViewModel() {

            // Only the latest dialog is referenced. hideLoading dismisses it and clears the
            // reference.
            private var loadingDialog: Dialog? = null

            override fun showLoading(message: CharSequence) {
                // Indeterminate and not cancelable, so it stays on screen until hideLoading is
                // called.
                loadingDialog = ProgressDialog(activity).apply {
                    setMessage(message)
                    isIndeterminate = true
                    setCancelable(false)
                    show()
                }
            }

            override fun hideLoading() {
                loadingDialog?.dismiss()
                loadingDialog = null
            }

            // Each stream pushed here replaces the previous one through switchMap before being
            // merged into items.
            private val ctaItems: Relay<Observable<() -> Unit>> = PublishRelay.create()

            // Emits the position of each selected tab, which the presenter uses as an index into
            // the tabs list.
            override val tabChanges: Observable<Int> = dataBinding.tabs.selections()
                .map {
                    it.position
                }

            // CompanyProfile2ControllerItemObservable turns each adapter item into row actions,
            // and flatMap merges them all.
            override val items: Observable<() -> Unit> = adapter.asObservable()
                .flatMap { CompanyProfile2ControllerItemObservable(it) }
                .mergeWith(ctaItems.switchMap { it })

            override val itemSwipes: Observable<Setting> = adapter.itemSwipes()
                .mapNotNull { CompanyProfile2ControllerItemSwipes(it) }

            override val render: Consumer<ViewState> = RxUi.ui(true, CompanyProfile2ControllerRender(this@Controller))

            // Reads the selected tab at refresh time, so the presenter can ignore refreshes
            // outside the reviews tab.
            override val refresh: Observable<Int> = dataBinding.reviewSwipeRefresh
                .refreshes()
                .map {
                    dataBinding.tabs.selectedTabPosition
                }

            override val footerClicks: Observable<Unit> = dataBinding.footerButton.clicks()

            override fun goToCustomerSupport(metaTags: Map<String, String>, greetingId: String) {
                // Hands the meta tags and greeting id to ZendeskHelper.openAdaChat, with this
                // controller as host.
                ZendeskHelper.openAdaChat(
                    this@Controller,
                    metaTags,
                    greetingId
                )
            }
        }
    }

}
