/*
 * Implements ApiManager by sending each call one of two ways. Many requests become jobs queued on
 * the JobManager, and the caller gets an Rx stream that carries only Unit, so any data a job
 * fetches has to be read elsewhere once the stream completes. The other requests call
 * NappyService, I2gMoneyService, StripeApiService, Auth0Service or the lazily injected
 * AuthenticationService directly and map the responses they get back. The login paths decode the
 * access token, store the tokens through AccountManagerHelper, clear needsLogin and make the
 * account active, either through processAuthResponse or an inline block with the same steps.
 * environment supplies the client ids, secrets and audiences for the Auth0 and register requests,
 * and Session.currentAccount is the shared state that the MFA token call and the demo conversion
 * read.
 */
package com.evmemex.network

import android.accounts.Account
import com.birbit.android.jobqueue.JobManager
import com.google.android.gms.maps.model.LatLng
import com.evmemex.I2GEnvironment
import com.evmemex.Serializer
import com.evmemex.Session
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.auth.accountId
import com.evmemex.auth.accountName
import com.evmemex.auth.demo
import com.evmemex.auth.needsLogin
import com.evmemex.auth.userId
import com.evmemex.auth.userName
import com.evmemex.auth.v1AuthToken
import com.evmemex.datastore.model.CreditMemo
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.Notification
import com.evmemex.datastore.model.PurchaseOrder
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.UnmatchedTransactionDao
import com.evmemex.datastore.model.createGetJob
import com.evmemex.datastore.plus
import com.evmemex.di.LazyInjector
import com.evmemex.di.getDI
import com.evmemex.document.job.EditDocumentJob
import com.evmemex.document.job.SendPaymentReceiptJob
import com.evmemex.document.job.SendPaymentReceiptPreviewJob
import com.evmemex.expenses.category.GetCategoriesExpenseJob
import com.evmemex.expenses.job.ListExpensesJob
import com.evmemex.expenses.job.SaveExpenseJob
import com.evmemex.feature.FetchFeaturesJob
import com.evmemex.formatTimezoneLess
import com.evmemex.job.BulkMarkDocumentSentJob
import com.evmemex.job.ChangeEmailJob
import com.evmemex.job.ConsumePurchaseTokenJob
import com.evmemex.job.MigrateV1AccountJob
import com.evmemex.job.ImportV1AuthTokenJob
import com.evmemex.job.DeleteManualPaymentsJob
import com.evmemex.job.FetchUnmatchedTransactionsJob
import com.evmemex.job.GetClientBankDetailJob
import com.evmemex.job.GetClientJob
import com.evmemex.job.GetCreditMemoJob
import com.evmemex.job.GetDocumentPdfJob
import com.evmemex.job.GetEstimateJob
import com.evmemex.job.GetExpenseJob
import com.evmemex.job.GetHomeMetricsJob
import com.evmemex.job.GetInvoiceJob
import com.evmemex.job.GetNotificationsJob
import com.evmemex.job.GetProductJob
import com.evmemex.job.GetPurchaseOrderJob
import com.evmemex.job.GetReportsDashboardJob
import com.evmemex.job.GetStatementPdfJob
import com.evmemex.job.JobGroup
import com.evmemex.job.ManualPaymentsJob
import com.evmemex.job.MarkDocumentPrintJob
import com.evmemex.job.MarkDocumentSentJob
import com.evmemex.job.MarkStatementSentJob
import com.evmemex.job.RefundEPaymentsJob
import com.evmemex.job.SaveDocumentNumber
import com.evmemex.job.SeeAllNotificationsJob
import com.evmemex.job.UnmatchPaymentsJob
import com.evmemex.job.UpdateNotificationsJob
import com.evmemex.job.UploadFileJob
import com.evmemex.job.addRxJobInBackground
import com.evmemex.job.fancyAddRxJobInBackground
import com.evmemex.jwt.JwtUtils
import com.evmemex.mfa.MfaAuthenticator
import com.evmemex.network.auth0.request.Auth0AssociateRequest
import com.evmemex.network.auth0.request.Auth0OobChallengeRequest
import com.evmemex.network.auth0.response.Auth0AssociateResponse
import com.evmemex.network.auth0.response.Auth0AuthenticatorResponse
import com.evmemex.network.auth0.response.Auth0OobChallengeResponse
import com.evmemex.network.auth0.response.Auth0TokenResponse
import com.evmemex.network.auth0.service.Auth0Service
import com.evmemex.network.request.Credential
import com.evmemex.network.request.LogUnsuccessfulLoginRequest
import com.evmemex.network.request.PreviewTransaction
import com.evmemex.network.request.RegisterAccountRequest
import com.evmemex.network.request.SetupOnlinePaymentsEmailExperimentRequest
import com.evmemex.network.response.AcceptLegalTermsResponse
import com.evmemex.network.response.AddressSuggestionResponse
import com.evmemex.network.response.ClientFinanceOffersResponse
import com.evmemex.network.response.ErrorResponse
import com.evmemex.network.response.LoginResponse
import com.evmemex.network.response.MarketingResponse
import com.evmemex.network.response.MfaTrustedDeviceResponse
import com.evmemex.network.response.PaymentResponse
import com.evmemex.network.response.ReferAFriendResponse
import com.evmemex.network.response.ReportResponse
import com.evmemex.network.response.ResponseException
import com.evmemex.network.response.SearchResponse
import com.evmemex.network.response.StatementsResponse
import com.evmemex.network.response.TransactionDetailResponse
import com.evmemex.network.response.UserResponse
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.errorException
import com.evmemex.network.response.errors.KnownErrorResponse
import com.evmemex.network.response.throwIfError
import com.evmemex.network.response.trustedDevices.GetMfaTrustedDevicesResponse
import com.evmemex.network.services.AuthenticationService
import com.evmemex.network.services.NappyService
import com.evmemex.onboarding.job.FetchPreRegInfoJob
import com.evmemex.payments.PaymentTransactionPresenter
import com.evmemex.payments.i2gmoney.banking.SyncI2gMoneyContextJob
import com.evmemex.payments.i2gmoney.data.I2gMoneyPhoneVerificationResult
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyVerifyOtpRequest
import com.evmemex.payments.i2gmoney.network.response.I2gBankingBankStatementResponse
import com.evmemex.payments.i2gmoney.network.response.I2gMoneyInitiateOtpResponse
import com.evmemex.payments.stripe.network.StripeApiService
import com.evmemex.payments.stripe.network.request.StripeAchPayload
import com.evmemex.paywall.billing.BillingActivationError
import com.evmemex.rx.Either
import com.evmemex.rx.fromCallableSafeError
import com.evmemex.rx.onCompleteEmitSingleUnit
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.retryWithExponentialBackoff
import com.evmemex.settings.job.FetchAccountDetailsJob
import com.evmemex.settings.job.SyncSettingsJob
import com.evmemex.settings.job.UnitedGetSettingsJob
import com.evmemex.statement.StatementParams
import com.evmemex.trackedtime.GetTrackedTimeJob
import com.evmemex.trackedtime.ListTrackedTimeJob
import com.evmemex.trackedtime.appointment.GetAppointmentJob
import com.evmemex.trackedtime.appointment.ListAppointmentJob
import com.evmemex.Locales

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import java.io.IOException
import java.util.Currency
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no mutable state of its own: every collaborator is a constructor val except authService,
 * and each method builds a fresh job or request per call.
 */
