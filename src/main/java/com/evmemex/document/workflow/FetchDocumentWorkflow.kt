/*
 * Contract for turning one document into a Completable fetch action.
 */
package com.evmemex.document.workflow

import com.evmemex.datastore.model.Document

import io.reactivex.Completable

interface FetchDocumentWorkflow {
    fun <T : Document> execute(document: T): Completable
}
