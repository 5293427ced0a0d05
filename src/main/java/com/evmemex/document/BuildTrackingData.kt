/*
 * Compares the stored tax against the edited rates and inclusive choice, producing three change
 * flags for tracking. The standard rate and the remaining rates are compared separately; the flag
 * inside the first pair goes unused.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Tax
import com.evmemex.document.EditTaxDetails.Rate
import com.evmemex.document.EditTaxDetails.TrackingData

import io.reactivex.functions.Function

internal object BuildTrackingData : Function<Triple<Pair<Tax, Boolean>,
        List<Rate>,
        Boolean>, TrackingData> {

    override fun apply(triple: Triple<Pair<Tax, Boolean>, List<Rate>, Boolean>): TrackingData {
        val (taxAndInclusive, rateList, localInclusion) = triple
        val (tax, _) = taxAndInclusive

        // Only the first default-flagged rate on each side counts; when neither side has one, null
        // equals null and nothing changed.
        val originalStandardRate = tax.rates.firstOrNull { entity -> entity.defaultRate }
        val currentStandardRate = rateList.firstOrNull { rate -> rate.defaultRate }

        val originalNonStandardRates = tax.rates.filter { entity -> !entity.defaultRate }
        val currentNonStandardRates = rateList.filter { rate -> !rate.defaultRate }

        // Equal counts compare by position, so [5, 7] against [7, 5] is a change; differing counts
        // are a change outright.
        val nonStandardRatesChanged = if (currentNonStandardRates.size == originalNonStandardRates.size) {
            originalNonStandardRates.withIndex().any { (index, entity) ->
                val currentRate = currentNonStandardRates[index]
                currentRate.rate != entity.value
            }
        } else {
            true
        }

        return TrackingData(
                // tax type changed?
                taxTypeChange = tax.inclusive != localInclusion,
                // default rate different?
                defaultRateChanged = originalStandardRate?.value != currentStandardRate?.rate,
                // other rates changed?
                otherRateChanged = nonStandardRatesChanged)
    }
}
