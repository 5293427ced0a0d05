/*
 * Configures an alert dialog as a tappable list that emits the data element matching the tapped
 * row and completes the emitter on dismissal.
 */
package com.evmemex.uipattern

import androidx.appcompat.app.AlertDialog
import io.reactivex.ObservableEmitter
import kotlin.jvm.internal.Ref

private class ItemDialogSetup(
    private val title: Int?,
    private val negative: Int?,
    private val items: Ref.ObjectRef<Array<CharSequence>>,
    private val emitter: ObservableEmitter<Any>,
    private val data: List<Any>) : (AlertDialog.Builder) -> AlertDialog.Builder {
    override fun invoke(builder: AlertDialog.Builder): AlertDialog.Builder = builder.apply {
        title?.let(::setTitle)
        negative?.let { setNegativeButton(it) { dialog, _ -> dialog.dismiss() } }
    }
        .setOnDismissListener {
            // Tapping a row emits data at the same index and then dismisses, which also fires this
            // completion. A pick therefore yields one value followed by onComplete.
            emitter.onComplete()
        }
        .setItems(items.element) { dialog, index ->
            emitter.onNext(data[index])
            dialog.dismiss()
        }
}

/**
 * The unchecked casts erase T so the private class can stay non-generic. data must hold an element
 * at every index of items.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> itemDialogContent(
    title: Int?,
    negative: Int?,
    items: List<CharSequence>,
    emitter: ObservableEmitter<T>,
    data: List<T>
): (AlertDialog.Builder) -> AlertDialog.Builder = ItemDialogSetup(
    title, negative, Ref.ObjectRef<Array<CharSequence>>().apply { element = items.toTypedArray() }, emitter as ObservableEmitter<Any>, data as List<Any>
)
