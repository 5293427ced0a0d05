/*
 * Shows an export confirmation dialog for each string emitted.
 */
package com.evmemex.expenses

import com.evmemex.Consumer
import com.evmemex.StringInfo
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Consumes a stream of strings, each placed into the dialog message.
 */
class ExpensesListExportConfirmer(private val controller: ExpensesList.Controller) : Consumer<String> {
    /**
     * switchMap drops the previous dialog's stream when a new string arrives.
     */
    override fun apply(t: Observable<out String>): Disposable = t.switchMap {
        with(controller) {
            // Throws if the controller has no activity when a string arrives.
            activity!!.showConfirmationDialog(
                    StringInfo(R.string.expenses_export_dialog_confirmation_title),
                    StringInfo(R.string.expenses_export_dialog_confirmation_message, it),
                    StringInfo(R.string.ok),
                    null)
        }
    }.subscribe()
}
