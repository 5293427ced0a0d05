package com.evmemex.datastore

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentHistory
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.EvaluateTaskListResult
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.Payable
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.Tax
import io.reactivex.Single

/**
 * Yabacus is the calculator module.
 */
interface Yabacus {

    /**
     * Get the sample invoice
     *
     * @param settings user settings
     * @return sample invoice to import to the account
     */
    fun getSampleInvoice(settings: Settings): Single<Invoice>

    /**
     * Get the onboarding invoice to import to the account
     *
     * @param locale locale of the invoice
     * @param businessName current business name
     * @param email email address
     * @param industry industry used for onboarding
     * @return sample invoice to import to the account
     */
    fun getOnboardingInvoice(
        locale: String,
        businessName: String?,
        email: String?,
        industry: String?
    ): Single<Invoice>

    /**
     * Adds two Long amounts with the calculator's rounding applied, and emits the result as a
     * Single.
     */
    fun addWithRounding(a: Long, b: Long): Single<Long>

    /**
     * Updates the rates of the tax with the given id on the document and
     * recalculates the affected tax amounts.
     *
     * @param document the document to update
     * @param taxId the id of the Tax that is updated
     * @param rates the rates to update the taxes
     * @return Single of the updated document
     */
    fun <E : Document> updateTaxRates(document: E, taxId: String, rates: DoubleArray): Single<E>


    /**
     *
     * Check to see if a Tax can be selected by another Tax,
     * so it can copy its amount if that one changed.
     *
     * @param taxes All Taxes of the account
     * @param probingTax Tax to be checked for cyclic accumulation
     */
    fun checkTaxAccumulations(taxes: List<Tax>, probingTax: Tax?): Single<Boolean>

    /**
     * Checks whether the taxes of a document cause tax copying conflicts.
     *
     * @param accountTaxes the [Tax]es available for the current accounts
     * @param toCopy the [Document] whose taxes to use
     */
    fun checkTaxConflicts(accountTaxes: List<Tax>, toCopy: Document): Single<Boolean>

    /**
     * Calculate amount and percentage of deposit
     *
     * @param deposit Deposit type, percentage or currency value,
     * @param totalPayable total payable amount
     * @return Deposit calculation result
     */
    fun calculateDepositAmountAndPercentage(
        deposit: Document.Content.Deposit,
        totalPayable: Long
    ): Single<Document.Calculation.Payments.Deposit>

    /**
     * Applies percent to value and rounds the result back to a Long, emitted as a Single.
     */
    fun percentageWithRounding(value: Long, percent: Double): Single<Long>

    /**
     * Calculate payments, taxes and return document with calculation
     *
     * @param document document entity
     * @return document wrapped with calculation subentity
     * @see Document.calculation
     */
    fun calculateAndUpdateStates(document: Document): Single<Document>


    /**
     * Generates [DocumentHistory] entries from the given list of [Document]s.
     *
     * @param documents estimates and invoices required for history generation
     * @return map of generated histories
     */
    fun generateDocumentHistory(documents: List<Document>): Single<Map<String, DocumentHistory>>

    /**
     * Adds the given transaction to the given invoice.
     *
     * @param document invoice that will be processed and outputted
     * @param transaction transaction to add to the given invoice
     * @return invoice with the given transaction
     */
    fun addManualTransaction(document: Invoice, transaction: Payable.Payments.Transaction): Single<Invoice>

    /**
     * Marks all the invoices in the list to be paid
     */
    fun markInvoiceSnippetsAsPaid(invoices: List<Invoice>): Single<List<Invoice>>

    /**
     * Marks the estimate as approved
     */
    fun markEstimateAsApproved(estimate: Estimate): Single<Estimate>

    /**
     * Marks the estimate as declined
     */
    fun markEstimateAsDeclined(estimate: Estimate): Single<Estimate>

    /**
     * Evaluates settings, and returns a task list result data
     *
     * @param previousSettings Previous settings status,
     * @param currentSettings Current settings status,
     */
    fun evaluateSettingsForTaskList(
        previousSettings: Settings,
        currentSettings: Settings
    ): Single<EvaluateTaskListResult>

    /**
     * Looks through the provided [taxes] and returns a list of ids of the taxes that can be accumulated
     * for the given [sourceTaxServerId].
     * @param taxes the [Tax]es available for an account
     * @param sourceTaxServerId the [Tax.serverId] of the one to find copy sources for
     * @return a list of serverIds of [Tax]es
     */
    fun getValidAccumulation(taxes: List<Tax>, sourceTaxServerId: String): Single<List<String>>
}
