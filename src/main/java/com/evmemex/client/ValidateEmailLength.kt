/*
 * Checks a client's email field against the combined length limit. A client over the limit
 * triggers a snackbar and is dropped from the stream. Otherwise the client passes through
 * unchanged.
 */
package com.evmemex.client

import com.evmemex.StringInfo
import com.evmemex.datastore.model.Client
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import com.evmemex.validation.LimitTotal

import io.reactivex.Observable
import io.reactivex.ObservableSource

object ValidateEmailLength : (Client) -> ObservableSource<out Client> {
    override fun invoke(client: Client): ObservableSource<out Client> =
            if ((client.content.emailAddress ?: "").length > LimitTotal.COMBINED_EMAIL_MAX_LENGTH.intValue) {
                Bus.Notification.send(Bus.Notification.Event.Snackbar(
                        text = StringInfo(
                                R.string.edit_client_email_exceed,
                                LimitTotal.COMBINED_EMAIL_MAX_LENGTH.intValue.toString())))
                // Empty completes without emitting, so no later step receives this client.
                Observable.empty()
            } else {
                Observable.just(client)
            }
}
