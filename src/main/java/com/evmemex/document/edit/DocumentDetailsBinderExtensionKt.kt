/*
 * Connects a document-details view model's user event streams to screen navigation, usage tracking
 * and document writes, and returns a single CompositeDisposable holding every subscription it
 * creates. Taps on details, custom fields, tax and payment instructions each send a GoTo event on
 * the navigation bus. The payment instruction handler also reads the latest document, settings and
 * feature set. Comment text is saved only while the comments field has focus. Each discount edit
 * goes to two subscribers: one tracks the change and one writes the discount and recalculates.
 */
package com.evmemex.document.edit

import com.evmemex.LoadingViewModel
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.bindDaoMutation
import com.evmemex.datastore.model.Discount
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.isBankTransferEnabledForDocument
import com.evmemex.datastore.model.notes
import com.evmemex.deeplink.generated.stripeAchDebit
import com.evmemex.document.EditDocumentCustomFields
import com.evmemex.document.EditDocumentDetail
import com.evmemex.document.EditTaxDetails
import com.evmemex.invoice2goplus.R
import com.evmemex.js.calculate
import com.evmemex.page.OpenTextField
import com.evmemex.rx.Bus
import com.evmemex.rx.filterTrue
import com.evmemex.rx.toPair
import com.evmemex.rx.toTailTriple
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.toTrackingObject
import com.evmemex.validation.EditTextValidator
import com.evmemex.StringInfo
import com.evmemex.widget.DiscountInfo
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

