/*
 * Only one variant yields true; CONTROL and NOT_APPLICABLE both yield false.
 */
package com.evmemex.datastore.model.feature.payload

fun OnboardingPaymentOptionsPayload.isEnabled(): Boolean =
    variant == OnboardingPaymentOptionsPayload.Variant.ONBOARDING_PAYMENT_OPTIONS
