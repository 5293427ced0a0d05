/*
 * Runs the new-user onboarding flow that steps through template, logo, colour, invoice options,
 * company profile and a confirmation page inside one template editor page. The Controller hosts
 * these sub-pages in its sub-page router and builds the view model from the Next and Invoice
 * button clicks. The Presenter maps the sub-page on top when Next is tapped to the one that
 * follows, and sends it both as a navigation event and to updateState. updateState then sets the
 * toolbar title, the step subtitle and the button labels. The screen name used for tracking comes
 * from a published stream that is connected only at the end of bind, after every consumer has
 * subscribed.
 */
package com.evmemex.onboarding

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.birbit.android.jobqueue.JobManager
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.app.databinding.PageOnboardingTemplateEditorBinding
import com.evmemex.activity.startMain
import com.evmemex.controller.BaseController
import com.evmemex.controller.getTopController
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.cardPaymentsEnabled
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.job.addRxJobInBackground
import com.evmemex.page.Main
import com.evmemex.page.disableToolbarBack
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterSome
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.onErrorContinue
import com.evmemex.rx.RxUi
import com.evmemex.rx.takeSecond
import com.evmemex.rx.toOptional
import com.evmemex.settings.CompanyProfile
import com.evmemex.settings.job.SyncSettingsJob
import com.evmemex.settings.templateeditor.BaseTemplateEditor
import com.evmemex.settings.templateeditor.ColourSelection
import com.evmemex.settings.templateeditor.LogoPosition
import com.evmemex.settings.templateeditor.LogoSetup
import com.evmemex.settings.templateeditor.OnboardingConfirmationPage
import com.evmemex.settings.templateeditor.TemplateSelectionCarousel
import com.evmemex.tracking.InputIdentifier.Button
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

/**
 * Groups the contract, presenter and controller of the onboarding editor.
 */
object OnboardingTemplateEditor {

    /**
     * Marker for controllers that provideRouterForControllerTransaction places into the sub-page
     * router instead of the page's own router.
     */
    interface Member

    /**
     * Contract between Presenter and Controller: streams of user intent go in, and consumers that
     * change the page come out.
     */
    interface ViewModel: LoadingViewModel, PageResultViewModel<Any>, com.evmemex.ViewModel {
        val navigateNext: Observable<BaseController<*>>
        val updateState: Consumer<BaseController<*>>
        val startInvoicing: Observable<Unit>
        val startMainForNewInvoice: Consumer<Unit>
        /**
         * The Controller's version completes after the first answer, so each call yields at most
         * one choice.
         */
        fun showConfirmationDialog(): Observable<Boolean>
        /**
         * The Controller returns the stored flag and then sets it, so only the first call ever
         * yields false.
         */
        fun isConfirmationShown(): Observable<Boolean>
    }

