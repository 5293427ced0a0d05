/*
 * Runs in the background once a network is available, three seconds after it is queued, to retry
 * syncing entities that are still marked dirty locally. It first repairs known validation errors
 * in dirty documents and products. All these repairs are gathered into one combined
 * TransactionDaoCall and run synchronously. Only after that does it queue one save job for each
 * dirty client, product, expense, document, tracked time and appointment, so the repairs are
 * written before any retry is queued.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.AppointmentDao
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.ProductDao
import com.evmemex.datastore.model.TrackedTimeDao
import com.evmemex.datastore.plus
import com.evmemex.di.LazyInjector
import com.evmemex.document.job.EditDocumentJob
import com.evmemex.expenses.job.SaveExpenseJob
import com.evmemex.trackedtime.SaveTrackedTimeJob
import com.evmemex.trackedtime.appointment.SaveAppointmentJob
import com.evmemex.validation.LimitTotal

/**
 * Sets background priority, requires network and adds a 3000 ms delay before the first run.
 */
class RetrySaveEntitiesJob : BaseJob(Params(BaseJob.Priority.BACKGROUND.ordinal).requireNetwork().delayInMs(3000)) {

    private val jobManager: JobManager by LazyInjector.instance()
    private val documentDao: DocumentDao by LazyInjector.instance()
    private val clientDao: ClientDao by LazyInjector.instance()
    private val productDao: ProductDao by LazyInjector.instance()
    private val expenseDao: ExpenseDao by LazyInjector.instance()
    private val trackedTimeDao: TrackedTimeDao by LazyInjector.instance()
    private val appointmentDao: AppointmentDao by LazyInjector.instance()

    override fun onAdded() {}

    /**
     * Each getAllDirty query runs synchronously. Every dirty row queues its own job keyed by its
     * _id, so N dirty rows produce N jobs.
     */
    override fun onRunWithContext() {

        // Fix known entity errors
        fixEntityValidation()

        // Retry saving dirty clients
        clientDao.getAllDirty().sync().result.forEach {
            jobManager.addJobInBackground(SaveClientJob(it._id))
        }

        // Retry saving dirty products
        productDao.getAllDirty().sync().result.forEach {
            jobManager.addJobInBackground(SaveProductJob(it._id))
        }

        // Retry saving dirty expenses
        expenseDao.getAllDirty().sync().result.forEach {
            jobManager.addJobInBackground(SaveExpenseJob(it._id))
        }

        // Retry saving dirty documents
        documentDao.getAllDirty().sync().result.forEach {
            // Document save jobs also need the document's header type, not just its id.
            jobManager.addJobInBackground(EditDocumentJob(it.header.type, it._id))
        }

        // Retry saving dirty tracked time
        trackedTimeDao.getAllDirty().sync().result.forEach {
            jobManager.addJobInBackground(SaveTrackedTimeJob(it._id))
        }

        // Retry saving dirty appointments
        appointmentDao.getAllDirty().sync().result.forEach {
            jobManager.addJobInBackground(SaveAppointmentJob(it._id))
        }
    }

    /**
     * Builds up one call by chaining each needed mutation onto a base call. Nothing is written
     * until call.sync() at the end.
     */
    private fun fixEntityValidation() {

        // Base call that the fixes below are combined into
        var call: TransactionDaoCall = documentDao.markAsDirty("")

        // Fix known document errors
        val genericLimit = LimitTotal.GENERIC_TEXT_MAX_LENGTH.intValue
        for (document in documentDao.getAllDirty().sync().result) {

            // Payment details longer than the generic limit are cut to it. With a limit of 5,
            // "abcdefgh" becomes "abcde".
            if (document.content.settings.paymentDetails.length > genericLimit) {
                call = call.combineWith(documentDao.mutate(document._id) {
                    content.settings.apply {
                        paymentDetails = paymentDetails.take(genericLimit)
                    }
                })
            }

            val keyLimit = LimitTotal.KEYVALUE_KEY_MAX_LENGTH.intValue
            for (field in document.content.settings.customFields) {

                // An empty key becomes a single space and an over-long key is truncated. A null
                // result means the key needs no change.
                val fixedKey = when {
                    field.key.isEmpty() -> " "
                    field.key.length > keyLimit -> field.key.take(keyLimit)
                    else -> null
                }

                val fixedValue = when {
                    field.value.length > genericLimit -> field.value.take(genericLimit)
                    else -> null
                }

                // A mutation is added only when the key or value needs fixing, and it sets only
                // the parts that were fixed.
                if (fixedKey != null || fixedValue != null) {
                    call = call.combineWith(documentDao.mutateCustomFields(document._id, field._id) {
                        if (fixedKey != null) key = fixedKey
                        if (fixedValue != null) value = fixedValue
                    })
                }
            }

            val callLogo = document.content.settings.rendering.logo
            // A logo whose file has no serverId is removed from the rendering settings.
            if (callLogo != null && callLogo.file.serverId == null)
                // Chained with the imported plus operator instead of combineWith.
                call = call + documentDao.mutate(document._id) {
                    content.settings.rendering.logo = null
                }
        }

        // Fix known product errors
        val descriptionLimit = LimitTotal.PRODUCT_DESCRIPTION_MAX_LENGTH.intValue
        for (product in productDao.getAllDirty().sync().result) {

            // A null or empty product name becomes a single space. A name longer than the
            // description limit is truncated to that limit.
            val fixedName = when {
                product.content.name.isNullOrEmpty() -> " "
                product.content.name!!.length > descriptionLimit -> product.content.name!!.take(descriptionLimit)
                else -> null
            }

            if (fixedName != null) {
                call = call.combineWith(productDao.mutate(product._id) {
                    content.name = fixedName
                })
            }
        }

        // Executes every gathered fix at once. If nothing needed fixing, only the base call runs.
        call.sync()
    }
}
