/*
 * Declares the app's server operations as one interface that callers depend on, grouped into
 * regions by feature. Every call that returns a value hands back an RxJava stream. A Single yields
 * one value or an error, a Completable only reports success or failure, and the many Unit-typed
 * streams carry nothing beyond finishing. Sign-in runs in steps: an account list is fetched for a
 * credential or token, one of its accounts is then chosen through a login overload, and
 * refreshToken later renews the session for an account ID.
 */
package com.evmemex.network

import android.accounts.Account
import com.google.android.gms.maps.model.LatLng
import com.evmemex.datastore.model.CreditMemo
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.Notification
import com.evmemex.datastore.model.PurchaseOrder
import com.evmemex.datastore.model.Settings
import com.evmemex.job.JobGroup
import com.evmemex.mfa.MfaAuthenticator
import com.evmemex.network.auth0.response.Auth0AssociateResponse
import com.evmemex.network.auth0.response.Auth0AuthenticatorResponse
import com.evmemex.network.auth0.response.Auth0OobChallengeResponse
import com.evmemex.network.auth0.response.Auth0TokenResponse
import com.evmemex.network.request.Credential
import com.evmemex.network.request.PreviewTransaction
import com.evmemex.network.response.AcceptLegalTermsResponse
import com.evmemex.network.response.AddressSuggestionResponse
import com.evmemex.network.response.ClientFinanceOffersResponse
import com.evmemex.network.response.LoginResponse
import com.evmemex.network.response.MarketingResponse
import com.evmemex.network.response.MfaTrustedDeviceResponse
import com.evmemex.network.response.PaymentResponse
import com.evmemex.network.response.ReferAFriendResponse
import com.evmemex.network.response.ReportResponse
import com.evmemex.network.response.SearchResponse
import com.evmemex.network.response.StatementsResponse
import com.evmemex.network.response.TransactionDetailResponse
import com.evmemex.network.response.UserResponse
import com.evmemex.network.response.errors.KnownErrorResponse
import com.evmemex.network.response.trustedDevices.GetMfaTrustedDevicesResponse
import com.evmemex.payments.PaymentTransactionPresenter
import com.evmemex.payments.i2gmoney.data.I2gMoneyPhoneVerificationResult
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest
import com.evmemex.payments.i2gmoney.network.response.I2gBankingBankStatementResponse
import com.evmemex.payments.i2gmoney.network.response.I2gMoneyInitiateOtpResponse
import com.evmemex.rx.Either
import com.evmemex.statement.StatementParams

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Currency
import java.util.Locale

import kotlin.Triple
import kotlin.Unit

interface ApiManager {

    fun getUser(): Single<UserResponse>

    fun getI2gBankingBankStatements(): Single<I2gBankingBankStatementResponse>

    /**
     * The Single<Unit> carries no data: success means the sync finished and an error means it did
     * not, whichever value isBackgroundJob has.
     */
    fun syncI2gBanking(isBackgroundJob: Boolean): Single<Unit>

    /**
     * First step of phone verification; the response comes back to the caller, while
     * verifyI2gMoneyPhoneNumber takes the code and a verificationToken as plain strings.
     */
    fun initiateI2gMoneyPhoneVerification(
        customerTokenScope: I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope
    ): Single<I2gMoneyInitiateOtpResponse>

    /**
     * Takes the same customer token scope type as initiateI2gMoneyPhoneVerification and yields a
     * typed verification result rather than Unit.
     */
    fun verifyI2gMoneyPhoneNumber(
        code: String,
        verificationToken: String,
        customerTokenScope: I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope
    ): Single<I2gMoneyPhoneVerificationResult>

    // region Authentication

    fun register(email: String, token: String, name: String, companyName: String,
                 grantType: String, tmxSessionId: String?): Observable<Unit>

    /**
     * Starts an MFA challenge for the given authenticator, and mfaBinding then takes the same
     * mfaToken together with an oobCode and a bindingCode.
     */
    fun mfaChallenge(
        mfaToken: String,
        authenticator: MfaAuthenticator
    ): Single<Auth0OobChallengeResponse>

    /**
     * Completes the binding step and yields a token response, the same type that refreshToken and
     * getMfaToken return.
     */
    fun mfaBinding(
        mfaToken: String,
        oobCode: String,
        bindingCode: String
    ): Single<Auth0TokenResponse>

