/*
 * Declares the Retrofit HTTP API for the Nappy backend. Retrofit builds the implementation at
 * runtime, turning each annotated method into one request whose path, query, headers and body come
 * from its annotations and arguments. Methods returning Call send nothing until the caller
 * executes or enqueues them. Single, Observable and Completable methods send when subscribed. A
 * Response wrapper gives the caller the status code instead of an error. Most endpoints carry an
 * X-I2G-ACCEPT-VERSION header, and united document writes also declare versions for nested
 * entities. List endpoints pair a first-page method with an @Url next-page method, and the
 * companion builds file and payment-transaction paths for callers.
 */
package com.evmemex.network.services

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.DeletePayload
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.Payable
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.PurchaseIntent
import com.evmemex.datastore.model.Settings
import com.evmemex.network.ActivatePurchasePayload
import com.evmemex.network.ChangeCountryPayload
import com.evmemex.network.ChangeCurrencyPayload
import com.evmemex.network.ChangeDocumentLocalePayload
import com.evmemex.network.CardPaymentPayload
import com.evmemex.network.ClientFinancingPayload
import com.evmemex.network.ChangeEmailPayload
import com.evmemex.network.DeferredPurchasePayload
import com.evmemex.network.DocumentNumberPayload
import com.evmemex.network.ExportExpensesPayload
import com.evmemex.network.ExportReportsPayload
import com.evmemex.network.MatchTransactionRequest
import com.evmemex.network.NotificationPayload
import com.evmemex.network.PaymentReminderPreviewPayload
import com.evmemex.network.PaypalEcPayload
import com.evmemex.network.PurchaseIntentPayload
import com.evmemex.network.RegisterForPushPayload
import com.evmemex.network.RenderCreditMemoPayload
import com.evmemex.network.RenderEstimatePayload
import com.evmemex.network.RenderInvoicePayload
import com.evmemex.network.RenderPurchaseOrderPayload
import com.evmemex.network.StatementPayload
import com.evmemex.network.request.AcceptLegalTermsRequest
import com.evmemex.network.request.BulkMarkDocumentSentRequest
import com.evmemex.network.request.LogUnsuccessfulLoginRequest
import com.evmemex.network.request.ReceiptPreviewRequest
import com.evmemex.network.request.RegisterAccountRequest
import com.evmemex.network.request.SaveAppointmentRequest
import com.evmemex.network.request.SaveCreditMemoRequest
import com.evmemex.network.request.SaveEstimateRequest
import com.evmemex.network.request.SaveInvoiceRequest
import com.evmemex.network.request.SavePurchaseOrderRequest
import com.evmemex.network.request.SaveTrackedTimeRequest
import com.evmemex.network.request.SendDocumentPayload
import com.evmemex.network.request.SendPaymentReceiptRequest
import com.evmemex.network.request.SetScheduleRequest
import com.evmemex.network.request.SetupOnlinePaymentsEmailExperimentRequest
import com.evmemex.network.response.AcceptLegalTermsResponse
import com.evmemex.network.response.AccountDetailsResponse
import com.evmemex.network.response.AccountListResponse
import com.evmemex.network.response.ActionCardsResponse
import com.evmemex.network.response.ActivatePurchaseResponse
import com.evmemex.network.response.AddManualPaymentResponse
import com.evmemex.network.response.AddressSuggestionResponse
import com.evmemex.network.response.AppVersionResponse
import com.evmemex.network.response.ClientFinanceOffersResponse
import com.evmemex.network.response.ClientListResponse
import com.evmemex.network.response.CreateClientResponse
import com.evmemex.network.response.CreateCreditMemoResponse
import com.evmemex.network.response.CreateEstimateResponse
import com.evmemex.network.response.CreateExpenseResponse
import com.evmemex.network.response.CreateInvoiceResponse
import com.evmemex.network.response.CreateProductResponse
import com.evmemex.network.response.CreatePurchaseOrderResponse
import com.evmemex.network.response.CreateUnitedAppointmentResponse
import com.evmemex.network.response.CreateUnitedTrackedTimeResponse
import com.evmemex.network.response.CreditMemoListResponse
import com.evmemex.network.response.DocumentsFiltersResponse
import com.evmemex.network.response.EditClientResponse
import com.evmemex.network.response.EditCreditMemoResponse
import com.evmemex.network.response.EditEstimateResponse
import com.evmemex.network.response.EditExpenseResponse
import com.evmemex.network.response.EditInvoiceResponse
import com.evmemex.network.response.EditProductResponse
import com.evmemex.network.response.EditPurchaseOrderResponse
import com.evmemex.network.response.EditSettingsResponse
import com.evmemex.network.response.FeatureAdoptionResponse
import com.evmemex.network.response.EditUnitedAppointmentResponse
import com.evmemex.network.response.EditUnitedTrackedTimeResponse
import com.evmemex.network.response.EstimateListResponse
import com.evmemex.network.response.ExpensesFiltersResponse
import com.evmemex.network.response.FeaturesResponse
import com.evmemex.network.response.FeedbackResponse
import com.evmemex.network.response.GetAppointmentResponse
import com.evmemex.network.response.GetAppointmentsResponse
import com.evmemex.network.response.GetCategoryExpenseResponse
import com.evmemex.network.response.GetClientResponse
import com.evmemex.network.response.GetCreditMemoResponse
import com.evmemex.network.response.GetDeferredSignUp
import com.evmemex.network.response.GetEstimateResponse
import com.evmemex.network.response.GetExpenseResponse
import com.evmemex.network.response.GetExpensesResponse
import com.evmemex.network.response.GetInvoiceResponse
import com.evmemex.network.response.GetProductResponse
import com.evmemex.network.response.GetPurchaseOrderResponse
import com.evmemex.network.response.GetReviewDetailsResponse
import com.evmemex.network.response.GetReviewSettings
import com.evmemex.network.response.GetReviewsResponse
import com.evmemex.network.response.GetReviewsSummaryResponse
import com.evmemex.network.response.GetTrackedTimeResponse
import com.evmemex.network.response.GetTrackedTimesResponse
import com.evmemex.network.response.HelpCenterResponse
import com.evmemex.network.response.HomeMetricsResponse
import com.evmemex.network.response.InvoiceListResponse
import com.evmemex.network.response.MarketingResponse
import com.evmemex.network.response.MfaTrustedDeviceResponse
import com.evmemex.network.response.NotificationResponse
import com.evmemex.network.response.OfferResponse
import com.evmemex.network.response.PaymentResponse
import com.evmemex.network.response.PaymentsRevenueResponse
import com.evmemex.network.response.PreRegFeaturesResponse
import com.evmemex.network.response.ProductListResponse
import com.evmemex.network.response.PurchaseOrderListResponse
import com.evmemex.network.response.PutReviewSettings
import com.evmemex.network.response.QuotaBannersAndCanvasesResponse
import com.evmemex.network.response.ReferAFriendResponse
import com.evmemex.network.response.RegisterAccountResponse
import com.evmemex.network.response.ReportResponse
import com.evmemex.network.response.ReportsDashboardResponse
import com.evmemex.network.response.RequestReviewsEligibleClientResponse
import com.evmemex.network.response.RequestReviewsRequest
import com.evmemex.network.response.RequestReviewsResponse
import com.evmemex.network.response.ScheduleResponse
import com.evmemex.network.response.SchedulesResponse
import com.evmemex.network.response.SearchClientResponse
import com.evmemex.network.response.SearchCreditMemosResponse
import com.evmemex.network.response.SearchEstimatesResponse
import com.evmemex.network.response.SearchExpensesResponse
import com.evmemex.network.response.SearchInvoicesResponse
import com.evmemex.network.response.SearchProductsResponse
import com.evmemex.network.response.SearchPurchaseOrdersResponse
import com.evmemex.network.response.SearchResponse
import com.evmemex.network.response.SearchTimeEntriesResponse
import com.evmemex.network.response.SendInvoiceResponse
import com.evmemex.network.response.SetScheduleResponse
import com.evmemex.network.response.SettingsResponse
import com.evmemex.network.response.StatementsResponse
import com.evmemex.network.response.SubmitFeedbackRequest
import com.evmemex.network.response.TaskListResponse
import com.evmemex.network.response.TrackedTimesFiltersResponse
import com.evmemex.network.response.TransactionDetailResponse
import com.evmemex.network.response.UnitedSettingsResponse
import com.evmemex.network.response.UnmatchedTransactionsResponse
import com.evmemex.network.response.UploadFileResponse
import com.evmemex.network.response.UserResponse
import com.evmemex.network.response.ZombieCreditMemosResponse
import com.evmemex.network.response.ZombieEstimatesResponse
import com.evmemex.network.response.ZombieInvoicesResponse
import com.evmemex.network.response.ZombiePurchaseOrdersResponse
import com.evmemex.network.response.insights.ExpandedSummaryResponse
import com.evmemex.network.response.insights.HomeMetricsResponse2
import com.evmemex.network.response.transactionInfo.TransactionInfoResponse
import com.evmemex.network.response.trustedDevices.GetMfaTrustedDevicesResponse

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Unit

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * This interface provides the retrofit configuration for Nappy.
 */
interface NappyService {

