/*
 * Turns dialog requests into Boolean answers: showDialog pushes a DialogData into a
 * PublishSubject, and dialogResult or dialogResultFromSource maps each request to the Observable
 * from showConfirmationDialog. The subject does not replay, so requests made before anyone
 * subscribes are lost.
 */
package com.evmemex.jobs.pages.create.ui

import android.content.Context
import com.evmemex.dialog.showConfirmationDialog
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.Pair

class ConfirmationDialogHelper {

    /**
     * source tags a request so that dialogResultFromSource can report which request an answer
     * belongs to; only title may be null.
     */
    data class DialogData(
        val title: CharSequence? = null,
        val message: CharSequence,
        val positiveButton: CharSequence,
        val negativeButton: CharSequence,
        val source: DialogSource = DefaultSource
    )

    private val showDialogSubject = PublishSubject.create<DialogData>()

    fun showDialog(dialogData: DialogData) {
        showDialogSubject.onNext(dialogData)
    }

    fun dialogResult(context: Context): Observable<Boolean> {
        // When a new request arrives, switchMap drops the previous dialog's result stream, so only
        // the latest dialog's answer is emitted.
        return showDialogSubject.switchMap { dialogData ->
            showDialog(
                context = context,
                dialogData = dialogData
            )
        }
    }

    fun dialogResultFromSource(context: Context): Observable<Pair<Boolean, DialogSource>> {
        return showDialogSubject.switchMap { dialogData ->
            showDialog(
                context = context,
                dialogData = dialogData
            ).map { result ->
                result to dialogData.source
            }
        }
    }

    private fun showDialog(
        context: Context,
        dialogData: DialogData
    ): Observable<Boolean> {
        return context.showConfirmationDialog(
            title = dialogData.title,
            message = dialogData.message,
            positiveButton = dialogData.positiveButton,
            negativeButton = dialogData.negativeButton
        )
    }

    interface DialogSource

    /**
     * Tags requests built without an explicit source.
     */
    private object DefaultSource : DialogSource
}
