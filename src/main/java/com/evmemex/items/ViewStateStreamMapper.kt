/*
 * Turns a tab, document settings and time-entry features into a stream of view states. It works
 * out whether the chosen tab's data is empty and maps each answer through ViewStateMapper. Each
 * tab's DAO stream is normalised so that true always means empty. Every new DAO emission yields a
 * new view state.
 */
package com.evmemex.items

import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.FeatureSet
import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.NoWhenBranchMatchedException
import kotlin.Triple

internal class ViewStateStreamMapper(val presenter: BillableItemsList.Presenter) : Function<Triple<BillableItemsList.Tabs?, DocumentPresetSettings, FeatureSet.TIME_ENTRIES>, Observable<BillableItemsList.ViewState>> {
        override fun apply(t: Triple<BillableItemsList.Tabs?, DocumentPresetSettings, FeatureSet.TIME_ENTRIES>): Observable<BillableItemsList.ViewState> {
            val (tabs, docSettings, timeAllowed) = t
            // A null tab cannot be routed to any branch, so it fails the same way an unmatched
            // when would.
            if (tabs == null) throw NoWhenBranchMatchedException()
            return when (tabs) {
                // Any product at all counts, not only those matching a search.
                BillableItemsList.Tabs.ITEMS -> presenter.productDao.all().async().takeResults().map(IsEmptyMapper)
                // Empty here means the invoice has no billable times, so the flag is negated.
                BillableItemsList.Tabs.TIME -> presenter.documentDao
                    .hasBillableTimes(presenter.invoiceId).async().takeResults().map(NotBooleanMapper)
                BillableItemsList.Tabs.EXPENSES -> presenter.expenseDao
                    .isEmpty().async().takeResults().map(IdentityBooleanMapper)
            }.map(ViewStateMapper(this, tabs, docSettings, timeAllowed))
        }
    }
