/*
 * For each Unit trigger, clears the dirty mark of one document through the DAO, runs that
 * operation through async with the Android main-thread scheduler, and converts it with
 * onCompleteEmitUnit into a Unit observable for the downstream chain.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.rx.onCompleteEmitUnit

import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers

class MarkNotDirtyAndEmit(
    private val documentDao: EphemeralGenericDocumentDao<Document, MutableDocument>,
    private val documentId: String
) : (Unit) -> ObservableSource<out Unit> {
    override fun invoke(trigger: Unit): ObservableSource<out Unit> {
        return documentDao.markNotDirty(documentId)
            .async(AndroidSchedulers.mainThread())
            .onCompleteEmitUnit()
    }
}
