/*
 * Runs a survey page that asks for a business's industry, sub-industries, years in business,
 * employee count and main priority, and saves each answer straight into settings. The Controller
 * builds a Presenter with a post-purchase flag taken from its arguments. The Presenter's bind
 * builds one shared ViewState stream from settings and the industry lists, so every saved answer
 * comes back through settings and renders the page again. View events are tracked and then turned
 * into settings mutations. Done tracks the answers and marks the survey completed before leaving,
 * and any page exit queues settings and feature sync jobs before exiting goes on.
 */
package com.evmemex.surveys

import android.os.Bundle
import com.birbit.android.jobqueue.JobManager
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageSurveyPostPurchaseBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.Industry
import com.evmemex.datastore.model.IndustryList
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.SubIndustryList
import com.evmemex.datastore.model.shouldShowPostPurchaseSurvey
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.feature.FetchFeaturesJob
import com.evmemex.invoice2goplus.R
import com.evmemex.js.getIndustryList
import com.evmemex.js.getSubIndustryList
import com.evmemex.rx.Optional
import com.evmemex.rx.bind
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.takeLatestFrom
import com.evmemex.settings.job.SyncSettingsJob
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.BindingAwareViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.plusAssign

object PostPurchaseSurvey {
    /**
     * Unit streams are taps that open a picker; the value streams carry the chosen answer, which
     * bind saves as soon as it arrives.
     */
    interface ViewModel: com.evmemex.ViewModel, BindingAwareViewModel, ConfirmExitViewModel {
        val industry: Observable<Unit>
        val subIndustries: Observable<Unit>
        val yearsInBusiness: Observable<String>
        val employeeCount: Observable<Optional<String>>
        val priority: Observable<String>
        val completeSurvey: Observable<Unit>
        val continueLater: Observable<Unit>

        /**
         * The returned stream emits the picked industry; bind subscribes through switchMap, so a
         * newer tap drops the result of an older picker.
         */
        fun industryPicker(industryList: IndustryList): Observable<Industry>
        /**
         * Receives the sub-industries already stored and the full list; bind calls it only when
         * that list is non-null.
         */
        fun subIndustryPicker(
            pickedSubIndustries: List<Industry>,
            subIndustryList: SubIndustryList?
        ): Observable<List<Industry>>

        val render: Consumer<ViewState>
    }

    data class ViewState(
        val isForPostPurchase: Boolean,
        val industry: Industry?,
        val industryList: IndustryList,
        val subIndustries: List<Industry>,
        val subIndustryList: SubIndustryList?,
        val yearsInBusiness: String?,
        val employeeCount: String?,
        val priority: String?
    ) {
        /**
         * Sub-industries are not required. With no matched industry this is false whatever else is
         * filled in; with an industry, years "x" and a blank priority, it is still false.
         */
        val allQuestionsAnswered: Boolean
            get() = industry?.let {
                !yearsInBusiness.isNullOrBlank() && !employeeCount.isNullOrBlank() && !priority.isNullOrBlank()
            } ?: false

        /**
         * False when no industry matched, when the list is null, or when its industries are empty;
         * a null list makes isNotEmpty yield null, which the elvis turns into false.
         */
        val hasSubIndustryChoices: Boolean
            get() = industry?.let { subIndustryList?.industries?.isNotEmpty() } ?: false

        /**
         * A null count or the ZERO radio's tracking value gives the plain option text; any other
         * stored count, such as the FOUR value, is formatted into the text that carries a
         * quantity.
         */
        val numOfEmployeeText: CharSequence
            get() = when (employeeCount) {
                null, InputIdentifier.Radio.ZERO.trackingValue -> {
                    StringInfo(R.string.post_purchase_num_of_employee_opt_2)
                }
                else -> {
                    StringInfo(R.string.post_purchase_num_of_employee_opt_2_with_qty, employeeCount)
                }
            }
    }

