/*
 * Tests whether the pair's emission is I2G_MONEY_BANKING and ignores its Boolean first element.
 */
package com.evmemex.document.edit

private object IsBankingEmission : (Pair<Boolean, PaymentToggleEmission>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, PaymentToggleEmission>) =
        pair.second == PaymentToggleEmission.I2G_MONEY_BANKING
}
