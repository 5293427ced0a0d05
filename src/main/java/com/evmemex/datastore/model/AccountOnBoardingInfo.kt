/*
 * Holds onboarding answers such as payment options, industry, revenue estimate and help areas,
 * plus an optional completion date.
 */
package com.evmemex.datastore.model

import java.util.Date

interface AccountOnBoardingInfo : Entity {
    val dateCompleted: Date?
    val paymentOptions: List<String>
    val industry: String?
    val estimatedRevenue: String?
    val helpAreas: List<String>

    companion object : EntityCreator<AccountOnBoardingInfo, MutableAccountOnBoardingInfo> by EntityClassInfoEntityCreator(AccountOnBoardingInfo::class) {
        // Starts helpAreas as an empty ArrayList, while paymentOptions gets no value here.
        override val initBlock: MutableAccountOnBoardingInfo.() -> Unit = {
            helpAreas = ArrayList()
        }
    }
}
