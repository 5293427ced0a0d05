/*
 * Opens the system contacts picker when subscribed, emitting a single Unit after the launch
 * request.
 */
package com.evmemex.client

import android.content.Intent
import android.provider.ContactsContract
import io.reactivex.Observable
import io.reactivex.ObservableSource

class ContactImporter(private val controller: EditClient.Controller) : Function1<Unit, ObservableSource<out Unit>> {
    /**
     * fromCallable defers the launch until subscription, so building the Observable starts
     * nothing.
     */
    override fun invoke(trigger: Unit): ObservableSource<out Unit> = Observable.fromCallable {
        controller.startActivityForResult(
                Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI), 1)
    }
}
