/*
 * Turns approve and decline actions on estimates into status changes. bindEstimateActions merges
 * two tap streams into requested statuses, loads the current estimate, drops requests that would
 * not change it, and hands the rest to setEstimateStatus. handleEstimateBulkActions does the same
 * for a list, then posts a plural toast with the count. setEstimateStatus queues one background
 * job per estimate and folds the per-estimate DAO calls into one transaction that runs
 * asynchronously.
 */
package com.evmemex.document

import com.birbit.android.jobqueue.JobManager
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.EstimateDao
import com.evmemex.datastore.model.markAsDone
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.job.MarkEstimateDoneJob
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.toOptional
import com.evmemex.StringInfo
import com.evmemex.rx.Bus
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.Unit

class EstimateActionPresenter(private val estimateDao: EstimateDao) {

    private val jobManager: JobManager by LazyInjector.instance()

    fun bindEstimateActions(
        documentId: String,
        approveSource: Observable<Unit>,
        declineSource: Observable<Unit>
    ): Disposable {

        return Observable.merge(
            approveSource.map { Estimate.Status.APPROVED },
            declineSource.map { Estimate.Status.DECLINED }
        )
            .switchMapSingle { newStatus ->
                estimateDao.get(documentId).async()
                    .map { it.result.toOptional() to newStatus }
                    .firstOrError()
            }
            .filter { (estimateOpt, newStatus) ->
                estimateOpt.value?.let { it.states.status != newStatus } ?: false
            }
            .switchMapSingle { (estimateOpt, newStatus) ->
                estimateOpt.value!!
                    .let { setEstimateStatus(listOf(it), newStatus) }
                    .onCompleteEmitUnit()
                    .firstOrError()
            }
            .subscribe()
    }

    fun handleEstimateBulkActions(
        bulkSource: List<Estimate>,
        newStatus: Estimate.Status
    ): Single<Int> {

        // For example, five estimates with two already approved give three to process when
        // approving, and the toast reports three.
        val values = bulkSource
            .filter { it.states.status != newStatus }
        val totalNumProcessed = values.size

        // An empty list still completes, so the toast and the result report zero.
        return setEstimateStatus(values, newStatus)
            .onCompleteEmitUnit()
            .doOnNext {
                StringInfo(
                    when (newStatus) {
                        // Every status other than APPROVED gets the decline text.
                        Estimate.Status.APPROVED -> R.plurals.estimate_bulk_mark_approve_success
                        else -> R.plurals.estimate_bulk_mark_decline_success
                    },
                    arrayOf<Any>(totalNumProcessed),
                    totalNumProcessed
                ).also {
                    Bus.Notification.send(Bus.Notification.Event.Toast(text = it))
                }
            }
            .map { totalNumProcessed }
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun setEstimateStatus(
        estimates: List<Estimate>,
        newStatus: Estimate.Status
    ): Completable {
        // The fold starts from null, and the first call becomes the transaction that each later
        // call joins. The result stays null only for an empty list.
        return estimates
            .fold<Estimate, TransactionDaoCall?>(null) { transaction, estimate ->
                jobManager.addJobInBackground(MarkEstimateDoneJob(estimate._id, newStatus))

                val call = estimateDao.markAsDone(
                    estimate._id,
                    newStatus
                )

                transaction?.combineWith(call) ?: call
            }
            ?.async()
            ?: Completable.complete()
    }
}
