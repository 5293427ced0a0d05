/*
 * Turns a pair of years and sorting into the sorting dialog the view model shows.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.Time

import io.reactivex.Observable
import io.reactivex.functions.Function

import kotlin.Pair

class SortingDialogMapper(private val viewModel: TrackedTimeList.ViewModel) : Function<Pair<List<Int>, Time.Sorting>, Observable<Time.Sorting>> {

    override fun apply(yearsOfSorting: Pair<List<Int>, Time.Sorting>): Observable<Time.Sorting> {
        // The pair holds years first and sorting second, but the view model takes them in the
        // opposite order.
        val (years, sorting) = yearsOfSorting
        return viewModel.showSortingDialog(sorting, years)
    }
}
