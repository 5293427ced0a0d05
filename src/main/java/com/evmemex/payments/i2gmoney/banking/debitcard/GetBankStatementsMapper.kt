/*
 * Maps a list of bank statements to a stream that hides loading before emitting a command to show
 * those statements. An empty list is passed on as is.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import com.evmemex.payments.i2gmoney.network.response.I2gBankingBankStatementResponse
import io.reactivex.Observable

private object GetBankStatementsMapper :
    (List<I2gBankingBankStatementResponse.BankStatement>) -> Observable<Any> {
    override fun invoke(statements: List<I2gBankingBankStatementResponse.BankStatement>): Observable<Any> =
        Observable.just(
            DebitCardContract.ViewEffect.HideLoading,
            DebitCardContract.Command.ShowStatements(statements)
        )
}