fun <VM> VM.bindDetails(
    documentType: DocumentType,
    documentId: String,
    documentObservable: Observable<Document>,
    documentDao: EphemeralGenericDocumentDao<out Document, out MutableDocument>,
    settingsObservable: Observable<Settings>,
    featureObservable: Observable<FeatureSet.EDIT_DOCUMENT>
): CompositeDisposable
    where VM : DocumentViewModels.Details,
          VM : DocumentViewModels.Render,
          VM : DocumentViewModels.State,
          VM : DocumentViewModels.Tracking,
          VM : LoadingViewModel {

    // Every subscription below is added here, so disposing the returned object tears all of them
    // down at once; the caller owns that disposal.
    val subscriptions = CompositeDisposable()

    subscriptions += editDetails
        .doOnNext { trackDocument(TrackingAction.ButtonTapped(InputIdentifier.Button.DOCUMENT_DETAILS)) }
        .subscribe {
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                EditDocumentDetail.Controller.create(documentType, documentId)))
    }

    subscriptions += editAdditionalFields.subscribe {
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                EditDocumentCustomFields.Controller.create(documentId, documentType)))
    }

    subscriptions += editTax
        .onNextTrackDocument { TrackingAction.ButtonTapped(InputIdentifier.Button.TAX_ITEM) }
        .subscribe {
            // The tapped tax item must carry a taxId, because the !! operator throws a
            // NullPointerException on null.
            Bus.Navigation.send(
                Bus.Navigation.Event.GoTo(
                    EditTaxDetails.Controller.create(
                        documentId,
                        documentType,
                        it.taxId!!)))
        }

    // startWith(false) gives withLatestFrom a focus value before any focus event arrives, so early
    // text is dropped rather than held. share() lets both consumers below use one upstream
    // subscription.
    val comments = focusComments.startWith(false).share()

    // Keeps the shared focus stream subscribed; the emitted values themselves are ignored.
    subscriptions += comments.filterTrue().subscribe()

    // Identical consecutive text is dropped, and each edit is paired with the latest focus flag.
    // For example, "abc" typed while the flag is false never reaches the DAO.
    // BackpressureStrategy.LATEST means that in RxJava only the newest pending text is kept when
    // writes fall behind.
    subscriptions += editComments
        .distinctUntilChanged()
        .withLatestFrom(comments, toPair())
        .filter { it.second }
        .map { it.first }
        .bindDaoMutation(documentDao, documentId, BackpressureStrategy.LATEST) { notes = it }

    // Both taps open the same editor and differ only in the tracking identifier. withLatestFrom
    // passes a tap on only after the document, settings and feature streams have each emitted at
    // least once.
    subscriptions += Observable
        .merge(
            addPaymentInstruction.onNextTrackDocument {
                TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_PAYMENT_INSTRUCTION)
            },
            editPaymentInstruction.onNextTrackDocument {
                TrackingAction.ButtonTapped(InputIdentifier.Button.EDIT_PAYMENT_INSTRUCTION)
            })
        .withLatestFrom(documentObservable, settingsObservable, featureObservable, toTailTriple())
        .subscribe { (document, settings, feature) ->
            // The ACH footer needs existing payment details, bank transfer for this document and ACH debit access
            val hasBankTransferDetails = document.content.settings.paymentDetails.isNotEmpty() &&
                settings.content.companySettings.payments.isBankTransferEnabledForDocument(document)
            // The ACH footer is shown only when all three conditions hold. For example, an empty
            // paymentDetails string makes this false whatever the settings or feature access.
            val featureAccess = hasBankTransferDetails && feature.stripeAchDebit.hasWriteAccess
            Bus.Navigation.send(
                Bus.Navigation.Event.GoTo(
                    OpenTextField.Controller.create(
                        OpenTextField.Values(
                            title = StringInfo(R.string.toolbar_title_settings_payment_details),
                            value = document.content.settings.paymentDetails,
                            hint = StringInfo(R.string.settings_payment_details_hint),
                            validator = EditTextValidator.GENERIC_LONG_TEXT,
                            trackingScreenName = ScreenName.PAYMENT_INSTRUCTION,
                            trackingObject = document.toTrackingObject(),
                            description = if (featureAccess) {
                                StringInfo(R.string.ach_credit_payment_detail_footer)
                            } else {
                                null
                            })),
                    8))
        }

    subscriptions += focusDiscount.subscribe()

    // share() makes the tracking subscriber and the writing subscriber consume a single upstream
    // subscription to editDiscount.
    val discount = editDiscount.share()

    subscriptions += discount
        .withLatestFrom(documentObservable, toPair())
        .subscribe { (discountInfo, document) ->
            val oldDiscount = document.content.discount
            // The new discount is compared with the one stored on the latest document. Going from
            // NO_DISCOUNT to PERCENTAGE tracks ADD_DISCOUNT. Going from PERCENTAGE to any other
            // non-empty type tracks TO_CURRENCY_AMOUNT. Removing a discount or keeping the same
            // type tracks nothing.
            if (oldDiscount.type == Discount.DiscountType.NO_DISCOUNT
                && discountInfo.type != Discount.DiscountType.NO_DISCOUNT) {
                trackDocument(TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_DISCOUNT))
            } else if (oldDiscount.type != Discount.DiscountType.NO_DISCOUNT
                && discountInfo.type != Discount.DiscountType.NO_DISCOUNT
                && oldDiscount.type != discountInfo.type) {
                val identifier = if (discountInfo.type == Discount.DiscountType.PERCENTAGE) {
                    InputIdentifier.Button.TO_PERCENTAGE
                } else {
                    InputIdentifier.Button.TO_CURRENCY_AMOUNT
                }
                trackDocument(TrackingAction.ButtonTapped(identifier))
            }
        }

    subscriptions +=
        discount.subscribe {
            // Each discount emission combines its own addDiscount write with calculate for the
            // same document and then subscribes asynchronously. That work is not added to
            // subscriptions.
            documentDao
                .addDiscount(documentId, it.type, it.percent, it.amount)
                .combineWith(documentDao.calculate(documentId))
                .asyncSubscribe()
        }

    subscriptions += breakdownElementAction.subscribe {
        // Elements without an action are ignored, because the safe call skips invoke on null.
        it.action?.invoke()
    }

    return subscriptions
}
