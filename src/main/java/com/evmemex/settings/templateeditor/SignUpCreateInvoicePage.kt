/*
 * Shows a welcome title and subtitle built from the stored company settings, and a button that
 * starts a new invoice. Presenter.bind subscribes to settings, turns each emission into a
 * ViewState through SettingsToViewState, and sends it to the view model's render consumer. It also
 * logs back and create-invoice taps before forwarding them to continueExiting and startInvoice.
 * Controller builds the view model over its data binding and restyles the title once
 * onPostCreateView has stored themeContext; states rendered before that are shown unstyled.
 */
package com.evmemex.settings.templateeditor

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.StringInfo
import com.evmemex.activity.startMain
import com.evmemex.app.databinding.PageSignupCreateInvoiceBinding
import com.evmemex.datastore.model.IndustryList
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.js.getIndustryList
import com.evmemex.page.Main
import com.evmemex.renderer.BaseRendererController
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.span.TypefaceTextAppearanceSpan
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign

object SignUpCreateInvoicePage {


    data class ViewState(
        val title: CharSequence,
        val subtitle: CharSequence
    )

    interface ViewModel : ConfirmExitViewModel, com.evmemex.ViewModel {
        val render: Consumer<ViewState>
        val createInvoiceClicks: Observable<Unit>
        val startInvoice: Consumer<Unit>
    }

    class Presenter : com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject.Onboarding> by SimpleTrackingPresenter(ScreenName.ONBOARDING_CREATE_INVOICE) {
        private val settingsDao: SettingsDao by LazyInjector.instance()

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            provideTrackable(TrackingObject.Onboarding(true, null, true))
            // switchMap drops the pending industry-list lookup whenever settings emit again, so a
            // slower lookup for older settings cannot overwrite the view state for newer ones.
            val viewStates = settingsDao.getSettings().async().takeResults().switchMap(SettingsToViewState)
            subs += viewStates bind viewModel.render

            // Each back tap is tracked first and then forwarded, so the tracking event is sent
            // before continueExiting handles the exit.
            subs += viewModel.pageExitEvents.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK)) bind viewModel.continueExiting
            subs += viewModel.createInvoiceClicks.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.CREATE_INVOICE)) bind viewModel.startInvoice
        }

        /**
         * Runs once per settings emission; each call starts its own industry-list lookup and emits
         * one ViewState for every list it yields.
         */
        private object SettingsToViewState : Function<Settings, Observable<ViewState>> {
            override fun apply(settings: Settings): Observable<ViewState> {
                return settings.getIndustryList().toObservable().map { industryList ->
                    getViewState(settings,industryList )
                }
            }

            private fun getViewState(settings: Settings, industryList : IndustryList) : ViewState {

                val companyName = settings.content.companyInfo.companyName
                // isNotBlank treats an empty or whitespace-only company name as absent, so for
                // example "  " picks the string without a company name.
                val title = if(companyName.isNotBlank()) StringInfo(R.string.onboarding_welcome_page_welcome_with_company_name,
                    companyName)
                else StringInfo(R.string.onboarding_welcome_page_welcome_without_company_name)

                // Both a null industry and the literal value "other" get the generic subtitle; any
                // other industry puts industryList.chosenValue into the subtitle.
                val subTitle = if(settings.content.companyInfo.industry == null || settings.content.companyInfo.industry == "other") StringInfo(R.string.onboarding_welcome_page_subtitle_no_company_name)
                else StringInfo(R.string.onboarding_welcome_page_subtitle, industryList.chosenValue)

                return ViewState(title,subTitle)
            }
        }
    }

    class Controller @JvmOverloads constructor(bundle: Bundle? = null) :
        BaseRendererController<ViewModel, PageSignupCreateInvoiceBinding>(bundle) {

        companion object {
            fun create(): Controller {
                return Controller()
            }
        }

        override val presenter: Presenter = Presenter()

        override fun viewModel(): ViewModel = object : ViewModel,
            ConfirmExitViewModel by SimpleConfirmExitViewModel() {
            override val createInvoiceClicks = dataBinding.startInvoice.clicks()
            // Without themeContext the state passes through unchanged. With it, the text after the
            // first newline gets the body1 text appearance: for "Welcome\nAcme" indexOf returns 7,
            // so the span covers 8 to 12. If there is no newline, indexOf returns -1 and the span
            // covers the whole title.
            override val render = RxUi.ui<ViewState> { state ->
                dataBinding.viewState =
                    themeContext?.let {
                        state.copy(title = SpannableString(state.title).apply {
                            setSpan(
                                TypefaceTextAppearanceSpan(
                                    it,
                                    com.evmemex.common.R.attr.textAppearanceBody1
                                ), state.title.indexOf("\n") + 1, state.title.length, 0
                            )
                        })
                    } ?: state
            }

            // Opens the main screen with a redirect extra, so main is asked to go straight to
            // invoice creation.
            override val startInvoice = RxUi.ui<Unit> {
                startMain {
                    it.putExtra(
                        Main.PendingIntent.ARGS_REDIRECTION_TYPE,
                        Main.PendingIntent.RedirectType.CREATE_INVOICE
                    )
                }
            }

        }

        @LayoutRes
        override val layoutId = R.layout.page_signup_create_invoice

        @StyleRes
        override val themeId = R.style.Theme_Rebar

        override val rendererContainer: FrameLayout get() = dataBinding.rendererContainer

        override val subpageContainer: FrameLayout get() = dataBinding.subpageContainer

        /**
         * Stays null until onPostCreateView runs, and render checks it before styling.
         */
        private var themeContext: Context? = null

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // Must be set before render can apply the title span, which needs a Context to resolve
            // the text appearance attribute.
            themeContext = view.context
            rendererController.fromYakkaSample()
        }

    }

}
