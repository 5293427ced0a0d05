/*
 * Copies the view state fixed at construction, replacing only its client list with the query
 * result, so each result starts from that state.
 */
package com.evmemex.client

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Client

internal class SearchResultToViewState(private val newViewState: ClientListPresenter.ViewState) :
    (QueryDaoCall.QueryResult<List<Client>>) -> ClientListPresenter.ViewState {

    override fun invoke(it: QueryDaoCall.QueryResult<List<Client>>) =
        newViewState.copy(clients = it.result)
}
