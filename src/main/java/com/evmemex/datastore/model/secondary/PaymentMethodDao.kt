/*
 * Data access for payment methods, typed by the read-only and mutable payment method interfaces.
 */
package com.evmemex.datastore.model.secondary

import com.evmemex.datastore.Dao

interface PaymentMethodDao : Dao<PaymentMethods, PaymentMethodsMutable>
