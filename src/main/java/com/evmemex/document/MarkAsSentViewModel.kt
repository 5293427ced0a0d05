/*
 * Describes the view side of mark-as-sent: single and bulk click streams, a bulk-completion
 * consumer, and a confirmation prompt emitting the user's answer.
 */
package com.evmemex.document

import com.evmemex.Consumer
import com.evmemex.ViewModel
import io.reactivex.Observable
import kotlin.Unit

interface MarkAsSentViewModel : ViewModel {
    val markAsSentClicks: Observable<Unit>
    val bulkMarkAsSentClicks: Observable<BulkMarkAsSentClick>
    val bulkMarkAsUnsentClicks: Observable<BulkMarkAsSentClick>
    val bulkMarkAsSentCompleted: Consumer<Unit>

    fun showBulkMarkAsSentConfirmation(items: List<String>, documentIsSent: Boolean): Observable<Boolean>
}
