/*
 * Reads, creates and updates the first tax record through the settings DAO for first-time
 * invoicing setup, and queues a background settings sync on save. Reads go through
 * getFirstTaxOrNull, which turns the DAO's missing-element error into null so callers can choose
 * between creating a tax and changing the existing one. Each DAO call is awaited before the next
 * step, so writes happen in order.
 */
package com.evmemex.ftu.data

import com.birbit.android.jobqueue.JobManager
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.Tax
import com.evmemex.di.DI
import com.evmemex.settings.SyncSettingsJobProvider
import java.util.NoSuchElementException

class FtuGetStartedInvoicingRepositoryImpl(
    private val settingsDao: SettingsDao = DI.instance(),
    private val jobManager: JobManager = DI.instance(),
    private val syncSettingsJobProvider: SyncSettingsJobProvider = DI.instance()
) :
    FtuGetStartedInvoicingRepository {

    private suspend fun getFirstTaxOrNull(): Tax? =
        try {
            settingsDao.getFirstTax().await()
        } catch (e: NoSuchElementException) {
            // A missing tax is reported as null
            null
        }

    override suspend fun getOrCreateFirstTax(): Tax {
        getFirstTaxOrNull()?.let {
            return it
        }
        // The empty block leaves the new tax with default fields, and the non-null assertion
        // throws if the awaited result is null.
        return settingsDao.createTax { }.await()!!
    }

    override suspend fun updateTax(newRate: Double, isInclusive: Boolean) {
        getFirstTaxOrNull()?.let { existingTax ->
            updateExistingTax(existingTax, newRate, isInclusive)
        } ?: run {
            updateNewTax(newRate, isInclusive)
        }
    }

    private suspend fun updateExistingTax(tax: Tax, newRate: Double, isInclusive: Boolean) {
        settingsDao.mutateTax(tax._id) {
            inclusive = isInclusive
        }.await()

        var currentTax = tax
        // When the tax has no rates, one is created and the tax is read again, because first()
        // would throw on the old empty list.
        if (tax.rates.isEmpty()) {
            settingsDao.createTaxRate(tax._id).await()
            currentTax = settingsDao.getFirstTax().await()
        }

        settingsDao.mutateTaxRate(currentTax.rates.first()._id) {
            value = newRate
        }.await()
    }

    private suspend fun updateNewTax(newRate: Double, isInclusive: Boolean) {
        settingsDao.createTax {
            inclusive = isInclusive
            (rates as MutableList<Tax.Rate>).add(Tax.Rate.newInstance {
                value = newRate
                defaultRate = true
            })
        }.await()
    }

    override suspend fun saveInvoicingInfo() {
        syncSettings()
    }

    private fun syncSettings() {
        // Queues the sync job and returns without waiting for it to run.
        jobManager.addJobInBackground(syncSettingsJobProvider.syncSettingsJob)
    }

    private companion object
}