    /**
     * Takes an authorization string rather than an MFA token, as mfaAuthenticators also does.
     */
    fun mfaAssociate(authorization: String, phoneNumber: String): Single<Auth0AssociateResponse>

    fun mfaAuthenticators(authorization: String): Single<List<Auth0AuthenticatorResponse>>

    fun mfaRememberTrustedDevice(accessToken: String): Single<MfaTrustedDeviceResponse>

    fun updateAccount(): Observable<Unit>

    /**
     * Moves an existing (V1) account onto the current platform; queued as MigrateV1AccountJob.
     */
    fun migrateAccountToV2(accountId: String): Observable<Unit>

    /**
     * Brings the accounts of the first-generation app over; queued as ImportV1AuthTokenJob.
     */
    fun importV1Accounts(): Observable<Unit>

    /**
     * The personal and business financing links the user can send to clients.
     */
    fun getClientFinanceLinks(): Single<ClientFinanceOffersResponse>

    /**
     * Lists the accounts the login credential may sign into.
     */
    fun getAccountList(credential: Credential.LoginCredential): Single<List<LoginResponse.CompanyAccount>>

    /**
     * Signs into one of those accounts with the same credential and makes it the active account.
     */
    fun login(credential: Credential.LoginCredential, accountId: String): Single<Unit>

    /**
     * Converts the signed-in demo account into a trial account with the given sign-up details.
     */
    fun demoToTrial(param: DemoToTrialParam): Observable<Unit>

    /**
     * Signs into an account brought over from the first-generation app, which its stored
     * first-generation token vouches for, and makes it the active account.
     */
    fun login(account: Account, password: String): Single<Unit>

    /**
     * Same result type as getAccountList, but it starts from an access token instead of a login
     * credential.
     */
    fun accountListWithToken(accessToken: String): Single<List<LoginResponse.CompanyAccount>>

    /**
     * Takes the raw username and password and returns a Triple whose third member is the company
     * account list; the second member, tmxSessionId and both trusted-device values may be null.
     */
    fun accountList(
        username: String, password: String,
        tmxSessionId: String?, trustedDeviceId: String?, trustedDeviceToken: String?
    ): Single<Triple<String, String?, List<LoginResponse.CompanyAccount>>>

    /**
     * Unlike the other login overloads, this one takes no password or credential: it receives
     * accessToken and refreshToken directly, along with the chosen accountId and companyName.
     */
    fun login(
        username: String,
        accessToken: String,
        refreshToken: String,
        accountId: String,
        companyName: String
    ): Single<Unit>

    /**
     * Needs the accountId as well as the refresh token, and hands the new token response to the
     * caller.
     */
    fun refreshToken(
        refreshToken: String,
        accountId: String
    ): Single<Auth0TokenResponse>

    /**
     * Here tmxSessionId is non-null, unlike in register and accountList, and the Completable only
     * tells whether the failure was logged.
     */
    fun logUnsuccessfulLogin(
        email: String,
        tmxSessionId: String,
        failureReason: String,
        connection: String
    ): Completable

    // endregion

    // region Accounting settings

    fun syncSettings(): Observable<Unit>

    // endregion

    // region Packages

    fun getUnitedSettings(): Single<Unit>

    /**
     * Like getUnitedSettings it yields Unit, so callers learn only whether the fetch finished, not
     * what it returned.
     */
    fun fetchPreRegInfo(waitForResponse: Boolean): Single<Unit>

    /**
     * True when the server enables deferred sign-up for installs from this referrer.
     */
    fun showDeferredSignUp(installReferrer: String): Single<Boolean>

    // endregion

    // region User info

    fun getAccountDetails(): Observable<*>

    /**
     * The star-projected element type means callers can rely only on completion or error, never on
     * the emitted value; the same holds for every Observable<*> in this interface.
     */
    fun changeEmail(email: String): Observable<*>

    /**
     * The country, currency and document-locale changes all emit Settings rather than Unit.
     */
    fun changeCountry(country: String): Observable<Settings>

    fun changeCurrency(
        currency: Currency
    ): Observable<Settings>

    fun changeDocumentLocale(
        locale: Locale
    ): Observable<Settings>

    fun refreshPhoneNumber(): Completable

    // endregion

    // region Invoice

    fun getInvoice(invoiceId: String): Observable<Unit>