    /**
     * Turns Next and Invoice taps, dialog answers and page results into sub-page navigation and
     * tracking events.
     */
    class Presenter():
            com.evmemex.Presenter<ViewModel>,
            TrackingPresenter<TrackingObject.Onboarding> by SimpleTrackingPresenter(null) {

        /**
         * Resolved lazily, so injection happens on the first read of the settings inside the
         * page-result chain.
         */
        private val settingsDao: SettingsDao by LazyInjector.instance()
        private val jobManager: JobManager by LazyInjector.instance()

        /**
         * The order matters: nextState is a published stream, and connect() is called last so that
         * every subscriber is attached before its startWith value is emitted.
         */
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

            // Onboarding tracking
            subs += Observable.just(Unit)
                    .subscribe {
                        // Observable.just emits once, so the onboarding tracking object is
                        // provided once per bind.
                        provideTrackable(TrackingObject.Onboarding(true, null, true))
                    }

            // Not now / Customize now dialog

            val dialogResult = Observable.just(Unit)
                    .switchMap { viewModel.isConfirmationShown() }
                    .filterNotTrue()
                    .switchMap { viewModel.showConfirmationDialog() }
                    .onNextTrack {
                        // true records the Customise now tap and false records Not now. Only
                        // answers that pass the second filterNotTrue lead to the InvoiceOptions
                        // controller, which is navigated to directly without going through the
                        // step mapping.
                        if (it) {
                            TrackingAction.ButtonTapped(Button.ONBOARDING_CUSTOMISE_NOW)
                                    .apply { screenName = ScreenName.ONBOARDING_SELECT_A_TEMPLATE }
                        } else {
                            TrackingAction.ButtonTapped(Button.ONBOARDING_NOT_NOW)
                                    .apply { screenName = ScreenName.ONBOARDING_SELECT_A_TEMPLATE }
                        }
                    }
                    .filterNotTrue()
                    .map { InvoiceOptions.Controller.create(false) }

            // Customise onboarding

            val next = viewModel.navigateNext
                    .share()

            // next is shared, so the tracking, the two filters and nextState all read one click
            // stream. Here each tapped controller becomes its screen name. Controllers that are
            // not listed, such as LogoPosition or the confirmation page, give an empty optional.
            val nextState = next
                    .map {
                        // startWith below means the tracking has a screen name (the template
                        // screen) even before the first Next tap.
                        when (it) {
                            is TemplateSelectionCarousel.Controller -> ScreenName.ONBOARDING_TEMPLATE
                            is LogoSetup.Controller -> ScreenName.ONBOARDING_LOGO
                            is ColourSelection.Controller -> ScreenName.ONBOARDING_COLOR
                            is CompanyProfile.Controller -> ScreenName.ONBOARDING_COMPANY_INFO
                            is InvoiceOptions.Controller -> ScreenName.ONBOARDING_INVOICE_OPTIONS
                            else -> null
                        }.toOptional()
                    }
                    .startWith(ScreenName.ONBOARDING_TEMPLATE.toOptional())
                    .publish()

            // Each Next tap is tracked with the latest screen name held in nextState.
            subs += next.withLatestFrom(nextState, takeSecond())
                    .subscribe { state ->
                        trackAction(TrackingAction.ButtonTapped(Button.ONBOARDING_NEXT)
                                .apply { screenName = state.toNullable() }
                        )
                    }

            // On the invoice options step, navigation waits until processNextButton emits, and
            // then passes the same controller on. switchMap drops a pending check if Next is
            // tapped again.
            val nextResolved = next
                    .filter { it is InvoiceOptions.Controller }
                    .switchMap {
                        (it as InvoiceOptions.Controller).processNextButton()
                                .map { _ ->
                                    it
                                }
                    }

            // All other steps move on as soon as Next is tapped.
            val notTaxResult = next
                    .filter { it !is InvoiceOptions.Controller }

            // A page result with request code 101 shows loading and runs SyncSettingsJob on the io
            // scheduler. Errors are ignored so that the chain continues either way. It then
            // returns to the main thread, hides loading and reads the settings. Only when card
            // payments are enabled does it emit an InvoiceOptions controller, which the mapping
            // below turns into the company profile step.
            val taxUpdated = viewModel.pageResults
                    .filter { it.requestCode == 101 }
                    .doOnNext { viewModel.showLoading() }
                    .observeOn(Schedulers.io())
                    .switchMap { result ->
                        jobManager.addRxJobInBackground(SyncSettingsJob())
                            // ignore failures
                            .onCompleteEmitUnit()
                            .onErrorContinue {}
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { viewModel.hideLoading() }
                    .switchMap {
                        // take(1) limits each page result to a single settings read, even if the
                        // settings stream keeps emitting.
                        settingsDao.getSettings().async().takeResults().map { it.content.companySettings.payments }
                                .take(1)
                    }
                    .filter{ payments -> payments.cardPaymentsEnabled }
                    .map { InvoiceOptions.Controller.create(false) }

            // Maps the controller that was current to the next step. For example, Next on
            // ColourSelection yields InvoiceOptions.create(true), and Next on CompanyProfile
            // yields the confirmation page. Any controller not listed restarts at the template
            // carousel. The result is merged with the dialog path, sent on the navigation bus and
            // applied through updateState.
            val nextSubStepController = Observable.merge(notTaxResult, nextResolved, taxUpdated)
                    .map {
                        when (it) {
                            is TemplateSelectionCarousel.Controller -> LogoSetup.Controller.create(true, ScreenName.ONBOARDING_LOGO)
                            is LogoPosition.Controller -> LogoSetup.Controller.create(true, ScreenName.ONBOARDING_LOGO)
                            is LogoSetup.Controller -> ColourSelection.Controller.create(ScreenName.ONBOARDING_COLOR)
                            is ColourSelection.Controller -> InvoiceOptions.Controller.create(true)
                            is InvoiceOptions.Controller -> CompanyProfile.Controller.createForNewUserOnboarding()
                            is CompanyProfile.Controller -> OnboardingConfirmationPage.Controller.createForNewUser()
                            else -> TemplateSelectionCarousel.Controller.create(ScreenName.ONBOARDING_TEMPLATE)
                        }
                    }

            // Navigate to next controller
            subs += Observable.merge(dialogResult, nextSubStepController)
                    .cast(BaseController::class.java)
                    .doOnNext { Bus.Navigation.send(Bus.Navigation.Event.GoTo(it)) }
                    .bind(viewModel.updateState)

            // Start invoicing
            subs += viewModel.startInvoicing
                    .withLatestFrom(nextState, takeSecond())
                    .onNextTrack { state ->
                        TrackingAction.ButtonTapped(Button.ONBOARDING_START_INVOICING)
                                .apply { screenName = state.toNullable() }
                    }
                    .map { Unit }
                    .bind(viewModel.startMainForNewInvoice)

            // Page result handling
            subs += viewModel.connectResults()

            // Manage tracking

            subs += nextState.connect()

        }

    }

