/*
 * Declares the data-access contract for the single stored settings record and the records nested
 * in it: taxes and their rates, contact details, legal registrations, custom labels, email and
 * deposit defaults, payment methods and rendering images. Reads come back as QueryDaoCall values
 * that carry a result, and writes come back as TransactionDaoCall values. It extends DirtyDao and
 * SingleInstanceDao, both typed on Settings and MutableSettings, so the record is read as Settings
 * and changed as MutableSettings inside mutate blocks.
 */
package com.evmemex.datastore.model

import android.graphics.Rect
import com.evmemex.datastore.DaoSort
import com.evmemex.datastore.DirtyDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.SingleInstanceDao
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.secondary.PaymentType
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

interface SettingsDao :
        DirtyDao<Settings, MutableSettings>,
        SingleInstanceDao<Settings, MutableSettings> {

    /**
     * The flag defaults to false, so a plain getSettings() call does not ask for a fallback value;
     * hasSettings answers the existence question on its own.
     */
    fun getSettings(defaultIfNotFound: Boolean = false): QueryDaoCall<Settings>

    fun hasSettings(): QueryDaoCall<Boolean>

    fun markAccountOnboardingCompleted(): TransactionDaoCall

    fun getDefaultTax(): QueryDaoCall<Tax>

    /**
     * Looks a tax up by its local id, while getTaxByServerKey and getTaxesByServerKeys take
     * server-side ids, so the two kinds of key are not interchangeable.
     */
    fun getTax(taxId: String): QueryDaoCall<Tax>

    fun getFirstTax(): QueryDaoCall<Tax>

    fun mutateContactDetail(detailId: String, block: MutableKeyValue.() -> Unit): TransactionDaoCall

    fun completeInstantPayoutOnboarding(): TransactionDaoCall

    /**
     * This overload names the entry by its ContactDetails kind rather than by detail id, and takes
     * a plain value instead of a mutation block.
     */
    fun mutateContactDetail(type: ContactDetails, newValue: String): TransactionDaoCall

    fun getDefaultTaxRate(taxId: String): QueryDaoCall<Tax.Rate>

    fun evaluateSettingsForTaskList(): TransactionDaoCall

    fun replaceIfNotDirty(settings: Settings?): TransactionDaoCall

    /**
     * Clears the dirty flag only while [unchanged] holds for the stored settings, so settings
     * edited since they were read and sent stay dirty.
     */
    fun markNotDirtyIf(unchanged: (Settings) -> Boolean): TransactionDaoCall

    fun getTaxByServerKey(serverTaxId: String): QueryDaoCall<Tax>

    /**
     * The caller supplies the filtering rule as a function from the list of taxes to a list of ids
     * that may hold nulls, but the call itself yields Tax objects.
     */
    fun getValidAccumulationsFor(taxesFilterAlgorithm: (List<Tax>) -> List<String?>): QueryDaoCall<List<Tax>>

    /**
     * Each sort entry pairs a key, typed Any, with a DaoSort; the default null requests no sort.
     */
    fun getTaxesByServerKeys(serverTaxIds: List<String>, sortBy: List<Pair<Any, DaoSort>>? = null): QueryDaoCall<List<Tax>>

    fun createTax(block: MutableTax.() -> Unit): QueryDaoCall<Tax>

    fun updateMFASetting(checked: Boolean): TransactionDaoCall

    fun deleteTax(taxId: String): TransactionDaoCall

    fun deleteAllTaxes(): TransactionDaoCall

    /**
     * Unlike createTax, this returns a String at once rather than a call object; the scheduler
     * defaults to the Android main thread, and the block may be left null.
     */
    fun createTaxAsync(scheduler: Scheduler = AndroidSchedulers.mainThread(), block: (MutableTax.() -> Unit)? = null): String

    fun mutateTax(taxId: String, block: MutableTax.() -> Unit): TransactionDaoCall

    /**
     * The target tax is given by taxId, while the taxes it accumulates are given as server ids.
     */
    fun setTaxAccumulativeOf(taxId: String, accumulativeOfServerIds: List<String>): TransactionDaoCall

    /**
     * A rate is created under its tax's id, but mutateTaxRate and deleteTaxRate address it by its
     * own rate id alone.
     */
    fun createTaxRate(taxId: String): TransactionDaoCall

    fun mutateTaxRate(taxRateId: String, block: MutableTax.MutableRate.() -> Unit): TransactionDaoCall

    fun deleteTaxRate(taxRateId: String): TransactionDaoCall

    fun updateOnBoardingBusinessDetails(
            businessName: String,
            businessAddress: String,
            businessPhone: String,
            businessUrl: String
    ): TransactionDaoCall

    /**
     * The address breakdown is nullable, while every other field, including the vendor id, is
     * required.
     */
    fun updateOfacDetails(
            doingBusinessAs: String,
            legalName: String,
            legalAddress: String,
            legalAddressVendorId: String,
            legalAddressBreakdown: AddressData.Breakdown?
    ): TransactionDaoCall

    fun updateOnBoardingBusinessLegalDetails(
            businessLegalName: String,
            businessLegalPhone: String,
            businessLegalAddress: String,
            businessLegalAddressVendorId: String,
            businessLegalAddressBreakdown: AddressData.Breakdown?
    ): TransactionDaoCall

    fun updateOnBoardingPaymentOptions(paymentOptions: List<String>): TransactionDaoCall

    fun createCustomLabel(label: Pair<String, String>): TransactionDaoCall

    fun deleteCustomLabel(labelId: String): TransactionDaoCall

    /**
     * A custom label is passed as a pair of strings, both here and in createCustomLabel; the
     * labelId picks which stored label gets it.
     */
    fun mutateCustomLabel(labelId: String, label: Pair<String, String>): TransactionDaoCall

    /**
     * The target is nullable, so a call may omit the Emailable it applies to.
     */
    fun mutateDefaultEmails(target: Emailable?, block: MutableCompanySettings.MutableEmailTemplate.() -> Unit): TransactionDaoCall

    fun mutateDefaultDocumentDeposit(target: DocumentType, depositDefaults: MutableCompanySettings.MutableDepositDefaults): TransactionDaoCall

    fun createContactDetail(block: MutableKeyValue.() -> Unit): TransactionDaoCall

    fun deleteContactDetail(detailId: String): TransactionDaoCall

    fun deleteLegalRegistration(id: String): TransactionDaoCall

    fun createLegalRegistration(block: MutableKeyValue.() -> Unit): TransactionDaoCall

    fun mutateLegalRegistration(id: String, block: MutableKeyValue.() -> Unit): TransactionDaoCall

    fun saveSnapshotSettingsIfNotExist(): TransactionDaoCall

    fun updatePaymentMethod(
            paymentType: PaymentType,
            paymentDetails: String,
            enabled: Boolean
    ): TransactionDaoCall

    /**
     * Both setRenderingImage overloads default every argument after target, so callers choose this
     * one by passing fileId, by name if it is null.
     */
    fun setRenderingImage(
            target: DocumentPresetSettings.Rendering.Image.Target,
            fileId: String? = null,
            rect: Rect? = null
    ): TransactionDaoCall

    fun setRenderingImage(
            target: DocumentPresetSettings.Rendering.Image.Target,
            file: File? = null,
            rect: Rect? = null
    ): TransactionDaoCall

    /**
     * Takes only the target, so removal does not depend on the file or rect that was set.
     */
    fun removeRenderingImage(target: DocumentPresetSettings.Rendering.Image.Target): TransactionDaoCall
}
