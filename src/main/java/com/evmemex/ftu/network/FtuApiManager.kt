package com.evmemex.ftu.network

import com.evmemex.datastore.model.User
import com.evmemex.network.request.commspreferences.SubscriptionGroupPayload
import com.evmemex.network.response.commspreferences.GetGlobalEmailSubscriptionStatusResponse
import com.evmemex.network.response.commspreferences.GetSubscriptionsResponse
import com.evmemex.network.response.commspreferences.SetGlobalEmailSubscriptionStatusResponse
import io.reactivex.Single

/**
 * Gateway for accessing remote data and movement thereof for the FTU onboarding feature
 */
interface FtuApiManager {
    /**
     * Fetches the current User from the server.
     */
    fun refreshPhoneNumber(): Single<User>

    /**
     * Sets the global email preferences setting for the user
     */
    fun setGlobalEmailPreferences(userId: String, email: String, status: String): Single<SetGlobalEmailSubscriptionStatusResponse>

    /**
     * Sends the subscription groups for the user within the account; the reply reuses the global
     * status response type.
     */
    fun setSubscriptions(userId: String, accountId: String, groups: List<SubscriptionGroupPayload>): Single<SetGlobalEmailSubscriptionStatusResponse>

    /**
     * Reads the global email status, scoped by both user and account.
     */
    fun getGlobalEmailSubscriptionStatus(userId: String, accountId: String): Single<GetGlobalEmailSubscriptionStatusResponse>

    /**
     * Reads the per-group subscriptions, scoped the same way as the global status read.
     */
    fun getSubscriptions(userId: String, accountId: String): Single<GetSubscriptionsResponse>
}
