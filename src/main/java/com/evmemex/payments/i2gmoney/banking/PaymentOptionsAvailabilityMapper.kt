/*
 * Chooses the next onboarding step from whether payment options are available and whether the
 * stored phone number is a valid US number.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.isValidUSPhoneNumber
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.ViewEffect
import io.reactivex.Observable

internal class PaymentOptionsAvailabilityMapper(
    private val phoneNumber: String
) : (Boolean) -> Observable<Any> {
    override fun invoke(isPaymentOptionsAvailable: Boolean): Observable<Any> {
        val isValidUSPhoneNumber = phoneNumber.isValidUSPhoneNumber()
        // Availability is checked first. If options are available but the number is invalid, it
        // still navigates and passes false. If unavailable with a valid number, it starts KYC;
        // otherwise it starts the add-phone-number flow.
        return if (isPaymentOptionsAvailable) {
            Observable.just<Any>(
                ViewEffect.NavigateToBankingOnboardingOverview(isValidUSPhoneNumber)
            )
        } else if (isValidUSPhoneNumber) {
            Observable.just<Any>(Command.TriggerKycForm)
        } else {
            Observable.just<Any>(Command.TriggerAddPhoneNumberFlow)
        }
    }
}