    /**
     * Hosts the sub-pages in subPageRouter and renders the step state in the toolbar and the
     * bottom buttons.
     */
    open class Controller(
            bundle: Bundle? = null
    ) : BaseTemplateEditor<ViewModel, PageOnboardingTemplateEditorBinding>(bundle) {

        companion object {}

        override val presenter = Presenter()
        /**
         * Both containers are read from dataBinding on each access, so they are only valid while
         * the view is bound.
         */
        override val rendererContainer get() = dataBinding.rendererContainer
        override val subPageContainer get() = dataBinding.subpageContainer
        override val layoutId = R.layout.page_onboarding_template_editor
        override val toolbarTitle by bindString(R.string.onboarding_template_selector)

        /**
         * Kept on the controller rather than in the view model object, and read and flipped by
         * isConfirmationShown.
         */
        internal var confirmationShown = false

        init {
            // Turns on the options menu, which updateState invalidates on every step change.
            setHasOptionsMenu(true)
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            // The root carousel is set only when the router is empty, so a back stack that is
            // already there is kept.
            if (!subPageRouter.hasRootController()) {
                subPageRouter.setRoot(RouterTransaction.with(TemplateSelectionCarousel.Controller.create(ScreenName.ONBOARDING_TEMPLATE))
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler()))
            }

        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            // Titles and subtitles need a toolbar, so the state of the current sub-page is applied
            // again whenever a toolbar is set up.
            subPageRouter.getTopController()?.let(::updateState)
        }

        /**
         * Back is handled in order: the full-screen toggler, then vetoes by the sub-page, then a
         * state update and tracking, and finally the pop done by super.
         */
        override fun handleBack(): Boolean {

            // Leaving full screen consumes the back press before any step change.
            if (fullScreenToggler.handleBack()) return true

            // The carousel is the first step, so back is consumed there. InvoiceOptions can block
            // back through allowBack.
            subPageRouter.getTopController()?.let { topController ->

                when (topController) {
                    is TemplateSelectionCarousel.Controller -> return true
                    is InvoiceOptions.Controller -> if (!topController.allowBack()) return true
                }

                // The entry under the top one becomes visible after the pop, so its state is
                // applied before super.handleBack removes the top.
                val backController = subPageRouter.backstack[subPageRouter.backstack.size - 2].controller as BaseController<*>
                updateState(backController)

                // Back taps are tracked only from these four steps. Other steps produce no event.
                val trackingValue = when {
                    topController is LogoSetup.Controller -> ScreenName.ONBOARDING_LOGO
                    topController is ColourSelection.Controller -> ScreenName.ONBOARDING_COLOR
                    topController is CompanyProfile.Controller -> ScreenName.ONBOARDING_COMPANY_INFO
                    topController is OnboardingConfirmationPage.Controller -> ScreenName.ONBOARDING_READY_TO_INVOICE
                    else -> null
                }
                if (trackingValue != null) {
                    presenter.trackAction(TrackingAction.ButtonTapped(Button.ONBOARDING_BACK).apply { screenName = trackingValue })
                }
            }

            // The actual pop, or the page exit, is left to the base class.
            return super.handleBack()
        }


        /**
         * Creates the page's view model. It uses activity!!, so it needs an attached activity.
         */
        override fun viewModel(): ViewModel =
                object : LoadingViewModel, PageResultViewModel<Any> by SimplePageResultViewModel<Any>(), ViewModel {

                    private val simpleLoadingViewModel = SimpleLoadingViewModel(activity!!)

                    // Each Next click yields the sub-page currently on top. Clicks with no top
                    // controller are dropped.
                    override val navigateNext = dataBinding.btnNext.clicks()
                            .map { subPageRouter.getTopController().toOptional() }
                            .filterSome()

                    override val startInvoicing = dataBinding.btnInvoice.clicks()

                    override val updateState = RxUi.ui<BaseController<*>> { this@Controller.updateState(it) }

                    // Opens the main screen with the create-invoice redirection extra.
                    override val startMainForNewInvoice = RxUi.ui<Unit> {
                        startMain { intent -> intent.putExtra(Main.PendingIntent.ARGS_REDIRECTION_TYPE, Main.PendingIntent.RedirectType.CREATE_INVOICE) }
                    }

                    override fun showConfirmationDialog(): Observable<Boolean> = takeConfirmationDialogResult()

