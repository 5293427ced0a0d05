/*
 * Builds the company profile settings screen: a Controller reads display flags from its Bundle
 * arguments and builds a Presenter, which combines the stored settings with industry, country and
 * currency data into the list of rows the view renders. The Presenter also writes user edits back
 * through a SettingsUpdateStrategy: swiping a contact detail deletes it, and results from the
 * address or additional-info pages update the company info. Each tracking override forwards to a
 * SimpleTrackingPresenter created with the same screen name. That screen name also decides which
 * trackable the Presenter provides. Factory methods in the Controller's companion fix the flag
 * combinations for settings, onboarding and document use.
 */
package com.evmemex.settings

import android.os.Bundle
import com.evmemex.Session
import com.evmemex.auth.isLimitedAccess
import com.evmemex.auth.trackingTemplateType
import com.evmemex.auth.v1MigrationData
import com.evmemex.bindString
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.di.LazyInjector
import com.evmemex.document.SettingsUpdateStrategy
import com.evmemex.invoice2goplus.R
import com.evmemex.js.JS
import com.evmemex.js.mappedSupportedCountries
import com.evmemex.js.mappedSupportedCurrencies
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.onboarding.OnboardingExistingTemplateEditor
import com.evmemex.onboarding.OnboardingTemplateEditor
import com.evmemex.page.AddressField
import com.evmemex.rx.bind
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.toQuad
import com.evmemex.settings.types.KeyValueEdit
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.Trackable
import com.evmemex.tracking.TrackingElementAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