    class Controller(args: Bundle) :
        BaseDataBindingController<ViewModel, PageSurveyPostPurchaseBinding>(args) {
        /**
         * A missing flag in the arguments counts as the non-purchase variant.
         */
        override val presenter = Presenter(args.getBoolean(ARG_IS_POST_PURCHASE, false))

        override val themeId: Int = R.style.Theme_Rebar

        override val layoutId: Int = R.layout.page_survey_post_purchase
        override val toolbarTitle: String = ""

        override fun viewModel(): ViewModel = PostPurchaseSurveyControllerViewModel(this)

        /**
         * Push and pop both use the vertical transition.
         */
        init {
            overridePopHandler(VerticalChangeHandler())
            overridePushHandler(VerticalChangeHandler())
        }

        companion object {
            private const val ARG_IS_POST_PURCHASE = "arg_is_post_purchase"

            /**
             * Opens the survey with the non-purchase screen name used for tracking.
             */
            fun create(): Controller = Controller(Bundle().apply {
                putBoolean(ARG_IS_POST_PURCHASE, false)
            })

            /**
             * Opens the survey with the post-purchase screen name used for tracking.
             */
            fun createForPostPurchase(): Controller = Controller(Bundle().apply {
                putBoolean(ARG_IS_POST_PURCHASE, true)
            })
        }
    }

    /**
     * Keyed by radio button view ids; the value is the identifier whose tracking value is stored
     * as the answer.
     */
    val yearsInBusinessOptions: Map<Int, InputIdentifier.Radio> = mapOf(
        R.id.radio_years_opt1 to InputIdentifier.Radio.YEARS_IN_BUSINESS_ZERO_ONE,
        R.id.radio_years_opt2 to InputIdentifier.Radio.YEARS_IN_BUSINESS_ONE_THREE,
        R.id.radio_years_opt3 to InputIdentifier.Radio.YEARS_IN_BUSINESS_THREE_FIVE,
        R.id.radio_years_opt4 to InputIdentifier.Radio.YEARS_IN_BUSINESS_FIVE_PLUS
    )

    /**
     * Unlike the other two maps, this one is keyed by string resources, not view ids; the order
     * runs from ZERO up to SIXTEEN_PLUS.
     */
    val numberOfEmployeeOptions: Map<Int, InputIdentifier.Radio> = mapOf(
        R.string.post_purchase_num_of_employee_opt_1 to InputIdentifier.Radio.ZERO,
        R.string.post_purchase_num_of_employee_opt_2a to InputIdentifier.Radio.ONE,
        R.string.post_purchase_num_of_employee_opt_2b to InputIdentifier.Radio.TWO,
        R.string.post_purchase_num_of_employee_opt_2c to InputIdentifier.Radio.THREE,
        R.string.post_purchase_num_of_employee_opt_2d to InputIdentifier.Radio.FOUR,
        R.string.post_purchase_num_of_employee_opt_2e to InputIdentifier.Radio.FIVE,
        R.string.post_purchase_num_of_employee_opt_2f to InputIdentifier.Radio.SIX_TO_TEN,
        R.string.post_purchase_num_of_employee_opt_2g to InputIdentifier.Radio.ELEVEN_TO_FIFTEEN,
        R.string.post_purchase_num_of_employee_opt_2h to InputIdentifier.Radio.SIXTEEN_PLUS
    )

    val priorityOptions: Map<Int, InputIdentifier.Radio> = mapOf(
        R.id.radio_priorities_opt1 to InputIdentifier.Radio.POST_PURCHASE_PRIORITY_SAVE_TIME,
        R.id.radio_priorities_opt2 to InputIdentifier.Radio.POST_PURCHASE_PRIORITY_STAY_ORGANISED,
        R.id.radio_priorities_opt3 to InputIdentifier.Radio.POST_PURCHASE_PRIORITY_GET_PAID_FASTER,
        R.id.radio_priorities_opt4 to InputIdentifier.Radio.POST_PURCHASE_PRIORITY_WIN_MORE_BUSINESS
    )

