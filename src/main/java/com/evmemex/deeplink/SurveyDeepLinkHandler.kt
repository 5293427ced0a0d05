/*
 * Maps survey deep links to actions that open the survey controller, using its post-purchase
 * variant when the campaign parameter asks for it.
 */
package com.evmemex.deeplink

import android.net.Uri
import com.evmemex.surveys.PostPurchaseSurvey
import io.reactivex.Maybe

object SurveyDeepLinkHandler : NavigateDeepLinkHandler {

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> =
        Maybe.fromCallable<DeepLinkAction> {
            // Any other URI yields null, which fromCallable turns into an empty Maybe rather than
            // an error.
            if (uri.isI2GNavigate && uri.firstPathSegment == "survey") {
                // A missing q parameter, or any value other than personalization, also ends empty.
                uri.safeGetQueryParameter("q")?.let { id ->
                    val campaign = uri.safeGetQueryParameter("c")
                    when (id) {
                        // For example ?q=personalization&c=post_purchase opens the post-purchase
                        // variant; a missing or different c opens the plain survey.
                        QUERY_ID_PERSONALIZATION ->
                            if (campaign != null && campaign == QUERY_CAMPAIGN_POST_PURCHASE) {
                                GoToDeepLinkAction(PostPurchaseSurvey.Controller.createForPostPurchase())
                            } else {
                                GoToDeepLinkAction(PostPurchaseSurvey.Controller.create())
                            }
                        else -> null
                    }
                }
            } else {
                null
            }
        }

    // Values of the "q" query parameter
    private const val QUERY_ID_PERSONALIZATION = "personalization"

    // Values of the "c" query parameter
    private const val QUERY_CAMPAIGN_POST_PURCHASE = "post_purchase"

}
