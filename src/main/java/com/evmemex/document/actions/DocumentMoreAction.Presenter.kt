/*
 * Wires the extra actions for one document: copy, print, export as PDF and sign. `bind` loads
 * settings, the document, the document-action features and the money context as published streams.
 * It then combines each print or export click with the latest of those values and splits the
 * result: to an industry-code screen, to an offline snackbar, or, when connected, to a renderable
 * print or open-in action gated by the document type's feature. Copy and sign clicks are tracked
 * and navigate to their own screens, sign only after a feature lookup. The four published streams
 * are connected last, after every subscriber is attached.
 */
package com.evmemex.document.actions

import com.evmemex.BottomSheetMenuViewModel
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.rx.Bus as _Unused
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.daoClass
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.takeResults
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.di.providerDelegateFromType
import com.evmemex.document.CopyTo
import com.evmemex.document.edit.DocumentPreviewChangeHandler
import com.evmemex.jobs.R
import com.evmemex.network.RxNetwork
import com.evmemex.network.filterConnected
import com.evmemex.network.filterNotConnected
import com.evmemex.payments.i2gmoney.ccp.industry.IndustryCodeNeededHelper
import com.evmemex.renderable.DocumentRenderablePresenter
import com.evmemex.renderable.RenderablePresenter
import com.evmemex.renderable.RenderableViewModel
import com.evmemex.renderable.bindRenderableAction
import com.evmemex.rx.Bus
import com.evmemex.rx.pair2Triple
import com.evmemex.rx.quad2Quint
import com.evmemex.rx.takeSecond
import com.evmemex.rx.toOptional
import com.evmemex.rx.toPair
import com.evmemex.rx.triple2Quad
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.featureName
import com.evmemex.uipattern.filterByFeature
import com.evmemex.uipattern.manageScreenName
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class DocumentMoreAction {

    /**
     * Screen contract: the base view-model roles plus one Unit stream per action button, each
     * emission being one tap.
     */
    interface ViewModel :
            com.evmemex.ViewModel,
            RenderableViewModel,
            LoadingViewModel,
            ErrorViewModel,
            BottomSheetMenuViewModel {
        val copyClicks: Observable<Unit>
        val exportPdfClicks: Observable<Unit>
        val printClicks: Observable<Unit>
        val signClicks: Observable<Unit>
    }

    /**
     * The document type selects the DAO, the tracking screen name and the feature name used by the
     * write-access check.
     */
    class Presenter(
            private val documentId: String,
            private val documentType: DocumentType
    ) : com.evmemex.Presenter<ViewModel>,
            TrackingPresenter<TrackingObject.Document> by SimpleTrackingPresenter(documentType.manageScreenName) {

        /**
         * Resolved from the type's DAO class, so the same presenter serves any document type
         * without a branch per type.
         */
        private val persistentDocumentDao: GenericDocumentDao<out Document, MutableDocument>
                by getDI().providerDelegateFromType(documentType.daoClass.kotlin)
        private val canvasDao: CanvasDao by getDI().providerDelegate()
        private val rxNetwork: RxNetwork by getDI().providerDelegate()
        private val featureDao: FeatureDao by getDI().providerDelegate()
        private val settingsDao: SettingsDao by getDI().providerDelegate()
        private val i2gMoneyContextDao: I2gMoneyContextDao by getDI().providerDelegate()
        /**
         * Used only for the industry-code navigation, while copy and sign navigate through
         * `Bus.Navigation.send` directly.
         */
        private val navigationBus: Bus<Bus.Navigation.Event> by getDI().providerDelegate()

        /**
         * One instance is shared by the print and open-in bindings.
         */
        private val renderablePresenter =
                DocumentRenderablePresenter<ViewModel>(documentType, documentId)

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

            // `publish` makes each load connectable, so it is queried once however many chains
            // read it, and nothing runs until `connect` at the end of `bind`.
            val settings = settingsDao.getSettings()
                    .async()
                    .takeResults()
                    .publish()
            val document = persistentDocumentDao
                    .get(documentId)
                    .async()
                    .takeResults()
                    .publish()
            val features = featureDao
                    .getByFeatureSet(FeatureSet.DOC_ACTION)
                    .async()
                    .takeResults()
                    .publish()
            val moneyContext = i2gMoneyContextDao
                    .getI2gMoney()
                    .async()
                    .takeResults()
                    .publish()

            // Subscribed for as long as `subs` lives, so tracking data follows the document and
            // settings.
            subs += provideDocumentTrackable(document, settings)
                    .subscribe()

            // Each step widens the tuple by one value: click and document, then settings, then
            // money context.
            val printClicksDocument = viewModel
                    .printClicks
                    .withLatestFromWaitingFirst(document, toPair())
                    .withLatestFromWaitingFirst(settings, pair2Triple())
                    .withLatestFromWaitingFirst(moneyContext, triple2Quad())

            // `share` matters here: this stream feeds three subscribers (industry, offline and
            // print), and without it each would rebuild the combining chain separately.
            val printClicksFeatures = printClicksDocument
                    .withLatestFromWaitingFirst(features, quad2Quint())
                    .share()

            val exportPdfClicksDocument = viewModel
                    .exportPdfClicks
                    .withLatestFromWaitingFirst(document, toPair())
                    .withLatestFromWaitingFirst(settings, pair2Triple())
                    .withLatestFromWaitingFirst(moneyContext, triple2Quad())

            val exportPdfClicksFeatures = exportPdfClicksDocument
                    .withLatestFromWaitingFirst(features, quad2Quint())
                    .share()

            // The branch built with `true` ends in the industry-code screen. The `map` is used
            // only for its navigation side effect, and its value is discarded.
            subs += IndustryCodeNeededHelper
                    .userActionNeedsIndustry(
                            Observable.merge(printClicksFeatures, exportPdfClicksFeatures),
                            true
                    )
                    .map { IndustryCodeNeededHelper.navigateToIndustryScreen(navigationBus) }
                    .subscribe()

            // The branch built with `false` covers both click kinds. When there is no connection,
            // it shows the generic offline snackbar, given as a title and message pair.
            subs += IndustryCodeNeededHelper
                    .userActionNeedsIndustry(
                            Observable.merge(
                                    printClicksFeatures,
                                    exportPdfClicksFeatures
                            ),
                            false
                    )
                    .filterNotConnected(rxNetwork)
                    .subscribe {
                        viewModel.offlineErrorUi.accept(
                                StringInfo(R.string.offline_state_snackbar_title) to
                                        StringInfo(R.string.offline_state_snackbar_generic_message)
                        )
                    }

            // The connected path for print: `featureAllowed` adds write access and the feature,
            // then `bindRenderableAction` runs PRINT. The lambda forwards the action and its
            // optional extra mapping to `trackAction`, applying that mapping inside the tracking
            // data builder.
            subs += IndustryCodeNeededHelper
                    .userActionNeedsIndustry(printClicksFeatures, false)
                    .filterConnected(rxNetwork)
                    .featureAllowed()
                    .bindRenderableAction(
                            RenderablePresenter.Action.PRINT,
                            renderablePresenter,
                            { action, extraMapping ->
                                trackAction(action, extraDataMapping = { extraMapping?.invoke(this) })
                            },
                            rxNetwork,
                            canvasDao,
                            viewModel
                    )

            // Same path as print, but running OPEN_IN, so the renderable presenter's open-in
            // action handles export.
            subs += IndustryCodeNeededHelper
                    .userActionNeedsIndustry(exportPdfClicksFeatures, false)
                    .filterConnected(rxNetwork)
                    .featureAllowed()
                    .bindRenderableAction(
                            RenderablePresenter.Action.OPEN_IN,
                            renderablePresenter,
                            { action, extraMapping ->
                                trackAction(action, extraDataMapping = { extraMapping?.invoke(this) })
                            },
                            rxNetwork,
                            canvasDao,
                            viewModel
                    )

            // Copy has no network, feature or industry check. Each tap is tracked, then opens the
            // copy screen for this document.
            subs += viewModel
                    .copyClicks
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.COPY_TO))
                    .subscribe {
                        Bus.Navigation.send(Bus.Navigation.Event.GoTo(
                                CopyTo.Controller.create(documentType, documentId)
                        ))
                    }

            // Sign is tracked before the feature filter, so a tap is recorded even when signing
            // turns out not to be allowed. The signing feature lookup is turned into an optional
            // for `filterByFeature`.
            subs += viewModel
                    .signClicks
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.SIGN))
                    .filterByFeature(
                            featureDao.getByFeatureName(Feature.Name.SIGNING)
                                    .async()
                                    .map { it.result.toOptional() },
                            canvasDao
                    )
                    .map { }
                    .subscribe {
                        // Uses the preview change handler both ways, so opening and closing the
                        // sign screen animate the same way.
                        Bus.Navigation.send(Bus.Navigation.Event.GoTo(
                                DocumentSignAction.Controller.create(documentType, documentId),
                                pushChangeHandler = DocumentPreviewChangeHandler(),
                                popChangeHandler = DocumentPreviewChangeHandler()
                        ))
                    }

            // Connecting only after every chain above has subscribed means none of them misses the
            // first results. The returned disposables stop the loads when `subs` is disposed.
            subs += document.connect()
            subs += settings.connect()
            subs += features.connect()
            subs += moneyContext.connect()
        }

        // Pairs each event with the document type's feature and whether it may be written.
        private fun Observable<out Any>.featureAllowed(): Observable<Triple<Boolean, Feature?, Unit>> {
            // `takeSecond` keeps only the feature lookup and drops the incoming event, so every
            // result carries Unit as its third value whatever the source emitted.
            return withLatestFromWaitingFirst(
                    featureDao.getByFeatureName(documentType.featureName).async(),
                    takeSecond()
            ).map {
                // For example, a feature with write access yields `Triple(true, feature, Unit)`,
                // while one without it yields `Triple(false, feature, Unit)` for the renderable
                // binding to act on.
                Triple(it.result.hasWriteAccess, it.result, Unit)
            }
        }
    }
}
