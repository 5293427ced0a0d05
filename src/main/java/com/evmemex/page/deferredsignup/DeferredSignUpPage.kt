/*
 * Shows a bottom-sheet sign-up form that asks for email and password or offers Google sign-in,
 * with title, subtitle and button text chosen from the action and document type stored in the
 * controller's arguments. InContextController builds the ViewModel from the data binding, and the
 * ViewModel exposes the user's input as streams. A valid email submission switches the sheet to a
 * loading animation and blocks dismissal. Events pushed into renderEvent end that state: they play
 * the success animation or restore the form, and they can show a banner or a toast. Arguments must
 * be set through newInstance before the lazily read properties are touched. Presenter pairs a page
 * with its Model and resolves three injected services.
 */
package com.evmemex.page.deferredsignup

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.StartActivityViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageSheetSignupBinding
import com.evmemex.auth.SimpleSocialLoginHelperViewModel
import com.evmemex.auth.SocialLoginHelperViewModel
import com.evmemex.auth.SocialLoginInput
import com.evmemex.controller.BaseController
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.instance
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.page.BottomSheetMain
import com.evmemex.rx.RxUi
import com.evmemex.rx.filterNotTrue
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.TrackingObject
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleStartActivityViewModel
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.validation.rule.Rule
import com.evmemex.widget.distinctTextChangesUi
import com.evmemex.widget.setInvisible
import com.evmemex.widget.setVisible
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.editorActionEvents
import com.evmemex.widget.rx.focusChanges

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

/**
 * Acts only as a namespace that groups the page's view-model contract, events, controllers and
 * presenter.
 */
class DeferredSignUpPage {

    /**
     * Combines the validation, banner, loading, activity-start and social-login capabilities with
     * this page's own streams. The Observables carry what the user does, and renderEvent carries
     * results back into the UI.
     */
    interface ViewModel : ValidationViewModel, BannerViewModel, LoadingViewModel, StartActivityViewModel, SocialLoginHelperViewModel {
        val email: Observable<String>
        val password: Observable<String>
        val socialAction: Observable<SocialLoginInput>
        val signupEmailAction: Observable<Any>
        val loginEmailAction: Observable<Unit>
        val termsOfService: Observable<Unit>
        val privacyPolicy: Observable<Unit>

        /**
         * Whoever handles the submission streams pushes outcomes here. InContextController turns
         * each one into a UI change.
         */
        val renderEvent: Consumer<Event>

        fun allowBottomSheetDismiss(controller: BaseController<*>, allowed: Boolean)
        fun collapseBottomSheet(controller: BaseController<*>)
    }

    /**
     * Each subclass holds the text or flag that its handler needs, so adding a subclass means
     * adding a branch in renderEvent.
     */
    sealed class Event {
        data class DisplayAccountSecuredSuccess(val error: String): Event()
        /**
         * True plays the completion animation and false restores the form. In both cases the sheet
         * can be dismissed again afterwards.
         */
        data class Finishing(val success: Boolean) : Event()
        data class DisplayDeferredSignUpFailed(val error: String): Event()
    }

    /**
     * Base for sign-up sheet controllers that keeps a DialogHelperInput in the argument bundle
     * under a fixed key.
     */
    abstract class Controller : BaseController<PageSheetSignupBinding>() {
        companion object {
            const val ARG_DIALOG_HELPER_INPUT = "app.arg:dialog_helper_input"
        }

        /**
         * Read once and then cached. The !! throws if the bundle lacks this parcelable, so the
         * arguments must come from generateArgs before first access.
         */
        protected val dialogHelperInput: DialogHelperInput by lazy { args.getParcelable<DialogHelperInput>(ARG_DIALOG_HELPER_INPUT)!! }

        protected fun generateArgs(dialogHelperInput: DialogHelperInput): Bundle =
            makeArgs(ARG_DIALOG_HELPER_INPUT to dialogHelperInput)
    }

    class InContextController : Controller() {

