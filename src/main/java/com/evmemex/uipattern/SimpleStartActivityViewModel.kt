/*
 * Turns intents pushed into its two consumers, each wrapped by RxUi.ui, into activity launches on
 * the controller. Before launching, each consumer checks that some activity resolves the intent.
 * If none does, it logs an IllegalArgumentException and posts a generic error toast on the
 * notification bus instead of starting anything.
 */
package com.evmemex.uipattern

import android.content.Intent
import com.evmemex.Consumer
import com.evmemex.StartActivityViewModel
import com.evmemex.StringInfo
import com.evmemex.controller.BaseController
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import timber.log.Timber

class SimpleStartActivityViewModel(private val controller: BaseController<*>) : StartActivityViewModel {
    override val startActivity: Consumer<Intent> = RxUi.ui<Intent> {
        // The !! throws if the controller has no activity, so intents must arrive only while one
        // is attached.
        val activity = controller.activity!!
        if (it.resolveActivity(activity.packageManager) != null) {
            controller.startActivity(it)
        } else {
            Timber.e(IllegalArgumentException("Unable to resolve Activity for Intent: $it"))
            Bus.Notification.send(Bus.Notification.Event.Toast(text = StringInfo(com.evmemex.datastore.R.string.generic_error)))
        }
    }
    override val startActivityForResult: Consumer<Pair<Int, Intent>> = RxUi.ui<Pair<Int, Intent>> {
        val (reqCode, intent) = it
        val activity = controller.activity!!
        if (intent.resolveActivity(activity.packageManager) != null) {
            controller.startActivityForResult(intent, reqCode)
        } else {
            Timber.e(IllegalArgumentException("Unable to resolve Activity for Intent: $intent"))
            Bus.Notification.send(Bus.Notification.Event.Toast(text = StringInfo(com.evmemex.datastore.R.string.generic_error)))
        }
    }
}
