/*
 * True when any legal-terms response has the charge-a-card terms document type; an empty array
 * gives false.
 */
package com.evmemex.document.actions

import com.evmemex.network.response.AcceptLegalTermsResponse

internal object HasAcceptedChargeCardLegalTerms : (Array<AcceptLegalTermsResponse>) -> Boolean {
    override fun invoke(legalTermsResponses: Array<AcceptLegalTermsResponse>) =
            legalTermsResponses.any { it.documentType == "charge_a_card_terms_of_service" }
}
