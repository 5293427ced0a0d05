/*
 * Leaves the property map untouched, so events tracked with it gain no extra properties.
 */
package com.evmemex.tracking

internal object GetStartedWithInvoicingEmptyMapping : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {}

}
