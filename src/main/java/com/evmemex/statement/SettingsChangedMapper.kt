/*
 * Unwraps a SettingsChanged event back into its Settings payload, the reverse of the
 * event-wrapping mappers.
 */
package com.evmemex.statement

import com.evmemex.datastore.model.Settings

import io.reactivex.functions.Function

object SettingsChangedMapper : Function<StatementView.Event.SettingsChanged, Settings> {
    override
    fun apply(settingsChanged: StatementView.Event.SettingsChanged): Settings {
        return settingsChanged.settings
    }
}
