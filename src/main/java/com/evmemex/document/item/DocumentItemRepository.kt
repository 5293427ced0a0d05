/*
 * Edits one line item of one document through the ephemeral document DAO that matches `docType`.
 * It also exposes the reactive reads an item editor needs: the item, settings, applicable taxes,
 * feature flags, and the products, expenses and times it can bill. `createItem` must run before
 * any member that reads `itemId`. Most writes are DAO transaction calls combined with
 * `recalculate()`, so document totals are recomputed in the same chain before it runs
 * asynchronously as a `Completable`, `Single` or `Observable`. `commitItem` orders three steps:
 * caching the time rate, optionally saving a product, and updating the dirty flags.
 */
package com.evmemex.document.item

import com.birbit.android.jobqueue.JobManager
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.plus
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.ApplicableTaxInfo
import com.evmemex.datastore.model.Billable
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.ProductDao
import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.TaxInfo
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.model.TimeDao
import com.evmemex.datastore.model.TimeType
import com.evmemex.datastore.model.WithholdingTaxInfo
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.kEphemeralDaoClass
import com.evmemex.datastore.model.prefillFrom
import com.evmemex.datastore.model.feature.payload.isV1Enabled
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegateFromType
import com.evmemex.job.SaveProductJob
import com.evmemex.job.fancyAddRxJobInBackground
import com.evmemex.js.calculate
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.Optional
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.onCompleteEmitSingle
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.toOptional
import com.evmemex.validation.LimitTotal
import com.evmemex.widget.DiscountInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.Observables

