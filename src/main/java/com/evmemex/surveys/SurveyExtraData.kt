/*
 * Copies the survey answers held in the settings given at construction into a tracking extra-data
 * map, keyed by each field's tracking value.
 */
package com.evmemex.surveys

import com.evmemex.datastore.model.Settings
import com.evmemex.tracking.InputIdentifier

internal class SurveyExtraData(private val settings: Settings) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        // Existing entries under these keys are overwritten, and the other entries in the map are
        // left as they are.
        map[InputIdentifier.ExtraData.INDUSTRY.trackingValue] = settings.content.companyInfo.industry
        // Sub-industry keys are joined into one string, so keys a and b become "a, b".
        map[InputIdentifier.ExtraData.SUB_INDUSTRIES.trackingValue] = settings.content.companyInfo.subIndustries.joinToString(", ")
        map[InputIdentifier.ExtraData.YEARS_OF_BUSINESS.trackingValue] = settings.content.postPurchaseInfo.yearsInBusiness
        map[InputIdentifier.ExtraData.NUM_OF_EMPLOYEES.trackingValue] = settings.content.companyInfo.numOfEmployees
        map[InputIdentifier.ExtraData.PRIORITY.trackingValue] = settings.content.postPurchaseInfo.priority
    }
}
