package com.evmemex.settings.profile

import android.content.Intent
import com.evmemex.datastore.model.EmailIntentBuilder
import com.evmemex.datastore.model.Settings
import com.evmemex.network.response.RequestReviewsResponse
import com.evmemex.network.response.bodyOrThrow
import io.reactivex.functions.Function
import retrofit2.Response

/**
 * Builds the review request email to the client from the review url the server returned, paired
 * with the request code used for email intents.
 */
class ClientSettingsMapper(private val settings: Settings, private val client: EligibleClient) :
    Function<Response<RequestReviewsResponse>, Pair<Int, Intent>> {

    override fun apply(response: Response<RequestReviewsResponse>): Pair<Int, Intent> =
        63666 to EmailIntentBuilder.forRequestReview(settings, client.email, response.bodyOrThrow().url.orEmpty()).build()
}
