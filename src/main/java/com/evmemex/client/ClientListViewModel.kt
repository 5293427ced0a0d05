/*
 * Declares the client list screen's view contract: refresh, error, paging, loading, adapter and
 * banner roles, plus streams of user input and a consumer that draws each
 * ClientListPresenter.ViewState.
 */
package com.evmemex.client

import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.RefreshViewModel
import com.evmemex.app.databinding.ListItemCustomerBinding
import com.evmemex.datastore.model.Client
import com.evmemex.rx.Optional
import com.evmemex.uipattern.AutoPaginationIndicatorViewModel
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.InfiniteScrollViewModel

import io.reactivex.Observable

interface ClientListViewModel:
    RefreshViewModel,
    ErrorViewModel,
    InfiniteScrollViewModel,
    AutoPaginationIndicatorViewModel,
    LoadingViewModel,
    AdapterViewModel<Client, ListItemCustomerBinding>,
    BannerViewModel {

    /**
     * Receives every ViewState the presenter emits for drawing.
     */
    val render: Consumer<ClientListPresenter.ViewState>

    val createClient: Observable<Unit>

    val crmClicks: Observable<String>

    val filterClient: Observable<Optional<String>>

    val orderClient: Observable<Unit>

    /**
     * Shows the sorting dialog for the given current sorting; SortingDialogStream treats an empty
     * result as a dismissal and tracks it.
     */
    fun showSortingDialog(currentSorting: Client.Sorting): Observable<Client.Sorting>

    val selectAllClicks: Observable<Map<Int, Client>>

    val selectClient: Observable<String>

    val sortClient: Observable<Unit>

}
