package com.evmemex.uipattern

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evmemex.rx.Bus

/**
 * Receives the chooser's callback with the app the user picked and hands the intent to
 * Bus.BroadcastReceiver, where the page that started the chooser reads it.
 */
class MessagingReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Bus.BroadcastReceiver send Bus.BroadcastReceiver.Event.IntentForwarder(intent)
    }
}
