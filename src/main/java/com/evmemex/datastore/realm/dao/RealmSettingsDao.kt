/*
 * Gives Realm-backed access to the one Settings record, refusing generic creation, put, get-by-key
 * and keyed mutate so that callers must use getSettings() and the block-based mutate from the
 * single-instance delegate. Taxes, tax rates, contact details, custom labels and legal
 * registrations live in their own DAOs but hang off the settings content. Writes made straight
 * through those DAOs are mostly followed by markDirty() to flag the settings as changed. Many
 * reads open a transaction, load the settings with sync().result, pick children from
 * companySettings or companyInfo, and pass their ids to the child DAO. The dirty flag gates
 * replaceIfNotDirty, and a snapshot kept in preferences feeds the task-list evaluation.
 */
package com.evmemex.datastore.realm.dao

import android.graphics.Rect
import com.evmemex.datastore.CreationDaoCall
import com.evmemex.datastore.DaoSort
import com.evmemex.datastore.GenericDirtyDao
import com.evmemex.datastore.GenericSingleInstanceDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.Yabacus
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.plus
import com.evmemex.datastore.model.AccountOnBoardingInfo
import com.evmemex.datastore.model.AddressData
import com.evmemex.datastore.model.ContactDetails
import com.evmemex.datastore.model.DEFAULT_SETTINGS
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Emailable
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.KeyValue
import com.evmemex.datastore.model.KeyValueDao
import com.evmemex.datastore.model.LegalInfo
import com.evmemex.datastore.model.MutableAccountOnBoardingInfo
import com.evmemex.datastore.model.MutableCompanyInfo
import com.evmemex.datastore.model.MutableCompanySettings
import com.evmemex.datastore.model.MutableDocumentPresetSettings
import com.evmemex.datastore.model.MutableKeyValue
import com.evmemex.datastore.model.MutableLegalInfo
import com.evmemex.datastore.model.MutableSettings
import com.evmemex.datastore.model.MutableTax
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.PurchaseOrder
import com.evmemex.datastore.model.SNAPSHOT_SETTINGS
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.TaskItemDao
import com.evmemex.datastore.model.Tax
import com.evmemex.datastore.model.TaxDao
import com.evmemex.datastore.model.TaxRateDao
import com.evmemex.datastore.model.secondary.PaymentType
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmSettings
import io.reactivex.Scheduler
import timber.log.Timber
import java.util.Date

/**
 * Three delegates share the same realmDaoUtils for the Realm helpers, dirty tracking and
 * single-instance access, so realmHelper, createQuery, mutate and markNotDirty used below come
 * from them. fileDao is internal, not private, so other code in the module can reach it through
 * this object.
 */