    /**
     * The flag picks the tracking screen name and is copied into every ViewState.
     */
    class Presenter(private val isPostPurchase: Boolean) :
        com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject.Survey> by SimpleTrackingPresenter(when (isPostPurchase) {
            true -> ScreenName.POST_PURCHASE_SURVEY
            false -> ScreenName.POST_PURCHASE_SURVEY_NONPURCHASE
        }, true) {
        // Each dependency is resolved from the injector on first use, not when the Presenter is
        // built.
        private val featureDao: FeatureDao by LazyInjector.instance()
        internal val settingsDao: SettingsDao by LazyInjector.instance()
        internal val preferenceDao: PreferenceDao by LazyInjector.instance()
        private val jobManager: JobManager by LazyInjector.instance()

        // A false answer leaves the page; PresenterBindBackConsumer does nothing on true.
        private val shouldShowSurveyHandler = PresenterBindBackConsumer
        private val completeSurveyMutation = MarkSurveyCompleted
        private val surveyExitHandler = NavigateBack

        // The lists are worked out from the current settings.
        private fun FeatureDao.getIndustries(): Observable<IndustryList> =
            settingsDao.getSettings().async().takeResults().take(1).flatMapSingle { it.getIndustryList() }

        private fun FeatureDao.getSubIndustries(): Observable<SubIndustryList> =
            settingsDao.getSettings().async().takeResults().take(1).flatMapSingle { it.getSubIndustryList() }

        private fun Industry.setIndustryMutation() = SetIndustry(this)
        private fun List<Industry>.setSubIndustriesMutation() = SetSubIndustries(this)
        private fun Optional<String>.setEmployeeCountMutation() = SetNumOfEmployees(this)
        private fun String.setPriorityMutation() = SetPriority(this)
        private fun String.setYearsInBusinessMutation() = SetYearsInBusiness(this)
        // Wraps SurveyExtraData for these settings in a lambda that trackAction can run against
        // its extra-data map; the unchecked cast widens the map's value type to Any? so it matches
        // what SurveyExtraData takes.
        @Suppress("UNCHECKED_CAST")
        private fun Settings.completeSurveyDataMapping(): MutableMap<String, Any>.() -> Unit =
            { SurveyExtraData(this@completeSurveyDataMapping)(this as MutableMap<String, Any?>) }

        // Counts the exit and stores it, or marks the survey dismissed once the count is reached.
        private fun pageExitFlow(): Observable<Unit> = PresenterBindPostPurchaseCounterStep(this).apply(Unit)

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            provideTrackable(TrackingObject.Survey(InputIdentifier.Surveys.POST_PURCHASE))

            // Only the first answer is acted on, so later changes to settings never close the page
            // from here.
            subs += featureDao.shouldShowPostPurchaseSurvey(settingsDao)
                .take(1)
                .subscribe(shouldShowSurveyHandler)

            // For each settings emission, zip pairs those settings with one industry list and one
            // sub-industry list, each read once through take(1), so it emits once; switchMap drops
            // a pending zip when newer settings arrive. In the mapping, an unmatched industry key
            // gives null, and sub-industries keep the list's order, dropping stored keys that are
            // not in the list. share lets render and both pickers use one upstream.
            val viewState: Observable<ViewState> = settingsDao.getSettings()
                .async()
                .takeResults()
                .switchMap { settings: Settings ->
                    Observable.zip(
                        Observable.just(settings),
                        featureDao.getIndustries(),
                        featureDao.getSubIndustries(),
                        Function3 { s: Settings, il: IndustryList, sl: SubIndustryList ->
                            Triple(s, il, sl)
                        })
                }
                .map { (settings, industryList, subIndustryList) ->
                    ViewState(
                        isForPostPurchase = isPostPurchase,
                        industry = industryList.industries.find { industry ->
                            industry.key == (settings.content.companyInfo.industry)
                        },
                        industryList = industryList,
                        subIndustries = subIndustryList.industries.filter { industry ->
                            industry.key in settings.content.companyInfo.subIndustries
                        },
                        subIndustryList = subIndustryList,
                        yearsInBusiness = settings.content.postPurchaseInfo.yearsInBusiness,
                        employeeCount = settings.content.companyInfo.numOfEmployees,
                        priority = settings.content.postPurchaseInfo.priority
                    )
                }
                .share()

            // Every new state, including the one caused by a saved answer, is rendered.
            subs += viewState.bind(viewModel.render)

            // takeLatestFrom pairs the tap with the most recent state, so a tap before the first
            // state has nothing to pair with; the picked industry is saved, and the new state
            // follows from settings.
            subs += viewModel.industry
                .takeLatestFrom(viewState)
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.INDUSTRY))
                .switchMap { state -> viewModel.industryPicker(state.industryList) }
                .subscribe { industry ->
                    settingsDao.mutate(industry.setIndustryMutation()).asyncSubscribe()
                }

            // With a null sub-industry list the tap is still tracked, but no picker opens and
            // nothing is saved.
            subs += viewModel.subIndustries
                .takeLatestFrom(viewState)
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.SUBINDUSTRY))
                .switchMap { state ->
                    state.subIndustryList?.let { viewModel.subIndustryPicker(state.subIndustries, it) }
                        ?: Observable.empty()
                }
                .subscribe { industries: List<Industry> ->
                    settingsDao.mutate(industries.setSubIndustriesMutation()).asyncSubscribe()
                }

            // The Optional is passed on as it is, so an empty selection is stored through
            // SetNumOfEmployees too.
            subs += viewModel.employeeCount
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.NUM_OF_EMPLOYEES))
                .subscribe { employeeCount ->
                    settingsDao
                        .mutate(employeeCount.setEmployeeCountMutation())
                        .asyncSubscribe()
                }

            // Each tap saves at once; there is no check against the previous answer.
            subs += viewModel.priority
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.PRIORITY))
                .subscribe { priority ->
                    settingsDao
                        .mutate(priority.setPriorityMutation())
                        .asyncSubscribe()
                }

            subs += viewModel.yearsInBusiness
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.YEARS_OF_BUSINESS))
                .subscribe { yearsInBusiness ->
                    settingsDao
                        .mutate(yearsInBusiness.setYearsInBusinessMutation())
                        .asyncSubscribe()
                }

            // On Done, settings are read once and tracked with the answers as extra data before
            // the completion mutation runs, so the tracked data reflects the answers as they were
            // before completion; Unit is emitted only once the mutation completes. Continue-later
            // skips saving, and both paths go to the same exit handler.
            subs += Observable.merge(
                viewModel.completeSurvey
                    .switchMap { settingsDao.getSettings().async().takeResults().take(1) }
                    .doOnNext { settings ->
                        trackAction(
                            TrackingAction.ButtonTapped(InputIdentifier.Button.DONE),
                            extraDataMapping = settings.completeSurveyDataMapping()
                        )
                    }
                    .switchMap { settingsDao.mutate(completeSurveyMutation).async().onCompleteEmitUnit() },
                viewModel.continueLater.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.CONTINUE_LATER))
            ).subscribe(surveyExitHandler)

            // Each dismiss is tracked, then run through the exit counter step; each Unit it emits
            // queues both sync jobs and is then passed to continueExiting.
            subs += viewModel.pageExitEvents
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS))
                .switchMap { pageExitFlow() }
                .doOnNext { jobManager.apply {
                    // Jobs are queued in the background, so exiting does not wait for them to run.
                    addJobInBackground(SyncSettingsJob())
                    addJobInBackground(FetchFeaturesJob())
                } }.bind(viewModel.continueExiting)
        }
    }
}
