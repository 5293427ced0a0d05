/*
 * Supplies an account's auth token, or null when none is available.
 */
package com.evmemex.auth

import android.accounts.Account

interface AuthTokenProvider {

    fun getAuthToken( account: Account ) : String?
}
