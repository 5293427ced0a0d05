/*
 * Builds the company profile settings screen: a presenter turns stored settings, industry lists
 * and supported currencies into setting rows. It sends each row edit, swipe and editor result into
 * an update strategy that targets either the global settings or one document. The controller reads
 * its flags from bundle arguments and builds the presenter once in init; the companion factories
 * write those arguments for settings, the two onboarding flows and per-document use. Editors
 * opened from Screen rows report back through page results, which request codes 1 and 2 route to
 * address and additional-information updates. Every tracking call is forwarded to one
 * SimpleTrackingPresenter built from the screen name.
 */
package com.evmemex.settings

import android.os.Bundle
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.auth.isLimitedAccess
import com.evmemex.auth.trackingTemplateType
import com.evmemex.auth.v1MigrationData
import com.evmemex.bindString
import com.evmemex.controller.BaseController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.ContactDetails
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.IndustryList
import com.evmemex.datastore.model.MutableCompanyInfo
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SubIndustryList
import com.evmemex.datastore.model.getPhoneNumber
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.di.instance
import com.evmemex.document.SettingsUpdateStrategy
import com.evmemex.invoice2goplus.R
import com.evmemex.js.JS
import com.evmemex.js.getIndustryList
import com.evmemex.js.getMappedSupportedCurrencies
import com.evmemex.js.getSubIndustryList
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.onboarding.OnboardingExistingTemplateEditor
import com.evmemex.onboarding.OnboardingTemplateEditor
import com.evmemex.page.AddressField
import com.evmemex.page.OpenTextField
import com.evmemex.rx.bind
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.toTriple
import com.evmemex.settings.types.ChoiceSetting
import com.evmemex.settings.types.KeyValueEdit
import com.evmemex.settings.types.MultipleChoiceSetting
import com.evmemex.settings.types.Screen
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.TextSetting
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.Trackable
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.validation.EditTextValidator
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.plusAssign
import java.util.Currency

