/*
 * Checks a bulk add of expenses against a document attachment limit and emits the expenses paired
 * with the file ids to attach. If the limit is exceeded, the user's answer in a dialog either
 * drops all attachments or cancels the add.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Expense
import com.evmemex.rx.filterTrue
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.validation.LimitTotal

import io.reactivex.Observable
import io.reactivex.functions.Function

import kotlin.Pair

internal class ExpenseAttachmentCheck(private val presenter: BillableItemsList.Presenter, private val viewModel: BillableItemsList.ViewModel) :
    Function<Pair<List<Billable>, Document>, Observable<Pair<List<Billable>, Set<String>>>> {
    override fun apply(pair: Pair<List<Billable>, Document>)= pair.let { (expense, doc) ->
        val max = LimitTotal.DOCUMENT_ATTACHMENT_COUNT.intValue
        // Distinct file ids of the chosen expenses. An expense without a file adds nothing, and
        // two expenses sharing one file count once.
        val attachments = expense.asSequence().mapNotNull { (it as Expense).content.file?._id }.toSet()
        when {
            // The comparison is strictly greater: with max 10, 3 new plus 7 existing passes, while
            // 4 plus 7 asks. Confirming emits the expenses with an empty id set, and going back
            // emits nothing.
            attachments.size + doc.content.attachments.size > max -> viewModel.showMaxAttachmentDialog(max)
                .doOnNext {
                    if (it) {
                        presenter.trackAction(
                            TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_BULK_EXPENSES_THRESHOLD_CONFIRM)
                        ) { put("count", expense.size) }
                    } else {
                        presenter.trackAction(
                            TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_BULK_EXPENSES_THRESHOLD_BACK)
                        )
                    }
                }
                .filterTrue().map { expense to setOf<String>() }
            else -> {
                presenter.trackAction(
                    TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_BULK)
                ) { put("count", expense.size) }
                // Under the limit, every collected file id goes along with the expenses.
                Observable.just(expense to attachments)
            }
        }
    }
}