    /**
     * Holds the version strings and path helpers. Annotation arguments must be compile-time
     * constants, so these are const val and are interpolated into header strings with $NAME. The
     * private ones are visible only to this interface's annotations, while the public paths and
     * helper functions are for callers that build URLs themselves.
     */
    companion object {
        /**
         * A magic header that must be set so that an API can properly understand the shape of the body its receiving.
         * The value is a {semver} giving the exact version of the endpoint that you are trying to hit. For example,
         * if you're trying to talk to the /united_settings endpoint, and its current version is 2.0.0, then the full
         * header would be [key]: [value] === X-I2G-ACCEPT-VERSION: 2.0.0.
         */
        private const val ACCEPT_VERSION_EXPERIMENT = "1.0.0"
        /**
         * Sent by getNotification, updateNotification and updateNotificationsToSeen, so bumping it
         * moves all three notification calls to the new contract together.
         */
        private const val ACCEPT_VERSION_NOTIFICATION = "4.0.0"
        /**
         * Used only by sendUnopenedInvoiceReminder.
         */
        private const val ACCEPT_VERSION_UNOPENED_INVOICE_REMINDER = "1.0.0"
        /**
         * Used only by categoryExpenses.
         */
        private const val ACCEPT_VERSION_EXPENSE_CATEGORIES = "2.0.0"
        /**
         * Used only by getExpensesFilters. It is separate from ACCEPT_VERSION_EXPENSE, so filters
         * and expense records can change versions independently.
         */
        private const val ACCEPT_VERSION_EXPENSE_FILTER = "3.1.0"
        /**
         * Sent as the accept version of features() and as X-I2G-FEATURES-VERSION in
         * unitedSettings, so both see the same feature shape. preRegFeatures uses its own literal
         * 2.0.0 instead.
         */
        private const val ACCEPT_VERSION_FEATURES = "5.0.0"
        /**
         * Used only by helpCenter.
         */
        private const val ACCEPT_VERSION_HELP_CENTER = "2.0.0"
        /**
         * Used only by getTransactionInfo.
         */
        private const val ACCEPT_VERSION_I2G_CCP_TRANSACTIONS = "4.1.0"
        /**
         * Used only by quotaBannersAndCanvases.
         */
        private const val ACCEPT_VERSION_QUOTAS_BANNERS_CANVASES = "5.0.0"
        /**
         * Serves two roles: the accept version for statements and markStatementSent, and the
         * X-I2G-ENTITY-VERSION describing the statement payload in renderStatementPdf. Changing it
         * changes both.
         */
        private const val ACCEPT_VERSION_STATEMENT = "4.4.0"
        /**
         * The accept version of the statement rendering endpoint only. It is distinct from
         * ACCEPT_VERSION_STATEMENT, which describes the payload being rendered.
         */
        private const val ACCEPT_VERSION_STATEMENT_RENDERING = "3.0.0"
        /**
         * The accept version for report() and the entity version for exportReports. The sales
         * journal variants use the literal 5.2.0 in both places instead.
         */
        private const val ACCEPT_VERSION_REPORTS = "5.1.0"
        /**
         * Shared by sendPaymentReceipt and sendPaymentReceiptPreview, so the preview and the real
         * send stay on one contract.
         */
        private const val ACCEPT_VERSION_PAYMENT_RECEIPTS = "2.0.0"
        /**
         * Sent by the four render_document methods and by sendInvoice.
         */
        private const val ACCEPT_VERSION_DOCUMENT_RENDERING = "3.1.0"
        /**
         * Used only by recentDocuments.
         */
        private const val ACCEPT_VERSION_RECENT_DOCUMENTS = "1.2.0"
        /**
         * The accept version for the create and edit calls of united estimates, credit memos,
         * invoices and purchase orders. The nested entity versions are sent next to it in separate
         * headers.
         */
        private const val ACCEPT_VERSION_UNITED_DOCUMENT = "1.0.0"
        /**
         * Used only by globalSearch. globalDocumentSearch has its own constant.
         */
        private const val ACCEPT_VERSION_GLOBAL_SEARCH = "1.5.0"
        /**
         * Sent as X-I2G-SETTINGS-VERSION wherever settings are read or written, alongside a
         * literal 5.0.0 accept version. unitedSettings pairs it with
         * ACCEPT_VERSION_UNITED_SETTINGS instead.
         */
        private const val ACCEPT_VERSION_SETTINGS = "3.30.0"
        /**
         * Sent as X-I2G-PAYSETTINGS-VERSION with the settings calls. changeDocumentLocale sends
         * only the settings version and omits this header.
         */
        private const val ACCEPT_VERSION_PAYMENT_SETTINGS = "5.2.0"
        /**
         * Used only by getTrackedTimeFilters.
         */
        private const val ACCEPT_VERSION_TRACKED_TIME_FILTER= "1.0.0"
        /**
         * Used only by referAFriend.
         */
        private const val ACCEPT_VERSION_RAF = "1.0.0"
        /**
         * The accept version of unitedSettings, which also declares settings, account, features
         * and payment-settings versions.
         */
        private const val ACCEPT_VERSION_UNITED_SETTINGS = "2.0.0"
        /**
         * The accept version for create and edit on /united_appointments. Reads and deletes use
         * ACCEPT_VERSION_APPOINTMENTS instead.
         */
        private const val ACCEPT_VERSION_UNITED_APPOINTMENTS = "1.0.0"
        /**
         * The accept version for create and edit on /united_tracked_times. Reads and deletes use
         * ACCEPT_VERSION_TRACKED_TIME.
         */
        private const val ACCEPT_VERSION_UNITED_TRACKED_TIME = "1.0.0"
        /**
         * Shared by trusted devices, report exports, legal terms, the unsuccessful-login log and
         * the email verification attempt. Changing it moves all of them at once.
         */
        private const val ACCEPT_VERSION_CFT = "1.0.0"
        /**
         * Used for appointment reads and deletes, and sent as X-I2G-APPOINTMENT-VERSION inside
         * each united appointment and united document write. A bump therefore affects how nested
         * appointments are parsed there too.
         */
        private const val ACCEPT_VERSION_APPOINTMENTS = "1.2.0"
        /**
         * Used for tracked time reads and deletes, and sent as X-I2G-TRACKED-TIME-VERSION in
         * united tracked time and united document writes.
         */
        private const val ACCEPT_VERSION_TRACKED_TIME = "1.1.0"
        /**
         * Used only by searchTimeEntries and its next-page call.
         */
        private const val ACCEPT_VERSION_TIME_ENTRIES_SEARCH = "1.0.0"
        /**
         * Used for expense list, read, create, edit and delete, and as X-I2G-EXPENSE-VERSION in
         * united document writes.
         */
        private const val ACCEPT_VERSION_EXPENSE = "2.1.0"
        /**
         * Has the same value as ACCEPT_VERSION_EXPENSE but is a separate constant, so expense
         * search can move without touching expense records.
         */
        private const val ACCEPT_VERSION_EXPENSE_SEARCH = "2.1.0"
        /**
         * Used only by searchClients and searchClientsNextPage.
         */
        private const val ACCEPT_VERSION_CLIENT_SEARCH = "2.3.0"
        /**
         * Used for client CRUD and sent as X-I2G-CLIENT-VERSION in united appointment, tracked
         * time and document writes. getClientBankDetail writes 2.5.0 as a literal, so it does not
         * follow this constant.
         */
        private const val ACCEPT_VERSION_CLIENT = "2.5.0"
        /**
         * Used for product CRUD and as X-I2G-PRODUCT-VERSION in united document writes. Product
         * search uses a literal 2.0.0 that does not follow this constant.
         */
        private const val ACCEPT_VERSION_PRODUCT = "3.0.0"
        /**
         * Sent by tasksList, taskAction and tasksShownCongratulations.
         */
        private const val ACCEPT_VERSION_HOME_TASKS = "10.0.0"
        /**
         * Used for single-document reads, deletes and event posts. It is also the entity version
         * in rendering, receipts and sendInvoice, and the per-type document version in united
         * writes. The bulk sent and unsent calls write 7.6.0 as a literal and do not follow it.
         */
        private const val ACCEPT_VERSION_DOCUMENT = "7.6.0"
        /**
         * Shared by the four document filter endpoints.
         */
        private const val ACCEPT_VERSION_DOCUMENT_FILTER = "2.2.0"
        /**
         * Used by the snippet list and next-page calls for all four document types. It has the
         * same value as ACCEPT_VERSION_DOCUMENT but is kept separate so list and detail shapes can
         * diverge.
         */
        private const val ACCEPT_VERSION_DOCUMENT_SNIPPET = "7.6.0"
        /**
         * Shared by the four document search calls and their next-page calls.
         */
        private const val ACCEPT_VERSION_DOCUMENT_SEARCH = "5.4.0"
        /**
         * Used only by globalDocumentSearch.
         */
        private const val ACCEPT_VERSION_GLOBAL_DOCUMENT_SEARCH = "1.1.0"
        /**
         * Shared by actionCards and dismissActionCard.
         */
        private const val ACCEPT_VERSION_ACTION_CARD = "8.0.0"

        /**
         *  Builds the file path for a given server's file id.
         */
        fun getFileEndpointFor(fileServerId: String) = "${FILES_ENDPOINT}/${fileServerId}"

        /**
         * Appends the id after a slash without encoding it, e.g. "t1" gives
         * "/payment_transactions/t1". A slash inside the id would add path segments.
         * getFileEndpointFor works the same way, while getFile below writes "/files/{id}" itself
         * and does not read FILES_ENDPOINT.
         */
        fun getPaymentTransactionEndpoint(transactionId: String) = "$PAYMENT_TRANSACTION_ENDPOINT/$transactionId"

        /**
         * This is the top level directory for accessing files.
         */
        const val FILES_ENDPOINT = "/files"
        const val TERMS_OF_SERVICE = "/tosinline"
        const val PRIVACY_POLICY = "/privacyinline"
        const val DO_NOT_SELL_MY_INFO = "/do-not-sell-my-information"
        /**
         * The prefix used by getPaymentTransactionEndpoint. Changing it changes every path that
         * helper builds.
         */
        const val PAYMENT_TRANSACTION_ENDPOINT = "/payment_transactions"
    }

    /**
     * Retrofit leaves out any query parameter whose value is null, so callers can pass text,
     * coordinates or both. For example, addressSuggestions(latitude = 1.0, longitude = 2.0) sends
     * only latitude and longitude. The version here is a literal, not a companion constant.
     */
    @GET("/location/suggestions")
    @Headers(
        "X-I2G-ACCEPT-VERSION: 1.0.0"
    )
    fun addressSuggestions(
        @Query("input") address: String? = null,
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("country") countryCode: String? = null
    ): Single<AddressSuggestionResponse>

    /**
     * The Authorization header value is taken from mfaToken per call and sent exactly as given.
     * Because the result is a Response, a non-2xx status arrives as a value the caller must check
     * with isSuccessful rather than as an error.
     */
    @GET("/as/user/accounts/full")
    fun accounts(@Header("Authorization") mfaToken: String): Single<Response<AccountListResponse>>

    @PUT("/recover_zombies")
    @Headers(
        "X-I2G-ACCEPT-VERSION: 4.0.0"
    )
    /**
     * The body is serialized through DocumentIds into a JSON object holding a document_ids array.
     * The 4.0.0 version is a literal matching the zombie snippet and bulk delete calls.
     */
    fun recoverZombies(@Body documentIds: DocumentIds): Call<Unit>

    /**
     * Fetches the first page. Later pages go through appointmentsNextPage with the same version,
     * so both return the same GetAppointmentsResponse shape.
     */
    @GET("/appointments")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_APPOINTMENTS")
    fun appointments(): Call<GetAppointmentsResponse>

    @GET
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_APPOINTMENTS")
    fun appointmentsNextPage(@Url url: String): Call<GetAppointmentsResponse>

    @GET("/appointments/{id}")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_APPOINTMENTS")
    fun appointment(@Path("id") appointmentId: String): Call<GetAppointmentResponse>

