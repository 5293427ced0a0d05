/*
 * Each query result yields a copy of the stored view state with the clients replaced, leaving
 * every other field as it was at construction.
 */
package com.evmemex.client

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Client

internal class SearchResultToViewStateOther(private val newViewState: ClientListPresenter.ViewState) :
    (QueryDaoCall.QueryResult<List<Client>>) -> ClientListPresenter.ViewState {

    override fun invoke(it: QueryDaoCall.QueryResult<List<Client>>) =
        newViewState.copy(clients = it.result)
}
