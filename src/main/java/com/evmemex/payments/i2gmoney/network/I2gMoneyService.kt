/*
 * Declares the Retrofit endpoints for payment settings, banking statements and transactions,
 * onboarding web views, instant and manual transfers, external bank linking, phone OTP, limit
 * requests and tax forms. Each method pairs an HTTP verb with a path starting with a slash, which
 * Retrofit resolves against the host root of the base URL, and carries its own fixed version
 * headers. Single and Observable returns send nothing until subscribed. Those wrapped in Response
 * deliver non-2xx statuses as values, while unwrapped ones fail with an error. Call returns send
 * only when executed or enqueued, and transaction lists are paged by repeating the same GET with a
 * next-page header.
 */
package com.evmemex.payments.i2gmoney.network

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.network.response.PaymentResponse
import com.evmemex.payments.i2gmoney.network.request.DismissActivateDebitCardBannerRequest
import com.evmemex.payments.i2gmoney.network.request.EnableAutoPayoutPayload
import com.evmemex.payments.i2gmoney.network.request.GeneratePlaidLinkTokenRequest
import com.evmemex.payments.i2gmoney.network.request.I2gBankingAutoPayoutPayload
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyIndustryCodeRequest
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateMicroDepositRequest
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyLimitIncreaseRequest
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyLinkBankAccountRequest
import com.evmemex.payments.i2gmoney.network.request.I2gMoneySettingsPayload
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyVerifyOtpRequest
import com.evmemex.payments.i2gmoney.network.request.InstantPayoutManualPayload
import com.evmemex.payments.i2gmoney.network.request.ManualTransferPayload
import com.evmemex.payments.i2gmoney.network.request.TaxFormRequest
import com.evmemex.payments.i2gmoney.network.request.TaxFormYearsRequest
import com.evmemex.payments.i2gmoney.network.response.BankingCustomerInfoSummaryResponse
import com.evmemex.payments.i2gmoney.network.response.I2gBankingBankStatementResponse
import com.evmemex.payments.i2gmoney.network.response.I2gBankingOnboardingUrlResponse
import com.evmemex.payments.i2gmoney.network.response.I2gBankingTransactionResponse
import com.evmemex.payments.i2gmoney.network.response.I2gCcpOnboardingUrlResponse
import com.evmemex.payments.i2gmoney.network.response.I2gCcpTransactionResponse
import com.evmemex.payments.i2gmoney.network.response.I2gMoneyContextResponse
import com.evmemex.payments.i2gmoney.network.response.I2gMoneyExternalBankAccountResponse
import com.evmemex.payments.i2gmoney.network.response.I2gMoneyInitiateOtpResponse
import com.evmemex.payments.i2gmoney.network.response.I2gMoneyVerifyOtpResponse
import com.evmemex.payments.i2gmoney.network.response.MoneyDebitCardResponse
import com.evmemex.payments.i2gmoney.network.response.MoneyPlaidLinkTokenResponse
import com.evmemex.payments.i2gmoney.network.response.TaxFormYearsResponse

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Unit

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface I2gMoneyService {

    /**
     * Headers are fixed per method, so changing a version here affects only this endpoint; the
     * other settings PUTs repeat the same pair separately.
     */
    @Headers(
        "X-I2G-ACCEPT-VERSION: 2.0.0",
        "X-I2G-PAYSETTINGS-VERSION: 5.2.0")
    /**
     * The Observable emits one Response and then completes; non-2xx statuses arrive inside it
     * rather than as an error.
     */
    @PUT("/settings/payment/i2g_money/banking/enabled_autopayout")
    fun updateI2gBankingAutoPayoutSettings(@Body i2gBankingAutoPayoutPayload: I2gBankingAutoPayoutPayload):
            Observable<Response<PaymentResponse>>

    @PUT("/settings/payment/i2g_money/ccp")
    @Headers(
        "X-I2G-ACCEPT-VERSION: 2.0.0",
        "X-I2G-PAYSETTINGS-VERSION: 5.2.0")
    /**
     * Shares its payload type with enableI2gMoneyBanking but targets the ccp path and returns a
     * Single instead of an Observable.
     */
    fun enableI2gMoneyCcp(@Body i2gBankingSettingsPayload:
                          I2gMoneySettingsPayload): Single<Response<PaymentResponse>>

    @PUT("/settings/payment/i2g_money/banking")
    @Headers(
        "X-I2G-ACCEPT-VERSION: 2.0.0",
        "X-I2G-PAYSETTINGS-VERSION: 5.2.0")
    fun enableI2gMoneyBanking(@Body i2gBankingSettingsPayload:
                          I2gMoneySettingsPayload): Observable<Response<PaymentResponse>>

    @PUT("/settings/payment/i2g_money/banking/dismiss_bank_link_card")
    @Headers(
        "X-I2G-ACCEPT-VERSION: 2.0.0",
        "X-I2G-PAYSETTINGS-VERSION: 5.2.0")
    /**
     * Sends no body; the Call does nothing until execute or enqueue is invoked, and a Call
     * instance can run only once unless cloned.
     */
    fun dismissBankLinkCard(): Call<PaymentResponse>

    @GET("/banking/unit/statements")
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    fun getI2gBankingBankStatements(): Single<I2gBankingBankStatementResponse>

    /**
     * Retrofit substitutes id into {statementId}, URL-encoding it. The caller must read and close
     * the raw ResponseBody, and an HTTP error fails the Single because there is no Response
     * wrapper.
     */
    @GET("/banking/unit/statements/{statementId}")
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    fun getI2gBankingStatementDetails(@Path("statementId") id: String):
            Single<ResponseBody>

    @GET("/banking/unit/transactions")
    @Headers("X-I2G-ACCEPT-VERSION: 2.0.0")
    fun getI2gBankingTransactions(): Single<Response<I2gBankingTransactionResponse>>

    /**
     * Same endpoint and version as getI2gBankingTransactions; only the X-Pagination-Next-Page
     * header differs, and its value comes from the caller to select the following page.
     */
    @GET("/banking/unit/transactions")
    @Headers("X-I2G-ACCEPT-VERSION: 2.0.0")
    fun getI2gBankingTransactionsNextPage(@Header("X-Pagination-Next-Page") headerValue: String):
            Single<Response<I2gBankingTransactionResponse>>

    /**
     * Unwrapped return: a non-2xx status reaches subscribers as an error, not as data.
     */
    @GET("/banking/unit/owner_summary")
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    fun getBankingCustomerInfoSummary(): Single<BankingCustomerInfoSummaryResponse>

    @GET("/i2g_money/banking/webview")
    @Headers("X-I2G-ACCEPT-VERSION: 2.0.0")
    fun getI2gBankingOnboardingUrl(): Single<Response<I2gBankingOnboardingUrlResponse>>

    @GET("/i2g_money/ccp/webview")
    @Headers("X-I2G-ACCEPT-VERSION: 2.0.0")
    fun getI2gCardPaymentsOnboardingUrl(): Single<Response<I2gCcpOnboardingUrlResponse>>

    /**
     * Card payment transactions use ACCEPT-VERSION 4.1.0, unlike the 2.0.0 banking transactions;
     * the NextPage variant below pages through the same header mechanism.
     */
    @GET("/banking/adyen/transactions")
    @Headers("X-I2G-ACCEPT-VERSION: 4.1.0")
    fun getI2gCardPaymentsTransactions():
            Single<Response<I2gCcpTransactionResponse>>

    @GET("/banking/adyen/transactions")
    @Headers("X-I2G-ACCEPT-VERSION: 4.1.0")
    fun getI2gCardPaymentsTransactionsNextPage(
        @Header("X-Pagination-Next-Page") headerValue: String
    ): Single<Response<I2gCcpTransactionResponse>>

    @Headers(
        "X-I2G-ACCEPT-VERSION: 1.0.0",
        "X-I2G-PAYSETTINGS-VERSION: 5.2.0")
    /**
     * Replies with the CompanySettings model rather than a PaymentResponse, unlike the banking
     * auto-payout PUT, even though both bodies use the enabled_autopayout key.
     */
    @PUT("/settings/payment/i2g_money/instant_transfer/enabled_autopayout")
    fun enableAutoPayout(@Body enableAutoPayoutPayload:
                          EnableAutoPayoutPayload): Single<Response<CompanySettings>>

    @Headers(
        "X-I2G-ACCEPT-VERSION: 1.0.0",
        "X-I2G-CONTEXT-VERSION: 1.7.0")
    /**
     * Returns the context model, the same type the context GETs return.
     */
    @POST("/i2g_money/instant_transfer")
    fun instantTransfer(@Body payload: InstantPayoutManualPayload):
            Single<Response<I2gMoneyContextResponse>>

    @GET("/i2g_money/context")
    @Headers(
        "X-I2G-ACCEPT-VERSION: 1.0.0",
        "X-I2G-CONTEXT-VERSION: 1.7.0")
    /**
     * Same GET and headers as getI2gMoneyContext, but returned as a Call for callers that execute
     * or enqueue it directly instead of subscribing.
     */
    fun callI2gMoneyContext(): Call<I2gMoneyContextResponse>

    @GET("/i2g_money/context")
    @Headers(
        "X-I2G-ACCEPT-VERSION: 1.0.0",
        "X-I2G-CONTEXT-VERSION: 1.7.0")
    fun getI2gMoneyContext(): Single<I2gMoneyContextResponse>

    @Headers(
        "X-I2G-ACCEPT-VERSION: 1.0.0",
        "X-I2G-CONTEXT-VERSION: 1.7.0")
    @POST("/i2g_money/external_bank_account")
    fun linkExternalBankAccount(@Body payload: I2gMoneyLinkBankAccountRequest):
            Single<Response<I2gMoneyExternalBankAccountResponse>>

    @Headers(
        "X-I2G-ACCEPT-VERSION: 1.0.0",
        "X-I2G-CONTEXT-VERSION: 1.7.0")
    /**
     * DELETE carries no body; the reply is the context model, not the bank account model that
     * linking returns.
     */
    @DELETE("/i2g_money/external_bank_account")
    fun unlinkExternalBankAccount(): Single<Response<I2gMoneyContextResponse>>

    @Headers(
        "X-I2G-ACCEPT-VERSION: 1.0.0",
        "X-I2G-PAYSETTINGS-VERSION: 5.2.0")
    @PUT("/settings/payment/i2g_money/instant_transfer/completed_onboarding")
    fun completeInstantPayoutOnboarding(): Call<Unit>

    /**
     * OTP initiation uses ACCEPT-VERSION 2.0.0, while verify_otp below uses 3.0.0; each is set
     * independently.
     */
    @Headers("X-I2G-ACCEPT-VERSION: 2.0.0")
    @POST("/i2g_money/initiate_otp")
    fun initiateI2gMoneyPhoneVerification(@Body payload: I2gMoneyInitiateOtpRequest):
            Single<Response<I2gMoneyInitiateOtpResponse>>

    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0",
        "X-I2G-CONTEXT-VERSION: 1.7.0")
    @POST("/banking/unit/card_management/dismiss_banner")
    fun dismissActivateDebitCardBanner(@Body payload: DismissActivateDebitCardBannerRequest): Call<MoneyDebitCardResponse>

    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0",
        "X-I2G-PAYSETTINGS-VERSION: 5.2.0")
    /**
     * Although it lives under i2g_money, this endpoint sends the PAYSETTINGS header and returns a
     * PaymentResponse, like the settings endpoints.
     */
    @POST("/i2g_money/initiate_deposit_link")
    fun initiateMicroDeposit(@Body payload: I2gMoneyInitiateMicroDepositRequest): Single<Response<PaymentResponse>>

    @Headers(
        "X-I2G-ACCEPT-VERSION: 3.0.0")
    @POST("/i2g_money/verify_otp")
    fun verifyI2gMoneyPhoneNumber(@Body payload: I2gMoneyVerifyOtpRequest):
            Single<Response<I2gMoneyVerifyOtpResponse>>

    /**
     * No body is modelled, so success is judged only from the Response status code.
     */
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    @POST("/riskprofile/profile/payout_limit_increase_request")
    fun requestLimitIncrease(@Body payload: I2gMoneyLimitIncreaseRequest):
            Single<Response<Unit>>

    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    @POST("/banking/adyen/tax_form_years")
    fun getTaxFormYears(@Body payload: TaxFormYearsRequest):
            Single<Response<TaxFormYearsResponse>>

    /**
     * Returns raw body bytes inside Response: check the status first, then read and close the
     * body.
     */
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    @POST("/banking/adyen/tax_form")
    fun getTaxFormByYear(@Body payload: TaxFormRequest):
            Single<Response<ResponseBody>>

    /**
     * Also a raw ResponseBody wrapped in Response, so a failed status does not error the Single.
     */
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    @POST("/banking/unit/manual_transfer")
    fun manualTransfer(@Body payload: ManualTransferPayload):
            Single<Response<ResponseBody>>

    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    @POST("/i2g_money/generate_plaid_link_token")
    fun generatePlaidLinkToken(@Body payload: GeneratePlaidLinkTokenRequest):
            Single<Response<MoneyPlaidLinkTokenResponse>>

    /**
     * Sends a single code string; the reply body is left unparsed.
     */
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    @POST("/i2g_money/submit_naics_code")
    fun submitIndustryCode(@Body payload: I2gMoneyIndustryCodeRequest): Single<Response<ResponseBody>>
}