    /**
     * Besides the united accept version, the request declares the appointment and client versions
     * because the body can carry nested entities. These reuse the standalone constants, so bumping
     * them affects this call too.
     */
    @POST("/united_appointments")
    @Headers(
        "X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_UNITED_APPOINTMENTS",
        "X-I2G-APPOINTMENT-VERSION: $ACCEPT_VERSION_APPOINTMENTS",
        "X-I2G-CLIENT-VERSION: $ACCEPT_VERSION_CLIENT"
    )
    /**
     * The body type is shared with editAppointment, so create and update send the same request
     * shape.
     */
    fun createAppointment(@Body appointment: SaveAppointmentRequest): Call<CreateUnitedAppointmentResponse>

    /**
     * Uses the same three headers as createAppointment, and the id selects the appointment to
     * replace.
     */
    @PUT("/united_appointments/{id}")
    @Headers(
        "X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_UNITED_APPOINTMENTS",
        "X-I2G-APPOINTMENT-VERSION: $ACCEPT_VERSION_APPOINTMENTS",
        "X-I2G-CLIENT-VERSION: $ACCEPT_VERSION_CLIENT"
    )
    fun editAppointment(
        @Path("id") appointmentId: String,
        @Body appointment: SaveAppointmentRequest
    ): Call<EditUnitedAppointmentResponse>

    @HTTP(method = "DELETE", path = "/appointments/{id}", hasBody = true)
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_APPOINTMENTS")
    fun deleteAppointment(@Path("id") id: String, @Body deleteRequest: DeletePayload): Call<Unit>

    /**
     * The X-I2G-GUTENBERG-VERSION literal 5.24.0 appears in eight annotations in this interface.
     * Changing it means editing each of them, since no constant links them.
     */
    @POST("/payments/receipts")
    @Headers(
        "X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_PAYMENT_RECEIPTS",
        "X-I2G-ENTITY-VERSION: $ACCEPT_VERSION_DOCUMENT",
        "X-I2G-GUTENBERG-VERSION: 5.24.0"
    )
    fun sendPaymentReceipt(@Body body: SendPaymentReceiptRequest): Call<Unit>

    /**
     * Shares headers with sendPaymentReceipt. The Unit result means only success or failure of the
     * call is surfaced, not any returned content.
     */
    @POST("/payments/receipts/preview")
    @Headers(
        "X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_PAYMENT_RECEIPTS",
        "X-I2G-ENTITY-VERSION: $ACCEPT_VERSION_DOCUMENT",
        "X-I2G-GUTENBERG-VERSION: 5.24.0"
    )
    fun sendPaymentReceiptPreview(@Body body: ReceiptPreviewRequest): Call<Unit>

    /**
     * Fetches the first page of tracked times. trackedTimesNextPage continues from a full URL.
     */
    @GET("/tracked_times")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_TRACKED_TIME")
    fun trackedTimes(): Call<GetTrackedTimesResponse>

    /**
     * The URL argument replaces the path entirely, and the version header must match trackedTimes
     * so pages deserialize alike.
     */
    @GET
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_TRACKED_TIME")
    fun trackedTimesNextPage(@Url url: String): Call<GetTrackedTimesResponse>

    @GET("/tracked_times/{id}")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_TRACKED_TIME")
    fun trackedTime(@Path("id") trackedTimeId: String): Call<GetTrackedTimeResponse>

    /**
     * Declares tracked time and client versions for nested content alongside the united accept
     * version.
     */
    @POST("/united_tracked_times")
    @Headers(
        "X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_UNITED_TRACKED_TIME",
        "X-I2G-TRACKED-TIME-VERSION: $ACCEPT_VERSION_TRACKED_TIME",
        "X-I2G-CLIENT-VERSION: $ACCEPT_VERSION_CLIENT"
    )
    fun createTrackedTime(@Body trackedTime: SaveTrackedTimeRequest): Call<CreateUnitedTrackedTimeResponse>

    @PUT("/united_tracked_times/{id}")
    @Headers(
        "X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_UNITED_TRACKED_TIME",
        "X-I2G-TRACKED-TIME-VERSION: $ACCEPT_VERSION_TRACKED_TIME",
        "X-I2G-CLIENT-VERSION: $ACCEPT_VERSION_CLIENT"
    )
    /**
     * The id in the path selects the entry, and the body is the same SaveTrackedTimeRequest used
     * for create.
     */
    fun editTrackedTime(
        @Path("id") id: String,
        @Body trackedTime: SaveTrackedTimeRequest
    ): Call<EditUnitedTrackedTimeResponse>

    @HTTP(method = "DELETE", path = "/tracked_times/{id}", hasBody = true)
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_TRACKED_TIME")
    fun deleteTrackedTime(@Path("id") id: String, @Body deleteRequest: DeletePayload): Call<Unit>

    /**
     * Fetches the first page of expenses; expensesNextPage fetches the rest.
     */
    @GET("/expenses")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_EXPENSE")
    fun expenses(): Call<GetExpensesResponse>

    /**
     * Takes the complete next-page URL and sends it with the expense version header.
     */
    @GET
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_EXPENSE")
    fun expensesNextPage(@Url url: String): Call<GetExpensesResponse>

    /**
     * Each parameter is nullable with a null default, and null ones are left out of the query. For
     * example, searchClients(query = "ab") sends only query=ab.
     */
    @GET("/search/clients")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_CLIENT_SEARCH")
    fun searchClients(
        @Query("sort_by") sortBy: String? = null,
        @Query("sort_order") sortOrder: String? = null,
        @Query("currency_code") currencyCode: String? = null,
        @Query("query") query: String? = null
    ): Single<Response<SearchClientResponse>>

    /**
     * Continues a client search from a full URL. The original sort and filter values have to be
     * carried in that URL, since none are added here.
     */
    @GET
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_CLIENT_SEARCH")
    fun searchClientsNextPage(@Url url: String): Single<Response<SearchClientResponse>>

    /**
     * taxYear is sent as tax_year and dropped when null.
     */
    @GET("/search/expenses")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_EXPENSE_SEARCH")
    fun searchExpenses(
        @Query("sort_by") sortBy: String? = null,
        @Query("sort_order") sortOrder: String? = null,
        @Query("tax_year") taxYear: Int? = null,
        @Query("query") query: String? = null
    ): Single<Response<SearchExpensesResponse>>

    @GET
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_EXPENSE_SEARCH")
    fun searchExpensesNextPage(@Url url: String): Single<Response<SearchExpensesResponse>>

    /**
     * The 2.0.0 literal here and in searchProductsNextPage is independent of
     * ACCEPT_VERSION_PRODUCT, which is 3.0.0.
     */
    @GET("/search/products")
    @Headers("X-I2G-ACCEPT-VERSION: 2.0.0")
    fun searchProducts(
        @Query("sort_by") sortBy: String? = null,
        @Query("sort_order") sortOrder: String? = null,
        @Query("unit_type") unitType: String? = null,
        @Query("query") query: String? = null
    ): Single<Response<SearchProductsResponse>>

    @GET
    @Headers("X-I2G-ACCEPT-VERSION: 2.0.0")
    fun searchProductsNextPage(@Url url: String): Single<Response<SearchProductsResponse>>

    /**
     * The argument named taxYear is sent under the query name year, unlike expense search, which
     * uses tax_year.
     */
    @GET("/search/time_entries")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_TIME_ENTRIES_SEARCH")
    fun searchTimeEntries(
        @Query("sort_by") sortBy: String? = null,
        @Query("sort_order") sortOrder: String? = null,
        @Query("year") taxYear: Int? = null,
        @Query("query") query: String? = null
    ): Single<Response<SearchTimeEntriesResponse>>

    /**
     * Continues a time entry search from a full URL with the same version header.
     */
    @GET
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_TIME_ENTRIES_SEARCH")
    fun searchTimeEntriesNextPage(@Url url: String): Single<Response<SearchTimeEntriesResponse>>

    /**
     * Hits the mobile home metrics path. getHomeMetrics2 uses a different path, version and
     * response type, so the two are not interchangeable.
     */
    @GET("/reports/home_metrics/mobile")
    @Headers("X-I2G-ACCEPT-VERSION: 7.0.0")
    fun getHomeMetrics(@Query("currency_code") currencyCode: String): Call<HomeMetricsResponse>

    /**
     * Returns a plain Single, so a non-2xx status reaches the subscriber as an error rather than a
     * Response.
     */
    @GET("/reports/home_metrics")
    @Headers("X-I2G-ACCEPT-VERSION: 7.1.0")
    fun getHomeMetrics2(@Query("currency_code") currencyCode: String): Single<HomeMetricsResponse2>

    /**
     * encoded = true makes Retrofit insert metricTypes without percent-encoding. The caller must
     * pass text already valid in a query string, and reserved characters reach the server as
     * written. year is omitted when null.
     */
    @GET("/reports/expanded_summary")
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    fun getInsightsDetails(
            @Query("type", encoded = true) metricTypes: String,
            @Query("currency_code") currencyCode: String,
            @Query("year") year: Int? = null): Single<ExpandedSummaryResponse>

    /**
     * Takes no parameters. The version is a literal 1.0.0.
     */
    @GET("/reports/money_in")
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    fun getPaymentsRevenue(): Call<PaymentsRevenueResponse>

    /**
     * Reads the list that dismissActionCard acts on; both use ACCEPT_VERSION_ACTION_CARD.
     */
    @GET("/action_cards")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_ACTION_CARD")
    fun actionCards(): Call<ActionCardsResponse>

    /**
     * Declares no X-I2G-ACCEPT-VERSION header, unlike the action card endpoints.
     */
    @GET("/feature_cards")
    fun getFeatureAdoption(): Call<FeatureAdoptionResponse>

    @POST("/feature_cards/{id}/actions/dismiss")
    fun dismissFeatureAdoption(@Path("id") id: String): Call<Unit>

    /**
     * Identical in form to dismissFeatureAdoption; only the action segment differs.
     */
    @POST("/feature_cards/{id}/actions/snooze")
    fun snoozeFeatureAdoption(@Path("id") id: String): Call<Unit>

    /**
     * Takes the card id from the path and sends no body.
     */
    @POST("/action_cards/{id}/actions/dismiss")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_ACTION_CARD")
    fun dismissActionCard(@Path("id") id: String): Call<Unit>

    /**
     * Declares no version header.
     */
    @GET("/as/user")
    fun user(): Call<UserResponse>

    /**
     * Declares no version header.
     */
    @GET("/as/account")
    fun accountDetails(): Call<AccountDetailsResponse>

    /**
     * Used with its own categories version, not the expense record version.
     */
    @GET("/expenses/categories")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_EXPENSE_CATEGORIES")
    fun categoryExpenses(): Call<GetCategoryExpenseResponse>

    /**
     * Snippet lists use the snippet version, while creditMemo below fetches one full document
     * under the document version.
     */
    @GET("/credit_memo_snippets")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT_SNIPPET")
    fun creditMemoSummaries(): Call<CreditMemoListResponse>

