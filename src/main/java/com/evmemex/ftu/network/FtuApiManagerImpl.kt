/*
 * Implements FtuApiManager by delegating to an FtuApiService, resolved from DI by default, and
 * exposing each call as an RxJava Single. refreshPhoneNumber runs a blocking call inside
 * fromCallable, so the request is made only on subscription and on the subscriber's thread. The
 * other methods build a request payload where needed and map the service's Single to the response
 * body.
 */
package com.evmemex.ftu.network

import com.evmemex.datastore.model.User
import com.evmemex.di.getDI
import com.evmemex.network.SetGlobalEmailSubscriptionStatusPayload
import com.evmemex.network.request.commspreferences.SetSubscriptionsPayload
import com.evmemex.network.request.commspreferences.SubscriptionGroupPayload
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.response.commspreferences.GetGlobalEmailSubscriptionStatusResponse
import com.evmemex.network.response.commspreferences.GetSubscriptionsResponse
import com.evmemex.network.response.commspreferences.SetGlobalEmailSubscriptionStatusResponse
import io.reactivex.Single

class FtuApiManagerImpl(
    private val api: FtuApiService = getDI().instance()
) : FtuApiManager {

    override fun refreshPhoneNumber(): Single<User> {
        // Any exception from execute or from the two checks inside this callable reaches
        // subscribers as an error signal instead of being thrown to the caller.
        return Single.fromCallable {
            val response = api.refreshPhoneNumber().execute()
            response.throwIfError()
            response.bodyOrThrow()
        }
    }

    override fun setGlobalEmailPreferences(
        userId: String,
        email: String,
        status: String,
    ): Single<SetGlobalEmailSubscriptionStatusResponse> {
        val payload = SetGlobalEmailSubscriptionStatusPayload(
            userId,
            email,
            status
        )
        return api.setGlobalEmailSubscriptionStatus(payload).map { it.body() }
    }

    override fun getGlobalEmailSubscriptionStatus(
        userId: String,
        accountId: String
    ): Single<GetGlobalEmailSubscriptionStatusResponse> {
        return api.getGlobalEmailSubscriptionStatus(userId, accountId).map { it.body() }
    }

    override fun setSubscriptions(
        userId: String,
        accountId: String,
        groups: List<SubscriptionGroupPayload>
    ): Single<SetGlobalEmailSubscriptionStatusResponse> {
        // Groups are forwarded unchanged, and the result uses the same set-status response type as
        // setGlobalEmailPreferences.
        val payload = SetSubscriptionsPayload(
            userId,
            accountId,
            groups
        )
        return api.setSubscriptions(payload).map { it.body() }
    }

    override fun getSubscriptions(
        userId: String,
        accountId: String
    ): Single<GetSubscriptionsResponse> {
        return api.getSubscriptions(userId, accountId).map { it.body() }
    }

    private companion object
}
