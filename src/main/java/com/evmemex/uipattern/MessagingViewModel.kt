package com.evmemex.uipattern

import android.content.ComponentName
import com.evmemex.Consumer
import com.evmemex.ViewModel
import io.reactivex.Observable
import kotlin.Pair
import kotlin.Triple

/**
 * Send requests go in through consumers, and app selections come out as a stream.
 */
interface MessagingViewModel : com.evmemex.ViewModel {
    val sendMessage: Consumer<Pair<Int, CharSequence>>
    val sendSms: Consumer<Triple<String, Int, CharSequence>>
    val selectedAppReceiver: Observable<Pair<Int, ComponentName>>
}
