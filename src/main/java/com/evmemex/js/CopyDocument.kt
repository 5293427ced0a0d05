/*
 * Copies documents into a new document of another type. copyDocument checks each document against
 * the target type's feature and quota and builds the copy options. createCopy then runs the JS
 * copy inside the create call of an ephemeral dao and writes the changes back to the source. Last,
 * it reloads the new document by id and emits it.
 */
package com.evmemex.js

import com.evmemex.datastore.classInfo
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.QuotaDao
import com.evmemex.datastore.model.ephemeralDaoClass
import com.evmemex.di.getDI
import com.evmemex.rx.filterFirst
import com.evmemex.rx.onCompleteEmit
import com.evmemex.uipattern.featureName
import com.evmemex.uipattern.filterByFeatureAndQuota
import com.evmemex.uipattern.quotaName

import io.reactivex.Observable

/**
 * Copies each document into a new document of the target type. A copy is made only when the
 * target type's feature and quota allow creating one; otherwise the blocker's deep link runs.
 */
fun Observable<Document>.copyDocument(
        targetDocumentType: DocumentType,
        sourceDocumentDao: GenericDocumentDao<out Document, *>,
        featureDao: FeatureDao,
        quotaDao: QuotaDao,
        canvasDao: CanvasDao,
        options: JS.Yakka.CopyDocumentOptions = JS.Yakka.CopyDocumentOptions()
): Observable<Document> =
        filterByFeatureAndQuota(
                featureName = targetDocumentType.featureName,
                quotaName = targetDocumentType.quotaName,
                featureDao = featureDao,
                quotaDao = quotaDao,
                canvasDao = canvasDao
        )
                .switchMap(CopyDocumentOptionsMapper(targetDocumentType, featureDao, options))
                .switchMap { (document, copyOptions) ->
                    createCopy(targetDocumentType, sourceDocumentDao, document, copyOptions)
                }

/**
 * Same copy, but the source dao comes after the canvas dao and options has no default; it only
 * forwards to the other overload.
 */
fun Observable<Document>.copyDocument(
        targetDocumentType: DocumentType,
        featureDao: FeatureDao,
        quotaDao: QuotaDao,
        canvasDao: CanvasDao,
        sourceDocumentDao: GenericDocumentDao<out Document, *>,
        options: JS.Yakka.CopyDocumentOptions
): Observable<Document> =
        copyDocument(targetDocumentType, sourceDocumentDao, featureDao, quotaDao, canvasDao, options)

/**
 * Creates the copy in the target type's ephemeral dao from the stored version of the source, and
 * commits the changes the copy makes to the source. Emits the created document.
 */
private fun createCopy(
        targetDocumentType: DocumentType,
        sourceDocumentDao: GenericDocumentDao<out Document, *>,
        document: Document,
        options: JS.Yakka.CopyDocumentOptions
): Observable<Document> {
    // Unchecked cast: the dao found for the target type's ephemeral dao class is taken to hold
    // Document and MutableDocument.
    @Suppress("UNCHECKED_CAST")
    val dao = document.getDI()
            .instanceFromType(targetDocumentType.ephemeralDaoClass.kotlin) as EphemeralGenericDocumentDao<Document, MutableDocument>

    // The source is read again from its dao by id, so the copy starts from the stored version
    // rather than from the emitted document; a missing source throws, and the call fails.
    val call = dao.create { created ->
        val source = sourceDocumentDao[document._id].sync().result
                ?: throw RuntimeException("Document not found: ${document._id}")
        // blockingGet makes the JS copy finish inside this block.
        val copyResult = JS.Yakka.copyDocument<Document, Document>(created, source, options).blockingGet()

        // The copy's destination is cloned onto created, the document the dao will save.
        copyResult.destination.apply {
            this.classInfo.clone(this, created, false)
        }
        // This runs after the clone, so the calculation sees the copied values.
        created.calculateSync()

        // The copy may also change the source; those changes are saved under the source id, marked
        // not dirty, and sync() makes the write finish first.
        sourceDocumentDao.mutate(copyResult.source._id) {
            copyResult.source.apply {
                this.classInfo.clone(this, this@mutate, false)
            }
            this@mutate.setDirty(false)
        }.sync()
    }

    // After create completes, its id is emitted, and only the first load of that document is
    // taken; a null result throws IllegalStateException.
    return call.async().onCompleteEmit(call.createdId)
            .switchMap { dao[it].async().filterFirst() }
            .map { it.result ?: throw IllegalStateException("Document copy failure") }
}
