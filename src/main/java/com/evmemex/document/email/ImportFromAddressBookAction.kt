/*
 * Returns an Observable that, when subscribed, opens the contact picker through the controller and
 * then emits one Unit.
 */
package com.evmemex.document.email

import android.content.Intent
import android.provider.ContactsContract

import io.reactivex.Observable
import io.reactivex.ObservableSource

private class ImportFromAddressBookAction(private val controller: InAppEmail.Controller) : (Unit) -> ObservableSource<Unit> {

    override fun invoke(unit: Unit) =
            Observable.fromCallable {
                // 69 is the request code of the contact pick result
                controller.startActivityForResult(
                        Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                        69)
                // The Unit only signals the launch; the chosen contact comes back later as an
                // activity result.
                return@fromCallable Unit
            }
}
