/*
 * Maps the parsed FeaturesResponse parts into datastore models, each built through the model's
 * newInstance builder. Where content arrives as a map, the key becomes the model's name, so quota,
 * page and feature names come from JSON object keys.
 */
package com.evmemex.network.response

import com.evmemex.Serializer
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.PageCta
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.SubscriptionDetails

fun FeaturesResponse.Subscription.toSubscriptionDetails(): SubscriptionDetails {
    // Aliased because inside the builder lambda `this` is the model being built.
    val subscription = this
    return SubscriptionDetails.newInstance {
        currentPlan = subscription.currentPlan
        purchaseInfo = subscription.purchaseInfo
    }
}

fun FeaturesResponse.QuotaContent.toQuota(name: String): Quota {
    val content = this
    return Quota.newInstance {
        _name = name
        canCreate = content.canCreate
        deleted = content.deleted
        limit = content.limit
        remaining = content.remaining
        used = content.used
    }
}

fun Map<String, FeaturesResponse.QuotaContent>.toQuotas(): List<Quota> {
    // Yields one Quota per entry in the map's iteration order; an empty map gives an empty list.
    return map { it.value.toQuota(it.key) }
}

fun FeaturesResponse.PageCtaContent.toPageCta(pageName: String): PageCta {
    val content = this
    return PageCta.newInstance {
        // `this.` targets the builder's pageName, which the parameter shadows.
        this.pageName = pageName
        destinationDeepLink = content.destination
    }
}

// Features without an explicit toggle default to WRITE
fun FeaturesResponse.Features.toList(serializer: Serializer): List<Feature> =
    (toggles.keys + payloads.keys).map { featureName ->
        val featureToggle: Feature.Toggle = toggles[featureName] ?: Feature.Toggle.WRITE
        // Each feature name appears once in the merged key set. For example, toggles {a} and
        // payloads {a, b} yield a with its own toggle and serialized payload, and b with WRITE. A
        // toggle-only feature gets a null payload.
        val featurePayload: String? = payloads[featureName]?.let(serializer::serialize)

        Feature.newInstance {
            _name = featureName
            _toggle = featureToggle
            _payload = featurePayload
        }
    }
