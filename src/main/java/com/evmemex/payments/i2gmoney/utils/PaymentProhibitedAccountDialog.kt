/*
 * Contract for showing the prohibited-account dialog with tracking, plus a stream that fires when
 * contact support is chosen.
 */
package com.evmemex.payments.i2gmoney.utils

import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

import io.reactivex.Observable

import kotlin.Unit

interface PaymentProhibitedAccountDialog {

    fun showProhibitedAccountDialog(dialogTracker: TrackingPresenter<TrackingObject.Dialog>)

    val contactSupportConfirmed: Observable<Unit>
}
