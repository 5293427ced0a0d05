package com.evmemex.payments.i2gmoney.details

import io.reactivex.Observable

/**
 * Shows the unlink confirmation dialog; unlinkConfirmed emits once per confirmation.
 */
interface I2gMoneyDetailsConfirmationDialogViewModel {
    val unlinkConfirmed: Observable<Unit>

    fun showUnlinkConfirmationDialog(unlinkReason: I2gMoneyDetailsContract.UnlinkReason, isRtpEligible: Boolean?)
}
