/*
 * Closed set of six singleton outcomes, so a when expression over them needs no else branch.
 */
package com.evmemex.payments.instant

sealed class InstantPayoutEvent {
    object Continue : InstantPayoutEvent()
    object ShowProhibited : InstantPayoutEvent()
    object UnlinkRtpIneligibleAccount : InstantPayoutEvent()
    object LinkBankAccount : InstantPayoutEvent()
    object VerifyBankAccount : InstantPayoutEvent()
    object Error : InstantPayoutEvent()
}
