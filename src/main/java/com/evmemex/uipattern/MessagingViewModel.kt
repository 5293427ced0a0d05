/*
 * Binds a stream of message content to a messaging view model's send consumers and can report
 * which app was chosen for that request. The public extension always takes the non-SMS path, which
 * sends request code and text to sendMessage. The private helper can instead build recipient, code
 * and content triples for sendSms. App-selection events are filtered to the binding's request
 * code.
 */
package com.evmemex.uipattern

import android.content.ComponentName
import com.evmemex.Consumer
import com.evmemex.ViewModel
import io.reactivex.Observable
import kotlin.Pair
import kotlin.Triple
import com.evmemex.rx.bind
import com.evmemex.rx.filterPresent
import com.evmemex.rx.toOptional
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

interface MessagingViewModel : com.evmemex.ViewModel {
    val sendMessage: Consumer<Pair<Int, CharSequence>>
    val sendSms: Consumer<Triple<String, Int, CharSequence>>
    val selectedAppReceiver: Observable<Pair<Int, ComponentName>>
}

private fun <T, VM : MessagingViewModel> Observable<T>.bindMessageActionWith(
        forSms: Boolean,
        viewModel: VM,
        requestCode: Int,
        onActionTriggered: (() -> Unit)?,
        onAppSelected: ((String) -> Unit)?,
        messagingAppTrackingSubs: CompositeDisposable
): Disposable {
    val disposable = CompositeDisposable()

    if (forSms) {
        // Items that fail the safe cast become null before toOptional and are then dropped by
        // filterPresent.
        disposable += map { (it as? Pair<String, CharSequence>).toOptional() }
                .filterPresent()
                .doOnNext { onActionTriggered?.invoke() }
                .map { (recipient, content) -> Triple(recipient, requestCode, content) }
                .bind(viewModel.sendSms)
    } else {
        disposable += map { (it as? CharSequence).toOptional() }
                .filterPresent()
                .doOnNext { onActionTriggered?.invoke() }
                .map { content -> requestCode to content }
                .bind(viewModel.sendMessage)
    }

    // The shared container is cleared even when onAppSelected is null, so at most one
    // app-selection listener from these bindings stays subscribed in it.
    messagingAppTrackingSubs.clear()
    onAppSelected?.let { appSelected ->
        messagingAppTrackingSubs += viewModel.selectedAppReceiver
                .filter { (code, _) -> code == requestCode }
                .subscribe { (_, app) -> appSelected(app.packageName) }
    }
    return disposable
}

fun <VM : MessagingViewModel>
        Observable<CharSequence>.bindMessageAction(
        viewModel: VM,
        requestCode: Int = 0xF8AF,
        onActionTriggered: (() -> Unit)? = null,
        onAppSelected: ((String) -> Unit)? = null,
        messagingAppTrackingSubs: CompositeDisposable
) = bindMessageActionWith(false, viewModel, requestCode, onActionTriggered, onAppSelected, messagingAppTrackingSubs)
