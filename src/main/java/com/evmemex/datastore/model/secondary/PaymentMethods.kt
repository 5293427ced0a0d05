/*
 * Read-only payment method entity: name, hint, details, payment type, and two enable flags, one
 * for deposit and one for settings.
 */
package com.evmemex.datastore.model.secondary

import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.EntityClassInfoEntityCreator
import com.evmemex.datastore.model.EntityCreator

interface PaymentMethods : Entity {
    val details: String
    val enabledInDeposit: Boolean
    val enabledInSettings: Boolean
    val hint: String
    val name: String
    val type: PaymentType

    /**
     * The companion implements EntityCreator by delegating to an EntityClassInfoEntityCreator for
     * PaymentMethods::class, so creator calls go through the interface name.
     */
    companion object : EntityCreator<PaymentMethods, PaymentMethodsMutable> by EntityClassInfoEntityCreator(PaymentMethods::class)
}
