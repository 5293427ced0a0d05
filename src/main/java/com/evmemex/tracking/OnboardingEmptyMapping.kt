/*
 * Adds nothing to the property map; invoking it has no effect.
 */
package com.evmemex.tracking

internal object OnboardingEmptyMapping : (MutableMap<String, Any?>) -> Unit{

    override fun invoke(properties: MutableMap<String, Any?>) = Unit

}
