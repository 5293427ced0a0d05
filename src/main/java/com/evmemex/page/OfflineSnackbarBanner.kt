/*
 * Maps a Unit signal to the banner Observable from the sign-up view model. The banner shows the
 * offline message in the critical alert color with a close icon on the right.
 */
package com.evmemex.page

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.page.NormalSignUpPage.ViewModel
import com.evmemex.uipattern.BannerViewModel
import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.Unit

internal class OfflineSnackbarBanner(
        private val viewModel: ViewModel)
    : Function<Unit, Observable<BannerViewModel.Action>>
{
    /**
     * The signal's value is unused, and each call asks the view model for a new banner.
     */
    override fun apply(signal: Unit): Observable<BannerViewModel.Action> =
        viewModel.showBanner(
            message = StringInfo(R.string.offline_state_snackbar_title),
            color = R.color.colorAlertCritical,
            rightIcon = com.zopim.android.sdk.R.drawable.ic_close_black_24dp)
}
