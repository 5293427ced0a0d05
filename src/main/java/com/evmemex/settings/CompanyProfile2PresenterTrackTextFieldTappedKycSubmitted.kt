/*
 * Writes the captured flag to a tracking map under kyc_submitted, exactly as the button variant
 * does.
 */
package com.evmemex.settings

private class CompanyProfile2PresenterTrackTextFieldTappedKycSubmitted(
    private val isKycSubmitted: Boolean
) : Function1<MutableMap<String, Any>, Unit> {

    override fun invoke(trackAction: MutableMap<String, Any>) {
        trackAction["kyc_submitted"] = isKycSubmitted
    }
}