    /**
     * Looks an invoice up by its server ID, while getInvoice takes its own invoiceId; the
     * estimate, purchase order and credit memo regions follow the same FromServerId pattern.
     */
    fun getInvoiceFromServerId(serverId: String): Observable<Unit>
    /**
     * Unlike the FromServerId fetches, this returns the Invoice objects themselves, and
     * zombieEstimates, zombiePurchaseOrders and zombieCreditMemos do the same for their types.
     */
    fun zombieInvoices(): Single<List<Invoice>>

    // endregion

    // region Estimates

    fun getEstimate(estimateId: String): Observable<Unit>
    fun getEstimateFromServerId(serverId: String): Observable<Unit>
    fun zombieEstimates(): Single<List<Estimate>>

    // endregion

    // region Purchase Orders

    fun getPurchaseOrderFromServerId(serverId: String): Observable<Unit>
    fun zombiePurchaseOrders(): Single<List<PurchaseOrder>>

    // endregion

    // region CreditMemo

    fun getCreditMemoFromServerId(serverId: String): Observable<Unit>
    fun zombieCreditMemos(): Single<List<CreditMemo>>

    // endregion

    // region Payment provider

    fun sendPaymentReceipt(
        transactionId: String?,
        invoiceLocalId: String?,
        invoiceServerId: String?
    ): Observable<Unit>

    /**
     * Takes a StatementsResponse, the element type that statements() emits, together with the
     * client ID.
     */
    fun markStatementSent(clientId: String, statement: StatementsResponse): Observable<Unit>

    /**
     * Takes the same StatementsResponse type as markStatementSent.
     */
    fun getStatementPdf(statement: StatementsResponse): Observable<Unit>

    // endregion

    // region CRM

    fun getProduct(serverId: String): Observable<Unit>

    /**
     * Query values may be null (Any?), unlike reportsDashboard, whose query map holds only
     * non-null Strings.
     */
    fun exportReports(
        type: ExportReport,
        queries: Map<String, Any?>,
        email: String,
        format: String
    ): Single<Unit>

    // endregion

    // region Tracked Time

    fun getTrackedTimes(): Observable<Unit>

    fun getTrackedTime(serverId: String): Observable<Unit>

    // endregion

    // region Image and File

    fun uploadFile(entityId: String, group: JobGroup?): Single<Unit>

    // endregion

    // region Expenses

    fun getExpenses(): Observable<Unit>

    fun getExpense(serverId: String): Observable<Unit>

    fun getCategoryExpense(): Single<Unit>

    fun saveExpense(expenseId: String): Observable<Unit>

    /**
     * taxYear is a plain Int, and the result reports only success or failure.
     */
    fun exportExpenses(taxYear: Int, email: String): Completable

    // endregion

    // region Clients

    fun updateNotification(id: String, state: Notification.State)

    /**
     * Returns Unit directly rather than a stream, as updateNotification and
     * seeNotificationsByServerId also do, so callers get nothing to wait on or to receive errors
     * from.
     */
    fun seeNotifications(list: List<String>)

    /**
     * Same shape as seeNotifications, but the list holds server IDs.
     */
    fun seeNotificationsByServerId(list: List<String>)

    fun getNotifications(): Observable<Unit>

    fun getClientFromServerId(serverId: String): Observable<*>

    fun getAppointments(): Observable<Unit>

    fun getAppointment(serverId: String): Observable<Unit>

    // endregion

    // region Misc.

    fun bulkMarkDocumentSent(
        documentIds: List<String>,
        documentType: DocumentType,
        documentIsSent: Boolean = false
    ): Observable<Unit>

    /**
     * documentIsSent defaults to false, so a caller that leaves it out passes false;
     * bulkMarkDocumentSent has the same default.
     */
    fun markDocumentSent(
        docType: DocumentType,
        documentId: String,
        documentIsSent: Boolean = false
    ): Observable<Unit>

    fun markDocumentPrint(docType: DocumentType, documentId: String): Observable<Unit>

    fun sendUnopenedInvoiceReminder(): Observable<Unit>

    fun getDocument(
        docType: DocumentType,
        documentId: String
    ): Observable<Unit>

    /**
     * The parameter order is id then docType, the reverse of getDocument and saveDocument, so
     * positional arguments must be swapped.
     */
    fun getDocumentPdf(
        id: String,
        docType: DocumentType
    ): Observable<Unit>

    fun saveDocument(
        docType: DocumentType,
        documentId: String
    ): Observable<Unit>

    /**
     * newNumber is an Int, and the result is star-projected.
     */
    fun saveDocumentNumber(
        documentType: DocumentType,
        newNumber: Int
    ): Observable<*>

