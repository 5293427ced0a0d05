/*
 * Supplies an observable of the PayPal email to use when called: the stored PayPal EC email from
 * settings, or the current account's user name when that email is null or empty and the toggle is
 * enabled.
 */
package com.evmemex.payments

import com.evmemex.Session
import com.evmemex.auth.userName
import com.evmemex.datastore.model.Settings
import io.reactivex.Observable
import java.util.concurrent.Callable

class PaypalEmailOnGlobalToggle(private val enabled: Boolean,
                                private val settings: Settings) : Callable<Observable<String>> {

    override fun call(): Observable<String> {
        val email = settings.content.companySettings.payments.paypalEcEmail
        return if (email.isNullOrEmpty() && enabled) {
            justUsernameFromAccount()
        } else {
            // For example, an empty email with enabled set to false still lands here.
            justEmailFromSettings()
        }
    }

    private fun justUsernameFromAccount(): Observable<String> = Observable.just(Session.currentAccount.userName)

    private fun justEmailFromSettings(): Observable<String> {
        return Observable.just(settings.content.companySettings.payments.paypalEcEmail)
    }

}
