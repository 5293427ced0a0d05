/*
 * Adds the captured employee count to a tracking map under the number-of-employees key and
 * replaces any earlier entry.
 */
package com.evmemex.settings

import com.evmemex.tracking.InputIdentifier

private class CompanyProfile2PresenterBuildSettingsTrackEmployees(
    private val employees: String
) : Function1<MutableMap<String, Any>, Unit> {

    override fun invoke(trackAction: MutableMap<String, Any>) {
        trackAction[InputIdentifier.ExtraData.NUM_OF_EMPLOYEES.trackingValue] = employees
    }
}