object CompanyProfile {
    /**
     * The flags decide which row groups companySettings adds. When document is non-null, it
     * selects the update strategy and the document the tax screen opens for.
     */
    class Presenter(
            val showContacts: Boolean,
            val showTerms: Boolean,
            val showCurrencyAndTaxes: Boolean,
            private val trackableScreenName: ScreenName?,
            val document: Pair<DocumentType, String>?
    ) : SettingsPresenter(), TrackingPresenter<TrackingObject.Wrapper> {
        /**
         * Every TrackingPresenter override below forwards to this delegate, which is built from
         * the possibly null screen name.
         */
        private val trackingPresenter = SimpleTrackingPresenter<TrackingObject.Wrapper>(trackableScreenName)

        /**
         * Resolved lazily through the injector on first access, as are the two properties below.
         */
        internal val apiManager by LazyInjector.instance<ApiManager>()
        internal val rxNetwork by LazyInjector.instance<RxNetwork>()
        internal val clientDao by LazyInjector.instance<ClientDao>()
        /**
         * Every write made by this presenter (row edits, swipe deletes, editor results) goes
         * through this strategy, so the document pair passed in decides what gets changed.
         */
        internal val updateStrategy by SettingsUpdateStrategy.provide(document)

        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            // Shared because the rows and the industry lookup both read it.
            val settings = settingsDao.getSettings().async().takeResults().share()

            // The rows are rebuilt whenever the settings or their industry lists change.
            val list = BindSettingsList(this, viewModel, subs)
            // combineLatest waits until each of the three sources has emitted once. Because the
            // second source switchMaps off the same shared settings, a new settings value can
            // render once with the previous industry pair before the lists for the new settings
            // arrive.
            subs += Observable.combineLatest(settings, settings.switchMap(IndustryStream), JS.Rendering.getMappedSupportedCurrencies().toObservable(), toTriple())
                .map { (current, industries, currencies) -> companySettings(current, industries.first, industries.second, currencies, list) }
                .bind(viewModel.render)

            // Swiping a contact detail removes it
            subs += viewModel.itemSwipes.subscribe {
                // Only contact detail rows are deletable, so every swiped item is a KeyValueEdit.
                updateStrategy.deleteContactDetail((it as KeyValueEdit).entity._id).asyncSubscribe()
            }

            // Shared so that both result filters below read one upstream subscription instead of
            // subscribing to pageResults twice.
            val pageResults = viewModel.pageResults.share()

            // A result reaches the update only if it has request code 1, was not cancelled and
            // carries an AddressField.Values.Result. Any other data type becomes null and
            // mapNotNull drops it.
            subs += pageResults.filter(RequestOneFilter)
                    .mapNotNull { AddressResult(it) }
                    .subscribe { (address, isChanged) ->
                        updateStrategy.mutateCompanyInfo(AddressUpdate(address, isChanged)).asyncSubscribe()
                    }

            // Same path for the additional-information editor: code 2, not cancelled, and the data
            // must be a String.
            subs += pageResults.filter(RequestTwoFilter)
                    .mapNotNull { StringResult(it) }
                    .subscribe { additionalInfo ->
                        updateStrategy.mutateCompanyInfo(AdditionalInfoUpdate(additionalInfo)).asyncSubscribe()
                    }

            // The trackable depends on the screen name. Any other name, including null, provides
            // no trackable here.
            if (trackableScreenName == ScreenName.ONBOARDING_COMPANY_INFO) {
                provideTrackable(TrackingObject.Wrapper(TrackingObject.Onboarding(true, null, true)))
            } else if (trackableScreenName == ScreenName.ONBOARDING_EXISTING_COMPANY_INFORMATION) {
                // blockingGet holds the calling thread until the account's migration data
                // resolves. toNullable means migrationData may be null when it reaches the two
                // extension calls below.
                val migrationData = Session.currentAccount.v1MigrationData.blockingGet().toNullable()
                provideTrackable(TrackingObject.Wrapper(TrackingObject.Onboarding(false,
                        migrationData.trackingTemplateType(),
                        !migrationData.isLimitedAccess())))
            } else if (trackableScreenName == ScreenName.SETTINGS_COMPANY_INFORMATION) {
                provideTrackable(TrackingObject.Wrapper(TrackingObject.Settings()))
            }
        }

