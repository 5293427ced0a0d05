package com.evmemex.paywall

import android.net.Uri
import com.evmemex.decodeBase64
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.datastore.model.SubscriptionDetailsDao
import com.evmemex.datastore.takeSingleResult
import com.evmemex.deeplink.DeepLink
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.DeepLinkHandler
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.di.LazyInjector
import com.evmemex.paywall.paymentwall.PaymentWallController
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import io.reactivex.Maybe

object PaywallDeepLinkHandler : DeepLinkHandler {
    /**
     * Invoked as a function only inside the fallback branch, so the DAO is fetched just when the
     * link carries no usable URL.
     */
    private val subscriptionDao: () -> SubscriptionDetailsDao by LazyInjector.provider()

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        return when {
            uri.scheme == "i2g" && uri.host == "paywall" -> {
                Maybe.fromCallable {
                    // The result is wrapped in Optional because a null from fromCallable would
                    // complete empty and skip flatMap. An absent value is what steers flatMap into
                    // the fallback.
                    uri.safeGetQueryParameter("u")?.decodeBase64()
                        ?.let {
                            GoToDeepLinkAction(
                                controller = PaymentWallController.create(it),
                                changeHandler = I2GVerticalChangeHandler()
                            ).toOptional()
                        }
                        ?: Optional.absent()
                }.flatMap {
                    val action = it.toNullable()
                    if (action == null) {
                        // no usable url in the link, fall back to the subscription's paywall CTA
                        subscriptionDao().getOrCreate().async().takeSingleResult().flatMapMaybe {
                            // A blank CTA ends in an empty Maybe rather than being parsed as a
                            // deep link.
                            if (it.purchaseInfo.paywallCta.isNotEmpty()) {
                                // The CTA goes through general DeepLink resolution, and whatever
                                // action that yields is emitted as is.
                                DeepLink(it.purchaseInfo.paywallCta).getAction()
                            } else {
                                Maybe.fromCallable<DeepLinkAction> { null }
                            }
                        }
                    } else {
                        Maybe.just(action)
                    }
                }
            }
            else -> Maybe.fromCallable<DeepLinkAction> {
                // not a paywall link
                null
            }
        }
    }
}
