package com.evmemex.document

import com.evmemex.uipattern.BannerViewModel

/**
 * Matches only a tap on the banner body, not other banner actions.
 */
internal object IsBannerTap : (BannerViewModel.Action) -> Boolean {
    override fun invoke(p1: BannerViewModel.Action): Boolean {
        return p1 == BannerViewModel.Action.BANNER_TAP
    }
}