    /**
     * serverId defaults to null, so callers may pass only the local ID.
     */
    fun getClientBankDetail(
        localId: String,
        serverId: String? = null
    ): Observable<Unit>

    /**
     * shouldConsumePlaystoreToken is a separate flag beside the payload, so it is not part of what
     * ConsumePurchasePayload carries.
     */
    fun consumePurchase(
        shouldConsumePlaystoreToken: Boolean,
        payload: ConsumePurchasePayload
    ) : Observable<Unit>

    /**
     * Sends the ActivatePurchasePayload declared in this package.
     */
    fun activatePurchase(
        payload: ActivatePurchasePayload
    ) : Observable<Unit>

    // endregion

    // region Payments

    fun refundTransaction(transactionId: String): Observable<*>

    /**
     * Needs both the invoice ID and the transaction ID, unlike matchTransaction and
     * unmatchTransaction, which take only the transaction ID.
     */
    fun getTransaction(
        invoiceId: String, transactionId: String
    ): Single<TransactionDetailResponse>

    fun matchTransaction(
        transactionId: String, payload: MatchTransactionRequest
    ): Single<Unit>

    fun unmatchTransaction(transactionId: String): Single<Unit>

    fun sendPaymentReceiptPreview(
        invoiceId: String,
        transaction: PreviewTransaction
    ): Observable<Unit>

    fun deleteManualTransaction(transactionId: String): Observable<*>

    fun addManualTransaction(
        transactionId: String,
        receipt: PaymentTransactionPresenter.Receipt
    ): Observable<Unit>

    /**
     * selectedDays is a list of Ints, and the stream emits a Boolean rather than Unit.
     */
    fun sendPaymentReminderPreview(selectedDays: List<Int>): Observable<Boolean>

    fun getReferralLink(): Single<ReferAFriendResponse>

    /**
     * email is nullable, so enabling or disabling may be sent without one.
     */
    fun setPaypalEc(enabled: Boolean, email: String?): Observable<PaymentResponse>

    /**
     * A 400 answer is an OAuth challenge: the pair then holds the OAuth metadata and no response.
     */
    fun toggleCardPayments(enabled: Boolean): Observable<Pair<PaymentResponse?, OAuthMetadata?>>

    /**
     * Unlike toggleCardPayments, which returns a Pair, each emitted Either holds either a
     * KnownError or a PaymentResponse, so subscribers must handle both sides as well as stream
     * errors.
     */
    fun toggleBankPayments(enabled: Boolean): Observable<Either<KnownErrorResponse.KnownError, PaymentResponse>>

    fun sendSetupOnlinePaymentsEmail(email: String): Single<Unit>

    // endregion

    // region Reports and Dashboard

    fun getHomeMetrics(companyCurrencyCode: String): Observable<Unit>

    /**
     * Emits the StatementsResponse that markStatementSent and getStatementPdf later take.
     */
    fun statements(
        clientId: String,
        clientName: String,
        params: StatementParams,
        currency: Currency
    ): Observable<StatementsResponse>

    fun reportsDashboard(queries: Map<String, String>): Observable<*>

    /**
     * type is a free-form String, and query values may be null, as in exportReports.
     */
    fun report(type: String, currency: Currency, queries: Map<String, Any?>): Single<ReportResponse>

    /**
     * The accepted terms come back as an Array, not a List.
     */
    fun getAcceptedLegalTerms(documentType: String): Single<Array<AcceptLegalTermsResponse>>

    fun globalSearch(queryString: String): Single<SearchResponse>

    /**
     * Returns the same SearchResponse type as globalSearch.
     */
    fun globalDocumentSearch(queryString: String): Single<SearchResponse>

    /**
     * All three parameters default to null, so a caller may pass any combination of text, position
     * and country, including none at all.
     */
    fun addressSuggestions(
        input: String? = null,
        latLng: LatLng? = null,
        country: String? = null
    ): Single<AddressSuggestionResponse>

    /**
     * The body is passed as an already-built JSON string, not as a typed payload.
     */
    fun marketing(type: String, jsonBody: String): Single<MarketingResponse>

    fun resendAccountEmailVerification(): Single<Unit>

    // endregion

    // region MFA

    fun getMfaToken(
        mfaExchangeToken: String
    ): Single<Auth0TokenResponse>

    fun deleteMfaTrustedDevices(): Single<Unit>

    fun getMfaTrustedDevices(): Single<GetMfaTrustedDevicesResponse>

    // endregion
}
