/*
 * Turns app model objects into TrackingObject values for analytics. The generic converter checks
 * the runtime type and builds a document, input, settings, canvas, banner, notification or
 * transaction-match variant. Documents can also be converted with payment details taken from
 * company settings and from the document's own flags. The VariantKey overload unwraps the key's
 * tracking value and passes it to the string-based builder.
 */
package com.evmemex.tracking

import com.evmemex.datastore.model.Banner
import com.evmemex.datastore.model.Canvas
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.Contact
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.InputType
import com.evmemex.datastore.model.Notification
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.UnmatchedTransaction
import com.evmemex.datastore.model.processTracking
import com.evmemex.datastore.model.isInvoice
import com.evmemex.datastore.model.isEstimate
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.hasDeposit
import com.evmemex.datastore.model.asEstimate
import com.evmemex.datastore.model.isDepositPaid
import com.evmemex.datastore.model.cardPaymentsEnabled
import com.evmemex.datastore.model.isAchDebitEnabled
import com.evmemex.push.NotificationActionDetail
import com.evmemex.push.VisiblePush

/**
 * Branches are tested in order and the first match wins. Line items and products both map to ITEM.
 * Attachments drop the server id, and address-book contacts carry neither id. A value that is
 * already a TrackingObject is returned unchanged. Visible pushes and notification action details
 * both become PUSH notifications, while Notification models become IN_APP with their action URL
 * and state. Any other Trackable throws IllegalArgumentException, so each new Trackable type needs
 * a branch here.
 */
fun Trackable.toTrackingObject(): TrackingObject = when (this) {
    is Document -> TrackingObject.Document(
        localId = _id,
        serverId = serverId,
        revisionId = revisionId,
        number = content.docNumber,
        type = docType,
        states = states.overall
    )

    is Client -> TrackingObject.Input(
        localId = _id,
        serverId = serverId,
        inputType = InputType.CLIENT
    )

    is Document.Content.Item -> TrackingObject.Input(
        localId = _id,
        serverId = serverId,
        inputType = InputType.ITEM
    )

    is Product -> TrackingObject.Input(
        localId = _id,
        serverId = serverId,
        inputType = InputType.ITEM
    )

    is Expense -> TrackingObject.Input(
        localId = _id,
        serverId = serverId,
        inputType = InputType.EXPENSE
    )

    is Document.Content.Attachment -> TrackingObject.Input(
        localId = _id,
        serverId = null,
        inputType = InputType.ATTACHMENT
    )

    is Contact -> TrackingObject.Input(
        localId = null,
        serverId = null,
        inputType = InputType.ADDRESS_BOOK_CONTACT
    )

    is Settings -> TrackingObject.Settings()

    is TrackingObject -> this

    is Canvas -> TrackingObject.Canvas(processTracking())

    is Banner -> TrackingObject.Banner(processTracking())

    is VisiblePush -> TrackingObject.Notification(
        TrackingObject.Notification.Type.PUSH,
        trackingIdentifier
    )
    is NotificationActionDetail -> TrackingObject.Notification(
        TrackingObject.Notification.Type.PUSH,
        trackingIdentifier
    )

    is Notification -> TrackingObject.Notification(
        TrackingObject.Notification.Type.IN_APP,
        actionUrl = actionUrl,
        state = state
    )

    is UnmatchedTransaction -> {
        // Passes the guid, unmatched amount, creation time and client id by position, so this
        // order must follow MatchTransaction's constructor.
        TrackingObject.MatchTransaction(
            transactionGuid,
            unmatchedAmount,
            createdTimestamp,
            clientId
        )
    }


    else -> throw IllegalArgumentException("Unknown trackable: ${this}")
}

/**
 * Builds the same document identity fields as the generic converter, plus a PaymentInfo. The
 * company-level CCP and banking flags fall back to false when i2gMoney or its sub-entries are
 * null. The deposit amount paid falls back to 0 when there is no deposit. PaymentInfo arguments
 * are passed by position, so their order must match its constructor.
 */
fun Document.toTrackingObjectWithVariant(
    settings: Settings,
    isBankingAvailable: Boolean,
    isCcpAvailable: Boolean,
    variantKey: String?
): TrackingObject.Document =
    TrackingObject.Document(
        _id,
        serverId,
        revisionId,
        content.docNumber,
        docType,
        states.overall,
        TrackingObject.Document.PaymentInfo(
            isInvoice,
            isEstimate,
            settings.content.companySettings.payments.paypalEcEnabled,
            settings.content.companySettings.payments.cardPaymentsEnabled,
            settings.content.companySettings.payments.i2gMoney?.ccp?.enabledByUser ?: false,
            settings.content.companySettings.payments.isAchDebitEnabled,
            settings.content.companySettings.payments.i2gMoney?.banking?.enabledByUser ?: false,
            content.settings.cardPaymentsDisabled,
            content.settings.paypalEcDisabled,
            content.settings.bankTransfersDisabled,
            isBankingAvailable,
            isCcpAvailable,
            hasDeposit,
            calculation.payments.deposit?.amountPaid ?: 0L,
            asEstimate.isDepositPaid
        ),
        variantKey = variantKey
    )

/**
 * When no variant key is given, null is passed through, so the document object carries no variant.
 */
fun Document.toTrackingObject(
    settings: Settings,
    isBankingAvailable: Boolean,
    isCcpAvailable: Boolean,
    variantKey: InputIdentifier.VariantKey? = null
): TrackingObject.Document =
    toTrackingObjectWithVariant(settings, isBankingAvailable, isCcpAvailable, variantKey?.trackingValue)