        /**
         * Name, address, then the contact details, industry, currency and tax groups the flags allow.
         * Address and additional information open their editors with request codes 1 and 2.
         */
        private fun companySettings(settings: Settings, industries: IndustryList, subIndustries: SubIndustryList, currencies: Map<Currency, String>, bindList: BindSettingsList): List<Setting> {
            val companyInfo = settings.content.companyInfo
            // The name and address rows come first in every configuration. Later groups are
            // appended in a fixed order, so row order depends only on the flags and on whether the
            // sub-industry list is empty.
            val list = mutableListOf<Setting>(
                TextSetting(StringInfo(R.string.settings_company_name), companyInfo.companyName, validator = EditTextValidator.GENERIC_TEXT) { name ->
                    updateStrategy.mutateCompanyInfo { companyName = name }.asyncSubscribe()
                },
                Screen(StringInfo(R.string.settings_company_address), {
                    // A null address opens the editor with orEmpty's empty text. The editor's
                    // result comes back through pageResults with request code 1.
                    AddressField.Controller.create(AddressField.Values.Request(StringInfo(R.string.settings_company_address), companyInfo.address.orEmpty(), trackableScreenName))
                }, value = companyInfo.address, requestCode = 1)
            )
            if (showContacts) {
                // The phone row reads through getPhoneNumber and writes as the PHONE contact
                // detail through PhoneUpdate, not as a field of the company info.
                list += TextSetting(StringInfo(R.string.settings_company_phone), companyInfo.getPhoneNumber(), updateFunc = PhoneUpdate(this))
                list += companyInfo.contactDetails.map { detail ->
                    // Each edit goes through the update strategy, as the delete does, to the stored detail
                    // matching its _id.
                    KeyValueEdit(detail) { (key, value) ->
                        val id = detail._id
                        // The detail is looked up again inside the mutation. If it was deleted
                        // before the edit lands, find returns null and nothing changes.
                        updateStrategy.mutateCompanyInfo {
                            contactDetails.find { it._id == id }?.let {
                                // A null key keeps the stored one. For example, key null and value
                                // "x" changes only the value, while key "Fax" and value "x"
                                // changes both.
                                it.key = key ?: it.key
                                it.value = value
                            }
                        }.asyncSubscribe()
                    }
                }
            }
            // Shown in every configuration. The editor's text returns through the request-code-2
            // path to AdditionalInfoUpdate.
            list += Screen(StringInfo(R.string.settings_company_additional_info), {
                OpenTextField.Controller.create(OpenTextField.Values(StringInfo(R.string.settings_company_additional_info), companyInfo.additionalInformation))
            }, value = companyInfo.additionalInformation, requestCode = 2)
            // Industry, sub-industry, currency and tax rows are all gated by this one flag.
            if (showCurrencyAndTaxes) {
                list += ChoiceSetting(
                    StringInfo(R.string.settings_title_industry),
                    industries.industries.associate { it.key to it.value },
                    companyInfo.industry,
                    updateFunc = IndustrySelected(this)
                )
                // The sub-industry row appears only when the current industry yields at least one
                // sub-industry.
                if (subIndustries.industries.isNotEmpty()) {
                    list += MultipleChoiceSetting(
                        StringInfo(R.string.settings_other_information_industry),
                        subIndustries.industries.associate { it.key to it.value },
                        companyInfo.subIndustries,
                        SubIndustryNameLookup(subIndustries),
                        updateFunc = IndustrySetListener(this)
                    )
                }
                // The options are the supported-currency map, and the current value is the
                // document preset currency code, not a field of companyInfo.
                list += ChoiceSetting(
                    StringInfo(R.string.settings_company_currency),
                    currencies,
                    settings.content.documentPresetSettings.currencyCode,
                    preselectionFunc = OfflineStateCheck(bindList),
                    updateFunc = CurrencySelected(bindList)
                )
                // TaxControllerFactory builds the controller only when the row is opened, not
                // while the list is built.
                list += Screen(StringInfo(R.string.settings_company_tax), TaxControllerFactory(this))
            }
            return list
        }

        override val screenName
            get() = trackingPresenter.screenName

        override fun <T> Observable<T>.onNextTrack(
                trackingAction: TrackingElementAction,
                extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
                extraDataMapping: ((T) -> (MutableMap<String, Any>.() -> Unit))?): Observable<T> {
            // with brings the delegate's member extensions into scope. The qualified
            // this@onNextTrack passes the receiving Observable, so the call resolves to the
            // delegate's version instead of recursing into this override.
            return with(trackingPresenter) {
                this@onNextTrack.onNextTrack(trackingAction, extraTrackingObjectGenerator, extraDataMapping)
            }
        }

        override fun <T> Observable<T>.onNextTrack(
                extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
                extraDataMapping: ((T) -> (MutableMap<String, Any>.() -> Unit))?,
                trackingActionGenerator: (T) -> TrackingElementAction
        ): Observable<T> {
            // Same forwarding as above, for the overload that derives the action from each item.
            return with(trackingPresenter) {
                this@onNextTrack.onNextTrack(extraTrackingObjectGenerator, extraDataMapping, trackingActionGenerator)
            }
        }

        override fun <T> Observable<T>.onNextTrackWithNetworkInfo(
                currentConnection: Single<Boolean>,
                trackingAction: (T) -> TrackingElementAction,
                extraTrackingObject: Single<Trackable>?,
                extraDataMapping: ((T) -> (MutableMap<String, Any>.() -> Unit))?
        ): Observable<T> {
            // Same forwarding for the network-aware variant, with the connection Single passed
            // through unchanged.
            return with(trackingPresenter) {
                this@onNextTrackWithNetworkInfo.onNextTrackWithNetworkInfo(currentConnection, trackingAction, extraTrackingObject, extraDataMapping)
            }
        }

