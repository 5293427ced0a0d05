/*
 * Shows a sign-up step where the user confirms a company name and picks an industry. The presenter
 * builds one shared stream that pairs the stored settings with their industry list. That stream
 * drives rendering, the industry chooser and the next button. Edits are written straight back
 * through the settings DAO. On next, the presenter tracks the choices and saves any dirty
 * settings. It then either finishes the activity or navigates to the create-invoice page, as
 * chosen by a boolean bundle argument that the controller reads.
 */
package com.evmemex.controller

import android.os.Bundle
import android.view.MotionEvent
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.ViewModel
import com.evmemex.app.databinding.ListItemBottomSheetMenuItemBinding
import com.evmemex.app.databinding.PageSignupConfirmDetailsBinding
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.Industry
import com.evmemex.datastore.model.IndustryList
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.saveSettingsIfDirty
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.js.getIndustryList
import com.evmemex.network.ApiManager
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterTrue
import com.evmemex.rx.takeLatestFrom
import com.evmemex.settings.templateeditor.SignUpCreateInvoicePage
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.LoginSignUpLoadingViewModel
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.uipattern.showBottomSheetListItemDialog
import com.evmemex.widget.ItemMappingArrayAdapter
import com.evmemex.widget.distinctTextChangesUi
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.focusChanges
import com.evmemex.widget.rx.touches
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object SignUpConfirmDetailsPage {

    data class ViewState(
            private val settings: Settings,
            val industryList: IndustryList
            ){
        /**
         * Resolves the stored industry key to the first list entry with that key; it is null when
         * the settings hold no key or no entry matches it.
         */
        val industry: Industry? = industryList.industries.firstOrNull{it.key == settings.content.companyInfo.industry}
    }

    interface ConfirmDetailsViewModel : ConfirmExitViewModel, LoadingViewModel, ViewModel, ValidationViewModel {
        val render: Consumer<ViewState>
        val companyNameFocused: Observable<Unit>
        val companyName: Observable<String>
        val nextClicks: Observable<Unit>
        val industryClicks: Observable<Unit>
        fun industryChooser(industryList:IndustryList): Observable<Industry>
        fun finishActivity()
    }

    class Presenter(private val skipCreateInvoice: Boolean = false) : com.evmemex.Presenter<ConfirmDetailsViewModel>,
            TrackingPresenter<TrackingObject.Onboarding> by SimpleTrackingPresenter(ScreenName.ONBOARDING_PERSONALIZATION) {

        private val settingsDao: SettingsDao by LazyInjector.instance()
        private val apiManager: ApiManager by LazyInjector.instance()

        override fun bind(viewModel: ConfirmDetailsViewModel, subs: CompositeDisposable) {
            provideTrackable(TrackingObject.Onboarding(true, null, true))

            // switchMap drops a pending industry-list lookup when newer settings arrive. publish()
            // lets rendering, the industry chooser and next clicks share one upstream
            // subscription, which only starts on connect() at the end of bind.
            val settingsDataStream = settingsDao.getSettings().async().takeResults().switchMap { settings ->
                settings.getIndustryList().map { settings to it }.toObservable()
            }.publish()


            subs += settingsDataStream
                    .map { (settings, industryList) ->
                        ViewState(settings, industryList)
                    }.bind(viewModel.render)


            // Each distinct text change is saved at once. The settings stream then re-emits, so
            // the settings that next clicks read already hold the latest name.
            subs += viewModel.companyName.subscribe { newCompanyName ->
                settingsDao.mutate { content.companyInfo.companyName = newCompanyName }.asyncSubscribe()
            }

            subs += viewModel.companyNameFocused.subscribe {
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BUSINESS_NAME))
            }

            // Each tap is paired with the latest settings and industry list. switchMap disposes
            // the previous chooser's subscription when a new tap arrives. Only the chosen
            // industry's key is stored.
            subs += viewModel.industryClicks
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.INDUSTRY))
                    .takeLatestFrom(settingsDataStream)
                    .switchMap { (_, industryList) -> viewModel.industryChooser(industryList) }
                    .subscribe { newIndustry ->
                        settingsDao.mutate {
                            content.companyInfo.industry = newIndustry.key
                        }.asyncSubscribe()
                    }

            // These clicks only arrive once the form passes validation, because of filterValid in
            // the controller's view model. The tracked values are read from the latest settings at
            // the moment of the click.
            subs += viewModel.nextClicks
                    .takeLatestFrom(settingsDataStream)
                    .doOnNext { (settings, _) ->
                        val businessName = settings.content.companyInfo.companyName
                        val industry = settings.content.companyInfo.industry

                        trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.ONBOARDING_DONE)) {
                            put(InputIdentifier.ExtraData.BUSINESS_NAME.trackingValue, businessName)
                            // The industry extra is only added when an industry key is set, so a
                            // user who skipped the chooser sends just the business name.
                            industry?.let { put(InputIdentifier.ExtraData.INDUSTRY.trackingValue, it) }
                        }
                    }
                    // The business name and industry go to the server before the next page.
                    .saveSettingsIfDirty(settingsDao, apiManager)
                    .subscribe {
                        // The flag comes from the ".skip_invoice" bundle argument: true ends the
                        // activity here, false continues onboarding to the create-invoice page.
                        if (skipCreateInvoice) {
                            viewModel.finishActivity()
                        } else {
                            Bus.Navigation.send(Bus.Navigation.Event.GoTo(SignUpCreateInvoicePage.Controller.create()))
                        }
                    }
            // connect() must run after every subscriber above is attached; otherwise early
            // settings emissions could reach some subscribers and miss others. Its disposable
            // joins subs, so disposing subs also stops the upstream.
            subs += settingsDataStream.connect()
        }
    }

    class Controller(args: Bundle? = null) : BaseDataBindingController<ConfirmDetailsViewModel, PageSignupConfirmDetailsBinding>(args) {

        /**
         * The key must match the one written in create(); a missing bundle value defaults to
         * false, which means navigating on.
         */
        override val presenter = Presenter(this.args.getBoolean(".skip_invoice", false))

        override val layoutId = R.layout.page_signup_confirm_details
        override val themeId = R.style.Theme_Rebar

        override fun viewModel(): ConfirmDetailsViewModel = object : ConfirmDetailsViewModel, ConfirmExitViewModel by SimpleConfirmExitViewModel(), LoadingViewModel by LoginSignUpLoadingViewModel(dataBinding), ValidationViewModel by SimpleValidationViewModel(dataBinding) {
            // Emits only when the field gains focus, not when it loses it.
            override val companyNameFocused = dataBinding.companyName.focusChanges().filterTrue().map { Unit }
            override val companyName = dataBinding.companyName.distinctTextChangesUi()
            override val nextClicks = dataBinding.action.clicks().filterValid().map { Unit }
            // activity!! throws if the chooser is requested while no activity is attached.
            override fun industryChooser(industryList:IndustryList): Observable<Industry> = activity!!.showBottomSheetListItemDialog<Industry, ListItemBottomSheetMenuItemBinding>(
                    industryList.industries,
                    R.layout.list_item_bottom_sheet_menu_item,
                    { (industry, binding) ->
                        binding.label.text = industry.value
                    },
                    StringInfo(R.string.business_setup_page_industry_chooser)
            ).map { it }

            // Only ACTION_UP events pass, so a tap yields one emission instead of one per down or
            // move event.
            override val industryClicks: Observable<Unit> = dataBinding.industrySpinner.spinner.touches()
                        .filter{it.action == MotionEvent.ACTION_UP}
                        .map { Unit }

            override fun finishActivity() {
                activity?.finish()
            }

            override val render = RxUi.ui { viewState: ViewState ->
                dataBinding.viewState = viewState
                // The spinner gets a one-item list holding the current industry, which may be
                // null.
                dataBinding.industryList = listOf(viewState.industry)
                // The label is looked up by key in the full list; a null industry or unmatched key
                // falls back to the chooser prompt string.
                dataBinding.industryMappingFunction =
                        ItemMappingArrayAdapter.Mapping<Industry?>({ industry ->
                            viewState.industryList.industries.firstOrNull { it.key == industry?.key }?.value ?:
                                    StringInfo(R.string.business_setup_page_industry_chooser)
                        })
            }
        }

        companion object {
            /**
             * Builds the argument bundle that the Presenter reads back; with the default false,
             * finishing the page leads on to invoice creation.
             */
            fun create(skipInvoice: Boolean = false): Controller {
                return Controller(Bundle().apply {
                    putBoolean(".skip_invoice", skipInvoice)
                })
            }
        }
    }
}
