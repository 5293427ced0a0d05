/*
 * Enumerates two navigation targets, a web view and adding a phone number.
 */
package com.evmemex.payments.i2gmoney.banking.data

enum class EmptyStateNavigation {
    WEB_VIEW,
    ADD_PHONE_NUMBER;
}
