/*
 * Handles the answer to the bank transfer prompt. True clears the saving flag and navigates, and
 * false disables bank transfers and saves. If the document has a client, true goes straight to its
 * client editor; otherwise it goes through the customer selector, whose controller
 * OpenCustomerNavigator pushes. Neither navigation branch emits an AfterSave. False mutates the
 * document through the DAO and emits the constructor's afterSave once that write completes.
 */
package com.evmemex.document.edit

import com.evmemex.client.CustomerSelector
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.hasClient
import com.evmemex.document.EditDocumentClient
import com.evmemex.document.edit.DocumentViewModels.Persistence.AfterSave
import com.evmemex.rx.Bus
import com.evmemex.rx.onCompleteEmit
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.BehaviorSubject

class DisableBankTransferOrSave(
    private val documentSaving: BehaviorSubject<Boolean>,
    private val document: Document,
    private val documentId: String,
    private val documentType: DocumentType,
    private val clientDao: ClientDao,
    private val documentDao: EphemeralGenericDocumentDao<out Document, MutableDocument>,
    private val afterSave: AfterSave) : Function1<Boolean, ObservableSource<out AfterSave>> {

    override fun invoke(openClientScreen: Boolean): ObservableSource<out AfterSave> = when {
        openClientScreen -> {
            // Only this branch resets the flag, because nothing is emitted downstream to mark a
            // finished save.
            documentSaving.onNext(false)
            when {
                document.hasClient -> {
                    Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                            EditDocumentClient.Controller.create(documentId, documentType, false),
                            1))
                    // Completes without emitting, so downstream save handling never runs for this
                    // path.
                    Observable.empty()
                }
                else -> CustomerSelector.getControllerForCustomerSelector(
                    clientDao,
                    true,
                    documentId to documentType
                ).concatMap(OpenCustomerNavigator)
            }
        }
        else -> documentDao.mutate(documentId, DisableBankTransferMutation).async().onCompleteEmit(afterSave)
    }
}
