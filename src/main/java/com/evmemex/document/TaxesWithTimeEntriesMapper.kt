/*
 * Attaches the fixed taxes list to each TIME_ENTRIES value received, producing the pair
 * ViewStateMapper consumes.
 */
package com.evmemex.document

import com.evmemex.datastore.model.ApplicableTaxInfo
import com.evmemex.datastore.model.FeatureSet.TIME_ENTRIES
import io.reactivex.functions.Function

class TaxesWithTimeEntriesMapper(val taxes: List<ApplicableTaxInfo>) :
        Function<TIME_ENTRIES, Pair<List<ApplicableTaxInfo>, TIME_ENTRIES>> {
    override fun apply(featureSet: TIME_ENTRIES) = Pair(taxes, featureSet)
}