    /**
     * Fetches one full credit memo.
     */
    @GET("/credit_memos/{id}")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT")
    fun creditMemo(@Path("id") id: String): Call<GetCreditMemoResponse>

    /**
     * The full next-page URL comes from the caller.
     */
    @GET
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT_SNIPPET")
    fun creditMemosNextPage(@Url url: String): Call<CreditMemoListResponse>

    @DELETE("/invoices/{invoiceId}/payments/manual_transactions/{transactionId}")
    fun deleteManualTransaction(@Path("invoiceId") invoiceId: String, @Path("transactionId") transactionId: String): Call<Unit>

    @POST("/invoices/{id}/payments/manual_transactions")
    fun manualTransactions(
        @Header("X-I2G-IDEMPOTENCY-KEY") idempotencyKey: String,
        @Path("id") invoiceId: String?,
        @Body manualPayments: Payable.Payments.Transaction
    ): Call<AddManualPaymentResponse>

    /**
     * The schedule endpoints declare no version header.
     */
    @GET("/schedules")
    fun schedules(): Call<SchedulesResponse>

    /**
     * The parameter is named invoiceServerId, and its value fills the schedule path id.
     */
    @GET("/schedules/{id}")
    fun schedule(@Path("id") invoiceServerId: String): Call<ScheduleResponse>

    /**
     * Replaces the schedule at that id with the SetScheduleRequest body.
     */
    @PUT("/schedules/{id}")
    fun setSchedule(@Path("id") invoiceServerId: String, @Body body: SetScheduleRequest): Call<SetScheduleResponse>

    /**
     * A plain DELETE with no body.
     */
    @DELETE("/schedules/{id}")
    fun removeSchedule(@Path("id") invoiceServerId: String): Call<Unit>

    /**
     * Both query values are required and non-null, so they are always sent.
     */
    @GET("/features")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_FEATURES")
    fun features(
        @Query("app_store_currency_code") currencyCode: String,
        @Query("feature_list") flist: String
    ): Call<FeaturesResponse>

    /**
     * Uses the literal 2.0.0, independent of ACCEPT_VERSION_FEATURES.
     */
    @GET("/features/pre_reg")
    @Headers("X-I2G-ACCEPT-VERSION: 2.0.0")
    fun preRegFeatures(@Query("feature_list") flist: String): Call<PreRegFeaturesResponse>

    /**
     * Whether a new install coming from this install referrer starts with deferred sign-up.
     */
    @GET("/features/deferred_sign_up")
    fun getDeferredSignUp(@Query("install_referrer") installReferrer: String): Call<GetDeferredSignUp>

    /**
     * Takes no parameters. The version is a literal 2.0.0.
     */
    @GET("/maintenance/app_version_check")
    @Headers("X-I2G-ACCEPT-VERSION: 2.0.0")
    fun appVersionCheck(): Call<AppVersionResponse>

    /**
     * Fetches the first page of clients under the client version.
     */
    @GET("/clients")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_CLIENT")
    fun clients(): Call<ClientListResponse>

    /**
     * Continues the client list from a full URL.
     */
    @GET
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_CLIENT")
    fun clientsNextPage(@Url url: String): Call<ClientListResponse>

    /**
     * Fetches a single client by server id.
     */
    @GET("/clients/{id}")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_CLIENT")
    fun client(@Path("id") clientId: String): Call<GetClientResponse>

    /**
     * Sends the Client model directly as the body, unlike united writes, which use request
     * wrappers.
     */
    @POST("/clients")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_CLIENT")
    fun createClient(@Body client: Client): Call<CreateClientResponse>

    /**
     * Replaces the client at the path id with the body.
     */
    @PUT("/clients/{id}")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_CLIENT")
    fun editClient(@Path("id") clientId: String, @Body client: Client): Call<EditClientResponse>

    @HTTP(method = "DELETE", path = "/clients/{id}", hasBody = true)
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_CLIENT")
    fun deleteClient(@Path("id") clientId: String, @Body deletePayload: DeletePayload): Call<Unit>

    /**
     * Fetches estimate snippets under the snippet version.
     */
    @GET("/estimate_snippets")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT_SNIPPET")
    fun estimateSummaries(): Call<EstimateListResponse>

    /**
     * Fetches one full estimate under the document version.
     */
    @GET("/estimates/{id}")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT")
    fun estimate(@Path("id") id: String): Call<GetEstimateResponse>

    /**
     * Continues the estimate list from a full URL.
     */
    @GET
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT_SNIPPET")
    fun estimatesNextPage(@Url url: String): Call<EstimateListResponse>

    /**
     * Fetches one expense by id.
     */
    @GET("/expenses/{id}")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_EXPENSE")
    fun expense(@Path("id") expenseId: String): Call<GetExpenseResponse>

    /**
     * Sends the Expense model itself as the body.
     */
    @POST("/expenses")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_EXPENSE")
    fun createExpense(@Body expense: Expense): Call<CreateExpenseResponse>

    /**
     * Same body type as create, with the id in the path.
     */
    @PUT("/expenses/{id}")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_EXPENSE")
    fun editExpense(@Path("id") expenseId: String, @Body expense: Expense): Call<EditExpenseResponse>

    @HTTP(method = "DELETE", path = "/expenses/{id}", hasBody = true)
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_EXPENSE")
    fun deleteExpense(@Path("id") expenseId: String, @Body deleteRequest: DeletePayload): Call<Unit>

    /**
     * Fetches the first page of products.
     */
    @GET("/products")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_PRODUCT")
    fun products(): Call<ProductListResponse>

    /**
     * Continues the product list from a full URL.
     */
    @GET
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_PRODUCT")
    fun productsNextPage(@Url url: String): Call<ProductListResponse>

    /**
     * Fetches one product by server id.
     */
    @GET("/products/{id}")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_PRODUCT")
    fun product(@Path("id") serverId: String): Call<GetProductResponse>

    /**
     * Sends the Product model directly.
     */
    @POST("/products")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_PRODUCT")
    fun createProduct(@Body product: Product): Call<CreateProductResponse>

    /**
     * Replaces the product at the path id.
     */
    @PUT("/products/{id}")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_PRODUCT")
    fun editProduct(@Path("id") productId: String, @Body product: Product): Call<EditProductResponse>

    @HTTP(method = "DELETE", path = "/products/{id}", hasBody = true)
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_PRODUCT")
    fun deleteProduct(@Path("id") productId: String, @Body deletePayload: DeletePayload): Call<Unit>

    /**
     * Fetches invoice snippets; invoicesNextPage follows.
     */
    @GET("/invoice_snippets")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT_SNIPPET")
    fun invoiceSummaries(): Call<InvoiceListResponse>

    /**
     * Continues the invoice list from a full URL.
     */
    @GET
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT_SNIPPET")
    fun invoicesNextPage(@Url url: String): Call<InvoiceListResponse>

    /**
     * Fetches one full invoice.
     */
    @GET("/invoices/{id}")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT")
    fun invoice(@Path("id") id: String): Call<GetInvoiceResponse>

    /**
     * Fetches purchase order snippets.
     */
    @GET("/purchase_order_snippets")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT_SNIPPET")
    fun purchaseOrderSummaries(): Call<PurchaseOrderListResponse>

    /**
     * Continues the purchase order list from a full URL.
     */
    @GET
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT_SNIPPET")
    fun purchaseOrdersNextPage(@Url url: String): Call<PurchaseOrderListResponse>

    /**
     * Fetches one full purchase order.
     */
    @GET("/purchase_orders/{id}")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT")
    fun purchaseOrder(@Path("id") id: String): Call<GetPurchaseOrderResponse>

    /**
     * A united write declares a version for each entity the body can embed: appointment, client,
     * expense, product and tracked time, plus the estimate itself under ACCEPT_VERSION_DOCUMENT.
     * All seven headers must stay consistent with the standalone endpoints that share those
     * constants.
     */
    @POST("/united_estimates")
    @Headers(
        "X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_UNITED_DOCUMENT",
        "X-I2G-APPOINTMENT-VERSION: $ACCEPT_VERSION_APPOINTMENTS",
        "X-I2G-CLIENT-VERSION: $ACCEPT_VERSION_CLIENT",
        "X-I2G-ESTIMATE-VERSION: $ACCEPT_VERSION_DOCUMENT",
        "X-I2G-EXPENSE-VERSION: $ACCEPT_VERSION_EXPENSE",
        "X-I2G-PRODUCT-VERSION: $ACCEPT_VERSION_PRODUCT",
        "X-I2G-TRACKED-TIME-VERSION: $ACCEPT_VERSION_TRACKED_TIME"
    )
    fun createEstimate(@Body estimate: SaveEstimateRequest): Call<CreateEstimateResponse>

    /**
     * Uses the same seven headers as createEstimate, and the path id selects the estimate to
     * replace.
     */
    @PUT("/united_estimates/{id}")
    @Headers(
        "X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_UNITED_DOCUMENT",
        "X-I2G-APPOINTMENT-VERSION: $ACCEPT_VERSION_APPOINTMENTS",
        "X-I2G-CLIENT-VERSION: $ACCEPT_VERSION_CLIENT",
        "X-I2G-ESTIMATE-VERSION: $ACCEPT_VERSION_DOCUMENT",
        "X-I2G-EXPENSE-VERSION: $ACCEPT_VERSION_EXPENSE",
        "X-I2G-PRODUCT-VERSION: $ACCEPT_VERSION_PRODUCT",
        "X-I2G-TRACKED-TIME-VERSION: $ACCEPT_VERSION_TRACKED_TIME"
    )
    fun editEstimate(
        @Path("id") estimateId: String,
        @Body estimate: SaveEstimateRequest
    ): Call<EditEstimateResponse>

    @HTTP(method = "DELETE", path = "/estimates/{id}", hasBody = true)
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT")
    fun deleteEstimate(@Path("id") estimateId: String, @Body deletePayload: DeletePayload): Call<Unit>

    /**
     * The per-type header here is X-I2G-CREDIT-MEMO-VERSION. The rest match the other united
     * document writes.
     */
    @POST("/united_credit_memos")
    @Headers(
        "X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_UNITED_DOCUMENT",
        "X-I2G-APPOINTMENT-VERSION: $ACCEPT_VERSION_APPOINTMENTS",
        "X-I2G-CLIENT-VERSION: $ACCEPT_VERSION_CLIENT",
        "X-I2G-CREDIT-MEMO-VERSION: $ACCEPT_VERSION_DOCUMENT",
        "X-I2G-EXPENSE-VERSION: $ACCEPT_VERSION_EXPENSE",
        "X-I2G-PRODUCT-VERSION: $ACCEPT_VERSION_PRODUCT",
        "X-I2G-TRACKED-TIME-VERSION: $ACCEPT_VERSION_TRACKED_TIME"
    )
    fun createCreditMemo(@Body creditMemo: SaveCreditMemoRequest): Call<CreateCreditMemoResponse>

