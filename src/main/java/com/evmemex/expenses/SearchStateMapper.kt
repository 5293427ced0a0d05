/*
 * Turns each view state, search state and online flag into a stream of expense-list view states.
 * When online, it reads expenses limited to the search's ids. When offline, it filters stored
 * expenses by the query text. The presenter groups the results, and switchWhileWaitingFirst
 * combines them with a loading-flagged copy.
 */
package com.evmemex.expenses

import com.evmemex.preference.I2GPreference
import com.evmemex.rx.switchWhileWaitingFirst
import com.evmemex.uipattern.SearchState
import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.Triple
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults

internal class SearchStateMapper(internal val presenter: ExpensesList.Presenter)
    : Function<Triple<ExpensesList.ViewState, SearchState, Boolean>, Observable<ExpensesList.ViewState>> {
    override fun apply(st: Triple<ExpensesList.ViewState, SearchState, Boolean>): Observable<ExpensesList.ViewState> {
        val (originalViewState, searchState, isOnline) = st

        // With no valid search, the current sorting is saved asynchronously as the expense sorting
        // preference.
        if (!searchState.isValidSearch) {
            presenter.preferenceDao.put(I2GPreference.EXPENSE_SORTING, originalViewState.sorting).asyncSubscribe()
        }

        val newViewState = originalViewState.copy(searchState = searchState)

        val path = if (isOnline) {
            // Online, ids are queried unless a valid search is still loading. For example, valid
            // and loading emits newViewState as it is, with no database read.
            if (!searchState.isValidSearch || !searchState.isLoading) {
                presenter.expenseDao.all(
                    sorting = newViewState.sorting,
                    withKeys = searchState.ids
                ).async().takeResults()
                    .map(SearchByIdsViewStateMapper(this, newViewState))
            } else {
                Observable.just(newViewState)
            }
        } else {
            // Offline, stored expenses are filtered by the search query text instead of by ids.
            presenter.expenseDao.all(
                sorting = newViewState.sorting,
                filter = searchState.searchQuery
            ).async().takeResults()
                .map(SearchByQueryViewStateMapper(this, newViewState))
        }

        // The same state as newViewState, but with isLoading set to true.
        val preflight = Observable.just(
            newViewState
                .copy(searchState = newViewState.searchState.copy(isLoading = true))
        )

        return path.switchWhileWaitingFirst(preflight)
    }

}
