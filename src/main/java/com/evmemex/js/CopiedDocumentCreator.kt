package com.evmemex.js

import com.evmemex.datastore.classInfo
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.ephemeralDaoClass
import com.evmemex.di.getDI
import com.evmemex.rx.filterFirst
import com.evmemex.rx.onCompleteEmit

import io.reactivex.Observable
import io.reactivex.ObservableSource

import kotlin.Pair

/**
 * Builds the target-type copy of a document in an ephemeral dao. It also commits the changes the
 * copy makes to the source document.
 */
class CopiedDocumentCreator(
        private val documents: Observable<Document>,
        private val targetDocumentType: DocumentType,
        private val sourceDocumentDao: GenericDocumentDao<out Document, *>
) : (Pair<Document, JS.Yakka.CopyDocumentOptions>) -> ObservableSource<out Document> {

    override fun invoke(pair: Pair<Document, JS.Yakka.CopyDocumentOptions>): ObservableSource<out Document> {
        val (document, options) = pair
        // The cast relies on ephemeralDaoClass naming a dao that creates Document instances.
        @Suppress("UNCHECKED_CAST")
        val dao = documents.getDI()
                .instanceFromType(targetDocumentType.ephemeralDaoClass.kotlin) as EphemeralGenericDocumentDao<Document, MutableDocument>

        // The copy is made synchronously while creating the new document: the destination
        // returned by the copy is cloned into it and the updated source document is committed.
        val call = dao
                .create {
                    // Initialize from the source document
                    val toBeCopied = sourceDocumentDao.get(document._id).sync()
                    // The source is re-read from its dao, so the copy uses the stored version. If
                    // it is missing, the create fails with a RuntimeException.
                    val copyOfSource = toBeCopied.result?.let { document ->
                        JS.Yakka.copyDocument(this, document, options)
                                .blockingGet()
                    }?.let { copyResult ->
                        copyResult.source to copyResult.destination
                    } ?: throw RuntimeException("Document not found: ${document._id}")

                    copyOfSource.second.apply {
                        // Copies the destination returned by copyDocument into the document being
                        // created.
                        this.classInfo.clone(this, this@create, false)
                    }

                    // Calculate sums for the document
                    calculateSync()

                    // Commit the source document, too.
                    sourceDocumentDao.mutate(copyOfSource.first._id) {
                        copyOfSource.first.apply {
                            this.classInfo.clone(this, this@mutate, false)
                        }
                        // Set after the clone so the cloned values cannot overwrite it.
                        this@mutate.dirty = false
                    }.sync()
                }

        // Then fetch and return the created document from the target dao
        return call.async().onCompleteEmit(call.createdId)
                .switchMap { dao.get(it).async().filterFirst() }
                .map { it.result ?: throw IllegalStateException("Document copy failure") }
    }
}
