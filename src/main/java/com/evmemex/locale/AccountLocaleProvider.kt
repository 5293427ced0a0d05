/*
 * Supplies the device locale as the app locale, plus a company locale and currency that start from
 * device defaults and are then replaced by each settings value the DAO subscription delivers. The
 * getters return the latest stored values, so callers see the defaults until the first emission
 * arrives.
 */
package com.evmemex.locale

import com.evmemex.LocaleProvider
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeResults
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.Currency
import java.util.Locale

class AccountLocaleProvider(
  private val settingsDao: SettingsDao
) : LocaleProvider {

  private var currentCompanyLocale: Locale = Locale.getDefault()
  /**
   * Currency.getInstance throws IllegalArgumentException for a locale without a supported country,
   * such as a language-only locale.
   */
  private var currentCompanyCurrency: Currency = try {
    Currency.getInstance(currentCompanyLocale)
  } catch (e: IllegalArgumentException) {
    Timber.e(e)
    // Fall back to US currency when the locale has none
    Currency.getInstance(Locale.US)
  }

  private var companyLocaleSubscription: Disposable? = null

  init {
    initCompanyLocale()
  }

  override fun appLocale(): Locale = Locale.getDefault()

  private fun initCompanyLocale() {
    companyLocaleSubscription = settingsDao.getSettings(true)
      .async()
      .takeResults()
      .subscribe { settings: Settings ->
        val documentSettings = settings.content.documentPresetSettings
        currentCompanyLocale = documentSettings.locale
        currentCompanyCurrency = documentSettings.currencyCode
      }
  }

  override fun companyLocale(): Locale {
    return currentCompanyLocale
  }

  override fun companyCurrency(): Currency {
    return currentCompanyCurrency
  }
}
