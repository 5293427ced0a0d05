/*
 * One-shot effects for the settings page: two error banners, back navigation, and binding a single
 * adapter row.
 */
package com.evmemex.settings.commspreferences

import com.evmemex.ftu.commspreferences.CommsPreferenceItem
import com.evmemex.widget.AdapterItem2

sealed class ViewEffect : com.evmemex.ViewEffect {
    object ShowSubmitError : ViewEffect()
    object ShowInitialFetchError : ViewEffect()
    object NavigateBack : ViewEffect()
    data class AdapterItem(val item: AdapterItem2<CommsPreferenceItem>) : ViewEffect()
}
