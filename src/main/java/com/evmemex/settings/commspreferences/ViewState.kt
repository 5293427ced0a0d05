/*
 * Screen state with the items to list and the loading flag; the defaults are an empty list and not
 * loading.
 */
package com.evmemex.settings.commspreferences

import com.evmemex.ftu.commspreferences.CommsPreferenceItem

data class ViewState(
    val commsPreferenceItems: List<CommsPreferenceItem> = listOf(),
    val isLoading: Boolean = false
) : com.evmemex.ViewState
