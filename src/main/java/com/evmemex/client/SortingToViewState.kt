/*
 * Copies the stored view state with only its sorting replaced by each new value.
 */
package com.evmemex.client

import com.evmemex.datastore.model.Client

internal class SortingToViewState(private val state: ClientListPresenter.ViewState) :
    (Client.Sorting) -> ClientListPresenter.ViewState {

    override fun invoke(sorting: Client.Sorting) = state.copy(sorting = sorting)
}
