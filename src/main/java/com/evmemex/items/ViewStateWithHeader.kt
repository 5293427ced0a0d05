/*
 * Builds the resulting view state by copying the search's new view state with the found billables
 * as data and the Optional's header map, unwrapped to a nullable value.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable
import com.evmemex.datastore.model.ClientHeroHeaderMap
import com.evmemex.rx.Optional
import io.reactivex.functions.Function

internal class ViewStateWithHeader(
    private val results: SearchResults,
    private val billables: List<Billable>
) : Function<Optional<ClientHeroHeaderMap?>, BillableItemsList.ViewState> {
  override fun apply(optional: Optional<ClientHeroHeaderMap?>) = results.search.newViewState.copy(
      data = billables,
      clientHeroHeaderMap = optional.toNullable()
  )
}
