/*
 * Forwards a FetchCustomerAddress command's supportType to the presenter's getCustomerAddress and
 * returns that stream, whose elements are typed as non-null.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.ObservableSource

internal class CustomerAddressFetcher(private val presenter: DebitCardPresenter) :
    Function1<DebitCardContract.Command.FetchCustomerAddress, ObservableSource<out Any>> {
    override fun invoke(data: DebitCardContract.Command.FetchCustomerAddress) =
        presenter.getCustomerAddress(data.supportType)
}
