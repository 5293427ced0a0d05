/*
 * Handles a chosen currency by asking the user to confirm, then pushing the change through the
 * settings update path and rebuilding the totals cache. It is all one Rx chain: the dialog emits
 * the currency, loading is shown, settings are updated locally and through the API, then the cache
 * update runs.
 */
package com.evmemex.settings

import com.evmemex.StringInfo
import com.evmemex.datastore.model.synchronousUpdateSettings
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.onCompleteEmitUnit
import java.util.Currency
import timber.log.Timber

internal class CurrencySelected(private val listLambda: BindSettingsList) : (Currency) -> Unit {
    override fun invoke(currency: Currency) {
        // Nothing after this runs until the dialog's confirm action calls onNext with the captured
        // currency. If the user does not confirm, no loading is shown and settings are left alone.
        listLambda.viewModel.showConfirmationDialog<Currency>(
            title = StringInfo(R.string.settings_company_profile_change_currency_dialog_title),
            message = StringInfo(R.string.settings_company_profile_change_currency_dialog_body),
            confirm = StringInfo(R.string.settings_company_profile_change_currency_dialog_confirm),
            action = { it.onNext(currency) }
        )
            .doOnNext { listLambda.viewModel.showLoading() }
            .synchronousUpdateSettings(
                listLambda.presenter.settingsDao,
                listLambda.presenter.apiManager,
                replaceStrategy = { listLambda.presenter.updateStrategy.replaceSettings(it) },
                networkCall = { listLambda.presenter.apiManager.changeCurrency(it) }
            )
            .switchMap {
                // The totals cache is rebuilt from the currency code in the updated settings. The
                // subscribe error handler logs failures, and doOnTerminate hides loading on completion or
                // error.
                listLambda.presenter.clientDao.updateTotalsCache(it.content.documentPresetSettings.currencyCode)
                    .async()
                    .onCompleteEmitUnit()
            }
            .doOnTerminate { listLambda.viewModel.hideLoading() }
            .subscribe({}, { Timber.e(it, "Currency change failed") })
    }
}
