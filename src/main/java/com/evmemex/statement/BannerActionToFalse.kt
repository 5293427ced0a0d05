/*
 * Maps any banner action to false, discarding which action was taken.
 */
package com.evmemex.statement

import com.evmemex.uipattern.BannerViewModel

import io.reactivex.functions.Function

object BannerActionToFalse : Function<BannerViewModel.Action, Boolean> {
    override fun apply(action: BannerViewModel.Action): Boolean {
        return false
    }
}
