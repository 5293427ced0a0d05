/*
 * Builds one onboarding confirmation screen that serves three cases: a new user, an existing user
 * with a custom template, and an existing user with a normal template. The Controller's factory
 * methods store the case and a tracking screen name in the bundle args. The Presenter turns the
 * view model's click streams into tracked actions, calls the V2 account migration where needed,
 * and feeds the results to consumers that start the main activity with a redirect extra. A loading
 * indicator wraps each migration call, and on failure an error dialog is shown and the click
 * stream is subscribed again.
 */
package com.evmemex.settings.templateeditor

import android.os.Bundle
import android.view.View
import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageOnboardingConfirmTemplateBinding
import com.evmemex.activity.startMain
import com.evmemex.auth.accountId
import com.evmemex.auth.isLimitedAccess
import com.evmemex.auth.trackingTemplateType
import com.evmemex.auth.v1MigrationData
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.di.LazyInjector.instance
import com.evmemex.network.ApiManager
import com.evmemex.onboarding.OnboardingExistingTemplateEditor
import com.evmemex.onboarding.OnboardingTemplateEditor
import com.evmemex.page.Main
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.widget.rx.clicks
import com.evmemex.invoice2goplus.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

object OnboardingConfirmationPage {

    /**
     * Inputs are click streams that the Presenter subscribes to. Outputs are consumers the
     * Presenter feeds, plus a dialog Observable that the Presenter subscribes to itself whenever a
     * migration call fails.
     */
    interface ViewModel : LoadingViewModel, com.evmemex.ViewModel {
        // inputs
        val newUserStartFirstInvoice: Observable<Unit>
        val newUserSkip: Observable<Unit>
        val existingCustomiseTemplate: Observable<Unit>
        val existingDoNothing: Observable<Unit>
        // outputs
        fun showGenericErrorDialog(): Observable<Unit>
        val processStartFirstInvoice: Consumer<Unit>
        val processCustomiseTemplate: Consumer<Unit>
        /**
         * Carries whether to show the discount canvas
         */
        val processDoNothing: Consumer<Boolean>
    }

    /**
     * Chosen by the Controller factory. It decides which button identifier is tracked, whether the
     * skip menu exists, and what the layout binding receives.
     */
    enum class Type {
        NEW_USER, EXISTING_CUSTOM_TEMPLATE, EXISTING_NORMAL_TEMPLATE
    }