object CompanyProfile {
    /**
     * The three show flags decide which sections the row list contains. A non-null document is
     * handed to SettingsUpdateStrategy.provide, which supplies the strategy that performs every
     * write in this presenter.
     */
    class Presenter(
            val showContacts: Boolean,
            val showTerms: Boolean,
            val showCurrencyAndTaxes: Boolean,
            private val trackableScreenName: ScreenName?,
            val document: Pair<DocumentType, String>?
    ) : SettingsPresenter(), TrackingPresenter<TrackingObject.Wrapper> {
        /**
         * Built with the same screen name this presenter receives, so screenName and every
         * tracking call below report the same screen.
         */
        private val trackingPresenter = SimpleTrackingPresenter<TrackingObject.Wrapper>(trackableScreenName)

        private val apiManager by LazyInjector.instance<ApiManager>()
        internal val rxNetwork by LazyInjector.instance<RxNetwork>()
        internal val clientDao by LazyInjector.instance<ClientDao>()
        /**
         * Resolved lazily from document, so the strategy is only created on first use, when
         * bindSettings reacts to a swipe or a page result.
         */
        internal val updateStrategy by SettingsUpdateStrategy.provide(document)

        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            // share() lets the industries switchMap and combineLatest below use one upstream
            // settings subscription instead of each subscribing on its own.
            val settings = settingsDao.getSettings().async().takeResults().share()

            // switchMap drops the previous industry lookup whenever settings emit again, so a
            // stale lookup for an old industryId cannot overwrite a newer one. An empty industryId
            // uses the full industry list; otherwise the lookup is filtered by that id as parent.
            val industries = settings.switchMap {
                if (it.industryId.isEmpty()) {
                    JS.Settings.mappedIndustries()
                } else {
                    JS.Settings.mappedIndustriesByParentId(it.industryId).toObservable()
                }
            }

            // combineLatest emits nothing until settings, industries, countries and currencies
            // have each produced a value. After that, any new value from one source rebuilds the
            // list. toQuad packs the four latest values into first, second, third and fourth.
            val settingsWrapper = Observable.combineLatest(
                    settings,
                    industries,
                    JS.Rendering.mappedSupportedCountries.toObservable(),
                    JS.Rendering.mappedSupportedCurrencies.toObservable(),
                    toQuad()
            ).map {
                // The list is rebuilt from scratch on every emission, in a fixed order: logo,
                // optional contacts, optional industry/locale/currency, optional terms. For
                // example, createForNewUserOnboarding with two stored contact details yields
                // LogoPicker, two ContactDetail rows and one Spacer.
                val currentSettings = it.first
                val list = mutableListOf<SettingsList.Item>()
                list += SettingsList.Item.LogoPicker
                if (showContacts) {
                    list += currentSettings.companyInfo.contactDetails.map { detail ->
                        SettingsList.Item.ContactDetail(detail)
                    }
                    list += SettingsList.Item.Spacer
                }
                if (showCurrencyAndTaxes) {
                    // Industry, locale and currency rows show their combined values through
                    // toString(). The industry value comes from the second element, locale from
                    // the countries (third) and currency from the currencies (fourth).
                    list += SettingsList.Item.Value(
                            key = R.string.settings_title_industry,
                            value = it.second.toString(),
                            action = SettingsList.Action.INDUSTRY)
                    list += SettingsList.Item.Value(
                            key = R.string.settings_value_key_locale,
                            value = it.third.toString(),
                            action = SettingsList.Action.LOCALE)
                    list += SettingsList.Item.Value(
                            key = R.string.settings_value_key_currency,
                            value = it.fourth.toString(),
                            action = SettingsList.Action.CURRENCY)
                    list += SettingsList.Item.Spacer
                }
                if (showTerms) {
                    list += SettingsList.Item.Value(
                            key = R.string.settings_field_label_invoice,
                            value = currentSettings.termsInvoice,
                            action = SettingsList.Action.TERMS_INVOICE)
                    list += SettingsList.Item.Value(
                            key = R.string.settings_field_label_estimate,
                            value = currentSettings.termsEstimate,
                            action = SettingsList.Action.TERMS_ESTIMATE)
                }
                list
            }

            // Adding the binding to subs ties rendering to the disposable's lifetime, so rows stop
            // updating once subs is disposed.
            subs += settingsWrapper bind viewModel.render

            // Swiping a contact detail removes it
            subs += viewModel.itemSwipes.subscribe {
                // Swiped items are expected to be KeyValueEdit; the entity's _id selects the
                // contact detail to delete. The resulting write is started with asyncSubscribe and
                // is not added to subs.
                updateStrategy.deleteContactDetail((it as KeyValueEdit).entity._id).asyncSubscribe()
            }

            // Shared so the address and additional-info handlers below listen to one page-result
            // subscription.
            val pageResults = viewModel.pageResults.share()

            // Only non-cancelled results for the address request pass. mapNotNull with a safe cast
            // then drops results whose data is not an AddressField.Values.Result.
            subs += pageResults.filter { it.requestCode == SettingsController.REQUEST_CODE_ADDRESS && !it.cancelled }
                    .mapNotNull { it.data as? AddressField.Values.Result }
                    .subscribe { (address, hasAddress) ->
                        updateStrategy.mutateCompanyInfo {
                            // Address and hasAddress are set in the same mutation, so they are
                            // saved together.
                            it.address = address
                            it.hasAddress = hasAddress
                        }.asyncSubscribe()
                    }

            // Results for the additional-info request must carry String data; any other data type
            // is dropped by the safe cast.
            subs += pageResults.filter { it.requestCode == SettingsController.REQUEST_CODE_ADDITIONAL_INFO && !it.cancelled }
                    .mapNotNull { it.data as? String }
                    .subscribe { additionalInfo ->
                        updateStrategy.mutateCompanyInfo {
                            it.additionalInfo = additionalInfo
                        }.asyncSubscribe()
                    }

            // The trackable depends on which screen opened this presenter. A null screen name, or
            // one not listed here, provides no trackable.
            if (trackableScreenName == ScreenName.ONBOARDING_COMPANY_INFO) {
                provideTrackable(TrackingObject.Wrapper(TrackingObject.Onboarding(true, null, true)))
            } else if (trackableScreenName == ScreenName.ONBOARDING_EXISTING_COMPANY_INFORMATION) {
                // blockingGet blocks the calling thread until the migration data resolves.
                // toNullable turns an empty result into null, which the two extension calls below
                // then receive.
                val migrationData = Session.currentAccount.v1MigrationData.blockingGet().toNullable()
                // The third argument is the inverse of isLimitedAccess, so limited-access accounts
                // report false.
                provideTrackable(TrackingObject.Wrapper(TrackingObject.Onboarding(false,
                        migrationData.trackingTemplateType(),
                        !migrationData.isLimitedAccess)))
            } else if (trackableScreenName == ScreenName.SETTINGS_COMPANY_INFORMATION) {
                provideTrackable(TrackingObject.Wrapper(TrackingObject.Settings()))
            }
        }

