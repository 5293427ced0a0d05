/*
 * Turns each selected expense into a document item and chains every create call into one combined
 * transaction that runs asynchronously. The incoming expenses and attachment ids are passed on
 * unchanged for later steps.
 */
package com.evmemex.items

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Billable
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.prefillFrom
import com.evmemex.js.calculate
import com.evmemex.rx.onCompleteEmit

import io.reactivex.Observable
import io.reactivex.functions.Function

import kotlin.Pair

internal class ExpensesToTransaction(private val presenter: BillableItemsList.Presenter) :
    Function<Pair<Pair<List<Billable>, Set<String>>, DocumentPresetSettings>, Observable<Pair<List<Billable>, Set<String>>>> {
    override fun apply(pair: Pair<Pair<List<Billable>, Set<String>>, DocumentPresetSettings>)
            : Observable<Pair<List<Billable>, Set<String>>>? {
        val (list, settings) = pair

        val expenses = list.first
        // Folding from null makes the first call start the chain, and each later expense is
        // combined onto it. An empty list stays null, so apply returns null instead of an
        // Observable.
        return expenses.fold(null as TransactionDaoCall?) { acc, expense ->
            expense as Expense
            val entityId = expense._id
            val call = presenter.documentDao.createItemFromExpense(
                presenter.invoiceId,
                entityId,
                expense.content.total,
                expense.getItemCode(
                    presenter.expenseLabel,
                    settings.showProductCode
                )
            ) {
                // Looks the expense up synchronously inside the create call and prefills the new
                // item for the document type. A missing expense gives null.
                presenter.expenseDao.get(entityId).sync().result
                    ?.let { result ->
                        prefillFrom(result, presenter.docType)
                    }
            }
            // Keeps one growing chain. After the fold, the document calculation is combined onto
            // its end, and the original pair, without settings, goes to onCompleteEmit.
            acc?.combineWith(call) ?: call
        }?.let { call ->
            call.combineWith(presenter.documentDao.calculate(presenter.invoiceId))
                ?.async()
                ?.onCompleteEmit(list)
        }
    }
}