                    // Returns the previous flag and then marks it as shown, so the dialog chain
                    // sees false once and true afterwards.
                    override fun isConfirmationShown(): Observable<Boolean> {
                        val result = confirmationShown
                        confirmationShown = true

                        return Observable.just(result)
                    }

                    override fun hideLoading() = simpleLoadingViewModel.hideLoading()

                    override fun showLoading(message: CharSequence) = simpleLoadingViewModel.showLoading(message)

                    // take(1) completes the stream after the first answer from the dialog.
                    private fun takeConfirmationDialogResult(): Observable<Boolean> =
                            activity!!.showConfirmationDialog(
                                    StringInfo(R.string.onboarding_customise_title),
                                    StringInfo(R.string.onboarding_customise_message),
                                    StringInfo(R.string.onboarding_customise_confirm),
                                    StringInfo(R.string.onboarding_customise_cancel))
                                    .take(1)
                }

        /**
         * Step numbers run from 1 to 5: carousel 1, logo or logo position 2, colour 3, invoice
         * options 4, company profile 5. The confirmation page has no number. For example,
         * ColourSelection gives the subtitle onboarding_steps with 3 and 5.
         */
        internal fun updateState(targetController: com.bluelinelabs.conductor.Controller) {

            val templateSelection = if (targetController is TemplateSelectionCarousel.Controller) 1 else null
            val customise = when {
                targetController is LogoSetup.Controller || targetController is LogoPosition.Controller -> 2
                targetController is ColourSelection.Controller -> 3
                targetController is InvoiceOptions.Controller -> 4
                targetController is CompanyProfile.Controller -> 5
                targetController is OnboardingConfirmationPage.Controller -> null
                else -> null
            }

            // The step position is only known when a toolbar is present
            var actualPosition: Int? = null

            // The toolbar back arrow is disabled only on the template carousel.
            if (templateSelection != null) {
                disableToolbarBack()
            } else {
                enableToolbarBack(toolbar)
            }

            // Without a toolbar, actualPosition stays null, no title is set and the buttons fall
            // to the else branch below.
            toolbar?.apply {
                actualPosition = templateSelection ?: customise

                when {
                    templateSelection != null -> setTitle(StringInfo(R.string.onboarding_template_selector))
                    targetController is LogoSetup.Controller || targetController is LogoPosition.Controller -> setTitle(StringInfo(R.string.onboarding_logo))
                    targetController is ColourSelection.Controller -> setTitle(StringInfo(R.string.onboarding_color))
                    targetController is InvoiceOptions.Controller -> setTitle(StringInfo(R.string.onboarding_invoice_options))
                    targetController is CompanyProfile.Controller -> setTitle(StringInfo(R.string.onboarding_company_info))
                    targetController is OnboardingConfirmationPage.Controller -> setTitle(StringInfo(R.string.onboarding_done))
                    else -> setTitle(StringInfo(R.string.onboarding_done))
                }

                val subtitle = actualPosition?.let {
                    StringInfo(R.string.onboarding_steps, it, 5)
                }
                // A null subtitle is passed when there is no step number, as on the confirmation
                // page.
                setSubtitle(subtitle)
            }

            // Refreshes the options menu for the new step and requires an attached activity.
            activity!!.invalidateOptionsMenu()

            // Company profile and invoice options have no height limit
            dataBinding.setSubpageMaxHeight(when (targetController) {
                is CompanyProfile.Controller -> ViewGroup.LayoutParams.MATCH_PARENT
                is InvoiceOptions.Controller -> ViewGroup.LayoutParams.MATCH_PARENT
                else -> null
            })

            // Hide the bottom actions
            dataBinding.setBottomActionsVisible(when (targetController) {
                is OnboardingConfirmationPage.Controller -> false
                is LogoPosition.Controller -> false
                else -> true
            })

            // On step 5 (company profile), Next reads Finish and the Invoice button is removed.
            // Every other step, or no step, shows Next and the Invoice button.
            when (actualPosition) {
                5 -> {
                    dataBinding.btnNext.text = StringInfo(R.string.onboarding_action_finish)
                    dataBinding.btnInvoice.visibility = View.GONE
                }
                else -> {
                    dataBinding.btnInvoice.visibility = View.VISIBLE
                    dataBinding.btnNext.text = StringInfo(R.string.onboarding_action_next)
                }
            }
        }

        /**
         * Controllers that implement Member first update the step state and are then routed into
         * subPageRouter. For all other controllers, null is returned.
         */
        override fun provideRouterForControllerTransaction(routerTransaction: RouterTransaction, traverseChildren: Boolean): Router? =
                routerTransaction.controller
                        .takeIf { it is Member }
                        ?.also { updateState(it) }
                        ?.let { subPageRouter }

    }

}
