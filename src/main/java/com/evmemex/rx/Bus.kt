/*
 * Typed event buses, each a singleton object that wraps its own subject and takes one family of
 * sealed events. Producers call send and consumers subscribe through asObservable, so the buses
 * decouple the two sides. The subject is a PublishSubject, so it keeps no history. A subscriber
 * sees only events sent after it subscribed, and events sent while nobody listens are dropped.
 * Navigation is the only bus that moves delivery onto the Android main thread. Compose declares
 * only an event interface and has no subject.
 */
package com.evmemex.rx

import android.accounts.Account
import android.content.Intent
import android.view.View
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.evmemex.controller.BaseController
import com.evmemex.tooltip.Tooltip
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

abstract class Bus<E : Bus.BusEvent> {

    interface BusEvent

    /**
     * toSerialized lets send be called from several threads at once without breaking the Observer
     * rule that onNext calls never overlap.
     */
    private val subject: Subject<E> = PublishSubject.create<E>().toSerialized()

    /**
     * Declared infix, so callers can write `Bus.Loading send Bus.Loading.Event.ShowLoading`; on
     * every bus except Navigation, subscribers run on the sender's thread.
     */
    infix fun send(event: E) = subject.onNext(event)

    /**
     * hide() returns a plain Observable, so subscribers cannot cast it back to the Subject and
     * emit into the bus themselves.
     */
    open fun asObservable(): Observable<E> = subject.hide()

    object Navigation : Bus<Navigation.Event>() {
        sealed class Event : BusEvent {

            data class GoTo(
                val controller: Controller,
                val requestCode: Int = -1,
                val pushChangeHandler: ControllerChangeHandler? = null,
                val popChangeHandler: ControllerChangeHandler? = null,
                val tag: String? = null
            ) : Event() {
                /**
                 * Uses one handler for both directions, e.g. GoTo(c, h) yields pushChangeHandler =
                 * popChangeHandler = h, requestCode -1 and tag null.
                 */
                constructor(controller: Controller, changeHandler: ControllerChangeHandler, requestCode: Int = -1, tag: String? = null)
                        : this(controller, requestCode, changeHandler, changeHandler, tag)
            }

            data class BottomSheet(
                val controller: BaseController<*>,
                val requestCode: Int = -1
            ) : Event()

            data class PopTo(val tag: String) : Event()

            object BACK : Event()

            object RESTART : Event()
        }

        override fun asObservable(): Observable<Event> {
            // Delivery is switched to the main thread even when send was called from a background
            // thread, so handlers of this bus always run there.
            return super.asObservable().observeOn(AndroidSchedulers.mainThread())
        }
    }

    object Billing : Bus<Billing.Event>() {

        sealed class Event : BusEvent {

            class Purchase(val uri: String) : Event()

            object Success : Event()

            object Failed : Event()
        }
    }

    object Auth : Bus<Auth.Event>() {

        sealed class Event : BusEvent {

            /**
             * Declared as a class rather than an object, so each Logout is a distinct instance and
             * no equality holds between two of them.
             */
            class Logout : Event()

            class AccountSwitched(val account: Account) : Event()

            object CancelLogout : Event()
        }
    }

    object Notification : Bus<Notification.Event>() {

        sealed class Event : BusEvent {

            class Snackbar(
                val error: Throwable? = null,
                val text: CharSequence? = null,
                val textMaxLines: Int? = null,
                val duration: Int = 0,
                val actionName: CharSequence? = null,
                val action: ((View) -> Unit)? = null,
                val dismissAction: ((Int) -> Unit)? = null,
                val tag: String? = null
            ) : Event() {
                /**
                 * Convenience form for a plain message; error, textMaxLines and tag are left null.
                 */
                constructor(
                    message: CharSequence?,
                    duration: Int = 0,
                    actionName: CharSequence? = null,
                    action: ((View) -> Unit)? = null,
                    dismissAction: ((Int) -> Unit)? = null
                ) : this(null, message, null, duration, actionName, action, dismissAction)
            }

            class DismissSnackbar(val tag: String? = null) : Event()

            class Toast(
                private val error: Throwable? = null,
                val text: CharSequence? = null,
                val duration: Int = 1
            ) : Event()

            class ConfirmationDialog(
                val title: CharSequence,
                val message: CharSequence,
                val cta: CharSequence
            ) : Event()
        }
    }

    object Loading : Bus<Loading.Event>() {

        sealed class Event : BusEvent {

            object ShowLoading : Event()

            object HideLoading : Event()
        }
    }

    object BroadcastReceiver : Bus<BroadcastReceiver.Event>() {

        sealed class Event : BusEvent {
            class IntentForwarder(val intent: Intent) : Event()
        }
    }

    object Tooltips : Bus<Tooltips.Event>() {

        sealed class Event : BusEvent {
            class Show(val tooltips: List<Tooltip>) : Event()
        }
    }

    /**
     * Typed with the base BusEvent rather than a sealed family, so any BusEvent can be sent here,
     * not only ShowUserLeap.
     */
    object Surveys : Bus<BusEvent>() {
        class ShowUserLeap : BusEvent
    }

    /**
     * Not a Bus: it only defines the shape of events that carry a start value and a list of
     * destinations.
     */
    object Compose {
        interface Event : Bus.BusEvent {
            val start: String
            val destinations: List<String>
        }
    }
}
