/*
 * Opens system chooser intents for sharing text or sending an SMS, and reports which app the user
 * picked. Each send builds an intent and wraps it in a chooser whose callback broadcast carries
 * the caller's request code. The chooser is then handed to the delegated startActivityForResult.
 * Picks come back from Bus broadcast events as pairs of request code and component, until the
 * controller's view is destroyed.
 */
package com.evmemex.uipattern

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.provider.Telephony
import com.evmemex.Consumer
import com.evmemex.StartActivityViewModel
import com.evmemex.StringInfo
import com.evmemex.controller.BaseController
import com.evmemex.controller.ControllerEvent
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import com.evmemex.rx.Optional
import com.evmemex.rx.RxUi
import com.evmemex.rx.filterFirst
import com.evmemex.rx.filterPresent
import com.evmemex.rx.takeUntilFirst
import com.evmemex.rx.toOptional
import io.reactivex.Observable

class SimpleMessagingViewModel(private val controller: BaseController<*>)
    : MessagingViewModel,
        StartActivityViewModel by SimpleStartActivityViewModel(controller) {

    override val selectedAppReceiver: Observable<Pair<Int, ComponentName>>

    init {
        // Listening stops at the first DESTROY_VIEW. Only IntentForwarder events that carry
        // EXTRA_CHOSEN_COMPONENT pass; all others become absent and are filtered out. share lets
        // every subscriber reuse one upstream subscription.
        selectedAppReceiver = Bus.BroadcastReceiver.asObservable()
                .takeUntilFirst(controller.lifecycle().filterFirst { it == ControllerEvent.DESTROY_VIEW })
                .map {
                    when (it) {
                        is Bus.BroadcastReceiver.Event.IntentForwarder -> {
                            it.intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
                                    ?.let { componentName ->
                                        val requestCode = it.intent.getIntExtra("requestCode", 0)
                                        Pair(requestCode, componentName)
                                    }
                                    .toOptional()
                        }
                        else -> Optional.absent()
                    }
                }
                .filterPresent()
                .share()
    }

    override val sendMessage: Consumer<Pair<Int, CharSequence>> = RxUi.ui {
        (reqCode, message) ->
        doSendMessage(reqCode, message)
    }

    override val sendSms: Consumer<Triple<String, Int, CharSequence>> = RxUi.ui {
        (number, reqCode, message) ->
        doSendSms(number, reqCode, message)
    }

    fun doSendMessage(reqCode: Int, message: CharSequence) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message)
        }
        startChooser(sendIntent, reqCode)
    }

    fun doSendSms(number: String?, reqCode: Int, message: CharSequence) {
        val sendIntent = Intent()
        val defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(controller.activity)
        sendIntent.type = "text/plain"
        // A null or empty number gives a generic send; otherwise SENDTO with an smsto URI is used,
        // so 12345 gives smsto:12345.
        if (number.isNullOrEmpty()) {
            sendIntent.action = Intent.ACTION_SEND
        } else {
            sendIntent.action = Intent.ACTION_SENDTO
            sendIntent.data = Uri.parse("smsto:$number")
        }
        // getDefaultSmsPackage can return null when no default SMS app is set, and then the intent
        // is not bound to a package.
        if (defaultSmsPackage != null) {
            sendIntent.setPackage(defaultSmsPackage)
        }
        sendIntent.putExtra("sms_body", message)
        startChooser(sendIntent, reqCode)
    }

    private fun startChooser(sendIntent: Intent, reqCode: Int) {
        val callbackIntent = Intent(controller.activity!!, MessagingReceiver::class.java).apply {
            putExtra("requestCode", reqCode)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent, so its
        // requestCode extra is replaced by the latest call's. FLAG_MUTABLE lets the chooser fill
        // in the chosen component.
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(controller.activity!!,
                0,
                callbackIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        val title = StringInfo(R.string.external_share_title)
        // Passing the pending intent's sender makes the system send the callback broadcast, with
        // the chosen component added, when the user picks an app.
        val chooserIntent: Intent = Intent.createChooser(sendIntent, title, pendingIntent.intentSender)
        startActivityForResult.apply(Observable.just(Pair(reqCode, chooserIntent)))
    }

    companion object
}
