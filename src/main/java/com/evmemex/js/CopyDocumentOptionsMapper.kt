/*
 * Decides for each source document whether its deposit request should carry over when it is copied
 * to the target type. It then pairs the document with a copy of the options that has
 * copyDepositRequest set to that decision. Feature permissions are only looked up when the
 * document supports deposits and the target is an invoice or estimate. In every other case the
 * answer is false. Because the function returns an ObservableSource, it can be passed directly to
 * an Rx operator such as flatMap.
 */
package com.evmemex.js

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.allowed
import com.evmemex.datastore.model.isEstimate
import com.evmemex.datastore.model.isInvoice
import com.evmemex.datastore.model.supportsDeposit
import com.evmemex.datastore.takeResults

import io.reactivex.Observable
import io.reactivex.ObservableSource

import kotlin.Pair

/**
 * The shared copyOptions is never changed; each document gets its own copy with only
 * copyDepositRequest replaced.
 */
class CopyDocumentOptionsMapper(
        private val targetDocumentType: DocumentType,
        private val featureDao: FeatureDao,
        private val copyOptions: JS.Yakka.CopyDocumentOptions
) : (Document) -> ObservableSource<out Pair<Document, JS.Yakka.CopyDocumentOptions>> {

    override fun invoke(document: Document): ObservableSource<out Pair<Document, JS.Yakka.CopyDocumentOptions>> {
        return (
                // First, if the document supports deposits, find out whether this account has permission to copy deposits
                if (document.supportsDeposit && targetDocumentType in listOf(DocumentType.INVOICE, DocumentType.ESTIMATE)) {
                    // take(1) means only the first feature result set decides, so later feature
                    // changes do not emit further pairs.
                    featureDao.getByFeatureSet(FeatureSet.COPY_REPOSIT_REQUEST)
                            .async()
                            .takeResults()
                            .take(1)
                            .map { features ->
                                when {
                                    // A feature that is missing from the set counts as allowed
                                    // because of ?: true. A same-type copy only needs write
                                    // permission on that type's deposits.
                                    document.isInvoice && targetDocumentType == DocumentType.INVOICE ->
                                        features[Feature.Name.DEPOSITS_ON_INVOICE]
                                                ?.allowed(Feature.Toggle.WRITE)
                                                ?: true
                                    document.isEstimate && targetDocumentType == DocumentType.ESTIMATE ->
                                        features[Feature.Name.DEPOSITS_ON_ESTIMATE]
                                                ?.allowed(Feature.Toggle.WRITE)
                                                ?: true
                                    // A cross-type copy needs read on the source kind and write on
                                    // the target kind. For example, invoice to estimate with
                                    // DEPOSITS_ON_INVOICE readable and DEPOSITS_ON_ESTIMATE absent
                                    // gives true.
                                    document.isInvoice && targetDocumentType == DocumentType.ESTIMATE ->
                                        (features[Feature.Name.DEPOSITS_ON_INVOICE]
                                                ?.allowed(Feature.Toggle.READ)
                                                ?: true) &&
                                                (features[Feature.Name.DEPOSITS_ON_ESTIMATE]
                                                        ?.allowed(Feature.Toggle.WRITE)
                                                        ?: true)
                                    document.isEstimate && targetDocumentType == DocumentType.INVOICE ->
                                        (features[Feature.Name.DEPOSITS_ON_ESTIMATE]
                                                ?.allowed(Feature.Toggle.READ)
                                                ?: true) &&
                                                (features[Feature.Name.DEPOSITS_ON_INVOICE]
                                                        ?.allowed(Feature.Toggle.WRITE)
                                                        ?: true)
                                    else -> false
                                }
                            }
                } else {
                    // No feature lookup is made here, so the deposit request is never copied.
                    Observable.just(false)
                }
        ).map { copyDeposit -> document to copyOptions.copy(copyDepositRequest = copyDeposit) }
    }
}
