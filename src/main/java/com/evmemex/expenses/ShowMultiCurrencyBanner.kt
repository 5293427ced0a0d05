/*
 * Ignores its Boolean input and asks the view model to show a dismissible banner with a close
 * icon, whose message is formatted with the company currency code; the returned stream carries the
 * banner's actions.
 */
package com.evmemex.expenses

import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.uipattern.BannerViewModel
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ShowMultiCurrencyBanner(
    private val viewModel: ExpensesList.ViewModel
) : Function<Boolean, Observable<BannerViewModel.Action>> {

    /**
     * The currency code is read on every call, so each banner shows the company currency current
     * at that moment.
     */
    override fun apply(it: Boolean): Observable<BannerViewModel.Action> =
        viewModel.showBanner(
            StringInfo(
                com.evmemex.invoice2goplus.R.string.expense_list_multi_currency_message,
                Locales.companyCurrency.currencyCode
            ),
            iconRes = com.zopim.android.sdk.R.drawable.ic_close_black_24dp,
            dismissible = true
        )
}
