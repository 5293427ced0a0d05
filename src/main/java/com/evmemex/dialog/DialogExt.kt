/*
 * Wraps Android alert and bottom-sheet dialogs as RxJava Observables whose emitter completes when
 * the dialog is dismissed. All the confirmation functions end up in
 * showConfirmationDialogWithNeutral, which builds the dialog inside Observable.create. It emits
 * the pressed DialogButton and then dismisses; the other functions map that value to a Boolean or
 * an Optional. Disposing a subscription dismisses the dialog through setCancellable.
 */
package com.evmemex.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evmemex.common.R
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import com.evmemex.setAlertColor
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Any dismissal completes the emitter, whether from a button, a back press or an outside tap; the
 * default cancel button has a null listener, so it completes the stream without emitting.
 */
fun <T> createRxAlertDialog(
    context: Context,
    emitter: ObservableEmitter<T>,
    showNegativeButton: Boolean = true,
    setupDialog: (AlertDialog.Builder) -> AlertDialog.Builder
): AlertDialog =
    MaterialAlertDialogBuilder(context)
        .setOnDismissListener { emitter.onComplete() }
        .apply {
            // Added before setupDialog runs, so a setNegativeButton call inside setupDialog
            // replaces this default cancel button.
            if (showNegativeButton) {
                setNegativeButton(R.string.dialog_button_cancel, null)
            }
        }
        .run { setupDialog(this) }
        .create()

/**
 * The dialog is returned but not shown here, and a dismiss listener set inside setupDialog would
 * replace the completing one.
 */
fun <T> createRxBottomSheetDialog(
    context: Context,
    emitter: ObservableEmitter<T>,
    setupDialog: (BottomSheetDialog) -> BottomSheetDialog
): BottomSheetDialog =
    BottomSheetDialog(context)
        .apply { setOnDismissListener { emitter.onComplete() } }
        .run { setupDialog(this) }

/**
 * Without JvmName this extension would compile to the same JVM signature as the top-level function
 * it forwards to.
 */
@JvmName("createRxAlertDialogOn")
fun <T> Context.createRxAlertDialog(
    emitter: ObservableEmitter<T>,
    showNegativeButton: Boolean = true,
    content: AlertDialog.Builder.() -> AlertDialog.Builder
): AlertDialog = createRxAlertDialog(this, emitter, showNegativeButton, content)

@JvmName("createRxBottomSheetDialogOn")
fun <T> Context.createRxBottomSheetDialog(
    emitter: ObservableEmitter<T>,
    content: (BottomSheetDialog) -> BottomSheetDialog
): BottomSheetDialog = createRxBottomSheetDialog(this, emitter, content)

@JvmName("showConfirmationDialogOn")
fun Context.showConfirmationDialog(
    title: CharSequence? = null,
    message: CharSequence,
    positiveButton: CharSequence,
    negativeButton: CharSequence? = null,
    emitFalseIfEmpty: Boolean = true,
    isDestructive: Boolean = false
): Observable<Boolean> = showConfirmationDialog(this, title, message, positiveButton, negativeButton, emitFalseIfEmpty, isDestructive)

@JvmName("showConfirmationDialogWithNeutralOn")
fun Context.showConfirmationDialogWithNeutral(
    title: CharSequence? = null,
    message: CharSequence,
    positive: CharSequence,
    neutral: CharSequence? = null,
    negative: CharSequence? = null
): Observable<DialogButton> = showConfirmationDialogWithNeutral(this, title, message, positive, neutral, negative)

/**
 * POSITIVE maps to true and any other button to false; isDestructive passes the positive label
 * through setAlertColor.
 */
fun showConfirmationDialog(
    context: Context,
    title: CharSequence? = null,
    message: CharSequence,
    positive: CharSequence,
    negative: CharSequence? = null,
    emitFalseIfEmpty: Boolean = true,
    isDestructive: Boolean = false
): Observable<Boolean> =
    showConfirmationDialogWithNeutral(
        context,
        title,
        message,
        positive = if (isDestructive) SpannableStringBuilder(positive).setAlertColor(context) else positive,
        neutral = null,
        negative
    ).map { it == DialogButton.POSITIVE }
        .run {
            // Example: a back press emits no button, then completes, so defaultIfEmpty yields
            // false; with the flag off the subscriber sees only completion.
            if (emitFalseIfEmpty) {
                defaultIfEmpty(false)
            } else {
                this
            }
        }

/**
 * Neutral gives an absent Optional, while a dismissal with no button pressed emits nothing and
 * only completes.
 */
fun showConfirmationDialogWithDismiss(
    context: Context,
    title: CharSequence? = null,
    message: CharSequence,
    positive: CharSequence,
    negative: CharSequence? = null,
    neutral: CharSequence? = null
): Observable<Optional<Boolean>> =
    showConfirmationDialogWithNeutral(
        context,
        title,
        message,
        positive,
        neutral,
        negative
    ).map {
        when (it) {
            DialogButton.POSITIVE -> true.toOptional()
            DialogButton.NEGATIVE -> false.toOptional()
            DialogButton.NEUTRAL -> Optional.absent()
        }
    }

fun showConfirmationDialogWithNeutral(
    context: Context,
    title: CharSequence? = null,
    message: CharSequence,
    positive: CharSequence,
    neutral: CharSequence? = null,
    negative: CharSequence? = null
): Observable<DialogButton> =
    Observable.create {
        // The default cancel button is added only when negative is null or blank; a non-null
        // negative then replaces it.
        val dialog = createRxAlertDialog(context, it, !negative.isNullOrBlank()) { builder ->
            builder.apply {
                title?.let { setTitle(it) }
                setMessage(message)
                // onNext runs before dismiss, so the button value reaches the subscriber before
                // the dismiss listener completes the stream.
                setPositiveButton(positive) { dialog, _ ->
                    it.onNext(DialogButton.POSITIVE)
                    dialog.dismiss()
                }
                neutral?.let { neutralButtonText ->
                    setNeutralButton(neutralButtonText) { dialog, _ ->
                        it.onNext(DialogButton.NEUTRAL)
                        dialog.dismiss()
                    }
                }
                negative?.let { negativeButtonText ->
                    setNegativeButton(negativeButtonText) { dialog, _ ->
                        it.onNext(DialogButton.NEGATIVE)
                        dialog.dismiss()
                    }
                }
                // The builder holds one dismiss listener, so this replaces the one
                // createRxAlertDialog set, with the same effect.
                setOnDismissListener { _ ->
                    it.onComplete()
                }
            }
        }
        // Dismissal then calls onComplete on an already disposed emitter, which RxJava ignores.
        it.setCancellable { dialog.dismiss() }
        // The dialog is built and shown on each subscription, so each subscriber gets its own
        // dialog, on the subscribing thread.
        dialog.show()
    }
