/*
 * Models a statement reply as classes that Gson fills by their @SerializedName keys. The outer
 * holder carries one Statement and its Links. A Statement nests a summary, aging buckets, display
 * labels and two document lists. Gson sets fields by reflection, so the primitive defaults below
 * stay in place when a key is missing. A missing key for a lateinit field leaves it unset, and
 * reading it then throws UninitializedPropertyAccessException. The outer class is not
 * Serializable, so only the nested types can go through Java serialization on their own.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.DateTimeZoneLess
import java.io.Serializable
import java.util.Currency
import java.util.Locale

class StatementsResponse {

    /**
     * Money fields here and in the nested classes are plain Long values, and this class applies no
     * currency scaling or rounding to them.
     */
    class Statement : Serializable {
        @SerializedName("client_id")
        lateinit var clientId: String
        @SerializedName("start_date")
        lateinit var startDate: DateTimeZoneLess
        @SerializedName("end_date")
        lateinit var endDate: DateTimeZoneLess
        /**
         * Gson's built-in Locale adapter splits the string on underscores into language, country
         * and variant, so "en_US" becomes language en and country US.
         */
        @SerializedName("locale")
        lateinit var locale: Locale
        @SerializedName("unpaid_only")
        var unpaidOnly: Boolean = false
        @SerializedName("statement_date")
        lateinit var statementDate: DateTimeZoneLess
        /**
         * Gson's built-in Currency adapter calls Currency.getInstance on the string, which throws
         * IllegalArgumentException for a code that is not an ISO 4217 code.
         */
        @SerializedName("currency_code")
        lateinit var currencyCode: Currency
        @SerializedName("opening_balance")
        var openingBalance: Long = 0L
        @SerializedName("amount_due")
        var amountDue: Long = 0L
        @SerializedName("future_balance")
        var futureBalance: Long = 0L
        @SerializedName("has_mismatch_payment_methods")
        var hasMismatchPaymentMethods: Boolean = false
        @SerializedName("paypal_ec_enabled")
        var paypalEcEnabled: Boolean = false
        @SerializedName("card_payments_enabled")
        var cardPaymentsEnabled: Boolean = false
        @SerializedName("summary")
        lateinit var summary: Summary
        @SerializedName("aging")
        lateinit var aging: Aging
        @SerializedName("labels")
        lateinit var labels: Labels
        /**
         * Holds entries of the nested Document type declared below.
         */
        @SerializedName("documents")
        lateinit var documents: List<Document>
        /**
         * Uses the fully qualified name because the nested Document class would otherwise shadow
         * the datastore model of the same simple name, so this list holds a different type from
         * documents.
         */
        @SerializedName("document_snippets")
        lateinit var documentSnippets: List<com.evmemex.datastore.model.Document>

        /**
         * Statement totals by kind of document, each defaulting to 0 when its key is absent.
         */
        class Summary : Serializable {
            @SerializedName("invoices")
            var invoices: Long = 0L
            @SerializedName("payments")
            var payments: Long = 0L
            @SerializedName("credit_memos")
            var creditMemos: Long = 0L
            @SerializedName("balance")
            var balance: Long = 0L
        }

        /**
         * Open amounts split into day-range buckets; this class does not check that they add up to
         * any other total.
         */
        class Aging : Serializable {
            @SerializedName("current_due")
            var currentDue: Long = 0L
            @SerializedName("overdue_1_30days")
            var overdue30DaysOrLess: Long = 0L
            @SerializedName("overdue_31_60days")
            var overdue31To60Days: Long = 0L
            @SerializedName("overdue_61_90days")
            var overdue61To90Days: Long = 0L
            @SerializedName("overdue_91days")
            var overdue91DaysOrMore: Long = 0L
        }

        /**
         * Display text supplied in the reply under lb_ keys. Every field is lateinit, so each key
         * must be present before its label is read.
         */
        class Labels : Serializable {
            @SerializedName("lb_statement_header")
            lateinit var statementHeader: String
            @SerializedName("lb_date_range")
            lateinit var dateRange: String
            @SerializedName("lb_statement_date")
            lateinit var statementDate: String
            @SerializedName("lb_amount_due")
            lateinit var amountDue: String
            @SerializedName("lb_statement_for")
            lateinit var statementFor: String
            @SerializedName("lb_statement_summary")
            lateinit var statementSummary: String
            @SerializedName("lb_opening_balance")
            lateinit var openingBalance: String
            @SerializedName("lb_summary_invoices")
            lateinit var summaryInvoices: String
            @SerializedName("lb_summary_payments")
            lateinit var summaryPayments: String
            @SerializedName("lb_credit_memo")
            lateinit var creditMemo: String
            @SerializedName("lb_summary_balance")
            lateinit var summaryBalance: String
            @SerializedName("lb_current_due")
            lateinit var currentDue: String
            @SerializedName("lb_overdue_1_30days")
            lateinit var overdue30DaysOrLess: String
            @SerializedName("lb_overdue_31_60days")
            lateinit var overdue31To60Days: String
            @SerializedName("lb_overdue_61_90days")
            lateinit var overdue61To90Days: String
            @SerializedName("lb_overdue_91days")
            lateinit var overdue91DaysOrMore: String
            @SerializedName("lb_invoice_details")
            lateinit var invoiceDetails: String
            @SerializedName("lb_due")
            lateinit var due: String
            @SerializedName("lb_invoice_date")
            lateinit var invoiceDate: String
            @SerializedName("lb_invoice_amount")
            lateinit var invoiceAmount: String
            @SerializedName("lb_invoice_paid")
            lateinit var invoicePaid: String
            @SerializedName("lb_invoice_balance")
            lateinit var invoiceBalance: String
            @SerializedName("lb_overdue")
            lateinit var overdue: String
        }

        /**
         * One line item of the statement, with its amount, paid and balance figures.
         */
        class Document : Serializable {
            @SerializedName("id")
            lateinit var serverId: String
            @SerializedName("doc_number")
            lateinit var number: String
            @SerializedName("doc_type")
            lateinit var docType: String
            @SerializedName("revision_id")
            lateinit var revisionId: String
            @SerializedName("doc_date")
            lateinit var date: DateTimeZoneLess
            @SerializedName("amount")
            var amount: Long = 0L
            @SerializedName("paid")
            var paid: Long = 0L
            @SerializedName("balance")
            var balance: Long = 0L
            /**
             * dueDate is the only nullable date in this class, so a missing or null key leaves it
             * null instead of unset.
             */
            @SerializedName("due_date")
            var dueDate: DateTimeZoneLess? = null
            @SerializedName("is_overdue")
            var overdue: Boolean = false
            /**
             * Both disable flags get their Boolean type from the false initializer.
             */
            @SerializedName("paypal_ec_disabled")
            var paypalEcDisabled = false
            @SerializedName("card_payments_disabled")
            var cardPaymentsDisabled = false
            @SerializedName("payments_fees_paid")
            var paymentFeesPaid: Long = 0L
            @SerializedName("electronic_payment_url")
            lateinit var electronicPaymentUrl: String
        }
    }

    /**
     * Addresses returned alongside the statement, kept as raw strings without parsing or checks.
     */
    class Links : Serializable {
        @SerializedName("statement_url")
        lateinit var statementUrl: String
        @SerializedName("portal_url")
        lateinit var portalUrl: String
    }

    @SerializedName("statement")
    lateinit var statement: Statement
    @SerializedName("links")
    lateinit var links: Links
}
