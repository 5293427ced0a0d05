/*
 * Consumer for banner actions from the sign-up view model: any action that arrives hides the
 * banner, and its value is ignored. SignUpErrorHandler subscribes it.
 */
package com.evmemex.page

import com.evmemex.page.NormalSignUpPage.ViewModel
import com.evmemex.uipattern.BannerViewModel
import io.reactivex.functions.Consumer

internal class HideBannerAfterError(
        private val viewModel: ViewModel)
    : Consumer<BannerViewModel.Action>
{
    override fun accept(t: BannerViewModel.Action)
    {
        viewModel.hideBanner()
    }
}
