/*
 * Once the network is available and a three-second delay has passed, this job queues background
 * refreshes of invoice summaries, clients, products, expenses, tracked time, appointments and
 * purchase restoration. It fetches nothing itself and only hands each follow-up job to the
 * injected JobManager.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.Params
import com.evmemex.di.LazyInjector
import com.evmemex.expenses.job.ListExpensesJob
import com.evmemex.trackedtime.ListTrackedTimeJob
import com.evmemex.trackedtime.appointment.ListAppointmentJob

/**
 * Queues the background fetches of the main lists once the network is available.
 */
class PrefetchJob : BaseJob(
    Params(Priority.BACKGROUND.ordinal).requireNetwork().delayInMs(3000L)) {

    private val jobManager by LazyInjector.instance<JobManager>()

    override fun onRunWithContext() {
        // Each add returns without waiting for the queued job to run.
        jobManager.addJobInBackground(ListInvoiceSummariesJob())
        jobManager.addJobInBackground(ListClientJob())
        jobManager.addJobInBackground(ListProductJob())
        jobManager.addJobInBackground(ListExpensesJob())
        jobManager.addJobInBackground(ListTrackedTimeJob())
        jobManager.addJobInBackground(ListAppointmentJob())
        jobManager.addJobInBackground(RestorePurchaseJob())
    }

    override fun onAdded() {

    }
}
