/*
 * Builds the ordered list of setting rows for the company profile screen from stored settings,
 * industry and sub-industry lists, a country map and a currency map. SettingsListMapper is an
 * RxJava Function, so it can sit in a map step that receives all four inputs together as one Quad.
 * The apply method adds rows in display order. It gives each row change or click handlers, most of
 * them built around this mapper. Presenter flags decide whether the contact, terms and
 * currency/tax sections appear, and the sub-industry picker appears only once an industry is
 * stored.
 */
package com.evmemex.settings

import com.evmemex.App
import com.evmemex.StringInfo
import com.evmemex.datastore.model.IndustryList
import com.evmemex.datastore.model.KeyValue
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SubIndustryList
import com.evmemex.datastore.model.getEmail
import com.evmemex.datastore.model.getPhoneNumber
import com.evmemex.datastore.model.taxesSummary
import com.evmemex.datastore.model.getWebsite
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Quad
import com.evmemex.settings.types.ChoiceSetting
import com.evmemex.settings.types.Divider
import com.evmemex.settings.types.Heading
import com.evmemex.settings.types.MultipleChoiceSetting
import com.evmemex.settings.types.Screen
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.TaxYear
import com.evmemex.settings.types.TextSetting
import com.evmemex.surveys.PostPurchaseSurvey
import com.evmemex.validation.EditTextValidator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import java.util.Currency

/**
 * The presenter supplies the section visibility flags and the settingsDao handed to the tax year
 * row.
 */
