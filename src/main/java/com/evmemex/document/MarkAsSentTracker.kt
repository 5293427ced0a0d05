/*
 * Records mark-as-sent and mark-as-unsent button taps as tracking events, with one presenter per
 * screen (fullscreen preview, invoice list, home), each built on first use. Every method first
 * gives its presenter the object being tracked and then reports the tap, so the trackable is
 * always set before the action is sent.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.toTrackingObject

class MarkAsSentTracker {
    private val previewTracker by lazy {
        SimpleTrackingPresenter<TrackingObject.Document>(ScreenName.INVOICE_FULLSCREEN_PREVIEW)
    }
    /**
     * Shared by trackBulkAction and trackCancel, which both track an invoice DocumentList rather
     * than a single document.
     */
    private val bulkActionTracker by lazy {
        SimpleTrackingPresenter<TrackingObject.DocumentList>(ScreenName.INVOICE_LIST)
    }
    private val homeTracker by lazy {
        SimpleTrackingPresenter<TrackingObject.Document>(ScreenName.HOME)
    }

    fun trackFromDocumentPreview(document: Document, documentIsSent: Boolean) {
        // The cast throws ClassCastException if toTrackingObject returns some other TrackingObject
        // subtype for this document.
        previewTracker.provideTrackable(document.toTrackingObject() as TrackingObject.Document)
        // The button reported is the opposite of the current state: documentIsSent true gives
        // MARK_AS_UNSENT, false gives MARK_AS_SENT.
        previewTracker.trackAction(TrackingAction.ButtonTapped(if (documentIsSent) InputIdentifier.Button.MARK_AS_UNSENT else InputIdentifier.Button.MARK_AS_SENT))
    }

    fun trackFromHomeScreen(document: Document, documentIsSent: Boolean) {
        homeTracker.provideTrackable(document.toTrackingObject() as TrackingObject.Document)
        homeTracker.trackAction(TrackingAction.ButtonTapped(if (documentIsSent) InputIdentifier.Button.MARK_AS_UNSENT else InputIdentifier.Button.MARK_AS_SENT))
    }

    fun trackBulkAction(documentsAreSent: Boolean) {
        bulkActionTracker.provideTrackable(TrackingObject.DocumentList(DocumentType.INVOICE))
        bulkActionTracker.trackAction(TrackingAction.ButtonTapped(if (documentsAreSent) InputIdentifier.Button.BULK_MARK_AS_UNSENT else InputIdentifier.Button.BULK_MARK_AS_SENT))
    }

    /**
     * Cancel is tracked on the invoice list screen the same way whether the bulk flow was marking
     * as sent or unsent.
     */
    fun trackCancel() {
        bulkActionTracker.provideTrackable(TrackingObject.DocumentList(DocumentType.INVOICE))
        bulkActionTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL))
    }
}
