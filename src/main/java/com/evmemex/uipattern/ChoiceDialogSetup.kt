/*
 * Sets up an AlertDialog builder as a single-choice list and emits the key of whichever option the
 * user taps. The option labels are shown in the order of the map's values, and a tap's position is
 * looked up in the separate key list, so both must have the same order and length. The entry
 * function casts its typed arguments to Any, so one non-generic setup class serves every key type.
 */
package com.evmemex.uipattern

import androidx.appcompat.app.AlertDialog
import io.reactivex.ObservableEmitter

private class ChoiceDialogSetup(private val title: CharSequence?,
                                private val options: Map<out Any, CharSequence>,
                                private val emitter: ObservableEmitter<Any>,
                                private val keysList: List<Any>) : Function1<AlertDialog.Builder, AlertDialog.Builder> {
    override fun invoke(dialogBuilder: AlertDialog.Builder): AlertDialog.Builder {
        title?.let { dialogBuilder.setTitle(it) }
        // Tap position i indexes keysList, so keysList[i] must be the key whose label is the i-th
        // map value; a shorter key list throws IndexOutOfBoundsException on the tap.
        return dialogBuilder.setItems(
                options.values.toTypedArray()
        ) { _, i ->
            emitter.onNext(keysList[i])
        }
    }
}

@Suppress("UNCHECKED_CAST")
internal fun <T> choiceDialogContent(
    title: CharSequence?,
    options: Map<T, CharSequence>,
    emitter: ObservableEmitter<T>,
    keysList: List<T>
): (AlertDialog.Builder) -> AlertDialog.Builder = ChoiceDialogSetup(title, options as Map<out Any, CharSequence>, emitter as ObservableEmitter<Any>, keysList as List<Any>)
