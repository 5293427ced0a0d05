/*
 * Show or hide state, each mapped to its own show-report or hide-report tracking button.
 */
package com.evmemex.home.insights.feature.data

import com.evmemex.tracking.InputIdentifier

enum class RevealState {
    SHOW, HIDE;

    fun trackingButton(): InputIdentifier.Button =
        when(this) {
            SHOW -> InputIdentifier.Button.SHOW_REPORT
            HIDE -> InputIdentifier.Button.HIDE_REPORT
        }
}