        companion object {
            const val ARG_ACTION_TYPE = "app.arg:action_type"
            const val ARG_DOCUMENT_TYPE = "app.arg:document_type"
            /**
             * Holds the same key string as Controller's constant, so the inherited
             * dialogHelperInput finds the value this class's generateArgs stores.
             */
            const val ARG_DIALOG_HELPER_INPUT = "app.arg:dialog_helper_input"

            /**
             * Fills the arguments before the controller is used, because actionType, documentType
             * and dialogHelperInput read them lazily.
             */
            fun newInstance(actionType: DeferredSignUpSheetJob.DeferredActionType, documentType: DeferredSignUpSheetJob.DeferredDocumentType, dialogHelperInput: DialogHelperInput) = InContextController().apply {
                args.putAll(generateArgs(
                    actionType = actionType,
                    documentType = documentType,
                    dialogHelperInput = dialogHelperInput
                ))
            }

            fun generateArgs(
                actionType: DeferredSignUpSheetJob.DeferredActionType,
                documentType: DeferredSignUpSheetJob.DeferredDocumentType,
                dialogHelperInput: DialogHelperInput): Bundle =
                makeArgs(
                    ARG_ACTION_TYPE to actionType,
                    ARG_DOCUMENT_TYPE to documentType,
                    ARG_DIALOG_HELPER_INPUT to dialogHelperInput)

            /**
             * Only CREATE looks at the document type. For example, CREATE with ESTIMATE gives the
             * create_est title, while PRINT with INVOICE gives the print title. With no else
             * branch, a new action or document type will not compile until it gets a branch.
             */
            fun titleFromAction(type: DeferredSignUpSheetJob.DeferredActionType, documentType: DeferredSignUpSheetJob.DeferredDocumentType): StringInfo = when (type) {
                DeferredSignUpSheetJob.DeferredActionType.CREATE -> when (documentType) {
                    DeferredSignUpSheetJob.DeferredDocumentType.INVOICE -> StringInfo(R.string.deferred_signup_v2_create_inv_title)
                    DeferredSignUpSheetJob.DeferredDocumentType.ESTIMATE -> StringInfo(R.string.deferred_signup_v2_create_est_title)
                }
                DeferredSignUpSheetJob.DeferredActionType.EMAIL -> StringInfo(R.string.deferred_signup_v2_select_what_kind_email_title)
                DeferredSignUpSheetJob.DeferredActionType.LINK -> StringInfo(R.string.deferred_signup_v2_copy_link_title)
                DeferredSignUpSheetJob.DeferredActionType.PRINT -> StringInfo(R.string.deferred_signup_v2_print_title)
            }

            /**
             * Depends only on the action. CREATE shares one subtitle for invoices and estimates.
             */
            fun subtitleFromAction(type: DeferredSignUpSheetJob.DeferredActionType): StringInfo = when (type) {
                DeferredSignUpSheetJob.DeferredActionType.CREATE -> StringInfo(R.string.deferred_signup_v2_create_subtitle)
                DeferredSignUpSheetJob.DeferredActionType.EMAIL -> StringInfo(R.string.deferred_signup_v2_select_what_kind_email_subtitle)
                DeferredSignUpSheetJob.DeferredActionType.LINK -> StringInfo(R.string.deferred_signup_v2_copy_link_subtitle)
                DeferredSignUpSheetJob.DeferredActionType.PRINT -> StringInfo(R.string.deferred_signup_v2_print_subtitle)
            }

            /**
             * Like titleFromAction, this splits CREATE by document type and maps each other action
             * to a single string.
             */
            fun ctaFromAction(type: DeferredSignUpSheetJob.DeferredActionType, documentType: DeferredSignUpSheetJob.DeferredDocumentType): StringInfo = when (type) {
                DeferredSignUpSheetJob.DeferredActionType.CREATE -> when (documentType) {
                    DeferredSignUpSheetJob.DeferredDocumentType.INVOICE -> StringInfo(R.string.deferred_signup_v2_create_primary_action)
                    DeferredSignUpSheetJob.DeferredDocumentType.ESTIMATE -> StringInfo(R.string.deferred_signup_v2_create_estimate_primary_action)
                }
                DeferredSignUpSheetJob.DeferredActionType.EMAIL -> StringInfo(R.string.deferred_signup_v2_select_what_kind_email_primary_action)
                DeferredSignUpSheetJob.DeferredActionType.LINK -> StringInfo(R.string.deferred_signup_v2_copy_link_primary_action)
                DeferredSignUpSheetJob.DeferredActionType.PRINT -> StringInfo(R.string.deferred_signup_v2_print_primary_action)
            }

        }