class JobApiManager(
    private val jobManager: JobManager,
    private val api: NappyService,
    private val i2gMoneyApi: I2gMoneyService,
    private val stripeApi: StripeApiService,
    private val auth0: Auth0Service,
    private val serializer: Serializer,
    private val environment: I2GEnvironment) : ApiManager {

    /**
     * Obtained through the LazyInjector delegate rather than the constructor, so it is resolved on
     * first access. Only the credential logins, the v1-token login and demoToTrial read it.
     */
    private val authService: AuthenticationService by LazyInjector.instance()

    /**
     * Passes the service's Single through unchanged, with no mapping or error check added here.
     */
    override fun getClientFinanceLinks(): Single<ClientFinanceOffersResponse> = api.clientFinanceOffers()

    override fun migrateAccountToV2(accountId: String): Observable<Unit> {
        // Queues the migration job. The returned Observable follows that job through
        // onCompleteEmitUnit and carries Unit, not any migration result.
        val job = MigrateV1AccountJob(accountId)
        return jobManager.addRxJobInBackground(job).onCompleteEmitUnit()
    }

    override fun importV1Accounts(): Observable<Unit> {
        // Takes no arguments. The import job decides on its own which accounts to import.
        return jobManager.addRxJobInBackground(ImportV1AuthTokenJob()).onCompleteEmitUnit()
    }

    override fun saveDocument(docType: DocumentType, documentId: String): Observable<Unit> {
        // Saving a document goes through EditDocumentJob for every document type. The type and id
        // are passed as given.
        val job = EditDocumentJob(docType, documentId)
        return jobManager.addRxJobInBackground(job).onCompleteEmitUnit()
    }

    override fun getDocument(docType: DocumentType, documentId: String): Observable<Unit> {
        // createGetJob picks the job class from docType, so this one method serves every document
        // kind. getInvoice and getEstimate build their specific jobs directly instead.
        val job = docType.createGetJob(documentId)
        return jobManager.addRxJobInBackground(job).onCompleteEmitUnit()
    }

    override fun getExpenses(): Observable<Unit> {
        return jobManager.addRxJobInBackground(ListExpensesJob()).onCompleteEmitUnit()
    }

    override fun getExpense(serverId: String): Observable<Unit> {

        // Observable.defer runs the block only at subscription, once per subscriber. Each
        // subscription, including a resubscription after an error, builds and submits its own
        // GetExpenseJob.
        return Observable.defer {
            jobManager.addRxJobInBackground(
                GetExpenseJob(serverId = serverId)
            ).onCompleteEmitUnit()
        }
    }

    override fun saveExpense(expenseId: String): Observable<Unit> {
        return jobManager.addRxJobInBackground(SaveExpenseJob(expenseId)).onCompleteEmitUnit()
    }

    override fun exportExpenses(taxYear: Int, email: String): Completable {
        // The email is wrapped in ExportMail inside the payload, and the service's Completable is
        // returned as it is.
        return api.exportExpenses(ExportExpensesPayload(taxYear, ExportMail(email)))
    }

    override fun report(type: String, currency: Currency, queries: Map<String, Any?>): Single<ReportResponse> {
        // Every query value is turned into text with toString(), so a null value becomes the text
        // "null". For example, mapOf("page" to 2, "tag" to null) sends "2" and "null".
        val path = queries.mapValues { it.value.toString() }
        // Only the exact type "sales_journal" has its own endpoint. Any other string, including an
        // unknown one, goes to api.report along with the currency code.
        return when (type) {
            "sales_journal" -> {
                api.salesJournalReports(currency.currencyCode, path)
            }
            else -> {
                api.report(type, currency.currencyCode, path)
            }
        }
    }

    override fun getProduct(serverId: String): Observable<Unit> {

        // Deferred like getExpense, so the job is built and submitted at subscription, once for
        // each subscriber.
        return Observable.defer{jobManager.addRxJobInBackground(
            GetProductJob(serverId = serverId)
        ).onCompleteEmitUnit()}
    }

    override fun getCategoryExpense(): Single<Unit> {
        // Returns a Single instead of an Observable, through onCompleteEmitSingleUnit.
        return jobManager.addRxJobInBackground(GetCategoriesExpenseJob()).onCompleteEmitSingleUnit()
    }

    override fun uploadFile(entityId: String, group: JobGroup?): Single<Unit> {
        // group may be null and is passed to UploadFileJob unchanged.
        val job = UploadFileJob(entityId, group)
        return jobManager.addRxJobInBackground(job).onCompleteEmitSingleUnit()
    }

    override fun saveDocumentNumber(documentType: DocumentType, newNumber: Int): Observable<Unit> {
        val job = SaveDocumentNumber(documentType, newNumber)
        return jobManager.addRxJobInBackground(job).onCompleteEmitUnit()
    }

    override fun refundTransaction(transactionId: String): Observable<Unit> {
        // The transaction id is the only input, and the outcome arrives as Unit or an error.
        val refundJob = RefundEPaymentsJob(transactionId)
        return jobManager.addRxJobInBackground(refundJob).onCompleteEmitUnit()
    }

    override fun addManualTransaction(transactionId: String, receipt: PaymentTransactionPresenter.Receipt): Observable<Unit> {
        // Queues ManualPaymentsJob with the transaction id and the receipt from the payment
        // presenter.
        val refundJob = ManualPaymentsJob(transactionId, receipt)
        return jobManager.addRxJobInBackground(refundJob).onCompleteEmitUnit()
    }

    override fun deleteManualTransaction(transactionId: String): Observable<Unit> {
        // Removal also runs as a queued job, and it reports only completion.
        val deleteJob = DeleteManualPaymentsJob(transactionId)
        return jobManager.addRxJobInBackground(deleteJob).onCompleteEmitUnit()
    }

    override fun getTransaction(invoiceId: String, transactionId: String): Single<TransactionDetailResponse> {
        // Direct service call. The caller receives the parsed transaction detail rather than Unit.
        return api.transactionDetails(invoiceId, transactionId)
    }

    override fun getInvoice(invoiceId: String): Observable<Unit> {
        val job = GetInvoiceJob(invoiceId)
        return jobManager.addRxJobInBackground(job).onCompleteEmitUnit()
    }

    override fun getEstimate(estimateId: String): Observable<Unit> {
        return jobManager.addRxJobInBackground(GetEstimateJob(estimateId)).onCompleteEmitUnit()
    }

    override fun getInvoiceFromServerId(serverId: String): Observable<Unit> {
        // An empty local id is passed together with the server id. The estimate, purchase order,
        // credit memo and client lookups by server id follow the same pattern.
        return jobManager.addRxJobInBackground(
                GetInvoiceJob("", serverId)).onCompleteEmitUnit()
    }

    override fun getEstimateFromServerId(serverId: String): Observable<Unit> {
        val job = GetEstimateJob("", serverId)
        return jobManager.addRxJobInBackground(job).onCompleteEmitUnit()
    }

    override fun getPurchaseOrderFromServerId(serverId: String): Observable<Unit> {
        val job = GetPurchaseOrderJob("", serverId)
        return jobManager.addRxJobInBackground(job).onCompleteEmitUnit()
    }

    override fun getCreditMemoFromServerId(serverId: String): Observable<Unit> {
        val job = GetCreditMemoJob("", serverId)
        return jobManager.addRxJobInBackground(job).onCompleteEmitUnit()
    }

    override fun syncSettings(): Observable<Unit> {
        val job = SyncSettingsJob()
        return jobManager.addRxJobInBackground(job).onCompleteEmitUnit()
    }

    override fun getUnitedSettings(): Single<Unit> {
        // Unlike most job calls here, this one builds the job with background = false and queues
        // it through fancyAddRxJobInBackground.
        val job = UnitedGetSettingsJob(background = false)
        return jobManager.fancyAddRxJobInBackground(job).onCompleteEmitSingleUnit()
    }

    override fun changeCountry(country: String): Observable<Settings> {
        // The server answers with the updated settings, which are unwrapped from the response. The
        // document-locale and currency changes use the same shape.
        return api.changeCountry(ChangeCountryPayload(country))
            .map { it.updatedSettings }
    }

    override fun changeDocumentLocale(locale: Locale): Observable<Settings> {
        return api.changeDocumentLocale(ChangeDocumentLocalePayload(locale))
            .map { it.updatedSettings }
    }

    override fun changeCurrency(currency: Currency): Observable<Settings> {
        return api.changeCurrency(ChangeCurrencyPayload(currency))
            .map { it.updatedSettings }
    }

    /**
     * A successful answer maps to true. A failure, an error answer included, comes only as an error, never as false.
     */
    override fun sendPaymentReminderPreview(selectedDays: List<Int>): Observable<Boolean> {
        return api.sendPaymentReminderPreview(PaymentReminderPreviewPayload(selectedDays))
            .map { it.throwIfError(); true }
    }

    override fun sendUnopenedInvoiceReminder(): Observable<Unit> {
        // Each response is replaced by Unit, so only completion or an error from the call reaches
        // the caller.
        return api.sendUnopenedInvoiceReminder()
            .map { Unit }
    }

    /**
     * PaymentResponseMapper turns the raw response into a PaymentResponse through its value, and
     * the result is converted to an Observable to match the interface.
     */
    override fun setPaypalEc(enabled: Boolean, email: String?): Observable<PaymentResponse> =
        api.setPaypalEc(PaypalEcPayload(email, enabled))
            .map { PaymentResponseMapper(it).value }
            .toObservable()

    /**
     * Emits one of two shapes. When OAuthChallengeMatcher accepts the response, the left side is
     * null and the right side holds OAuthMetadata parsed from the error body. Otherwise the left
     * side holds the mapped PaymentResponse and the right side is null.
     */
    override fun toggleCardPayments(enabled: Boolean): Observable<Pair<PaymentResponse?, OAuthMetadata?>> =
        api.toggleCardPayments(CardPaymentPayload(enabled))
            .map<Pair<PaymentResponse?, OAuthMetadata?>> { response ->
                if (OAuthChallengeMatcher(response)) {
                    // A matched response with no error body gives (null, null), so callers have to
                    // handle both sides being empty.
                    null to response.errorBody()?.string()?.let {
                        serializer.deserialize<OAuthMetadata>(it, OAuthMetadata::class.java)
                    }
                } else {
                    PaymentResponseMapper(response).value to null
                }
            }
            .toObservable()

    override fun toggleBankPayments(enabled: Boolean): Observable<Either<KnownErrorResponse.KnownError, PaymentResponse>> {
        // cache() lets the two filtered branches below share one network call. Without it, each
        // branch would subscribe to the request on its own, and each subscription could send its
        // own enable call.
        val responseEither = stripeApi.enableStripeAch(StripeAchPayload(enabled)).cache()
        // A failed response carries the known error the caller has to resolve
        return Observable.merge(
            responseEither
                .filter { it.isSuccessful }
                .map { Either.Right(it.bodyOrThrow()) }
                .toObservable(),
            responseEither
                .filter { !it.isSuccessful }
                .map { response ->
                    val error = response.errorBody()?.string()?.let {
                        // Only the error part of KnownErrorResponse is kept. A missing body, or a
                        // body that has no error, leaves error null.
                        serializer.deserialize<KnownErrorResponse>(it, KnownErrorResponse::class.java).error
                    }
                    // A failed response that yields no known error ends the stream with
                    // IllegalArgumentException instead of a Left.
                    error?.let { Either.Left(it) } ?: throw IllegalArgumentException("Expecting error response")
                }.toObservable()
        )
    }

    override fun statements(
            clientId: String,
            clientName: String,
            params: StatementParams,
            currency: Currency
    ): Observable<StatementsResponse> {
        // clientName is sent as the initials parameter. Both dates are formatted with
        // formatTimezoneLess, and showUnpaid follows params.onlyUnpaidInvoices.
        return api.statements(
            clientServerId = clientId,
            initials = clientName,
            start = params.from.formatTimezoneLess(),
            end = params.to.formatTimezoneLess(),
            showUnpaid = params.onlyUnpaidInvoices,
            currencyCode = currency.currencyCode
        )
    }

    override fun getHomeMetrics(companyCurrencyCode: String): Observable<Unit> {
        // The company currency code is handed to the job, so the metrics are fetched for that
        // currency.
        val job = GetHomeMetricsJob(companyCurrencyCode)
        return jobManager.addRxJobInBackground(job).onCompleteEmitUnit()
    }

    override fun getNotifications(): Observable<Unit> {
        val job = GetNotificationsJob()
        // Queued through fancyAddRxJobInBackground with true as the extra argument.
        // fetchPreRegInfo (when it waits) and syncI2gBanking pass the same value.
        return jobManager.fancyAddRxJobInBackground(
                job,
                true).onCompleteEmitUnit()
    }

    override fun seeNotifications(list: List<String>) {
        // Fire and forget: the job is queued and nothing is returned, so a failure never reaches
        // the caller. The false flag is the only difference from seeNotificationsByServerId, which
        // passes true for the same kind of list.
        jobManager.addJobInBackground(SeeAllNotificationsJob(list, false))
    }

    override fun seeNotificationsByServerId(list: List<String>) {
        jobManager.addJobInBackground(SeeAllNotificationsJob(list, true))
    }

    override fun updateNotification(id: String, state: Notification.State) {
        // Also fire and forget. The new state is carried by the job, and no result comes back.
        jobManager.addJobInBackground(UpdateNotificationsJob(id, state))
    }

    override fun activatePurchase(payload: ActivatePurchasePayload): Observable<Unit> {
        // execute() runs the call synchronously inside fromAction, so it blocks the scheduler that
        // subscribes. Nothing is sent before subscription.
        return Completable.fromAction {
            val response = api.activatePurchase(payload).execute()
            // An error answer throws here, before the body is read.
            response.throwIfError()
            val activatePurchaseResponse = response.body()
            // A body whose status is "PendingRecording" counts as a failure even when the response
            // code is a success. It is raised as BillingActivationError with the HTTP code and the
            // body's text. A null body passes this check.
            if (activatePurchaseResponse?.status == "PendingRecording") {
                throw BillingActivationError(response.code(), activatePurchaseResponse.toString())
            }
        }.onCompleteEmitUnit()
        .onErrorReturn { throw it }
    }

    override fun consumePurchase(isOneTimePurchase: Boolean, consumePurchasePayload: ConsumePurchasePayload): Observable<Unit> {
        // The payload's fields are copied into named job arguments. For example, purchaseToken
        // becomes purchaseTokenId, and isOneTimePurchase comes from the separate parameter.
        return jobManager.addRxJobInBackground(
            ConsumePurchaseTokenJob(
                isOneTimePurchase = isOneTimePurchase,
                purchaseTokenId = consumePurchasePayload.purchaseToken,
                purchaseReceiptId = consumePurchasePayload.purchaseReceiptID,
                purchaseIntentId = consumePurchasePayload.purchaseIntentID,
                sku = consumePurchasePayload.sku,
                source = consumePurchasePayload.source
            )
        ).onCompleteEmitUnit()
    }

    override fun getUser(): Single<UserResponse> {
        // Runs synchronously inside fromCallable. throwIfError turns an error answer into an
        // exception, which the Single delivers as onError.
        return Single.fromCallable {
            api.user().execute().let {
                it.throwIfError()
                it.bodyOrThrow() as UserResponse
            }
        }
    }

    override fun getAccountDetails(): Observable<Unit> {
        // Starts the account details job. The caller reads the account data elsewhere after the
        // returned stream completes.
        return jobManager.addRxJobInBackground(FetchAccountDetailsJob()).onCompleteEmitUnit()
    }

    override fun changeEmail(email: String): Observable<Unit> {
        return jobManager.addRxJobInBackground(
                ChangeEmailJob(email)).onCompleteEmitUnit()
    }

    override fun refreshPhoneNumber(): Completable {
        // Only completion matters here: ignoreElement drops the value of the Single.
        return api.refreshPhoneNumber().ignoreElement()
    }

    override fun reportsDashboard(queries: Map<String, String>): Observable<Unit> {
        // Adds the company currency from Locales as currency_code. Because Map plus Pair replaces
        // an existing key, a currency_code already in queries is overridden. For example,
        // mapOf("currency_code" to "EUR") plus the pair for "USD" sends "USD".
        val query = queries + Pair("currency_code", Locales.companyCurrency.currencyCode)
        return jobManager.addRxJobInBackground(
                GetReportsDashboardJob(query)
        ).onCompleteEmitUnit()
    }

    override fun exportReports(type: ExportReport, queries: Map<String, Any?>, email: String, format: String): Single<Unit> {
        // Both branches build the same payload and pass format as well. Only the endpoint differs
        // by type.
        val single = when (type) {
            ExportReport.SalesJournal -> {
                api.exportSalesJournalReports(format, ExportReportsPayload(queries, ExportMail(email)))
            }
            ExportReport.Report -> {
                api.exportReports(format, ExportReportsPayload(queries, ExportMail(email)))
            }
        }
        // A 400 answer always throws. If the error body parses with error code 10000, the
        // exception is a ResponseException built from the raw response and the parsed error. Any
        // other code, or a missing body, throws the response's errorException instead.
        return single.map { response ->
            if (response.code() == 400) {
                throw response.errorBody()?.string()
                    ?.let {
                        val errorResponse = serializer.deserialize<ErrorResponse<Any>>(it, ErrorResponse::class.java)
                        (if (errorResponse.error.code == 10000)
                            ResponseException.forResponse(response.raw(), errorResponse) else null)
                            ?: response.errorException()!!
                    }
                    ?: response.errorException()!!
            }
            // Answers other than 400 are checked by throwIfError, and a successful answer
            // completes the Single with Unit.
            response.throwIfError()
        }
    }

    override fun getDocumentPdf(id: String, docType: DocumentType): Observable<Unit> {
        // The job takes the id before the type, the reverse of this method's parameter order.
        val job = GetDocumentPdfJob(id, docType)
        return jobManager.addRxJobInBackground(job).onCompleteEmitUnit()
    }

    override fun getStatementPdf(statement: StatementsResponse): Observable<Unit> {
        val job = GetStatementPdfJob(statement)
        return jobManager.addRxJobInBackground(job).onCompleteEmitUnit()
    }

    override fun markDocumentSent(docType: DocumentType, documentId: String, documentIsSent: Boolean): Observable<Unit> {
        val job = MarkDocumentSentJob(documentId, docType, documentIsSent)
        return jobManager.addRxJobInBackground(job).onCompleteEmitUnit()
    }

    override fun bulkMarkDocumentSent(
        documentIds: List<String>,
        documentType: DocumentType,
        documentIsSent: Boolean
    ): Observable<Unit> {
        val job = BulkMarkDocumentSentJob(documentIds, documentType, documentIsSent)
        // Unlike the single-document markDocumentSent, the bulk job is queued through
        // fancyAddRxJobInBackground.
        return jobManager.fancyAddRxJobInBackground(job).onCompleteEmitUnit()
    }

    override fun markDocumentPrint(docType: DocumentType, documentId: String): Observable<Unit> {
        val job = MarkDocumentPrintJob(documentId, docType)
        // Marks the document as printed through a job and reports only completion.
        return jobManager.addRxJobInBackground(job).onCompleteEmitUnit()
    }

    override fun markStatementSent(clientId: String, statement: StatementsResponse): Observable<Unit> {
        // The client id and the statement response go to the job together.
        val job = MarkStatementSentJob(clientId, statement)
        return jobManager.addRxJobInBackground(job).onCompleteEmitUnit()
    }

    override fun getClientFromServerId(serverId: String): Observable<Unit> {
        return jobManager.addRxJobInBackground(
                GetClientJob("", serverId)).onCompleteEmitUnit()
    }

    /**
     * The client id and secret come from environment.authConfig, not from the Auth0 keys the other
     * login paths use. tmxSessionId is sent as a separate argument and may be null.
     */
    override fun register(email: String,
                          token: String,
                          name: String,
                          companyName: String,
                          grantType: String,
                          tmxSessionId: String?): Observable<Unit> {
        val registerRequest = RegisterAccountRequest(
            email = email,
            token = token,
            fullName = name,
            clientId = environment.authConfig.clientId,
            clientSecret = environment.authConfig.secret,
            grantType = grantType)

        // switchMapSingle drops the processing of an earlier response if the Observable emits
        // again. The action is given this manager along with the company name and email.
        return api.registerAccount(registerRequest, tmxSessionId)
                .switchMapSingle { response ->
                    // Runs inside fromCallableSafeError, so an error answer, a missing body or an
                    // exception from processAuthResponse ends the stream as an error instead of
                    // crashing.
                    Singles.fromCallableSafeError(RegisterAuthResponseAction(response, this, companyName, email))
                }
    }

    override fun updateAccount(): Observable<Unit> {
        // Queues FetchFeaturesJob. Here, updating the account means fetching features.
        return jobManager.addRxJobInBackground(FetchFeaturesJob()).onCompleteEmitUnit()
    }

    override fun sendPaymentReceiptPreview(invoiceId: String, transaction: PreviewTransaction): Observable<Unit> {
        // Queues a preview of the receipt built from the given transaction for the invoice. Only
        // completion reaches the caller.
        return jobManager.addRxJobInBackground(SendPaymentReceiptPreviewJob(invoiceId, transaction)).onCompleteEmitUnit()
    }

    override fun sendPaymentReceipt(transactionId: String?, invoiceLocalId: String?, invoiceServerId: String?): Observable<Unit> {
        // All three ids may be null and are passed to the job unchanged.
        return jobManager.addRxJobInBackground(SendPaymentReceiptJob(transactionId, invoiceLocalId, invoiceServerId)).onCompleteEmitUnit()
    }

    override fun zombieInvoices(): Single<List<Invoice>> {
        // Each of these four calls unwraps one list field from its own response. The field names
        // differ by type: invoices, purchase_orders, estimates and credit_memos.
        return api.zombieInvoices()
            .map { it.invoices }
    }

    override fun zombiePurchaseOrders(): Single<List<PurchaseOrder>> {
        return api.zombiePurchaseOrders()
            .map { it.purchase_orders }
    }

    override fun zombieEstimates(): Single<List<Estimate>> {
        return api.zombieEstimates()
            .map { it.estimates }
    }

    override fun zombieCreditMemos(): Single<List<CreditMemo>> {
        return api.zombieCreditMemos()
            .map { it.credit_memos }
    }

    override fun globalSearch(queryString: String): Single<SearchResponse> {
        // Passed straight through. globalDocumentSearch below uses its own endpoint with the same
        // response type.
        return api.globalSearch(queryString)
    }

    override fun globalDocumentSearch(queryString: String): Single<SearchResponse> {
        return api.globalDocumentSearch(queryString)
    }

    override fun marketing(type: String, jsonBody: String): Single<MarketingResponse> {
        // The JSON string is sent as it is, in an application/json body, without being parsed
        // here. bodyOrThrow unwraps the response.
        return api.marketing(type, jsonBody.toRequestBody("application/json".toMediaType()))
            .map { it.bodyOrThrow() }
    }

    override fun addressSuggestions(input: String?, latLng: LatLng?, country: String?): Single<AddressSuggestionResponse> =
            api.addressSuggestions(input, latLng?.latitude, latLng?.longitude, country)

    override fun getTrackedTime(serverId: String): Observable<Unit> {

        // Unlike getExpense and getProduct, this is not deferred, so the job is added when the
        // method is called.
        return jobManager.addRxJobInBackground(
            GetTrackedTimeJob(serverId = serverId)
        ).onCompleteEmitUnit()
    }

    override fun getTrackedTimes(): Observable<Unit> {
        // Lists tracked time through a job. The appointment calls below follow the same
        // single-item and list pattern.
        return jobManager.addRxJobInBackground(ListTrackedTimeJob()).onCompleteEmitUnit()
    }

    override fun getAppointment(serverId: String): Observable<Unit> {

        return jobManager.addRxJobInBackground(
            GetAppointmentJob(serverId = serverId)
        ).onCompleteEmitUnit()
    }

    override fun getAppointments(): Observable<Unit> {

        return jobManager.addRxJobInBackground(
            ListAppointmentJob()
        ).onCompleteEmitUnit()
    }

    override fun getReferralLink(): Single<ReferAFriendResponse> {
        return api.referAFriend()
    }

    override fun matchTransaction(transactionId: String,
                                  payload: MatchTransactionRequest): Single<Unit> {
        // Chains three steps in order: the match request, then replacing the local unmatched
        // transactions with the list the server returns, then an invoice refresh whose completion
        // ends the Single.
        return api.matchTransaction(transactionId, payload).flatMap { response ->
            val unmatchedTransactions = response.bodyOrThrow().unmatchedTransactions
            // Replace the cached unmatched transactions with the server's list
            getDI().instanceFromType(UnmatchedTransactionDao::class, null).let { dao ->
                unmatchedTransactions
                    .let { dao.clear() + dao.put(it) }
                    .sync()
            }

            // sync() has already been called on the combined clear and put before this job is
            // added. The document is fetched by both the local and server id from the payload.
            jobManager.fancyAddRxJobInBackground(
                GetInvoiceJob(payload.documentLocalId, payload.documentId)
            ).onCompleteEmitSingleUnit()
        }
    }

    override fun getClientBankDetail(localId: String, serverId: String?): Observable<Unit> {
        return jobManager.fancyAddRxJobInBackground(
            GetClientBankDetailJob(localId, serverId)).onCompleteEmitUnit()
    }

    override fun unmatchTransaction(transactionId: String): Single<Unit> {
        // andThen subscribes to the unmatched-transactions fetch only after the unmatch stream
        // completes. An error in the first stream ends the chain before that subscription.
        val completable = jobManager.fancyAddRxJobInBackground(
            UnmatchPaymentsJob(transactionId)
        ).andThen(jobManager.fancyAddRxJobInBackground(
            FetchUnmatchedTransactionsJob()
        ))

        return completable.onCompleteEmitSingleUnit()
    }

    override fun resendAccountEmailVerification(): Single<Unit> {
        // Passed straight through with no response check added here.
        return api.resendAccountEmailVerification()
    }

    /**
     * Runs the synchronous call inside fromCallable. After throwIfError and bodyOrThrow, the
     * body's enabled flag is the result.
     */
    override fun showDeferredSignUp(installReferrer: String): Single<Boolean> = Single.fromCallable {
        api.getDeferredSignUp(installReferrer).execute()
            .throwIfError()
            .bodyOrThrow()
            .enabled
    }

    override fun fetchPreRegInfo(waitForResponse: Boolean): Single<Unit> {
        // The job receives the opposite of waitForResponse.
        val job = FetchPreRegInfoJob(waitForResponse.not())

        // When waiting, the job's completion is awaited and any error is swallowed into Unit, so
        // this Single never fails. When not waiting, the job is queued at call time, even if the
        // Single is never subscribed, and Unit is emitted at once.
        return if (waitForResponse) {
            jobManager.fancyAddRxJobInBackground(job, true).onCompleteEmitSingleUnit()
                .onErrorReturnItem(Unit)
        } else {
            jobManager.addJobInBackground(job)
            Single.just(Unit)
        }
    }

    /**
     * userId is read from Session.currentAccount when the method is called, not when the Single is
     * subscribed.
     */
    override fun getMfaToken(mfaExchangeToken: String): Single<Auth0TokenResponse> {
        return auth0.token(
            clientId = environment.keys.auth0.clientId,
            clientSecret = environment.keys.auth0.secret,
            userId = Session.currentAccount.userId,
            mfaExchangeToken = mfaExchangeToken,
            audience = environment.keys.auth0.mfaAudience
        )
    }

    override fun mfaAssociate(authorization: String, phoneNumber: String): Single<Auth0AssociateResponse> {
        // The authorization header is passed as given, with no "Bearer " prefix added here.
        return auth0.associate(
            authorization, Auth0AssociateRequest(
                phoneNumber = phoneNumber
            )
        ).map { it.bodyOrThrow() }
    }

    override fun mfaBinding(mfaToken: String, oobCode: String, bindingCode: String): Single<Auth0TokenResponse> {
        // MfaBindingMapper turns the raw binding response into the token response.
        return auth0.binding(
            clientId = environment.keys.auth0.clientId,
            clientSecret = environment.keys.auth0.secret,
            mfaToken = mfaToken,
            oobCode = oobCode,
            bindingCode = bindingCode
        ).map { MfaBindingMapper(it) }
    }

    override fun mfaRememberTrustedDevice(accessToken: String): Single<MfaTrustedDeviceResponse> {
        // The "Bearer " prefix is added here, so the caller passes the bare access token.
        return api.rememberTrustedDevice("Bearer $accessToken")
            .map { it.bodyOrThrow() }
    }

    override fun getI2gBankingBankStatements(): Single<I2gBankingBankStatementResponse> {

        // Direct call, returned without mapping or an error check.
        return i2gMoneyApi.getI2gBankingBankStatements()
    }

    override fun syncI2gBanking(isBackgroundJob: Boolean): Single<Unit> {
        // isBackgroundJob is passed to the job, which is queued with the same true flag as
        // getNotifications.
        val syncMoneyContextJob = SyncI2gMoneyContextJob(isBackgroundJob)

        return jobManager.fancyAddRxJobInBackground(syncMoneyContextJob, true).onCompleteEmitSingleUnit()
    }

    override fun initiateI2gMoneyPhoneVerification(customerTokenScope: I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope): Single<I2gMoneyInitiateOtpResponse> {
        // Only the scope's source goes into the request.
        return i2gMoneyApi.initiateI2gMoneyPhoneVerification(I2gMoneyInitiateOtpRequest(customerTokenScope.source))
            .map { it.bodyOrThrow() }
    }

    override fun verifyI2gMoneyPhoneNumber(code: String, verificationToken: String, customerTokenScope: I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope): Single<I2gMoneyPhoneVerificationResult> {
        // This Single never fails with an error. onErrorReturn converts any error, including one
        // thrown by I2gMoneyVerifyOtpMapper, into a result built by
        // I2gMoneyPhoneVerificationResult.from.
        return i2gMoneyApi.verifyI2gMoneyPhoneNumber(I2gMoneyVerifyOtpRequest(code, verificationToken, customerTokenScope.source))
            .map(I2gMoneyVerifyOtpMapper)
            .onErrorReturn { error -> I2gMoneyPhoneVerificationResult.from(error) }
    }

    override fun login(username: String,
                       accessToken: String,
                       refreshToken: String,
                       accountId: String,
                       companyName: String): Single<Unit> {
        // Decoding happens at call time, so an exception from JwtUtils.decode is thrown to the
        // caller rather than delivered through the Single.
        val jwt = JwtUtils.decode(accessToken)
        // Tokens without an account id are exchanged for account scoped ones first
        val authSingle = if (jwt.payload.accountId == null) {
            // Both refreshed tokens replace the given ones, and userId is read from the new access
            // token instead of the original one.
            this.refreshToken(refreshToken, accountId)
                .map { Triple(JwtUtils.decode(it.accessToken).payload.userId, it.accessToken, it.refreshToken) }
        } else {
            // The given tokens are kept as they are, along with the userId from their own payload.
            Single.just(Triple(jwt.payload.userId, accessToken, refreshToken))
        }
        // Stores the tokens on the account found or added for accountId, clears needsLogin and
        // makes the account active. These are the same steps as processAuthResponse, except that
        // username is used as the email.
        return authSingle
            .map { (userId, newAccessToken, newRefreshToken) ->
                val account = AccountManagerHelper.getOrAddAccount(accountId, userId, username, companyName)
                account?.let {
                    AccountManagerHelper.updateToken(account, newAccessToken, newRefreshToken)
                    account.needsLogin = false
                    AccountManagerHelper.setActive(account)
                } ?: throw IllegalStateException("Account doesn't exist after being get or added")
            }
    }

    override fun accountList(username: String,
                             password: String,
                             tmxSessionId: String?,
                             trustedDeviceId: String?,
                             trustedDeviceToken: String?): Single<Triple<String, String?, List<LoginResponse.CompanyAccount>>> {
        // Two calls run in sequence: an Auth0 password login, then an account list fetched with
        // the access token it returns. The Triple pairs both tokens with those accounts, and the
        // refresh token may be null.
        return auth0.login(
            clientId = environment.keys.auth0.clientId,
            clientSecret = environment.keys.auth0.secret,
            username = username,
            password = password,
            audience = environment.keys.auth0.authAudience,
            tmxSessionId = tmxSessionId,
            trustedDeviceId = trustedDeviceId,
            trustedDeviceToken = trustedDeviceToken
        )
            .map { it.bodyOrThrow() }.flatMap { networkData ->
                accountListWithToken(networkData.accessToken)
                    .map { accounts -> Triple(networkData.accessToken, networkData.refreshToken, accounts) }
            }
    }

    override fun getAccountList(credential: Credential.LoginCredential): Single<List<LoginResponse.CompanyAccount>> {
        // The credential is wrapped as GetAccounts and sent as a mutable form map.
        return authService.authenticate(Credential.GetAccounts(credential).asMap().toMutableMap())
            .map { response ->
                response.throwIfError()
                // A body with no authentication result gives an empty list rather than an error.
                response.bodyOrThrow().authenticationResult?.accounts ?: emptyList()
            }
    }

    override fun login(credential: Credential.LoginCredential, accountId: String): Single<Unit> {
        return authService.authenticate(Credential.Login(credential, accountId).asMap().toMutableMap())
            .map { response ->
                response.throwIfError()
                val result = response.bodyOrThrow().authenticationResult
                    ?: throw IllegalStateException("Login response has no authentication result")
                // The company name comes from the result's account whose id matches. If none
                // matches, the name is empty.
                val companyName = result.accounts.firstOrNull { it.accountId == accountId }?.companyName ?: ""
                // The last argument is the name claim decoded from the new access token.
                processAuthResponse(accountId, companyName, result.accessToken, result.refreshToken,
                    JwtUtils.decode(result.accessToken).payload.name)
            }
    }

    /**
     * fromCallable runs the blocking execute() at subscription. demo is cleared only after
     * throwIfError passes, so a failed conversion leaves the flag set.
     */
    override fun demoToTrial(param: DemoToTrialParam): Observable<Unit> = Observable.fromCallable {
        // The conversion endpoint is an auth path, which gets no token from the interceptors, so
        // the demo account's token is sent here.
        val account = Session.currentAccount
        authService.demoToTrial("Bearer ${AccountManagerHelper.getAuthToken(account)}", param.asPayload())
            .execute()
            .throwIfError()
        // The account stays the same; it is no longer a demo once converted.
        account.demo = false
    }

    override fun login(account: Account, password: String): Single<Unit> {
        // The first-generation token goes along as a cookie and vouches for the account, as it did
        // when the account was imported.
        val credential = Credential.Login(Credential.EmailPassInfo(account.userName, password), account.accountId)
        return authService.authenticateWithV1Token("authToken=${account.v1AuthToken}", credential.asMap().toMutableMap())
            .map { response ->
                response.throwIfError()
                val result = response.bodyOrThrow().authenticationResult
                    ?: throw IllegalStateException("Login response has no authentication result")
                // The account name and user name come from the stored account rather than from the
                // response.
                processAuthResponse(account.accountId, account.accountName, result.accessToken, result.refreshToken,
                    account.userName)
            }
    }

    override fun accountListWithToken(accessToken: String): Single<List<LoginResponse.CompanyAccount>> {
        // The "Bearer " prefix is added here. accountList calls this with the access token from
        // the Auth0 login.
        return api.accounts("Bearer $accessToken")
            .map { it.bodyOrThrow().accounts }
    }

    override fun refreshToken(refreshToken: String, accountId: String): Single<Auth0TokenResponse> {
       // Only IOException failures, such as dropped connections, are retried with growing delays.
       // Any other error, including the Auth0 error a refused refresh raises, passes through at once.
       return auth0.refreshToken(environment.keys.auth0.clientId, environment.keys.auth0.secret, refreshToken, accountId)
            .map { RefreshTokenMapper(it) }
            .retryWithExponentialBackoff { it is IOException }
    }

    override fun mfaAuthenticators(authorization: String): Single<List<Auth0AuthenticatorResponse>> {
        return auth0.authenticators(authorization)
            .map { it.bodyOrThrow() }
    }

    override fun mfaChallenge(mfaToken: String, authenticator: MfaAuthenticator): Single<Auth0OobChallengeResponse> {
        // From the authenticator, only its id is sent, together with the Auth0 client keys and the
        // MFA token.
        return auth0.oobChallenge(
            Auth0OobChallengeRequest(
                clientId = environment.keys.auth0.clientId,
                clientSecret = environment.keys.auth0.secret,
                mfaToken = mfaToken,
                authenticatorId = authenticator.id
            )
        ).map { it.bodyOrThrow() }
    }

    override fun sendSetupOnlinePaymentsEmail(email: String): Single<Unit> {
        // Passed straight through. The response is not checked here.
        return api.setupOnlinePaymentsEmailExperiment(SetupOnlinePaymentsEmailExperimentRequest(email))
    }

    override fun getAcceptedLegalTerms(documentType: String): Single<Array<AcceptLegalTermsResponse>> {
        // Returns the server's array of accepted terms for the given document type.
        return api.getAcceptedLegalTerms(documentType).map { it.bodyOrThrow() }
    }

    /**
     * The request fields are in a different order from the parameters: tmxSessionId comes first,
     * before email.
     */
    override fun logUnsuccessfulLogin(email: String,
                                      tmxSessionId: String,
                                      failureReason: String,
                                      connection: String): Completable =
        api.logUnsuccessfulLogin(LogUnsuccessfulLoginRequest(tmxSessionId, email, failureReason, connection))

    override fun getMfaTrustedDevices(): Single<GetMfaTrustedDevicesResponse> {
        // bodyOrThrow unwraps the list of trusted devices from the response.
        return api.getMfaTrustedDevices()
            .map { it.bodyOrThrow() }
    }

    override fun deleteMfaTrustedDevices(): Single<Unit> {
        // throwIfError turns an error answer into an exception, and the value it returns is the
        // result.
        return api.deleteMfaTrustedDevices()
            .map { it.throwIfError() }
    }

    /**
     * Internal, and reached from RegisterAuthResponseAction, which register hands this manager. It
     * is also the tail of both credential logins. userId comes from the access token's payload,
     * while email and companyName are taken from the caller as given.
     */
    internal fun processAuthResponse(accountId: String, companyName: String, accessToken: String, refreshToken: String?, email: String) {
        val jwt = JwtUtils.decode(accessToken)
        val account = AccountManagerHelper.getOrAddAccount(accountId, jwt.payload.userId, email, companyName)
        // Steps run in order: the tokens are stored first, then needsLogin is cleared, then the
        // account is made active. If getOrAddAccount returns null, the result is an
        // IllegalStateException.
        account?.let {
            AccountManagerHelper.updateToken(account, accessToken, refreshToken)
            account.needsLogin = false
            AccountManagerHelper.setActive(account)
        } ?: throw IllegalStateException("Account doesn't exist after being get or added")
    }
}
