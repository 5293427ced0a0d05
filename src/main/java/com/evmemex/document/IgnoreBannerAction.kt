/*
 * Drops each banner action, so the banner stream emits only Unit.
 */
package com.evmemex.document

import com.evmemex.uipattern.BannerViewModel

internal object IgnoreBannerAction : Function1<BannerViewModel.Action, Unit> {

    override fun invoke(action: BannerViewModel.Action) {
    }
}