        /**
         * A missing argument makes the cast of null to a non-null type throw on first access.
         */
        protected val actionType: DeferredSignUpSheetJob.DeferredActionType by lazy { args.getSerializable(ARG_ACTION_TYPE) as DeferredSignUpSheetJob.DeferredActionType }
        protected val documentType: DeferredSignUpSheetJob.DeferredDocumentType by lazy { args.getSerializable(ARG_DOCUMENT_TYPE) as DeferredSignUpSheetJob.DeferredDocumentType }
        /**
         * The !! on resources requires the controller to be attached when this is first read.
         */
        protected val finishingDelay: Int by lazy { resources!!.getInteger(R.integer.page_sheet_deferred_signup_finishing_delay) }

        /**
         * The view model's init subscribes to this subject, and each emission schedules a delayed
         * Finishing(true).
         */
        private val onSignupSucess = PublishSubject.create<Unit>()

        /**
         * Attached lazily on first use, with analytics parameters that carry the session id from
         * dialogHelperInput.
         */
        private val socialHelperViewModel: SimpleSocialLoginHelperViewModel by lazy {
            attachLegacyViewModel<BaseController<*>>({ provideSimpleSocialLoginHelperViewModel(
                InContextSignUpAnalyticsParams(sessionId = dialogHelperInput.sessionId) to null,
                this@InContextController,
                onComplete = {

                })
            }) as SimpleSocialLoginHelperViewModel
        }

