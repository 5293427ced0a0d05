/*
 * Pairs a tax list with the TIME_ENTRIES feature set, read through the presenter reached via
 * outer; ViewStateItemMapper uses it as its switchMap step.
 */
package com.evmemex.document

import com.evmemex.datastore.model.ApplicableTaxInfo
import com.evmemex.datastore.model.FeatureSet.TIME_ENTRIES
import com.evmemex.datastore.takeResults
import io.reactivex.Observable
import io.reactivex.functions.Function

class ApplicableTaxesSwitchMapper(val outer: ViewStateItemMapper)
    : Function<List<ApplicableTaxInfo>, Observable<Pair<List<ApplicableTaxInfo>, TIME_ENTRIES>>> {
    override fun apply(taxes: List<ApplicableTaxInfo>):
            Observable<Pair<List<ApplicableTaxInfo>, TIME_ENTRIES>> =

            takeResults(outer.presenter.featureDao.getByFeatureSet(TIME_ENTRIES).async()).take(1).map(
                    TaxesWithTimeEntriesMapper(taxes))
}
