/*
 * Makes onboarding info writable by redeclaring its completion date, revenue estimate, help areas,
 * industry and payment options as var properties.
 */
package com.evmemex.datastore.model

import java.util.Date

interface MutableAccountOnBoardingInfo: MutableEntity, AccountOnBoardingInfo {
    override var dateCompleted: Date?
    override var estimatedRevenue: String?
    override var helpAreas: List<String>
    override var industry: String?
    override var paymentOptions: List<String>
}
