/*
 * Declares the view model contract for marking documents as paid, one at a time or in bulk.
 */
package com.evmemex.document

import com.evmemex.Consumer
import com.evmemex.ViewModel
import com.evmemex.datastore.model.Document
import io.reactivex.Observable

interface MarkAsPaidViewModel : ViewModel {
    val markAsPaid: Observable<Document>
    val bulkMarkAsPaid: Observable<Map<Int, Document>>
    val bulkMarkAsPaidCompleted : Consumer<List<String>>

    /**
     * Takes the same Int-keyed document map that bulkMarkAsPaid emits and returns a Boolean
     * stream.
     */
    fun showBulkMarkAsPaidConfirmation(items: Map<Int, Document>): Observable<Boolean>

}
