/*
 * Turns adapter rows that hold a notes item and show an input field into one stream of the text
 * typed into that field.
 */
package com.evmemex.jobs.pages.details.ui.notes

import com.evmemex.jobs.pages.details.feature.JobDetailsItems
import com.evmemex.jobs.pages.details.feature.notes.NotesItem
import com.evmemex.rebar.ui.components.textfield.InputTextField
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate
import io.reactivex.Observable

/**
 * The first lambda passed to eventsWithItem checks both the item type and the view type, so the
 * casts in the second lambda hold only for rows that passed it; map then keeps the text part of
 * each emitted pair.
 */
class NotesItemsInteraction(private val adapter: RxDataAdapter2<JobDetailsItems>) {

    // Text changes of the input field bound to the notes item
    fun notesChanges(): Observable<String> =
            adapter
                .eventsWithItem<String>(
                        { it.item is NotesItem && (it.viewDelegate as? ViewDelegate.ComponentView)?.view is InputTextField },
                        { ((it.viewDelegate as ViewDelegate.ComponentView).view as InputTextField).textChanges() })
                .map { it.second }
}