class DocumentItemRepository(
        private val docType: DocumentType,
        private val documentId: String,
        private val productDao: ProductDao = getDI().instance(),
        private val expenseDao: ExpenseDao = getDI().instance(),
        private val timeDao: TimeDao = getDI().instance(),
        private val settingsDao: SettingsDao = getDI().instance(),
        private val preferenceDao: PreferenceDao = getDI().instance(),
        private val featureDao: FeatureDao = getDI().instance(),
        private val jobManager: JobManager = getDI().instance()
) {

    /**
     * Resolved through DI from the ephemeral DAO class tied to `docType`, so every document and
     * item operation here goes to the DAO for that document type.
     */
    private val documentDao: EphemeralGenericDocumentDao<out Document, MutableDocument> by getDI().providerDelegateFromType(docType.kEphemeralDaoClass)
    /**
     * Assigned only by `createItem`. Under Kotlin `lateinit` rules, reading it before that throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var itemId: String
        private set

    /**
     * With a null id, a new item is created under `documentId`. A non-blank description prefills
     * either `name` or `description`. `createdId` is read from the handle right after
     * `asyncSubscribe()` is called, not when the write completes.
     */
    fun createItem(passedItemId: String?, description: String?) {
        itemId = if (passedItemId == null) {
            documentDao.createItem(documentId) {
                if (!description.isNullOrBlank()) {
                    // Blocking settings read made inside the creation block, so the choice of
                    // field reflects the current company settings.
                    val settings = settingsDao.getSettings().sync().result
                    // For example, with `productNameEnabled` true, the text "Consulting" becomes
                    // the item name; with it false, the same text becomes the description.
                    if (settings.content.companySettings.productNameEnabled) {
                        name = description
                    } else {
                        this.description = description
                    }
                }
            }.apply { asyncSubscribe() }.createdId
        } else {
            // An existing id is reused as given and nothing is created.
            passedItemId
        }
    }

    /**
     * Takes its own id, so it does not depend on `createItem` having run.
     */
    fun snapshotItem(passedItemId: String): Observable<Document.Content.Item> =
            documentDao.snapshotItem(passedItemId).async().takeResults()

    fun getSettings(): Observable<Settings> = settingsDao.getSettings().async().takeResults()

    fun getItem(): Observable<Document.Content.Item> = documentDao.getItem(itemId).async().takeResults()

    /**
     * `switchMap` rebuilds the result on each new tax list and drops the previous combination. The
     * result is a triple of: the tax list (plus a withholding entry when enabled), whether time
     * tracking is writable, and whether reverse charge is writable.
     */
    fun getItemTaxInfo(withholdingTax: CompanySettings.WithholdingTax?, withholdingTaxApplies: Boolean): Observable<Triple<List<TaxInfo>, Boolean, Boolean>> =
            documentDao.getApplicableTaxesForItem(itemId).async().takeResults().switchMap { taxes: List<ApplicableTaxInfo> ->
                val timeEntries = featureDao.getByFeatureSet(FeatureSet.TIME_ENTRIES).async().takeResults().take(1)
                val reverseCharge = featureDao.getByFeatureName(Feature.Name.ReverseCharge).async().takeResults().take(1)
                Observables.combineLatest(timeEntries, reverseCharge) { timeFeature, reverseChargeFeature ->
                    Triple(taxes, timeFeature, reverseChargeFeature)
                }
            }.map { (taxes, timeFeature, reverseChargeFeature) ->
                var initialTaxInfo: List<TaxInfo> = taxes
                withholdingTax?.let {
                    // The withholding entry is added only when the company setting exists and is
                    // enabled, and it carries `withholdingTaxApplies`.
                    if (it.enabled) initialTaxInfo = initialTaxInfo + WithholdingTaxInfo(it, withholdingTaxApplies)
                }
                // True if the user has write access to either tracked time or appointments.
                val hasAccessTracker = timeFeature.hasWriteAccess(Feature.Name.TRACKED_TIME) || timeFeature.hasWriteAccess(Feature.Name.APPOINTMENTS)
                Triple(initialTaxInfo, hasAccessTracker, reverseChargeFeature.hasWriteAccess)
            }

    /**
     * First value: whether version 1 of the save-items feature is on. Second value: the payload
     * variant, wrapped as an `Optional`.
     */
    fun getSaveItemFeatureEnabled(): Observable<Pair<Boolean, Optional<String>>> = featureDao
            .getFeatureWithPayload(Feature.Name.SAVE_ITEMS).async()
            .takeResults()
            .map { it.isV1Enabled() to it.payload.variant.toOptional() }

    /**
     * Null document results are dropped, so nothing is emitted while the document is missing.
     */
    fun getDocument(): Observable<Document> = documentDao.get(documentId).async().takeResults().mapNotNull { it }

    fun docItemsExists(): Observable<DocItemsExists> {
        val product = productDao.hasProducts().async().takeResults()
        val expenses = expenseDao.hasExpenses().async().takeResults()
        val time = timeDao.hasTimes().async().takeResults()
        // `combineLatest` waits until all three checks have emitted once, then emits again
        // whenever any of them changes.
        return Observable.combineLatest(product, expenses, time, Function3(::DocItemsExists))
    }

    data class DocItemsExists(val product: Boolean, val expenses: Boolean, val time: Boolean)

    fun updateItem(block: (MutableDocument.MutableContent.MutableItem) -> Unit): Completable =
            documentDao.mutateItem(itemId) { block(this) }.async()

    /**
     * A withholding tax only toggles `withholdingTaxApplies` on the item (a null rate means it
     * does not apply). Any other tax is removed when the rate is null, or added or updated
     * otherwise. The result emits whether the tax was a withholding tax.
     */
    fun updateTaxInfoIsWithholding(tax: TaxInfo, rate: Double?): Single<Boolean> {
        val checkTaxUpdate = if (tax.isWithholding) {
            documentDao.mutateItem(itemId) {
                withholdingTaxApplies = rate != null
            }
        } else {
            if (rate == null) {
                documentDao.removeItemTax(itemId, tax.serverId.orEmpty())
            } else {
                addOrMutateItemTax(tax, rate)
            }
        }
        return checkTaxUpdate
                .combineWith(recalculate())
                .async()
                .onCompleteEmitSingle(tax.isWithholding)
    }

    /**
     * A rate of exactly 0.0 also clears reverse charge on the item's applied tax and on the
     * document's used tax. For example, rate 0.0 combines three calls, while rate 7.0 runs only
     * the tax mutation.
     */
    private fun addOrMutateItemTax(tax: TaxInfo, rate: Double): TransactionDaoCall {
        val checkTaxMutation = documentDao.addOrMutateItemTax(itemId, tax.serverId.orEmpty(), rate)
        return if (rate == 0.0) {
            checkTaxMutation
                    .combineWith(updateItemReverseCharge(tax, false, rate))
                    .combineWith(updateReverseChargeForUsedTax(tax, false))
        } else checkTaxMutation
    }

    fun updateTaxInfoIsReverseCharged(tax: TaxInfo, reverseCharged: Boolean): Single<Boolean> {
        // Reverse charge is kept only with a nonzero rate. For example, rate 0.0 with
        // `reverseCharged` true stores and emits false.
        val newReverseCharged = if (tax.rate == null || tax.rate == 0.0) {
            false
        } else {
            reverseCharged
        }

        // Passing `tax.rate` also copies a non-null rate onto the applied tax, alongside the flag.
        return updateItemReverseCharge(tax, newReverseCharged, tax.rate)
                .combineWith(updateReverseChargeForUsedTax(tax, newReverseCharged))
                .combineWith(recalculate())
                .async()
                .onCompleteEmitSingle(newReverseCharged)
    }

    private fun updateItemReverseCharge(tax: TaxInfo, reverseCharged: Boolean, rate: Double?) = documentDao.mutateItem(itemId) {
        // The applied tax is matched by local id or by server id. When nothing matches, the item
        // is left unchanged.
        val appliedTax = appliedTaxes.firstOrNull { it._id == tax.id || it.taxId == tax.serverId }
        if (appliedTax != null) {
            if (rate != null) {
                appliedTax.rate = rate
            }
            appliedTax.reverseCharge = reverseCharged
        }
    }

    /**
     * Mirrors the item's reverse-charge flag onto the matching entry in the document's
     * `usedTaxes`. A missing entry is silently skipped.
     */
    private fun updateReverseChargeForUsedTax(tax: TaxInfo, reverseCharged: Boolean) = documentDao.mutate(documentId) {
        content.usedTaxes.find {
            it.serverId == tax.serverId || it._id == tax.id
        }?.reverseCharge = reverseCharged
    }

    /**
     * Builds the totals calculation for the whole document; every write here that affects amounts
     * is combined with it.
     */
    private fun recalculate() = calculate(documentDao, documentId)

    /**
     * Stores the discount type, percent and amount on the item, then recalculates the totals.
     */
    fun updateDiscountAndRecalculate(discountInfo: DiscountInfo): Completable =
            documentDao.addItemDiscount(itemId, discountInfo.type, discountInfo.percent, discountInfo.amount)
                    .combineWith(recalculate())
                    .async()

    /**
     * Steps run in order: time and appointment items store their unit price as the cached bill-to
     * preference, then the item is optionally saved as a product, and only then is the item marked
     * clean, the document dirty and its totals recalculated. take(1) makes this commit once.
     */
    fun commitItem(saveToProduct: Boolean): Observable<Document.Content.Item> {
        return getItem().take(1).switchMap { item ->
            val reference = item.reference
            // Only items referencing an appointment or tracked time update the cached bill-to
            // rate; all other items pass through unchanged.
            if (reference?.type == Reference.Type.APPOINTMENT || reference?.type == Reference.Type.TRACKED_TIME) {
                updateItemToPreferences(item)
            } else Observable.just(item)
        }.switchMap { item ->
            saveItem(saveToProduct, item).map { item }
        }.switchMapSingle { item ->
            documentDao.markItemNotDirty(itemId)
                    .plus(documentDao.markAsDirty(documentId))
                    .plus(recalculate())
                    .async()
                    .onCompleteEmitSingle(item)
        }
    }

    /**
     * Emits `Unit` once its work is done, so `commitItem` can map the result back to the item.
     */
    private fun saveItem(saveToProduct: Boolean, item: Document.Content.Item): Observable<Unit> =
            if (saveToProduct) {
                // An item with neither a name nor a description is never turned into a product,
                // even when `saveToProduct` is set.
                if (item.name.isNullOrEmpty() && item.description.isNullOrEmpty()) {
                    Observable.just(Unit)
                } else {
                    val handle = productDao.createFrom(item)
                    handle.async().onCompleteEmitUnit().switchMap {
                        // The background save job is queued with the new product id before the
                        // item is linked to that product.
                        jobManager.fancyAddRxJobInBackground(SaveProductJob(handle.createdId), true)

                        documentDao.mutateItem(itemId) {
                            // Blocking read of the new product's reference, made inside the item
                            // mutation so the link is written in the same call.
                            reference = productDao.getReferenceFor(handle.createdId).sync().result
                        }.async().onCompleteEmitUnit()
                    }
                }
            } else {
                Observable.just(Unit)
            }

    private fun updateItemToPreferences(item: Document.Content.Item): Observable<Document.Content.Item> {
        // `take(1)` uses only the first cached value, so the following `put` cannot feed back into
        // this chain. The cached entry keeps all its fields except `perHourRate`, which takes the
        // item's unit price.
        return preferenceDao.getFirst(I2GPreference.TIME_BILL_TO_CACHE).async().takeResults().take(1).switchMap { bill ->
            preferenceDao.put(I2GPreference.TIME_BILL_TO_CACHE, bill.copy(perHourRate = item.unitPrice))
                    .async().onCompleteEmit(item)
        }
    }

    /**
     * Removes the current item from the document and recalculates the totals in one combined call.
     */
    fun removeItemAndRecalculate(): Completable {
        return documentDao.removeItem(documentId, itemId)
                .plus(recalculate())
                .async()
    }

    /**
     * Overwrites the current item with the given content, then recalculates the totals.
     */
    fun replaceItemAndRecalculate(item: Document.Content.Item): Completable {
        return documentDao.replaceItem(itemId, item)
                .plus(recalculate())
                .async()
    }

    /**
     * `byProductCode` is passed straight through to the product query.
     */
    fun getProductsByCode(byProductCode: Boolean): Observable<List<Product>> {
        return productDao.all(byProductCode = byProductCode).async().takeResults()
    }

    fun getAllExpenses(): Observable<List<Expense>> {
        // Unlike the other reads here, this one runs on `I2GSchedulers.looperComputation`.
        return expenseDao.all().async(I2GSchedulers.looperComputation).takeResults()
    }

    /**
     * Links the item to the billable and prefills it (when the billable is found), then reads the
     * item and document once each. For an `Expense` document whose item has fewer attachments than
     * the limit (a null `pContent` counts as 0), it returns the document file's id if there is
     * one; otherwise it returns an empty set.
     */
    fun fillFromBillableAndGetAttachmentIds(billableId: String, billableType: Billable.Type): Observable<Set<String>> =
            documentDao.mutateItem(itemId) {
                val (billable, reference) = getBillableSync(billableId, billableType)
                this.reference = reference
                if (billable != null) prefillFrom(billable, docType)
            }.async().onCompleteEmitUnit().switchMap {
                val itemObservable = documentDao.getItem(itemId).async().takeResults().take(1)
                val docObservable = documentDao.get(documentId).async().takeResults().mapNotNull { it }.take(1)

                Observables.combineLatest(itemObservable, docObservable)
            }.map { (item, document) ->
                if (document is Expense && (item.pContent?.attachments?.size ?: 0) < LimitTotal.DOCUMENT_ATTACHMENT_COUNT.intValue) {
                    listOfNotNull(document.file?._id).toSet()
                } else emptySet()
            }

    /**
     * Performs blocking reads of the billable and its reference from the DAO that matches its
     * type. The `when` covers all three billable types.
     */
    private fun getBillableSync(billableId: String, billableType: Billable.Type): Pair<Billable?, Reference?> {
        return when (billableType) {
            Billable.Type.PRODUCT -> productDao.get(billableId).sync().result to
                    productDao.getReferenceFor(billableId).sync().result

            Billable.Type.EXPENSE -> expenseDao.get(billableId).sync().result to
                    expenseDao.getReferenceFor(billableId).sync().result

            Billable.Type.TIME -> timeDao.get(billableId).sync().result to
                    timeDao.getReferenceFor(billableId).sync().result
        }
    }

    /**
     * Used by `trackedTimes` as the set of time keys to exclude.
     */
    fun getAllNonBillableTimeIds(): Observable<Set<String>> {
        return documentDao.getUnbillableTimeIds(documentId).async().takeResults()
    }

    /**
     * Queries only unbilled times of a single `TimeType` for this document, leaving out the given
     * keys, with default sorting.
     */
    fun getNonBillableTimes(document: Document, excluded: Set<String>, timeType: TimeType): Observable<List<Time>> =
            timeDao.allForBillableUI(
                    docId = document._id,
                    docServerId = document.serverId.orEmpty(),
                    sorting = Time.Sorting(),
                    withKeys = emptyList(),
                    excludedKeys = excluded,
                    onlyBilled = false,
                    filter = "",
                    specificType = timeType
            ).async().takeResults()

    /**
     * Tracked times and appointments not yet billed and not already on this document.
     */
    fun trackedTimes(document: Document): Observable<List<Time>> = getAllNonBillableTimeIds().switchMap { excluded ->
        Observables.combineLatest(
            getNonBillableTimes(document, excluded, TimeType.TRACKED_TIME),
            getNonBillableTimes(document, excluded, TimeType.APPOINTMENT)
        ) { times, appointments -> times + appointments }
    }

    /**
     * Emits again whenever the reverse-charge feature changes, mapped to whether it has write
     * access.
     */
    fun isReverseChargeEnabled(): Observable<Boolean> = featureDao.getByFeatureName(Feature.Name.ReverseCharge).async().takeResults().map { it.hasWriteAccess }

    private companion object
}
