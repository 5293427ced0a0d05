/*
 * Connects Observables to UI callbacks and turns errors or offline state into snackbar events sent
 * on Bus.Notification. ui builds a Consumer that subscribes an Observable, optionally moving
 * delivery to the main thread. bind applies such a Consumer and returns its Disposable. The
 * snackbar helpers return RxJava Consumers meant to be passed as handlers.
 */
package com.evmemex.rx

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.BaseTransientBottomBar.LENGTH_INDEFINITE
import com.evmemex.Consumer
import com.evmemex.I2GEnvironment
import com.evmemex.di.LazyInjector
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber

object RxUi {

    /**
     * Resolved on first use, which is the first error reaching a ui flow.
     */
    private val env: I2GEnvironment by LazyInjector.instance<I2GEnvironment>()

    fun <T : Any> bind(observable: Observable<T>, uiFunc: Consumer<in T>): Disposable =
        uiFunc.apply(observable)

    fun <T : Any> ui(
        forceMainThread: Boolean = false,
        uiAction: (T) -> Unit
    ): Consumer<T> =
        object : Consumer<T> {

            override fun apply(t: Observable<out T>): Disposable = t.let {
                // Without forceMainThread, uiAction runs on whatever thread the upstream emits on.
                if (forceMainThread)
                    it.observeOn(AndroidSchedulers.mainThread())
                else
                    it
            }.subscribe({
                uiAction(it)
            }, {
                when {
                    // With the global debug flag on, the error is thrown out of the error
                    // callback, where RxJava passes it to its global error handler instead of only
                    // logging it.
                    env.debug.globalEnabled -> throw it
                    else -> Timber.e(it, "Error in a RxUi flow...")
                }
            })
        }

    fun snackbarAction(
        text: String? = null,
        duration: Int = BaseTransientBottomBar.LENGTH_LONG,
        actionName: String? = null,
        action: ((View) -> Unit)? = null
    ) = io.reactivex.functions.Consumer<Throwable> {
        Bus.Notification.send(
            Bus.Notification.Event.Snackbar(it, text, duration = duration, actionName = actionName, action = action)
        )
    }

    fun offlineSnackbarAction() =
        io.reactivex.functions.Consumer<Pair<CharSequence, CharSequence>> { (titleText, descriptionText) ->
            val message = StringBuilder().apply {
                // Example: ("Offline", "Retry later") gives "Offline\nRetry later". A blank title
                // gives only the description, and the newline appears only when both parts have
                // text.
                if (!titleText.isNullOrBlank()) {
                    append(titleText)

                    if (!descriptionText.isNullOrBlank()) {
                        append("\n")
                    }
                }
                if (!descriptionText.isNullOrBlank()) append(descriptionText)
            }

            val dismissText = SpannableString("x").apply {
                val dismissStyle = ForegroundColorSpan(Color.WHITE)
                // Spans the whole dismiss label so it draws white.
                setSpan(dismissStyle, 0, length, 0)
            }

            // Indefinite duration keeps the snackbar up; the action has an empty handler and only
            // supplies the dismiss label.
            Bus.Notification.send(
                Bus.Notification.Event.Snackbar(
                    text = message,
                    textMaxLines = 3,
                    duration = LENGTH_INDEFINITE,
                    actionName = dismissText,
                    action = { }
                )
            )
        }

}
