/*
 * Writable view of a payment method: every PaymentMethods field is redeclared as var, on top of
 * MutableEntity.
 */
package com.evmemex.datastore.model.secondary

import com.evmemex.datastore.model.MutableEntity

interface PaymentMethodsMutable : MutableEntity, PaymentMethods {
    override var details: String
    override var enabledInDeposit: Boolean
    override var enabledInSettings: Boolean
    override var hint: String
    override var name: String
    override var type: PaymentType
}