    /**
     * Mirrors createCreditMemo's headers, with the id in the path.
     */
    @PUT("/united_credit_memos/{id}")
    @Headers(
        "X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_UNITED_DOCUMENT",
        "X-I2G-APPOINTMENT-VERSION: $ACCEPT_VERSION_APPOINTMENTS",
        "X-I2G-CLIENT-VERSION: $ACCEPT_VERSION_CLIENT",
        "X-I2G-CREDIT-MEMO-VERSION: $ACCEPT_VERSION_DOCUMENT",
        "X-I2G-EXPENSE-VERSION: $ACCEPT_VERSION_EXPENSE",
        "X-I2G-PRODUCT-VERSION: $ACCEPT_VERSION_PRODUCT",
        "X-I2G-TRACKED-TIME-VERSION: $ACCEPT_VERSION_TRACKED_TIME"
    )
    fun editCreditMemo(
        @Path("id") creditMemoId: String,
        @Body creditMemo: SaveCreditMemoRequest
    ): Call<EditCreditMemoResponse>

    /**
     * Deletes a credit memo with a DeletePayload body.
     */
    @HTTP(method = "DELETE", path = "/credit_memos/{id}", hasBody = true)
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT")
    fun deleteCreditMemo(@Path("id") creditMemoId: String, @Body deletePayload: DeletePayload): Call<Unit>

    /**
     * The per-type header is X-I2G-INVOICE-VERSION; the remaining six match the other united
     * writes.
     */
    @POST("/united_invoices")
    @Headers(
        "X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_UNITED_DOCUMENT",
        "X-I2G-APPOINTMENT-VERSION: $ACCEPT_VERSION_APPOINTMENTS",
        "X-I2G-CLIENT-VERSION: $ACCEPT_VERSION_CLIENT",
        "X-I2G-INVOICE-VERSION: $ACCEPT_VERSION_DOCUMENT",
        "X-I2G-EXPENSE-VERSION: $ACCEPT_VERSION_EXPENSE",
        "X-I2G-PRODUCT-VERSION: $ACCEPT_VERSION_PRODUCT",
        "X-I2G-TRACKED-TIME-VERSION: $ACCEPT_VERSION_TRACKED_TIME"
    )
    fun createInvoice(@Body invoice: SaveInvoiceRequest): Call<CreateInvoiceResponse>

    /**
     * Same header set as createInvoice, with the invoice id in the path.
     */
    @PUT("/united_invoices/{id}")
    @Headers(
        "X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_UNITED_DOCUMENT",
        "X-I2G-APPOINTMENT-VERSION: $ACCEPT_VERSION_APPOINTMENTS",
        "X-I2G-CLIENT-VERSION: $ACCEPT_VERSION_CLIENT",
        "X-I2G-INVOICE-VERSION: $ACCEPT_VERSION_DOCUMENT",
        "X-I2G-EXPENSE-VERSION: $ACCEPT_VERSION_EXPENSE",
        "X-I2G-PRODUCT-VERSION: $ACCEPT_VERSION_PRODUCT",
        "X-I2G-TRACKED-TIME-VERSION: $ACCEPT_VERSION_TRACKED_TIME"
    )
    fun editInvoice(
        @Path("id") invoiceId: String,
        @Body invoice: SaveInvoiceRequest
    ): Call<EditInvoiceResponse>

    /**
     * Uses X-I2G-PURCHASE-ORDER-VERSION for the document itself. The edit is declared before the
     * create, but the order of methods has no effect.
     */
    @PUT("/united_purchase_orders/{id}")
    @Headers(
        "X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_UNITED_DOCUMENT",
        "X-I2G-APPOINTMENT-VERSION: $ACCEPT_VERSION_APPOINTMENTS",
        "X-I2G-CLIENT-VERSION: $ACCEPT_VERSION_CLIENT",
        "X-I2G-PURCHASE-ORDER-VERSION: $ACCEPT_VERSION_DOCUMENT",
        "X-I2G-EXPENSE-VERSION: $ACCEPT_VERSION_EXPENSE",
        "X-I2G-PRODUCT-VERSION: $ACCEPT_VERSION_PRODUCT",
        "X-I2G-TRACKED-TIME-VERSION: $ACCEPT_VERSION_TRACKED_TIME"
    )
    fun editPurchaseOrder(
        @Path("id") purchaseOrderId: String,
        @Body purchaseOrder: SavePurchaseOrderRequest
    ): Call<EditPurchaseOrderResponse>

    /**
     * Same header set as editPurchaseOrder, posted without an id.
     */
    @POST("/united_purchase_orders")
    @Headers(
        "X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_UNITED_DOCUMENT",
        "X-I2G-APPOINTMENT-VERSION: $ACCEPT_VERSION_APPOINTMENTS",
        "X-I2G-CLIENT-VERSION: $ACCEPT_VERSION_CLIENT",
        "X-I2G-PURCHASE-ORDER-VERSION: $ACCEPT_VERSION_DOCUMENT",
        "X-I2G-EXPENSE-VERSION: $ACCEPT_VERSION_EXPENSE",
        "X-I2G-PRODUCT-VERSION: $ACCEPT_VERSION_PRODUCT",
        "X-I2G-TRACKED-TIME-VERSION: $ACCEPT_VERSION_TRACKED_TIME"
    )
    fun createPurchaseOrder(@Body purchaseOrder: SavePurchaseOrderRequest): Call<CreatePurchaseOrderResponse>

    @HTTP(method = "DELETE", path = "/invoices/{id}", hasBody = true)
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT")
    fun deleteInvoice(@Path("id") invoiceId: String, @Body deletePayload: DeletePayload): Call<Unit>

    /**
     * Deletes a purchase order with a DeletePayload body.
     */
    @HTTP(method = "DELETE", path = "/purchase_orders/{id}", hasBody = true)
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT")
    fun deletePurchaseOrder(
        @Path("id") purchaseOrderId: String,
        @Body deletePayload: DeletePayload
    ): Call<Unit>

    /**
     * Both query values are required and always sent.
     */
    @GET("/provisioning/quota_banners_and_canvases")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_QUOTAS_BANNERS_CANVASES")
    fun quotaBannersAndCanvases(
        @Query("app_store_currency_code") currencyCode: String,
        @Query("test_group") testGroup: String
    ): Call<QuotaBannersAndCanvasesResponse>

    /**
     * Returns a plain Single, so a non-2xx status surfaces as an error.
     */
    @GET("/help_center")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_HELP_CENTER")
    fun helpCenter(): Single<HelpCenterResponse>

    /**
     * Declares no version header.
     */
    @POST("/as/user/change_email")
    fun changeEmail(@Body payload: ChangeEmailPayload): Call<Unit>

    /**
     * Each map entry becomes one query parameter in iteration order. The version is a literal
     * 7.0.0.
     */
    @GET("/reports/dashboards/mobile")
    @Headers("X-I2G-ACCEPT-VERSION: 7.0.0")
    fun reportsDashboard(@QueryMap queryMap: Map<String, String>): Call<ReportsDashboardResponse>

    /**
     * The report type is a path segment. currency_code is added explicitly and the map's entries
     * after it, so a map that also holds currency_code would send that key twice.
     */
    @GET("/reports/{type}")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_REPORTS")
    fun report(@Path("type") type: String,
               @Query("currency_code") currencyCode: String,
               @QueryMap queryMap: Map<String, String>): Single<ReportResponse>

    /**
     * The 5.2.0 literal matches the entity version in exportSalesJournalReports, so both must be
     * changed together.
     */
    @GET("/reports/sales_journal")
    @Headers("X-I2G-ACCEPT-VERSION: 5.2.0")
    fun salesJournalReports(
            @Query("currency_code") currencyCode: String,
            @QueryMap queryMap: Map<String, String>): Single<ReportResponse>

    /**
     * Fetches notifications under ACCEPT_VERSION_NOTIFICATION.
     */
    @GET("/notifications")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_NOTIFICATION")
    fun getNotification(): Call<NotificationResponse>

    /**
     * The NotificationPayload body sets the state of the notification at the path id.
     */
    @PUT("/notifications/{id}/state")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_NOTIFICATION")
    fun updateNotification(@Path("id") notificationId: String, @Body payload: NotificationPayload): Call<Unit>

    /**
     * The body is a bare collection of ids, serialized by the configured converter.
     */
    @POST("/notifications/seen")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_NOTIFICATION")
    fun updateNotificationsToSeen(@Body payload: Collection<String>): Call<Unit>

    /**
     * Shares RegisterForPushPayload with unregisterForPush.
     */
    @POST("/notifications/register")
    fun registerForPush(@Body payload: RegisterForPushPayload): Call<Unit>

    /**
     * Sends the same payload shape as registration to the unregister path.
     */
    @POST("/notifications/unregister")
    fun unregisterForPush(@Body payload: RegisterForPushPayload): Call<Unit>

    /**
     * Returns a Response, so the status can be read even though there is no body type.
     */
    @POST("/as/user/confirm_phone_number")
    fun confirmPhoneNumber(): Single<Response<Unit>>

    /**
     * Yields the raw ResponseBody, which the subscriber must read or close to release the
     * connection.
     */
    @POST("/as/user/refresh_mfa_phone_number")
    fun refreshPhoneNumber(): Single<ResponseBody>

    /**
     * Returns a Response, so non-2xx statuses do not become errors.
     */
    @GET("/trusted-devices")
    @Headers("X-I2G-ACCEPT-VERSION: ${ACCEPT_VERSION_CFT}")
    fun getMfaTrustedDevices(): Single<Response<GetMfaTrustedDevicesResponse>>

    /**
     * Takes the Authorization value per call, as accounts does.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${ACCEPT_VERSION_CFT}")
    @POST("/trusted-devices")
    fun rememberTrustedDevice(@Header("Authorization") mfaToken: String): Single<Response<MfaTrustedDeviceResponse>>

    /**
     * A DELETE with no body and no path id.
     */
    @DELETE("/trusted-devices")
    @Headers("X-I2G-ACCEPT-VERSION: ${ACCEPT_VERSION_CFT}")
    fun deleteMfaTrustedDevices(): Single<Response<Unit>>

