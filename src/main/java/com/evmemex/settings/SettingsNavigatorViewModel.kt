/*
 * Declares the consumers that settings screens push values into to request navigation to other
 * destinations.
 */
package com.evmemex.settings

import com.evmemex.Consumer

import kotlin.Pair
import kotlin.Unit

interface SettingsNavigatorViewModel {
    val openCommsPreferencesSettings: Consumer<Unit>
    val openMfaSelfServeResetForm : Consumer<String>
    val openChatBot: Consumer<Pair<Map<String, String>, String>>
    val openDialer: Consumer<String>
}
