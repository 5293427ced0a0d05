package com.evmemex.settings

import com.evmemex.controller.BaseController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.ContactDetails
import com.evmemex.datastore.model.IndustryList
import com.evmemex.datastore.model.MutableCompanyInfo
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SubIndustryList
import com.evmemex.di.instance
import com.evmemex.js.getIndustryList
import com.evmemex.js.getSubIndustryList
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.page.AddressField
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class CompanyProfile {
    class Model(
        val config: WorldConfig,
        moduleConfig: ModuleConfig? = null
    ): BaseSettingsFragment.Model(moduleConfig)

    @PerFragment
    class Presenter(
        model: Model,
        private val trackingConfig: TrackingConfig
    ) : BaseSettingsFragment.Presenter<Model, BaseSettingsFragment.View>(model, trackingConfig) {
        private val apiManager: ApiManager by instance()
        private val rxNetwork: RxNetwork by instance()
        private val clientDao: ClientDao by instance()

        // Only results of the address editor (request code 1) that were not cancelled
        private object RequestOneFilter : Predicate<BaseController.PageResult<*>> {
            override fun test(result: BaseController.PageResult<*>): Boolean = result.requestCode == 1 && !result.cancelled
        }

        private object AddressResult : (BaseController.PageResult<*>) -> AddressField.Values.Result? {
            /**
             * Data of any other type maps to null rather than throwing.
             */
            override fun invoke(result: BaseController.PageResult<*>): AddressField.Values.Result? = result.data as? AddressField.Values.Result
        }

        private class AddressUpdate(
            private val newAddress: String,
            private val isChanged: Boolean
        ) : (MutableCompanyInfo) -> Unit {
            override fun invoke(info: MutableCompanyInfo) {
                info.address = newAddress
                // A changed address text makes the stored structured address stale, so it is
                // dropped. An unchanged text keeps it.
                if (isChanged) info.addressData = null
            }
        }

        // Only results of the additional information editor (request code 2) that were not cancelled
        private object RequestTwoFilter : Predicate<BaseController.PageResult<*>> {
            override fun test(result: BaseController.PageResult<*>): Boolean = result.requestCode == 2 && !result.cancelled
        }

        private object StringResult : (BaseController.PageResult<*>) -> String? {
            /**
             * Non-string data maps to null rather than throwing.
             */
            override fun invoke(result: BaseController.PageResult<*>): String? = result.data as? String
        }

        private class AdditionalInfoUpdate(private val value: String) : (MutableCompanyInfo) -> Unit {
            override fun invoke(info: MutableCompanyInfo) {
                info.additionalInformation = value
            }
        }

        // Loads the industry list and pairs it with the sub-industry list of the same settings
        private object IndustryStream : Function<Settings, Observable<Pair<IndustryList, SubIndustryList>>> {
            override fun apply(settings: Settings): Observable<Pair<IndustryList, SubIndustryList>> =
                settings.getIndustryList().toObservable().switchMap(SubIndustryStream(settings))
        }

        private class SubIndustryStream(private val settings: Settings) : Function<IndustryList, Observable<Pair<IndustryList, SubIndustryList>>> {
            override fun apply(industryList: IndustryList): Observable<Pair<IndustryList, SubIndustryList>> =
                settings.getSubIndustryList().toObservable().map(IndustryPairing(industryList))
        }

        private class IndustryPairing(private val industryList: IndustryList) : Function<SubIndustryList, Pair<IndustryList, SubIndustryList>> {
            override fun apply(it: SubIndustryList): Pair<IndustryList, SubIndustryList> = industryList to it
        }

        private class PhoneUpdate(private val presenter: Presenter) : (String) -> Unit {
            override fun invoke(it: String) {
                presenter.updateStrategy.mutateContactDetail(ContactDetails.PHONE, it).asyncSubscribe()
            }
        }

        private class TaxControllerFactory(private val presenter: Presenter) : () -> TaxIndex.Controller {
            /**
             * Reads the presenter's document each time it is invoked, not when the factory is
             * created.
             */
            override fun invoke(): TaxIndex.Controller = TaxIndex.Controller.forDocument(presenter.document)
        }

        private class IndustryTrackingExtras(private val key: String) : (MutableMap<String, Any>) -> Unit {
            override fun invoke(info: MutableMap<String, Any>) {
                // Overwrites any industry value already in the extras map.
                info[InputIdentifier.ExtraData.INDUSTRY.trackingValue] = key
            }
        }

        // Changing the industry clears the previously chosen sub-industries
        private class IndustrySetter(private val key: String) : (MutableCompanyInfo) -> Unit {
            override fun invoke(info: MutableCompanyInfo) {
                // Re-selecting the current industry is a no-op, so the chosen sub-industries
                // survive; only a different key resets them to an empty list.
                if (info.industry != key) {
                    info.industry = key
                    info.subIndustries = ArrayList()
                }
            }
        }

        private class IndustrySelected(private val presenter: Presenter) : (String) -> Unit {
            override fun invoke(key: String) {
                // The tap is tracked before the change is written, so it is recorded even if the
                // update later fails.
                presenter.trackAction(
                    TrackingAction.ButtonTapped(InputIdentifier.Button.SELECT_INDUSTRY),
                    processExtras=IndustryTrackingExtras(key)
                )
                presenter.updateStrategy.mutateCompanyInfo(IndustrySetter(key)).asyncSubscribe()
            }
        }

        private class SubIndustryNameLookup(private val subIndustryList: SubIndustryList) : (String) -> CharSequence {
            override fun invoke(it: String): CharSequence {
                // A key missing from the list shows as an empty name instead of failing.
                return subIndustryList.industries.firstOrNull { candidate -> candidate.key == it }?.value ?: ""
            }
        }

        private class SubIndustriesTrackingExtras(private val selectedValues: Set<*>) : (MutableMap<String, Any>) -> Unit {
            override fun invoke(info: MutableMap<String, Any>) {
                // Values are joined as "a, b"; an empty selection is tracked as an empty string.
                info[InputIdentifier.ExtraData.SUB_INDUSTRIES.trackingValue] = selectedValues.joinToString(", ")
            }
        }

        private class IndustrySetListener(private val presenter: Presenter) : (Set<String>) -> Unit {
            override fun invoke(selected: Set<String>) {
                presenter.trackAction(
                    TrackingAction.ButtonTapped(InputIdentifier.Button.SAVE),
                    processExtras=SubIndustriesTrackingExtras(selected)
                )
                presenter.updateStrategy.mutateCompanyInfo { info ->
                    info.subIndustries = selected.toList()
                }.asyncSubscribe()
            }
        }

    }
}
