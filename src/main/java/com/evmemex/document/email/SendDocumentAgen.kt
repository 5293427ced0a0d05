/*
 * Validates each send request's recipient, cc and bcc lists, then sends the document through a job
 * after a short delay that can be cancelled. switchMap drops the previous request's stream,
 * including any pending delay, when a new request arrives. A failed check emits one
 * ValidationFailed. Otherwise performSendDocument emits ExecutionFailed when offline. When online
 * it emits Submitted with a cancel callback, and after two seconds it emits Success and enqueues
 * SendInvoiceJob. A job error becomes ExecutionFailed.
 */
package com.evmemex.document.email

import com.birbit.android.jobqueue.JobManager
import com.evmemex.isValidEmail
import com.evmemex.job.SendInvoiceJob
import com.evmemex.job.fancyAddRxJobInBackground
import com.evmemex.network.RxNetwork
import com.evmemex.rx.filterTrue

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class SendDocumentAgen(
    private val jobManager: JobManager,
    private val network: RxNetwork
): SendDocumentWorkflow {
    companion object {}

    override fun sendDocument(
        sendEvents: Observable<SendDocumentWorkflow.Params>
    ): Observable<SendDocumentWorkflow.Result> = sendEvents.switchMap { params ->
        with(params.params.recipient.filter { it.isNotBlank() }) {
            // Blank entries are dropped first. An empty list or more than five addresses is
            // invalid, and folding with findInvalidEmailOperation flips the flag on the first
            // address failing isValidEmail. For example, a valid address followed by a bad one
            // goes false, then true.
            var recipientEmptyOrInvalid = isNullOrEmpty() || size > 5
            forEach {
                recipientEmptyOrInvalid = recipientEmptyOrInvalid findInvalidEmailOperation it
            }

            val bcc = params.params.bcc.filter {
                it.isNotBlank()
            }
            // Unlike recipients, the limit of five counts the unfiltered list, blanks included,
            // and an empty list is allowed.
            var bccInvalid = params.params.bcc.size > 5
            bcc.forEach {
                bccInvalid = bccInvalid findInvalidEmailOperation it
            }
            val cc = params.params.cc.filter {
                it.isNotBlank()
            }
            var ccInvalid = params.params.cc.size > 5
            cc.forEach {
                ccInvalid = ccInvalid findInvalidEmailOperation it
            }
            var errorData: Observable<SendDocumentWorkflow.Result>? = null
            // The loop stops at the first failing flag, but all three flags are passed on, so one
            // result reports every failing field.
            for (x in arrayOf(recipientEmptyOrInvalid, bccInvalid, ccInvalid)) {
                if (x) {
                    // recipientEmpty checks the unfiltered list, so a list of only blanks is
                    // reported as invalid but not empty.
                    errorData = validationError(
                        params.params.recipient.isEmpty(),
                        recipientEmptyOrInvalid,
                        bccInvalid,
                        ccInvalid
                    )
                    break
                }
            }
            errorData ?: performSendDocument(params)
        }
    }

    private fun performSendDocument(
        params: SendDocumentWorkflow.Params
    ): Observable<SendDocumentWorkflow.Result> = network.currentConnection().flatMapObservable { isConnected ->

        if (isConnected) {
            val executionLimitExceeded = Observable.timer(
                2, TimeUnit.SECONDS
            ).map { true }

            // The job is only submitted once the delay has passed, unless the Submitted result cancels it first
            val submittedResult = PublishSubject.create<Boolean>().let { subject ->
                SendDocumentWorkflow.Result.Submitted {
                    // Pushing false makes the subject win the amb if the timer has not fired yet,
                    // and filterTrue then blocks it, so no job is added.
                    subject.onNext(false)
                } to Observable.ambArray(
                    executionLimitExceeded,
                    subject
                )
            }

            submittedResult.second
                .filterTrue()
                .flatMap {
                    // startWith emits Success before the job request is subscribed. Any error from
                    // adding the job becomes ExecutionFailed(connected, jobFailed).
                    jobManager.fancyAddRxJobInBackground(
                        SendInvoiceJob(params.documentId, params.params)
                    ).toObservable<SendDocumentWorkflow.Result>()
                        .startWith(SendDocumentWorkflow.Result.Success)
                        .onErrorResumeNext(executionFailed(isConnected, true))
                }
                .startWith(submittedResult.first)
        }
        else {
            executionFailed(isConnected, false)
        }

    }


    private fun validationError(
        recipientEmpty: Boolean,
        recipientInvalid: Boolean,
        bccInvalid: Boolean,
        ccInvalid: Boolean
    ): Observable<SendDocumentWorkflow.Result> = Observable.just(
        SendDocumentWorkflow.Result.ValidationFailed(
            recipientEmpty = recipientEmpty,
            recipientInvalid = recipientInvalid,
            bccInvalid = bccInvalid,
            ccInvalid = ccInvalid
        )
    )

    /**
     * jobFailed tells a job error (true) apart from no connection (false).
     */
    private fun executionFailed(
        isConnected: Boolean,
        jobFailed: Boolean
    ): Observable<SendDocumentWorkflow.Result> = Observable.just(
        SendDocumentWorkflow.Result.ExecutionFailed(
            isConnected,
            jobFailed
        )
    )

    /**
     * Once the flag is true it stays true, and short-circuiting skips isValidEmail for the
     * remaining addresses.
     */
    private infix fun Boolean.findInvalidEmailOperation(email: String) =
        this || !email.isValidEmail()

}
