/*
 * On each trigger, shows a banner whose max-attachment message is built with the open-ticket
 * attachment count limit, using the critical alert color and a close icon, and returns the
 * banner's action stream.
 */
package com.evmemex.helpcenter

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.validation.LimitTotal

import io.reactivex.Observable
import io.reactivex.functions.Function

import kotlin.Unit

class ShowAttachmentLimitBanner(private val viewModel: OpenTicket.ViewModel): Function<Unit, Observable<BannerViewModel.Action>> {
  override fun apply(trigger: Unit): Observable<BannerViewModel.Action> = viewModel.showBanner(
      StringInfo(R.string.help_center_max_attachment, LimitTotal.OPEN_TICKET_ATTACHMENT_COUNT.intValue),
      R.color.colorAlertCritical,
      com.zopim.android.sdk.R.drawable.ic_close_black_24dp)
}
