/*
 * Turns the latest document, settings and I2gMoney availability into TrackingObject.Document
 * values, and passes each one to the presenter through provideTrackable before it continues
 * downstream.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Settings
import com.evmemex.payments.i2gmoney.I2gMoneyAvailabilityChecker
import com.evmemex.rx.toTriple
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.toTrackingObject
import io.reactivex.Observable

/**
 * combineLatest emits nothing until all three sources have emitted, then emits again whenever any
 * one of them changes.
 */
fun TrackingPresenter<in TrackingObject.Document>.provideDocumentTrackable(
    document: Observable<out Document>,
    settings: Observable<Settings>,
    i2gMoneyAvailabilityChecker: I2gMoneyAvailabilityChecker = I2gMoneyAvailabilityChecker()
): Observable<TrackingObject.Document> = with(Observable
    .combineLatest(document, settings, i2gMoneyAvailabilityChecker.check(), toTriple())) {
    this
        .map {
            // The availability result's first and second parts are passed as separate arguments
            // after the settings.
            it.first.toTrackingObject(
                it.second,
                it.third.first,
                it.third.second
            )
        }
        .doOnNext { provideTrackable(it) }
}
