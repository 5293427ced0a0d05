package com.evmemex.js

import com.evmemex.Locales
import com.evmemex.Session
import com.evmemex.auth.userName
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.classInfo
import com.evmemex.datastore.model.CreditMemoDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.EstimateDao
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.PurchaseOrderDao
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.Tax
import com.evmemex.datastore.takeResults
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.filterFirst
import com.evmemex.rx.toPair
import com.evmemex.toLanguageTagCompat

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Currency
import java.util.Locale

/**
 * Blocks the calling thread until the calculation finishes. Only calculation and states are copied
 * back into this document; its other fields are left as they are.
 */
fun Document.calculateSync() {
    JS.Yakka.calculateAndUpdateStates(this)
            .blockingGet()
            .let { updated ->
                // Copy from calculated result to the document.
                updated.calculation.apply {
                    // Clones from the calculated result into this document's own calculation, so
                    // existing references to it see the new values.
                    this.classInfo.clone(this, this@calculateSync.calculation, false)
                }
                updated.states.apply {
                    this.classInfo.clone(this, this@calculateSync.states, false)
                }
            }
}

/**
 * Blocks the calling thread. Only states are copied back into the estimate.
 */
fun Estimate.markAsApprovedSync() {
    JS.Yakka.markEstimateAsApproved(this)
            .blockingGet()
            .let { updated ->
                // Copy the updated states to the estimate.
                updated.states.apply {
                    this.classInfo.clone(this, this@markAsApprovedSync.states, false)
                }
            }
}

fun Estimate.markAsDeclinedSync() {
    JS.Yakka.markEstimateAsDeclined(this)
            .blockingGet()
            .let { updated ->
                // Copy the updated states to the estimate.
                updated.states.apply {
                    this.classInfo.clone(this, this@markAsDeclinedSync.states, false)
                }
            }
}

/**
 * The tax is looked up by local _id, but its serverId is what gets passed on. The result is an
 * empty list if no tax matches, the tax has no serverId, or the call returns null.
 */
fun List<Tax>.getValidAccumulationsFor(taxId: String): Single<List<String>> {
    val tax = find { it._id == taxId }
    tax?.serverId?.let { serverId ->
        return JS.Yakka.getValidAccumulation(this, serverId)
                ?: Single.just(listOf())
    }
    return Single.just(listOf())
}

fun SettingsDao.getValidAccumulationsFor(taxId: String): QueryDaoCall<List<Tax>> =
    getValidAccumulationsFor { taxesList ->
        taxesList.getValidAccumulationsFor(taxId).blockingGet()
    }

/**
 * Does nothing if the item is not attached to content with a document.
 */
fun Document.Content.Item.calculateDocumentSync() {
    pContent?.pDocument?.calculateSync()
}

/**
 * Only these four dao types are supported. Any other GenericDocumentDao throws
 * IllegalStateException.
 */
fun GenericDocumentDao<*, *>.calculate(invoiceId: String): TransactionDaoCall =
        when (this) {
            is InvoiceDao -> mutate(invoiceId) {
                calculateSync()
            }
            is EstimateDao -> mutate(invoiceId) {
                calculateSync()
            }
            is PurchaseOrderDao -> mutate(invoiceId) {
                calculateSync()
            }
            is CreditMemoDao -> mutate(invoiceId) {
                calculateSync()
            }
            else -> throw IllegalStateException("Need to map calculate method each specific DocumentDao!")
        }

fun Tax.inclusiveToggleAllowed(taxes: List<Tax>): Single<Boolean> =
        // Wrapper around the tax accumulation check for this tax.
        JS.Yakka.checkTaxAccumulations(taxes, this)

/**
 * Uses only the first emission of the document and of the settings. A missing document becomes a
 * RuntimeException error in the stream. Results arrive on the main thread.
 */
fun GenericDocumentDao<*, *>.checkTaxConflicts(toCopyId: String, settingsDao: SettingsDao): Observable<Boolean> =
    Observable.zip(
        get(toCopyId).async(I2GSchedulers.looperComputation).takeResults().filterFirst(),
        settingsDao.getSettings().async(I2GSchedulers.looperComputation).takeResults().filterFirst(),
        toPair()
    ).switchMap { (document, settings) ->
        document
            ?.let {
                JS.Yakka.checkTaxConflicts(settings.content.companySettings.taxes, it).toObservable()
            }
            ?: throw RuntimeException("Document not found: $toCopyId")
    }.observeOn(AndroidSchedulers.mainThread())

fun Settings.getSampleInvoice(): Single<Invoice> = JS.Yakka.getSampleInvoice(this)

fun Settings.getOnboardingInvoice(): Single<Invoice> =
    JS.Yakka.getOnboardingInvoice(
            Locales.app.toLanguageTagCompat(),
            content.companyInfo.companyName,
            Session.currentAccount.userName,
            content.companyInfo.industry
    )

/**
 * associate keeps insertion order, so the map iterates in display-name order. If a country code
 * repeats, the last entry wins.
 */
fun JS.Rendering.getMappedSupportedCountries(): Single<Map<String, String>> =
        getSupportedCountries().map {
            it
                    .sortedBy { it.displayCountry }
                    .associate { it.country to it.displayCountry }
        }

// Replaces the raw display name of the Bihari locale with a readable one
private fun Locale.getLanguageDisplayName() = when {
    displayName == "bh (India)" -> "Bihari (India)"
    else -> displayName
}

fun JS.Rendering.getMappedSupportedLocales(): Single<Map<Locale, String>> =
        // Keyed by locale and sorted by language display name
        getSupportedLocales().map {
            // Sorting uses the adjusted Bihari name, so that entry is placed by its readable name.
            it
                    .sortedBy { it.getLanguageDisplayName() }
                    .associate { it to it.getLanguageDisplayName() }
        }

fun JS.Rendering.getMappedSupportedCurrencies(): Single<Map<Currency, String>> =
        getSupportedCurrencies().map {
            // toMap keeps the sorted order. If a currency repeats, the last entry wins.
            it
                    .map { (currency, _) -> currency to currency.displayName }
                    .sortedBy { (_, displayName) -> displayName }
                    .toMap()
        }

fun Document.Content.Deposit.calculate(totalPayable: Long): Single<Document.Calculation.Payments.Deposit> =
        JS.Yakka.calculateDepositAmountAndPercentage(this, totalPayable)
