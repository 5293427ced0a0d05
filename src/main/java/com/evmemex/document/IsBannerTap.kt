/*
 * Predicate that is true only for BANNER_TAP; every other banner action gives false.
 */
package com.evmemex.document

import com.evmemex.uipattern.BannerViewModel

internal object IsBannerTap : (BannerViewModel.Action) -> Boolean {
    override fun invoke(action: BannerViewModel.Action): Boolean {
        return action == BannerViewModel.Action.BANNER_TAP
    }
}
