/*
 * Exposes the bank-linking steps as suspend functions over I2gMoney calls. Starting the OTP goes
 * straight to the service and is checked here. Linking an account, starting micro deposits and the
 * RTP ineligibility check are delegated to a bank details workflow, which by default is built from
 * DI. Each method gets its result by suspending on await.
 */
package com.evmemex.payments.i2gmoney.utils

import com.evmemex.coroutines.await
import com.evmemex.di.getDI
import com.evmemex.di.instance
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.payments.i2gmoney.banklinking.data.BankLinkingOptResult
import com.evmemex.payments.i2gmoney.details.I2gMoneyBankDetailsWorkflow
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyExternalBankDetails
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest

class BankLinkingRepository(
    private val apiService: I2gMoneyService = getDI().instance(),
    private val bankDetailsWorkflow: I2gMoneyBankDetailsWorkflow = getDI().run {
        /**
         * The default workflow is built by hand, with each of its six dependencies pulled from the
         * DI container.
         */
        I2gMoneyBankDetailsWorkflow(
            apiService = instance(),
            i2gMoneyApiService = instance(),
            settingsDao = instance(),
            i2gMoneyDao = instance(),
            featureDao = instance(),
            schedulers = instance()
        )
    },
) {

    suspend fun initiateUnitOtp(): BankLinkingOptResult {
        // Requests an OTP scoped to bank linking, then destructures the response body into the
        // phone number and the verification token.
        val (phoneNumber, verificationToken) = apiService.initiateI2gMoneyPhoneVerification(
            payload = I2gMoneyInitiateOtpRequest(
                customerTokenScope = I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope.BANK_LINKING.source
            )
        )
            .await()
            .bodyOrThrow()

        // A null or empty phone number aborts with IllegalStateException, so BankLinkingOptResult
        // only ever receives a non-empty number.
        if (phoneNumber.isNullOrEmpty()) {
            throw IllegalStateException("Phone number is empty")
        }

        return BankLinkingOptResult(phoneNumber = phoneNumber, verificationToken = verificationToken)
    }

    suspend fun linkBankAccount(
        customerToken: String,
        plaidPublicToken: String,
        plaidAccountId: String
    ): I2gMoneyExternalBankDetails = bankDetailsWorkflow.linkBankAccount(
        customerToken = customerToken,
        plaidPublicToken = plaidPublicToken,
        plaidAccountId = plaidAccountId
    ).await()

    suspend fun initiateMicroDeposit(plaidPublicToken: String) {
        // singleOrError requires exactly one emission from the workflow; the emitted value is
        // discarded.
        bankDetailsWorkflow
            .initiateMicroDeposit(plaidPublicToken = plaidPublicToken)
            .singleOrError()
            .await()
    }

    suspend fun checkInstantPayoutRtpIneligible(): Boolean =
        bankDetailsWorkflow.checkInstantPayoutRtpIneligible().await()

    // receiver for dependency lookups in the default constructor arguments
    private companion object
}
