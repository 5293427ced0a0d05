/*
 * Puts the items of a TriggerRerenderItems command into a RerenderItems view effect, unchanged and
 * with no other field read.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

internal object RerenderItemsMapper : Function1<DebitCardContract.Command.TriggerRerenderItems, DebitCardContract.ViewEffect.RerenderItems> {
    override fun invoke(input: DebitCardContract.Command.TriggerRerenderItems) =
        DebitCardContract.ViewEffect.RerenderItems(input.items)
}