        /**
         * Each capability is delegated to a simple implementation built from this controller's
         * binding. showLoading and hideLoading are overridden below, and the overrides take
         * precedence over SimpleLoadingViewModel. activity!! throws if the controller is detached.
         */
        override fun viewModel(): ViewModel = object :
            ViewModel,
            LoadingViewModel by SimpleLoadingViewModel(activity!!),
            StartActivityViewModel by SimpleStartActivityViewModel(this@InContextController),
            SocialLoginHelperViewModel by socialHelperViewModel,
            BannerViewModel by AutoBannerViewModel(dataBinding),
            ValidationViewModel by SimpleValidationViewModel(dataBinding) {

            // The init block sets up email validation on focus loss and the delayed finish after a
            // successful signup, then sets the texts. The finish waits finishingDelay × 5 ms, so a
            // resource value of 300 gives 1500 ms before Finishing(true).
            init {
                // validate the email field when it loses focus
                dataBinding.inputEmail.editText.focusChanges().filterNotTrue().bindToController().skip(1).subscribe {
                    // Only the email field is checked here, using the existing rules because
                    // reloadRules is false.
                    validateInputs(arrayOf(dataBinding.inputEmail.editText), generateTrackingInfo(), reloadRules = false)
                }

                // finish a while after the signup succeeded
                onSignupSucess
                    .delay(finishingDelay.toLong() * 5, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .bindToController().subscribe { renderEvent.accept(Event.Finishing(true)) }

                // Make title, subtitle, CTA are action specific
                with(dataBinding) {
                    // The binding shows these texts, so changing the arguments after this point
                    // does not refresh them.
                    title = titleFromAction(actionType, documentType)
                    subtitle = subtitleFromAction(actionType)
                    cta = ctaFromAction(actionType, documentType)
                }
            }

            // Emits only when the text actually changes, so repeated identical values are not sent
            // again.
            override val email: Observable<String> = dataBinding.inputEmail.editText
                .distinctTextChangesUi()

            override val password: Observable<String> = dataBinding.inputPassword
                .distinctTextChangesUi()

            // Each click on the Google button becomes a GOOGLE request. No other provider is
            // offered here.
            override val socialAction: Observable<SocialLoginInput> = dataBinding.googleSignIn.root.clicks()
                .map { SocialLoginInput(SocialLoginHelperViewModel.Type.GOOGLE) }

            // A button click and the password field's Done action both count as submitting.
            // Validation runs for each event and drops it when either field fails, so an invalid
            // form triggers nothing downstream. The loading UI and the dismissal lock are applied
            // before the subscriber receives the event.
            override val signupEmailAction: Observable<Any> = Observable.merge(
                    dataBinding.primaryAction.clicks().map<Any> { it },
                    dataBinding.inputPassword.editorActionEvents().filter { it.isDone }
                )
                .filter { validateInputs(arrayOf(dataBinding.inputEmail.editText, dataBinding.inputPassword), generateTrackingInfo(), reloadRules = false) }
                .doOnNext {
                    dataBinding.content.setInvisible()
                    dataBinding.animationContent.setVisible()
                    dataBinding.imgJobDone.setInvisible()
                    dataBinding.progressBar.setVisible()
                    dataBinding.loadingTitle = StringInfo(R.string.deferred_signup_v2_reg_title_loading)
                    allowBottomSheetDismiss(this@InContextController, allowed = false)
                }

            // This sheet offers no email-login path, so this stream never emits.
            override val loginEmailAction: Observable<Unit> = Observable.empty()

            override val termsOfService: Observable<Unit> = dataBinding.buttonTerm.clicks()

            override val privacyPolicy: Observable<Unit> = dataBinding.buttonFaq.clicks()

            // Both Finishing branches re-enable dismissal, which undoes the lock set when the form
            // was submitted or showLoading ran.
            override val renderEvent: Consumer<Event> = RxUi.ui<Event> {
                when (it) {
                    is Event.Finishing -> {
                        when (it.success) {
                            true -> signupSuccess()
                            false -> delegatedHideLoading()
                        }
                        allowBottomSheetDismiss(this@InContextController, true)
                    }
                    is Event.DisplayAccountSecuredSuccess -> {
                        // The event's string is inserted into the logged-in message and shown as a
                        // dismissible banner.
                        showBanner(StringInfo(R.string.loggedin_invalid, it.error), color = R.color.eclipse, rightIcon = R.drawable.ic_close_gray)

                    }
                    is Event.DisplayDeferredSignUpFailed -> {
                        // Needs an attached activity to show the toast, and activity!! throws
                        // otherwise.
                        StringInfo(R.string.error_general, it.error).attemptToShowToast(activity!!)
                    }
                }.optExhaustive
            }

            // The message argument is ignored. The loading title is always the fixed registration
            // text, which matches the state set by signupEmailAction.
            override fun showLoading(message: CharSequence) {
                dataBinding.content.visibility = View.GONE
                dataBinding.animationContent.visibility = View.VISIBLE
                dataBinding.imgJobDone.visibility = View.INVISIBLE
                dataBinding.progressBar.visibility = View.VISIBLE
                dataBinding.loadingTitle = StringInfo(R.string.deferred_signup_v2_reg_title_loading)
                allowBottomSheetDismiss(this@InContextController, allowed = false)
            }

            // Does nothing, so the loading state stays until a Finishing(false) event calls
            // delegatedHideLoading.
            override fun hideLoading(): Unit = Unit


            // Brings the form back and allows dismissal. The progress and done-image visibility
            // are left as they are.
            fun delegatedHideLoading() {
                dataBinding.content.setVisible()
                dataBinding.animationContent.setInvisible()
                allowBottomSheetDismiss(this@InContextController, allowed = true)
            }

            // Pops in the done image, hides the progress bar and shows the completion title. The
            // caller, renderEvent, re-enables dismissal afterwards.
            fun signupSuccess() {
                val animation = AnimationUtils.loadAnimation(activity, R.anim.popping_fade_in)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {}

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                dataBinding.imgJobDone.startAnimation(animation)
                dataBinding.imgJobDone.setVisible()
                dataBinding.progressBar.setInvisible()
                dataBinding.loadingTitle = StringInfo(R.string.deferred_signup_v2_reg_title_loding_complete)
            }

            // Every validation reports the onboarding landing screen, whatever the action type.
            fun generateTrackingInfo() =
                Rule.TrackingInfo(
                    TrackingObject.Wrapper(TrackingObject.Onboarding(true, null, true)),
                    ScreenName.ONBOARDING_LANDING)

            // Passes this controller to the shared bottom-sheet handler, which locates the sheet
            // that hosts it.
            override fun allowBottomSheetDismiss(controller: BaseController<*>, allowed: Boolean) =
                BottomSheetMain.SimpleContentHandler.allowBottomSheetDismiss(controller, allowed)

            override fun collapseBottomSheet(controller: BaseController<*>) =
                BottomSheetMain.SimpleContentHandler.collapseBottomSheet(controller)
        }
    }

    /**
     * Keeps the page and its Model. The three services below are resolved from the injector on
     * first access.
     */
    class Presenter<out PageType : Controller> constructor(private val page: PageType, private val arguments: Model): BasePresenter() {
        private val preferenceDao: PreferenceDao by instance()
        private val rxNetwork: RxNetwork by instance()
        private val apiManager: ApiManager by instance()
    }
}
