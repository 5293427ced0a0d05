/*
 * Binds the view's openLegacyPdf clicks to the renderable OPEN_IN action for one document, gated
 * on feature write access. The feature record for the document type's feature name is fetched
 * asynchronously and reduced to a (hasAccess, feature) pair. Each click is combined with that pair
 * via takeLatestFrom and handed to bindRenderableAction together with the document renderable
 * presenter, network, canvas DAO and view model. Tracking is delegated to SimpleTrackingPresenter,
 * using the document type's manage screen name.
 */
package com.evmemex.document.actions

import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.di.instance
import com.evmemex.network.RxNetwork
import com.evmemex.renderable.DocumentRenderablePresenter
import com.evmemex.renderable.RenderablePresenter
import com.evmemex.renderable.RenderableViewModel
import com.evmemex.renderable.bindRenderableAction
import com.evmemex.rx.takeLatestFrom
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.featureName
import com.evmemex.uipattern.manageScreenName

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class DocumentLegacyPdfAction {

    interface ViewModel : com.evmemex.ViewModel, RenderableViewModel, LoadingViewModel, ErrorViewModel {
        val openLegacyPdf: Observable<Unit>
    }

    class Presenter(documentId: String, private val documentType: DocumentType)
        : com.evmemex.Presenter<ViewModel>, TrackingPresenter<TrackingObject.Document> by SimpleTrackingPresenter(documentType.manageScreenName) {

        private val canvasDao by instance<CanvasDao>()
        private val rxNetwork by instance<RxNetwork>()
        private val featureDao by instance<FeatureDao>()
        /**
         * documentId is used only here, so this presenter is the single owner of the document
         * identity.
         */
        private val renderablePresenter =
                DocumentRenderablePresenter<ViewModel>(documentType, documentId)

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            val actualFeatureName = documentType.featureName
            val featureObservable = featureDao.getByFeatureName(actualFeatureName).async().map {
                // A missing feature record yields hasAccess false while still passing the null
                // feature along.
                val feature = it.result
                (feature != null && feature.hasWriteAccess) to feature
            }

            val viewActionObservable = viewModel.openLegacyPdf

            // The Triple's third slot is always Unit, and the empty two-argument lambda means no
            // extra per-result handling; the subscription lives in subs, so disposing subs stops
            // handling clicks.
            subs += viewActionObservable.takeLatestFrom(featureObservable).map { (hasAccess, feature) ->
                        Triple<Boolean, Feature?, Unit>(hasAccess, feature, Unit)
                    }.bindRenderableAction(
                    RenderablePresenter.Action.OPEN_IN,
                    renderablePresenter,
                    { _, _ -> }, rxNetwork, canvasDao, viewModel)
        }
    }
}
