/*
 * Combines a list-and-tab pair with a document, dropping the tab and keeping the list beside that
 * document.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable
import com.evmemex.datastore.model.Document
import io.reactivex.functions.BiFunction

class DocumentWithListPairing<T1 : Pair<List<Billable>, BillableItemsList.Tabs>, T2 : Document, R : Pair<List<Billable>, Document?>> : BiFunction<T1, T2, R> {

    override fun apply(t1: T1, t2: T2): R = (t1.first to t2) as R

}
