/*
 * A stateless address-change callback that discards every address it receives.
 */
package com.evmemex.ftu

private object IgnoreLegalAddressChange : (String) -> Unit {

    override fun invoke(address: String) {}
}
