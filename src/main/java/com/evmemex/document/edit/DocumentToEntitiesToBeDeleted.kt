/*
 * Wraps one Document as a single-entity deletion request for use as an RxJava mapping step.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document
import com.evmemex.uipattern.EntitiesToBeDeleted
import com.evmemex.uipattern.EntityToBeDeleted

import io.reactivex.functions.Function

object DocumentToEntitiesToBeDeleted : Function<Document, EntitiesToBeDeleted> {
    override fun apply(it: Document): EntitiesToBeDeleted {
        // deleteMultiple is false because exactly one EntityToBeDeleted is wrapped.
        return EntitiesToBeDeleted(
                deleteMultiple = false,
                entityToBeDeleted = EntityToBeDeleted(it)
        )
    }
}
