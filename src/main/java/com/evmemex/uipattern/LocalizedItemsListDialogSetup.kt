/*
 * Builds a dialog-builder step for a single-choice list. The label at position i maps to data[i],
 * which is emitted on tap, and the stream completes on any dismissal.
 */
package com.evmemex.uipattern

import androidx.appcompat.app.AlertDialog
import io.reactivex.ObservableEmitter
import kotlin.jvm.internal.Ref

internal class LocalizedItemsListDialogSetup(
    private val title: Int?,
    private val negative: Int,
    private val items: Ref.ObjectRef<Array<CharSequence>>,
    private val additionalNegativeAction: (() -> Unit)?,
    private val emitter: ObservableEmitter<Int>,
    private val data: List<Int>
) : (AlertDialog.Builder) -> AlertDialog.Builder {
    override fun invoke(builder: AlertDialog.Builder): AlertDialog.Builder = builder.apply {
        title?.let { setTitle(it) }
        // The negative button runs the optional extra action before dismissing; the dismiss
        // listener then completes the emitter.
        setNegativeButton(negative) { dialog, _ ->
            additionalNegativeAction?.invoke()
            dialog.dismiss()
        }
        setOnDismissListener { emitter.onComplete() }
        // A tap emits data[position] and then dismisses, so onNext comes before onComplete. data
        // must be at least as long as items, or a tap past its end throws.
        setItems(items.element) { dialog, position ->
            emitter.onNext(data[position])
            dialog.dismiss()
        }
    }
}

/**
 * Copies the items list into an array held in a Ref.ObjectRef, which the setup reads when invoked.
 */
internal fun localizedItemsDialogContent(
    title: Int?,
    negative: Int,
    items: List<CharSequence>,
    additionalNegativeAction: (() -> Unit)?,
    emitter: ObservableEmitter<Int>,
    data: List<Int>
): (AlertDialog.Builder) -> AlertDialog.Builder = LocalizedItemsListDialogSetup(
    title, negative, Ref.ObjectRef<Array<CharSequence>>().apply { element = items.toTypedArray() }, additionalNegativeAction, emitter, data
)
