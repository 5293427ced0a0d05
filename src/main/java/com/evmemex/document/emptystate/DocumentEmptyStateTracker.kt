/*
 * Sends analytics events for the empty list screen of one document type through two tracking
 * presenters, one for the empty-state trackable and one for the carousel trackable. The document
 * type picks the screen name that both default presenters share. It also picks which create button
 * is reported. The init block gives each presenter its trackable before any track method can run,
 * so every later call reports against that object.
 */
package com.evmemex.document.emptystate

import com.evmemex.datastore.model.DocumentType
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class DocumentEmptyStateTracker(
    private val documentType: DocumentType,
    private val screenName: ScreenName = when (documentType) {
        DocumentType.INVOICE -> ScreenName.INVOICE_LIST
        DocumentType.ESTIMATE -> ScreenName.ESTIMATE_LIST
        DocumentType.PURCHASE_ORDER -> ScreenName.PURCHASE_ORDER_LIST
        DocumentType.CREDIT_MEMO -> ScreenName.CREDIT_MEMO_LIST
    },
    tracker: TrackingPresenter<in TrackingObject.EmptyState> = SimpleTrackingPresenter(screenName),
    carouselTracker: TrackingPresenter<in TrackingObject.Carousel> = SimpleTrackingPresenter(screenName),
) {

    // The parameter accepts a presenter of any supertype of EmptyState. The cast narrows it to the
    // exact type, and it is unchecked because generic types are erased at runtime.
    @Suppress("UNCHECKED_CAST")
    private val tracker: TrackingPresenter<TrackingObject.EmptyState> =
        tracker as TrackingPresenter<TrackingObject.EmptyState>

    @Suppress("UNCHECKED_CAST")
    private val carouselTracker: TrackingPresenter<TrackingObject.Carousel> =
        carouselTracker as TrackingPresenter<TrackingObject.Carousel>

    init {
        tracker.provideTrackable(TrackingObject.EmptyState())
        carouselTracker.provideTrackable(TrackingObject.Carousel())
    }

    fun trackPresented() {
        tracker.trackAction(
            action = TrackingAction.ScreenPresented(),
        )
    }

    fun trackScreenView() {
        tracker.trackScreen()
    }

    // screenPosition is stored under the SCREEN_POSITION extra-data key. The view model passes its
    // stored scroll percentage here.
    fun trackDocumentCreated(screenPosition: Int) {
        val createButton = when (documentType) {
            DocumentType.INVOICE -> InputIdentifier.Button.CREATE_INVOICE
            DocumentType.ESTIMATE -> InputIdentifier.Button.CREATE_ESTIMATE
            DocumentType.PURCHASE_ORDER -> InputIdentifier.Button.CREATE_PURCHASE_ORDER
            DocumentType.CREDIT_MEMO -> InputIdentifier.Button.CREATE_CREDIT_MEMO
        }

        tracker.trackAction(
            action = TrackingAction.ButtonTapped(
                identifier = createButton,
            ),
            extraDataMapping = {
                put(
                    key = InputIdentifier.ExtraData.SCREEN_POSITION.trackingValue,
                    value = screenPosition,
                )
            }
        )
    }

    fun trackCarouselSwiped(content: String) {
        carouselTracker.trackAction(
            action = TrackingAction.CarouselSwipe(
                identifier = InputIdentifier.Carousel.ELEVATE_YOUR_BUSINESS.trackingValue,
                content = content
            )
        )
    }

    // Both carousel events tag the ELEVATE_YOUR_BUSINESS carousel, and content is the page's
    // tracking value. The button defaults to PRIMARY_ACTION.
    fun trackCarouselButtonTapped(
        content: String,
        buttonIdentifier: String = InputIdentifier.Button.PRIMARY_ACTION.trackingValue
    ) {
        carouselTracker.trackAction(
            action = TrackingAction.CarouselButtonTapped(
                identifier = InputIdentifier.Carousel.ELEVATE_YOUR_BUSINESS.trackingValue,
                content = content,
                buttonIdentifier = buttonIdentifier
            )
        )
    }
}