        override fun provideTrackable(element: TrackingObject.Wrapper) {
            // The trackable stored here is the one bindSettings chose for the screen name.
            trackingPresenter.provideTrackable(element)
        }

        override fun track(trackingAction: Single<TrackingElementAction>,
                           extraTrackingObject: Single<Trackable>?,
                           extraDataMapping: MutableMap<String, Any>.() -> Unit): Disposable {
            // Returns the delegate's Disposable unchanged, so whoever calls owns its disposal.
            return trackingPresenter.track(trackingAction, extraTrackingObject, extraDataMapping)
        }

        override fun trackAction(trackingAction: TrackingElementAction,
                                 extraTrackingObject: Single<Trackable>?,
                                 extraDataMapping: MutableMap<String, Any>.() -> Unit): Disposable {
            return trackingPresenter.trackAction(trackingAction, extraTrackingObject, extraDataMapping)
        }

        override fun trackScreen() {
            return trackingPresenter.trackScreen()
        }

        // Only results of the address editor (request code 1) that were not cancelled
        private object RequestOneFilter : Predicate<BaseController.PageResult<*>> {
            /**
             * Cancelled results are dropped even with a matching code, so backing out of the
             * editor leaves the address untouched.
             */
            override fun test(result: BaseController.PageResult<*>): Boolean = result.requestCode == 1 && !result.cancelled
        }

        private object AddressResult : (BaseController.PageResult<*>) -> AddressField.Values.Result? {
            /**
             * A safe cast: any other data type becomes null, which mapNotNull then filters out.
             */
            override fun invoke(result: BaseController.PageResult<*>): AddressField.Values.Result? = result.data as? AddressField.Values.Result
        }

        /**
         * Replaces the address text. When isChanged is true it also clears the structured
         * addressData; otherwise the existing addressData stays alongside the new text.
         */
        private class AddressUpdate(
            private val newAddress: String,
            private val isChanged: Boolean
        ) : (MutableCompanyInfo) -> Unit {
            override fun invoke(info: MutableCompanyInfo) {
                info.address = newAddress
                if (isChanged) info.addressData = null
            }
        }

        // Only results of the additional information editor (request code 2) that were not cancelled
        private object RequestTwoFilter : Predicate<BaseController.PageResult<*>> {
            override fun test(result: BaseController.PageResult<*>): Boolean = result.requestCode == 2 && !result.cancelled
        }

        private object StringResult : (BaseController.PageResult<*>) -> String? {
            /**
             * Returns null for non-String data, which mapNotNull drops before any update is made.
             */
            override fun invoke(result: BaseController.PageResult<*>): String? = result.data as? String
        }

        /**
         * Overwrites the additional information with the editor's text.
         */
        private class AdditionalInfoUpdate(private val value: String) : (MutableCompanyInfo) -> Unit {
            override fun invoke(info: MutableCompanyInfo) {
                info.additionalInformation = value
            }
        }

        // Loads the industry list and pairs it with the sub-industry list of the same settings
        private object IndustryStream : Function<Settings, Observable<Pair<IndustryList, SubIndustryList>>> {
            /**
             * switchMap means a newer industry list replaces any sub-industry lookup still pending
             * for an older one.
             */
            override fun apply(settings: Settings): Observable<Pair<IndustryList, SubIndustryList>> =
                settings.getIndustryList().toObservable().switchMap(SubIndustryStream(settings))
        }

        private class SubIndustryStream(private val settings: Settings) : Function<IndustryList, Observable<Pair<IndustryList, SubIndustryList>>> {
            /**
             * Each sub-industry list is paired with the industry list that triggered the lookup,
             * giving the Pair that bindSettings splits into first and second.
             */
            override fun apply(industryList: IndustryList): Observable<Pair<IndustryList, SubIndustryList>> =
                settings.getSubIndustryList().toObservable().map(IndustryPairing(industryList))
        }

        private class IndustryPairing(private val industryList: IndustryList) : Function<SubIndustryList, Pair<IndustryList, SubIndustryList>> {
            /**
             * Pairs the captured industry list with each sub-industry list emitted.
             */
            override fun apply(subIndustryList: SubIndustryList): Pair<IndustryList, SubIndustryList> = industryList to subIndustryList
        }

