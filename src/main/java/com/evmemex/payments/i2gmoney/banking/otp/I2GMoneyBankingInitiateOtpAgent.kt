/*
 * Asks the API to start phone verification for a token scope and turns the response into a
 * workflow state. The state is a Result holding the phone number and verification token, or an
 * Error. The work runs on the io scheduler, and results are delivered on the ui scheduler.
 */
package com.evmemex.payments.i2gmoney.banking.otp

import com.evmemex.network.ApiManager
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest
import com.evmemex.rx.RxSchedulers

import io.reactivex.Single

class I2GMoneyBankingInitiateOtpAgent(private val api: ApiManager,
                                    private val schedulers: RxSchedulers,
) {

    fun getDataForOtp(customerTokenScope: I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope): Single<I2gMoneyBankingInitiateOtpWorkflow.State> {
        // onErrorReturn comes last, so request failures reach subscribers as an Error state
        // instead of an error signal.
        return api.initiateI2gMoneyPhoneVerification(customerTokenScope)
            .map { response ->
                val phoneNumber = response.phoneNumber
                val verificationToken = response.verificationToken
                // A null phone number becomes an Error, because Result needs a non-null number.
                phoneNumber?.let {
                    I2gMoneyBankingInitiateOtpWorkflow.State.Result(it, verificationToken)
                } ?: I2gMoneyBankingInitiateOtpWorkflow.State.Error(IllegalStateException("Phone number is empty"))
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .onErrorReturn { I2gMoneyBankingInitiateOtpWorkflow.State.Error(it) }
    }

}
