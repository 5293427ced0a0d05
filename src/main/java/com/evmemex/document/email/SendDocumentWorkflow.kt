/*
 * Declares how a stream of send requests becomes a stream of outcomes: callers push Params into
 * sendDocument and observe Result values. Result tells apart a submitted send, which hands back a
 * way to cancel it, from a validation failure, a success and an execution failure.
 */
package com.evmemex.document.email

import com.evmemex.datastore.model.DocumentType
import com.evmemex.job.SendInvoiceJob
import io.reactivex.Observable

interface SendDocumentWorkflow {

    data class Params(
        val documentId: String,
        private val documentType: DocumentType,
        val params: SendInvoiceJob.EmailParams
    )

    sealed class Result {
        /**
         * Carries the callback that cancels the send just submitted.
         */
        class Submitted(val cancelAction: () -> Unit) : Result() {
            // Equality ignores the cancel action; every submission compares equal.
            override fun equals(other: Any?): Boolean = other is Submitted

            /**
             * A constant hash keeps hashCode consistent with equals, because all instances compare
             * equal.
             */
            override fun hashCode(): Int = Submitted::class.hashCode()
        }

        data class ValidationFailed(
            private val recipientEmpty: Boolean = false,
            private val recipientInvalid: Boolean = false,
            private val bccInvalid: Boolean = false,
            private val ccInvalid: Boolean = false
        ) : Result()

        object Success : Result()
        data class ExecutionFailed(
            val hasConnection: Boolean,
            private val jobFailed: Boolean
        ) : Result()
    }

    fun sendDocument(sendEvents: Observable<Params>): Observable<Result>
}
