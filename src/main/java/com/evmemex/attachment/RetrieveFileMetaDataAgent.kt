/*
 * Checks that the file at a URI can be attached to a document without passing a 20 MB total. The
 * file's metadata is read on an IO thread while the document is loaded from the DAO, and zip waits
 * for both. The document's proposed PDF file is then requested from the API if it is missing
 * locally. Finally the PDF length, the new file's size and the existing attachment sizes are added
 * up. The Single emits the metadata when the total fits and fails with TotalSizeExceededError when
 * it does not.
 */
package com.evmemex.attachment

import android.net.Uri
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.proposedPdfFile
import com.evmemex.network.ApiManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers

class RetrieveFileMetaDataAgent(private val apiManager: ApiManager,
                                documentDao: GenericDocumentDao<out Document, out MutableDocument>) {
    private val documentDao = documentDao as GenericDocumentDao<out Document, MutableDocument>

    fun execute(documentID: String, uri: Uri): Single<MediaStoreHelper.FileMetaData> = Singles
        .zip(Single
            .fromCallable {
                // A URI without readable metadata fails with FailRetrieveAttachment. A single file
                // over 20 MB fails here, before the total is computed; an error on either side
                // fails the whole zip.
                val metaData = MediaStoreHelper.fileMetaDataFromUri(uri) ?: throw FailRetrieveAttachment()
                // 20 MB limit
                if (metaData.size > 20971520L) {
                    throw TotalSizeExceededError()
                }
                metaData
            }
            .subscribeOn(Schedulers.io()),
            documentDao
                .get(documentID)
                .async()
                .firstOrError()
                .flatMap {
                    // An invalid query result fails with FailRetrieveDocument, and `result!!`
                    // assumes a valid result always has a non-null document.
                    if (!it.valid()) Single.error(FailRetrieveDocument())
                    else Single.just(it.result!!)
                })
        .flatMap { (metaData: MediaStoreHelper.FileMetaData, invoice: Document) ->
            with(invoice.proposedPdfFile) {
                // The PDF is requested only when the local file is missing. The map drops whatever
                // getDocumentPdf emits and passes on the triple holding the file itself.
                if (!exists()) {
                    apiManager.getDocumentPdf(documentID, invoice.docType)
                        .firstOrError()
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { Triple(metaData, invoice, this) }
                } else {
                    Single.just(Triple(metaData, invoice, this))
                }
            }
        }
        .flatMap { (metaData, invoice, pdfFile) ->
            val currentSize = pdfFile.length() +
                metaData.size +
                invoice.content.fileAttachments
                    .map { it.file.size ?: 0L }
                    .fold(0L) { prev, current -> prev + current }

            // 20 MB limit on the PDF, the new file and all existing attachments together
            if (currentSize > 20971520L) {
                // Attachments with no size count as 0. For example, a 5 MB PDF, a 10 MB new file
                // and attachments of 4 MB and 2 MB total 22020096 bytes, which is above 20971520
                // (20 MB), so the Single fails.
                Single.error(TotalSizeExceededError())
            } else {
                Single.just(metaData)
            }
        }
}
