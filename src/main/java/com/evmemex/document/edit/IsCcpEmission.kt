/*
 * Tests whether the pair's emission equals I2G_MONEY_CCP; the Boolean is ignored.
 */
package com.evmemex.document.edit

private object IsCcpEmission : (Pair<Boolean, PaymentToggleEmission>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, PaymentToggleEmission>) =
        pair.second == PaymentToggleEmission.I2G_MONEY_CCP
}
