/*
 * Records a tap on the dismiss button of the expense sort/filter screen through the presenter held
 * by the given SortAndFilterMapper, then returns an empty Observable so no Sorting is emitted.
 */
package com.evmemex.expenses

import com.evmemex.datastore.model.Expense
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.TrackingAction
import io.reactivex.Observable
import java.util.concurrent.Callable

internal class DismissTrackingCallable(private val mapper: SortAndFilterMapper) : Callable<Observable<Expense.Sorting>> {
    override fun call(): Observable<Expense.Sorting> =
            with(mapper.presenter) {
                // The screen name is set on the action inside apply, before trackAction receives
                // it.
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SORT_FILTER_DISMISS).apply {
                    screenName = ScreenName.EXPENSE_SORT_FILTER
                })
                Observable.empty()
            }
}
