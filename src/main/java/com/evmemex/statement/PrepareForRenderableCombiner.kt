/*
 * Joins the view state with the latest client and settings events into an outer triple of true and
 * a null feature, whose inner triple holds settings, client and statement response.
 */
package com.evmemex.statement

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.Settings
import com.evmemex.network.response.StatementsResponse
import io.reactivex.functions.Function3

class PrepareForRenderableCombiner : Function3<StatementView.ViewState, StatementView.Event.ClientChanged, StatementView.Event.SettingsChanged, Triple<Boolean, Feature?, Triple<Settings, Client, StatementsResponse>>> {
    override fun apply(state: StatementView.ViewState, clientChanged: StatementView.Event.ClientChanged, settingsChanged: StatementView.Event.SettingsChanged): Triple<Boolean, Feature?, Triple<Settings, Client, StatementsResponse>> {
        // The !! on statementResponse throws when it is null; RenderableStateReady passes exactly
        // the states where it is set.
        return Triple(
                first = true,
                second = null,
                third = Triple(
                        first = settingsChanged.settings,
                        second = clientChanged.client,
                        third = state.statementResponse!!))
    }
}