class SettingsListMapper(
    private val presenter: CompanyProfile.Presenter,
    private val subs: CompositeDisposable,
    private val viewModel: SettingsViewModel
) : Function<Quad<Settings, Pair<IndustryList, SubIndustryList>, Map<String, String>, Map<Currency, String>>, List<Setting>> {

    /**
     * Each call builds a new list, so nothing from an earlier emission carries over, and the order
     * in which rows are added is the order they are shown.
     */
    override fun apply(singles: Quad<Settings, Pair<IndustryList, SubIndustryList>, Map<String, String>, Map<Currency, String>>): List<Setting> {

        // The Quad is positional: settings, then the industry pair, then the country choices, then
        // the currency choices.
        val settings = singles.component1()
        val industryPair = singles.component2()
        val countries = singles.component3()
        val currencies = singles.component4()

        // The first list feeds the industry picker, and the second feeds the sub-industry picker
        // further down.
        val (industries, allSubIndustries) = industryPair

        // Company name, address and country are always the first three rows. The address row is a
        // Screen with id 1, and the additional-info Screen later gets id 2.
        val mappedSettings = arrayListOf<Setting>(

                TextSetting(StringInfo(R.string.settings_company_name),
                    settings.content.companyInfo.companyName,
                    validator = EditTextValidator.COMPANY_NAME,
                    onChange = CompanyNameChange(this@SettingsListMapper)),

                Screen(StringInfo(R.string.settings_company_address),
                    presenter = AddressClick(this@SettingsListMapper, settings),
                    value = settings.content.companyInfo.address,
                    emptySummary = StringInfo(R.string.settings_summary_dot_dot_dot),
                    maxLines = 1,
                    id = 1),

                ChoiceSetting(StringInfo(R.string.settings_company_country),
                    selectionMap = countries,
                    selection = settings.content.companySettings.country,
                    presenter = CountryClick(this@SettingsListMapper),
                    onChange = CountryChange(this@SettingsListMapper))

        )

        // When shown, this section adds a divider, a heading and three text fields whose values
        // come from the companyInfo extension getters. All three use the generic text validator.
        if (presenter.showContacts) {
            mappedSettings.addAll(listOf(
                Divider(),
                Heading(R.string.settings_company_contact_details),
                TextSetting(StringInfo(R.string.settings_company_phone),
                    settings.content.companyInfo.getPhoneNumber(),
                    validator = EditTextValidator.GENERIC_TEXT,
                    onChange = PhoneChange(this@SettingsListMapper)
                ),
                TextSetting(StringInfo(R.string.settings_company_email),
                    settings.content.companyInfo.getEmail(),
                    validator = EditTextValidator.GENERIC_TEXT,
                    onChange = EmailChange(this@SettingsListMapper)
                ),
                TextSetting(StringInfo(R.string.settings_company_website),
                    settings.content.companyInfo.getWebsite(),
                    validator = EditTextValidator.GENERIC_TEXT,
                    onChange = WebsiteChange(this@SettingsListMapper)
                )
            ))
        }

        // The divider and additional-info heading are added even when there are no legal
        // registrations, and then the heading is followed directly by the additional-info screen.
        mappedSettings.add(Divider())
        mappedSettings.add(Heading(R.string.settings_company_additional_info))
        // One editable field per legal registration, labelled with its key
        settings.content.companyInfo.legalRegistrations.forEach { textSettingsList: KeyValue ->
            mappedSettings.add(TextSetting(
                textSettingsList.key,
                textSettingsList.value,
                validator = EditTextValidator.GENERIC_TEXT,
                onChange = LegalChange(this@SettingsListMapper, textSettingsList)
            ))
        }

        // This Screen reuses the heading's string as its title, and its click handler is built
        // from the settings rather than from the mapper.
        mappedSettings.addAll(listOf(
            Screen(
                StringInfo(R.string.settings_company_additional_info),
                presenter = AdditionalInfoClick(settings),
                value = settings.content.companyInfo.additionalInformation,
                emptySummary = StringInfo(R.string.settings_summary_dot_dot_dot),
                maxLines = 1,
                id = 2)
            ))

        // The terms row has no click presenter, only a hint and a change handler. Its selection is
        // the stored terms value matched against the integer keys below.
        if (presenter.showTerms) {
            mappedSettings.add(
                ChoiceSetting(
                    title = StringInfo(R.string.settings_company_terms),
                    hint = StringInfo(R.string.settings_company_terms_hint),
                    // Due-date terms in days; 0 means the same day
                    selectionMap = (App.INSTANCE.resources?.getIntArray(R.array.days_selection_enum)?.toList() ?: emptyList()).associateWith {
                        // For an array of 0, 7 and 14, key 0 maps to the same-day string. Keys 7
                        // and 14 map to the plural resource with quantity 7 and 14, so each gets
                        // its own numbered label.
                        if (it == 0) StringInfo(R.string.due_date_entry_same_day)
                        else StringInfo(R.plurals.due_date_entry, it, quantity = it)
                    },
                    selection = settings.content.documentPresetSettings.terms,
                    onChange = TermsChange(this@SettingsListMapper)))
        }

        // The currency choice is keyed by Currency and matched against the stored currency code.
        // The tax Screen shows the taxes summary, and TaxYear receives the presenter's settingsDao
        // instead of an onChange handler.
        if (presenter.showCurrencyAndTaxes) {
            mappedSettings.addAll(listOf(
                Divider(),
                Heading(R.string.settings_company_currency_tax),
                ChoiceSetting(
                StringInfo(R.string.settings_company_currency),
                selectionMap = currencies,
                                    selection = settings.content.documentPresetSettings.currencyCode,
                                    presenter = CurrencyClick(this@SettingsListMapper),
                                    onChange = CurrencyChange(this@SettingsListMapper)),

                Screen(
                    StringInfo(R.string.settings_company_tax),
                    TaxClick(this@SettingsListMapper),
                    settings.content.companySettings.taxesSummary),

                TaxYear(startTaxMonth =  settings.content.companySettings.taxYearStart,
                                        settingsDao =  presenter.settingsDao)
            ))
        }

        // The industry section is always present. The associate call turns industry entries into a
        // key-to-label map, and if two entries share a key, the later one wins.
        mappedSettings.addAll(listOf(
            Divider(),
            Heading(R.string.settings_header_other_information),
            ChoiceSetting(title = StringInfo(R.string.settings_other_information_industry),
                                        selectionMap = industries.industries.associate { it.key to it.value },
                                        selection = settings.content.companyInfo.industry,
                                        emptySummary = StringInfo(R.string.settings_summary_dot_dot_dot),
                                        otherTitle = StringInfo(R.string.settings_other_information_industry_other),
                                        onChange = IndustryChange(this@SettingsListMapper))
        ))

        // A null, empty or whitespace-only industry skips the picker. The whole sub-industry list
        // is offered here without filtering by the chosen industry.
        if (!settings.content.companyInfo.industry.isNullOrBlank()) {
            mappedSettings.add(
                MultipleChoiceSetting(title = StringInfo(R.string.post_purchase_subindustry_picker),
                                        selectionMap = allSubIndustries.industries.associate { it.key to it.value },
                                        selections = settings.content.companyInfo.subIndustries,
                                        presenter = SubIndustrySelected(allSubIndustries),
                                        onChange = SubIndustryChange(this@SettingsListMapper)))
        }

        // The employee-count row has no otherTitle, unlike the industry row.
        mappedSettings.add(
            ChoiceSetting(title = StringInfo(R.string.post_purchase_num_of_employee_title),
                                        selectionMap = PostPurchaseSurvey.getNumberOfEmployeeOptions().map {
                                            // The option's trackingValue is the key that is
                                            // matched against numOfEmployees, and its resource key
                                            // becomes the label. With toMap, later options
                                            // overwrite earlier ones that share a trackingValue.
                                            it.value.trackingValue to StringInfo(it.key)
                                        }.toMap(),
                                        selection = settings.content.companyInfo.numOfEmployees,
                                        emptySummary = StringInfo(R.string.settings_summary_dot_dot_dot),
                                        otherTitle = null,
                                        onChange = EmployeesChange(this@SettingsListMapper)))

        // The ArrayList is returned as a read-only List type.
        return mappedSettings
    }
}
