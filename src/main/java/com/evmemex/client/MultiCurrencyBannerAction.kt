/*
 * Ignores the incoming flag and asks the view model for a dismissible banner with a close icon,
 * whose message carries the company currency code, returning the banner's action stream.
 */
package com.evmemex.client

import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.uipattern.BannerViewModel
import io.reactivex.ObservableSource

internal class MultiCurrencyBannerAction(private val viewModel: ClientListViewModel) : (Boolean) -> ObservableSource<out BannerViewModel.Action> {

    override fun invoke(it: Boolean) = viewModel.showBanner(
        title = StringInfo(R.string.client_list_multi_currency_message, Locales.companyCurrency.currencyCode),
        imageRes = com.zopim.android.sdk.R.drawable.ic_close_black_24dp,
        isDismissal = true
    )
}