        override val screenName
            get() = trackingPresenter.screenName

        /**
         * Inside with(trackingPresenter), the call resolves to trackingPresenter's member
         * extension rather than this override, so it forwards instead of recursing. The other
         * extension overrides below rely on the same scoping.
         */
        override fun <T> Observable<T>.onNextTrack(
                trackingAction: TrackingElementAction,
                extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
                extraDataMapping: ((T) -> (Map<String, Any>.() -> Unit))?): Observable<T> {
            return with(trackingPresenter) {
                this@onNextTrack.onNextTrack(trackingAction, extraTrackingObjectGenerator, extraDataMapping)
            }
        }

        override fun <T> Observable<T>.onNextTrack(
                extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
                extraDataMapping: ((T) -> (Map<String, Any>.() -> Unit))?,
                trackingActionGenerator: (T) -> TrackingElementAction
        ): Observable<T> {
            return with(trackingPresenter) {
                this@onNextTrack.onNextTrack(extraTrackingObjectGenerator, extraDataMapping, trackingActionGenerator)
            }
        }

        override fun <T> Observable<T>.onNextTrackWithNetworkInfo(
                currentConnection: Single<Boolean>,
                trackingAction: (T) -> TrackingElementAction,
                extraTrackingObject: Single<Trackable>?,
                extraDataMapping: ((T) -> (Map<String, Any>.() -> Unit))?
        ): Observable<T> {
            return with(trackingPresenter) {
                this@onNextTrackWithNetworkInfo.onNextTrackWithNetworkInfo(currentConnection, trackingAction, extraTrackingObject, extraDataMapping)
            }
        }

        override fun provideTrackable(element: TrackingObject.Wrapper) {
            trackingPresenter.provideTrackable(element)
        }

        override fun track(trackingAction: Single<TrackingElementAction>,
                           extraTrackingObject: Single<Trackable>?,
                           extraDataMapping: Map<String, Any>.() -> Unit): Disposable {
            return trackingPresenter.track(trackingAction, extraTrackingObject, extraDataMapping)
        }

        override fun trackAction(trackingAction: TrackingElementAction,
                                 extraTrackingObject: Single<Trackable>?,
                                 extraDataMapping: Map<String, Any>.() -> Unit): Disposable {
            return trackingPresenter.trackAction(trackingAction, extraTrackingObject, extraDataMapping)
        }