    /**
     * Besides wiring the buttons, trackableScreenName decides at the end of bind which
     * TrackingObject, if any, is provided.
     */
    class Presenter(val type: Type, private val trackableScreenName: ScreenName?) :
        com.evmemex.Presenter<ViewModel>, TrackingPresenter<TrackingObject.Onboarding> by SimpleTrackingPresenter(trackableScreenName) {
        private val apiManager by instance<ApiManager>()
        private val featureDao by instance<FeatureDao>()

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable): Unit = with(viewModel) {
            subs += bind(
                viewModel.newUserStartFirstInvoice.onNextTrack(trackingActionGenerator = {
                    TrackingAction.ButtonTapped(InputIdentifier.Button.ONBOARDING_START_FIRST_INVOICE)
                }),
                processStartFirstInvoice
            )
            // Skip decides whether the trial screen should follow. For example, if the
            // ONBOARDING_SEQUENCE payload has an "onboarding_start_trial" entry with display
            // false, this emits false. A missing result, no write access, or no matching entry all
            // emit true.
            subs += bind(
                viewModel.newUserSkip.onNextTrack(trackingActionGenerator = {
                    TrackingAction.ButtonTapped(InputIdentifier.Button.ONBOARDING_SKIP)
                }).switchMap {
                    // With switchMap, a second skip tap drops a lookup that is still pending.
                    featureDao.getFeatureWithPayload(Feature.Name.ONBOARDING_SEQUENCE).async()
                }.map {
                    val result = it.result
                    if (result != null && result.hasWriteAccess) {
                        val trialScreen =
                            result.payload.find { screen -> screen.name == "onboarding_start_trial" }
                        trialScreen?.display ?: true // by default we should show the screen
                    } else {
                        true // by default we should show the screen
                    }
                },
                processDoNothing
            )

            // Tracks the customise button and shows loading, then migrates the current account.
            // Loading is hidden on the main thread before the result reaches
            // processCustomiseTemplate. On error, loading is hidden and the dialog is subscribed.
            // retry() then re-subscribes to the click stream, so a later tap starts the sequence
            // again.
            subs += bind(
                viewModel.existingCustomiseTemplate.doOnNext {
                    // Custom-template users see the "customize further" button, while
                    // normal-template users see "customize invoice".
                    val button = if (type == Type.EXISTING_CUSTOM_TEMPLATE) {
                        InputIdentifier.Button.ONBOARDING_CUSTOMIZE_FURTHER
                    } else {
                        InputIdentifier.Button.ONBOARDING_CUSTOMIZE_INVOICE
                    }

                    trackAction(TrackingAction.ButtonTapped(button))
                }.doOnNext { showLoading() }
                    .switchMap { apiManager.migrateAccountToV2(Session.currentAccount.accountId) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { hideLoading() }
                    .doOnError {
                        hideLoading()
                        subs += showGenericErrorDialog().subscribe()
                    }
                    .retry(),
                processCustomiseTemplate
            )
            // Uses the same track, load, migrate and retry path as customise. The result is mapped
            // to false, so existing users always reach main without the trial canvas.
            subs += bind(
                viewModel.existingDoNothing.doOnNext {
                    val button = if (type == Type.EXISTING_CUSTOM_TEMPLATE) {
                        InputIdentifier.Button.ONBOARDING_DONE
                    } else {
                        InputIdentifier.Button.ONBOARDING_LOOKS_GOOD
                    }

                    trackAction(TrackingAction.ButtonTapped(button))
                }.doOnNext { showLoading() }
                    .switchMap { apiManager.migrateAccountToV2(Session.currentAccount.accountId) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { hideLoading() }
                    .doOnError {
                        hideLoading()
                        subs += showGenericErrorDialog().subscribe()
                    }
                    .retry()
                    .map { false }, // false by default for existing users
                processDoNothing
            )

            // The new-user screen provides fixed values. The existing ready-to-go screen reads the
            // migration data on the io scheduler. The review-invoice-template screen, or a null
            // name, provides nothing here.
            if (trackableScreenName == ScreenName.ONBOARDING_YOURE_READY) {
                // new user!
                provideTrackable(
                    TrackingObject.Onboarding(
                        true,
                        null,
                        true
                    )
                )
            } else if (trackableScreenName == ScreenName.ONBOARDING_EXISTING_READY_TO_GO) {
                // existing user with a custom template
                subs += Session.currentAccount.v1MigrationData.subscribeOn(Schedulers.io())
                    .subscribe {
                        // The migration data is unwrapped with toNullable before it is read. The
                        // third argument is the negation of isLimitedAccess.
                        provideTrackable(
                            TrackingObject.Onboarding(
                                false,
                                it.toNullable().trackingTemplateType(),
                                !it.toNullable().isLimitedAccess()
                            )
                        )
                    }
            }
        }
    }

    class Controller(bundle: Bundle? = null) :
        BaseDataBindingController<ViewModel, PageOnboardingConfirmTemplateBinding>(bundle),
        OnboardingExistingTemplateEditor.Member,
        OnboardingTemplateEditor.Member {
        /**
         * Every factory writes the Type and the screen name. Only the normal-template factory
         * writes the limited-access flag, so for the other cases getBoolean returns false.
         */
        companion object {
            val ARGS_TYPE = "type"
            val ARGS_IS_LIMITED_ACCESS_USER = "isLimitedAccess"
            val ARGS_TRACKABLE_SCREEN_NAME = "trackableScreenName"

            fun createForNewUser() =
                Controller(Bundle().apply {
                    putSerializable(ARGS_TYPE, Type.NEW_USER)
                    putSerializable(ARGS_TRACKABLE_SCREEN_NAME, ScreenName.ONBOARDING_YOURE_READY)
                })

            fun createForExistingCustomTemplate() =
                Controller(Bundle().apply {
                    putSerializable(ARGS_TYPE, Type.EXISTING_CUSTOM_TEMPLATE)
                    putSerializable(
                        ARGS_TRACKABLE_SCREEN_NAME,
                        ScreenName.ONBOARDING_EXISTING_READY_TO_GO
                    )
                })

            fun createForExistingNormalTemplate(isLimitedAccess: Boolean) =
                Controller(Bundle().apply {
                    putSerializable(ARGS_TYPE, Type.EXISTING_NORMAL_TEMPLATE)
                    putSerializable(
                        ARGS_TRACKABLE_SCREEN_NAME,
                        ScreenName.ONBOARDING_EXISTING_REVIEW_INVOICE_TEMPLATE
                    )
                    putBoolean(ARGS_IS_LIMITED_ACCESS_USER, isLimitedAccess)
                })
        }

        override val themeId = R.style.Theme_Rebar
        override val layoutId = R.layout.page_onboarding_confirm_template
        /**
         * The Type cast is non-null, so args without ARGS_TYPE throw here. The screen name uses
         * as?, so a missing value becomes null and no trackable is provided.
         */
        override val presenter = Presenter(
            args.getSerializable(ARGS_TYPE) as Type, args.getSerializable(
                ARGS_TRACKABLE_SCREEN_NAME
            ) as? ScreenName
        )

        /**
         * Loading state is delegated to SimpleLoadingViewModel, which is built from the current
         * activity. The activity must therefore be attached when this is called.
         */
        override fun viewModel(): ViewModel = object : ViewModel,
            LoadingViewModel by SimpleLoadingViewModel(activity!!) {
            override val newUserStartFirstInvoice: Observable<Unit> =
                dataBinding.startInvoice.clicks()
            // The menu item only exists for NEW_USER, because menuResId is null otherwise.
            override val newUserSkip: Observable<Unit> =
                menuItemClicks(R.id.menu_skip).map { }
            override val existingCustomiseTemplate: Observable<Unit> =
                dataBinding.customise.clicks()
            override val existingDoNothing: Observable<Unit> =
                dataBinding.confirm.clicks()

            // Starts main redirected to invoice creation. This is only reached from the new-user
            // start button.
            override val processStartFirstInvoice: Consumer<Unit> =
                RxUi.ui {
                    startMain {
                        it.putExtra(
                            Main.PendingIntent.ARGS_REDIRECTION_TYPE,
                            Main.PendingIntent.RedirectType.CREATE_INVOICE
                        )
                    }
                }
            // Reached only after a successful migration, and opens the template editor in main.
            override val processCustomiseTemplate: Consumer<Unit> =
                RxUi.ui {
                    startMain {
                        it.putExtra(
                            Main.PendingIntent.ARGS_REDIRECTION_TYPE,
                            Main.PendingIntent.RedirectType.TEMPLATE_EDITOR
                        )
                    }
                }

            // true adds the START_TRIAL_CANVAS redirect. false starts main with no redirect extra
            // at all.
            override val processDoNothing: Consumer<Boolean> =
                RxUi.ui { showDiscountCanvas ->
                    startMain {
                        if (showDiscountCanvas)
                            it.putExtra(
                                Main.PendingIntent.ARGS_REDIRECTION_TYPE,
                                Main.PendingIntent.RedirectType.START_TRIAL_CANVAS
                            )
                    }
                }


            // Shows the generic error message with a single OK button. The dialog result is mapped
            // to Unit, because the presenter only needs the subscription.
            override fun showGenericErrorDialog(): Observable<Unit> {
                return showConfirmationDialog(
                    activity!!,
                    null,
                    StringInfo(com.evmemex.network.R.string.generic_error),
                    StringInfo(R.string.ok),
                    null,
                    false
                ).map { }
            }
        }

        /**
         * Only new users get the skip menu, which feeds newUserSkip.
         */
        override val menuResId: Int? =
            when (args.getSerializable(ARGS_TYPE) as Type) {
                Type.NEW_USER -> {
                    R.menu.onboarding_confirmation
                }
                else -> null
            }

        /**
         * Gives the layout the case and the limited-access flag, so it can choose which buttons
         * and texts to show.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            dataBinding.setType((args.getSerializable(ARGS_TYPE) as Type))
            dataBinding.setIsLimitedAccess(args.getBoolean(ARGS_IS_LIMITED_ACCESS_USER))
        }
    }
}
