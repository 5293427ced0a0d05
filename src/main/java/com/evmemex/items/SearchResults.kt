/*
 * Turns a list of found billables into a stream of view states. Either the client hero header map
 * is queried asynchronously, or None is emitted. ViewStateWithHeader then merges the header and
 * the billables into the search's new view state. The query uses the search's document ids, client
 * reference, time sorting, keys and filter, plus the excluded keys given to this class.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable
import com.evmemex.rx.None
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class SearchResults(
    val search: SearchTabFetch,
    private val ttExcludedKeys: Set<String>
) : Function<List<Billable>, Observable<BillableItemsList.ViewState>> {

  // The client hero header is only loaded for the time tab when no search is active.
  override fun apply(billables: List<Billable>) = (if (
      search.viewState.tab == BillableItemsList.Tabs.TIME
      && !search.viewState.searchState.isValidSearch
      && search.docClientRef != null
  ) {
    search.mapper.presenter.timeDao.getClientHeroMap(
        search.doc._id,
        search.doc.serverId,
        search.docClientRef,
        search.ttSorting,
        search.withKeys,
        ttExcludedKeys,
        false,
        search.filter
    ).async().map(ClientHeroHeaderOptional)
  } else Observable.just(None))
      .map(ViewStateWithHeader(this, billables))

}
