/*
 * Immutable value holding onboarding answers, including business details, help areas and payment
 * option choices.
 */
package com.evmemex.ftu.data

import java.io.Serializable

/**
 * Every property defaults to null, or false for the payment flag.
 */
data class AccountOnBoardingInfoData(
    val businessName: String? = null,
    val industry: String? = null,
    val estimatedRevenue: String? = null,
    val helpAreas: List<String>? = null,
    val paymentOptionsEnabled: Boolean = false,
    val paymentOptions: List<String>? = null,
    val businessAddress: String? = null,
    val businessPhone: String? = null,
    val businessUrl: String? = null
) : Serializable