    /**
     * Posts with no body and exposes the raw body inside a Response.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${ACCEPT_VERSION_UNOPENED_INVOICE_REMINDER}")
    @POST("/payments/reminders/invoice_unopened/preview")
    fun sendUnopenedInvoiceReminder(): Observable<Response<ResponseBody>>

    /**
     * Declares no version header, unlike the unopened-invoice preview.
     */
    @POST("/payments/reminders/preview")
    fun sendPaymentReminderPreview(@Body payload: PaymentReminderPreviewPayload): Observable<Response<ResponseBody>>

    /**
     * sortBy, sortOrder and query are non-null and always sent. taxYear is sent as
     * document_tax_year and left out when null.
     */
    @GET("/search/credit_memos")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT_SEARCH")
    fun searchCreditMemos(
            @Query("sort_by") sortBy: String,
            @Query("sort_order") sortOrder: String,
            @Query("document_tax_year") taxYear: Int?,
            @Query("query") query: String): Single<Response<SearchCreditMemosResponse>>

    /**
     * Continues a credit memo search from a full URL.
     */
    @GET
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT_SEARCH")
    fun searchCreditMemosNextPage(@Url url: String): Single<Response<SearchCreditMemosResponse>>

    /**
     * Same parameters as searchCreditMemos, on the estimates path.
     */
    @GET("/search/estimates")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT_SEARCH")
    fun searchEstimates(
            @Query("sort_by") sortBy: String,
            @Query("sort_order") sortOrder: String,
            @Query("document_tax_year") taxYear: Int?,
            @Query("query") query: String): Single<Response<SearchEstimatesResponse>>

    /**
     * Continues an estimate search from a full URL.
     */
    @GET
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT_SEARCH")
    fun searchEstimatesNextPage(@Url url: String): Single<Response<SearchEstimatesResponse>>

    /**
     * Same parameter rules as the other document searches.
     */
    @GET("/search/invoices")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT_SEARCH")
    fun searchInvoices(
            @Query("sort_by") sortBy: String,
            @Query("sort_order") sortOrder: String,
            @Query("document_tax_year") taxYear: Int?,
            @Query("query") query: String): Single<Response<SearchInvoicesResponse>>

    /**
     * Continues an invoice search from a full URL.
     */
    @GET
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT_SEARCH")
    fun searchInvoicesNextPage(@Url url: String): Single<Response<SearchInvoicesResponse>>

    /**
     * Same parameter rules as the other document searches.
     */
    @GET("/search/purchase_orders")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT_SEARCH")
    fun searchPurchaseOrders(
            @Query("sort_by") sortBy: String,
            @Query("sort_order") sortOrder: String,
            @Query("document_tax_year") taxYear: Int?,
            @Query("query") query: String): Single<Response<SearchPurchaseOrdersResponse>>

    /**
     * Continues a purchase order search from a full URL.
     */
    @GET
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT_SEARCH")
    fun searchPurchaseOrdersNextPage(@Url url: String): Single<Response<SearchPurchaseOrdersResponse>>

    /**
     * Sends a literal 5.0.0 accept version with the settings and payment-settings constants. The
     * same trio is repeated on several other settings calls.
     */
    @PUT("/settings")
    @Headers("X-I2G-ACCEPT-VERSION: 5.0.0", "X-I2G-SETTINGS-VERSION: $ACCEPT_VERSION_SETTINGS", "X-I2G-PAYSETTINGS-VERSION: $ACCEPT_VERSION_PAYMENT_SETTINGS")
    fun editSettings(@Body payload: Settings): Call<EditSettingsResponse>

    /**
     * Returns a Response wrapper, so payment setting failures come back with their status.
     */
    @POST("/settings/paypal_ec")
    @Headers("X-I2G-ACCEPT-VERSION: 5.0.0", "X-I2G-SETTINGS-VERSION: $ACCEPT_VERSION_SETTINGS", "X-I2G-PAYSETTINGS-VERSION: $ACCEPT_VERSION_PAYMENT_SETTINGS")
    fun setPaypalEc(@Body payload: PaypalEcPayload): Single<Response<PaymentResponse>>

    /**
     * Same headers and result shape as setPaypalEc.
     */
    @POST("/settings/card_payments")
    @Headers("X-I2G-ACCEPT-VERSION: 5.0.0", "X-I2G-SETTINGS-VERSION: $ACCEPT_VERSION_SETTINGS", "X-I2G-PAYSETTINGS-VERSION: $ACCEPT_VERSION_PAYMENT_SETTINGS")
    fun toggleCardPayments(@Body payload: CardPaymentPayload): Single<Response<PaymentResponse>>

    /**
     * A PUT that returns the updated settings response.
     */
    @PUT("/settings/client_financing")
    @Headers("X-I2G-ACCEPT-VERSION: 5.0.0", "X-I2G-SETTINGS-VERSION: $ACCEPT_VERSION_SETTINGS", "X-I2G-PAYSETTINGS-VERSION: $ACCEPT_VERSION_PAYMENT_SETTINGS")
    fun saveClientFinancing(@Body payload: ClientFinancingPayload): Call<EditSettingsResponse>

    /**
     * A MultipartBody.Part carries its own form name, filename and content type, so the caller
     * builds it completely before calling.
     */
    @Multipart
    @POST("/files")
    fun uploadFile(@Part formData: MultipartBody.Part): Call<UploadFileResponse>

    @Headers("X-I2G-ACCEPT-VERSION: ${ACCEPT_VERSION_HOME_TASKS}", "content-type: application/json")
    @POST("/tasks/{task_id}/actions/{task_action}")
    fun taskAction(@Path("task_id") id: String, @Path("task_action") state: String): Call<Unit>

    /**
     * Fetches the task list under the home tasks version.
     */
    @GET("/tasks")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_HOME_TASKS")
    fun tasksList(): Call<TaskListResponse>

    /**
     * Has no parameters and returns a TaskListResponse.
     */
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_HOME_TASKS", "content-type: application/json")
    @POST("/tasks/actions/shown_congratulations")
    fun tasksShownCongratulations(): Call<TaskListResponse>

    /**
     * Uses the literal 2.5.0, which does not follow ACCEPT_VERSION_CLIENT.
     */
    @Headers("X-I2G-ACCEPT-VERSION: 2.5.0")
    @POST("/clients/{id}/ach_credit_bank_details")
    fun getClientBankDetail(@Path("id") clientId: String): Call<GetClientResponse>

    /**
     * Returns a plain Single, so a non-2xx status surfaces as an error.
     */
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    @GET("/client_financing/offers")
    fun clientFinanceOffers(): Single<ClientFinanceOffersResponse>

    /**
     * All six query values are required. The Boolean is sent as true or false text.
     */
    @GET("/statements")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_STATEMENT")
    fun statements(@Query("client_id") clientServerId: String,
                   @Query("client_billing_name") initials: String,
                   @Query("start_date") start: String,
                   @Query("end_date") end: String,
                   @Query("unpaid_only") showUnpaid: Boolean,
                   @Query("currency_code") currencyCode: String): Observable<StatementsResponse>

    /**
     * The Accept header asks for a PDF, so the ResponseBody holds document bytes for the caller to
     * read and close.
     */
    @POST("/render_statement")
    @Headers(
        "Accept: application/pdf",
        "X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_STATEMENT_RENDERING",
        "X-I2G-ENTITY-VERSION: $ACCEPT_VERSION_STATEMENT",
        "X-I2G-GUTENBERG-VERSION: 5.24.0"
    )
    fun renderStatementPdf(@Body payload: StatementPayload): Call<ResponseBody>

    /**
     * Shares its path with exportSalesJournalReports, and the two differ only in the entity
     * version header. format is sent as a query parameter.
     */
    @POST("/exports/report")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_CFT", "X-I2G-ENTITY-VERSION: $ACCEPT_VERSION_REPORTS")
    fun exportReports(@Query("format") format: String, @Body body: ExportReportsPayload): Single<Response<ResponseBody>>

    /**
     * Its entity version literal matches salesJournalReports.
     */
    @POST("/exports/report")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_CFT", "X-I2G-ENTITY-VERSION: 5.2.0")
    fun exportSalesJournalReports(@Query("format") format: String, @Body body: ExportReportsPayload): Single<Response<ResponseBody>>

    /**
     * A Completable signals completion on success and an error otherwise, and any body is ignored.
     */
    @POST("/exports/expense_report")
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    fun exportExpenses(@Body payload: ExportExpensesPayload): Completable

    /**
     * The four render methods share the path and all headers, so only the payload type sent in the
     * body differs between them.
     */
    @POST("/render_document")
    @Headers(
        "X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT_RENDERING",
        "X-I2G-ENTITY-VERSION: $ACCEPT_VERSION_DOCUMENT",
        "X-I2G-GUTENBERG-VERSION: 5.24.0",
        "Accept: application/pdf"
    )
    fun renderInvoicePdf(@Body payload: RenderInvoicePayload): Call<ResponseBody>

    /**
     * Identical to renderInvoicePdf apart from the payload type.
     */
    @POST("/render_document")
    @Headers(
        "X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT_RENDERING",
        "X-I2G-ENTITY-VERSION: $ACCEPT_VERSION_DOCUMENT",
        "X-I2G-GUTENBERG-VERSION: 5.24.0",
        "Accept: application/pdf"
    )
    fun renderCreditMemoPdf(@Body payload: RenderCreditMemoPayload): Call<ResponseBody>

    /**
     * Identical to renderInvoicePdf apart from the payload type.
     */
    @POST("/render_document")
    @Headers(
        "X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT_RENDERING",
        "X-I2G-ENTITY-VERSION: $ACCEPT_VERSION_DOCUMENT",
        "X-I2G-GUTENBERG-VERSION: 5.24.0",
        "Accept: application/pdf"
    )
    fun renderEstimatePdf(@Body payload: RenderEstimatePayload): Call<ResponseBody>

    /**
     * Identical to renderInvoicePdf apart from the payload type.
     */
    @POST("/render_document")
    @Headers(
        "X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT_RENDERING",
        "X-I2G-ENTITY-VERSION: $ACCEPT_VERSION_DOCUMENT",
        "X-I2G-GUTENBERG-VERSION: 5.24.0",
        "Accept: application/pdf"
    )
    fun renderPurchaseOrderPdf(@Body payload: RenderPurchaseOrderPayload): Call<ResponseBody>

    /**
     * Reuses StatementPayload, the body also sent to renderStatementPdf, with the client id in the
     * path.
     */
    @POST("/clients/{id}/events/statement_sent")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_STATEMENT")
    fun markStatementSent(@Path("id") clientId: String, @Body payload: StatementPayload): Call<Unit>

