/*
 * Records survey answers (industry, estimated revenue, help areas and payment options) under
 * selected_ keys, tagged with a constant survey identifier.
 */
package com.evmemex.tracking

internal class FtuOnBoardingCompletedMapping(
    private val industry: String,
    private val estimatedRevenue: String,
    private val helpAreas: List<String>,
    private val paymentOptions: List<String>
) : TrackingEventMapping {

    override fun invoke(data: TrackingData) {
        data["identifier"] = "account_owner_survey"
        data["selected_industry"] = industry
        data["selected_estimated_revenue"] = estimatedRevenue
        // Both lists are stored as list values rather than joined into one string.
        data["selected_help_areas"] = helpAreas
        data["selected_payment_options"] = paymentOptions
    }
}
