/*
 * Turns the map's clients into the selected list, in the map's iteration order, and switches the
 * paired view state into edit mode.
 */
package com.evmemex.client

import com.evmemex.datastore.model.Client

internal object SelectAllViewState :
    (Pair<Map<Int, Client>, ClientListPresenter.ViewState>) -> ClientListPresenter.ViewState {

    override fun invoke(it: Pair<Map<Int, Client>, ClientListPresenter.ViewState>): ClientListPresenter.ViewState =
        it.second.copy(selectedClients = it.first.values.toList(), isEditMode = true)
}