        private class PhoneUpdate(private val presenter: Presenter) : (String) -> Unit {
            override fun invoke(phone: String) {
                // Writes through the contact-detail path keyed by ContactDetails.PHONE rather than
                // mutateCompanyInfo.
                presenter.updateStrategy.mutateContactDetail(ContactDetails.PHONE, phone).asyncSubscribe()
            }
        }

        private class TaxControllerFactory(private val presenter: Presenter) : () -> TaxIndex.Controller {
            /**
             * Runs each time the tax row is opened. A null document is passed through to
             * forDocument as it is.
             */
            override fun invoke(): TaxIndex.Controller = TaxIndex.Controller.forDocument(presenter.document)
        }

        private class IndustryTrackingExtras(private val key: String) : (MutableMap<String, Any>) -> Unit {
            override fun invoke(info: MutableMap<String, Any>) {
                // Adds the chosen industry key to the tracking extras under the INDUSTRY
                // identifier.
                info[InputIdentifier.ExtraData.INDUSTRY.trackingValue] = key
            }
        }

        // Changing the industry clears the previously chosen sub-industries
        private class IndustrySetter(private val key: String) : (MutableCompanyInfo) -> Unit {
            override fun invoke(info: MutableCompanyInfo) {
                // The guard makes reselecting the same industry a no-op. For example, with
                // industry "a" and sub-industries [x, y], choosing "a" keeps [x, y], while
                // choosing "b" stores "b" and an empty list.
                if (info.industry != key) {
                    info.industry = key
                    info.subIndustries = ArrayList()
                }
            }
        }

        private class IndustrySelected(private val presenter: Presenter) : (String) -> Unit {
            override fun invoke(key: String) {
                // The tap is tracked first and the write starts right after; the write does not
                // wait for tracking to finish.
                presenter.trackAction(
                    TrackingAction.ButtonTapped(InputIdentifier.Button.SELECT_INDUSTRY),
                    extraDataMapping = IndustryTrackingExtras(key)
                )
                presenter.updateStrategy.mutateCompanyInfo(IndustrySetter(key)).asyncSubscribe()
            }
        }

        private class SubIndustryNameLookup(private val subIndustryList: SubIndustryList) : (String) -> CharSequence {
            override fun invoke(key: String): CharSequence {
                // Maps a sub-industry key to its display label. A key missing from the current
                // list yields empty text rather than failing.
                return subIndustryList.industries.firstOrNull { candidate -> candidate.key == key }?.value ?: ""
            }
        }

        private class SubIndustriesTrackingExtras(private val selectedValues: Set<*>) : (MutableMap<String, Any>) -> Unit {
            override fun invoke(info: MutableMap<String, Any>) {
                // Joins the selection with a comma and a space, so {x, y} is tracked as "x, y".
                info[InputIdentifier.ExtraData.SUB_INDUSTRIES.trackingValue] = selectedValues.joinToString(", ")
            }
        }

