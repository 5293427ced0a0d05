/*
 * Declares a presenter contract that turns a stream of Boolean and Feature pairs into message
 * text. The view model it works with must implement the messaging, error, page-result and loading
 * interfaces at once.
 */
package com.evmemex.document

import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.datastore.model.Feature
import com.evmemex.uipattern.MessagingViewModel

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

interface DocumentMessagingPresenter<VM> where VM : MessagingViewModel, VM : ErrorViewModel, VM : PageResultViewModel<Any>, VM : LoadingViewModel {
    fun prepareMessage(signals: Observable<Pair<Boolean, Feature>>,
                       viewModel: VM,
                       viewModelDisposables: CompositeDisposable): Observable<CharSequence>

    /**
     * Takes the same inputs as prepareMessage, but each emitted value pairs a nullable String with
     * the message text.
     */
    fun prepareSmsMessage(signals: Observable<Pair<Boolean, Feature>>,
                       viewModel: VM,
                       viewModelDisposables: CompositeDisposable): Observable<Pair<String?, CharSequence>>

    companion object
}
