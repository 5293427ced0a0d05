/*
 * Connects a document editor's customer inputs to navigation, tracking and client removal. One
 * extension function subscribes to the addCompanyInfo, editClientName, deleteClient and
 * editShippingInfo streams and gathers those subscriptions in a single CompositeDisposable that it
 * returns, so the caller controls their lifetime. Client-name taps read the stored document once
 * and route to either the client editor or the customer selector. Company-info taps only act on
 * new documents, and delete taps track the unassigned reference before removing the client.
 */
package com.evmemex.document.edit

import com.evmemex.client.CustomerSelector
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.hasClient
import com.evmemex.datastore.takeResults
import com.evmemex.document.EditDocumentClient
import com.evmemex.invoice.shipping.EditShippingDetails
import com.evmemex.rx.Bus
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterTrue
import com.evmemex.settings.CompanyProfile2
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.onNextTrack

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

fun <VM> VM.bindCustomer(
        documentType: DocumentType,
        documentId: String,
        documentDao: EphemeralGenericDocumentDao<out Document, out MutableDocument>,
        clientDao: ClientDao,
        trackingPresenter: TrackingPresenter<*>,
        newDocument: Observable<Boolean>): CompositeDisposable where VM : DocumentViewModels.Customer, VM : DocumentViewModels.State, VM : DocumentViewModels.Tracking {
    val disposable = CompositeDisposable()

    // withLatestFrom pairs each tap with the most recent newDocument value, so taps arriving
    // before newDocument first emits are dropped. The filter then lets only taps on new documents
    // reach tracking and navigation.
    disposable +=
            addCompanyInfo
                    .withLatestFrom(newDocument)
                    .filter { (_, isNewDocument) -> isNewDocument }
                    .onNextTrack(trackingPresenter, trackingActionGenerator = { TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_COMPANY_INFO) })
                    .subscribe {
                        Bus.Navigation.send(
                                Bus.Navigation.Event.GoTo(
                                        CompanyProfile2.Controller.create(CompanyProfile2.Params.createForDocument(documentType, documentId))
                                )
                        )
                    }

    // switchMap cancels a still-pending lookup when another tap arrives, and share lets both
    // branches below use one document read per tap instead of each subscribing and reading on its
    // own.
    val hasClientOnDocument =
            editClientName
                    .switchMap {
                        // take(1) keeps only the first result, so later changes to the stored
                        // document do not re-emit and trigger navigation again.
                        documentDao[documentId].async().takeResults().take(1)
                    }
                    .map { it.hasClient }
                    .share()

    // Documents with a client open the client editor, otherwise the customer selector is shown
    disposable += Observable.merge(
            hasClientOnDocument
                    .filterTrue()
                    .onNextTrack(trackingPresenter, trackingActionGenerator = { TrackingAction.ButtonTapped(InputIdentifier.Button.EDIT_CLIENT) })
                    .map { EditDocumentClient.Controller.create(documentId, documentType, false) },

            hasClientOnDocument
                    .filterNotTrue()
                    .onNextTrack(trackingPresenter, trackingActionGenerator = { TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_CLIENT) })
                    .switchMap {
                        // switchMap drops the selector stream from an earlier tap once a new tap
                        // arrives.
                        CustomerSelector.getControllerForCustomerSelector(
                                clientDao,
                                true,
                                documentId to documentType
                        )
                    }
    )
            .subscribe {
                // Both branches emit a controller, so this single subscriber performs the
                // navigation for either case.
                Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(it, I2GVerticalChangeHandler(), 1)
                )
            }

    disposable +=
            deleteClient
                    .doOnNext {
                        // This inner lookup is subscribed separately inside doOnNext and is not
                        // added to the returned CompositeDisposable.
                        Observable.just(documentId)
                                .switchMapSingle {
                                    // firstOrError emits the first result, or an error if the
                                    // query completes without one.
                                    documentDao[it].async().takeResults().firstOrError()
                                }
                                .subscribe {
                                    // A missing billing reference becomes empty server and local
                                    // ids. For example, a reference with only a local id is
                                    // tracked with an empty server id.
                                    trackDocument(
                                            TrackingAction.InputUnassigned(
                                                    it.content.billing.reference?.referencedServerId
                                                            ?: "",
                                                    it.content.billing.reference?.referencedLocalId
                                                            ?: "",
                                                    TrackingAction.Type.CLIENT.typeName
                                            )
                                    )

                                }
                    }
                    .subscribe {
                        documentDao.removeClient(documentId).asyncSubscribe()
                    }

    disposable +=
            editShippingInfo
                    .subscribe {
                        Bus.Navigation.send(
                                Bus.Navigation.Event.GoTo(EditShippingDetails.Controller.create(documentId, documentType))
                        )
                    }

    // Disposing the returned value stops the four top-level subscriptions, so the caller must
    // dispose it.
    return disposable
}