        private class IndustrySetListener(private val presenter: Presenter) : (Set<String>) -> Unit {
            /**
             * Tracks the save with the selected keys, then replaces the stored sub-industries with
             * the whole selection in the set's iteration order.
             */
            override fun invoke(selected: Set<String>) {
                presenter.trackAction(
                    TrackingAction.ButtonTapped(InputIdentifier.Button.SAVE),
                    extraDataMapping = SubIndustriesTrackingExtras(selected)
                )
                presenter.updateStrategy.mutateCompanyInfo {
                    subIndustries = selected.toList()
                }.asyncSubscribe()
            }
        }
    }

    open class Controller @JvmOverloads constructor(bundle: Bundle? = null)
        : SettingsController(true, bundle), OnboardingExistingTemplateEditor.Member, OnboardingTemplateEditor.Member {

        /**
         * Bundle keys shared by create, which writes them, and init, which reads them back.
         */
        companion object {
            val ARGS_SHOW_CONTACTS = "showContacts"
            val ARGS_SHOW_TERMS = "showTerms"
            val ARGS_SHOW_CURRENCY_TAX = "showCurrencyTax"
            val ARGS_SHOW_TOOLBAR = "showToolbar"
            val ARGS_TRACKABLE_SCREEN_NAME = "trackableScreenName"
            val ARGS_SELECTED_DOCUMENT_TYPE = "docType"
            val ARGS_SELECTED_DOCUMENT_ID = "docId"
            /**
             * Packs every option into a Bundle and builds the controller from it, so the options
             * are stored in args rather than in constructor fields.
             */
            fun create(showContacts: Boolean, showTerms: Boolean, showCurrencyAndTaxes: Boolean, showToolbar: Boolean, trackableScreenName: ScreenName? = null, selectedDocument: Pair<DocumentType, String>? = null) =
                    Bundle().apply {
                        putBoolean(ARGS_SHOW_CONTACTS, showContacts)
                        putBoolean(ARGS_SHOW_TERMS, showTerms)
                        putBoolean(ARGS_SHOW_CURRENCY_TAX, showCurrencyAndTaxes)
                        putBoolean(ARGS_SHOW_TOOLBAR, showToolbar)
                        putSerializable(ARGS_TRACKABLE_SCREEN_NAME, trackableScreenName)
                        // The document type and id are written from the same pair, so either both
                        // are null or both are set; init depends on this.
                        putSerializable(ARGS_SELECTED_DOCUMENT_TYPE, selectedDocument?.first)
                        putString(ARGS_SELECTED_DOCUMENT_ID, selectedDocument?.second)
                    }.let {
                        Controller(it)
                    }

            /**
             * Full settings screen: every group shown, with the settings screen name.
             */
            fun createForSettings(): Controller = create(showContacts = true, showTerms = true, showCurrencyAndTaxes = true, showToolbar = true, trackableScreenName = ScreenName.SETTINGS_COMPANY_INFORMATION)
            /**
             * New-user onboarding shows contacts but hides currency, taxes, terms and the toolbar.
             */
            fun createForNewUserOnboarding(): Controller = create(showContacts = true, showTerms = false, showCurrencyAndTaxes = false, showToolbar = false, trackableScreenName = ScreenName.ONBOARDING_COMPANY_INFO)
            /**
             * Existing-user onboarding also hides contacts, leaving name, address and additional
             * information.
             */
            fun createForExistingUserOnboarding(): Controller = create(showContacts = false, showTerms = false, showCurrencyAndTaxes = false, showToolbar = false, trackableScreenName = ScreenName.ONBOARDING_EXISTING_COMPANY_INFORMATION)
            /**
             * Same options as createForSettings, plus the document pair that selects the update
             * strategy and the tax target.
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
         * A missing key defaults to true, so the toolbar shows unless it is turned off explicitly.
         */
        override val showToolbar = args.getBoolean(ARGS_SHOW_TOOLBAR, true)
        /**
         * Assigned exactly once in init from the bundle arguments.
         */
        final override val presenter: Presenter

        init {
            // Each flag defaults to true when its key is absent.
            val showContacts = args.getBoolean(ARGS_SHOW_CONTACTS, true)
            val showTerms = args.getBoolean(ARGS_SHOW_TERMS, true)
            val showCurrencyTax = args.getBoolean(ARGS_SHOW_CURRENCY_TAX, true)
            // The safe cast yields null when the key is missing or holds another type.
            val trackableScreenName = args.getSerializable(ARGS_TRACKABLE_SCREEN_NAME) as? ScreenName
            val documentType = args.getSerializable(ARGS_SELECTED_DOCUMENT_TYPE) as? DocumentType
            // A present document type requires the id key; the !! throws if a bundle stores a type
            // without an id.
            val selectedDocument = if (documentType != null) {
                documentType to args.getString(ARGS_SELECTED_DOCUMENT_ID)!!
            } else {
                null
            }
            presenter = Presenter(showContacts, showTerms, showCurrencyTax, trackableScreenName, selectedDocument)
        }
    }
}
