/*
 * Hides the banner on any banner action, whatever the action is.
 */
package com.evmemex.helpcenter

import com.evmemex.uipattern.BannerViewModel

import io.reactivex.functions.Consumer

class HideBannerOnAction(private val viewModel: OpenTicket.ViewModel): Consumer<BannerViewModel.Action> {
  override fun accept(action: BannerViewModel.Action) = viewModel.hideBanner()
}
