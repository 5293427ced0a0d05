/*
 * Exposes the account authenticator to the system by returning its binder only when bound for
 * authentication.
 */
package com.evmemex.auth

import android.accounts.AccountManager
import android.app.Service
import android.content.Intent
import android.os.IBinder

class I2GAccountAuthenticatorService : Service() {

    private val authenticator: I2GAccountAuthenticator by lazy {
        I2GAccountAuthenticator(this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return when (intent?.action) {
            // The authenticator is created lazily on the first matching bind.
            AccountManager.ACTION_AUTHENTICATOR_INTENT -> authenticator.iBinder
            else -> null
        }
    }
}