    /**
     * Carries the rendering, entity and fixed Gutenberg headers, like render_document, because it
     * is posted to an email action on the invoice.
     */
    @POST("/invoices/{id}/actions/email")
    @Headers(
        "X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT_RENDERING",
        "X-I2G-ENTITY-VERSION: $ACCEPT_VERSION_DOCUMENT",
        "X-I2G-GUTENBERG-VERSION: 5.24.0"
    )
    fun sendInvoice(@Path("id") invoiceId: String, @Body body: SendDocumentPayload): Call<SendInvoiceResponse>

    /**
     * Writes the "/files/{id}" path itself without reading FILES_ENDPOINT, so changing that
     * constant does not move this call. It declares no version header.
     */
    @GET("/files/{id}")
    fun getFile(@Path("id") fileServerId: String): Call<ResponseBody>

    /**
     * Returns a plain Single, so a non-2xx status arrives as an error.
     */
    @GET("/invoices/{id}/payments/{transactionId}")
    fun transactionDetails(
        @Path("id") invoiceId: String,
        @Path("transactionId") transactionId: String
    ): Single<TransactionDetailResponse>

    /**
     * A POST with no body; both ids come from the path.
     */
    @POST("/invoices/{id}/payments/e_transactions/{transactionId}/refund")
    fun refundTransaction(
        @Path("id") invoiceId: String,
        @Path("transactionId") transactionId: String
    ): Call<Unit>

    /**
     * Returns a Call, while matchTransaction returns the same response type through a Single.
     */
    @GET("/payments/transactions/unmatched")
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    fun getUnmatchedTransaction(): Call<UnmatchedTransactionsResponse>

    /**
     * The transaction guid is a path segment, and the body names the match target.
     */
    @POST("/payments/transactions/{transaction_guid}/match")
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    fun matchTransaction(
        @Path("transaction_guid") transactionId: String,
        @Body body: MatchTransactionRequest
    ): Single<Response<UnmatchedTransactionsResponse>>

    /**
     * Takes both the invoice id and the transaction guid in the path.
     */
    @POST("/invoices/{invoice_id}/payments/{transaction_guid}/unmatch")
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    fun unmatchTransaction(
        @Path("invoice_id") invoiceId: String,
        @Path("transaction_guid") transactionId: String
    ): Call<Unit>

    /**
     * These event posts send no body and return the updated document response.
     */
    @POST("/invoices/{id}/events/printed")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT")
    fun invoicePrinted(@Path("id") invoiceId: String): Call<EditInvoiceResponse>

    /**
     * Marks the invoice unsent and returns the updated invoice.
     */
    @POST("/invoices/{id}/events/unsent")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT")
    fun invoiceUnsent(@Path("id") invoiceId: String): Call<EditInvoiceResponse>

    /**
     * Marks the invoice sent and returns the updated invoice.
     */
    @POST("/invoices/{id}/events/sent")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT")
    fun invoiceSent(@Path("id") invoiceId: String): Call<EditInvoiceResponse>

    /**
     * Estimate event posts return EditEstimateResponse.
     */
    @POST("/estimates/{id}/events/printed")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT")
    fun estimatePrinted(@Path("id") estimateId: String): Call<EditEstimateResponse>

    /**
     * Posts the sent event for an estimate.
     */
    @POST("/estimates/{id}/events/sent")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT")
    fun estimateSent(@Path("id") estimateId: String): Call<EditEstimateResponse>

    /**
     * Posts the decline action with no body.
     */
    @POST("/estimates/{id}/actions/decline")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT")
    fun markEstimateAsDeclined(@Path("id") estimateId: String): Call<EditEstimateResponse>

    /**
     * Posts the approve action with no body.
     */
    @POST("/estimates/{id}/actions/approve")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT")
    fun markEstimateAsApproved(@Path("id") estimateId: String): Call<EditEstimateResponse>

    /**
     * Purchase order events return EditPurchaseOrderResponse.
     */
    @POST("/purchase_orders/{id}/events/printed")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT")
    fun purchaseOrderPrinted(@Path("id") purchaseOrderId: String): Call<EditPurchaseOrderResponse>

    /**
     * Posts the sent event for a purchase order.
     */
    @POST("/purchase_orders/{id}/events/sent")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT")
    fun purchaseOrderSent(@Path("id") purchaseOrderId: String): Call<EditPurchaseOrderResponse>

    /**
     * Credit memo events return EditCreditMemoResponse.
     */
    @POST("/credit_memos/{id}/events/printed")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT")
    fun creditMemoPrinted(@Path("id") creditMemoId: String): Call<EditCreditMemoResponse>

    /**
     * Posts the sent event for a credit memo.
     */
    @POST("/credit_memos/{id}/events/sent")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_DOCUMENT")
    fun creditMemoSent(@Path("id") creditMemoId: String): Call<EditCreditMemoResponse>

    /**
     * A multipart upload whose part the caller builds. The version is a literal 3.0.0.
     */
    @Headers("X-I2G-ACCEPT-VERSION: 3.0.0")
    @Multipart
    @POST("/maintenance/recovery/save_backup")
    fun backupV1Database(@Part backupFile: MultipartBody.Part): Call<Unit>

    /**
     * Shares the SearchResponse type with both global searches.
     */
    @GET("/recent_documents")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_RECENT_DOCUMENTS")
    fun recentDocuments(): Call<SearchResponse>

    /**
     * query is required and always sent.
     */
    @GET("/search")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_GLOBAL_SEARCH")
    fun globalSearch(@Query("query") query: String): Single<SearchResponse>

    /**
     * Has a separate version constant from globalSearch.
     */
    @GET("/search/documents")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_GLOBAL_DOCUMENT_SEARCH")
    fun globalDocumentSearch(@Query("query") query: String): Single<SearchResponse>

    /**
     * The four document number setters declare no version header and share DocumentNumberPayload.
     */
    @PUT("/settings/doc_numbers/invoice")
    fun saveInvoiceNumber(@Body payload: DocumentNumberPayload): Call<Unit>

    /**
     * Same shape as saveInvoiceNumber, for purchase orders.
     */
    @PUT("/settings/doc_numbers/purchase_order")
    fun savePurchaseOrderNumber(@Body payload: DocumentNumberPayload): Call<Unit>

    /**
     * Same shape as saveInvoiceNumber, for estimates.
     */
    @PUT("/settings/doc_numbers/estimate")
    fun saveEstimateNumber(@Body payload: DocumentNumberPayload): Call<Unit>

    /**
     * Same shape as saveInvoiceNumber, for credit memos.
     */
    @PUT("/settings/doc_numbers/credit_memo")
    fun saveCreditMemoNumber(@Body payload: DocumentNumberPayload): Call<Unit>

    /**
     * Deserializes a JSON array into Array<AcceptLegalTermsResponse>, wrapped in a Response.
     */
    @GET("/accept_legal_terms")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_CFT")
    fun getAcceptedLegalTerms(@Query("document_type") documentType: String): Single<Response<Array<AcceptLegalTermsResponse>>>

    /**
     * Returns a single accepted-terms record, not an array.
     */
    @POST("/accept_legal_terms")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_CFT")
    fun acceptLegalTerms(@Body body: AcceptLegalTermsRequest): Single<Response<AcceptLegalTermsResponse>>

    @POST("/register_account")
    fun registerAccount(@Body body: RegisterAccountRequest,
                        @Header("x-i2g-tmx-session-id") tmxSessionId: String? = null): Observable<Response<RegisterAccountResponse>>

    /**
     * The four document filter calls share ACCEPT_VERSION_DOCUMENT_FILTER and
     * DocumentsFiltersResponse.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${ACCEPT_VERSION_DOCUMENT_FILTER}")
    @GET("/invoices/filters")
    fun getInvoicesFilters(): Single<DocumentsFiltersResponse>

    /**
     * Fetches filters for estimates.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${ACCEPT_VERSION_DOCUMENT_FILTER}")
    @GET("/estimates/filters")
    fun getEstimatesFilters(): Single<DocumentsFiltersResponse>

    /**
     * Fetches filters for credit memos.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${ACCEPT_VERSION_DOCUMENT_FILTER}")
    @GET("/credit_memos/filters")
    fun getCreditMemosFilters(): Single<DocumentsFiltersResponse>

    /**
     * Fetches filters for purchase orders.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${ACCEPT_VERSION_DOCUMENT_FILTER}")
    @GET("/purchase_orders/filters")
    fun getPurchaseOrdersFilters(): Single<DocumentsFiltersResponse>

    /**
     * Fetches filters for tracked times.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${ACCEPT_VERSION_TRACKED_TIME_FILTER}")
    @GET("/tracked_times/filters")
    fun getTrackedTimeFilters(): Single<TrackedTimesFiltersResponse>

    /**
     * Fetches filters for expenses.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${ACCEPT_VERSION_EXPENSE_FILTER}")
    @GET("/expenses/filters")
    fun getExpensesFilters(): Single<ExpensesFiltersResponse>

    /**
     * A Completable, so only success or error reaches the subscriber.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${ACCEPT_VERSION_CFT}")
    @POST("/threatmetrix/log-unsuccessful-login")
    fun logUnsuccessfulLogin(@Body body: LogUnsuccessfulLoginRequest): Completable

    /**
     * Returns the raw body, which the caller must read or close.
     */
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    @PUT("/business/reviews/settings")
    fun putReviewsSettings(@Body request: PutReviewSettings): Call<ResponseBody>

    /**
     * The body parameter is named rams, and its value is the RequestReviewsRequest.
     */
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    @POST("/business/reviews/requests")
    fun requestReviews(@Body rams: RequestReviewsRequest): Single<Response<RequestReviewsResponse>>


    /**
     * Declares five versions in one request: united settings, settings, account (literal 3.0.0),
     * features and payment settings. The response therefore bundles all of these shapes.
     */
    @Headers(
            "X-I2G-ACCEPT-VERSION: ${ACCEPT_VERSION_UNITED_SETTINGS}",
            "X-I2G-SETTINGS-VERSION: ${ACCEPT_VERSION_SETTINGS}",
            "X-I2G-ACCOUNT-VERSION: 3.0.0",
            "X-I2G-FEATURES-VERSION: ${ACCEPT_VERSION_FEATURES}",
            "X-I2G-PAYSETTINGS-VERSION: ${ACCEPT_VERSION_PAYMENT_SETTINGS}"
    )
    /**
     * Both query values are required.
     */
    @GET("/united_settings")
    fun unitedSettings(
            @Query("app_store_currency_code") currencyCode: String,
            @Query("feature_list") flist: String): Call<UnitedSettingsResponse>

    /**
     * An Observable that emits the settings response once on success and reports a non-2xx status
     * as an error.
     */
    @Headers("X-I2G-ACCEPT-VERSION: 5.0.0", "X-I2G-SETTINGS-VERSION: ${ACCEPT_VERSION_SETTINGS}", "X-I2G-PAYSETTINGS-VERSION: ${ACCEPT_VERSION_PAYMENT_SETTINGS}")
    @POST("/settings/actions/change_currency")
    fun changeCurrency(@Body payload: ChangeCurrencyPayload): Observable<EditSettingsResponse>

