/*
 * Builds the message a web view receives, carrying an access token and the payments URL. The first
 * call returns the token stored on the account at once. Each later call runs the notification
 * request on the io scheduler and, if it succeeds, reads the token from the account again. On that
 * refresh path, an unsuccessful response or a thrown error becomes a fail message with an empty
 * token rather than an error.
 */
package com.evmemex.payments.i2gmoney.webviewtoken

import android.accounts.Account
import com.evmemex.I2GEnvironment
import com.evmemex.auth.getAuthToken
import com.evmemex.di.getDI
import com.evmemex.di.instance
import com.evmemex.network.services.NappyService
import com.evmemex.rx.RxSchedulers
import io.reactivex.Single

class UpdateWebViewAccessTokenRepository(
    private val apiService: NappyService = getDI().instance(),
    private val schedulers: RxSchedulers = getDI().instance(),
    private val account: Account = getDI().instance(),
    private val environment: I2GEnvironment = getDI().instance()
) {

    companion object {}

    data class JSMessage(val message: String, val accessToken: String, val clientPortalUrl: String)

    /**
     * Shared by all calls on this instance: the first call sets it and nothing resets it.
     */
    private var isInitialUpdate = false

    fun refreshOrUpdateAccessToken(): Single<JSMessage> {
        val clientPortalUrl: String = environment.paymentsUrl.toString()

        return when (isInitialUpdate) {
            // The first call hands over the stored token; later calls refresh it through the API first.
            false -> {
                isInitialUpdate = true

                // A missing token becomes an empty string and is still sent under the success
                // message.
                val accessToken = account.getAuthToken() ?: ""
                Single.just(getSuccessJsMessage(accessToken, clientPortalUrl))
            }
            else -> {
                Single.fromCallable {
                    // Only the response status is used, and the token is read from the account
                    // afterwards.
                    apiService.getNotification().execute()
                }.map {
                    // A response outside the 2xx range yields the fail message without reading the
                    // token.
                    if (!it.isSuccessful) return@map getFailedJsMessage(clientPortalUrl)
                    val accessToken = account.getAuthToken() ?: ""
                    getSuccessJsMessage(accessToken, clientPortalUrl)
                }.observeOn(schedulers.io())
                    .subscribeOn(schedulers.io())
                    .onErrorReturn {
                        // Any error thrown by the request or by the mapping, such as a network
                        // failure, becomes the same fail message.
                        getFailedJsMessage(clientPortalUrl)
                    }
            }
        }
    }

    private fun getSuccessJsMessage(accessToken: String, clientPortalUrl: String): JSMessage {
        return JSMessage(
            "access-token-refresh-success",
            accessToken,
            clientPortalUrl
        )
    }

    private fun getFailedJsMessage(clientPortalUrl: String): JSMessage {
        return JSMessage(
            "access-token-refresh-fail",
            "",
            clientPortalUrl
        )
    }
}
