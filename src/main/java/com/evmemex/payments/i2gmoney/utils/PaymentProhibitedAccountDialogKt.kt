/*
 * Opens a two-button confirmation dialog about a prohibited account, with all text from string
 * resources. It returns showConfirmationDialog's Boolean stream, where
 * SimplePaymentProhibitedAccountDialog treats true as contact support.
 */
@file:JvmName("PaymentProhibitedAccountDialogKt")

package com.evmemex.payments.i2gmoney.utils

import android.content.Context

import com.evmemex.StringInfo
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R

import io.reactivex.Observable

fun showProhibitedAccountDialogImpl(
    context: Context
): Observable<Boolean> = showConfirmationDialog(
    context = context,
    title = StringInfo(R.string.payment_prohibited_account_dialog_title),
    message = StringInfo(R.string.payment_prohibited_account_dialog_message),
    positive = StringInfo(R.string.payment_prohibited_account_dialog_positive),
    negative = StringInfo(R.string.payment_prohibited_account_dialog_negative)
)