        override fun trackScreen() {
            return trackingPresenter.trackScreen()
        }
    }

    open class Controller @JvmOverloads constructor(bundle: Bundle? = null)
        : SettingsController(true, bundle), OnboardingExistingTemplateEditor.Member, OnboardingTemplateEditor.Member {

        companion object {
            val ARGS_SHOW_CONTACTS = "showContacts"
            val ARGS_SHOW_TERMS = "showTerms"
            val ARGS_SHOW_CURRENCY_TAX = "showCurrencyTax"
            val ARGS_SHOW_TOOLBAR = "showToolbar"
            val ARGS_TRACKABLE_SCREEN_NAME = "trackableScreenName"
            val ARGS_SELECTED_DOCUMENT_TYPE = "docType"
            val ARGS_SELECTED_DOCUMENT_ID = "docId"
            /**
             * Packs the flags into a Bundle and builds the Controller from it. When
             * selectedDocument is null, both the document type and the document id are stored as
             * null.
             */
            fun create(showContacts: Boolean, showTerms: Boolean, showCurrencyAndTaxes: Boolean, showToolbar: Boolean, trackableScreenName: ScreenName? = null, selectedDocument: Pair<DocumentType, String>? = null) =
                    Bundle().apply {
                        putBoolean(ARGS_SHOW_CONTACTS, showContacts)
                        putBoolean(ARGS_SHOW_TERMS, showTerms)
                        putBoolean(ARGS_SHOW_CURRENCY_TAX, showCurrencyAndTaxes)
                        putBoolean(ARGS_SHOW_TOOLBAR, showToolbar)
                        putSerializable(ARGS_TRACKABLE_SCREEN_NAME, trackableScreenName)
                        putSerializable(ARGS_SELECTED_DOCUMENT_TYPE, selectedDocument?.first)
                        putString(ARGS_SELECTED_DOCUMENT_ID, selectedDocument?.second)
                    }.let {
                        Controller(it)
                    }

            /**
             * Shows every section with a toolbar and tracks as the settings company-information
             * screen.
             */
            fun createForSettings(): Controller = create(showContacts = true, showTerms = true, showCurrencyAndTaxes = true, showToolbar = true, trackableScreenName = ScreenName.SETTINGS_COMPANY_INFORMATION)
            /**
             * New-user onboarding shows only the logo and contacts, without a toolbar.
             */
            fun createForNewUserOnboarding(): Controller = create(showContacts = true, showTerms = false, showCurrencyAndTaxes = false, showToolbar = false, trackableScreenName = ScreenName.ONBOARDING_COMPANY_INFO)
            /**
             * Existing-user onboarding hides all optional sections, so only the logo row is built.
             */
            fun createForExistingUserOnboarding(): Controller = create(showContacts = false, showTerms = false, showCurrencyAndTaxes = false, showToolbar = false, trackableScreenName = ScreenName.ONBOARDING_EXISTING_COMPANY_INFORMATION)
            /**
             * Same configuration as createForSettings, plus a document whose type and id select
             * the update strategy.
             */
            fun createForDocument(type: DocumentType, id: String): Controller = create(
                    showContacts = true,
                    showTerms = true,
                    showCurrencyAndTaxes = true,
                    showToolbar = true,
                    trackableScreenName = ScreenName.SETTINGS_COMPANY_INFORMATION,
                    selectedDocument = type to id
            )
        }

        override val toolbarTitle: String by bindString(R.string.toolbar_title_settings_company_profile)
        /**
         * When the key is missing, the default is true, so a bare Controller() shows the toolbar.
         */
        override val showToolbar = args.getBoolean(ARGS_SHOW_TOOLBAR, true)
        override val presenter: Presenter

        init {
            // Missing flags default to true, so a Controller built without arguments shows every
            // section.
            val showContacts = args.getBoolean(ARGS_SHOW_CONTACTS, true)
            val showTerms = args.getBoolean(ARGS_SHOW_TERMS, true)
            val showCurrencyTax = args.getBoolean(ARGS_SHOW_CURRENCY_TAX, true)
            val trackableScreenName = args.getSerializable(ARGS_TRACKABLE_SCREEN_NAME) as? ScreenName
            val documentType = args.getSerializable(ARGS_SELECTED_DOCUMENT_TYPE) as? DocumentType
            // A document pair is built only when a type was stored. In that case the id must also
            // be present, or !! throws.
            val selectedDocument = if (documentType != null) {
                documentType to args.getString(ARGS_SELECTED_DOCUMENT_ID)!!
            } else {
                null
            }
            presenter = Presenter(showContacts, showTerms, showCurrencyTax, trackableScreenName, selectedDocument)
        }
    }
}
