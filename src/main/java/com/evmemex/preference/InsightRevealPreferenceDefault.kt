/*
 * Zero-argument function object whose every invocation yields RevealState.SHOW.
 */
package com.evmemex.preference

import com.evmemex.home.insights.feature.data.RevealState

internal object InsightRevealPreferenceDefault : () -> RevealState {
    override fun invoke(): RevealState = RevealState.SHOW
}
