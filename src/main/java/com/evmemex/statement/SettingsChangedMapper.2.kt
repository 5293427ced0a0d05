/*
 * Wraps each settings value in a SettingsChanged event, the input from which
 * PrepareForRenderableCombiner reads settings.
 */
package com.evmemex.statement

import com.evmemex.datastore.model.Settings
import io.reactivex.functions.Function

internal object SettingsChangedMapper : Function<Settings, StatementView.Event.SettingsChanged> {
    override fun apply(settings: Settings): StatementView.Event.SettingsChanged {
        return StatementView.Event.SettingsChanged(settings)
    }
}
