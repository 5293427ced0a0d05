package com.evmemex.client

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.isInvoice

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Only allow saving right away when the client has an email address, or the document is not an invoice
 * or has reminders disabled; otherwise ask the user to add an email or turn reminders off
 */
internal class EnsurePaymentRemindersValidity(private val viewModel: EditClient.ViewModel, private val presenter: EditClient.Presenter) : (Pair<Document, Client>) -> ObservableSource<out Boolean> {
    override fun invoke(documentAndClient: Pair<Document, Client>): ObservableSource<out Boolean> {
        val (document, client) = documentAndClient
        return when {
            // A null, empty or blank email counts as missing, because `?.isBlank() != false` is
            // true for both null and true. Tracking runs on subscribe, before any choice is
            // mapped.
            document.isInvoice && !document.content.settings.remindersDisabled && client.content.emailAddress?.isBlank() != false ->
                viewModel.noEmailErrorDialog()
                        .doOnSubscribe(ShowRemindersNeedsEmailDialog(presenter))
                        .switchMap(ReminderEmailChoice(presenter, viewModel))
            else -> Observable.just(true)
        }
    }
}