    /**
     * Same headers and result as changeCurrency.
     */
    @Headers("X-I2G-ACCEPT-VERSION: 5.0.0", "X-I2G-SETTINGS-VERSION: ${ACCEPT_VERSION_SETTINGS}", "X-I2G-PAYSETTINGS-VERSION: ${ACCEPT_VERSION_PAYMENT_SETTINGS}")
    @POST("/settings/actions/change_country")
    fun changeCountry(@Body payload: ChangeCountryPayload): Observable<EditSettingsResponse>

    /**
     * Omits X-I2G-PAYSETTINGS-VERSION, unlike the other settings actions.
     */
    @Headers("X-I2G-ACCEPT-VERSION: 5.0.0", "X-I2G-SETTINGS-VERSION: ${ACCEPT_VERSION_SETTINGS}")
    @POST("/settings/actions/change_document_locale")
    fun changeDocumentLocale(@Body payload: ChangeDocumentLocalePayload): Observable<EditSettingsResponse>

    /**
     * Reads settings with the same header trio as editSettings.
     */
    @Headers("X-I2G-ACCEPT-VERSION: 5.0.0",
            "X-I2G-SETTINGS-VERSION: ${ACCEPT_VERSION_SETTINGS}",
            "X-I2G-PAYSETTINGS-VERSION: ${ACCEPT_VERSION_PAYMENT_SETTINGS}"
    )
    @GET("/settings")
    fun settings(): Call<SettingsResponse>


    /**
     * Sends a raw RequestBody, so its media type sets the content type. The type path segment is
     * filled from the argument named path.
     */
    @POST("/marketing/{type}")
    fun marketing(@Path("type") path: String, @Body body: RequestBody): Single<Response<MarketingResponse>>

    /**
     * Returns a plain Single.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${ACCEPT_VERSION_RAF}")
    @GET("/refer_a_friend")
    fun referAFriend(): Single<ReferAFriendResponse>

    /**
     * Single<Unit> completes only on success, and any body is discarded.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${ACCEPT_VERSION_EXPERIMENT}")
    @POST("/experiment")
    fun setupOnlinePaymentsEmailExperiment(@Body request: SetupOnlinePaymentsEmailExperimentRequest): Single<Unit>

    /**
     * The screen id is a path segment.
     */
    @GET("/feedback/public/screens/{screen_id}")
    @Headers("X-I2G-ACCEPT-VERSION: 3.0.0")
    fun feedbackList(@Path("screen_id") id: String): Single<Response<FeedbackResponse>>

    /**
     * Returns the raw body inside a Response.
     */
    @POST("/feedback")
    @Headers("X-I2G-ACCEPT-VERSION: 3.0.0")
    fun submit(@Body request: SubmitFeedbackRequest): Single<Response<ResponseBody>>

    /**
     * The page_size=100 query is fixed in the path, and no paging parameter is exposed.
     */
    @GET("/business/reviews?page_size=100")
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    fun getReviews(): Single<Response<GetReviewsResponse>>

    /**
     * Fetches the clients eligible for review requests.
     */
    @GET("/business/reviews/requests/eligible_clients")
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    fun reviewsEligibleClients(): Single<Response<RequestReviewsEligibleClientResponse>>

    /**
     * Reads review settings, whose counterpart putReviewsSettings writes them.
     */
    @GET("/business/reviews/settings")
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    fun getReviewsSettings(): Single<Response<GetReviewSettings>>

    /**
     * The review id is a path segment.
     */
    @GET("/business/reviews/{review_id}")
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    fun getReviewDetails(@Path("review_id") id: String): Single<Response<GetReviewDetailsResponse>>

    /**
     * Fetches the review summary.
     */
    @GET("/business/reviews/summary")
    @Headers("X-I2G-ACCEPT-VERSION: 1.0.0")
    fun getReviewsSummary(): Single<Response<GetReviewsSummaryResponse>>

    /**
     * Declares no version header and returns a plain Single, so failures surface as errors.
     */
    @POST("/purchase/purchase_intent")
    fun getPurchaseIntent(@Body payload: PurchaseIntentPayload): Single<PurchaseIntent>

    @POST("/subscription/google/deferred_purchase")
    fun deferredPurchase(@Body payload: DeferredPurchasePayload): Call<Response<ResponseBody>>

    /**
     * Declares no version header.
     */
    @POST("/purchase/receipt/google")
    fun activatePurchase(@Body payload: ActivatePurchasePayload): Call<ActivatePurchaseResponse>

    /**
     * GET to fetch an offer for the discount
     */
    @GET("/pricing/offers/cancellation_winback")
    @Headers("X-I2G-ACCEPT-VERSION: 5.0.0")
    fun getOffer(@Query("currency_code") currencyCode: String): Single<Response<OfferResponse>>

    /**
     * Sends no body, and Single<Unit> completes only on success.
     */
    @POST("/verification/email_verify_attempt")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_CFT")
    fun resendAccountEmailVerification(): Single<Unit>

    /**
     * Returns a Response, so a missing transaction comes back with its status.
     */
    @GET("/payments/transactions/{id}")
    @Headers("X-I2G-ACCEPT-VERSION: $ACCEPT_VERSION_I2G_CCP_TRANSACTIONS")
    fun getTransactionInfo(@Path("id") transactionId: String): Single<Response<TransactionInfoResponse>>

    /**
     * Request body listing the server ids of the documents to recover.
     */
    data class DocumentIds(@SerializedName("document_ids") val documentIds: Collection<String>)

    /**
     * Maps serverId to "id" and revisionId to "revision_id" in JSON. revisionId defaults to null,
     * so callers may build one from an id alone.
     */
    data class DocumentId(
        @SerializedName("id") val serverId: String,
        @SerializedName("revision_id") val revisionId: String? = null )
    /**
     * Wraps the list under "documents", e.g. listOf(DocumentId("a", "r1")) serializes as
     * {"documents":[{"id":"a","revision_id":"r1"}]}.
     */
    data class BulkDeleteDocuments(@SerializedName("documents") val documents: List<DocumentId>)


    /**
     * ${"4.0.0"} is a template around a literal and yields the same constant header as writing
     * 4.0.0 directly. It is not tied to any companion constant.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${"4.0.0"}")
    @POST("/invoices/actions/bulk_delete")
    fun bulkDeleteInvoiceZombies(@Body documentIds: BulkDeleteDocuments): Call<Unit>

    /**
     * Posts the same body type as the invoice bulk delete, to the estimates path.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${"4.0.0"}")
    @POST("/estimates/actions/bulk_delete")
    fun bulkDeleteEstimateZombies(@Body documentIds: BulkDeleteDocuments): Call<Unit>

    /**
     * Bulk deletes credit memos with the same body type.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${"4.0.0"}")
    @POST("/credit_memos/actions/bulk_delete")
    fun bulkDeleteCreditMemoZombies(@Body documentIds: BulkDeleteDocuments): Call<Unit>

    /**
     * Bulk deletes purchase orders with the same body type.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${"4.0.0"}")
    @POST("/purchase_orders/actions/bulk_delete")
    fun bulkDeletePurchaseOrderZombies(@Body documentIds: BulkDeleteDocuments): Call<Unit>


    /**
     * The 7.6.0 literal here equals ACCEPT_VERSION_DOCUMENT today, but changing that constant
     * leaves it unchanged.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${"7.6.0"}")
    @POST("/invoices/actions/bulk/unsent")
    fun bulkInvoiceUnsent(@Body documents: BulkMarkDocumentSentRequest): Call<Unit>

    /**
     * Same body type and literal version as bulkInvoiceUnsent.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${"7.6.0"}")
    @POST("/estimates/actions/bulk/unsent")
    fun bulkEstimateUnsent(@Body documents: BulkMarkDocumentSentRequest): Call<Unit>

    /**
     * Same body type and literal version as bulkInvoiceUnsent.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${"7.6.0"}")
    @POST("/credit_memos/actions/bulk/unsent")
    fun bulkCreditMemoUnsent(@Body documents: BulkMarkDocumentSentRequest): Call<Unit>

    /**
     * Same body type and literal version as bulkInvoiceUnsent.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${"7.6.0"}")
    @POST("/purchase_orders/actions/bulk/unsent")
    fun bulkPurchaseOrderUnsent(@Body documents: BulkMarkDocumentSentRequest): Call<Unit>


    /**
     * The sent calls mirror the unsent ones and differ only in the final path segment.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${"7.6.0"}")
    @POST("/invoices/actions/bulk/sent")
    fun bulkInvoiceSent(@Body documents: BulkMarkDocumentSentRequest): Call<Unit>

    /**
     * Marks estimates sent in bulk.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${"7.6.0"}")
    @POST("/estimates/actions/bulk/sent")
    fun bulkEstimateSent(@Body documents: BulkMarkDocumentSentRequest): Call<Unit>

    /**
     * Marks credit memos sent in bulk.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${"7.6.0"}")
    @POST("/credit_memos/actions/bulk/sent")
    fun bulkCreditMemoSent(@Body documents: BulkMarkDocumentSentRequest): Call<Unit>

    /**
     * Marks purchase orders sent in bulk.
     */
    @Headers("X-I2G-ACCEPT-VERSION: ${"7.6.0"}")
    @POST("/purchase_orders/actions/bulk/sent")
    fun bulkPurchaseOrderSent(@Body documents: BulkMarkDocumentSentRequest): Call<Unit>




    /**
     * The type filter is fixed in the path, so each document type has its own method and response
     * type.
     */
    @GET("/zombie_snippets?type=invoice")
    @Headers("X-I2G-ACCEPT-VERSION: 4.0.0")
    fun zombieInvoices(): Single<ZombieInvoicesResponse>

    /**
     * Fetches zombie snippets for estimates.
     */
    @GET("/zombie_snippets?type=estimate")
    @Headers("X-I2G-ACCEPT-VERSION: 4.0.0")
    fun zombieEstimates(): Single<ZombieEstimatesResponse>

    /**
     * Fetches zombie snippets for credit memos.
     */
    @GET("/zombie_snippets?type=credit_memo")
    @Headers("X-I2G-ACCEPT-VERSION: 4.0.0")
    fun zombieCreditMemos(): Single<ZombieCreditMemosResponse>

    /**
     * Fetches zombie snippets for purchase orders.
     */
    @GET("/zombie_snippets?type=purchase_order")
    @Headers("X-I2G-ACCEPT-VERSION: 4.0.0")
    fun zombiePurchaseOrders(): Single<ZombiePurchaseOrdersResponse>


}