class RealmSettingsDao(
        private val realmDaoUtils: RealmDaoUtils<Settings, MutableSettings, RealmSettings>,
        private val taxDao: TaxDao,
        private val taxRateDao: TaxRateDao,
        private val keyValueDao: KeyValueDao,
        private val preferenceDao: PreferenceDao,
        private val taskItemDao: TaskItemDao,
        internal val fileDao: FileDao,
        private val yabacus: Yabacus
) : SettingsDao, RealmDaoUtils<Settings, MutableSettings, RealmSettings> by realmDaoUtils,
        GenericDirtyDao<String, Settings> by BaseRealmDirtyDao(realmDaoUtils),
        GenericSingleInstanceDao<Settings, MutableSettings> by BaseRealmSingleInstanceDao(realmDaoUtils) {

    // Marks the settings dirty after one of their sub entities was changed
    private fun markDirty() = mutate {
        // Runs as the body of a settings mutation and is appended after writes made directly
        // through keyValueDao, taxDao or taxRateDao, which change child rows without passing
        // through the settings mutate.
        MarkDirty(this)
    }

    override fun create(block: ((MutableSettings) -> Unit)?): CreationDaoCall<String> {
        // Settings are kept as one record, so generic creation is refused.
        throw RuntimeException("You can't create extra Settings objects")
    }

    /**
     * Counts every settings row inside a transaction and returns true only for exactly one, so
     * both zero rows and duplicates give false.
     */
    override fun hasSettings() = RealmDaoCall.forTransactionWithResult<Boolean>(realmHelper) { createQuery().count() == 1L }

    override fun mutate(key: String, block: MutableSettings.() -> Unit): TransactionDaoCall {
        throw RuntimeException("Use SettingsDao.mutate(block: MutableSettings.() -> Unit) instead.")
    }

    /**
     * The current settings are read synchronously in the same transaction. A null argument or a
     * dirty local copy leaves the stored settings as they are and only logs a warning, so incoming
     * settings do not overwrite local edits still flagged dirty.
     */
    override fun replaceIfNotDirty(settings: Settings?) = RealmDaoCall.forTransaction(realmHelper) {
        if (settings != null && !getSettings().sync().result.isDirty())
            replace(settings).sync()
        else
            Timber.w("Not updating settings because they are dirty.")
    }

    /**
     * The predicate sees the current settings, and the dirty flag is cleared only when it returns
     * true. A false result, such as when the settings changed after the caller last looked, keeps
     * the flag set.
     */
    override fun markNotDirtyIf(unchanged: (Settings) -> Boolean) = RealmDaoCall.forTransaction(realmHelper) {
        getSettings().sync().result.takeIf(unchanged)?.let { markNotDirty(it).sync() }
    }

    override fun getSettings(defaultIfNotFound: Boolean): QueryDaoCall<Settings> {
        // The exception is built only when no default is allowed. The default provider then
        // returns DEFAULT_SETTINGS or throws it, so getSettings(false) fails with
        // IllegalStateException when nothing is stored yet.
        val exception = if (!defaultIfNotFound) IllegalStateException("No settings data cached yet") else null
        // Takes the first RealmSettings row, and the query lambda adds no filter.
        return RealmDaoCall.forQueryFirst<Settings, RealmSettings>(realmHelper, this) { this }
                .withDefaultIfNotFound(defaultProvider = {
                    if (defaultIfNotFound) DEFAULT_SETTINGS else throw exception!!
                })
    }

    override fun get(key: String): QueryDaoCall<Settings?> = throw RuntimeException("Use SettingsDao.getSettings() instead.")

    /**
     * Both put overloads throw, because extra settings records are never added.
     */
    override fun put(e: Settings): TransactionDaoCall {
        throw RuntimeException("You can't add extra Settings objects")
    }

    override fun put(elements: Collection<Settings>): TransactionDaoCall {
        throw RuntimeException("You can't add extra Settings objects")
    }

    override fun getTax(taxId: String) = taxDao.get(taxId) as QueryDaoCall<Tax>

    /**
     * Only the taxes listed in the current settings' companySettings are searched, not the whole
     * tax table, and firstOrNull yields null for a server id that none of them carries.
     */
    override fun getTaxByServerKey(serverTaxId: String) = RealmDaoCall.forTransactionWithResult(realmHelper) {
        getSettings().sync().result.content.companySettings.taxes.firstOrNull { it.serverId == serverTaxId }
    } as QueryDaoCall<Tax>

    override fun getTaxesByServerKeys(serverTaxIds: List<String>, sortBy: List<Pair<Any, DaoSort>>?) =
            RealmDaoCall.forTransactionWithQueryResult(realmHelper) {
                // Turns server ids into local _id values through the settings' tax list, then
                // loads those rows through taxDao.all. Server ids missing from that list are
                // dropped.
                val taxes = getSettings().sync().result.content.companySettings.taxes
                        .filter { serverTaxIds.contains(it.serverId) }

                taxDao.all(taxes.map { it._id })
            }

    override fun getDefaultTax() =
            RealmDaoCall.forTransactionWithQueryResult(realmHelper) {
                // Uses the first auto-applied tax in settings order. If no tax has autoApply set,
                // first() throws NoSuchElementException.
                val tax = getSettings().sync().result.content.companySettings.taxes
                        .first { it.autoApply }

                taxDao.get(tax._id) as QueryDaoCall<Tax>
            }

    override fun getFirstTax() = RealmDaoCall.forTransactionWithQueryResult(realmHelper) {
        // Takes the first tax in settings order, and an empty tax list makes first() throw
        // NoSuchElementException.
        val tax = getSettings().sync().result.content.companySettings.taxes
                .first()

        taxDao.get(tax._id) as QueryDaoCall<Tax>
    }

    /**
     * Builds the tax in memory, starts the creating mutation on the given scheduler without
     * waiting, and returns the new _id at once, so the id exists before the tax is stored. A null
     * block gives a tax with default fields.
     */
    override fun createTaxAsync(scheduler: Scheduler, block: (MutableTax.() -> Unit)?): String =
            (Tax.newInstance(block ?: {}) as MutableTax)
                    .also { tax ->
                        taxCreateMutation(tax)
                                .asyncSubscribe(scheduler)
                    }
                    ._id

    /**
     * Chains the creating mutation with a lookup of the new id. If that lookup finds nothing, the
     * in-memory tax built here is returned instead.
     */
    override fun createTax(block: MutableTax.() -> Unit): QueryDaoCall<Tax> =
            (Tax.newInstance(block) as MutableTax)
                    .let { tax ->
                        taxCreateMutation(tax)
                                .then((taxDao.get(tax._id) as QueryDaoCall<Tax>)
                                        .withDefaultIfNotFound { tax })
                    }

    /**
     * The new tax is added as a mutation of the single settings record through
     * TaxCreateMutationLambda, not through taxDao.
     */
    private fun taxCreateMutation(tax: MutableTax) = mutate(TaxCreateMutationLambda(tax))

    override fun mutateTax(taxId: String, block: MutableTax.() -> Unit): TransactionDaoCall {
        return taxDao.mutate(taxId, block)
    }

    override fun deleteTax(taxId: String) =
        RealmDaoCall.forTransaction(realmHelper) {
            // The server id is read before deleting, because the row is gone afterwards and the id
            // is needed to strip this tax from other taxes' accumulativeOf lists. A tax without a
            // server id skips that cleanup.
            val serverId = taxDao.get(taxId).sync().result?.serverId

            taxDao.deleteKey(taxId).sync()

            // For example, deleting a tax whose serverId is S turns another tax's accumulativeOf
            // of [S, T] into [T], and a tax listing only [T] is not touched.
            serverId?.let { taxServerId ->
                taxDao.all().sync().result
                        .filter { tax ->
                            tax.accumulativeOf.contains(taxServerId)
                        }
                        .forEach { tax ->
                            taxDao.setAccumulativeOf(tax._id, tax.accumulativeOf.filter { it != taxServerId }).sync()
                        }
            }
        } + markDirty()

    /**
     * Clears all taxes and sets the dirty flag in one mutation, unlike the other tax writes, which
     * append markDirty() as a separate call.
     */
    override fun deleteAllTaxes() = mutate {
        DeleteAllTaxes(this)
        MarkDirty(this)
    }

    override fun saveSnapshotSettingsIfNotExist() = RealmDaoCall.forTransaction(realmHelper) {
        // A snapshot is taken only while the stored preference still equals DEFAULT_SETTINGS,
        // which this code treats as having no snapshot. Later calls keep the first snapshot.
        if (preferenceDao.getFirst(SNAPSHOT_SETTINGS).sync().result == DEFAULT_SETTINGS) {
            val settings = getSettings().sync().result
            preferenceDao.put(SNAPSHOT_SETTINGS, settings).sync()
        }
    }

    /**
     * CreateTaxRate is passed as the mutation block for the given tax, so the new rate is made
     * through taxDao on that tax.
     */
    override fun createTaxRate(taxId: String) = taxDao.mutate(taxId, CreateTaxRate)

    override fun getDefaultTaxRate(taxId: String) = taxDao.getDefaultRate(taxId) as QueryDaoCall<Tax.Rate>

    override fun mutateTaxRate(taxRateId: String, block: MutableTax.MutableRate.() -> Unit) =
            taxRateDao.mutate(taxRateId, block)

    override fun deleteTaxRate(taxRateId: String) =
                    RealmDaoCall.forTransaction(realmHelper) {
                        // The owning tax id is read through pTax before deleting, since the rate
                        // row and its link are gone afterwards.
                        val taxId = taxRateDao.get(taxRateId).sync().result?.pTax?._id
                        taxRateDao.deleteKey(taxRateId).sync()
                        taxId?.let { taxDao.get(it).sync().result }?.run {
                            // Only pick a new default rate when none is left
                            if (rates.find { it.defaultRate } == null) {
                                // Promotes the first rate that is left, and a tax with no rates
                                // left gets no default. For example, deleting the default rate A
                                // from [A, B, C] leaves [B, C] and makes B the default.
                                rates.firstOrNull()?.let { newDefaultRate ->
                                    taxRateDao.mutate(newDefaultRate._id) { defaultRate = true }.sync()
                                }
                            }
                        }
                    } + markDirty()

    override fun getValidAccumulationsFor(taxesFilterAlgorithm: (List<Tax>) -> List<String?>) =
            RealmDaoCall.forTransactionWithQueryResult(realmHelper) {
                val taxes = getSettings().sync().result.content.companySettings.taxes
                // The caller's filter receives the full tax list from settings and returns server
                // ids. Taxes whose serverId appears in that result are then loaded by their local
                // ids.
                val filteredServerIdsList = taxesFilterAlgorithm(taxes)

                filteredServerIdsList.let { serverIds ->
                    taxDao.all(taxes
                            .filter { it.serverId in serverIds }
                            .map { it._id })
                }
            }

    override fun setTaxAccumulativeOf(taxId: String, accumulativeOfServerIds: List<String>) =
            taxDao.setAccumulativeOf(taxId, accumulativeOfServerIds)

    /**
     * The key-value is built in memory and added through the settings mutate with
     * CreateContactDetail, not through keyValueDao.
     */
    override fun createContactDetail(block: MutableKeyValue.() -> Unit): TransactionDaoCall =
        KeyValue.newInstance(block).let { detail ->
            mutate(CreateContactDetail(detail))
        }

    /**
     * Edits the row directly in keyValueDao, so markDirty() is appended to flag the settings.
     */
    override fun mutateContactDetail(detailId: String, block: MutableKeyValue.() -> Unit) =
        keyValueDao.mutate(detailId, block) + markDirty()

    override fun mutateContactDetail(
            type: ContactDetails,
            newValue: String
    ) = RealmDaoCall.forTransaction(realmHelper) {
        // Looks for the contact detail whose key matches the type's key. An existing detail gets
        // the new value, and otherwise a new detail with that key is created. Either path runs
        // synchronously inside this transaction.
        getSettings().sync().result
                .content
                .companyInfo
                .contactDetails
                .find { it.key == type.key }
                .let { keyValue ->

                    keyValue?.let { mutateContactDetail(it._id) { value = newValue }.sync() } ?:
                        createContactDetail {
                            key = type.key
                            value = newValue
                        }.sync()
                }
    }

    override fun deleteContactDetail(detailId: String) =
        keyValueDao.deleteKey(detailId) + markDirty()

    override fun createCustomLabel(label: Pair<String, String>): TransactionDaoCall =
        KeyValue.newInstance {
            // The pair is read as key then value: first becomes the key and second the value.
            key = label.first
            value = label.second
        }.let { details ->
            mutate(CreateCustomLabel(details))
        }

    override fun mutateCustomLabel(labelId: String, label: Pair<String, String>): TransactionDaoCall {
        // Only the value is rewritten. label.first is not used, so an existing label keeps its
        // key.
        return keyValueDao.mutate(labelId) {
            value = label.second
        }
    }

    override fun deleteCustomLabel(labelId: String): TransactionDaoCall = keyValueDao.deleteKey(labelId) + markDirty()

    override fun createLegalRegistration(block: MutableKeyValue.() -> Unit): TransactionDaoCall =
        KeyValue.newInstance(block).let { registration ->
            mutate(CreateLegalRegistration(registration))
        }

    override fun mutateLegalRegistration(id: String, block: MutableKeyValue.() -> Unit) = keyValueDao.mutate(id, block)

    override fun deleteLegalRegistration(id: String) = keyValueDao.deleteKey(id) + markDirty()

    /**
     * fileId and file are alternatives: the public overloads below pass one of them and null for
     * the other.
     */
    private fun setLogo(fileId: String?, file: File?, rect: Rect?) = mutate(SetLogoLambda(fileId, file, rect, this))

    private fun setAdditionalImage(fileId: String?, file: File?, rect: Rect?) = mutate(SetAdditionalImageLambda(fileId, file, rect, this))

    override fun setRenderingImage(
            target: DocumentPresetSettings.Rendering.Image.Target,
            fileId: String?,
            rect: Rect?
    ): TransactionDaoCall = when (target) {
        // Routes by target to the logo or additional-image mutation, passing a stored file id and
        // no File object.
        DocumentPresetSettings.Rendering.Image.Target.LOGO -> setLogo(fileId, null, rect)
        DocumentPresetSettings.Rendering.Image.Target.ADDITIONAL_IMAGE -> setAdditionalImage(fileId, null, rect)
    }

    override fun setRenderingImage(
            target: DocumentPresetSettings.Rendering.Image.Target,
            file: File?,
            rect: Rect?
    ): TransactionDaoCall = when (target) {
        // This overload passes a File object and a null file id.
        DocumentPresetSettings.Rendering.Image.Target.LOGO -> setLogo(null, file, rect)
        DocumentPresetSettings.Rendering.Image.Target.ADDITIONAL_IMAGE -> setAdditionalImage(null, file, rect)
    }

    /**
     * Clears the image for the chosen target in one settings mutation.
     */
    override fun removeRenderingImage(target: DocumentPresetSettings.Rendering.Image.Target) = mutate(RemoveRenderingImageLambda(target))

    override fun mutateDefaultEmails(
            target: Emailable?,
            block: MutableCompanySettings.MutableEmailTemplate.() -> Unit
    ) = mutate(MutateDefaultEmailsLambda(target, block))

    override fun mutateDefaultDocumentDeposit(target: DocumentType, depositDefaults: MutableCompanySettings.MutableDepositDefaults) =
        mutate(MutateDefaultDocumentDeposit(target, depositDefaults))

    override fun evaluateSettingsForTaskList(): TransactionDaoCall {
        return RealmDaoCall.forTransaction(realmHelper) {
            val snapshotSettings = preferenceDao.getFirst(SNAPSHOT_SETTINGS).sync().result
            // With no snapshot stored yet, still equal to DEFAULT_SETTINGS, there is nothing to
            // compare against, so the call ends early.
            if (snapshotSettings == DEFAULT_SETTINGS) return@forTransaction
            val currentSettings = getSettings().sync().result

            // Compares the snapshot from saveSnapshotSettingsIfNotExist with the current settings
            // and blocks inside the transaction until the single result arrives.
            val result = yabacus.evaluateSettingsForTaskList(snapshotSettings, currentSettings).blockingGet()

            // Each task type in taskToComplete is marked completed synchronously, one call per
            // type.
            result.taskToComplete.forEach {
                taskItemDao.markTaskTypeAsCompleted(it).sync()
            }
        }
    }

    override fun markAccountOnboardingCompleted(): TransactionDaoCall {
        return mutate {
            // Creates the onboarding info on first use, then stamps the completion with the
            // current time.
            getOrCreateAccountOnboardingInfo(content).apply {
                dateCompleted = Date()
            }
        }
    }

    override fun updateOnBoardingPaymentOptions(paymentOptions: List<String>) =
        mutate {
            getOrCreateAccountOnboardingInfo(content).apply {
                // toMutableList copies the list, so later changes to the caller's list do not
                // reach the settings.
                this.paymentOptions = paymentOptions.toMutableList()
            }
        }

    override fun updateMFASetting(checked: Boolean) =
            mutate(UpdateMFASettingLambda(checked))

    override fun updateOnBoardingBusinessDetails(
            businessName: String,
            businessAddress: String,
            businessPhone: String,
            businessUrl: String
    ) = this
            .mutate(OnBoardingBusinessDetailsMutation(businessName, businessAddress))
            .combineWith(mutateContactDetail(ContactDetails.PHONE, businessPhone))
            .combineWith(mutateContactDetail(ContactDetails.WEBSITE, businessUrl))

    override fun updateOnBoardingBusinessLegalDetails(
            businessLegalName: String,
            businessLegalPhone: String,
            businessLegalAddress: String,
            businessLegalAddressVendorId: String,
            businessLegalAddressBreakdown: AddressData.Breakdown?
    ) = mutate {
        // Legal info, its address and its phone are each created when missing, so this works on
        // settings that have none yet. Existing entries are updated in place.
        content.companyInfo.getOrCreateLegalInfo().apply {
            legalName = businessLegalName
            getOrCreateAddress().apply {
                text = businessLegalAddress
                vendorId = businessLegalAddressVendorId
                breakdown = businessLegalAddressBreakdown
            }
            getOrCreatePhone(this).apply { text = businessLegalPhone }
        }
    }

    override fun updateOfacDetails(
            doingBusinessAs: String,
            legalName: String,
            legalAddress: String,
            legalAddressVendorId: String,
            legalAddressBreakdown: AddressData.Breakdown?
    ) = mutate(OfacDetailsMutation(doingBusinessAs, this, legalName, legalAddress, legalAddressVendorId, legalAddressBreakdown))

    override fun updatePaymentMethod(
        paymentType: PaymentType,
        paymentDetails: String,
        enabled: Boolean
    ) = mutate(PaymentMethodMutation(paymentType, paymentDetails, enabled)) + markDirty()

    override fun completeInstantPayoutOnboarding() =
          mutate(CompleteInstantPayoutOnboarding)

    /**
     * Returns the existing onboarding info, or creates one and stores it on the content before
     * returning. Later calls in the same mutation therefore get the same object.
     */
    private fun getOrCreateAccountOnboardingInfo(content: MutableSettings.MutableContent): MutableAccountOnBoardingInfo =
          content.accountOnBoardingInfo ?: (AccountOnBoardingInfo.newInstance() as MutableAccountOnBoardingInfo).also {
              content.accountOnBoardingInfo = it
          }

    /**
     * Declared internal, so other code in the module can call these extensions on an instance of
     * this DAO. Like the onboarding helper, they store the new object on its parent before
     * returning it.
     */
    internal fun MutableCompanyInfo.getOrCreateLegalInfo(): MutableLegalInfo =
            legalInfo ?: (LegalInfo.newInstance() as MutableLegalInfo).also {
                legalInfo = it
            }

    internal fun MutableLegalInfo.getOrCreateAddress(): MutableLegalInfo.MutableLegalAddressData =
            address ?: (LegalInfo.LegalAddressData.newInstance() as MutableLegalInfo.MutableLegalAddressData).also {
                address = it
            }

    /**
     * Applies the same get-or-create pattern to the legal phone, taking the legal info as a plain
     * argument.
     */
    private fun getOrCreatePhone(legalInfo: MutableLegalInfo): MutableLegalInfo.MutableLegalPhoneData =
            legalInfo.phone ?: (LegalInfo.LegalPhoneData.newInstance() as MutableLegalInfo.MutableLegalPhoneData).also {
                legalInfo.phone = it
            }
}
