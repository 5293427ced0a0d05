/*
 * Builds a fresh view state from a default-view flag and a sorting, other fields keeping their
 * defaults.
 */
package com.evmemex.client

import com.evmemex.datastore.model.Client

internal object PairToViewState : (Pair<Boolean, Client.Sorting>) -> ClientListPresenter.ViewState {

    override fun invoke(it: Pair<Boolean, Client.Sorting>) =
        ClientListPresenter.ViewState(showDefaultView = it.first, sorting = it.second)
}
